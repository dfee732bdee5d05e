/*
 * Turns an iron-sword hit into a kick and ban of the struck player. This happens only when the
 * attacker is a player holding bansword.bansword and the shared bsToggled flag set by /bansword is
 * true. Hits by mobs or projectiles, and hits on non-player entities, return early. The other
 * sword listeners run the same checks on the same event, each for its own material.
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

public class IronSwordBan implements Listener{

	/**
	 * Hits already cancelled by other handlers never reach this method.
	 */
	@EventHandler(ignoreCancelled = true)
	public void onPlayerClick(EntityDamageByEntityEvent event){

		// Mobs and projectiles also cause this event
		if(!(event.getDamager() instanceof Player)){
			return;
		}
		Player damager = (Player)event.getDamager();
		if(!damager.hasPermission("bansword.bansword")){
			return;
		}
		Entity damaged = event.getEntity();

		ItemStack inHand = damager.getItemInHand();
		if(BanSwordCommand.bsToggled == true){

			// From here on the victim is known to be a player, which the casts to Player and
			// OfflinePlayer rely on.
			if(!(event.getDamager() instanceof Player) || !(event.getEntity() instanceof Player)){
				return;
			}

			if(!(event.getEntity() instanceof Player)){
				damaged = event.getEntity();
			}

			if(event.getDamager() instanceof Player && event.getEntity() instanceof Player){

				// For example, an armed admin striking with a stone sword returns here, and that
				// hit is handled by the stone listener instead.
				if (inHand == null || inHand.getType() != Material.IRON_SWORD){
					return;
				}
				if (inHand.getType() == Material.IRON_SWORD){
					((Player)damaged).kickPlayer(ChatColor.RED + "The Bansword has spoken");
					((OfflinePlayer)damaged).setBanned(true);

				}
			}
		} else if(BanSwordCommand.bsToggled == false){
			return;
		}
	}
}
