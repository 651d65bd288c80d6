// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the physical properties and sounds shared by a fluid's source and flowing forms.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundAction;

public class FluidType {
    private final Properties props;

    public FluidType(Properties props) {
        this.props = props;
        // The stand-in host is a client, so the client extensions are taken here as Forge does on a client.
        initializeClient(ext -> {});
    }

    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {}
    public int getDensity() { return props.density; }
    public int getViscosity() { return props.viscosity; }
    public int getLightLevel() { return props.lightLevel; }
    public SoundEvent getSound(SoundAction action) { return props.sounds.get(action); }

    public static final class Properties {
        private int density = 1000, viscosity = 1000, lightLevel;
        private final Map<SoundAction, SoundEvent> sounds = new HashMap<>();
        private Properties() {}
        public static Properties create() { return new Properties(); }
        public Properties density(int density) { this.density = density; return this; }
        public Properties viscosity(int viscosity) { this.viscosity = viscosity; return this; }
        public Properties temperature(int temperature) { return this; }
        public Properties lightLevel(int lightLevel) { this.lightLevel = lightLevel; return this; }
        public Properties sound(SoundAction action, SoundEvent sound) { sounds.put(action, sound); return this; }
    }
}
