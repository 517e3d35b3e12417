// Stand-in for the Bukkit API's HumanEntity, not the real one.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity {

	String getName();

	void openInventory(Inventory inventory);

	void closeInventory();
}
