package net.drameto.multi_arrow_effects.forge;

import dev.architectury.platform.forge.EventBuses;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.drameto.multi_arrow_effects.Multi_arrow_effects;

@Mod(Multi_arrow_effects.MOD_ID)
public final class Multi_arrow_effectsForge {
    /**
     * The event bus is registered before init because init registers the deferred recipe
     * serializers, which need it.
     */
    public Multi_arrow_effectsForge() {
        // Submit our event bus to let Architectury API register our content on the right time.
        EventBuses.registerModEventBus(Multi_arrow_effects.MOD_ID, FMLJavaModLoadingContext.get().getModEventBus());

        // Run our common setup.
        Multi_arrow_effects.init();
    }
}
