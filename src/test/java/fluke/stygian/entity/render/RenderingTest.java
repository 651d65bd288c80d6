/*
 * Checks the client side of the mob registrations: how many model layers and renderers the host
 * holds, and that each mob's renderer draws its full model and changes pose when its inputs
 * change. Each row of the table gives a mob type, its model layer and a flag string naming the
 * inputs that must move the pose: `a` for age, `w` for walk, `l` for look, `t` for the attack
 * byte, and `g` meaning one extra buffer is drawn. `draw` renders the mob through its renderer
 * into a consumer that records only vertex positions, and `changed` compares two such recordings.
 * A final render into counting buffers checks that every buffer got as many cubes as the bare
 * model.
 */
package fluke.stygian.entity.render;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.CountingVertexConsumer;
import com.mojang.blaze3d.vertex.PoseStack;
import example.StygianHost;
import fluke.stygian.TestWorlds;
import fluke.stygian.entity.ModEntities;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class RenderingTest {
    // 15 layers, 20 renderers; each mob's model animates from age/walk/look/attack timer and draws every part (glow too).
    @Test
    void everyMobDrawsItsWholeModelAnimatedWithItsGlow() {
        StygianHost host = TestWorlds.boot();
        ServerLevel level = TestWorlds.endStone(2, 12L);
        Object[][] mobs = {{ModEntities.WATCHLING, StygianModelLayers.WATCHLING, "gawlt"}, {ModEntities.BLASTLING, StygianModelLayers.BLASTLING, "gawlt"},
                {ModEntities.SNARELING, StygianModelLayers.SNARELING, "gawl"}, {ModEntities.CRACKY, StygianModelLayers.CRACKY, "gwlt"},
                {ModEntities.ENDBOB, StygianModelLayers.ENDBOB, "wl"}, {ModEntities.END_WYRM, StygianModelLayers.ENDWYRM, "al"},
                {ModEntities.LUNALING, StygianModelLayers.LUNALING, "wlt"}, {ModEntities.LUNAR_ZORP, StygianModelLayers.LUNARZORP, "awl"},
                {ModEntities.PIX, StygianModelLayers.PIX, "al"}, {ModEntities.SKIPPER, StygianModelLayers.SKIPPER, "gwl"},
                {ModEntities.SLUSH, StygianModelLayers.SLUSH, "al"}, {ModEntities.SUPAIKA, StygianModelLayers.SUPAIKA, "gawlt"},
                {ModEntities.END_SKELETON, ModelLayers.f_171236_, "g"}, {ModEntities.ENDERSENT, StygianModelLayers.ENDERSENT, "gawl"},
                {ModEntities.GLUTTERMITE, StygianModelLayers.GLUTTERMITE, "ga"}, {ModEntities.STYGIAN_ENDERMITE, StygianModelLayers.STYGIAN_ENDERMITE, "ga"}};
        // The table has 16 rows, and one of them uses a vanilla layer, so 15 layers match the
        // other 15 rows.
        assertEquals(15, host.layers.size());
        assertEquals(20, host.renderers.size());
        assertEquals(4, host.renderers.values().stream().filter(NoopRenderer.class::isInstance).count());
        for (Object[] row : mobs) {
            EntityType<?> type = (EntityType<?>) ((RegistryObject<?>) row[0]).get();
            ModelLayerLocation loc = (ModelLayerLocation) row[1];
            String name = loc.toString(), flags = (String) row[2];
            // The vanilla layer must not be registered by the host, and each of the other layers
            // must be.
            assertEquals(loc != ModelLayers.f_171236_, host.layers.containsKey(loc), name);
            LivingEntityRenderer<?, ?> r = (LivingEntityRenderer<?, ?>) host.renderers.get(type);
            LivingEntity e = (LivingEntity) type.m_20615_(level);
            level.m_7967_(e);
            CountingVertexConsumer whole = new CountingVertexConsumer();
            // Draws the layer's model directly, without the renderer, so `whole.cubes` is the full
            // cube count used as the baseline below.
            host.rendererContext.m_174023_(loc).m_104306_(new PoseStack(), whole, 0, 0, 1, 1, 1, 1);
            assertTrue(whole.cubes > 0, name);
            // Each following step changes one more input, and the inputs add up; every comparison
            // is made against the pose after the previous change, so only the newest input can
            // account for a difference.
            List<Float> pose = draw(r, e);
            e.f_19797_ = 7;
            pose = changed(pose, flags, 'a', r, e, name);
            for (int i = 0; i < 3; i++) e.f_267362_.m_267566_(1, 1);
            pose = changed(pose, flags, 'w', r, e, name);
            e.f_20885_ = 30;
            e.m_146926_(20);
            pose = changed(pose, flags, 'l', r, e, name);
            e.m_7822_((byte) 4);
            changed(pose, flags, 't', r, e, name);
            MultiBufferSource.Counting out = MultiBufferSource.counting();
            render(r, e, out);
            // A mob flagged `g` must render into 2 buffers, any other into 1.
            assertEquals(flags.contains("g") ? 2 : 1, out.buffers.size(), name);
            // Every buffer gets exactly the baseline cube count, so no part of the model is left
            // out in any pass.
            out.buffers.forEach((t, b) -> assertEquals(whole.cubes, b.cubes, name + " " + t));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void render(LivingEntityRenderer r, LivingEntity e, MultiBufferSource out) {
        r.m_7392_(e, 0, 0.5F, new PoseStack(), out, 15);
    }

    private static List<Float> changed(List<Float> before, String flags, char input, LivingEntityRenderer<?, ?> r, LivingEntity e, String name) {
        List<Float> after = draw(r, e);
        // Inputs missing from `flags` are not checked, so a pose that changes anyway does not fail
        // the test.
        if (flags.indexOf(input) >= 0) assertNotEquals(before, after, name + " animates from " + input);
        return after;
    }

    private static List<Float> draw(LivingEntityRenderer<?, ?> r, LivingEntity e) {
        List<Float> out = new ArrayList<>();
        // The same recording consumer is returned for every render type, so the list holds x, y, z
        // per vertex in draw order across all buffers.
        render(r, e, t -> (x, y, z, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz) -> { out.add(x); out.add(y); out.add(z); });
        return out;
    }
}
