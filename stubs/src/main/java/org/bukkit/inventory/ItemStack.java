// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

	private final Material type;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}
}
