/*
 * Loads the mod once as the host would, after deleting its config so the load writes the defaults.
 * It then checks the registered serializer, the written config, and how the loaded recipe matches,
 * assembles, reports leftovers and is profiled. Every test reads the static recipe that loadMod
 * fills. ConfigFileTest imports matches and CONFIG and replaces that recipe with its own.
 */
package net.drameto.multi_arrow_effects;

import static example.HostExample.slot;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import architectury_inject_multi_arrow_effects_common_3d0efe35a4e746be8a5c6a37981ed142_f644cc51f91a4df703b3f8c572d7f55f443927c7c6be28349d1cb000486edcb2multi_arrow_effectscommon200devjar.PlatformMethods;
import dev.architectury.platform.Platform;
import example.HostExample;
import net.drameto.multi_arrow_effects.recipe.ArrowCombiningRecipeSerializer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;

/** The mod loaded as the host loads it, on a first run with the default config. */
class ArrowCombiningTest {
    static final Path CONFIG = Platform.getConfigFolder().resolve("multi-arrow-effects-common.toml");
    static final ResourceLocation ID = new ResourceLocation("multi_arrow_effects:arrow_combining");
    static CustomRecipe recipe;

    @BeforeAll
    static void loadMod() throws Exception {
        // Deleting first makes this a first run, which the default-config test depends on; a file
        // left behind would be read instead of rewritten.
        Files.deleteIfExists(CONFIG);
        HostExample.loadMod();
        recipe = HostExample.loadRecipe();
    }

    /** The slots as the example fills them, then an empty one. */
    static CraftingContainer grid(String... slots) {
        // Example: grid("minecraft:poison", "minecraft:speed") gives three slots: arrow, arrow,
        // empty. So every match also checks that an empty slot is skipped.
        return new CraftingContainer(Stream.concat(Stream.of(slots).map(HostExample::slot), Stream.of(ItemStack.f_41583_))
                .toArray(ItemStack[]::new));
    }

    static boolean matches(String... slots) {
        // Passes a null level, so matching must not need one.
        return recipe.m_5818_(grid(slots), null);
    }

    @Test
    void modLoadRegistersTheSerializerAndWritesTheConfig() {
        assertInstanceOf(ArrowCombiningRecipeSerializer.class, Registries.f_256764_.get(ID));
        assertTrue(Files.exists(CONFIG));
    }

    @Test
    void platformTargetIsForge() {
        assertEquals("forge", PlatformMethods.getCurrentTarget());
    }

    @Test
    void firstRunWritesEachKeyWithItsCommentAndDefault() throws Exception {
        String text = Files.readString(CONFIG);
        for (String line : List.of("# Maximum number of unique effects", "max_effects = 3", "# List of effects that cannot",
                "effects_blacklist = []", "# List of effect pairs", "blacklist_grouping = []")) {
            assertTrue(text.contains(line), line);
        }
    }

    @Test
    void recipeDataAndNetworkBuildTheMiscRecipeUnderItsId() {
        ArrowCombiningRecipeSerializer serializer = (ArrowCombiningRecipeSerializer) Registries.f_256764_.get(ID);
        assertSame(serializer, recipe.m_7707_());
        // The network path gets a null buffer, so it must build id and category without reading
        // from it.
        for (CustomRecipe built : List.of(recipe, serializer.m_8005_(ID, null))) {
            assertEquals(ID, built.id);
            assertEquals(CraftingBookCategory.MISC, built.category);
        }
    }

    @Test
    void matchNeedsTwoTippedArrowsAndNothingElse() {
        assertTrue(matches("minecraft:poison", "minecraft:speed"));
        assertFalse(matches("minecraft:poison"));
        assertFalse(matches("minecraft:poison", "stick", "minecraft:speed"));
        // Four distinct effects still match under the default max_effects of 3, so matching does
        // not reject on count.
        assertTrue(matches("minecraft:poison,minecraft:speed", "minecraft:slowness,minecraft:weakness"));
    }

    @Test
    void assembleKeepsTheLastOfEachEffectAndNamesTheArrow() throws Exception {
        ItemStack first = slot("minecraft:poison,minecraft:speed");
        ItemStack second = slot("minecraft:poison,minecraft:slowness");
        ItemStack result = recipe.m_5874_(new CraftingContainer(first, ItemStack.f_41583_, second), null);
        // Trace: the slots hold poison and speed, then poison and slowness. The later poison
        // replaces the earlier one, giving speed, poison, slowness, exactly the default maximum of
        // three. MobEffectInstance has no equals here, so the result must hold the input instances
        // themselves.
        assertEquals(List.of(first.effects.get(1), second.effects.get(0), second.effects.get(1)), PotionUtils.m_43547_(result));
        assertEquals("item.multi_arrow_effects.mixed_arrow", result.hoverName.key());
        assertTrue(HostExample.readJson("/assets/multi_arrow_effects/lang/en_us.json").has(result.hoverName.key()));
    }

    @Test
    void fitsTwoSlotsAndLeavesNoItems() {
        assertTrue(recipe.m_8004_(1, 2));
        assertFalse(recipe.m_8004_(1, 1));
        // One empty stack per slot of the three-slot grid, so nothing is handed back.
        assertEquals(List.of(ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_),
                recipe.m_7457_(grid("minecraft:poison", "minecraft:speed")));
    }

    @Test
    void matchAndAssembleAreTimedAndAnErrorInMatchIsReportedAndRethrown() {
        // Runs first so a recipe_assemble timing exists whatever order the tests take.
        recipe.m_5874_(grid("minecraft:poison", "minecraft:speed"), null);
        CraftingContainer broken = new CraftingContainer(slot("minecraft:poison"), null);
        RuntimeException error = assertThrows(NullPointerException.class, () -> recipe.m_5818_(broken, null));
        // The rethrown exception must be the only one under recipe_match, so no other test here
        // may make matching throw.
        assertEquals(List.of(error), Multi_arrow_effects.PROFILER.getErrors().get("recipe_match"));
        assertTrue(Multi_arrow_effects.PROFILER.getTimings().keySet()
                .containsAll(List.of("config_load", "recipe_match", "recipe_assemble")));
    }
}
