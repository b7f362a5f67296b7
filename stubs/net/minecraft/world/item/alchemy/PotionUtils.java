// Stand-in for Minecraft 1.20.1's PotionUtils: reads and adds a stack's effects.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public final class PotionUtils {
    public static List<MobEffectInstance> m_43547_(ItemStack stack) {
        return new ArrayList<>(stack.effects);
    }

    public static void m_43552_(ItemStack stack, Collection<MobEffectInstance> effects) {
        stack.effects.addAll(effects);
    }
}
