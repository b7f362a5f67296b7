/*
 * Builds ArrowCombiningRecipe from JSON or from a network buffer using only the id, and both paths
 * give the MISC category. The write method puts nothing into the buffer, which is why the buffer
 * reader takes nothing out of it.
 */
package net.drameto.multi_arrow_effects.recipe;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class ArrowCombiningRecipeSerializer implements RecipeSerializer<ArrowCombiningRecipe> {

    @Override
    public ArrowCombiningRecipe m_6729_(ResourceLocation id, JsonObject json) {
        return new ArrowCombiningRecipe(id, CraftingBookCategory.MISC);
    }

    @Override
    public ArrowCombiningRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
        return new ArrowCombiningRecipe(id, CraftingBookCategory.MISC);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, ArrowCombiningRecipe recipe) {
    }
}
