// Stand-in for the Bukkit API's CommandSender, not the real one.
package org.bukkit.command;

public interface CommandSender {

	String getName();

	boolean hasPermission(String name);

	void sendMessage(String message);
}
