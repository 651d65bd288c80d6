// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the sounds of a block.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * Minecraft's SoundType also holds break, place, hit and fall sounds; this stub keeps only the
 * step sound.
 */
public class SoundType {
    public static final SoundType f_56736_ = of("wood"), f_56739_ = of("gravel"), f_56740_ = of("grass"), f_56742_ = of("stone"),
        f_56746_ = of("sand"), f_56760_ = of("vine"), f_279557_ = of("empty");
    private final float volume, pitch;
    private final SoundEvent step;
    public SoundType(float volume, float pitch, SoundEvent step) { this.volume = volume; this.pitch = pitch; this.step = step; }
    private static SoundType of(String name) { return new SoundType(1.0F, 1.0F, SoundEvent.m_262824_(new ResourceLocation("block." + name + ".step"))); }
    /** getVolume */
    public float m_56773_() { return volume; }
    /** getPitch */
    public float m_56774_() { return pitch; }
    /** getStepSound */
    public SoundEvent m_56776_() { return step; }
}
