package ly.quickchat.Commands;

import ly.quickchat.Closet.syncMenu;
import ly.quickchat.MPacket.inicio;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Executor of /menuopen, declared in plugin.yml and registered by inicio.registerCommands.
 */
public class quickChatCmd implements CommandExecutor {

	private inicio plugin;
	private syncMenu menu;
	
	public quickChatCmd(inicio plugin){
		this.plugin = plugin;
		this.menu = new syncMenu(plugin);
	}
	
	/*
	 * Abre el menu de colores al jugador que ejecuta el comando
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The console has no inventory to open the menu in.
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix + "&cOnly players can open the color picker!"));
			return true;
		}
		menu.creationInventario((Player) sender);
		return true;
	}
}
