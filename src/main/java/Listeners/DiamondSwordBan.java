/*
 * Bans a player who is struck by a permitted player holding a diamond sword, but only while
 * /bansword has armed the shared bsToggled flag. Each hit passes through checks in turn: the
 * attacker is a player, holds bansword.bansword, the flag is on, the victim is a player, and the
 * held item is a diamond sword. Only then is the victim kicked and marked banned.
 */
package Listeners;

import Commands.BanSwordCommand;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class DiamondSwordBan implements Listener{

	/**
	 * ignoreCancelled skips hits that another handler has already cancelled, so a blocked hit
	 * never bans.
	 */
	@EventHandler(ignoreCancelled = true)
	public void onPlayerClick(EntityDamageByEntityEvent event){

		// Mobs and projectiles also cause this event
		if(!(event.getDamager() instanceof Player)){
			return;
		}
		Player damager = (Player)event.getDamager();

		if(damager.hasPermission("bansword.bansword")){
			Entity damaged = event.getEntity();

			ItemStack inHand = damager.getItemInHand();
			if(BanSwordCommand.bsToggled == true){

				// Hits on mobs and other non-player entities stop here, because only a Player can
				// be kicked and banned.
				if(!(event.getDamager() instanceof Player) || !(event.getEntity() instanceof Player)){
					return;
				}

				if(!(event.getEntity() instanceof Player)){
					damaged = event.getEntity();
				}

				if(event.getDamager() instanceof Player && event.getEntity() instanceof Player){

					if (inHand == null || inHand.getType() != Material.DIAMOND_SWORD){
						return;
					}
					// The kick message is shown first, and then the account is flagged as banned
					// so that later joins are refused.
					if (inHand.getType() == Material.DIAMOND_SWORD){
						((Player)damaged).kickPlayer(ChatColor.RED + "The Bansword has spoken");
						((OfflinePlayer)damaged).setBanned(true);

					}
				}
			} else if(BanSwordCommand.bsToggled == false){
				return;
			}
		} else {
			return;
		}
	}
}
