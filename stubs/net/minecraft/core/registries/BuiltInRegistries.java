// Stand-in for Minecraft 1.20.1's BuiltInRegistries: the MobEffect registry.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;

public final class BuiltInRegistries {
    public static final Registry<MobEffect> f_256974_ = new Registry<>();
}
