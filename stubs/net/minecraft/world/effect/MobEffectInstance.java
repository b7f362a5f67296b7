// Stand-in for Minecraft 1.20.1's MobEffectInstance.
package net.minecraft.world.effect;

/**
 * Keeps only the effect and lacks Minecraft's equals, so instances compare by identity.
 */
public class MobEffectInstance {
    private final MobEffect effect;

    public MobEffectInstance(MobEffect effect) {
        this.effect = effect;
    }

    public MobEffect m_19544_() {
        return effect;
    }
}
