// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the vanilla sound events the mod names (labelled by field name).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Unlike vanilla, each event's id path is its own field name rather than the real sound id, built
 * under the minecraft namespace by of.
 */
public final class SoundEvents {
    public static final SoundEvent f_11778_ = of("f_11778_");
    public static final SoundEvent f_11781_ = of("f_11781_");
    public static final SoundEvent f_11837_ = of("f_11837_");
    public static final SoundEvent f_11852_ = of("f_11852_");
    public static final SoundEvent f_11862_ = of("f_11862_");
    public static final SoundEvent f_11913_ = of("f_11913_");
    public static final SoundEvent f_12099_ = of("f_12099_");
    public static final SoundEvent f_12381_ = of("f_12381_");
    public static final SoundEvent f_12382_ = of("f_12382_");
    public static final SoundEvent f_12383_ = of("f_12383_");
    public static final SoundEvent f_12387_ = of("f_12387_");
    public static final SoundEvent f_12419_ = of("f_12419_");
    public static final SoundEvent f_12420_ = of("f_12420_");
    public static final SoundEvent f_12421_ = of("f_12421_");
    public static final SoundEvent f_12422_ = of("f_12422_");
    public static final SoundEvent f_12423_ = of("f_12423_");
    public static final SoundEvent f_12424_ = of("f_12424_");
    public static final SoundEvent f_12599_ = of("f_12599_");
    public static final SoundEvent f_12600_ = of("f_12600_");
    public static final SoundEvent f_144074_ = of("f_144074_");
    static SoundEvent of(String name) { return SoundEvent.m_262824_(new ResourceLocation("minecraft", name)); }
}
