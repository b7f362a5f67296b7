/*
 * Common startup path: it registers the mod with the library, keeps the profiler that the recipe
 * code times itself with, loads the config inside a timed section, and then registers the recipe
 * serializer.
 */
package net.drameto.multi_arrow_effects;

import net.drameto.multi_arrow_effects.config.MultiArrowConfig;
import net.drameto.multi_arrow_effects.recipe.ModRecipes;
import net.drameto.nightlib.api.ModProfiler;
import net.drameto.nightlib.api.NightlibAPI;

public final class Multi_arrow_effects {
    public static final String MOD_ID = "multi_arrow_effects";
    /**
     * Null until init runs; both recipe methods call it, so init has to run before any crafting
     * check.
     */
    public static ModProfiler PROFILER;

    public static void init() {
        NightlibAPI.register(MOD_ID, "https://community.example/invite");
        PROFILER = NightlibAPI.getProfiler(MOD_ID);

        PROFILER.time("config_load", MultiArrowConfig::getInstance);

        ModRecipes.register();
    }
}
