/*
 * Declares the mod's 30 sound events through one deferred register. Each field calls reg during
 * class initialisation, which queues a supplier under the given name, and the SoundEvent itself is
 * built only when the register runs. Code that plays a sound goes through the field's get(), which
 * works only after that registration has happened.
 */
package fluke.stygian.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every sound event of the mod. Each id is the field name in lower case under Reference.MOD_ID,
 * and assets/stygianend/sounds.json maps it to its files.
 */
public class ModSounds {

    /**
     * This must stay the first static field, because every reg() call below reads it.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, Reference.MOD_ID);

    /**
     * Each name must be unique within SOUNDS and a valid lower-case resource path. Forge rejects a
     * repeated name as soon as reg is called, which fails initialisation of this class.
     */
    public static final RegistryObject<SoundEvent> BLASTLING_SHOOT = reg("blastling_shoot");
    public static final RegistryObject<SoundEvent> BLASTLING_BULLET_LAND = reg("blastling_bullet_land");

    public static final RegistryObject<SoundEvent> SNARELING_GLOB_LAND = reg("snareling_glob_land");

    public static final RegistryObject<SoundEvent> WATCHLING_ATTACK = reg("watchling_attack");
    public static final RegistryObject<SoundEvent> WATCHLING_IDLE = reg("watchling_idle");
    public static final RegistryObject<SoundEvent> WATCHLING_HURT = reg("watchling_hurt");
    public static final RegistryObject<SoundEvent> WATCHLING_DEATH = reg("watchling_death");
    public static final RegistryObject<SoundEvent> WATCHLING_STEP = reg("watchling_step");

    public static final RegistryObject<SoundEvent> ENDBOB_IDLE = reg("endbob_idle");
    public static final RegistryObject<SoundEvent> ENDBOB_HURT = reg("endbob_hurt");
    public static final RegistryObject<SoundEvent> ENDBOB_DEATH = reg("endbob_death");

    public static final RegistryObject<SoundEvent> ENDERSENT_ATTACK = reg("endersent_attack");
    public static final RegistryObject<SoundEvent> ENDERSENT_IDLE_SMASH = reg("endersent_idle_smash");
    public static final RegistryObject<SoundEvent> ENDERSENT_IDLE = reg("endersent_idle");
    public static final RegistryObject<SoundEvent> ENDERSENT_HURT = reg("endersent_hurt");
    public static final RegistryObject<SoundEvent> ENDERSENT_DEATH = reg("endersent_death");
    public static final RegistryObject<SoundEvent> ENDERSENT_STEP = reg("endersent_step");

    /**
     * Multi-word mob names keep their underscores, as in end_skeleton_idle, because the same
     * string serves as both the register key and the event's path.
     */
    public static final RegistryObject<SoundEvent> END_SKELETON_IDLE = reg("end_skeleton_idle");
    public static final RegistryObject<SoundEvent> END_SKELETON_HURT = reg("end_skeleton_hurt");
    public static final RegistryObject<SoundEvent> END_SKELETON_DEATH = reg("end_skeleton_death");

    public static final RegistryObject<SoundEvent> PIX_IDLE = reg("pix_idle");

    public static final RegistryObject<SoundEvent> LUNAR_ZORP_IDLE = reg("lunar_zorp_idle");
    public static final RegistryObject<SoundEvent> LUNAR_ZORP_HURT = reg("lunar_zorp_hurt");
    public static final RegistryObject<SoundEvent> LUNAR_ZORP_DEATH = reg("lunar_zorp_death");

    public static final RegistryObject<SoundEvent> ENDWYRM_IDLE = reg("endwyrm_idle");
    public static final RegistryObject<SoundEvent> ENDWYRM_HURT = reg("endwyrm_hurt");
    public static final RegistryObject<SoundEvent> ENDWYRM_DEATH = reg("endwyrm_death");

    public static final RegistryObject<SoundEvent> SKIPPER_IDLE = reg("skipper_idle");
    public static final RegistryObject<SoundEvent> SKIPPER_HURT = reg("skipper_hurt");
    public static final RegistryObject<SoundEvent> SKIPPER_DEATH = reg("skipper_death");

    /**
     * Variable range: the sound carries as far as its volume allows.
     */
    private static RegistryObject<SoundEvent> reg(String name) {
        // The lambda captures name, so each supplier builds its own id; for example,
        // reg("pix_idle") yields Reference.MOD_ID:pix_idle. Nothing is constructed until the
        // register calls the supplier.
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(Reference.MOD_ID, name)));
    }
}
