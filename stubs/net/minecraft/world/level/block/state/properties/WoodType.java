// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a wood type.
package net.minecraft.world.level.block.state.properties;

public record WoodType(String name, BlockSetType setType) {
    /** OAK */
    public static final WoodType f_61830_ = new WoodType("oak", BlockSetType.f_271198_);
}
