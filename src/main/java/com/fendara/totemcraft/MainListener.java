/*
 * Reacts to right-clicks with specific items, each gated by its own permission. Off-hand events
 * are dropped first, then every item check runs in turn on the same event. The totem toggles
 * gravity with an upward push, and the wither skull harms nearby players and then the user. The
 * nether star makes a short random teleport, and the mellohi disc swaps health with one nearby
 * player. The far disc uses recursiveSearch to plant wheat on connected farmland or to harvest
 * connected ripe wheat.
 */
package com.fendara.totemcraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class MainListener implements Listener{
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
	}
	
	
	
	/**
	 * Depth-first flood fill over the six face neighbours; blockList is both the visited set and
	 * the result, filled in visit order. Example: clicking the middle of three farmland blocks in
	 * an east-west row adds the middle, then its west neighbour (whose east check returns because
	 * the middle is listed), then the east one, giving three entries.
	 */
	void recursiveSearch(Block block, ArrayList<Block> blockList, Material mat) {
		//Make recursive function to search for blocks and save them to that particular material
		
		//Check if the block is of the type
		if (block.getType().equals(mat)) {
			
			//Check if the block has already been checked
			if(blockList.contains(block)) {
				//block has already been checked, kill recursion
				return;
			}
			else {			
				// Added before exploring neighbours so their calls see this block as already
				// visited.
				blockList.add(block);
				Block newBlock;
				
				//Check blocks around it for more of itself.
				//ABOVE
				if (block.getRelative(BlockFace.UP).getType().equals(mat)) {
					newBlock = block.getRelative(BlockFace.UP);
					recursiveSearch(newBlock, blockList, mat);
				}
				//BELOW
				if (block.getRelative(BlockFace.DOWN).getType().equals(mat)) {
					newBlock = block.getRelative(BlockFace.DOWN);
					recursiveSearch(newBlock, blockList, mat);
					}
				
				//WEST
				if (block.getRelative(BlockFace.WEST).getType().equals(mat)) {
					newBlock = block.getRelative(BlockFace.WEST);
					recursiveSearch(newBlock, blockList, mat);
					}
				
				//NORTH
				if (block.getRelative(BlockFace.NORTH).getType().equals(mat)) {
					newBlock = block.getRelative(BlockFace.NORTH);
					recursiveSearch(newBlock, blockList, mat);
					}
				
				//EAST
				if (block.getRelative(BlockFace.EAST).getType().equals(mat)) {
					newBlock = block.getRelative(BlockFace.EAST);
					recursiveSearch(newBlock, blockList, mat);
					}
				
				//SOUTH
				if (block.getRelative(BlockFace.SOUTH).getType().equals(mat)) {
					newBlock = block.getRelative(BlockFace.SOUTH);
					recursiveSearch(newBlock, blockList, mat);
					}
				
			}
			
		} else{return; /*Kill recursion if the block is not of the correct mat type*/}

	}
	
	
	
	
	
	
	
	
	@EventHandler
	public void onPlayerRightclick(PlayerInteractEvent e) {
		// The event can fire once per hand; dropping the off-hand one means items held in the off
		// hand never trigger anything here.
		if (e.getHand() == EquipmentSlot.OFF_HAND) {
			return;
			}
			// Only right-clicks count, in air or on a block; left-clicks and physical presses fall
			// through.
			if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				//Player is right clicking, check items & do some actions
				ItemStack item = e.getItem();
				// ItemStack equality includes amount and meta, so only a single plain totem
				// matches; a stack of two does not.
				if(item != null && item.equals(new ItemStack(Material.TOTEM_OF_UNDYING))) {
					if(e.getPlayer().hasPermission("tlitems.totem")) {
					Player player = e.getPlayer();
					World w = player.getWorld();
					// First use removes gravity and sets vertical speed to 1.0, keeping horizontal
					// speed; the next use restores gravity.
					if (player.hasGravity()) {
						player.setGravity(false);
						player.setVelocity(new Vector(player.getVelocity().getX(),1.0,player.getVelocity().getZ()));
						w.spawnParticle(Particle.CLOUD, player.getLocation(), 100);
						w.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_FLAP, 100, 1);
						} else{
							player.setGravity(true);
							}
					}
				}
				// Matched by type only, so any stack size or meta works here, unlike the totem
				// check.
				if (item != null && item.getType() == Material.WITHER_SKELETON_SKULL) {
					if(e.getPlayer().hasPermission("tlitems.witherskull")) {
						Player player = e.getPlayer();
						World w = player.getWorld();
						
						// Box half-sizes: 25 blocks along X and Z, 20 along Y, around the user;
						// the user is not included.
						List<Entity> ent = player.getNearbyEntities(25, 20, 25);
						// Durations are in ticks: 120 ticks is six seconds at 20 ticks per second;
						// amplifier 3 is level IV, amplifier 1 below is level II.
						PotionEffect peBlind = new PotionEffect(PotionEffectType.BLINDNESS, 120, 3);
						PotionEffect peSlow = new PotionEffect(PotionEffectType.SLOW, 120, 1);
						// Set only if at least one player is hit; non-player entities are skipped
						// and never set it.
						boolean activate = false;
						if (ent.size() > 0) {
							for (Entity en : ent) {
								if (en instanceof Player) {
									((Player) en).setHealth(2);
									((Player) en).addPotionEffect(peBlind);
									((Player) en).addPotionEffect(peSlow);
									w.playSound(en.getLocation(), Sound.AMBIENT_CAVE, 100, 1);
									activate = true;
								}
							}
							// The user pays only when someone was hit: one skull is taken from the
							// main hand (the off-hand case returned earlier), and the user gets
							// the same health and effects.
							if (activate) {
								player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
								player.setHealth(2);
								player.addPotionEffect(peBlind);
								player.addPotionEffect(peSlow);
								w.playSound(player.getLocation(), Sound.AMBIENT_CAVE, 100, 1);
								w.playSound(player.getLocation(), Sound.ENTITY_LIGHTNING_BOLT_THUNDER, 100, 1);
							}						
						}
					}
				}
				
				if (item != null && item.getType() == Material.NETHER_STAR) {
					if(e.getPlayer().hasPermission("tlitems.netherstar")) {
						Player player = e.getPlayer();
						World w = player.getWorld();
						Random r = new Random();
						Location newLoc;
						// Shifts both X and Z down or both up by a random amount below 4 blocks
						// each, keeping Y, yaw and pitch.
						do {
							if (r.nextInt() * 2 > 1) {
								newLoc = new Location(w, player.getLocation().getX() - (r.nextFloat() * 4), player.getLocation().getY(), 
										player.getLocation().getZ() - (r.nextFloat() * 4), player.getLocation().getYaw(), player.getLocation().getPitch());
							} else {
								newLoc = new Location(w, player.getLocation().getX() + (r.nextFloat() * 4), player.getLocation().getY(), 
										player.getLocation().getZ() + (r.nextFloat() * 4), player.getLocation().getYaw(), player.getLocation().getPitch());
							}
						
						}while(!(w.getBlockAt(newLoc).isPassable()));
						
						w.playSound(player.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 100, 1);
						w.spawnParticle(Particle.SPELL_WITCH, player.getLocation(), 50);
						w.spawnParticle(Particle.SPELL_WITCH, player.getEyeLocation(), 50);
						
						// Five ticks is a quarter of a second of invisibility covering the jump.
						PotionEffect pe = new PotionEffect(PotionEffectType.INVISIBILITY, 5, 1);
						player.addPotionEffect(pe);
						player.teleport(newLoc);
					}
				}
				
				
				
				
				
				//---------------------------------------------------------------------------------------------------------
				
				
				//DISK ITEMS
				
				
				//MELLOHI--------------------------------------
				if (item != null && item.getType() == Material.MUSIC_DISC_MELLOHI) {
					if(e.getPlayer().hasPermission("tlitems.mellohi")) {
						// Clicks on a jukebox are excluded so the disc can still be inserted
						// there; getClickedBlock is non-null for block clicks.
						if ((e.getAction() == Action.RIGHT_CLICK_BLOCK && !e.getClickedBlock().getType().equals(Material.JUKEBOX)) || e.getAction() == Action.RIGHT_CLICK_AIR) {
							Player player = e.getPlayer();
							World w = player.getWorld();
							List<Entity> ent = player.getNearbyEntities(50, 20, 50);
							for (Entity en : ent) {
								if( en instanceof Player) {
									Player nearPlayer = (Player) en;
									// Holds the other player's health before it is overwritten.
									// Example: user at 6 and neighbour at 20 become 20 and 6.
									double placeholder = nearPlayer.getHealth();
									nearPlayer.setHealth(player.getHealth());
									player.setHealth(placeholder);
									w.playSound(player.getLocation(), Sound.ENTITY_WITHER_SPAWN, 100, 1);
									w.playSound(nearPlayer.getLocation(), Sound.ENTITY_WITHER_SPAWN, 100, 1);
									w.spawnParticle(Particle.SPELL_WITCH, player.getEyeLocation(), 400);
									w.spawnParticle(Particle.SPELL_WITCH, nearPlayer.getEyeLocation(), 400);
									player.sendTitle("Health swapped with " + nearPlayer.getDisplayName(), null, 5, 20, 5);
									nearPlayer.sendTitle("Health swapped with " + player.getDisplayName(), null, 5, 20, 5);
									// Only the first player in the nearby list is swapped.
									break;
								}

							}
						}
					}
				}
				
				//FAR-----------------------------------------------
				if (item != null && item.equals(new ItemStack(Material.MUSIC_DISC_FAR))) {
					if(e.getPlayer().hasPermission("tlitems.far")) {
						if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
							Player player = e.getPlayer();
							World w = player.getWorld();
							ArrayList<Block> blockList = new ArrayList<Block>();
							Location l = e.getClickedBlock().getLocation();
							//FARMLAND------------------------
							if(e.getClickedBlock().getType().equals(Material.FARMLAND)) {
								//FUNCTION THAT CHECKS IF ALL FARMLAND IS CONNECTED
								this.recursiveSearch(e.getClickedBlock(), blockList, Material.FARMLAND);
								
								//Check if there are wheat to place
								boolean playSound = false;
								// Whatever sits above each connected farmland block is replaced by
								// wheat unless it already is wheat.
								for(Block b : blockList) {
									if(!b.getRelative(BlockFace.UP).getType().equals(Material.WHEAT)) {
										b.getRelative(BlockFace.UP).setType(Material.WHEAT);
										w.spawnParticle(Particle.VILLAGER_HAPPY, b.getRelative(BlockFace.UP).getLocation(), 100);
										playSound = true;
									}
								}
								// Costs the user 2 health only when at least one wheat was placed.
								if(playSound) {
									w.playSound(player.getLocation(), Sound.BLOCK_GLASS_PLACE, 100, 1);		
									w.playSound(player.getLocation(), Sound.AMBIENT_CRIMSON_FOREST_MOOD, 100, 1);			
									player.damage(2.0);
								}
								
							}
							//WHEAT------------------------------
							if(e.getClickedBlock().getType().equals(Material.WHEAT)	) {
								BlockData bdata = e.getClickedBlock().getBlockData();
								if ( bdata instanceof Ageable) {
									Ageable age = (Ageable) bdata;
									// The clicked wheat must be ripe; the fill then gathers all
									// connected wheat, ripe or not, and the loop below keeps the
									// ripe ones.
									if (age.getAge() == age.getMaximumAge()) {
										//RUN FUNCTION THAT CHECKS ALL THE WHEAT!
											this.recursiveSearch(e.getClickedBlock(), blockList, Material.WHEAT);
											ArrayList<Block> harvestable = new ArrayList<Block>();
											
											for (Block b : blockList){
												BlockData fBlockData = b.getBlockData();
												if (fBlockData instanceof Ageable) {
													Ageable fBlockAge = (Ageable) fBlockData;
													if (fBlockAge.getAge() == fBlockAge.getMaximumAge() && !harvestable.contains(b)) {
														harvestable.add(b);
													}
												}
										}
											for (Block b : harvestable) {
												// Setting to air removes each crop with no normal
												// drops and no seeds; the farmland below stays.
												b.setType(Material.AIR);
											}
											// One wheat item per ripe block. Example: five
											// connected crops, three ripe, drop one stack of three
											// at the player's feet.
											ItemStack wheatItemStack = new ItemStack(Material.WHEAT, harvestable.size());
											w.dropItem(player.getLocation(), wheatItemStack);
										}
									}
								}
							}
					}
				}
			}
	}
}
