// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a flower (its suspicious-stew effect plays no part in the stand-in).
package net.minecraft.world.level.block;

import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends BushBlock {
    public FlowerBlock(MobEffect effect, int seconds, Properties properties) { super(properties); }
}
