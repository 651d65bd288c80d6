// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a status effect kind.
package net.minecraft.world.effect;

public class MobEffect {
    private final String id;

    /** Stub-only constructor from the effect's id. */
    public MobEffect(String id) { this.id = id; }
    @Override public String toString() { return id; }
}
