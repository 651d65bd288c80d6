/*
 * Declares one model layer location per entity model and registers how each layer's geometry is
 * built. The location constants are the keys under which the layer definitions are stored.
 * Renderers must bake their models using the same constants, or the lookup will not find the
 * geometry. Registration runs only on the client, during the layer-definition event on the mod
 * bus, and must finish before any model is baked from these keys.
 */
package fluke.stygian.entity.render;

import fluke.stygian.entity.render.model.ModelBlastling;
import fluke.stygian.entity.render.model.ModelCracky;
import fluke.stygian.entity.render.model.ModelEndWyrm;
import fluke.stygian.entity.render.model.ModelEndbob;
import fluke.stygian.entity.render.model.ModelEndersent;
import fluke.stygian.entity.render.model.ModelGluttermite;
import fluke.stygian.entity.render.model.ModelLunaling;
import fluke.stygian.entity.render.model.ModelLunarZorp;
import fluke.stygian.entity.render.model.ModelPix;
import fluke.stygian.entity.render.model.ModelSkipper;
import fluke.stygian.entity.render.model.ModelSlush;
import fluke.stygian.entity.render.model.ModelSnareling;
import fluke.stygian.entity.render.model.ModelStygianEndermite;
import fluke.stygian.entity.render.model.ModelSupaika;
import fluke.stygian.entity.render.model.ModelWatchling;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "stygianend", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class StygianModelLayers {
    /**
     * The static initialisers run when the class loads, so every constant exists before the
     * registration event can use it.
     */
    public static final ModelLayerLocation WATCHLING = loc("watchling");
    public static final ModelLayerLocation BLASTLING = loc("blastling");
    public static final ModelLayerLocation SNARELING = loc("snareling");
    public static final ModelLayerLocation CRACKY = loc("cracky");
    public static final ModelLayerLocation ENDBOB = loc("endbob");
    /**
     * The field name drops the underscore, but the path keeps it ("end_wyrm"). Anything that looks
     * the layer up by string must use the path, not the field name.
     */
    public static final ModelLayerLocation ENDWYRM = loc("end_wyrm");
    public static final ModelLayerLocation LUNALING = loc("lunaling");
    public static final ModelLayerLocation LUNARZORP = loc("lunar_zorp");
    public static final ModelLayerLocation PIX = loc("pix");
    public static final ModelLayerLocation SKIPPER = loc("skipper");
    public static final ModelLayerLocation SLUSH = loc("slush");
    public static final ModelLayerLocation SUPAIKA = loc("supaika");
    public static final ModelLayerLocation ENDERSENT = loc("endersent");
    public static final ModelLayerLocation GLUTTERMITE = loc("gluttermite");
    public static final ModelLayerLocation STYGIAN_ENDERMITE = loc("stygian_endermite");
    /**
     * Each location is the namespace "stygianend" plus the given path, under the layer name
     * "main". Two locations match only if the namespace, path and layer name are all equal.
     */
    private static ModelLayerLocation loc(String name) {
        return new ModelLayerLocation(new ResourceLocation("stygianend", name), "main");
    }

    /**
     * Each createBodyLayer is passed as a method reference, so the geometry is built when the
     * event consumes the supplier, not at this line.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(WATCHLING, ModelWatchling::createBodyLayer);
        event.registerLayerDefinition(BLASTLING, ModelBlastling::createBodyLayer);
        event.registerLayerDefinition(SNARELING, ModelSnareling::createBodyLayer);
        event.registerLayerDefinition(CRACKY, ModelCracky::createBodyLayer);
        event.registerLayerDefinition(ENDBOB, ModelEndbob::createBodyLayer);
        event.registerLayerDefinition(ENDWYRM, ModelEndWyrm::createBodyLayer);
        event.registerLayerDefinition(LUNALING, ModelLunaling::createBodyLayer);
        event.registerLayerDefinition(LUNARZORP, ModelLunarZorp::createBodyLayer);
        event.registerLayerDefinition(PIX, ModelPix::createBodyLayer);
        event.registerLayerDefinition(SKIPPER, ModelSkipper::createBodyLayer);
        event.registerLayerDefinition(SLUSH, ModelSlush::createBodyLayer);
        event.registerLayerDefinition(SUPAIKA, ModelSupaika::createBodyLayer);
        event.registerLayerDefinition(ENDERSENT, ModelEndersent::createBodyLayer);
        event.registerLayerDefinition(GLUTTERMITE, ModelGluttermite::createBodyLayer);
        event.registerLayerDefinition(STYGIAN_ENDERMITE, ModelStygianEndermite::createBodyLayer);
    }
}
