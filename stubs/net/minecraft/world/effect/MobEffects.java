// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the vanilla effects the mod names.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect("speed"), f_19597_ = new MobEffect("slowness"), f_19600_ = new MobEffect("strength"),
            f_19605_ = new MobEffect("regeneration"), f_19606_ = new MobEffect("resistance"), f_19612_ = new MobEffect("hunger"),
            f_19614_ = new MobEffect("poison"), f_19617_ = new MobEffect("absorption"), f_19619_ = new MobEffect("glowing");
}
