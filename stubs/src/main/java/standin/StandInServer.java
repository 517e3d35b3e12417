// Stand-in for a Minecraft server, not a real one: it loads one plugin as a server does, then reads
// console lines in which players join, run commands, click inventory slots and chat, and prints what
// each player would see.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {

	private static final String USAGE = "join NAME [PERMISSION...] | NAME /COMMAND [ARGS] | /COMMAND [ARGS]"
			+ " | NAME give INDEX MATERIAL [LORE] | NAME click SLOT | NAME chat TEXT";

	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, ConsolePlayer> players = new HashMap<String, ConsolePlayer>();
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "console";
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public void sendMessage(String message) {
			out.println("[to console] " + message);
		}
	};
	private final JavaPlugin plugin;

	/** Loads the plugin (a jar or a classes folder) with its data folder under pluginsFolder, and enables it. */
	public StandInServer(File pluginFile, File pluginsFolder, PrintStream out) throws Exception {
		this.out = out;
		Bukkit.setServer(console, pluginManager);
		plugin = JavaPlugin.load(pluginFile, pluginsFolder);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar bukkit-standin-1.0.jar PLUGIN.jar, then console lines: " + USAGE);
			System.exit(2);
		}
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		StandInServer server = new StandInServer(new File(args[0]), new File("plugins"), out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		boolean echo = System.console() == null;
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (echo) {
				out.println("> " + line);
			}
			server.run(line.trim());
		}
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	/** Carries out one console line. */
	public void run(String line) {
		String[] words = line.split(" +");
		ConsolePlayer player = players.get(words[0]);
		String rest = line.substring(words[0].length()).trim();
		if (line.isEmpty()) {
			return;
		} else if (words[0].equals("join") && words.length > 1) {
			// No PlayerJoinEvent is fired, unlike on a Bukkit server, so listeners see a joined
			// player only through later events.
			players.put(words[1], new ConsolePlayer(words[1], new HashSet<String>(Arrays.asList(words).subList(2, words.length))));
			out.println(words[1] + " joined");
		} else if (line.startsWith("/")) {
			command(console, line.substring(1));
		} else if (player != null && rest.startsWith("/")) {
			command(player, rest.substring(1));
		} else if (player != null && words.length == 3 && words[1].equals("click") && words[2].matches("\\d+")) {
			click(player, Integer.parseInt(words[2]));
		} else if (player != null && words.length > 3 && words[1].equals("give") && words[2].matches("\\d+")
				&& Integer.parseInt(words[2]) < 36) {
			give(player, Integer.parseInt(words[2]), line.split(" +", 5));
		} else if (player != null && words.length > 2 && words[1].equals("chat")) {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, rest.substring("chat".length()).trim());
			// The event runs on the console thread and the line waits for it, whereas a Bukkit
			// server fires player chat asynchronously.
			pluginManager.callEvent(event);
			out.println("<" + player.getName() + "> " + event.getMessage());
		} else {
			out.println("? " + line + " (" + (player == null ? "no such player; " : "") + USAGE + ")");
		}
	}

	private void command(CommandSender sender, String line) {
		String[] words = line.split(" +");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
		} else {
			// The executor's result is dropped; a Bukkit PluginCommand sends the declared usage
			// when it returns false.
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** Puts an item with meta, and with one lore line when LORE is given, in the player's own inventory. */
	private void give(ConsolePlayer player, int index, String[] words) {
		Material material;
		try {
			material = Material.valueOf(words[3]);
		} catch (IllegalArgumentException e) {
			out.println("? no material " + words[3] + " here; one of " + Arrays.toString(Material.values()));
			return;
		}
		ItemStack item = new ItemStack(material, 1);
		ItemMeta meta = item.getItemMeta();
		if (words.length == 5) {
			meta.setLore(Arrays.asList(words[4]));
		}
		item.setItemMeta(meta);
		player.own.setItem(index, item);
		out.println(player.name + " holds " + material + " at " + index);
	}

	/**
	 * Slots of the open inventory come first, then the player's own: its 27 storage slots (indexes
	 * 9 to 35), then its 9 hotbar slots (indexes 0 to 8).
	 */
	private void click(ConsolePlayer player, int slot) {
		if (player.open == null || slot >= player.open.getSize() + 36) {
			out.println(player.name + " has no slot " + slot + " open");
			return;
		}
		int own = slot - player.open.getSize();
		InventoryClickEvent event = own < 0 ? new InventoryClickEvent(player.open, player.open, slot, slot, player)
				: new InventoryClickEvent(player.open, player.own, own < 27 ? own + 9 : own - 27, slot, player);
		pluginManager.callEvent(event);
		out.println(player.name + " click " + slot + (event.isCancelled() ? ": cancelled" : ": not cancelled"));
	}

	/** A player at this console, holding the permissions it joined with. */
	private class ConsolePlayer implements Player {

		private final String name;
		private final Set<String> permissions;
		private final Inventory own = new Inventory(36, "Inventory");
		private Inventory open;

		ConsolePlayer(String name, Set<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		public String getName() {
			return name;
		}

		public boolean hasPermission(String node) {
			// Only nodes named on join count, whereas Bukkit also grants a node by its declared
			// default, such as to operators.
			return permissions.contains(node);
		}

		public void sendMessage(String message) {
			out.println("[to " + name + "] " + message);
		}

		public void openInventory(Inventory inventory) {
			open = inventory;
			out.println("[" + name + " sees] \"" + inventory.getName() + "\", " + inventory.getSize() + " slots");
			for (int slot = 0; slot < inventory.getSize(); slot++) {
				ItemStack item = inventory.getItem(slot);
				if (item != null) {
					out.println("  " + slot + ": " + item.getType() + ":" + item.getDurability()
							+ (item.hasItemMeta() ? " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore() : ""));
				}
			}
		}

		public void closeInventory() {
			if (open != null) {
				// No InventoryCloseEvent is fired here, unlike on a Bukkit server.
				open = null;
				out.println("[" + name + " sees] inventory closed");
			}
		}
	}
}
