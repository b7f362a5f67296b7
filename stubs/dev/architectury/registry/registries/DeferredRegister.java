// Stand-in for Architectury API's DeferredRegister: registers its entries as modId:id once register() runs.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import dev.architectury.platform.forge.EventBuses;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class DeferredRegister<T> {
    private final String modId;
    private final Registry<T> registry;
    private final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(String modId, Registry<T> registry) {
        this.modId = modId;
        this.registry = registry;
    }

    public static <T> DeferredRegister<T> create(String modId, Registry<T> registry) {
        return new DeferredRegister<>(modId, registry);
    }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        RegistrySupplier<R> entry = new RegistrySupplier<>();
        entries.add(() -> {
            entry.value = supplier.get();
            registry.register(new ResourceLocation(modId + ":" + id), entry.value);
        });
        return entry;
    }

    /** As on Forge, the mod's event bus must be registered first. */
    public void register() {
        if (EventBuses.getModEventBus(modId) == null) {
            throw new IllegalStateException("No event bus registered for mod " + modId);
        }
        // Entries register at once here, in insertion order; Architectury on Forge registers them
        // later, when Forge fires its registry event.
        entries.forEach(Runnable::run);
    }
}
