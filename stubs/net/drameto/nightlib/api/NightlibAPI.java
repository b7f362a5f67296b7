// Working replacement for Nightlib's NightlibAPI: keeps each mod's link and profiler.
package net.drameto.nightlib.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NightlibAPI {
    private static final Map<String, String> LINKS = new ConcurrentHashMap<>();
    private static final Map<String, ModProfiler> PROFILERS = new ConcurrentHashMap<>();

    public static void register(String modId, String link) {
        LINKS.put(modId, link);
    }

    public static ModProfiler getProfiler(String modId) {
        return PROFILERS.computeIfAbsent(modId, key -> new ModProfiler());
    }
}
