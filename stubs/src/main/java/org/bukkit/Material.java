// Stand-in for the Bukkit API's Material, not the real one: the materials the plugin uses.
package org.bukkit;

public enum Material {
	AIR, BARRIER, COAL_BLOCK, ENDER_PEARL, HUGE_MUSHROOM_2, INK_SACK, JACK_O_LANTERN, LAPIS_BLOCK,
	MELON_BLOCK, POTION, RECORD_4, RECORD_6, STAINED_GLASS, WOOL, YELLOW_FLOWER
}
