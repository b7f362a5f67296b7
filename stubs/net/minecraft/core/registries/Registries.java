// Stand-in for Minecraft 1.20.1's Registries: the recipe serializer registry's key, here the registry itself.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.crafting.RecipeSerializer;

public final class Registries {
    public static final Registry<RecipeSerializer<?>> f_256764_ = new Registry<>();
}
