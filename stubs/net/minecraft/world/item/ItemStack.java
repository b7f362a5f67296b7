// Stand-in for Minecraft 1.20.1's ItemStack: its item, its effects and its hover name.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);

    private final Item item;
    /**
     * Effects are a plain list here, not NBT on the stack as in Minecraft.
     */
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public Component hoverName;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_41619_() {
        return item == null;
    }

    public boolean m_150930_(Item other) {
        return item == other;
    }

    public void m_41714_(Component name) {
        hoverName = name;
    }
}
