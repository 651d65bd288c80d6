// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a flowing fluid built from properties: its type, source and flowing forms and bucket.
package net.minecraftforge.fluids;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Properties props;

    protected ForgeFlowingFluid(Properties props) { this.props = props; }

    public FluidType getFluidType() { return props.fluidType.get(); }
    /** getSource */
    public Fluid m_5613_() { return props.still.get(); }
    /** getFlowing */
    public Fluid m_5615_() { return props.flowing.get(); }
    /** getBucket */
    public Item m_6859_() { return props.bucket == null ? Items.f_41852_ : props.bucket.get(); }

    public static class Source extends ForgeFlowingFluid {
        public Source(Properties props) { super(props); }
        @Override public boolean m_7444_(FluidState state) { return true; }
    }

    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties props) { super(props); }
        @Override public boolean m_7444_(FluidState state) { return false; }
    }

    public static class Properties {
        private final Supplier<? extends FluidType> fluidType;
        private final Supplier<? extends Fluid> still, flowing;
        private Supplier<? extends Item> bucket;

        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.fluidType = fluidType; this.still = still; this.flowing = flowing;
        }
        /**
         * block, slopeFindDistance, levelDecreasePerBlock, tickRate and explosionResistance ignore
         * their arguments here, while Forge's Properties keeps them for the fluid's block,
         * spreading, tick rate and blast resistance.
         */
        public Properties block(Supplier<? extends LiquidBlock> block) { return this; }
        public Properties bucket(Supplier<? extends Item> bucket) { this.bucket = bucket; return this; }
        public Properties slopeFindDistance(int distance) { return this; }
        public Properties levelDecreasePerBlock(int decrease) { return this; }
        public Properties tickRate(int rate) { return this; }
        public Properties explosionResistance(float resistance) { return this; }
    }
}
