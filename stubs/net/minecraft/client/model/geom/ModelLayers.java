// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): vanilla model layer keys the mod names.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171236_ = new ModelLayerLocation(new ResourceLocation("minecraft", "skeleton"), "main");
}
