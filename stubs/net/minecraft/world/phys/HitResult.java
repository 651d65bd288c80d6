// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): what a ray or projectile hit.
package net.minecraft.world.phys;

public abstract class HitResult {
}
