// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a plant block.
package net.minecraft.world.level.block;

public class DeadBushBlock extends BushBlock {
    public DeadBushBlock(Properties properties) { super(properties); }
}
