/*
 * Listens on the mod event bus for EntityAttributeCreationEvent and puts one attribute set for
 * each of the sixteen mob types declared in ModEntities. Each set comes from that mob class's
 * static createAttributes(), finished with m_22265_(). The types are read with .get() inside the
 * handler, so this relies on entity registration having run first. The four projectile types get
 * no entry.
 */
package fluke.stygian.entity;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation subscribes this class's static methods to the MOD bus for "stygianend". The
 * handler must therefore stay static and keep this event type as its only parameter.
 */
@Mod.EventBusSubscriber(modid = "stygianend", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntityAttributes {
    
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Each put pairs a registered type with the attribute builder of the class whose
        // constructor that type's factory uses. Mixing up a pair would give a mob another class's
        // attributes.
        event.put(ModEntities.WATCHLING.get(), EntityWatchling.createAttributes().m_22265_());
        event.put(ModEntities.BLASTLING.get(), EntityBlastling.createAttributes().m_22265_());
        event.put(ModEntities.SNARELING.get(), EntitySnareling.createAttributes().m_22265_());
        event.put(ModEntities.CRACKY.get(), EntityCracky.createAttributes().m_22265_());
        event.put(ModEntities.ENDBOB.get(), EntityEndbob.createAttributes().m_22265_());
        event.put(ModEntities.END_WYRM.get(), EntityEndWyrm.createAttributes().m_22265_());
        event.put(ModEntities.LUNALING.get(), EntityLunaling.createAttributes().m_22265_());
        event.put(ModEntities.LUNAR_ZORP.get(), EntityLunarZorp.createAttributes().m_22265_());
        event.put(ModEntities.PIX.get(), EntityPix.createAttributes().m_22265_());
        event.put(ModEntities.SKIPPER.get(), EntitySkipper.createAttributes().m_22265_());
        event.put(ModEntities.SLUSH.get(), EntitySlush.createAttributes().m_22265_());
        event.put(ModEntities.SUPAIKA.get(), EntitySupaika.createAttributes().m_22265_());
        event.put(ModEntities.END_SKELETON.get(), EntityEndSkeleton.createAttributes().m_22265_());
        event.put(ModEntities.ENDERSENT.get(), EntityEndersent.createAttributes().m_22265_());
        event.put(ModEntities.GLUTTERMITE.get(), EntityGluttermite.createAttributes().m_22265_());
        // A mob type added to ModEntities without a matching put here has no attributes registered
        // through this event.
        event.put(ModEntities.STYGIAN_ENDERMITE.get(), EntityStygianEndermite.createAttributes().m_22265_());
    }
}
