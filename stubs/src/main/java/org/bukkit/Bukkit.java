// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit;

public final class Bukkit {

	/**
	 * Each new Server replaces this; Bukkit lets it be set once.
	 */
	static Server server;

	/** Anyone by that name: hasPlayedBefore tells whether they ever joined. */
	public static OfflinePlayer getOfflinePlayer(String name) {
		return new OfflinePlayer(server, name);
	}
}
