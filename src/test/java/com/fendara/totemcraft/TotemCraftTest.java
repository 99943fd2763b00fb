/*
 * Runs the plugin end to end on the stub server: each test gives Alice an item and permission,
 * fires a click or command, and checks health, effects, gravity, blocks, drops or messages. JUnit
 * builds a new instance per test, so every test starts with a fresh server and world.
 */
package com.fendara.totemcraft;

import static org.bukkit.Material.*;
import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class TotemCraftTest {
	Server server = new Server();
	World world = new World();
	Player alice = player("Alice", 0.5, 0.5);

	public TotemCraftTest() throws Exception {
		JavaPlugin.load(server);
	}

	Player player(String name, double x, double z) {
		return new Player(name, new Location(world, x, 64, z, 0, 0));
	}

	void hold(Material item, int amount, String permission) {
		alice.getInventory().setItemInMainHand(new ItemStack(item, amount));
		// Only adds, so earlier permissions stay in force for the rest of the test.
		alice.permissions.add(permission);
	}

	void click(Action action, Block block, EquipmentSlot hand) {
		server.getPluginManager().callEvent(new PlayerInteractEvent(alice, action, block, hand));
	}

	void rightClick(Block block) {
		click(block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, block, EquipmentSlot.HAND);
	}

	Block block(int x, int y, int z, Material type) {
		Block block = world.getBlockAt(x, y, z);
		block.setType(type);
		return block;
	}

	Material crop(int x, int z) {
		return world.getBlockAt(x, 64, z).getType();
	}

	Block wheat(int x, int z, int age) {
		Block wheat = block(x, 64, z, WHEAT);
		((Ageable) wheat.getBlockData()).setAge(age);
		return wheat;
	}

	@Test
	public void commandReportsVersion() {
		server.dispatchCommand(alice, "tlitems");
		assertEquals(Arrays.asList("[§cTOTEM LORE - ITEMS§f] You are running version 0.1 | Check Spigot for updates!"), alice.messages);
	}

	@Test
	public void totemTogglesFlight() {
		hold(TOTEM_OF_UNDYING, 1, "tlitems.totem");
		rightClick(null);
		assertFalse(alice.hasGravity());
		assertEquals(1.0, alice.getVelocity().getY(), 0);
		rightClick(null);
		assertTrue(alice.hasGravity());
	}

	@Test
	public void witherSkullStrikesNearbyPlayersAndUser() {
		hold(WITHER_SKELETON_SKULL, 2, "tlitems.witherskull");
		Player carol = player("Carol", 30, 0);
		rightClick(null);
		assertEquals(20, alice.getHealth(), 0);

		// Bob is 19.5 and 20.5 off on x and z, Carol 29.5 on x; only Carol keeps 20 health.
		Player bob = player("Bob", 20, -20);
		rightClick(null);
		for (Player player : Arrays.asList(alice, bob)) {
			assertEquals(2, player.getHealth(), 0);
			assertEquals(Arrays.asList(BLINDNESS, SLOW), player.effects);
		}
		assertEquals(20, carol.getHealth(), 0);
		// Two clicks from a stack of 2 leave 1, so one skull is spent in total.
		assertEquals(1, alice.getInventory().getItemInMainHand().getAmount());
	}

	@Test
	public void netherStarTeleportsOntoPassableBlock() {
		for (int i = 0; i < 81; i++) {
			// Jukeboxes, not passable in the stub, fill x and z from -4 to 4: i = 0 gives (-4,
			// -4), i = 80 gives (4, 4).
			block(i / 9 - 4, 64, i % 9 - 4, JUKEBOX);
		}
		// The grid's only passable block, so Alice must land here.
		Block target = block(2, 64, 3, AIR);
		hold(NETHER_STAR, 2, "tlitems.netherstar");
		rightClick(null);
		assertSame(target, world.getBlockAt(alice.getLocation()));
		assertEquals(Arrays.asList(INVISIBILITY), alice.effects);
	}

	@Test
	public void mellohiSwapsHealthWithFirstNearbyPlayer() {
		hold(MUSIC_DISC_MELLOHI, 1, "tlitems.mellohi");
		alice.setHealth(5);
		Player bob = player("Bob", 40, -40);
		// Bob was created before Carol, so he is first in the world's entity list though Carol is
		// nearer: Alice 5 to 20, Bob 20 to 5.
		player("Carol", 1, 1).setHealth(12);
		rightClick(block(0, 63, 0, FARMLAND));
		assertEquals(20, alice.getHealth(), 0);
		assertEquals(5, bob.getHealth(), 0);
		assertEquals(Arrays.asList("Health swapped with Bob"), alice.messages);
		assertEquals(Arrays.asList("Health swapped with Alice"), bob.messages);
	}

	@Test
	public void farPlantsAndHarvestsJoinedField() {
		hold(MUSIC_DISC_FAR, 1, "tlitems.far");
		block(1, 63, 0, FARMLAND);
		block(1, 63, 1, FARMLAND);
		// (0,0), (1,0) and (1,1) touch; the gap at x 2 cuts off (3,0), which gets no crop, and the
		// use costs 2 health.
		block(3, 63, 0, FARMLAND);
		rightClick(block(0, 63, 0, FARMLAND));
		assertEquals(WHEAT, crop(0, 0));
		assertEquals(AIR, crop(3, 0));
		assertEquals(18, alice.getHealth(), 0);

		wheat(0, 0, 7);
		wheat(3, 0, 7);
		// Only (0,0) and (1,0) are ripe and joined, so one stack of 2 wheat drops; (1,1) and the
		// cut-off (3,0) stay.
		rightClick(wheat(1, 0, 7));
		assertEquals(AIR, crop(0, 0));
		assertEquals(WHEAT, crop(1, 1));
		assertEquals(WHEAT, crop(3, 0));
		assertEquals(Arrays.asList(new ItemStack(WHEAT, 2)), world.drops);
	}

	@Test
	public void clicksThatDoNothing() {
		hold(TOTEM_OF_UNDYING, 1, "tlitems.far");
		// Ignored: the permission held is tlitems.far, not tlitems.totem.
		rightClick(null);
		alice.permissions.add("tlitems.totem");
		click(Action.RIGHT_CLICK_AIR, null, EquipmentSlot.OFF_HAND);
		click(Action.LEFT_CLICK_AIR, null, EquipmentSlot.HAND);
		assertTrue(alice.hasGravity());

		hold(MUSIC_DISC_MELLOHI, 1, "tlitems.mellohi");
		player("Bob", 1, 1).setHealth(4);
		rightClick(block(0, 63, 0, JUKEBOX));
		assertEquals(20, alice.getHealth(), 0);
		hold(MUSIC_DISC_FAR, 1, "tlitems.far");
		wheat(1, 0, 7);
		// The clicked crop is at age 6 of 7, on the jukebox placed at (0,63,0); nothing drops.
		rightClick(wheat(0, 0, 6));
		assertTrue(world.drops.isEmpty());
	}
}
