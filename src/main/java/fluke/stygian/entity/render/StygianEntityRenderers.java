/*
 * Registers a renderer factory for each of the mod's entity types when the client-side renderer
 * registration event fires on the mod event bus. The last four entity types are bound to
 * NoopRenderer, so they exist in the world but draw nothing, while every other type gets its own
 * renderer class.
 */
package fluke.stygian.entity.render;

import fluke.stygian.entity.ModEntities;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The value = Dist.CLIENT filter keeps this subscriber off dedicated servers, and bus = MOD is
 * required because this registration event is posted on the mod bus, not the game bus.
 */
@Mod.EventBusSubscriber(modid = "stygianend", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class StygianEntityRenderers {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each registry entry is resolved with get() inside the handler, so the entity types must
        // already be registered by the time the event fires.
        event.registerEntityRenderer(ModEntities.WATCHLING.get(), RenderWatchling::new);
        event.registerEntityRenderer(ModEntities.BLASTLING.get(), RenderBlastling::new);
        event.registerEntityRenderer(ModEntities.SNARELING.get(), RenderSnareling::new);
        event.registerEntityRenderer(ModEntities.CRACKY.get(), RenderCracky::new);
        event.registerEntityRenderer(ModEntities.ENDBOB.get(), RenderEndbob::new);
        event.registerEntityRenderer(ModEntities.END_WYRM.get(), RenderEndWyrm::new);
        event.registerEntityRenderer(ModEntities.LUNALING.get(), RenderLunaling::new);
        event.registerEntityRenderer(ModEntities.LUNAR_ZORP.get(), RenderLunarZorp::new);
        event.registerEntityRenderer(ModEntities.PIX.get(), RenderPix::new);
        event.registerEntityRenderer(ModEntities.SKIPPER.get(), RenderSkipper::new);
        event.registerEntityRenderer(ModEntities.SLUSH.get(), RenderSlush::new);
        event.registerEntityRenderer(ModEntities.SUPAIKA.get(), RenderSupaika::new);
        event.registerEntityRenderer(ModEntities.END_SKELETON.get(), RenderEndSkeleton::new);
        event.registerEntityRenderer(ModEntities.ENDERSENT.get(), RenderEndersent::new);
        event.registerEntityRenderer(ModEntities.GLUTTERMITE.get(), RenderGluttermite::new);
        event.registerEntityRenderer(ModEntities.STYGIAN_ENDERMITE.get(), RenderStygianEndermite::new);
        // These four entity types still need a renderer entry, but NoopRenderer draws nothing, so
        // they stay invisible.
        event.registerEntityRenderer(ModEntities.BLASTLING_BALL.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModEntities.SNARELING_BALL.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModEntities.THROWDABLE_BONE.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModEntities.ENDERSENT_QUAKE.get(), NoopRenderer::new);
    }
}
