// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a building block (no behaviour the mod relies on).
package net.minecraft.world.level.block;

public class FallingBlock extends Block {
    public FallingBlock(Properties properties) { super(properties); }
}
