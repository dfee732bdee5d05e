/*
 * Handles /bansword by flipping one static flag, bsToggled, which the sword listeners read before
 * banning a struck player. The flag is shared by the whole server and is not tied to a player, so
 * one permitted player turning it on arms the swords of every other permitted player too.
 */
package Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BanSwordCommand implements CommandExecutor {

	/**
	 * Shared across all players and read by each sword listener. It starts false until the first
	 * successful /bansword.
	 */
	public static boolean bsToggled = false;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		if(sender instanceof Player){

			Player player = (Player)sender;

			if(!player.hasPermission("bansword.bansword")){

				// A refused player also forces the flag back to false, so a denied attempt
				// switches the sword off for everyone.
				player.sendMessage(ChatColor.GOLD + "[SimpleBans] " + ChatColor.GREEN + "You do not have permission to do this" );
				bsToggled = false;
				return false;
			} else if(!player.hasPermission("bansword.bansword") && !player.isOp()){

				sender.sendMessage(ChatColor.GOLD + "[SimpleBans] " + ChatColor.RED + "Permission Denied!");
				return false;
			}
			// Each accepted call toggles the flag. A call from false turns it on, the next turns
			// it off, and the player is told which state now holds.
			if(cmd.getName().equalsIgnoreCase("bansword") && bsToggled == false){
				bsToggled = true;
				player.sendMessage(ChatColor.GOLD + "[SimpleBans] " + ChatColor.GREEN + "BanSword has been enabled! Left click a player with a diamond sword to instantly ban them!");

				return true;

			}else if(cmd.getName().equalsIgnoreCase("bansword") && bsToggled == true){
				bsToggled = false;
				player.sendMessage(ChatColor.GOLD + "[SimpleBans] " + ChatColor.GREEN + "Bansword has been disabled!");
				return true;
			} else { 
				return false;
			}
		}else{
			// Console and command-block senders are refused without the flag being touched.
			sender.sendMessage(ChatColor.GOLD + "[SimpleBans] " + ChatColor.RED + "You must be a player to issue this command!");
			return false;
		}
	}
}
