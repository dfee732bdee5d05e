// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only six colours here; Bukkit has more.
	 */
	BLUE('9'), GRAY('7'), GREEN('a'), RED('c'), GOLD('6'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** The colour code that starts coloured text in a chat message. */
	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
