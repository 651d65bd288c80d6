// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): limb-swing position and speed of a walking entity.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld, speed, position;

    public void m_267566_(float target, float factor) {
        speedOld = speed;
        speed += (target - speed) * factor;
        position += speed;
    }
    public float m_267590_(float partial) { return position - speed * (1.0F - partial); }
    public float m_267711_(float partial) { return speedOld + (speed - speedOld) * partial; }
}
