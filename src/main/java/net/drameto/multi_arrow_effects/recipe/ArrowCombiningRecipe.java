/*
 * Custom crafting recipe that merges the effects of several stacks of Items.f_42738_ into one new
 * stack. matches accepts the grid only if every stack it keeps is that item, there are at least
 * two of them, and their distinct effect IDs pass the config's blacklist and pair rules. assemble
 * collects the same effects, keeps one per ID with the last one winning, cuts the list down to the
 * configured maximum and writes it onto a new stack. The overrides with m_-style names cast their
 * Container to a CraftingContainer and hand off to the typed methods.
 */
package net.drameto.multi_arrow_effects.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.drameto.multi_arrow_effects.Multi_arrow_effects;
import net.drameto.multi_arrow_effects.config.MultiArrowConfig;
import net.drameto.nightlib.api.ProfiledSection;

public class ArrowCombiningRecipe extends CustomRecipe {

    public ArrowCombiningRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    public boolean matches(CraftingContainer container, Level level) {
        // The try-with-resources closes the profiler section on every exit. A runtime exception is
        // reported under the same name and then rethrown, so the caller still sees it.
        try (ProfiledSection ignored = Multi_arrow_effects.PROFILER.start("recipe_match")) {
            List<ItemStack> tippedArrows = new ArrayList<>();

            for (int i = 0; i < container.m_6643_(); ++i) {
                ItemStack stack = container.m_8020_(i);
                // A stack whose m_41619_() is true is skipped; any other stack that is not
                // Items.f_42738_ rejects the whole grid.
                if (!stack.m_41619_()) {
                    if (!stack.m_150930_(Items.f_42738_)) {
                        return false;
                    }
                    tippedArrows.add(stack);
                }
            }

            // Counts slots, not items, so one stack with a large count still fails.
            if (tippedArrows.size() < 2) return false;

            MultiArrowConfig config = MultiArrowConfig.getInstance();
            List<String> effectIds = new ArrayList<>();

            for (ItemStack arrow : tippedArrows) {
                for (MobEffectInstance effect : PotionUtils.m_43547_(arrow)) {
                    // A null registry key becomes "", so every unregistered effect shares one
                    // entry in the list.
                    ResourceLocation effectId = BuiltInRegistries.f_256974_.m_7981_(effect.m_19544_());
                    String effectIdString = effectId != null ? effectId.toString() : "";
                    // Dropping duplicates means an effect carried by two arrows is checked once,
                    // not paired with itself.
                    if (!effectIds.contains(effectIdString)) {
                        effectIds.add(effectIdString);
                    }
                }
            }

            // The maximum effect count is not checked here; assemble trims the list instead, so a
            // grid over the limit still matches.
            return config.canCombineEffects(effectIds);
        } catch (RuntimeException e) {
            Multi_arrow_effects.PROFILER.reportError("recipe_match", e);
            throw e;
        }
    }

    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        try (ProfiledSection ignored = Multi_arrow_effects.PROFILER.start("recipe_assemble")) {
            List<ItemStack> tippedArrows = new ArrayList<>();
            for (int i = 0; i < container.m_6643_(); ++i) {
                ItemStack stack = container.m_8020_(i);
                if (!stack.m_41619_() && stack.m_150930_(Items.f_42738_)) {
                    tippedArrows.add(stack);
                }
            }

            // Returns ItemStack.f_41583_ when no stack in the grid is Items.f_42738_.
            if (tippedArrows.isEmpty()) return ItemStack.f_41583_;

            ItemStack result = new ItemStack(Items.f_42738_);
            List<MobEffectInstance> allEffects = new ArrayList<>();

            for (ItemStack arrow : tippedArrows) {
                allEffects.addAll(PotionUtils.m_43547_(arrow));
            }

            int maxEffects = MultiArrowConfig.getInstance().getMaxEffects();

            List<MobEffectInstance> uniqueEffects = new ArrayList<>();
            List<String> seenEffectIds = new ArrayList<>();

            // Walk backwards so the last occurrence of each effect wins, keeping original order
            for (int i = allEffects.size() - 1; i >= 0; i--) {
                MobEffectInstance effect = allEffects.get(i);
                ResourceLocation effectId = BuiltInRegistries.f_256974_.m_7981_(effect.m_19544_());
                String effectIdString = effectId != null ? effectId.toString() : "";
                if (!seenEffectIds.contains(effectIdString)) {
                    uniqueEffects.add(0, effect);
                    seenEffectIds.add(effectIdString);
                }
            }

            List<MobEffectInstance> finalEffects;
            // Keeps the last maxEffects entries. With four unique effects and a maximum of 3, the
            // first is dropped. A maximum of 0 gives an empty list.
            if (uniqueEffects.size() > maxEffects) {
                finalEffects = uniqueEffects.subList(uniqueEffects.size() - maxEffects, uniqueEffects.size());
            } else {
                finalEffects = uniqueEffects;
            }

            PotionUtils.m_43552_(result, finalEffects);
            result.m_41714_(Component.m_237115_("item.multi_arrow_effects.mixed_arrow"));

            return result;
        } catch (RuntimeException e) {
            Multi_arrow_effects.PROFILER.reportError("recipe_assemble", e);
            throw e;
        }
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Returns true for any grid of two or more cells: 1x2 passes, 1x1 fails, in line with
        // matches needing two stacks.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // get() resolves only after ModRecipes.register has run.
        return ModRecipes.ARROW_COMBINING_SERIALIZER.get();
    }

    public NonNullList<ItemStack> getRemainingItems(CraftingContainer container) {
        // One ItemStack.f_41583_ for each of the m_6643_() slots, the same value assemble returns
        // when nothing matches.
        return NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
    }

    /**
     * These casts throw ClassCastException if handed a Container that is not a CraftingContainer.
     */
    public NonNullList<ItemStack> m_7457_(Container container) {
        return getRemainingItems((CraftingContainer) container);
    }

    public ItemStack m_5874_(Container container, RegistryAccess access) {
        return assemble((CraftingContainer) container, access);
    }

    public boolean m_5818_(Container container, Level level) {
        return matches((CraftingContainer) container, level);
    }
}
