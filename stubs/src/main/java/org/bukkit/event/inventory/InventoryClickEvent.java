// Stand-in for the Bukkit API's InventoryClickEvent, not the real one: a click on a slot of an open
// inventory or of the clicker's own inventory below it.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final Inventory inventory;
	private final Inventory clicked;
	private final int slot;
	private final int rawSlot;
	private final HumanEntity whoClicked;
	private boolean cancelled;

	/** slot is the index in the clicked inventory; rawSlot counts the open inventory's slots first. */
	public InventoryClickEvent(Inventory inventory, Inventory clicked, int slot, int rawSlot, HumanEntity whoClicked) {
		this.inventory = inventory;
		this.clicked = clicked;
		this.slot = slot;
		this.rawSlot = rawSlot;
		this.whoClicked = whoClicked;
	}

	/** The open inventory, also when the click is in the clicker's own one. */
	public Inventory getInventory() {
		return inventory;
	}

	/** The item in the clicked slot, null when it is empty. */
	public ItemStack getCurrentItem() {
		return clicked.getItem(slot);
	}

	public InventoryType.SlotType getSlotType() {
		return InventoryType.SlotType.CONTAINER;
	}

	public int getSlot() {
		return slot;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
