// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit;

public enum Material {
	/**
	 * Just five swords; Bukkit's Material lists every item.
	 */
	WOOD_SWORD, STONE_SWORD, IRON_SWORD, GOLD_SWORD, DIAMOND_SWORD
}
