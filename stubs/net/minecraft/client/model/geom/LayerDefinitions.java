// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the vanilla layer definitions the
// game knows before mods add theirs (here only those the mod bakes).
package net.minecraft.client.model.geom;

import java.util.Map;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class LayerDefinitions {
    public static Map<ModelLayerLocation, LayerDefinition> m_171110_() { return Map.of(ModelLayers.f_171236_, SkeletonModel.m_170941_()); }
}
