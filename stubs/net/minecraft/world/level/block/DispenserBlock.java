// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a dispenser with the item behaviour registry.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class DispenserBlock extends Block {
    /** FACING */
    public static final EnumProperty<Direction> f_52659_ = EnumProperty.m_61587_("facing", Direction.class);
    private static final Map<Item, DispenseItemBehavior> f_52661_ = new HashMap<>();
    public DispenserBlock(Properties properties) { super(properties); m_49959_(m_49966_().m_61124_(f_52659_, Direction.NORTH)); }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_52659_); }

    /** registerBehavior */
    public static void m_52672_(ItemLike item, DispenseItemBehavior behavior) { f_52661_.put(item.m_5456_(), behavior); }
    /** Dispenses one use of the stack from the dispenser at pos; returns what stays in the slot (stub-only: no dispenser inventory). */
    public static ItemStack dispense(ServerLevel level, BlockPos pos, ItemStack stack) {
        DispenseItemBehavior behavior = f_52661_.get(stack.m_41720_());
        if (behavior == null) throw new IllegalStateException("No dispense behaviour for " + stack.m_41720_());
        return behavior.m_6823_(new BlockSource(level, pos), stack);
    }
}
