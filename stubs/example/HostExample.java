// The example: plays the host that does not run here (Forge, the recipe loader, the crafting table)
// through the mod's own classes. Its arguments fill a 3x3 grid, one a slot.
package example;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.drameto.nightlib.api.ModProfiler;
import net.drameto.nightlib.api.NightlibAPI;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraftforge.fml.common.Mod;

public final class HostExample {
    private static final String RECIPE = "multi_arrow_effects:arrow_combining";

    public static void main(String[] args) throws Exception {
        String modId = loadMod();
        CustomRecipe recipe = loadRecipe();
        ItemStack[] slots = new ItemStack[9];
        Arrays.fill(slots, ItemStack.f_41583_);
        for (int i = 0; i < Math.min(args.length, slots.length); i++) {
            slots[i] = slot(args[i]);
        }
        CraftingContainer grid = new CraftingContainer(slots);

        if (!recipe.m_8004_(3, 3) || !recipe.m_5818_(grid, null)) {
            System.out.println("No recipe matches.");
        } else {
            ItemStack result = recipe.m_5874_(grid, null);
            JsonObject lang = readJson("/assets/" + modId + "/lang/en_us.json");
            System.out.println("Result: " + lang.get(result.hoverName.key()).getAsString() + " with "
                    + PotionUtils.m_43547_(result).stream().map(e -> BuiltInRegistries.f_256974_.m_7981_(e.m_19544_())).toList());
            System.out.println("Remaining items: " + recipe.m_7457_(grid).stream().filter(stack -> !stack.m_41619_()).count());
        }
        ModProfiler profiler = NightlibAPI.getProfiler(modId);
        profiler.getTimings().forEach((section, timing) -> System.out.printf("Profiled %s: %d runs, %.3f ms%n",
                section, timing.runs(), timing.nanos() / 1e6));
        profiler.getErrors().forEach((section, errors) -> System.out.println("Errors in " + section + ": " + errors));
    }

    /** As Forge: constructs the class whose @Mod value is the mod id of META-INF/mods.toml. */
    public static String loadMod() throws Exception {
        URL modsToml = HostExample.class.getResource("/META-INF/mods.toml");
        List<Config> mods = TomlFormat.instance().createParser().parse(modsToml).get("mods");
        String modId = mods.get(0).get("modId");
        Path root = Path.of(modsToml.toURI()).resolve("../..").normalize();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace('/', '.').replace(".class", "");
                // Forge reads @Mod from scanned annotation data without loading classes; this
                // walks the folder holding META-INF and loads each class, uninitialized, to read
                // the annotation.
                Mod mod = Class.forName(name, false, HostExample.class.getClassLoader()).getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    Class.forName(name).getConstructor().newInstance();
                }
            }
        }
        return modId;
    }

    /** As the recipe loader: builds the shipped recipe through the serializer its file names. */
    public static CustomRecipe loadRecipe() throws Exception {
        // Only this one recipe file is read; Minecraft's recipe manager loads every recipe file in
        // all data packs.
        JsonObject json = readJson("/data/" + RECIPE.replace(":", "/recipes/") + ".json");
        return Registries.f_256764_.get(new ResourceLocation(json.get("type").getAsString()))
                .m_6729_(new ResourceLocation(RECIPE), json);
    }

    /** Effect ids joined by commas make a tipped arrow, each id registered when first seen; a word without a colon is another item. */
    public static ItemStack slot(String arg) {
        if (!arg.contains(":")) {
            return new ItemStack(new Item());
        }
        ItemStack arrow = new ItemStack(Items.f_42738_);
        Registry<MobEffect> registry = BuiltInRegistries.f_256974_;
        for (String id : arg.split(",")) {
            ResourceLocation key = new ResourceLocation(id);
            if (registry.get(key) == null) {
                // Minecraft freezes its built-in registries once the game starts, so adding an
                // effect now works only against this stub registry.
                registry.register(key, new MobEffect());
            }
            PotionUtils.m_43552_(arrow, List.of(new MobEffectInstance(registry.get(key))));
        }
        return arrow;
    }

    public static JsonObject readJson(String resource) throws Exception {
        try (Reader in = new InputStreamReader(HostExample.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
