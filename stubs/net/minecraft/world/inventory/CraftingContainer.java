// Stand-in for Minecraft 1.20.1's CraftingContainer: a crafting grid holding its stacks.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class CraftingContainer implements Container {
    private final ItemStack[] items;

    public CraftingContainer(ItemStack... items) {
        this.items = items;
    }

    @Override
    public int m_6643_() {
        return items.length;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items[slot];
    }
}
