/*
 * Starts the QuickChat plugin on a StandInServer that loads it from target/classes, with its data
 * folder under a temporary directory, and drives it with console lines that join players, open the
 * menu, click slots and chat. Each test calls start first, which sets server and plugin. After
 * that, run carries out lines and hands back only the text printed since the previous call, so
 * assertions can match exact output. The checks read that text, the saved config.yml and the
 * plugin's public reds and disabled collections.
 */
package ly.quickchat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ly.quickchat.MPacket.inicio;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Runs the plugin as the stand-in server loads it (from target/classes) and drives it with
 * console lines.
 */
class QuickChatTest {

	/**
	 * The default config prefix '&5[QuickChat] &8%d%' as chat shows it: each & code becomes a §
	 * code and %d% becomes », as thePrefixComesFromConfigYml also sees with its own prefix.
	 */
	private static final String PREFIX = "§5[QuickChat] §8» ";

	/**
	 * JUnit gives each test its own empty directory, so config.yml is absent unless a test writes
	 * it before start.
	 */
	@TempDir
	File carpeta;

	/**
	 * Collects everything the server prints; run empties it after each read.
	 */
	private final ByteArrayOutputStream salida = new ByteArrayOutputStream();
	private StandInServer server;
	private inicio plugin;

	/**
	 * Must come first in every test: it loads and enables the plugin, then returns the enable
	 * output through run with no lines.
	 */
	private String start() throws Exception {
		server = new StandInServer(new File("target/classes"), new File(carpeta, "plugins"),
				new PrintStream(salida, true, "UTF-8"));
		// The cast gives the tests the plugin's public fields, such as reds and disabled.
		plugin = (inicio) server.getPlugin();
		return run();
	}

	private String run(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
		String out = new String(salida.toByteArray(), StandardCharsets.UTF_8);
		// Reading and then resetting makes each call return only its own lines' output, plus
		// anything printed directly since the last call, such as the chest listing in
		// anEmptySlotAndOwnItemsAreCancelledAndAnotherInventoryIsLeftAlone.
		salida.reset();
		return out;
	}

	@Test
	void enablePrintsItsLinesWritesConfigAndRegistersMenuopen() throws Exception {
		String out = start();
		assertTrue(out.contains("[to console] §5[QuickChat] §aThe plugin has been activated"), out);
		String config = new String(Files.readAllBytes(new File(carpeta, "plugins/QuickChat/config.yml").toPath()), StandardCharsets.UTF_8);
		// No config.yml existed before start, so the prefix written out is the default one.
		assertTrue(config.contains("prefix: '&5[QuickChat] &8%d%'"), config);
		assertNotNull(plugin.getCommand("menuopen"));
	}

	@Test
	void menuopenOpensTheColorPickerForAPlayerOnly() throws Exception {
		start();
		String out = run("join Steve", "Steve /menuopen");
		assertTrue(out.contains("[Steve sees] \"§8Color picker\", 45 slots"), out);
		List<Integer> slots = new ArrayList<Integer>();
		for (String line : out.split("\n")) {
			// Only item listings start with two spaces; for "  10: STAINED_GLASS:14 §4Reset color"
			// the part before the colon gives 10.
			if (line.startsWith("  ")) {
				slots.add(Integer.parseInt(line.trim().split(":")[0]));
			}
		}
		// Fourteen buttons in rows 10-16 and 19-25 plus the close button at 40, in a 45-slot menu.
		assertEquals(Arrays.asList(10, 11, 12, 13, 14, 15, 16, 19, 20, 21, 22, 23, 24, 25, 40), slots);
		assertTrue(out.contains("  10: STAINED_GLASS:14 §4Reset color"), out);
		assertTrue(out.contains("  11: HUGE_MUSHROOM_2:0 §cRed Color"), out);
		assertTrue(out.contains("  40: BARRIER:0 §bCerrar el menu"), out);

		out = run("/menuopen");
		// The console gets exactly one line back and no menu opens.
		assertEquals("[to console] " + PREFIX + "§cOnly players can open the color picker!\n", out);
	}

	@Test
	void aColourWithItsPermissionColoursChat() throws Exception {
		start();
		String out = run("join Steve quickchat.red", "Steve /menuopen", "Steve click 11");
		// The menu closes before the message is sent, and the click line prints last, after the
		// handlers return.
		assertTrue(out.contains("[Steve sees] inventory closed\n[to Steve] " + PREFIX + "§aChanged chat color to §cRed§a!\nSteve click 11: cancelled"), out);
		assertEquals(Collections.singletonList("Steve"), plugin.reds);
		assertTrue(run("Steve chat hello").endsWith("<Steve> §chello\n"));
	}

	@Test
	void aColourWithoutItsPermissionChangesNothing() throws Exception {
		start();
		String out = run("join Alex", "Alex /menuopen", "Alex click 11");
		assertTrue(out.contains("[to Alex] " + PREFIX + "§cYou do not have enough permissions!\n[Alex sees] inventory closed"), out);
		// The prefix placeholder must not reach the player in this message.
		assertFalse(out.contains("%d%"), out);
		assertTrue(plugin.reds.isEmpty());
		assertEquals("<Alex> hello\n", run("Alex chat hello"));
	}

	@Test
	void aColourPickedTwiceIsAlreadyActiveAndResetBringsChatBackToPlain() throws Exception {
		start();
		run("join Steve quickchat.red quickchat.reset", "Steve /menuopen", "Steve click 11");
		String out = run("Steve /menuopen", "Steve click 11");
		// On reopening, the red button's lore ends in §aSELECTED, so the menu shows the active
		// colour.
		assertTrue(out.contains("  11: HUGE_MUSHROOM_2:0 §cRed Color [§f, §r ¡Click to put the color, §r wanted!, §f, §a ¡Click to select!, §aSELECTED]"), out);
		assertTrue(out.contains("[to Steve] " + PREFIX + "§cYou already have this chat color active!"), out);
		assertEquals(Collections.singletonList("Steve"), plugin.reds);
		out = run("Steve /menuopen", "Steve click 10");
		assertTrue(out.contains("[to Steve] " + PREFIX + "§cReset all selected colors!"), out);
		// Reset empties reds, and chat is plain again.
		assertTrue(plugin.reds.isEmpty());
		assertEquals("<Steve> hello\n", run("Steve chat hello"));
	}

	@Test
	void closeClosesTheMenu() throws Exception {
		start();
		String out = run("join Steve", "Steve /menuopen", "Steve click 40");
		assertTrue(out.endsWith("[Steve sees] inventory closed\nSteve click 40: cancelled\n"), out);
	}

	@Test
	void anEmptySlotAndOwnItemsAreCancelledAndAnotherInventoryIsLeftAlone() throws Exception {
		start();
		run("join Steve quickchat.red quickchat.aqua", "Steve /menuopen");
		// Slot 0 of the menu holds nothing, yet the click is still cancelled.
		assertEquals("Steve click 0: cancelled\n", run("Steve click 0"));
		// Own items at indexes 12 (no lore) and 11 sit below the menu at slots 48 and 47.
		run("Steve give 11 WOOL &7Mine", "Steve give 12 POTION");
		// The menu has 45 slots, so own index 12 is raw slot 45 + 12 - 9 = 48 and index 11 is 47;
		// both clicks are cancelled, with lore or without.
		assertEquals("Steve click 48: cancelled\nSteve click 47: cancelled\n", run("Steve click 48", "Steve click 47"));

		Inventory chest = Bukkit.createInventory(null, 27, "§8Chest");
		chest.setItem(11, new ItemStack(Material.WOOL, 1));
		// A chest titled §8Chest is not the menu; its listing, printed here, is part of what the
		// next run returns.
		server.getPlayer("Steve").openInventory(chest);
		// The click is not cancelled and no colour is given, although Steve holds quickchat.red
		// and quickchat.aqua.
		assertTrue(run("Steve click 11").endsWith("  11: WOOL:0\nSteve click 11: not cancelled\n"));
		assertTrue(plugin.reds.isEmpty());
	}

	@Test
	void aDisabledPlayerGetsNoChangeAndNoMessage() throws Exception {
		start();
		// disabled is filled before the click, which is then cancelled with nothing sent.
		plugin.disabled.add("Steve");
		run("join Steve quickchat.red", "Steve /menuopen");
		assertEquals("Steve click 11: cancelled\n", run("Steve click 11"));
		assertTrue(plugin.reds.isEmpty());
	}

	@Test
	void thePrefixComesFromConfigYml() throws Exception {
		File config = new File(carpeta, "plugins/QuickChat/config.yml");
		config.getParentFile().mkdirs();
		// Written before start, so getConfig reads this file over the plugin's defaults.
		Files.write(config.toPath(), "prefix: '&2[Mine] %d%'\n".getBytes(StandardCharsets.UTF_8));
		start();
		String out = run("join Steve quickchat.reset", "Steve /menuopen", "Steve click 10");
		assertTrue(out.contains("[to Steve] §2[Mine] » §cReset all selected colors!"), out);
		// Saving keeps this prefix rather than putting the default back.
		assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("&2[Mine] %d%"));
	}

	/**
	 * Each button gives its own colour, and a new pick leaves no older one behind: the picks run
	 * in the order onChat checks the lists, so a colour left in an earlier list would win.
	 */
	@Test
	void eachColourButtonReplacesThePreviousColour() throws Exception {
		start();
		String[][] botones = {{"25", "black", "§0"}, {"23", "dark_blue", "§1"}, {"22", "dark_green", "§2"},
				{"24", "dark_aqua", "§3"}, {"21", "dark_red", "§4"}, {"20", "dark_purple", "§5"}, {"19", "gold", "§6"},
				{"16", "blue", "§9"}, {"13", "green", "§a"}, {"12", "aqua", "§b"}, {"11", "red", "§c"},
				{"14", "purple", "§d"}, {"15", "yellow", "§e"}};
		StringBuilder join = new StringBuilder("join Steve");
		// Steve joins with all thirteen colour permissions, so no pick is refused.
		for (String[] boton : botones) {
			join.append(" quickchat.").append(boton[1]);
		}
		run(join.toString());
		for (String[] boton : botones) {
			run("Steve /menuopen", "Steve click " + boton[0]);
			// The permission name labels a failing assertion.
			assertEquals("<Steve> " + boton[2] + "hello\n", run("Steve chat hello"), boton[1]);
		}
	}
}
