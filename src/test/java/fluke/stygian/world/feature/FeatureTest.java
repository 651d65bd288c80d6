/*
 * Places each mod feature into a small recording test world and checks what it writes. world()
 * builds a square slab with its ground top at y 63, so origin O stands one block above it. place()
 * switches recording on and runs the feature, and from then on Rec keeps the last state written at
 * each position. The tests compare that record with expected block sets, bounds and single
 * columns. refused() checks that a rejected placement returns false and writes nothing.
 */
package fluke.stygian.world.feature;

import static fluke.stygian.block.ModBlocks.*;
import static fluke.stygian.world.feature.ModFeatures.*;
import static org.junit.jupiter.api.Assertions.*;

import fluke.stygian.TestWorlds;
import fluke.stygian.block.ModBlocks;
import fluke.stygian.world.ModBiomes;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FeatureTest {
    static final BlockPos O = new BlockPos(0, 64, 0);
    static final Block ES = Blocks.f_50259_, STONE = Blocks.f_50069_;

    /**
     * While on is true, each m_7731_ call stores the position and new state in w, keeping only the
     * last state per position, and still performs the write. Floors and setup written before
     * place() are not recorded.
     */
    static class Rec extends ServerLevel {
        final Map<BlockPos, BlockState> w = new HashMap<>();
        boolean on;
        @Override public boolean m_7731_(BlockPos p, BlockState s, int f) { if (on) w.put(p.m_7949_(), s); return super.m_7731_(p, s, f); }
        /**
         * The distinct blocks among the recorded states; counts and positions don't matter.
         */
        Set<Block> blocks() { Set<Block> s = new HashSet<>(); w.values().forEach(b -> s.add(b.m_60734_())); return s; }
        Block at(int x, int y, int z) { return m_8055_(new BlockPos(x, y, z)).m_60734_(); }
    }
    /**
     * One expectation per feature: the floor block, setup run before placing, x and z both within
     * lo..hi, y within y0..y1, and blocks as the exact set of blocks it must write.
     */
    record Row(RegistryObject<Feature<NoneFeatureConfiguration>> f, Block floor, Consumer<Rec> setup, int lo, int hi, int y0, int y1, Block... blocks) {}

    @BeforeAll static void boot() { TestWorlds.boot(); }

    /**
     * Builds a slab of b from -r to r on x and z and from y 54 to 63, with the level seeded with 2
     * before anything is placed.
     */
    static Rec world(Block b, int r) {
        Rec l = new Rec();
        l.setRandomSeed(2);
        fill(l, b, -r, r, 54, 63);
        return l;
    }
    /**
     * Inclusive on every bound. Writes go through Rec but are recorded only if on is already true.
     */
    static void fill(Rec l, Block b, int lo, int hi, int y0, int y1) {
        for (int x = lo; x <= hi; x++) for (int z = lo; z <= hi; z++) for (int y = y0; y <= y1; y++) l.m_7731_(new BlockPos(x, y, z), b.m_49966_(), 16);
    }
    /**
     * Recording stays on afterwards, so later writes in the same test are recorded too. null is
     * passed as the third argument.
     */
    static boolean place(RegistryObject<Feature<NoneFeatureConfiguration>> f, Rec l, BlockPos p) {
        l.on = true;
        return f.get().m_225028_(NoneFeatureConfiguration.f_67816_, l, null, l.m_213780_(), p);
    }
    /**
     * Sets k on x from -30 to below - 1 and z from -30 to 45. below 46 covers the whole radius-16
     * world, and below 0 covers only x < 0.
     */
    static Consumer<Rec> biome(ResourceKey<Biome> k, int below) {
        return l -> { for (int x = -30; x < below; x++) for (int z = -30; z < 46; z++) l.setBiome(new BlockPos(x, 64, z), k); };
    }
    static void none(Rec l) {}
    /**
     * A refusal must be all or nothing.
     */
    static void refused(RegistryObject<Feature<NoneFeatureConfiguration>> f, Rec l, BlockPos p) {
        assertFalse(place(f, l, p), f.getId() + " placed");
        assertEquals(Map.of(), l.w, f.getId() + " wrote");
    }

    // every feature writes its own blocks, all of them, within its bounds, and they stay
    @Test void featuresWriteTheirBlocksWithinBounds() {
        Consumer<Rec> none = FeatureTest::none;
        Block sand = END_SAND.get(), magma = END_MAGMA.get(), obs = END_OBSIDIAN.get(), dead = END_DEAD_STONE.get(), cob = END_DEAD_COBBLESTONE.get();
        Block moon = END_MOON_ROCK.get(), acid = END_ACID.get(), cactus = ModBlocks.END_CACTUS.get();
        // Bounds are inclusive. The replace and surface rows use 0..15, the chunk of O, while the
        // floor spans -16..16. The hanging-roots setup lays an unrecorded dead stone ceiling at y
        // 70.
        List<Row> rows = List.of(
            new Row(CANOPY_TREE, ES, none, -28, 28, 64, 111, END_LOG.get(), END_LEAVES.get(), END_VINE.get()),
            new Row(SMALL_CANOPY_TREE, ES, none, -9, 9, 63, 81, END_LOG.get(), END_LEAVES.get()),
            new Row(VISCOUS_TREE, ES, none, -12, 12, 64, 85, END_VISCOUS_LOG.get(), END_VISCOUS_LEAVES.get()),
            new Row(ASTRO_TREE, ES, none, -5, 5, 64, 78, END_ASTRO_LOG.get(), END_ASTRO_LEAVES.get()),
            new Row(LUNAR_BOULDER, ES, none, -8, 8, 62, 73, moon, END_LUNAR_DIRT.get()),
            new Row(DEAD_BOULDER, ES, none, -8, 8, 62, 73, cob, obs),
            new Row(VOLCANO, ES, none, -16, 16, 62, 90, dead, obs, acid),
            new Row(BONE_SPIKE, ES, none, -4, 4, 61, 87, Blocks.f_50453_),
            new Row(BLUE_CACTUS, sand, none, 0, 0, 64, 69, END_BLUE_CACTUS.get(), END_SHIREN.get()),
            new Row(ModFeatures.END_CACTUS, ES, none, 0, 0, 63, 70, magma, cactus),
            new Row(ACIDIC_LEECHSTONE_PATCH, ES, none, -4, 4, 63, 64, magma),
            new Row(ACIDIC_LEECHSTONE_HAWTHORN_PATCH, ES, none, -3, 3, 63, 69, magma, cactus),
            new Row(ACIDIC_PORPHYRY_PATCH, ES, none, -5, 5, 63, 64, obs),
            new Row(ACIDIC_LEECHSTONE_MOUND, ES, none, -6, 6, 63, 66, magma, dead),
            new Row(ACIDIC_PORPHYRY_MOUND, ES, none, -6, 6, 63, 66, obs, magma),
            new Row(ACIDIC_ROTTEN_COBBLE_BULB, ES, none, -5, 5, 63, 66, cob, obs),
            new Row(ACIDIC_ACID_POOL, ES, none, -8, 8, 58, 65, dead, acid, obs, magma),
            new Row(ACIDIC_HANGING_ROOTS, ES, l -> fill(l, dead, -8, 8, 70, 70), -8, 8, 52, 75, END_DEAD_HANGING_ROOT.get()),
            new Row(REPLACE_ENDSTONE_ROTTEN, ES, none, 0, 15, 54, 63, dead),
            new Row(REPLACE_ENDSTONE_MOONROCK, ES, none, 0, 15, 54, 63, moon),
            new Row(REPLACE_VANILLA_SWEEP, STONE, none, 0, 15, 54, 63, dead),
            new Row(REPLACE_VANILLA_TO_ENDSTONE, STONE, none, 0, 15, 54, 63, ES),
            new Row(REPLACE_VANILLA_TO_MOONROCK, STONE, none, 0, 15, 54, 63, moon),
            new Row(SURFACE_BACTERIAL_VALLEY, ES, biome(ModBiomes.BACTERIAL_VALLEY, 46), 0, 15, 63, 63, END_SNARE_GRASS.get()),
            new Row(SURFACE_STYGIAN_GROWTH, ES, biome(ModBiomes.STYGIAN_GROWTH, 46), 0, 15, 63, 63, END_GRASS.get()),
            new Row(SURFACE_LUNAR_MEADOW, ES, biome(ModBiomes.LUNAR_MEADOW, 46), 0, 15, 54, 63, END_LUNAR_GRASS.get(), END_LUNAR_DIRT.get(), moon),
            new Row(SURFACE_ACIDIC_PLAINS, ES, biome(ModBiomes.ACIDIC_PLAINS, 46), 0, 15, 54, 63, END_DEAD_DIRT.get(), dead));
        for (Row r : rows) {
            Rec l = world(r.floor, 16);
            r.setup.accept(l);
            String id = r.f.getId().toString();
            assertTrue(place(r.f, l, O), id);
            // Exact set equality, so a missing or an extra block type fails.
            assertEquals(Set.of(r.blocks), l.blocks(), id);
            // Recording stops before the scheduled ticks run. assertSame then checks that the
            // world still holds each written state afterwards, so nothing placed was removed or
            // replaced.
            l.on = false;
            l.runScheduledTicks();
            l.w.forEach((p, s) -> {
                assertTrue(p.m_123341_() >= r.lo && p.m_123341_() <= r.hi && p.m_123343_() >= r.lo && p.m_123343_() <= r.hi && p.m_123342_() >= r.y0 && p.m_123342_() <= r.y1, id + " out of bounds at " + p);
                assertSame(s, l.m_8055_(p), id + " lost at " + p);
            });
        }
    }

    // trees root only on valid ground, the canopy needs headroom, viscous trees keep apart, trunks spare solid blocks
    @Test void treesRefuseBadSites() {
        // Sand under the origin is invalid ground for all three trees.
        for (var f : List.of(CANOPY_TREE, VISCOUS_TREE, ASTRO_TREE)) refused(f, world(END_SAND.get(), 2), O);
        // End stone at 239 is ground for a placement at 240, so the refusal there tests headroom.
        Rec l = world(ES, 2);
        fill(l, ES, 0, 0, 239, 239);
        refused(CANOPY_TREE, l, new BlockPos(0, 240, 0));
        l = world(ES, 2);
        // A viscous log five blocks east of the origin makes the viscous tree refuse.
        l.m_7731_(new BlockPos(5, 64, 0), END_VISCOUS_LOG.get().m_49966_(), 16);
        refused(VISCOUS_TREE, l, O);
        l = world(ES, 2);
        // The obsidian in the trunk's path at 66 stays, and the trunk continues at 65 and 67.
        l.m_7731_(new BlockPos(0, 66, 0), END_OBSIDIAN.get().m_49966_(), 16);
        assertTrue(place(ASTRO_TREE, l, O));
        assertEquals(List.of(END_ASTRO_LOG.get(), END_OBSIDIAN.get(), END_ASTRO_LOG.get()), List.of(l.at(0, 65, 0), l.at(0, 66, 0), l.at(0, 67, 0)));
    }

    // a base reaches down at most three blocks for ground or nothing is built; the volcano's acid shaft
    @Test void bouldersAndVolcanoNeedGroundAndHoldAcid() {
        Rec l = world(ES, 16);
        // From 66 the base reaches ground at 63, so moon rock fills 64 to 66. From 67, the blocks
        // 66 to 64 are all air, so the dead boulder refuses.
        assertTrue(place(LUNAR_BOULDER, l, new BlockPos(0, 66, 0)));
        for (int y = 64; y <= 66; y++) assertEquals(END_MOON_ROCK.get(), l.at(0, y, 0));
        refused(DEAD_BOULDER, world(ES, 16), new BlockPos(0, 67, 0));
        // Refused on a radius-8 slab, yet built on radius 16.
        refused(VOLCANO, world(ES, 8), O);
        l = world(ES, 16);
        assertTrue(place(VOLCANO, l, O));
        Block acid = END_ACID.get();
        assertEquals(END_DEAD_STONE.get(), l.at(0, 64, 0));
        // Above the dead stone at 64, a 3 by 3 acid shaft fills y 65 to 75.
        for (int y = 65; y <= 75; y++) for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) assertEquals(acid, l.at(x, y, z), x + " " + y + " " + z);
        int top = 64;
        while (l.at(0, top + 1, 0) != Blocks.f_50016_) top++;
        assertTrue(top > 80 && l.at(0, top, 0) == acid && l.at(2, 70, 0) != acid && l.at(2, 70, 0) != Blocks.f_50016_);
    }

    // no spike over air; its base is buried into the ground, above ground it spares solid blocks
    @Test void boneSpikeNeedsGroundAndSparesSolids() {
        // An origin at 70 leaves air from 64 to 69 above ground 63.
        refused(BONE_SPIKE, world(ES, 4), new BlockPos(0, 70, 0));
        Rec l = world(ES, 4);
        l.m_7731_(new BlockPos(0, 66, 0), END_OBSIDIAN.get().m_49966_(), 16);
        assertTrue(place(BONE_SPIKE, l, O));
        // The spike block at 61 shows a base buried below ground 63. Obsidian at 66 is kept, and
        // the spike goes on at 67.
        assertEquals(List.of(Blocks.f_50453_, Blocks.f_50453_, END_OBSIDIAN.get(), Blocks.f_50453_), List.of(l.at(0, 61, 0), l.at(0, 65, 0), l.at(0, 66, 0), l.at(0, 67, 0)));
    }

    // blue cactus only on end sand, end cactus not on acid or foreign ground nor into a filled spot; end stone turns to magma, dead stone stays
    @Test void cactiNeedTheirGround() {
        refused(BLUE_CACTUS, world(ES, 1), O);
        Rec l = world(ES, 1);
        // End cactus refuses with acid as ground, on end sand, and with obsidian already at the
        // origin.
        l.m_7731_(new BlockPos(0, 63, 0), END_ACID.get().m_49966_(), 16);
        refused(ModFeatures.END_CACTUS, l, O);
        refused(ModFeatures.END_CACTUS, world(END_SAND.get(), 1), O);
        l = world(ES, 1);
        l.m_7731_(O, END_OBSIDIAN.get().m_49966_(), 16);
        refused(ModFeatures.END_CACTUS, l, O);
        // On dead stone the ground stays unchanged and the cactus starts at 64.
        l = world(END_DEAD_STONE.get(), 1);
        assertTrue(place(ModFeatures.END_CACTUS, l, O));
        assertEquals(List.of(END_DEAD_STONE.get(), ModBlocks.END_CACTUS.get()), List.of(l.at(0, 63, 0), l.at(0, 64, 0)));
    }

    // hawthorn cacti stand at the origin level on the patch's magma; acidic ground is required; the acid pool lies in dead stone on an obsidian floor
    @Test void acidicPlainsRules() {
        Rec l = world(ES, 8);
        assertTrue(place(ACIDIC_LEECHSTONE_HAWTHORN_PATCH, l, O));
        // Cactus states recorded at y 64 are the bases at origin level.
        List<BlockPos> bases = l.w.entrySet().stream().filter(e -> e.getValue().m_60713_(ModBlocks.END_CACTUS.get()) && e.getKey().m_123342_() == 64).map(Map.Entry::getKey).toList();
        assertFalse(bases.isEmpty());
        for (BlockPos b : bases) assertEquals(END_MAGMA.get(), l.at(b.m_123341_(), 63, b.m_123343_()));
        // Both acidic patch types refuse on sand, and the hanging roots refuse with no ceiling.
        refused(ACIDIC_LEECHSTONE_PATCH, world(END_SAND.get(), 8), O);
        refused(ACIDIC_PORPHYRY_MOUND, world(END_SAND.get(), 8), O);
        refused(ACIDIC_HANGING_ROOTS, world(ES, 8), O);
        Rec p = world(ES, 8);
        assertTrue(place(ACIDIC_ACID_POOL, p, O));
        // Walks down through acid to obsidian with dead stone beneath. y from 60 to 62 means acid
        // 1 to 3 deep; for example, y 61 leaves acid at 62 and 63.
        int y = 63;
        while (p.at(0, y, 0) == END_ACID.get()) y--;
        assertEquals(List.of(END_OBSIDIAN.get(), END_DEAD_STONE.get()), List.of(p.at(0, y, 0), p.at(0, y - 1, 0)));
        assertTrue(y >= 60 && y < 63, "acid depth");
    }

    // each sweep swaps only its own blocks, only in the origin's chunk (negative coordinates too)
    @Test void replacersSwapOnlyTheirBlocksInTheOriginChunk() {
        Block dead = END_DEAD_STONE.get();
        // Expected blocks at (-1, 56, -16), in the stone layer, and (-16, 60, -1), in end stone.
        // The rotten sweep converts only end stone, the to-endstone sweep only stone, and the
        // vanilla sweep both, into dead stone.
        Map<RegistryObject<Feature<NoneFeatureConfiguration>>, List<Block>> expect = Map.of(
            REPLACE_ENDSTONE_ROTTEN, List.of(STONE, dead), REPLACE_VANILLA_TO_ENDSTONE, List.of(ES, ES), REPLACE_VANILLA_SWEEP, List.of(dead, dead));
        expect.forEach((f, e) -> {
            Rec l = world(ES, 17);
            fill(l, STONE, -17, 17, 56, 56);
            // (-5, 64, -5) lies in the chunk spanning -16 to -1, since the floor of -5 / 16 is -1.
            // The radius-17 slab extends past that chunk on every side, so stray writes would
            // show.
            assertTrue(place(f, l, new BlockPos(-5, 64, -5)));
            assertEquals(e, List.of(l.at(-1, 56, -16), l.at(-16, 60, -1)), f.getId().toString());
            for (BlockPos p : l.w.keySet()) assertTrue(p.m_123341_() >= -16 && p.m_123341_() < 0 && p.m_123343_() >= -16 && p.m_123343_() < 0, f.getId() + " at " + p);
        });
    }

    // no surface without the biome near; at a biome border the surface spills over and pulls back; a foreign top block is kept
    @Test void surfaceFollowsItsBiome() {
        refused(SURFACE_STYGIAN_GROWTH, world(ES, 16), O);
        Rec l = world(ES, 16);
        // The meadow covers only x < 0, yet (0, 63, 12) turns to grass.
        biome(ModBiomes.LUNAR_MEADOW, 0).accept(l);
        assertTrue(place(SURFACE_LUNAR_MEADOW, l, O));
        assertEquals(END_LUNAR_GRASS.get(), l.at(0, 63, 12));
        l = world(ES, 16);
        // With the meadow on x < 16, (15, 63, 0) stays end stone while (0, 63, 0) gets grass. The
        // obsidian at (3, 63, 3) stays, with end stone left beneath it.
        biome(ModBiomes.LUNAR_MEADOW, 16).accept(l);
        l.m_7731_(new BlockPos(3, 63, 3), END_OBSIDIAN.get().m_49966_(), 16);
        assertTrue(place(SURFACE_LUNAR_MEADOW, l, O));
        assertEquals(List.of(ES, END_LUNAR_GRASS.get()), List.of(l.at(15, 63, 0), l.at(0, 63, 0)));
        assertEquals(List.of(END_OBSIDIAN.get(), ES), List.of(l.at(3, 63, 3), l.at(3, 62, 3)));
    }
}
