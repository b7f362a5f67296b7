/*
 * Lazy singleton that reads the arrow-combining settings from a TOML file in the platform config
 * folder. The first getInstance call builds the object, whose constructor runs load: it writes
 * each missing key with a default and a comment, saves, then copies the values into fields. The
 * query methods read only those fields, so edits to the file after that first call are not seen.
 * The recipe asks canCombineEffects when checking a grid and getMaxEffects when building the
 * result.
 */
package net.drameto.multi_arrow_effects.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import dev.architectury.platform.Platform;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class MultiArrowConfig {
    private static final String CONFIG_FILE = "multi-arrow-effects-common.toml";
    /**
     * Set by the first getInstance call; init makes that call while the mod starts.
     */
    private static MultiArrowConfig INSTANCE;

    /**
     * Replaced in load; the starting 3 is the same default that load writes to the file.
     */
    private int maxEffects = 3;
    private final List<String> effectsBlacklist = new ArrayList<>();
    /**
     * Each entry holds one pair as "a,b" and is split again on every canCombineEffects call, not
     * at load.
     */
    private final List<String> blacklistGrouping = new ArrayList<>();

    private MultiArrowConfig() {
        load();
    }

    public static MultiArrowConfig getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MultiArrowConfig();
        }
        return INSTANCE;
    }

    private void load() {
        Path configPath = Platform.getConfigFolder().resolve(CONFIG_FILE);

        // Create CommentedFileConfig
        CommentedFileConfig config = CommentedFileConfig.builder(configPath)
                .sync()
                .autosave()
                .writingMode(WritingMode.REPLACE)
                .build();

        // Reads the existing values so that the contains checks below only fill in keys the file
        // lacks.
        config.load();

        // Use config.contains() to check if values exist, then set defaults
        if (!config.contains("arrow_combining.max_effects")) {
            config.set("arrow_combining.max_effects", 3);
            config.setComment("arrow_combining.max_effects", " Maximum number of unique effects allowed per combined arrow\n Default: 3");
        }

        if (!config.contains("arrow_combining.effects_blacklist")) {
            config.set("arrow_combining.effects_blacklist", new ArrayList<>());
            config.setComment("arrow_combining.effects_blacklist", " List of effects that cannot be combined at all\n Example: [\"minecraft:poison\", \"minecraft:instant_damage\"]");
        }

        if (!config.contains("arrow_combining.blacklist_grouping")) {
            config.set("arrow_combining.blacklist_grouping", new ArrayList<>());
            config.setComment("arrow_combining.blacklist_grouping", " List of effect pairs that cannot be combined together\n Format: \"effect1,effect2\" for each pair\n Example: [\"minecraft:slowness,minecraft:speed\", \"minecraft:weakness,minecraft:strength\"]");
        }

        // Save the config with defaults (will preserve existing values)
        config.save();

        // Read values
        maxEffects = config.getIntOrElse("arrow_combining.max_effects", 3);

        // Clearing first keeps the lists equal to the file alone, with no leftovers from the field
        // initialisers.
        effectsBlacklist.clear();
        List<String> blacklistConfig = config.get("arrow_combining.effects_blacklist");
        if (blacklistConfig != null) {
            effectsBlacklist.addAll(blacklistConfig);
        }

        blacklistGrouping.clear();
        List<String> groupingConfig = config.get("arrow_combining.blacklist_grouping");
        if (groupingConfig != null) {
            blacklistGrouping.addAll(groupingConfig);
        }

        System.out.println("[MultiArrowEffects] Config loaded: maxEffects=" + maxEffects +
                ", blacklisted=" + effectsBlacklist.size() +
                ", groupings=" + blacklistGrouping.size());
    }

    public int getMaxEffects() {
        return maxEffects;
    }

    /**
     * Exact string match, so the ID has to be written in full, such as "minecraft:poison".
     */
    public boolean isEffectBlacklisted(String effectId) {
        return effectsBlacklist.contains(effectId);
    }

    /**
     * Returns false if any grouping names this pair in either order. For the entry
     * "minecraft:slowness, minecraft:speed", the split gives " minecraft:speed" with a leading
     * space, and trim removes it. Entries with fewer than two parts are skipped, parts after the
     * second are ignored, and an empty grouping list allows every pair.
     */
    public boolean canCombineEffects(String effect1, String effect2) {
        for (String grouping : blacklistGrouping) {
            String[] effects = grouping.split(",");
            if (effects.length >= 2) {
                String e1 = effects[0].trim();
                String e2 = effects[1].trim();
                if ((effect1.equals(e1) && effect2.equals(e2)) ||
                        (effect1.equals(e2) && effect2.equals(e1))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks the whole-list blacklist first, then each unordered pair once through the
     * two-argument overload. Three IDs give three pair checks: (0,1), (0,2) and (1,2). An empty
     * list returns true.
     */
    public boolean canCombineEffects(List<String> effectIds) {
        for (String effectId : effectIds) {
            if (isEffectBlacklisted(effectId)) {
                return false;
            }
        }

        for (int i = 0; i < effectIds.size(); i++) {
            for (int j = i + 1; j < effectIds.size(); j++) {
                if (!canCombineEffects(effectIds.get(i), effectIds.get(j))) {
                    return false;
                }
            }
        }

        return true;
    }
}
