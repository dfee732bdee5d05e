/*
 * Plugin entry point. On enable it registers the arrow listener and one listener per sword
 * material on the damage event, hands /bansword to BanSwordCommand, and logs the plugin name.
 * Every other declared command arrives at onCommand, which picks /unban, /bansmite or
 * /banswordhelp by command name. Ban and unban first look for an online player by exact name, then
 * fall back to an offline record, which is changed only if that name has joined before.
 */
package com.evlanix.simplebans;

import Commands.BanSwordCommand;

import Listeners.ArrowBan;
import Listeners.DiamondSwordBan;
import Listeners.GoldSwordBan;
import Listeners.IronSwordBan;
import Listeners.StoneSwordBan;
import Listeners.WoodSwordBan;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Simplebans extends JavaPlugin{

	public static Simplebans plugin;
	public static Player user;

	/**
	 * Writes under the shared "Minecraft" logger name rather than the plugin's own logger.
	 */
	private final Logger logger = Logger.getLogger("Minecraft");

	public void onEnable() {

		// Every listener receives each damage event, and the five sword listeners differ only in
		// the material they require, so a hit with any of those swords can ban.
		getServer().getPluginManager().registerEvents(new ArrowBan(), this);
		getServer().getPluginManager().registerEvents(new DiamondSwordBan(), this);
		getServer().getPluginManager().registerEvents(new GoldSwordBan(), this);
		getServer().getPluginManager().registerEvents(new IronSwordBan(), this);
		getServer().getPluginManager().registerEvents(new StoneSwordBan(), this);
		getServer().getPluginManager().registerEvents(new WoodSwordBan(), this);

		setCommandExecutors();
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " has been Enabled");
	}
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " has been Disabled");
	}

	public void setCommandExecutors(){
		// getCommand returns null when bansword is not declared in the plugin description, and
		// this line would then throw during enable.
		this.getCommand("bansword").setExecutor(new BanSwordCommand());
	}

	//Commands
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){

		// Commands are compared by name, so aliases resolve to the same block. Each block runs
		// only for its own command and then falls through to the shared return.
		if(cmd.getName().equalsIgnoreCase("unban")){

			// This check uses retribution.unban, not a bansword node, and unlike the other
			// commands it gives ops no bypass.
			if(sender.hasPermission("retribution.unban")){

				// Only exactly one argument acts. Zero arguments print an error, and two or more
				// return true without any message.
				if(args.length==0) {
					sender.sendMessage(ChatColor.GOLD + "[SimpleBans] " + ChatColor.RED + "Error:"+ ChatColor.WHITE +" Please specify player");
				} else if (args.length==1) {

					// getPlayerExact finds only online players whose full name matches. For
					// example, /unban Steve matches an online Steve but not Steve2.
					Player target=sender.getServer().getPlayerExact(args[0]);
					if (target!=null) {
						target.setBanned(false);
						sender.sendMessage(ChatColor.GOLD + "[SimpleBans] " + ChatColor.GREEN +"Successfully unbanned: "+target.getDisplayName());
						getServer().broadcastMessage(ChatColor.GOLD + "[SimpleBans] "+ ChatColor.RED +"Player: "+target.getDisplayName()+" has been unbanned");
					}
					else if (target==null) {
						// getOfflinePlayer yields a record for any name, so hasPlayedBefore keeps
						// a mistyped or never-seen name from being changed.
						OfflinePlayer target2=Bukkit.getOfflinePlayer(args[0]);
						if (target2.hasPlayedBefore()) {
							target2.setBanned(false); 
							sender.sendMessage(ChatColor.GOLD + "[SimpleBans] " + ChatColor.GREEN +"Successfully unbanned Player!");
						}
						else {
							sender.sendMessage(ChatColor.GOLD + "[SimpleBans] " + ChatColor.RED +"Player never Played!");
						}
					}
				}
			} else {
				sender.sendMessage(ChatColor.GOLD + "[SimpleBans] " + ChatColor.RED + "Permission Denied!");
				return false;
			}	
		}

		if(cmd.getName().equalsIgnoreCase("bansmite")){
			// Ops pass even without bansword.ban.
			if (!sender.hasPermission("bansword.ban") && !sender.isOp()) {
				sender.sendMessage(ChatColor.GOLD + "[SimpleBans] " + ChatColor.RED + "Permission Denied");
			} else {
				if(args.length==0) {
					sender.sendMessage(ChatColor.GOLD + "[SimpleBans] " +ChatColor.RED + "Error:"+ ChatColor.WHITE +" Please specify player");
				} else if (args.length==1) {

					Player target=sender.getServer().getPlayerExact(args[0]);
					if (target!=null) {
						// The ban is recorded before the kick, and then the sender is told and the
						// whole server is informed.
						target.setBanned(true);
						target.kickPlayer(ChatColor.GOLD + "[SimpleBans] " +ChatColor.RED+"BanSword has Spoken!");
						sender.sendMessage(ChatColor.GOLD + "[SimpleBans] " +ChatColor.GREEN +"Successfully banned: "+target.getDisplayName());
						getServer().broadcastMessage(ChatColor.GOLD + "[SimpleBans] "+ ChatColor.RED +"Player: "+target.getDisplayName() + " has been BANNED");
					}
					else if (target==null) {
						OfflinePlayer target2=Bukkit.getOfflinePlayer(args[0]);
						if (target2.hasPlayedBefore()) {
							target2.setBanned(true); 
							// An offline target only gets the ban flag, and no broadcast is sent
							// for it.
							sender.sendMessage(ChatColor.GOLD + "[SimpleBans] "+ ChatColor.WHITE +"Player " + ChatColor.BLUE + target2.getName() + ChatColor.GREEN +" has been Successfully Banned!");
						}
						else {
							sender.sendMessage(ChatColor.GOLD + "[SimpleBans] " +ChatColor.RED +"Player never Played!");
						}
					}
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("banswordhelp")){

			// The help text lists the three commands and is shown to ops or holders of
			// bansword.help.
			if(!sender.hasPermission("bansword.help") && !sender.isOp()){
				sender.sendMessage(ChatColor.GOLD + "[SimpleBans] " + ChatColor.RED + "Permission Denied!");
			} else {
				sender.sendMessage(ChatColor.GOLD + "[SimpleBans] "+ ChatColor.BLUE + "/bansword - " + ChatColor.GRAY + "Toggles banning with any sword");
				sender.sendMessage(ChatColor.GOLD + "[SimpleBans] "+ ChatColor.BLUE + "/unban <User> - " + ChatColor.GRAY + "Unbans the user specified");
				sender.sendMessage(ChatColor.GOLD + "[SimpleBans] "+ ChatColor.BLUE + "/bansmite <User> - " + ChatColor.GRAY + "Bans the user specified");
			}
		}


		// A command handled here returns true, so Bukkit does not echo the usage text from the
		// plugin description. Only a refused /unban returns false above.
		return true;
	}	
}
