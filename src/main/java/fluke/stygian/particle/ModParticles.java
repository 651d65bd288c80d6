/*
 * Declares a deferred register of particle types under Reference.MOD_ID and three entries on it,
 * each a SimpleParticleType built with false and exposed as a RegistryObject. The register must
 * itself be registered with an event bus before these suppliers run.
 */
package fluke.stygian.particle;

import fluke.stygian.util.Reference;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, Reference.MOD_ID);

    /**
     * Each name here is the key its entry is stored under in the mod's namespace, so each must be
     * unique within this register.
     */
    public static final RegistryObject<SimpleParticleType> ACID_BUBBLE_POP =
            PARTICLE_TYPES.register("acid_bubble_pop", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> ACID_BUBBLE_FLUID =
            PARTICLE_TYPES.register("acid_bubble_fluid", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> ACID_BUBBLE_FLUID_POP =
            PARTICLE_TYPES.register("acid_bubble_fluid_pop", () -> new SimpleParticleType(false));
}
