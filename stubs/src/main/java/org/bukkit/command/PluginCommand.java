// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit.command;

public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	/** A command that plugin.yml declares, run by the plug-in itself until an executor is set. */
	public PluginCommand(String name, String usage, CommandExecutor owner) {
		super(name);
		this.usage = usage;
		this.executor = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the command; when it fails, the sender gets the usage line, as a server does. */
	public void execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			// Unlike Bukkit, <command> in the usage is not replaced.
			sender.sendMessage(usage);
		}
	}
}
