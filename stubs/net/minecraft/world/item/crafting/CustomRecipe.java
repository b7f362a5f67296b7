// Stand-in for Minecraft 1.20.1's CustomRecipe: keeps its id and category and declares what the host calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class CustomRecipe {
    /**
     * Public here; Minecraft keeps id and category private behind getters.
     */
    public final ResourceLocation id;
    public final CraftingBookCategory category;

    public CustomRecipe(ResourceLocation id, CraftingBookCategory category) {
        this.id = id;
        this.category = category;
    }

    public abstract boolean m_5818_(Container container, Level level);

    public abstract ItemStack m_5874_(Container container, RegistryAccess access);

    public abstract NonNullList<ItemStack> m_7457_(Container container);

    public abstract boolean m_8004_(int width, int height);

    public abstract RecipeSerializer<?> m_7707_();
}
