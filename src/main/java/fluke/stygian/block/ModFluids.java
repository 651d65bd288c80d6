/*
 * Registers one fluid type and a matching pair of source and flowing fluids under the stygianend
 * namespace through deferred registers. The type carries density, light and bucket sounds, and
 * hands the client its still, flowing and overlay textures. Both fluids are built from
 * properties(), which ties the type, the two fluids, the acid block and the bucket item together.
 * Every cross reference is a registry object, so each entry is only resolved after the registers
 * have run.
 */
package fluke.stygian.block;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFluids {

    // ── End Acid ─────────────────────────────────────────────────────────────
    // Still/flow textures live at block/endacid_still and block/endacid_flow;
    // the underwater view overlay is misc/acid_underwater.
    private static final ResourceLocation ACID_STILL    = new ResourceLocation("stygianend", "block/endacid_still");
    private static final ResourceLocation ACID_FLOW     = new ResourceLocation("stygianend", "block/endacid_flow");
    private static final ResourceLocation ACID_OVERLAY  = new ResourceLocation("stygianend", "misc/acid_underwater");

    public static final DeferredRegister<FluidType> FLUID_TYPES =
        DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "stygianend");
    public static final DeferredRegister<Fluid> FLUIDS =
        DeferredRegister.create(ForgeRegistries.FLUIDS, "stygianend");

    // density(1100) → slightly denser than water; viscosity(900) → slightly less viscous than water.
    public static final RegistryObject<FluidType> END_ACID_TYPE = FLUID_TYPES.register("endacid",
        () -> new FluidType(FluidType.Properties.create()
            .density(1100)
            .viscosity(900)
            .temperature(300)
            .lightLevel(5)
            .sound(SoundActions.BUCKET_FILL, SoundEvents.f_11781_)
            .sound(SoundActions.BUCKET_EMPTY, SoundEvents.f_11778_)) {
            // Client extensions are handed over through the consumer, and each getter returns a
            // shared constant, so every render uses the same texture locations.
            @Override
            public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
                consumer.accept(new IClientFluidTypeExtensions() {
                    @Override
                    public ResourceLocation getStillTexture() { return ACID_STILL; }

                    @Override
                    public ResourceLocation getFlowingTexture() { return ACID_FLOW; }

                    @Override
                    public ResourceLocation getRenderOverlayTexture(
                            Minecraft mc) {
                        return ACID_OVERLAY;
                    }

                    // 0xFFFFFFFF is opaque white, which multiplies the textures by one and leaves
                    // their colours as drawn.
                    @Override
                    public int getTintColor() { return 0xFFFFFFFF; }
                });
            }
        });

    /**
     * Reusing the name endacid does not clash with the fluid type, since the two entries live in
     * separate registries.
     */
    public static final RegistryObject<FlowingFluid> END_ACID =
        FLUIDS.register("endacid", () -> new ForgeFlowingFluid.Source(properties()));

    public static final RegistryObject<FlowingFluid> FLOWING_END_ACID =
        FLUIDS.register("flowing_endacid", () -> new ForgeFlowingFluid.Flowing(properties()));

    /**
     * A fresh Properties object is built on each call, one for the source and one for the flowing
     * fluid. The call runs inside the register suppliers, after static initialisation, so END_ACID
     * and FLOWING_END_ACID are already assigned even though each fluid's properties refer to both.
     */
    private static ForgeFlowingFluid.Properties properties() {
        return new ForgeFlowingFluid.Properties(END_ACID_TYPE, END_ACID, FLOWING_END_ACID)
            .block(ModBlocks.END_ACID)
            .bucket(ModItems.END_ACID_BUCKET)
            // slopeFindDistance(4): max horizontal search for a downward slope.
            .slopeFindDistance(4)
            // levelDecreasePerBlock(1): fluid level drops by one per block of spread.
            .levelDecreasePerBlock(1)
            .tickRate(5)
            .explosionResistance(100f);
    }

    /** True if the fluid state is our specific End Acid fluid (source or flowing). */
    public static boolean isEndAcid(FluidState state) {
        return state.m_192917_(END_ACID.get()) || state.m_192917_(FLOWING_END_ACID.get());
    }
}
