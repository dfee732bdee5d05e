// Stand-in for a Bukkit server, which no registry here serves: it loads the plug-in through its
// plugin.yml, keeps who has joined, who is online and the ban list, and prints what anyone is told.
package org.bukkit;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final Set<String> played = new HashSet<>();
	final Set<String> banned = new HashSet<>();
	private final Map<String, Player> online = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final PrintStream out;
	private JavaPlugin plugin;

	/** The console: it has every permission and is op. */
	public final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			tell("console", message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}

		@Override
		public boolean isOp() {
			return true;
		}

		@Override
		public Server getServer() {
			return Server.this;
		}
	};

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
	}

	/** Loads the plug-in that plugin.yml on the class path names, and enables it. */
	public JavaPlugin load() throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new PluginDescriptionFile(yml));
		plugin.onEnable();
		return plugin;
	}

	/** Lets the player in, unless the name is banned. */
	public void join(Player player) {
		if (banned.contains(player.getName())) {
			tell("server", player.getName() + " is banned and cannot join");
			return;
		}
		played.add(player.getName());
		online.put(player.getName(), player);
		tell("server", player.getName() + " joined");
	}

	public void quit(String name) {
		online.remove(name);
		tell("server", name + " left");
	}

	/** The online player with that name, or null. */
	public Player getPlayerExact(String name) {
		return online.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void broadcastMessage(String message) {
		tell("broadcast", message);
	}

	/** Prints a line that someone gets, without its colour codes. */
	public void tell(String who, String message) {
		// Colour codes are dropped before printing, so tests match plain text.
		out.println("[" + who + "] " + message.replaceAll("\u00A7.", ""));
	}

	/** Runs a command line, typed without its slash. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		// Only plugin.yml names are found, lower-cased; Bukkit also matches aliases.
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
