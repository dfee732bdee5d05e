// Stand-in for a Bukkit server's console, which no registry here serves: each line of standard
// input is one thing that happens in the game.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		JavaPlugin plugin = server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				handle(server, line);
			} catch (Exception e) {
				server.tell("console", e.toString());
			}
		}
		plugin.onDisable();
	}

	/** Plays one line: join, quit, hit, shoot, or a command typed by a player or the console. */
	public static void handle(Server server, String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		if (words[0].startsWith("/")) {
			server.dispatch(server.console, line.trim().substring(1));
		} else if (words[0].equals("join")) {
			// The op word gives a player nothing here, since the stub Player ignores op in
			// hasPermission, unlike Bukkit, where an op holds each permission whose default is op.
			boolean op = words.length > 2 && words[2].equals("op");
			server.join(new Player(server, words[1], op, new HashSet<>(Arrays.asList(words).subList(op ? 3 : 2, words.length))));
		} else if (words[0].equals("quit")) {
			server.quit(words[1]);
		} else if (words[0].equals("hit")) {
			Player attacker = online(server, words[1]);
			attacker.setItemInHand(words[3].equals("hand") ? null : new ItemStack(Material.valueOf(words[3])));
			server.getPluginManager().callEvent(new EntityDamageByEntityEvent(attacker, victim(server, words[2])));
		} else if (words[0].equals("shoot")) {
			Arrow arrow = new Arrow(online(server, words[1]));
			server.getPluginManager().callEvent(new EntityDamageByEntityEvent(arrow, victim(server, words[2])));
		} else if (words.length > 1 && words[1].startsWith("/")) {
			server.dispatch(online(server, words[0]), line.trim().substring(words[0].length()).trim().substring(1));
		} else if (!words[0].isEmpty()) {
			server.tell("console", "Unknown line: " + line);
		}
	}

	private static Entity victim(Server server, String name) {
		return name.equals("mob") ? new Entity() {
		} : online(server, name);
	}

	private static Player online(Server server, String name) {
		Player player = server.getPlayerExact(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}
}
