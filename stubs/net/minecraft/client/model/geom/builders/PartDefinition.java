// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): an unbaked part with named children.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<CubeDefinition> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<CubeDefinition> cubes, PartPose pose) { this.cubes = cubes; this.pose = pose; }

    /** A replaced child keeps the children of the one it replaces. */
    public PartDefinition m_171599_(String name, CubeListBuilder builder, PartPose pose) {
        PartDefinition part = new PartDefinition(builder.m_171557_(), pose), old = children.put(name, part);
        if (old != null) part.children.putAll(old.children);
        return part;
    }

    public ModelPart m_171583_(int texWidth, int texHeight) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.m_171583_(texWidth, texHeight)));
        ModelPart part = new ModelPart(cubes.stream().map(ModelPart.Cube::new).toList(), baked);
        part.m_171322_(pose);
        return part;
    }
}
