/*
 * Boots one shared test host and checks the mod's setup end to end. It covers registry sizes and
 * ids, end-biome weights read from the config, per-biome surface rules, spawn placement predicates
 * and the spawn-moving handler. It then checks in-world behaviour for flower pots, the dispenser,
 * the creative tab, render layers, particle providers and entity attributes. Tests share static
 * state such as the BCLib highlands map and the loaded config, so offer restores both in a finally
 * block.
 */
package fluke.stygian;

import static org.junit.jupiter.api.Assertions.*;

import example.StygianHost;
import fluke.stygian.block.EndBlueCactusBlock;
import fluke.stygian.block.ModBlocks;
import fluke.stygian.block.ModFluids;
import fluke.stygian.block.ModItems;
import fluke.stygian.config.StygianConfig;
import fluke.stygian.entity.ModEntities;
import fluke.stygian.entity.projectiles.EntityBlastlingBall;
import fluke.stygian.particle.ModParticles;
import fluke.stygian.util.ModSounds;
import fluke.stygian.world.ModBiomes;
import fluke.stygian.world.StygianBiomeInit;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpellParticle;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import org.betterx.bclib.api.v2.generator.TheEndBiomesHelper;
import org.betterx.worlds.together.surfaceRules.SurfaceRuleRegistry;
import org.junit.jupiter.api.Test;

class SetupTest {
    /**
     * Booted once when the class initialises, before any test runs, and every test shares its
     * registries and event handlers.
     */
    static final StygianHost HOST = TestWorlds.boot();
    /**
     * Listed in the order the highlands map is expected to iterate, which the config-weight test
     * compares exactly.
     */
    static final List<ResourceKey<Biome>> BIOMES = List.of(ModBiomes.STYGIAN_GROWTH, ModBiomes.BACTERIAL_VALLEY, ModBiomes.LUNAR_MEADOW, ModBiomes.ACIDIC_PLAINS, ModBiomes.ALGEA_DESERT);

    /**
     * Gives the key without its namespace, because assertions compare it with bare ids such as
     * endacid and prefix stygianend: themselves where needed.
     */
    static <T> String id(IForgeRegistry<T> r, T v) { return r.getKey(v).m_135815_(); }
    /**
     * Keeps the registry's iteration order, which the flower pot and render layer tests walk
     * through.
     */
    static <T> List<T> mod(IForgeRegistry<T> r) { return r.getValues().stream().filter(v -> r.getKey(v).m_135827_().equals("stygianend")).toList(); }

    @SuppressWarnings("unchecked")
    static Map<ResourceKey<Biome>, Integer> highlands() throws Exception {
        Field f = TheEndBiomesHelper.class.getDeclaredField("HIGHLANDS"); f.setAccessible(true);
        return (Map<ResourceKey<Biome>, Integer>) f.get(null);
    }

    static Map<ResourceKey<Biome>, Integer> offer(String toml) throws Exception {
        Path file = Files.createTempFile("stygian", ".toml");
        // Copied before anything else, because the live map is emptied next and must be put back
        // afterwards.
        Map<ResourceKey<Biome>, Integer> before = new LinkedHashMap<>(highlands());
        try {
            Files.writeString(file, toml);
            // Loading the temporary file makes registerEndBiomes read its weights from the given
            // text.
            StygianConfig.SPEC.load(file);
            highlands().clear();
            StygianBiomeInit.registerEndBiomes();
            // The result is copied before the finally block runs, so restoring the live map cannot
            // change what the caller gets.
            return new LinkedHashMap<>(TheEndBiomesHelper.highlandsBiomes());
        } finally {
            // Runs even when loading or registration throws, so later tests see
            // config/stygian.toml and the original highlands map again.
            StygianConfig.SPEC.load(Path.of("config", "stygian.toml"));
            highlands().clear(); highlands().putAll(before);
            Files.delete(file);
        }
    }

    @Test void registriesFill() {
        // Each expected size is matched by position against the iteration order of
        // StygianHost.registries(), and the registry key is the failure message. Reordering either
        // side shifts every comparison.
        int[] counts = {1, 2, 109, 122, 20, 27, 30, 3, 1};
        int i = 0;
        for (var e : StygianHost.registries().entrySet()) assertEquals(counts[i++], e.getValue().getValues().size(), e.getKey());
        assertEquals(17, mod(ForgeRegistries.BLOCKS).stream().filter(b -> b instanceof FlowerPotBlock).count());
        assertEquals("endacid", id(ForgeRegistries.BLOCKS, ModBlocks.END_ACID.get()));
        assertEquals("stygian_tab", ForgeRegistry.of(Registries.f_279569_).getKey(StygianCreativeTab.STYGIAN_TAB.get()).m_135815_());
        assertEquals("acid_bubble_fluid_pop", id(ForgeRegistries.PARTICLE_TYPES, ModParticles.ACID_BUBBLE_FLUID_POP.get()));
        assertSame(ModFluids.END_ACID.get(), ((BucketItem) ModItems.END_ACID_BUCKET.get()).getFluid());
    }

    @Test void endBiomesOfferedWithConfiguredWeightsInOrderAndWeightZeroKeepsBiomeOut() throws Exception {
        String text = Files.readString(Path.of("config", "stygian.toml"));
        // The default config must hold each weight key on its own line as key = digits. A missing
        // key or a non-integer value fails with that key as the message.
        for (String k : List.of("stygianGrowthWeight", "bacterialValleyWeight", "lunarMeadowWeight", "acidicPlainsWeight", "algeaDesertWeight"))
            assertTrue(java.util.regex.Pattern.compile("(?m)^" + k + " = \\d+$").matcher(text).find(), k);
        // With the default config all five biomes are offered, in BIOMES order, each with its
        // configured weight.
        assertEquals(BIOMES, List.copyOf(TheEndBiomesHelper.highlandsBiomes().keySet()));
        assertEquals(List.of(StygianConfig.STYGIAN_GROWTH_WEIGHT.get(), StygianConfig.BACTERIAL_VALLEY_WEIGHT.get(), StygianConfig.LUNAR_MEADOW_WEIGHT.get(),
                StygianConfig.ACIDIC_PLAINS_WEIGHT.get(), StygianConfig.ALGEA_DESERT_WEIGHT.get()), List.copyOf(TheEndBiomesHelper.highlandsBiomes().values()));
        // A weight of 0 must leave the biome out entirely rather than offer it at weight 0.
        // subList(1, 5) is BIOMES without its first entry, the growth biome.
        Map<ResourceKey<Biome>, Integer> offered = offer("stygianGrowthWeight = 0\nbacterialValleyWeight = 2\nlunarMeadowWeight = 3\nacidicPlainsWeight = 4\nalgeaDesertWeight = 5\n");
        assertEquals(BIOMES.subList(1, 5), List.copyOf(offered.keySet()));
        assertEquals(List.of(2, 3, 4, 5), List.copyOf(offered.values()));
    }

    static Block surface(ResourceKey<Biome> biome, int depth) {
        // Null means no layer of the biome's rule applies at that depth, so the rule places
        // nothing there.
        BlockState s = SurfaceRuleRegistry.ruleFor(biome.m_135782_()).stateAt(biome, depth);
        return s == null ? null : s.m_60734_();
    }

    @Test void surfaceRulesGiveEachBiomeItsBlocks() {
        assertEquals(ModBlocks.END_SNARE_GRASS.get(), surface(ModBiomes.BACTERIAL_VALLEY, 0));
        // layer(0, ...) covers only the top block, so depth 1 already falls outside it.
        assertNull(surface(ModBiomes.BACTERIAL_VALLEY, 1));
        assertEquals(ModBlocks.END_GRASS.get(), surface(ModBiomes.STYGIAN_GROWTH, 0));
        assertNull(surface(ModBiomes.STYGIAN_GROWTH, 1));
        assertEquals(ModBlocks.END_LUNAR_GRASS.get(), surface(ModBiomes.LUNAR_MEADOW, 0));
        assertEquals(ModBlocks.END_LUNAR_DIRT.get(), surface(ModBiomes.LUNAR_MEADOW, 1));
        assertEquals(ModBlocks.END_LUNAR_DIRT.get(), surface(ModBiomes.LUNAR_MEADOW, 3));
        // The lunar meadow sequence switches at its layer limits: grass at 0, dirt through 3, moon
        // rock from 4 through 63, and nothing from 64.
        assertEquals(ModBlocks.END_MOON_ROCK.get(), surface(ModBiomes.LUNAR_MEADOW, 4));
        assertEquals(ModBlocks.END_MOON_ROCK.get(), surface(ModBiomes.LUNAR_MEADOW, 63));
        assertNull(surface(ModBiomes.LUNAR_MEADOW, 64));
        assertEquals(ModBlocks.END_DEAD_DIRT.get(), surface(ModBiomes.ACIDIC_PLAINS, 0));
        assertEquals(ModBlocks.END_DEAD_DIRT.get(), surface(ModBiomes.ACIDIC_PLAINS, 3));
        assertEquals(ModBlocks.END_DEAD_STONE.get(), surface(ModBiomes.ACIDIC_PLAINS, 4));
        assertEquals(ModBlocks.END_SAND.get(), surface(ModBiomes.ALGEA_DESERT, 0));
        assertEquals(ModBlocks.END_SAND.get(), surface(ModBiomes.ALGEA_DESERT, 3));
        assertNull(surface(ModBiomes.ALGEA_DESERT, 4));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static boolean spawnable(EntityType<?> type, ServerLevel level, int light, BlockPos pos) {
        // The light is set before every check, so the same position can be tried both dark and
        // fully lit.
        level.setLight(light);
        // Runs the predicate registered for the type as a natural spawn, passing the level's own
        // random source.
        return ((SpawnPlacements.SpawnPredicate) SpawnPlacements.all().get(type).predicate()).m_217080_(type, level, MobSpawnType.NATURAL, pos, level.f_46441_);
    }

    @Test void spawnPlacementsMonsterRuleAndSolidGround() {
        ServerLevel level = TestWorlds.endStone(1, 5L);
        BlockPos ground = new BlockPos(0, 64, 0), air = new BlockPos(9, 64, 9);
        Set<EntityType<?>> monsters = new HashSet<>(), creatures = new HashSet<>();
        // Every placement must use ON_GROUND with MOTION_BLOCKING_NO_LEAVES and reject 9,64,9 even
        // in darkness. A type that spawns on the ground in darkness but not at light 15 counts as
        // a monster. A type that spawns at light 15 counts as a creature, whatever it does in
        // darkness.
        for (EntityType<?> t : SpawnPlacements.all().keySet()) {
            var d = SpawnPlacements.all().get(t);
            assertEquals(SpawnPlacements.Type.ON_GROUND, d.type());
            assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, d.heightmap());
            assertFalse(spawnable(t, level, 0, air), t.toString());
            if (spawnable(t, level, 0, ground) && !spawnable(t, level, 15, ground)) monsters.add(t);
            if (spawnable(t, level, 15, ground)) creatures.add(t);
        }
        // Thirteen light-limited types, and exactly three types that spawn in full light.
        assertEquals(13, monsters.size());
        assertEquals(Set.of(ModEntities.ENDBOB.get(), ModEntities.PIX.get(), ModEntities.LUNALING.get()), creatures);
        assertTrue(monsters.containsAll(List.of(ModEntities.WATCHLING.get(), ModEntities.ENDERSENT.get(), ModEntities.STYGIAN_ENDERMITE.get())));
    }

    static MobSpawnEvent.FinalizeSpawn spawn(Mob mob, double x, double y, double z) {
        // The mob is moved first because the handler reads its position. The event carries the
        // same coordinates and a NATURAL spawn type.
        mob.m_6034_(x, y, z);
        var e = new MobSpawnEvent.FinalizeSpawn(mob, (ServerLevel) mob.m_9236_(), x, y, z, null, MobSpawnType.NATURAL, null, null);
        MinecraftForge.EVENT_BUS.post(e);
        return e;
    }

    /**
     * Compares boxed doubles exactly, so a handler that moves the mob by any fraction fails the
     * check.
     */
    static void assertAt(Mob mob, double x, double y, double z) { assertEquals(List.of(x, y, z), List.of(mob.m_20185_(), mob.m_20186_(), mob.m_20189_())); }

    // a spawn with no surface or no headroom is cancelled
    @Test void spawnHandlerMovesOntoSurfaceOrCancels() {
        ServerLevel level = TestWorlds.endStone(2, 6L);
        Mob mob = ModEntities.WATCHLING.get().m_20615_(level);
        // Spawned above the surface, the mob lands on it at y 64, with x and z snapped to the
        // block centre at .5.
        assertFalse(spawn(mob, 0.3, 80, 0.7).isSpawnCancelled());
        assertAt(mob, 0.5, 64, 0.5);
        // A point below the surface, at y 40, is likewise lifted to 64 and centred in its block.
        assertFalse(spawn(mob, 1.2, 40, 1.2).isSpawnCancelled());
        assertAt(mob, 1.5, 64, 1.5);
        // A spawn already at y 64 stays exactly where it was and is not re-centred.
        assertFalse(spawn(mob, 0.2, 64, 0.2).isSpawnCancelled());
        assertAt(mob, 0.2, 64, 0.2);
        // The column at 9, 9 gives the handler no surface to move onto, so the spawn is cancelled.
        assertTrue(spawn(mob, 9, 80, 9).isSpawnCancelled());
        // -0.5 floors to block -1, so the block placed at y 66, two above the surface, removes the
        // headroom over that spawn and it is cancelled.
        level.m_7731_(new BlockPos(-1, 66, -1), ModBlocks.END_DEAD_STONE.get().m_49966_(), 3);
        assertTrue(spawn(mob, -0.5, 64, -0.5).isSpawnCancelled());
        // After the dimension changes, the same spawn at 9,80,9 that was cancelled earlier goes
        // through unmoved. The moving and cancelling therefore depend on the level's dimension.
        level.setDimension(Level.f_46428_);
        assertFalse(spawn(mob, 9, 80, 9).isSpawnCancelled());
        assertAt(mob, 9, 80, 9);
    }

    @Test void flowerPotsTakeThe17Plants() {
        ServerLevel level = TestWorlds.endStone(1, 7L);
        BlockPos pos = new BlockPos(0, 64, 0);
        Player player = new Player(level);
        int n = 0;
        for (Block potted : mod(ForgeRegistries.BLOCKS)) {
            if (!(potted instanceof FlowerPotBlock p)) continue;
            n++;
            // Each round resets the position to the same starting block, so every plant is tried
            // fresh rather than against the previous result.
            level.m_7731_(pos, Blocks.f_50276_.m_49966_(), 3);
            // A stack of two shows that exactly one item is used, which an emptied stack would
            // not.
            ItemStack stack = new ItemStack(p.m_53560_().m_5456_(), 2);
            player.m_8061_(EquipmentSlot.MAINHAND, stack);
            // Right-clicks the centre of the top face with the main hand.
            level.m_8055_(pos).m_60664_(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0.5, 64.5, 0.5), Direction.UP, pos, false));
            assertSame(potted, level.m_8055_(pos).m_60734_(), id(ForgeRegistries.BLOCKS, potted));
            assertEquals(1, stack.m_41613_());
        }
        assertEquals(17, n);
    }

    @Test void dispenserFiresBlastlingBall() {
        ServerLevel level = TestWorlds.endStone(1, 8L);
        BlockPos pos = new BlockPos(0, 64, 0);
        // The dispenser faces south, so the ball appears one block along +z from its centre, at
        // 0.5, 64.5, 1.5.
        level.m_7731_(pos, Blocks.f_50061_.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.SOUTH), 3);
        // A stack of three comes back as two, since one ball is fired per call.
        ItemStack left = DispenserBlock.dispense(level, pos, new ItemStack(ModItems.BLASTLING_BALL.get(), 3));
        assertEquals(2, left.m_41613_());
        assertEquals(1, level.entities().size());
        EntityBlastlingBall ball = (EntityBlastlingBall) level.entities().get(0);
        assertSame(ModEntities.BLASTLING_BALL.get(), ball.m_6095_());
        assertEquals(List.of(0.5, 64.5, 1.5), List.of(ball.m_20185_(), ball.m_20186_(), ball.m_20189_()));
        Vec3 v = ball.m_20184_();
        // The velocity is checked to within 1e-9. One sound is expected, at the dispenser's
        // centre, in the BLOCKS category at volume 1.0 and pitch 1.3.
        assertArrayEquals(new double[] {0, 0.1, 1.1}, new double[] {v.f_82479_, v.f_82480_, v.f_82481_}, 1e-9);
        assertEquals(List.of(new Level.PlayedSound(0.5, 64.5, 0.5, ModSounds.BLASTLING_SHOOT.get(), SoundSource.BLOCKS, 1.0f, 1.3f)), level.sounds);
    }

    @Test void creativeTabTitleIconAndItemsInOrder() {
        CreativeModeTab tab = StygianCreativeTab.STYGIAN_TAB.get();
        // The display items are built with fresh parameters before the title, icon and item list
        // are read.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
        assertEquals(Component.m_237115_("itemGroup.stygian"), tab.m_40786_());
        assertSame(ModItems.ANCIENT_ESSENCE.get(), tab.m_40787_().m_41720_());
        // The text block drops its shared indentation and starts on the line after the quotes, so
        // splitting on whitespace yields the ids with no empty first entry.
        String expected = """
            enddeadstone enddeadstonebrick enddeadcobblestone endmoonrock endpolishedmoonrock enddeaddirt endlunardirt
            enddeadcoalore endobsidian endobsidianbrick endsand endcell endmoonshine endmagma enddeadstone_slab
            enddeadstone_stairs enddeadstone_wall enddeadstonebrick_slab enddeadstonebrick_stairs enddeadstonebrick_wall
            enddeadcobblestone_slab enddeadcobblestone_stairs enddeadcobblestone_wall endmoonrock_slab endmoonrock_stairs
            endmoonrock_wall endpolishedmoonrock_slab endpolishedmoonrock_stairs endpolishedmoonrock_wall endobsidian_slab
            endobsidian_stairs endobsidian_wall endobsidianbrick_slab endobsidianbrick_stairs endobsidianbrick_wall endlog
            endplanks endlogstairs endplanksslab endfence endfencegate enddoor endbutton endpressure_plate endtrapdoor endleaves
            endastrolog endastroplanks endastrostairs endastroplanksslab endastrofence endastrofencegate endastrodoor
            endastrobutton endastropressure_plate endastrotrapdoor endastroleaves endastrosapling endviscouslog endviscousplanks
            endviscousstairs endviscousplanksslab endviscousfence endviscousfencegate endviscousdoor endviscousbutton
            endviscouspressure_plate endviscoustrapdoor endviscousleaves endviscoussapling endgrass endlunargrass endsnaregrass
            endtallgrass endlunartallgrass endsnaretallgrass enddeadgrass enddeadbush endaciddeadbush enddeadhangingroot endvine
            endglow endlightflower enddragonorchid endsnarebells endshiren endbluecactus endcactus endwyrmroots endcanopysapling
            endsmallcanopysapling ancient_essence lunar_essence lunar_feather lunar_crumbs end_apple end_bone end_bone_meal
            blastling_ball viscous_ball supaika_bone porphyry_brick end_acid_bucket watchling_spawn_egg blastling_spawn_egg
            snareling_spawn_egg end_skeleton_spawn_egg cracky_spawn_egg supaika_spawn_egg endbob_spawn_egg end_wyrm_spawn_egg
            pix_spawn_egg lunar_zorp_spawn_egg lunaling_spawn_egg slush_spawn_egg skipper_spawn_egg endersent_spawn_egg
            gluttermite_spawn_egg stygian_endermite_spawn_egg endersent_pearl endermite_meat_raw endermite_meat_cooked""";
        List<String> ids = tab.m_261235_().stream().map(s -> id(ForgeRegistries.ITEMS, s.m_41720_())).toList();
        assertEquals(List.of(expected.split("\\s+")), ids);
        // There are 122 entries in all, so a new item must also be added to the text above at its
        // place in the tab.
        assertEquals(122, ids.size());
    }

    static String expectedLayer(Block b) {
        // Leaves are checked first and get cutout_mipped. Plants, pots, doors, trapdoors, vines,
        // the blue cactus and two named root blocks get cutout. Null means the block must have no
        // layer registered.
        if (b instanceof LeavesBlock) return "cutout_mipped";
        boolean cutout = b instanceof BushBlock || b instanceof FlowerPotBlock || b instanceof DoorBlock || b instanceof TrapDoorBlock || b instanceof VineBlock
                || b instanceof EndBlueCactusBlock || b == ModBlocks.END_DEAD_HANGING_ROOT.get() || b == ModBlocks.END_WYRM_ROOTS.get();
        return cutout ? "cutout" : null;
    }

    @Test void clientSetupRenderLayers() {
        Map<Object, RenderType> layers = ItemBlockRenderTypes.layers();
        for (Block b : mod(ForgeRegistries.BLOCKS)) {
            RenderType t = layers.get(b);
            // Each mod block must have exactly its expected layer, or none at all.
            assertEquals(expectedLayer(b), t == null ? null : t.name(), id(ForgeRegistries.BLOCKS, b));
        }
        assertEquals(RenderType.m_110466_(), layers.get(ModFluids.END_ACID.get()));
        assertEquals(RenderType.m_110466_(), layers.get(ModFluids.FLOWING_END_ACID.get()));
        // The two fluids share one render type, which leaves 48 of the 50 entries for blocks.
        assertEquals(50, layers.size());
    }

    @SuppressWarnings("unchecked")
    @Test void particleProvidersDrawTheSpritesOfTheirDefinitions() {
        // There are exactly three providers, in registration order. Each is asked for a particle
        // at 0,65,0 with zero speed, and its sprite's name must be the particle type's own id
        // under stygianend.
        assertEquals(List.of(ModParticles.ACID_BUBBLE_POP.get(), ModParticles.ACID_BUBBLE_FLUID.get(), ModParticles.ACID_BUBBLE_FLUID_POP.get()), List.copyOf(HOST.particleProviders.keySet()));
        HOST.particleProviders.forEach((type, provider) -> {
            Particle particle = ((ParticleProvider<SimpleParticleType>) provider).m_6966_((SimpleParticleType) type, new ClientLevel(), 0, 65, 0, 0, 0, 0);
            assertEquals("stygianend:" + id(ForgeRegistries.PARTICLE_TYPES, type), ((SpellParticle) particle).sprite().m_245424_().m_246162_().toString());
        });
    }

    @Test void attributesForThe16Mobs() throws Exception {
        Set<EntityType<?>> projectiles = Set.of(ModEntities.BLASTLING_BALL.get(), ModEntities.SNARELING_BALL.get(), ModEntities.THROWDABLE_BONE.get(), ModEntities.ENDERSENT_QUAKE.get());
        // Living types are every mod entity type except the four projectiles. There must be 16 of
        // them, and the host's attribute map must hold exactly those.
        Set<EntityType<?>> living = mod(ForgeRegistries.ENTITY_TYPES).stream().filter(t -> !projectiles.contains(t)).collect(Collectors.toSet());
        assertEquals(16, living.size());
        assertEquals(living, HOST.attributes.keySet());
        ServerLevel level = TestWorlds.endStone(1, 13L);
        for (var e : HOST.attributes.entrySet()) {
            // Creates each type's entity to find its class, then calls that class's public static
            // createAttributes by reflection. The built values must equal those the host recorded
            // for the type.
            Object own = e.getKey().m_20615_(level).getClass().getMethod("createAttributes").invoke(null);
            assertEquals(((AttributeSupplier.Builder) own).m_22265_().values(), e.getValue().values(), id(ForgeRegistries.ENTITY_TYPES, e.getKey()));
        }
    }
}
