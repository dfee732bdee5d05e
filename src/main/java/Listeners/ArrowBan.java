package Listeners;

import Commands.BanSwordCommand;

import org.bukkit.ChatColor;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Bans a player hit by an arrow while the shared toggle is on. The player who shot it must hold
 * bansword.bansword.
 */
public class ArrowBan implements Listener{

	/**
	 * Cancelled hits are skipped, so a blocked arrow cannot ban anyone.
	 */
	@EventHandler(ignoreCancelled = true)
	public void onArrowHit(EntityDamageByEntityEvent event){

		// Only an arrow that hits a player goes on; every other kind of damage returns here.
		if(!(event.getDamager() instanceof Arrow) || !(event.getEntity() instanceof Player)){
			return;
		}
		Arrow arrow = (Arrow)event.getDamager();

		// Arrows shot by anything but a player, such as a dispenser, end here.
		if(!(arrow.getShooter() instanceof Player)){
			return;
		}
		Player shooter = (Player)arrow.getShooter();

		// bsToggled is one static flag, so a toggle by any permitted player arms every permitted
		// shooter.
		if(shooter.hasPermission("bansword.bansword") && BanSwordCommand.bsToggled == true){
			Player damaged = (Player)event.getEntity();
			damaged.kickPlayer(ChatColor.RED + "The Bansword has spoken");
			damaged.setBanned(true);
		}
	}
}
