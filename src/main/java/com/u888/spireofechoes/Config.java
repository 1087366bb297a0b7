/*
 * Holds the mod's config spec, built with no entries.
 */
package com.u888.spireofechoes;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    public static final ForgeConfigSpec SPEC = new ForgeConfigSpec.Builder().build();
}
