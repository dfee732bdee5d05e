// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String permission);

	boolean isOp();

	Server getServer();
}
