package fluke.stygian.entity.render;

import fluke.stygian.entity.ModEntities;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the mod bus and only on the client, because renderer classes exist only on the
 * client side.
 */
@Mod.EventBusSubscriber(modid = "stygianend", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class StygianEntityRenderers {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The raw EntityType casts let each registry object be passed whatever its declared
        // generic type.
        event.registerEntityRenderer((EntityType) ModEntities.WATCHLING.get(), RenderWatchling::new);
        event.registerEntityRenderer((EntityType) ModEntities.BLASTLING.get(), RenderBlastling::new);
        event.registerEntityRenderer((EntityType) ModEntities.SNARELING.get(), RenderSnareling::new);
        event.registerEntityRenderer((EntityType) ModEntities.CRACKY.get(), RenderCracky::new);
        event.registerEntityRenderer((EntityType) ModEntities.ENDBOB.get(), RenderEndbob::new);
        event.registerEntityRenderer((EntityType) ModEntities.END_WYRM.get(), RenderEndWyrm::new);
        event.registerEntityRenderer((EntityType) ModEntities.LUNALING.get(), RenderLunaling::new);
        event.registerEntityRenderer((EntityType) ModEntities.LUNAR_ZORP.get(), RenderLunarZorp::new);
        event.registerEntityRenderer((EntityType) ModEntities.PIX.get(), RenderPix::new);
        event.registerEntityRenderer((EntityType) ModEntities.SKIPPER.get(), RenderSkipper::new);
        event.registerEntityRenderer((EntityType) ModEntities.SLUSH.get(), RenderSlush::new);
        event.registerEntityRenderer((EntityType) ModEntities.SUPAIKA.get(), RenderSupaika::new);
        // END_SKELETON gets a renderer here but has no layer registered in StygianModelLayers.
        event.registerEntityRenderer((EntityType) ModEntities.END_SKELETON.get(), RenderEndSkeleton::new);
        event.registerEntityRenderer((EntityType) ModEntities.ENDERSENT.get(), RenderEndersent::new);
        event.registerEntityRenderer((EntityType) ModEntities.GLUTTERMITE.get(), RenderGluttermite::new);
        event.registerEntityRenderer((EntityType) ModEntities.STYGIAN_ENDERMITE.get(), RenderStygianEndermite::new);
        // These four types exist in the world but draw nothing, because NoopRenderer renders no
        // model.
        event.registerEntityRenderer((EntityType) ModEntities.BLASTLING_BALL.get(), NoopRenderer::new);
        event.registerEntityRenderer((EntityType) ModEntities.SNARELING_BALL.get(), NoopRenderer::new);
        event.registerEntityRenderer((EntityType) ModEntities.THROWDABLE_BONE.get(), NoopRenderer::new);
        event.registerEntityRenderer((EntityType) ModEntities.ENDERSENT_QUAKE.get(), NoopRenderer::new);
    }
}
