/*
 * Loads the mod over a user-written config, then checks that the file keeps its values and that
 * both the config object and the recipe obey them. matches comes from ArrowCombiningTest, so the
 * static recipe there is replaced with the one built over this file.
 */
package net.drameto.multi_arrow_effects;

import static example.HostExample.slot;
import static net.drameto.multi_arrow_effects.ArrowCombiningTest.CONFIG;
import static net.drameto.multi_arrow_effects.ArrowCombiningTest.matches;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.HostExample;
import net.drameto.multi_arrow_effects.config.MultiArrowConfig;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;

/** The mod loaded, in its own JVM, over a config file that a user wrote. */
class ConfigFileTest {
    @BeforeAll
    static void loadModOverTheFile() throws Exception {
        // Written before loading, since the mod reads its config during loadMod.
        Files.writeString(CONFIG, """
                [arrow_combining]
                max_effects = 2
                effects_blacklist = ["minecraft:wither"]
                blacklist_grouping = ["minecraft:slowness , minecraft:speed", "minecraft:weakness"]
                """);
        HostExample.loadMod();
        ArrowCombiningTest.recipe = HostExample.loadRecipe();
    }

    @Test
    void valuesInTheFileStayAndAreRead() throws Exception {
        assertTrue(Files.readString(CONFIG).contains("effects_blacklist = [\"minecraft:wither\"]"));
        MultiArrowConfig config = MultiArrowConfig.getInstance();
        assertEquals(2, config.getMaxEffects());
        // The pair was written in the other order with spaces round the comma, and it still
        // blocks.
        assertFalse(config.canCombineEffects("minecraft:speed", "minecraft:slowness"));
        // A group of one blocks nothing.
        assertTrue(config.canCombineEffects(List.of("minecraft:weakness", "minecraft:strength")));
        assertFalse(matches("minecraft:wither", "minecraft:speed"));
        assertFalse(matches("minecraft:slowness", "minecraft:poison,minecraft:speed"));
        assertTrue(matches("minecraft:speed", "minecraft:weakness"));
    }

    @Test
    void assembleKeepsTheLastMaxEffects() {
        ItemStack first = slot("minecraft:poison,minecraft:speed");
        ItemStack second = slot("minecraft:poison,minecraft:slowness");
        // With max_effects 2, the merged list speed, poison, slowness keeps its last two, exactly
        // second's effects. No match runs first, so the blocked speed and slowness pair plays no
        // part.
        assertEquals(second.effects, PotionUtils.m_43547_(ArrowCombiningTest.recipe.m_5874_(new CraftingContainer(first, second), null)));
    }
}
