// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/**
 * A class here; Bukkit's Player is an interface.
 */
public class Player extends OfflinePlayer implements CommandSender, Entity {

	private final boolean op;
	private final Set<String> permissions;
	private ItemStack inHand;

	public Player(Server server, String name, boolean op, Set<String> permissions) {
		super(server, name);
		this.op = op;
		this.permissions = permissions;
	}

	public String getDisplayName() {
		return getName();
	}

	@Override
	public void sendMessage(String message) {
		server.tell(getName(), message);
	}

	/** True only for a granted permission: ops get nothing extra. */
	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public boolean isOp() {
		return op;
	}

	@Override
	public Server getServer() {
		return server;
	}

	/** The item held, or null for an empty hand. */
	public ItemStack getItemInHand() {
		return inHand;
	}

	public void setItemInHand(ItemStack item) {
		inHand = item;
	}

	/** Takes the player offline. */
	public void kickPlayer(String reason) {
		server.tell("kick " + getName(), reason);
		server.quit(getName());
	}
}
