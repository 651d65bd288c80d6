// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the type shared by a fluid's source and
// flowing forms (its physical properties and sounds are taken and not kept).
package net.minecraftforge.fluids;

import java.util.function.Consumer;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundAction;

public class FluidType {
    public FluidType(Properties props) {
        // The stand-in host is a client, so the client extensions are taken here as Forge does on a client.
        initializeClient(ext -> {});
    }

    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {}

    public static final class Properties {
        private Properties() {}
        public static Properties create() { return new Properties(); }
        public Properties density(int density) { return this; }
        public Properties viscosity(int viscosity) { return this; }
        public Properties temperature(int temperature) { return this; }
        public Properties lightLevel(int lightLevel) { return this; }
        public Properties sound(SoundAction action, SoundEvent sound) { return this; }
    }
}
