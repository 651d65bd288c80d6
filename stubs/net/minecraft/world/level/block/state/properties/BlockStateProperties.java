// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): shared block-state properties.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    /** AGE_15 */
    public static final IntegerProperty f_61410_ = IntegerProperty.m_61631_("age", 0, 15);
}
