// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a plant block.
package net.minecraft.world.level.block;

public class DoublePlantBlock extends BushBlock {
    public DoublePlantBlock(Properties properties) { super(properties); }
}
