// Stand-in for Minecraft 1.20.1's Registry: maps ids to values and values back to ids.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> values = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    public void register(ResourceLocation id, T value) {
        values.put(id, value);
        keys.put(value, id);
    }

    public T get(ResourceLocation id) {
        return values.get(id);
    }

    /** getKey: the value's id, null when it was never registered. */
    public ResourceLocation m_7981_(T value) {
        return keys.get(value);
    }
}
