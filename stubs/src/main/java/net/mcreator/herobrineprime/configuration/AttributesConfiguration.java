// Stand-in of Herobrine Prime's AttributesConfiguration for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.herobrineprime.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class AttributesConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec.ConfigValue<Double> HEALTH = BUILDER.define("health", 1000.0D);
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
