// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a vine, attached on any of its horizontal sides.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class VineBlock extends Block {
    public static final BooleanProperty f_57834_ = BooleanProperty.m_61465_("north"), f_57835_ = BooleanProperty.m_61465_("east"),
        f_57836_ = BooleanProperty.m_61465_("south"), f_57837_ = BooleanProperty.m_61465_("west");
    public VineBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_57834_, false).m_61124_(f_57835_, false).m_61124_(f_57836_, false).m_61124_(f_57837_, false));
    }
    /**
     * Minecraft's vine also has an up property; this stub has only the four horizontal sides.
     */
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_57834_, f_57835_, f_57836_, f_57837_); }
}
