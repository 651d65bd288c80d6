/*
 * Declares one deferred register for entity types in the "stygianend" namespace and adds sixteen
 * mob types and four projectile types to it. Each entry is a RegistryObject whose supplier lambda
 * builds the EntityType only when the register runs, so nothing is built when the class loads.
 * ModEntityAttributes and StygianSpawnPlacements read these entries with .get(), so registration
 * must have happened before those calls. Mobs use MONSTER or CREATURE and projectiles use MISC.
 */
package fluke.stygian.entity;

import fluke.stygian.entity.projectiles.EntityBlastlingBall;
import fluke.stygian.entity.projectiles.EntityEndersentQuake;
import fluke.stygian.entity.projectiles.EntitySnarelingBall;
import fluke.stygian.entity.projectiles.EntityThrowdableBone;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every field is a static final that holds a handle, not a built type. Calling .get() on any
 * handle before the register has run will not give a usable EntityType.
 */
public class ModEntities {
    /**
     * Each register name is joined to this namespace to form the registry id, so "watchling"
     * becomes "stygianend:watchling". Two entries with the same name would clash on one id.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "stygianend");
    
    // Mobs
    public static final RegistryObject<EntityType<EntityWatchling>> WATCHLING = ENTITIES.register("watchling",
            () -> EntityType.Builder.m_20704_(EntityWatchling::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F)
                    .m_20712_("watchling"));
    
    /**
     * Each entry passes its own registry name again as the string to m_20712_. When renaming an
     * entry, change both strings together so they stay the same.
     */
    public static final RegistryObject<EntityType<EntityBlastling>> BLASTLING = ENTITIES.register("blastling",
            () -> EntityType.Builder.m_20704_(EntityBlastling::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F)
                    .m_20712_("blastling"));
    
    /**
     * The two floats given to m_20699_ differ from mob to mob. SNARELING uses 1.2 and 1.4, while
     * the humanoid-shaped entries above it use 0.6 and 1.8.
     */
    public static final RegistryObject<EntityType<EntitySnareling>> SNARELING = ENTITIES.register("snareling",
            () -> EntityType.Builder.m_20704_(EntitySnareling::new, MobCategory.MONSTER)
                    .m_20699_(1.2F, 1.4F)
                    .m_20712_("snareling"));
    
    /**
     * END_SKELETON uses 0.6 and 1.99, so its second float is just above the 1.8 used by WATCHLING
     * and BLASTLING.
     */
    public static final RegistryObject<EntityType<EntityEndSkeleton>> END_SKELETON = ENTITIES.register("end_skeleton",
            () -> EntityType.Builder.m_20704_(EntityEndSkeleton::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.99F)
                    .m_20712_("end_skeleton"));
    
    public static final RegistryObject<EntityType<EntityCracky>> CRACKY = ENTITIES.register("cracky",
            () -> EntityType.Builder.m_20704_(EntityCracky::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 0.7F)
                    .m_20712_("cracky"));
    
    /**
     * SUPAIKA has the largest first float of any mob here (2.0). It is still MONSTER, so it goes
     * through registerMonster in StygianSpawnPlacements.
     */
    public static final RegistryObject<EntityType<EntitySupaika>> SUPAIKA = ENTITIES.register("supaika",
            () -> EntityType.Builder.m_20704_(EntitySupaika::new, MobCategory.MONSTER)
                    .m_20699_(2.0F, 2.5F)
                    .m_20712_("supaika"));
    
    /**
     * ENDBOB, PIX and LUNALING are the only CREATURE mobs. StygianSpawnPlacements sends exactly
     * these three to registerCreature, so a mob moved between categories should also be moved
     * there.
     */
    public static final RegistryObject<EntityType<EntityEndbob>> ENDBOB = ENTITIES.register("endbob",
            () -> EntityType.Builder.m_20704_(EntityEndbob::new, MobCategory.CREATURE)
                    .m_20699_(0.9F, 1.0F)
                    .m_20712_("endbob"));
    
    /**
     * END_WYRM is the only mob whose first float (1.8) is larger than its second (0.6).
     */
    public static final RegistryObject<EntityType<EntityEndWyrm>> END_WYRM = ENTITIES.register("end_wyrm",
            () -> EntityType.Builder.m_20704_(EntityEndWyrm::new, MobCategory.MONSTER)
                    .m_20699_(1.8F, 0.6F)
                    .m_20712_("end_wyrm"));
    
    public static final RegistryObject<EntityType<EntityPix>> PIX = ENTITIES.register("pix",
            () -> EntityType.Builder.m_20704_(EntityPix::new, MobCategory.CREATURE)
                    .m_20699_(0.4F, 0.4F)
                    .m_20712_("pix"));
    
    public static final RegistryObject<EntityType<EntityLunarZorp>> LUNAR_ZORP = ENTITIES.register("lunar_zorp",
            () -> EntityType.Builder.m_20704_(EntityLunarZorp::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.0F)
                    .m_20712_("lunar_zorp"));
    
    public static final RegistryObject<EntityType<EntityLunaling>> LUNALING = ENTITIES.register("lunaling",
            () -> EntityType.Builder.m_20704_(EntityLunaling::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 1.0F)
                    .m_20712_("lunaling"));
    
    /**
     * SLUSH, SKIPPER and the mites after it follow the same three-call builder chain as most mobs
     * above.
     */
    public static final RegistryObject<EntityType<EntitySlush>> SLUSH = ENTITIES.register("slush",
            () -> EntityType.Builder.m_20704_(EntitySlush::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 0.8F)
                    .m_20712_("slush"));
    
    public static final RegistryObject<EntityType<EntitySkipper>> SKIPPER = ENTITIES.register("skipper",
            () -> EntityType.Builder.m_20704_(EntitySkipper::new, MobCategory.MONSTER)
                    .m_20699_(0.5F, 0.5F)
                    .m_20712_("skipper"));
    
    /**
     * ENDERSENT is the only entry that adds the no-argument m_20719_ call before m_20712_. Its
     * second float of 5.8 is the largest in the file.
     */
    public static final RegistryObject<EntityType<EntityEndersent>> ENDERSENT = ENTITIES.register("endersent",
            () -> EntityType.Builder.m_20704_(EntityEndersent::new, MobCategory.MONSTER)
                    .m_20699_(1.2F, 5.8F)
                    .m_20719_()
                    .m_20712_("endersent"));
    
    public static final RegistryObject<EntityType<EntityGluttermite>> GLUTTERMITE = ENTITIES.register("gluttermite",
            () -> EntityType.Builder.m_20704_(EntityGluttermite::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 0.5F)
                    .m_20712_("gluttermite"));
    
    /**
     * Each of the sixteen mob entries down to this one has a matching put in ModEntityAttributes
     * and a placement in StygianSpawnPlacements. A new mob needs all three.
     */
    public static final RegistryObject<EntityType<EntityStygianEndermite>> STYGIAN_ENDERMITE = ENTITIES.register("stygian_endermite",
            () -> EntityType.Builder.m_20704_(EntityStygianEndermite::new, MobCategory.MONSTER)
                    .m_20699_(0.4F, 0.3F)
                    .m_20712_("stygian_endermite"));
    
    // Projectiles
    public static final RegistryObject<EntityType<EntityBlastlingBall>> BLASTLING_BALL = ENTITIES.register("blastling_ball",
            () -> EntityType.Builder.<EntityBlastlingBall>m_20704_(EntityBlastlingBall::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("blastling_ball"));
    
    /**
     * Projectile entries give the type argument explicitly on m_20704_. They add two int calls,
     * m_20702_ and m_20717_, and have no attribute or spawn placement entries.
     */
    public static final RegistryObject<EntityType<EntitySnarelingBall>> SNARELING_BALL = ENTITIES.register("snareling_ball",
            () -> EntityType.Builder.<EntitySnarelingBall>m_20704_(EntitySnarelingBall::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("snareling_ball"));
    
    /**
     * The registry name "throwdable_end_bone" differs from the field name, so lookups by id must
     * use this string, not THROWDABLE_BONE.
     */
    public static final RegistryObject<EntityType<EntityThrowdableBone>> THROWDABLE_BONE = ENTITIES.register("throwdable_end_bone",
            () -> EntityType.Builder.<EntityThrowdableBone>m_20704_(EntityThrowdableBone::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("throwdable_end_bone"));
    
    /**
     * ENDERSENT_QUAKE is the only projectile that passes 10 rather than 4 to m_20702_. Its first
     * float of 1.2 matches ENDERSENT's.
     */
    public static final RegistryObject<EntityType<EntityEndersentQuake>> ENDERSENT_QUAKE = ENTITIES.register("endersent_quake",
            () -> EntityType.Builder.<EntityEndersentQuake>m_20704_(EntityEndersentQuake::new, MobCategory.MISC)
                    .m_20699_(1.2F, 0.5F)
                    .m_20702_(10)
                    .m_20717_(10)
                    .m_20712_("endersent_quake"));
}
