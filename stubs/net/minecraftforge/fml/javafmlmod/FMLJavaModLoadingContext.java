// Stand-in for Forge's FMLJavaModLoadingContext: hands the loading mod its event bus.
package net.minecraftforge.fml.javafmlmod;

public final class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();
    /** The mod's event bus; nothing here posts events on it. */
    private final Object modEventBus = new Object();

    public static FMLJavaModLoadingContext get() {
        return CONTEXT;
    }

    public Object getModEventBus() {
        return modEventBus;
    }
}
