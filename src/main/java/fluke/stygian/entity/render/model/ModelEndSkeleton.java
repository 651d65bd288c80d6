/*
 * Reuses the vanilla skeleton model unchanged for the end skeleton entity, passing the baked root
 * part straight to SkeletonModel.
 */
package fluke.stygian.entity.render.model;

import fluke.stygian.entity.EntityEndSkeleton;

import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelPart;

public class ModelEndSkeleton extends SkeletonModel<EntityEndSkeleton> {
    public ModelEndSkeleton(ModelPart bone) {
        super(bone);
    }
}
