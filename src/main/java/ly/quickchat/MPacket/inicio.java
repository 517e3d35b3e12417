/*
 * Bukkit plugin main class that loads its config, registers a command executor and two event
 * listeners, and recolors chat messages. Each chat color has its own list of player names, and
 * this instance is passed to the command executor and the menu listener. When a player chats, the
 * name is checked against the lists in a fixed order, and the first match puts that color code at
 * the start of the message.
 */
package ly.quickchat.MPacket;

import java.util.ArrayList;

import ly.quickchat.Closet.syncMenu;
import ly.quickchat.Commands.quickChatCmd;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class inicio extends JavaPlugin implements Listener{
	/**
	 * Built at construction from the config's "prefix" value plus a space: & codes are translated
	 * first, then %d% becomes », so "&5[QC] %d%" becomes "§5[QC] » ".
	 */
	public String prefix = ChatColor.translateAlternateColorCodes('&',
		this.getConfig().getString("prefix") + " ").replace("%d%", "»");
	/**
	 * Relies on prefix being set already; Java runs field initializers in textual order, so this
	 * line must stay below prefix.
	 */
	public String noperms = ChatColor.translateAlternateColorCodes('&',
		prefix + "&cYou do not have enough permissions!");
	public String active = ChatColor.translateAlternateColorCodes('&',prefix  + "&cYou already have this chat color active!");
	
	/*
	 * ArrayList que nos servira para añadir, eliminar y revisar a los usuarios
	 */
	
	public ArrayList<String> black = new ArrayList<String>(); 
	public ArrayList<String> dblue = new ArrayList<String>();
	public ArrayList<String> dgreen = new ArrayList<String>();
	public ArrayList<String> daqua = new ArrayList<String>();
	public ArrayList<String> dred = new ArrayList<String>();
	public ArrayList<String> dpurple = new ArrayList<String>();
	public ArrayList<String> gold = new ArrayList<String>();
	public ArrayList<String> gray = new ArrayList<String>();
	public ArrayList<String> dgray = new ArrayList<String>();
	public ArrayList<String> blue = new ArrayList<String>();
	public ArrayList<String> green = new ArrayList<String>();
	public ArrayList<String> aqua = new ArrayList<String>();
	public ArrayList<String> reds = new ArrayList<String>();
	public ArrayList<String> purple = new ArrayList<String>();
	public ArrayList<String> yellow = new ArrayList<String>();
	public ArrayList<String> disabled = new ArrayList<String>();
		
	
	
	
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage("§5[QuickChat] §aThe plugin has been activated");
		Bukkit.getConsoleSender().sendMessage("§5[QuickChat] §acorrectly! in version - 1.0");
		
		// copyDefaults(true) followed by saveConfig writes the bundled default values to the
		// config file on disk before the command and listeners start.
		loadConfig();
		registerCommands();
		registerListener();
	}
	
	 /*
	  * Command registration
	  */
	 
	public void registerCommands(){
		// getCommand finds only commands declared in plugin.yml, so "menuopen" must be listed
		// there.
		this.getCommand("menuopen").setExecutor(new quickChatCmd(this));
	}
	
	/*
	 * Listener registration
	 */
	
	public void registerListener() {
		PluginManager pm = Bukkit.getPluginManager();
		// Registering this instance is what lets onChat receive chat events.
		pm.registerEvents(this, this);
		pm.registerEvents(new syncMenu(this), this);
	}
	
	public void loadConfig() {
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	@EventHandler
	public void onChat (AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		
		// The else-if chain applies at most one color, so a name in several lists gets the
		// earliest one. Matching is by exact name, and a player in no list keeps the message
		// unchanged.
		if(black.contains(p.getName())) {
			// Only the message text is prefixed, not the chat format, so gold turns "hi" into
			// "§6hi".
			e.setMessage(ChatColor.BLACK + e.getMessage());
		} else if (dblue.contains(p.getName())) {
			e.setMessage(ChatColor.DARK_BLUE + e.getMessage());
		}else if (dgreen.contains(p.getName())) {
			e.setMessage(ChatColor.DARK_GREEN + e.getMessage());
		}else if (daqua.contains(p.getName())) {
			e.setMessage(ChatColor.DARK_AQUA + e.getMessage());
		}else if (dred.contains(p.getName())) {
			e.setMessage(ChatColor.DARK_RED + e.getMessage());
		}else if (dpurple.contains(p.getName())) {
			e.setMessage(ChatColor.DARK_PURPLE + e.getMessage());
		}else if (gold.contains(p.getName())) {
			e.setMessage(ChatColor.GOLD + e.getMessage());
		}else if (gray.contains(p.getName())) {
			e.setMessage(ChatColor.GRAY + e.getMessage());
		}else if (dgray.contains(p.getName())) {
			e.setMessage(ChatColor.DARK_GRAY + e.getMessage());
		}else if (blue.contains(p.getName())) {
			e.setMessage(ChatColor.BLUE + e.getMessage());
		}else if (green.contains(p.getName())) {
			e.setMessage(ChatColor.GREEN + e.getMessage());
		}else if (aqua.contains(p.getName())) {
			e.setMessage(ChatColor.AQUA + e.getMessage());
		}else if (reds.contains(p.getName())) {
			e.setMessage(ChatColor.RED + e.getMessage());
		}else if (purple.contains(p.getName())) {
			e.setMessage(ChatColor.LIGHT_PURPLE + e.getMessage());
		}else if (yellow.contains(p.getName())) {
			e.setMessage(ChatColor.YELLOW + e.getMessage());
		}
		
	}
	

}
