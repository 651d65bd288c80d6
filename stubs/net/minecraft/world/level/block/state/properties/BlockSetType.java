// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a set of wood or metal block sounds and rules for doors, buttons and plates.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
    /** OAK */
    public static final BlockSetType f_271198_ = new BlockSetType("oak");
}
