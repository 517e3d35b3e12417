// Stand-in for the Bukkit API's InventoryType, not the real one.
package org.bukkit.event.inventory;

public class InventoryType {

	/** The kind of slot clicked: the stand-in server clicks container slots only. */
	public enum SlotType {
		CONTAINER
	}
}
