/*
 * Builds a chat-colour picker as a chest-style menu and applies the player's choice when a button
 * in it is clicked. creationInventario lays out a reset button, thirteen colour buttons and a
 * close button, tagging the player's current colour from name collections held on the plugin.
 * interaccionInventarioCosmeticos recognises the menu by its plain title and maps the clicked slot
 * to a colour. It checks a permission and the plugin's disabled collection, then moves the
 * player's name into that colour's collection and out of every other one. The two methods share no
 * state of their own: the slot numbers and the SELECTED text must match on both sides.
 */
package ly.quickchat.Closet;

import java.util.ArrayList;
import java.util.List;

import ly.quickchat.MPacket.inicio;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class syncMenu implements Listener {

	/**
	 * Shared plugin object holding the per-colour name collections, the disabled collection, the
	 * prefix and the active and noperms messages; the builder only reads the collections, the
	 * click handler changes them.
	 */
	private inicio plugin;
	
	/**
	 * The instance given here is the one both methods consult, so the menu's SELECTED tags and the
	 * click changes work on the same collections.
	 */
	public syncMenu(inicio plugin){
		this.plugin = plugin;
	}
	
	/**
	 * Builds a new inventory on every call, so the SELECTED tags reflect the collections at the
	 * moment the menu opens; nothing is returned, the result is the inventory opened for jugador.
	 */
	public void creationInventario(Player jugador){
		// No holder and 45 slots, five rows of nine; the handler finds this menu only through its
		// title, so this text and the string at the top of the click handler must change together.
		Inventory inv = Bukkit.createInventory(null, 45, "§8Color picker");
		
		// Slot 10 is row 2, column 2 (1 * 9 + 1); the short argument is the item data value given
		// to the ItemStack constructor.
		ItemStack reset = new ItemStack(Material.STAINED_GLASS, 1, (short)14);
		ItemMeta meta2 = reset.getItemMeta();
		// translateAlternateColorCodes turns each &-code into the section-sign colour code the
		// client renders, here for the reset button's name.
		meta2.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4Reset color"));
		
		List<String> GadgetsLore2 = new ArrayList<String>();
		// A colour code with no text, which shows as an empty lore line; every button uses one
		// before and one after its two text lines.
		GadgetsLore2.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore2.add(ChatColor.translateAlternateColorCodes('&', "&r ¡Reset the color you "));
		GadgetsLore2.add(ChatColor.translateAlternateColorCodes('&', "&r have right now!"));
		GadgetsLore2.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore2.add(ChatColor.translateAlternateColorCodes('&', "&a ¡Click to reset!"));
		// Unlike the colour buttons, the reset button gets no membership tag, so its lore is
		// always these five lines.
		meta2.setLore(GadgetsLore2);
		
		reset.setItemMeta(meta2);
		// The handler's slot 10 branch clears every colour collection for the clicking player.
		inv.setItem(10, reset);
		
		// The material only picks the icon; the handler identifies buttons by slot alone, so icons
		// and names can change without touching the click logic.
		ItemStack red = new ItemStack(Material.HUGE_MUSHROOM_2, 1);
		ItemMeta meta1 = red.getItemMeta();
		meta1.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&cRed Color"));
		
		List<String> GadgetsLore1 = new ArrayList<String>();
		GadgetsLore1.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore1.add(ChatColor.translateAlternateColorCodes('&', "&r ¡Click to put the color"));
		GadgetsLore1.add(ChatColor.translateAlternateColorCodes('&', "&r wanted!"));
		GadgetsLore1.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore1.add(ChatColor.translateAlternateColorCodes('&', "&a ¡Click to select!"));
		// The button of the colour the player already has gets a green SELECTED line, which the
		// click handler answers with plugin.active instead of adding the name a second time.
		if(plugin.reds.contains(jugador.getName())) GadgetsLore1.add(ChatColor.GREEN + "SELECTED");
		meta1.setLore(GadgetsLore1);
		
		red.setItemMeta(meta1);
		// Slot 11 must stay paired with the handler branch for slot 11, which adds the name to
		// plugin.reds.
		inv.setItem(11, red);
		
		// Aqua button; the short argument is the data value passed with the material.
		ItemStack aqua = new ItemStack(Material.WOOL, 1, (short)3);
		ItemMeta meta3 = aqua.getItemMeta();
		meta3.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&bAqua Color"));
		
		List<String> GadgetsLore3 = new ArrayList<String>();
		GadgetsLore3.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore3.add(ChatColor.translateAlternateColorCodes('&', "&r ¡Click to put the color"));
		GadgetsLore3.add(ChatColor.translateAlternateColorCodes('&', "&r wanted!"));
		GadgetsLore3.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore3.add(ChatColor.translateAlternateColorCodes('&', "&a ¡Click to select!"));
		// Same test as the red button but against plugin.aqua; the tag goes after the five fixed
		// lines, so it becomes the sixth lore entry.
		if(plugin.aqua.contains(jugador.getName())) GadgetsLore3.add(ChatColor.GREEN + "SELECTED");
		meta3.setLore(GadgetsLore3);
		
		aqua.setItemMeta(meta3);
		// Slot 12 pairs with the handler branch that adds to plugin.aqua.
		inv.setItem(12, aqua);
		
		// Green button, built the same way as the others with its own data value.
		ItemStack green = new ItemStack(Material.MELON_BLOCK, 1, (short)10);
		ItemMeta meta4 = green.getItemMeta();
		meta4.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aGreeen Color"));
		
		List<String> GadgetsLore4 = new ArrayList<String>();
		GadgetsLore4.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore4.add(ChatColor.translateAlternateColorCodes('&', "&r ¡Click to put the color"));
		GadgetsLore4.add(ChatColor.translateAlternateColorCodes('&', "&r wanted!"));
		GadgetsLore4.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore4.add(ChatColor.translateAlternateColorCodes('&', "&a ¡Click to select!"));
		// Tagged only when plugin.green holds the player's name.
		if(plugin.green.contains(jugador.getName())) GadgetsLore4.add(ChatColor.GREEN + "SELECTED");
		meta4.setLore(GadgetsLore4);
		
		green.setItemMeta(meta4);
		// Slot 13 pairs with the handler branch that adds to plugin.green.
		inv.setItem(13, green);
		
		// Purple button; its lore lines repeat the shared template.
		ItemStack purple = new ItemStack(Material.INK_SACK, 1, (short)13);
		ItemMeta meta5 = purple.getItemMeta();
		meta5.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&dPurple Color"));
		
		List<String> GadgetsLore5 = new ArrayList<String>();
		GadgetsLore5.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore5.add(ChatColor.translateAlternateColorCodes('&', "&r ¡Click to put the color"));
		GadgetsLore5.add(ChatColor.translateAlternateColorCodes('&', "&r wanted!"));
		GadgetsLore5.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore5.add(ChatColor.translateAlternateColorCodes('&', "&a ¡Click to select!"));
		// Tagged only when plugin.purple holds the player's name.
		if(plugin.purple.contains(jugador.getName())) GadgetsLore5.add(ChatColor.GREEN + "SELECTED");
		meta5.setLore(GadgetsLore5);
		
		purple.setItemMeta(meta5);
		// Slot 14 pairs with the handler branch that adds to plugin.purple.
		inv.setItem(14, purple);
		
		// Yellow button, with no data value.
		ItemStack yellow = new ItemStack(Material.YELLOW_FLOWER, 1);
		ItemMeta meta6 = yellow.getItemMeta();
		meta6.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&eYellow Color"));
		
		List<String> GadgetsLore6 = new ArrayList<String>();
		GadgetsLore6.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore6.add(ChatColor.translateAlternateColorCodes('&', "&r ¡Click to put the color"));
		GadgetsLore6.add(ChatColor.translateAlternateColorCodes('&', "&r wanted!"));
		GadgetsLore6.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore6.add(ChatColor.translateAlternateColorCodes('&', "&a ¡Click to select!"));
		// Tagged only when plugin.yellow holds the player's name.
		if(plugin.yellow.contains(jugador.getName())) GadgetsLore6.add(ChatColor.GREEN + "SELECTED");
		meta6.setLore(GadgetsLore6);
		
		yellow.setItemMeta(meta6);
		// Slot 15 pairs with the handler branch that adds to plugin.yellow.
		inv.setItem(15, yellow);
		
		// Blue button, the last one in the second row.
		ItemStack blue = new ItemStack(Material.LAPIS_BLOCK, 1);
		ItemMeta meta7 = blue.getItemMeta();
		meta7.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&9Blue Color"));
		
		List<String> GadgetsLore7 = new ArrayList<String>();
		GadgetsLore7.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore7.add(ChatColor.translateAlternateColorCodes('&', "&r ¡Click to put the color"));
		GadgetsLore7.add(ChatColor.translateAlternateColorCodes('&', "&r wanted!"));
		GadgetsLore7.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore7.add(ChatColor.translateAlternateColorCodes('&', "&a ¡Click to select!"));
		// Tagged only when plugin.blue holds the player's name.
		if(plugin.blue.contains(jugador.getName())) GadgetsLore7.add(ChatColor.GREEN + "SELECTED");
		meta7.setLore(GadgetsLore7);
		
		blue.setItemMeta(meta7);
		// Slot 16 is row 2, column 8 (1 * 9 + 7); the next button jumps to 19 (2 * 9 + 1), leaving
		// slots 17 and 18 empty as the row's edge.
		inv.setItem(16, blue);
		
		// Gold button, the first one in the third row.
		ItemStack gold = new ItemStack(Material.JACK_O_LANTERN, 1);
		ItemMeta meta8 = gold.getItemMeta();
		meta8.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Gold Color"));
		
		List<String> GadgetsLore8 = new ArrayList<String>();
		GadgetsLore8.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore8.add(ChatColor.translateAlternateColorCodes('&', "&r ¡Click to put the color"));
		GadgetsLore8.add(ChatColor.translateAlternateColorCodes('&', "&r wanted!"));
		GadgetsLore8.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore8.add(ChatColor.translateAlternateColorCodes('&', "&a ¡Click to select!"));
		// Tagged only when plugin.gold holds the player's name.
		if(plugin.gold.contains(jugador.getName())) GadgetsLore8.add(ChatColor.GREEN + "SELECTED");
		meta8.setLore(GadgetsLore8);
		
		gold.setItemMeta(meta8);
		// Slot 19 pairs with the handler branch that adds to plugin.gold.
		inv.setItem(19, gold);
		
		// Dark purple button.
		ItemStack darkPurple = new ItemStack(Material.RECORD_6, 1);
		ItemMeta meta9 = darkPurple.getItemMeta();
		meta9.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5Dark_Purple Color"));
		
		List<String> GadgetsLore9 = new ArrayList<String>();
		GadgetsLore9.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore9.add(ChatColor.translateAlternateColorCodes('&', "&r ¡Click to put the color"));
		GadgetsLore9.add(ChatColor.translateAlternateColorCodes('&', "&r wanted!"));
		GadgetsLore9.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore9.add(ChatColor.translateAlternateColorCodes('&', "&a ¡Click to select!"));
		// Tagged only when plugin.dpurple holds the player's name.
		if(plugin.dpurple.contains(jugador.getName())) GadgetsLore9.add(ChatColor.GREEN + "SELECTED");
		meta9.setLore(GadgetsLore9);
		
		darkPurple.setItemMeta(meta9);
		// Slot 20 pairs with the handler branch that adds to plugin.dpurple.
		inv.setItem(20, darkPurple);
		
		// Dark red button.
		ItemStack darkRed = new ItemStack(Material.RECORD_4, 1);
		ItemMeta meta10 = darkRed.getItemMeta();
		meta10.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4Dark_Red Color"));
		
		List<String> GadgetsLore10 = new ArrayList<String>();
		GadgetsLore10.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore10.add(ChatColor.translateAlternateColorCodes('&', "&r ¡Click to put the color"));
		GadgetsLore10.add(ChatColor.translateAlternateColorCodes('&', "&r wanted!"));
		GadgetsLore10.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore10.add(ChatColor.translateAlternateColorCodes('&', "&a ¡Click to select!"));
		// Tagged only when plugin.dred holds the player's name.
		if(plugin.dred.contains(jugador.getName())) GadgetsLore10.add(ChatColor.GREEN + "SELECTED");
		meta10.setLore(GadgetsLore10);
				
		darkRed.setItemMeta(meta10);
		// Slot 21 pairs with the handler branch that adds to plugin.dred.
		inv.setItem(21, darkRed);
		
		// Dark green button.
		ItemStack darkGreen = new ItemStack(Material.ENDER_PEARL, 1);
		ItemMeta meta11 = darkGreen.getItemMeta();
		meta11.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&2Dark_Green Color"));
		
		List<String> GadgetsLore11 = new ArrayList<String>();
		GadgetsLore11.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore11.add(ChatColor.translateAlternateColorCodes('&', "&r ¡Click to put the color"));
		GadgetsLore11.add(ChatColor.translateAlternateColorCodes('&', "&r wanted!"));
		GadgetsLore11.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore11.add(ChatColor.translateAlternateColorCodes('&', "&a ¡Click to select!"));
		// Tagged only when plugin.dgreen holds the player's name.
		if(plugin.dgreen.contains(jugador.getName())) GadgetsLore11.add(ChatColor.GREEN + "SELECTED");
		meta11.setLore(GadgetsLore11);
				
		darkGreen.setItemMeta(meta11);
		// Slot 22 pairs with the handler branch that adds to plugin.dgreen.
		inv.setItem(22, darkGreen);
		
		// Dark blue button.
		ItemStack darkBlue = new ItemStack(Material.POTION, 1);
		ItemMeta meta12 = darkBlue.getItemMeta();
		meta12.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&1Dark_Blue Color"));
		
		List<String> GadgetsLore12 = new ArrayList<String>();
		GadgetsLore12.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore12.add(ChatColor.translateAlternateColorCodes('&', "&r ¡Click to put the color"));
		GadgetsLore12.add(ChatColor.translateAlternateColorCodes('&', "&r wanted!"));
		GadgetsLore12.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore12.add(ChatColor.translateAlternateColorCodes('&', "&a ¡Click to select!"));
		// Tagged only when plugin.dblue holds the player's name.
		if(plugin.dblue.contains(jugador.getName())) GadgetsLore12.add(ChatColor.GREEN + "SELECTED");
		meta12.setLore(GadgetsLore12);
				
		darkBlue.setItemMeta(meta12);
		// Slot 23 pairs with the handler branch that adds to plugin.dblue.
		inv.setItem(23, darkBlue);
		
		// Dark aqua button; same material as the aqua button with a different data value.
		ItemStack darkAqua = new ItemStack(Material.WOOL, 1, (short)9);
		ItemMeta meta15 = darkAqua.getItemMeta();
		meta15.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&3Dark_Aqua Color"));
		
		List<String> GadgetsLore15 = new ArrayList<String>();
		GadgetsLore15.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore15.add(ChatColor.translateAlternateColorCodes('&', "&r ¡Click to put the color"));
		GadgetsLore15.add(ChatColor.translateAlternateColorCodes('&', "&r wanted!"));
		GadgetsLore15.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore15.add(ChatColor.translateAlternateColorCodes('&', "&a ¡Click to select!"));
		// Tagged only when plugin.daqua holds the player's name.
		if(plugin.daqua.contains(jugador.getName())) GadgetsLore15.add(ChatColor.GREEN + "SELECTED");
		meta15.setLore(GadgetsLore15);
		
		darkAqua.setItemMeta(meta15);
		// Slot 24 pairs with the handler branch that adds to plugin.daqua.
		inv.setItem(24, darkAqua);
		
		// Black button, the last colour button.
		ItemStack black = new ItemStack(Material.COAL_BLOCK, 1, (short)9);
		ItemMeta meta16 = black.getItemMeta();
		meta16.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&0Black Color"));
		
		List<String> GadgetsLore16 = new ArrayList<String>();
		GadgetsLore16.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore16.add(ChatColor.translateAlternateColorCodes('&', "&r ¡Click to put the color"));
		GadgetsLore16.add(ChatColor.translateAlternateColorCodes('&', "&r wanted!"));
		GadgetsLore16.add(ChatColor.translateAlternateColorCodes('&', "&f"));
		GadgetsLore16.add(ChatColor.translateAlternateColorCodes('&', "&a ¡Click to select!"));
		// Tagged only when plugin.black holds the player's name.
		if(plugin.black.contains(jugador.getName())) GadgetsLore16.add(ChatColor.GREEN + "SELECTED");
		meta16.setLore(GadgetsLore16);
		
		black.setItemMeta(meta16);
		// Slot 25 is row 3, column 8 (2 * 9 + 7), closing the second row of colours.
		inv.setItem(25, black);
		
		// Close button; it has lore but no SELECTED tag, and the handler checks no permission for
		// it.
		ItemStack close = new ItemStack(Material.BARRIER, 1);
		ItemMeta closemeta = close.getItemMeta();
		closemeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&bCerrar el menu"));
		ArrayList<String> closeLore = new ArrayList<String>();
		closeLore.add(ChatColor.translateAlternateColorCodes('&', "&7Cerrar el menu!"));
		closemeta.setLore(closeLore);
		close.setItemMeta(closemeta);
		// Slot 40 is 4 * 9 + 4, the middle of the bottom row; in all, the menu holds fifteen
		// items: reset, thirteen colours and this one.
		inv.setItem(40, close);
		
		// Opening last means the player sees the menu only after every slot is filled.
		jugador.openInventory(inv);
		
	}
	
	/**
	 * Receives every inventory click the listener is given and acts only on the picker, recognised
	 * by its title.
	 */
	@EventHandler
	public void interaccionInventarioCosmeticos(InventoryClickEvent e) {
		// The string already uses the section sign, so the translation leaves it unchanged;
		// stripColor then removes the colour code and leaves plain text to compare against.
		String nombre = ChatColor.translateAlternateColorCodes('&', "§8Color picker");
		String nombreM = ChatColor.stripColor(nombre);
		// Same object that e.getCurrentItem() returns below; its lore is what the SELECTED and
		// RESET tests read.
		ItemStack clicked = e.getCurrentItem();
		// Both sides are stripped, so any inventory whose title reads the same once colours are
		// removed is treated as the picker; clicks in other inventories are neither cancelled nor
		// handled.
		if (ChatColor.stripColor(e.getInventory().getName()).equals(nombreM)) {
			// Empty slots, air and clicks in the player's own inventory below the menu are cancelled
			// and ignored before any item meta is read.
			if (((e.getCurrentItem() == null) || (e.getSlotType() == null)) || (e.getCurrentItem().getType() == Material.AIR)
					|| (e.getRawSlot() >= e.getInventory().getSize())) {
				// Cancelling before returning stops the click from moving anything; for example,
				// raw slot 50 is at or above size 45, so it is in the player's own inventory and
				// stops here.
				e.setCancelled(true);
				return;
			}
			// Each item creationInventario places had its meta set, so this branch only cancels
			// clicks on other items without acting on them.
			if (!(e.getCurrentItem().hasItemMeta()))
				e.setCancelled(true);				
			else {
				Player jugador = (Player) e.getWhoClicked();
				// Cancelling once before the slot dispatch keeps every button in place whichever
				// branch runs; the later setCancelled calls repeat this.
				e.setCancelled(true);
				// The raw slot is already known to be below the menu size, so getSlot here is a
				// position in the menu and matches the numbers used when building it; empty slots
				// were filtered out above, so only the fifteen filled slots can match a branch.
				if (e.getSlot() == 10) {
					// Permission is checked before anything else; without it the player gets
					// plugin.noperms and the menu closes.
					if(jugador.hasPermission("quickchat.reset")) {
						// A player in plugin.disabled gets only the cancelled click: no message,
						// no change, and the menu stays open.
						if(!plugin.disabled.contains(jugador.getName())) {
							if(clicked.getItemMeta().getLore().contains(ChatColor.RED + "RESET")){
								e.setCancelled(true);
								jugador.closeInventory();
								jugador.sendMessage(plugin.active);
							} else {
								e.setCancelled(true);
								// Removes the name from all fifteen colour collections, including
								// gray and dgray, which have no button in this menu, so a reset
								// also clears those.
								plugin.black.remove(jugador.getName());
								plugin.dblue.remove(jugador.getName());
								plugin.dgreen.remove(jugador.getName());
								plugin.daqua.remove(jugador.getName());
								plugin.dred.remove(jugador.getName());
								plugin.dpurple.remove(jugador.getName());
								plugin.gray.remove(jugador.getName());
								plugin.dgray.remove(jugador.getName());
								plugin.blue.remove(jugador.getName());
								plugin.green.remove(jugador.getName());
								plugin.aqua.remove(jugador.getName());
								plugin.reds.remove(jugador.getName());
								plugin.purple.remove(jugador.getName());
								plugin.yellow.remove(jugador.getName());
								plugin.gold.remove(jugador.getName());
								// The menu closes before the message is sent; the prefix is joined
								// before translation, so &-codes inside plugin.prefix are
								// converted too.
								jugador.closeInventory();
								jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix + "&cReset all selected colors!"));
							}
						}
					} else {
						// plugin.noperms is sent as stored, without any colour translation here.
						jugador.sendMessage(plugin.noperms);
						jugador.closeInventory();
					}
				} else if (e.getSlot() == 11) {
					// Each colour branch below follows the same steps: permission node, disabled
					// check, SELECTED test, then switching collections.
					if(jugador.hasPermission("quickchat.red")) {
						if(!plugin.disabled.contains(jugador.getName())) { 
							// Matches the exact string ChatColor.GREEN + "SELECTED", the same
							// concatenation the builder appends, so the two must change together
							// for the test to keep working.
							if(clicked.getItemMeta().getLore().contains(ChatColor.GREEN + "SELECTED")){
								e.setCancelled(true);
								jugador.closeInventory();
								jugador.sendMessage(plugin.active);
							} else {
								e.setCancelled(true);
								// Every other colour collection loses the name, so afterwards
								// plugin.reds is the only one of the fifteen touched here that
								// should hold it.
								plugin.black.remove(jugador.getName());
								plugin.dblue.remove(jugador.getName());
								plugin.dgreen.remove(jugador.getName());
								plugin.daqua.remove(jugador.getName());
								plugin.dred.remove(jugador.getName());
								plugin.dpurple.remove(jugador.getName());
								plugin.gray.remove(jugador.getName());
								plugin.dgray.remove(jugador.getName());
								plugin.blue.remove(jugador.getName());
								plugin.green.remove(jugador.getName());
								plugin.aqua.remove(jugador.getName());
								// Reached only when the lore lacked SELECTED, meaning the name was
								// not in plugin.reds when the menu was built, so this add normally
								// does not put a second copy in.
								plugin.reds.add(jugador.getName());
								plugin.purple.remove(jugador.getName());
								plugin.yellow.remove(jugador.getName());
								plugin.gold.remove(jugador.getName());
								jugador.closeInventory();
								// Close then confirm, the same order as every other successful
								// branch.
								jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix + "&aChanged chat color to &cRed&a!"));
							}
						}
					} else {
						jugador.sendMessage(plugin.noperms);
						jugador.closeInventory();
					}
				} else if (e.getSlot() == 12) {
					// Example: a player in plugin.gold who holds quickchat.aqua clicks slot 12;
					// the aqua lore has no SELECTED, so the else path removes the name from gold,
					// adds it to aqua, closes the menu and confirms.
					if(jugador.hasPermission("quickchat.aqua")) {
						if(!plugin.disabled.contains(jugador.getName())) {
							if(clicked.getItemMeta().getLore().contains(ChatColor.GREEN + "SELECTED")){
								e.setCancelled(true);
								jugador.closeInventory();
								jugador.sendMessage(plugin.active);
							} else {
								e.setCancelled(true);
								plugin.black.remove(jugador.getName());
								plugin.dblue.remove(jugador.getName());
								plugin.dgreen.remove(jugador.getName());
								plugin.daqua.remove(jugador.getName());
								plugin.dred.remove(jugador.getName());
								plugin.dpurple.remove(jugador.getName());
								plugin.gray.remove(jugador.getName());
								plugin.dgray.remove(jugador.getName());
								plugin.blue.remove(jugador.getName());
								plugin.green.remove(jugador.getName());
								// The only add in this branch; the other fourteen calls are
								// removes.
								plugin.aqua.add(jugador.getName());
								plugin.reds.remove(jugador.getName());
								plugin.purple.remove(jugador.getName());
								plugin.yellow.remove(jugador.getName());
								plugin.gold.remove(jugador.getName());
								jugador.closeInventory();
								// The colour word uses its own code and &a switches back to green
								// for the closing mark.
								jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix + "&aChanged chat color to &bAqua&a!"));
							}
						}
					} else {
						jugador.sendMessage(plugin.noperms);
						jugador.closeInventory();
					}
				} else if (e.getSlot() == 13) {
					// Green branch, guarded by quickchat.green.
					if(jugador.hasPermission("quickchat.green")) {
						if(!plugin.disabled.contains(jugador.getName())) {
							if(clicked.getItemMeta().getLore().contains(ChatColor.GREEN + "SELECTED")){
								e.setCancelled(true);
								jugador.closeInventory();
								jugador.sendMessage(plugin.active);
							} else {
								e.setCancelled(true);
								plugin.black.remove(jugador.getName());
								plugin.dblue.remove(jugador.getName());
								plugin.dgreen.remove(jugador.getName());
								plugin.daqua.remove(jugador.getName());
								plugin.dred.remove(jugador.getName());
								plugin.dpurple.remove(jugador.getName());
								plugin.gray.remove(jugador.getName());
								plugin.dgray.remove(jugador.getName());
								plugin.blue.remove(jugador.getName());
								// Moves the name into plugin.green.
								plugin.green.add(jugador.getName());
								plugin.aqua.remove(jugador.getName());
								plugin.reds.remove(jugador.getName());
								plugin.purple.remove(jugador.getName());
								plugin.yellow.remove(jugador.getName());
								plugin.gold.remove(jugador.getName());
								jugador.closeInventory();
								jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix + "&aChanged chat color to &aGreen&a!"));
							}
						}
					} else {
						jugador.sendMessage(plugin.noperms);
						jugador.closeInventory();
					}
				} else if (e.getSlot() == 14) {
					// Purple branch, guarded by quickchat.purple.
					if(jugador.hasPermission("quickchat.purple")) {
						if(!plugin.disabled.contains(jugador.getName())) {
							if(clicked.getItemMeta().getLore().contains(ChatColor.GREEN + "SELECTED")){
								e.setCancelled(true);
								jugador.closeInventory();
								jugador.sendMessage(plugin.active);
							} else {
								e.setCancelled(true);
								plugin.black.remove(jugador.getName());
								plugin.dblue.remove(jugador.getName());
								plugin.dgreen.remove(jugador.getName());
								plugin.daqua.remove(jugador.getName());
								plugin.dred.remove(jugador.getName());
								plugin.dpurple.remove(jugador.getName());
								plugin.gray.remove(jugador.getName());
								plugin.dgray.remove(jugador.getName());
								plugin.blue.remove(jugador.getName());
								plugin.green.remove(jugador.getName());
								plugin.aqua.remove(jugador.getName());
								plugin.reds.remove(jugador.getName());
								// Moves the name into plugin.purple.
								plugin.purple.add(jugador.getName());
								plugin.yellow.remove(jugador.getName());
								plugin.gold.remove(jugador.getName());
								jugador.closeInventory();
								jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix + "&aChanged chat color to &dPurple&a!"));
							}
						}
					} else {
						jugador.sendMessage(plugin.noperms);
						jugador.closeInventory();
					}
				} else if (e.getSlot() == 15) {
					// Yellow branch, guarded by quickchat.yellow.
					if(jugador.hasPermission("quickchat.yellow")) {
						if(!plugin.disabled.contains(jugador.getName())) {
						    if(clicked.getItemMeta().getLore().contains(ChatColor.GREEN + "SELECTED")){
								e.setCancelled(true);
								jugador.closeInventory();
								jugador.sendMessage(plugin.active);
						    } else {
								e.setCancelled(true);
								plugin.black.remove(jugador.getName());
								plugin.dblue.remove(jugador.getName());
								plugin.dgreen.remove(jugador.getName());
								plugin.daqua.remove(jugador.getName());
								plugin.dred.remove(jugador.getName());
								plugin.dpurple.remove(jugador.getName());
								plugin.gray.remove(jugador.getName());
								plugin.dgray.remove(jugador.getName());
								plugin.blue.remove(jugador.getName());
								plugin.green.remove(jugador.getName());
								plugin.aqua.remove(jugador.getName());
								plugin.reds.remove(jugador.getName());
								plugin.purple.remove(jugador.getName());
								// Moves the name into plugin.yellow.
								plugin.yellow.add(jugador.getName());
								plugin.gold.remove(jugador.getName());
								jugador.closeInventory();
								jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix + "&aChanged chat color to &eYellow&a!"));
						    }
						}
					} else {
						jugador.sendMessage(plugin.noperms);
						jugador.closeInventory();
					}
				} else if (e.getSlot() == 16) {
					// Blue branch, guarded by quickchat.blue.
					if(jugador.hasPermission("quickchat.blue")) {
						if(!plugin.disabled.contains(jugador.getName())) {
						    if(clicked.getItemMeta().getLore().contains(ChatColor.GREEN + "SELECTED")){
								e.setCancelled(true);
								jugador.closeInventory();
								jugador.sendMessage(plugin.active);
						    } else {
								e.setCancelled(true);
								plugin.black.remove(jugador.getName());
								plugin.dblue.remove(jugador.getName());
								plugin.dgreen.remove(jugador.getName());
								plugin.daqua.remove(jugador.getName());
								plugin.dred.remove(jugador.getName());
								plugin.dpurple.remove(jugador.getName());
								plugin.gray.remove(jugador.getName());
								plugin.dgray.remove(jugador.getName());
								// Moves the name into plugin.blue.
								plugin.blue.add(jugador.getName());
								plugin.green.remove(jugador.getName());
								plugin.aqua.remove(jugador.getName());
								plugin.reds.remove(jugador.getName());
								plugin.purple.remove(jugador.getName());
								plugin.yellow.remove(jugador.getName());
								plugin.gold.remove(jugador.getName());
								jugador.closeInventory();
								jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix + "&aChanged chat color to &9Blue&a!"));
						    }
						}
					} else {
						jugador.sendMessage(plugin.noperms);
						jugador.closeInventory();
					}
				} else if (e.getSlot() == 19) {
					// Gold branch, guarded by quickchat.gold, for the first button of the third
					// row.
					if(jugador.hasPermission("quickchat.gold")) {
						if(!plugin.disabled.contains(jugador.getName())) {
						    if(clicked.getItemMeta().getLore().contains(ChatColor.GREEN + "SELECTED")){
								e.setCancelled(true);
								jugador.closeInventory();
								jugador.sendMessage(plugin.active);
						    } else {
								e.setCancelled(true);
								plugin.black.remove(jugador.getName());
								plugin.dblue.remove(jugador.getName());
								plugin.dgreen.remove(jugador.getName());
								plugin.daqua.remove(jugador.getName());
								plugin.dred.remove(jugador.getName());
								plugin.dpurple.remove(jugador.getName());
								plugin.gray.remove(jugador.getName());
								plugin.dgray.remove(jugador.getName());
								plugin.blue.remove(jugador.getName());
								plugin.green.remove(jugador.getName());
								plugin.aqua.remove(jugador.getName());
								plugin.reds.remove(jugador.getName());
								plugin.purple.remove(jugador.getName());
								plugin.yellow.remove(jugador.getName());
								// Moves the name into plugin.gold.
								plugin.gold.add(jugador.getName());
								jugador.closeInventory();
								jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix + "&aChanged chat color to &6Gold&a!"));
						    }
						}
					} else {
						jugador.sendMessage(plugin.noperms);
						jugador.closeInventory();
					}
				} else if (e.getSlot() == 20) {
					// Dark purple branch, guarded by quickchat.dark_purple.
					if(jugador.hasPermission("quickchat.dark_purple")) {
						if(!plugin.disabled.contains(jugador.getName())) {
						    if(clicked.getItemMeta().getLore().contains(ChatColor.GREEN + "SELECTED")){
								e.setCancelled(true);
								jugador.closeInventory();
								jugador.sendMessage(plugin.active);
						    } else {
								e.setCancelled(true);
								plugin.black.remove(jugador.getName());
								plugin.dblue.remove(jugador.getName());
								plugin.dgreen.remove(jugador.getName());
								plugin.daqua.remove(jugador.getName());
								plugin.dred.remove(jugador.getName());
								// Moves the name into plugin.dpurple.
								plugin.dpurple.add(jugador.getName());
								plugin.gray.remove(jugador.getName());
								plugin.dgray.remove(jugador.getName());
								plugin.blue.remove(jugador.getName());
								plugin.green.remove(jugador.getName());
								plugin.aqua.remove(jugador.getName());
								plugin.reds.remove(jugador.getName());
								plugin.purple.remove(jugador.getName());
								plugin.yellow.remove(jugador.getName());
								plugin.gold.remove(jugador.getName());
								jugador.closeInventory();
								jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix + "&aChanged chat color to &5Dark_Purple&a!"));
						    }
						}
					} else {
						jugador.sendMessage(plugin.noperms);
						jugador.closeInventory();
					}
				} else if (e.getSlot() == 21) {
					// Dark red branch, guarded by quickchat.dark_red.
					if(jugador.hasPermission("quickchat.dark_red")) {
						if(!plugin.disabled.contains(jugador.getName())) {
						    if(clicked.getItemMeta().getLore().contains(ChatColor.GREEN + "SELECTED")){
								e.setCancelled(true);
								jugador.closeInventory();
								jugador.sendMessage(plugin.active);
						    } else {
								e.setCancelled(true);
								plugin.black.remove(jugador.getName());
								plugin.dblue.remove(jugador.getName());
								plugin.dgreen.remove(jugador.getName());
								plugin.daqua.remove(jugador.getName());
								// Moves the name into plugin.dred.
								plugin.dred.add(jugador.getName());
								plugin.dpurple.remove(jugador.getName());
								plugin.gray.remove(jugador.getName());
								plugin.dgray.remove(jugador.getName());
								plugin.blue.remove(jugador.getName());
								plugin.green.remove(jugador.getName());
								plugin.aqua.remove(jugador.getName());
								plugin.reds.remove(jugador.getName());
								plugin.purple.remove(jugador.getName());
								plugin.yellow.remove(jugador.getName());
								plugin.gold.remove(jugador.getName());
								jugador.closeInventory();
								jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix + "&aChanged chat color to &4Dark_Red&a!"));
						    }
						}
					} else {
						jugador.sendMessage(plugin.noperms);
						jugador.closeInventory();
					}
				} else if (e.getSlot() == 22) {
					// Dark green branch, guarded by quickchat.dark_green.
					if(jugador.hasPermission("quickchat.dark_green")) {
						if(!plugin.disabled.contains(jugador.getName())) {
						    if(clicked.getItemMeta().getLore().contains(ChatColor.GREEN + "SELECTED")){
								e.setCancelled(true);
								jugador.closeInventory();
								jugador.sendMessage(plugin.active);
						    } else {
								e.setCancelled(true);
								plugin.black.remove(jugador.getName());
								plugin.dblue.remove(jugador.getName());
								// Moves the name into plugin.dgreen.
								plugin.dgreen.add(jugador.getName());
								plugin.daqua.remove(jugador.getName());
								plugin.dred.remove(jugador.getName());
								plugin.dpurple.remove(jugador.getName());
								plugin.gray.remove(jugador.getName());
								plugin.dgray.remove(jugador.getName());
								plugin.blue.remove(jugador.getName());
								plugin.green.remove(jugador.getName());
								plugin.aqua.remove(jugador.getName());
								plugin.reds.remove(jugador.getName());
								plugin.purple.remove(jugador.getName());
								plugin.yellow.remove(jugador.getName());
								plugin.gold.remove(jugador.getName());
								jugador.closeInventory();
								jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix + "&aChanged chat color to &2Dark_Green&a!"));
						    }
						}
					} else {
						jugador.sendMessage(plugin.noperms);
						jugador.closeInventory();
					}
				} else if (e.getSlot() == 23) {
					// Dark blue branch, guarded by quickchat.dark_blue.
					if(jugador.hasPermission("quickchat.dark_blue")) {
						if(!plugin.disabled.contains(jugador.getName())) {
						    if(clicked.getItemMeta().getLore().contains(ChatColor.GREEN + "SELECTED")){
								e.setCancelled(true);
								jugador.closeInventory();
								jugador.sendMessage(plugin.active);
						    } else {
								e.setCancelled(true);
								plugin.black.remove(jugador.getName());
								// Moves the name into plugin.dblue.
								plugin.dblue.add(jugador.getName());
								plugin.dgreen.remove(jugador.getName());
								plugin.daqua.remove(jugador.getName());
								plugin.dred.remove(jugador.getName());
								plugin.dpurple.remove(jugador.getName());
								plugin.gray.remove(jugador.getName());
								plugin.dgray.remove(jugador.getName());
								plugin.blue.remove(jugador.getName());
								plugin.green.remove(jugador.getName());
								plugin.aqua.remove(jugador.getName());
								plugin.reds.remove(jugador.getName());
								plugin.purple.remove(jugador.getName());
								plugin.yellow.remove(jugador.getName());
								plugin.gold.remove(jugador.getName());
								jugador.closeInventory();
								jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix + "&aChanged chat color to &1Dark_Blue&a!"));
						    }
						}
					} else {
						jugador.sendMessage(plugin.noperms);
						jugador.closeInventory();
					}
				} else if (e.getSlot() == 24) {
					// Dark aqua branch, guarded by quickchat.dark_aqua.
					if(jugador.hasPermission("quickchat.dark_aqua")) {
						if(!plugin.disabled.contains(jugador.getName())) {
						    if(clicked.getItemMeta().getLore().contains(ChatColor.GREEN + "SELECTED")){
								e.setCancelled(true);
								jugador.closeInventory();
								jugador.sendMessage(plugin.active);
						    } else {
								e.setCancelled(true);
								plugin.black.remove(jugador.getName());
								plugin.dblue.remove(jugador.getName());
								plugin.dgreen.remove(jugador.getName());
								// Moves the name into plugin.daqua.
								plugin.daqua.add(jugador.getName());
								plugin.dred.remove(jugador.getName());
								plugin.dpurple.remove(jugador.getName());
								plugin.gray.remove(jugador.getName());
								plugin.dgray.remove(jugador.getName());
								plugin.blue.remove(jugador.getName());
								plugin.green.remove(jugador.getName());
								plugin.aqua.remove(jugador.getName());
								plugin.reds.remove(jugador.getName());
								plugin.purple.remove(jugador.getName());
								plugin.yellow.remove(jugador.getName());
								plugin.gold.remove(jugador.getName());
								jugador.closeInventory();
								jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix + "&aChanged chat color to &3Dark_Aqua&a!"));
						    }
						}
					} else {
						jugador.sendMessage(plugin.noperms);
						jugador.closeInventory();
					}
				} else if (e.getSlot() == 25) {
					// Black branch, guarded by quickchat.black, for the last colour button.
					if(jugador.hasPermission("quickchat.black")) {
						if(!plugin.disabled.contains(jugador.getName())){
							if(clicked.getItemMeta().getLore().contains(ChatColor.GREEN + "SELECTED")){
								e.setCancelled(true);
								jugador.closeInventory();
								jugador.sendMessage(plugin.active);
							} else {
								e.setCancelled(true);
								// Here the add comes first in the sequence, but the order does not
								// matter because each call touches a different collection.
								plugin.black.add(jugador.getName());
								plugin.dblue.remove(jugador.getName());
								plugin.dgreen.remove(jugador.getName());
								plugin.daqua.remove(jugador.getName());
								plugin.dred.remove(jugador.getName());
								plugin.dpurple.remove(jugador.getName());
								plugin.gray.remove(jugador.getName());
								plugin.dgray.remove(jugador.getName());
								plugin.blue.remove(jugador.getName());
								plugin.green.remove(jugador.getName());
								plugin.aqua.remove(jugador.getName());
								plugin.reds.remove(jugador.getName());
								plugin.purple.remove(jugador.getName());
								plugin.yellow.remove(jugador.getName());
								plugin.gold.remove(jugador.getName());
								jugador.closeInventory();
								jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.prefix + "&aChanged chat color to &0Black&a!"));
							}
						}
					} else {
						jugador.sendMessage(plugin.noperms);
						jugador.closeInventory();
					}
				} else if (e.getSlot() == 40) {
					// The close button changes no state and is not limited by any permission or by
					// plugin.disabled.
					jugador.closeInventory();
				} else if (e.getSlot() == 39) {
					
				}
			}
		}
	}
	
}
