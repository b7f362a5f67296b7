/*
 * Holds the mod's deferred register of recipe serializers, which has one entry, "arrow_combining".
 * init calls register, and ARROW_COMBINING_SERIALIZER.get() resolves only after that call.
 */
package net.drameto.multi_arrow_effects.recipe;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.drameto.multi_arrow_effects.Multi_arrow_effects;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Multi_arrow_effects.MOD_ID, Registries.f_256764_);

    /**
     * Registered under the mod ID, so the full name is multi_arrow_effects:arrow_combining, and
     * each lookup builds the serializer through its constructor reference.
     */
    public static final RegistrySupplier<RecipeSerializer<ArrowCombiningRecipe>> ARROW_COMBINING_SERIALIZER =
            RECIPE_SERIALIZERS.register("arrow_combining", ArrowCombiningRecipeSerializer::new);

    public static void register() {
        RECIPE_SERIALIZERS.register();
    }
}
