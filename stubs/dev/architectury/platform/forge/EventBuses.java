// Stand-in for Architectury API's EventBuses: keeps each mod's event bus.
package dev.architectury.platform.forge;

import java.util.HashMap;
import java.util.Map;

public final class EventBuses {
    private static final Map<String, Object> BUSES = new HashMap<>();

    public static void registerModEventBus(String modId, Object bus) {
        BUSES.put(modId, bus);
    }

    public static Object getModEventBus(String modId) {
        return BUSES.get(modId);
    }
}
