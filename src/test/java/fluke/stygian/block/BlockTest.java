/*
 * Checks the mod's blocks in seeded End worlds from TestWorlds: which ground plants, saplings and
 * the blue cactus accept, how grass decays and spreads, how saplings become trees or fail to, how
 * the cactus ages and breaks, and how acid hurts, bubbles and links to its fluid and bucket. Each
 * test builds a fresh world and places blocks with the small helpers below. It then drives the
 * world with randomTick, scheduled ticks, bone meal or direct block calls. Finally it reads back
 * blocks, states, health, or the particles and level events the world records.
 */
package fluke.stygian.block;

import static fluke.stygian.block.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import fluke.stygian.TestWorlds;
import fluke.stygian.particle.ModParticles;
import fluke.stygian.world.feature.ModFeatures;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class BlockTest {
    /**
     * P is the planting cell at y 64, one above the top of every floor TestWorlds builds; G is the
     * cell the tests fill with the ground block under P.
     */
    private static final BlockPos P = new BlockPos(0, 64, 0), G = P.m_7495_();

    private static void set(Level l, BlockPos p, Block b) { l.m_7731_(p, b.m_49966_(), 3); }
    /**
     * at compares blocks rather than full states, so tests that only care which block stands
     * somewhere ignore properties such as age.
     */
    private static Block at(Level l, BlockPos p) { return l.m_8055_(p).m_60734_(); }
    /**
     * Only valid where the state at p carries the blue cactus AGE property, so it is called only
     * on cactus cells.
     */
    private static int age(Level l, BlockPos p) { return l.m_8055_(p).m_61143_(EndBlueCactusBlock.AGE); }
    /**
     * Scans x and z from -20 to 20 and y from 60 to 119, 41 * 41 * 60 = 100,860 cells, returning
     * each position whose block passes the test; anything a tree places outside that box is not
     * counted.
     */
    private static List<BlockPos> find(Level l, Predicate<Block> is) {
        List<BlockPos> out = new ArrayList<>();
        for (int x = -20; x <= 20; x++) for (int z = -20; z <= 20; z++) for (int y = 60; y < 120; y++) {
            BlockPos p = new BlockPos(x, y, z);
            if (is.test(at(l, p))) out.add(p);
        }
        return out;
    }
    /**
     * Each call is one use of a 64-item stack of End bone meal on the top face of p with no
     * player.
     */
    private static void meal(ServerLevel l, BlockPos p) {
        ModItems.END_BONE_MEAL.get().m_6225_(new UseOnContext(l, null, InteractionHand.MAIN_HAND,
            new ItemStack(ModItems.END_BONE_MEAL.get(), 64), new BlockHitResult(Vec3.f_82478_, Direction.UP, p, false)));
    }
    /**
     * Places the sapling at P, then up to tries times applies bone meal or a random tick while the
     * sapling is still there; it returns true as soon as P holds any other block, and false if the
     * sapling outlived every try.
     */
    private static boolean growUntilGone(ServerLevel l, Block sapling, boolean boneMeal, int tries) {
        set(l, P, sapling);
        for (int i = 0; i < tries && at(l, P) == sapling; i++) if (boneMeal) meal(l, P); else l.randomTick(P);
        return at(l, P) != sapling;
    }

    /**
     * Every plant, including an unregistered StygianDoublePlantBlock built here, must accept
     * exactly the same ten valid grounds and reject the same six invalid ones, so changing one
     * plant's ground rule fails this test.
     */
    @Test
    void plantsStandOnlyOnTheSharedValidGround() {
        ServerLevel l = TestWorlds.endStone(0, 1);
        Block[] plants = {END_TALL_GRASS.get(), END_DEAD_BUSH.get(), END_ACID_DEAD_BUSH.get(), END_LIGHT_FLOWER.get(),
            new StygianDoublePlantBlock(Properties.m_284310_()), END_ASTRO_SAPLING.get()};
        Block[] valid = {Blocks.f_50259_, END_DEAD_DIRT.get(), END_LUNAR_DIRT.get(), END_DEAD_STONE.get(), END_GRASS.get(),
            END_LUNAR_GRASS.get(), END_SNARE_GRASS.get(), END_SAND.get(), END_MOON_ROCK.get(), Blocks.f_50493_};
        Block[] invalid = {Blocks.f_50069_, Blocks.f_49992_, Blocks.f_50016_, END_MAGMA.get(), END_OBSIDIAN.get(), END_LOG.get()};
        for (Block plant : plants) for (Block[] grounds : new Block[][] {valid, invalid}) for (Block g : grounds) {
            set(l, G, g);
            // The expected value is whether the ground came from the valid array, compared by
            // array reference, not by block.
            assertEquals(grounds == valid, plant.m_49966_().m_60710_(l, P), plant + " on " + g);
        }
    }

    @Test
    void grassDecaysIntoItsOwnBlockWhenCovered() {
        ServerLevel l = TestWorlds.endStone(1, 2);
        BlockState snow = Blocks.f_50125_.m_49966_();
        Block grass = END_GRASS.get(), lunar = END_LUNAR_GRASS.get(), stone = Blocks.f_50259_;
        // Each row is {grass at G, state put at P, block expected at G after one random tick}:
        // covered end grass and snare grass turn to end stone, covered lunar grass to lunar dirt,
        // tall grass leaves lunar grass alone, and one snow layer keeps end grass while two decay
        // it.
        Object[][] cases = {{grass, stone.m_49966_(), stone}, {lunar, stone.m_49966_(), END_LUNAR_DIRT.get()},
            {END_SNARE_GRASS.get(), END_ACID.get().m_49966_(), stone}, {lunar, END_TALL_GRASS.get().m_49966_(), lunar},
            {grass, snow.m_61124_(SnowLayerBlock.f_56581_, 1), grass}, {grass, snow.m_61124_(SnowLayerBlock.f_56581_, 2), stone}};
        for (Object[] c : cases) {
            set(l, G, (Block) c[0]);
            l.m_7731_(P, (BlockState) c[1], 3);
            l.randomTick(G);
            assertSame(c[2], at(l, G), c[0] + " under " + c[1]);
        }
    }

    /**
     * On a dead dirt floor, end grass at G must spread to the single end stone block at (1, 63, 0)
     * within 100 ticks at light 15 but not at light 8; the count shows it never spreads onto dead
     * dirt, so there are 2 grass blocks in light and 1 without.
     */
    @Test
    void grassSpreadsOntoEndStoneInLightOnly() {
        for (int light : new int[] {15, 8}) {
            ServerLevel l = TestWorlds.floor(END_DEAD_DIRT.get(), 2, 3);
            l.setLight(light);
            BlockPos e = new BlockPos(1, 63, 0);
            set(l, G, END_GRASS.get());
            set(l, e, Blocks.f_50259_);
            for (int i = 0; i < 100; i++) l.randomTick(G);
            assertSame(light == 15 ? END_GRASS.get() : Blocks.f_50259_, at(l, e), "light " + light);
            assertEquals(light == 15 ? 2 : 1, find(l, b -> b == END_GRASS.get()).size(), "only end stone turns to grass");
        }
    }

    /**
     * Each of the four saplings is grown once by random ticks and once by bone meal in a fresh
     * world; the sapling cell must become that tree's log and its leaves must appear inside the
     * find box.
     */
    @Test
    void saplingsGrowTheirTreeByRandomTickOrBoneMeal() {
        RegistryObject<?>[][] trees = {{END_ASTRO_SAPLING, END_ASTRO_LOG, END_ASTRO_LEAVES}, {END_VISCOUS_SAPLING, END_VISCOUS_LOG, END_VISCOUS_LEAVES},
            {END_CANOPY_SAPLING, END_LOG, END_LEAVES}, {END_SMALL_CANOPY_SAPLING, END_LOG, END_LEAVES}};
        for (RegistryObject<?>[] t : trees) for (boolean boneMeal : new boolean[] {false, true}) {
            ServerLevel l = TestWorlds.endStone(1, 4);
            assertTrue(growUntilGone(l, (Block) t[0].get(), boneMeal, 200), t[0].getId() + (boneMeal ? " by bone meal" : " by random tick"));
            assertSame(t[1].get(), at(l, P), t[0].getId().toString());
            assertFalse(find(l, b -> b == t[2].get()).isEmpty(), t[0].getId() + " has leaves");
            // Only the two canopy saplings use END_LOG; the large canopy tree must also put a log
            // diagonally at (1, 64, 1) and the small one must not.
            if (t[1] == END_LOG) assertEquals(t[0] == END_CANOPY_SAPLING, at(l, P.m_7918_(1, 0, 1)) == END_LOG.get(), "large canopy trunk");
        }
    }

    /**
     * At light 8 the astro and both canopy saplings must survive 200 random ticks, while the
     * viscous sapling must grow at light 0; the last part shows bone meal grows an astro sapling
     * even at light 0.
     */
    @Test
    void saplingsGrowOnRandomTicksOnlyInTheirLight() {
        for (RegistryObject<Block> s : List.of(END_ASTRO_SAPLING, END_CANOPY_SAPLING, END_SMALL_CANOPY_SAPLING, END_VISCOUS_SAPLING)) {
            ServerLevel l = TestWorlds.endStone(1, 5);
            l.setLight(s == END_VISCOUS_SAPLING ? 0 : 8);
            assertEquals(s == END_VISCOUS_SAPLING, growUntilGone(l, s.get(), false, 200), s.getId().toString());
        }
        ServerLevel l = TestWorlds.endStone(1, 5);
        l.setLight(0);
        assertTrue(growUntilGone(l, END_ASTRO_SAPLING.get(), true, 200), "bone meal ignores the light");
    }

    /**
     * A canopy sapling on end sand survives both bone meal and random ticks with nothing left
     * above P, a sapling naming a feature that does not exist never grows, and a viscous sapling
     * fails while a viscous log stands five blocks away at (5, 64, 0).
     */
    @Test
    void failedGrowthLeavesTheSapling() {
        ServerLevel l = TestWorlds.floor(END_SAND.get(), 1, 6);
        assertFalse(growUntilGone(l, END_CANOPY_SAPLING.get(), true, 30));
        assertFalse(growUntilGone(l, END_CANOPY_SAPLING.get(), false, 100));
        assertTrue(l.m_8055_(P.m_7494_()).m_60795_());
        l = TestWorlds.endStone(1, 6);
        assertFalse(growUntilGone(l, new StygianSaplingBlock("no_such_tree", 0, Properties.m_284310_().m_60977_()), false, 100), "absent feature");
        set(l, new BlockPos(5, 64, 0), END_VISCOUS_LOG.get());
        assertFalse(growUntilGone(l, END_VISCOUS_SAPLING.get(), true, 30), "viscous trees keep apart");
    }

    /**
     * Fifteen ticks take a fresh cactus from age 0 to 15 with nothing above; the sixteenth resets
     * age to 0 and places a new cactus in its default state on top.
     */
    @Test
    void blueCactusAgesGrowsASegmentAndHurts() {
        ServerLevel l = TestWorlds.endStone(2, 7);
        Block c = END_BLUE_CACTUS.get();
        set(l, P, c);
        for (int i = 0; i < 15; i++) l.randomTick(P);
        assertEquals(15, age(l, P));
        assertTrue(l.m_8055_(P.m_7494_()).m_60795_());
        l.randomTick(P);
        assertEquals(0, age(l, P));
        assertSame(c.m_49966_(), l.m_8055_(P.m_7494_()));
        // A player starts at 20 health, so touching the cactus costs exactly 1.
        Player p = new Player(l);
        c.m_7892_(c.m_49966_(), l, P, p);
        assertEquals(19f, p.m_21223_(), 1e-4);
    }

    /**
     * The floor is stone so that only G decides the ground test; seven grounds, including another
     * blue cactus, are valid and five are not.
     */
    @Test
    void blueCactusStandsOnlyOnCactusOrValidGroundWithPassableSides() {
        ServerLevel l = TestWorlds.floor(Blocks.f_50069_, 2, 8);
        BlockState s = END_BLUE_CACTUS.get().m_49966_();
        Block[] valid = {Blocks.f_50259_, Blocks.f_49992_, END_SAND.get(), END_MAGMA.get(), END_DEAD_DIRT.get(), END_DEAD_STONE.get(), END_BLUE_CACTUS.get()};
        Block[] invalid = {Blocks.f_50069_, Blocks.f_50016_, END_GRASS.get(), END_MOON_ROCK.get(), END_TALL_GRASS.get()};
        for (Block[] grounds : new Block[][] {valid, invalid}) for (Block g : grounds) {
            set(l, G, g);
            assertEquals(grounds == valid, s.m_60710_(l, P), "on " + g);
        }
        set(l, G, Blocks.f_50259_);
        // With end stone at G, only the end stone side neighbour makes the spot invalid; the other
        // three side blocks tried are allowed.
        for (Block side : new Block[] {Blocks.f_50453_, END_TALL_GRASS.get(), END_CACTUS.get(), Blocks.f_50259_}) {
            set(l, P.m_122012_(), side);
            assertEquals(side != Blocks.f_50259_, s.m_60710_(l, P), "beside " + side);
        }
        set(l, P.m_122012_(), Blocks.f_50016_);
        // At age 15 the next random tick would grow, so end stone above P must stall it and keep
        // age 15.
        l.m_7731_(P, s.m_61124_(EndBlueCactusBlock.AGE, 15), 3);
        set(l, P.m_7494_(), Blocks.f_50259_);
        l.randomTick(P);
        assertEquals(15, age(l, P), "stalls under a block");
        set(l, P.m_7494_(), Blocks.f_50016_);
        set(l, P.m_7494_().m_122029_(), Blocks.f_50259_);
        // The cell above is free but has end stone beside it, so the tick still resets age while
        // placing no segment there.
        l.randomTick(P);
        assertEquals(0, age(l, P), "age resets");
        assertTrue(l.m_8055_(P.m_7494_()).m_60795_(), "no segment where it cannot stand");
    }

    @Test
    void unsupportedBlueCactusBreaksOnItsScheduledTick() {
        ServerLevel l = TestWorlds.endStone(4, 9);
        Block c = END_BLUE_CACTUS.get();
        // Three cacti: a base at P, a segment on it, and a lone one at (-3, 64, -3) whose tick is
        // scheduled one tick ahead.
        BlockPos ok = new BlockPos(-3, 64, -3);
        set(l, P, c);
        set(l, P.m_7494_(), c);
        set(l, ok, c);
        l.m_186460_(ok, c, 1);
        set(l, P.m_122029_(), Blocks.f_50069_);
        // The first batch of scheduled ticks breaks the base, which has stone beside it; only the
        // second breaks the segment left without support, and the lone cactus survives its own
        // tick.
        l.runScheduledTicks();
        assertTrue(l.m_8055_(P).m_60795_(), "base with a solid side breaks");
        l.runScheduledTicks();
        assertTrue(l.m_8055_(P.m_7494_()).m_60795_(), "segment without support breaks");
        assertSame(c, at(l, ok), "a supported cactus stays");
        // Exactly two level events of type 2001 must be recorded, one for each broken block.
        assertEquals(2, l.levelEvents.stream().filter(e -> e.type() == 2001).count());
    }

    @Test
    void acidHurtsOnTheServerAndBubblesAboveSources() {
        ServerLevel l = TestWorlds.endStone(1, 10);
        Block acid = END_ACID.get();
        BlockState s = acid.m_49966_();
        Player p = new Player(l);
        // A Level built with true takes the client path and must leave the player at 20; the
        // server world costs 0.77.
        acid.m_7892_(s, new Level(true), P, p);
        assertEquals(20f, p.m_21223_(), 1e-4, "not on the client");
        acid.m_7892_(s, l, P, p);
        assertEquals(20f - 0.77f, p.m_21223_(), 1e-4);
        // 64 animate ticks on the source block must produce both bubble kinds, each within 0.1 to
        // 0.9 on x and z and 64.9 to 65.05 on y, near the top face of the block at P = (0, 64, 0).
        for (int i = 0; i < 64; i++) acid.m_214162_(s, l, P, l.f_46441_);
        assertTrue(l.particles.stream().anyMatch(q -> q.options() == ModParticles.ACID_BUBBLE_FLUID.get()));
        assertTrue(l.particles.stream().anyMatch(q -> q.options() == ModParticles.ACID_BUBBLE_FLUID_POP.get()));
        assertTrue(l.particles.stream().allMatch(q -> q.x() >= 0.1 && q.x() <= 0.9 && q.z() >= 0.1 && q.z() <= 0.9 && q.y() >= 64.9 && q.y() <= 65.05));
        l.particles.clear();
        // The same 64 calls on a block built over the flowing fluid must add no particles.
        Block flowing = new AcidLiquidBlock(ModFluids.FLOWING_END_ACID, Properties.m_284310_());
        for (int i = 0; i < 64; i++) flowing.m_214162_(flowing.m_49966_(), l, P, l.f_46441_);
        assertTrue(l.particles.isEmpty(), "no bubbles above flowing acid");
    }

    @Test
    void acidFluidTypeBucketAndIsEndAcid() {
        // The source and flowing fluids must share one FluidType and name each other as their
        // source and flowing forms, the source and the bucket must point at each other, and
        // isEndAcid must accept both acid states but not the state of Fluids.f_76191_.
        FluidState fs = END_ACID.get().m_49966_().m_60819_();
        ForgeFlowingFluid src = (ForgeFlowingFluid) ModFluids.END_ACID.get(), flow = (ForgeFlowingFluid) ModFluids.FLOWING_END_ACID.get();
        assertTrue(fs.m_192917_(src) && fs.m_76170_() && ModFluids.isEndAcid(fs));
        assertTrue(ModFluids.isEndAcid(flow.m_76145_()) && !flow.m_76145_().m_76170_());
        assertFalse(ModFluids.isEndAcid(Fluids.f_76191_.m_76145_()));
        FluidType t = ModFluids.END_ACID_TYPE.get();
        assertSame(t, src.getFluidType());
        assertSame(t, flow.getFluidType());
        assertSame(flow, src.m_5615_());
        assertSame(src, flow.m_5613_());
        BucketItem bucket = (BucketItem) ModItems.END_ACID_BUCKET.get();
        assertSame(bucket, src.m_6859_());
        assertSame(src, bucket.getFluid());
    }

    @Test
    void leavesPlacedByTheTreeFeaturesStay() {
        // Each tree feature is placed directly at P and must report success and leave
        // StygianLeavesBlock leaves; a random tick on every leaf must keep the leaf count, so
        // leaves placed by the features do not decay.
        for (RegistryObject<Feature<NoneFeatureConfiguration>> f : List.of(ModFeatures.CANOPY_TREE, ModFeatures.SMALL_CANOPY_TREE, ModFeatures.VISCOUS_TREE, ModFeatures.ASTRO_TREE)) {
            ServerLevel l = TestWorlds.endStone(1, 11);
            assertTrue(f.get().m_225028_(NoneFeatureConfiguration.f_67816_, l, l.m_7726_().m_8481_(), l.f_46441_, P));
            List<BlockPos> leaves = find(l, b -> b instanceof StygianLeavesBlock);
            assertFalse(leaves.isEmpty(), f.getId().toString());
            for (BlockPos p : leaves) l.randomTick(p);
            assertEquals(leaves.size(), find(l, b -> b instanceof StygianLeavesBlock).size(), f.getId().toString());
        }
    }
}
