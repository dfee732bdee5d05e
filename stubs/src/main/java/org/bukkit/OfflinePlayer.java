// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit;

/**
 * A class here; in Bukkit an interface.
 */
public class OfflinePlayer {

	protected final Server server;
	private final String name;

	public OfflinePlayer(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasPlayedBefore() {
		return server.played.contains(name);
	}

	/** Puts the name on the server's ban list or takes it off. */
	public void setBanned(boolean banned) {
		if (banned) {
			server.banned.add(name);
		} else {
			server.banned.remove(name);
		}
	}
}
