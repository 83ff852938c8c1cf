// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	BARRIER, SIGN, CLAY_BALL, IRON_BOOTS
}
