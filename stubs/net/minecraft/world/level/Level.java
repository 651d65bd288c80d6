// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the one world class: blocks by position (air where unset), entities, random, side, dimension,
// heightmap, biome per column, light, and recorded sounds, particles, level events and scheduled ticks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * In the game Level is abstract and is not a WorldGenLevel; here one concrete class plays every
 * world access.
 */
public class Level implements WorldGenLevel {
    private static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.m_135788_(new ResourceLocation("dimension"));
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("the_end"));

    public record ScheduledTick(BlockPos pos, Block block, int delay) {}
    public record PlayedSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record SpawnedParticle(ParticleOptions options, double x, double y, double z, int count) {}
    public record LevelEvent(int type, BlockPos pos, int data) {}
    public record EntityEvent(Entity entity, byte id) {}

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<SpawnedParticle> particles = new ArrayList<>();
    public final List<LevelEvent> levelEvents = new ArrayList<>();
    public final List<EntityEvent> entityEvents = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<Long, ResourceKey<Biome>> biomes = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final ChunkSource chunkSource = new ChunkSource();
    private final DamageSources damageSources = new DamageSources();
    private ResourceKey<Level> dimension = f_46430_;
    private ResourceKey<Biome> defaultBiome = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("the_end"));
    private int light = 15;
    private long gameTime;

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    // ── stub-only setup for the host and tests ──
    public void setDimension(ResourceKey<Level> dimension) { this.dimension = dimension; }
    public void setRandomSeed(long seed) { f_46441_.m_188584_(seed); }
    public void setLight(int light) { this.light = light; }
    public void setBiome(BlockPos pos, ResourceKey<Biome> key) { biomes.put(column(pos.m_123341_(), pos.m_123343_()), key); }
    /** The entities not removed (the live list). */
    public List<Entity> entities() { entities.removeIf(Entity::m_213877_); return entities; }
    /** One game tick: advances the game time and ticks every entity. */
    public void tick() { gameTime++; for (Entity e : new ArrayList<>(entities())) if (!e.m_213877_()) e.m_8119_(); }
    /** Runs and clears the scheduled block ticks whose block is still in place. */
    public void runScheduledTicks() {
        List<ScheduledTick> due = new ArrayList<>(scheduledTicks);
        scheduledTicks.clear();
        for (ScheduledTick t : due) { BlockState s = m_8055_(t.pos()); if (s.m_60713_(t.block())) s.m_222963_((ServerLevel) this, t.pos(), f_46441_); }
    }
    /** A random tick at pos, as the server gives one to a randomly ticking block. */
    public void randomTick(BlockPos pos) { BlockState s = m_8055_(pos); if (s.m_60823_()) s.m_222967_((ServerLevel) this, pos, f_46441_); }

    private static long column(int x, int z) { return ((long) x << 32) | (z & 0xFFFFFFFFL); }

    // ── LevelReader ──
    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    /**
     * One value serves every position; the game's varies with block and sky light.
     */
    @Override public int m_46803_(BlockPos pos) { return light; }
    @Override public int m_141937_() { return dimension == f_46428_ ? -64 : 0; }
    @Override public int m_151558_() { return dimension == f_46428_ ? 320 : 256; }
    @Override public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) if (type.counts(m_8055_(new BlockPos(x, y, z)))) return y + 1;
        return m_141937_();
    }
    @Override public Holder<Biome> m_204166_(BlockPos pos) {
        // Biomes vary by column only here; the game keeps them per 4-block cell, so height matters
        // there.
        return m_9598_().m_175515_(Registries.f_256952_).m_246971_(biomes.getOrDefault(column(pos.m_123341_(), pos.m_123343_()), defaultBiome));
    }
    @Override public RegistryAccess m_9598_() { return RegistryAccess.SERVER; }
    /**
     * Only block shapes are tested; the game's check also counts colliding entities and the world
     * border.
     */
    @Override public boolean m_45756_(Entity entity, AABB box) {
        for (int x = (int) Math.floor(box.f_82288_); x < Math.ceil(box.f_82291_); x++)
            for (int y = (int) Math.floor(box.f_82289_); y < Math.ceil(box.f_82292_); y++)
                for (int z = (int) Math.floor(box.f_82290_); z < Math.ceil(box.f_82293_); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    VoxelShape shape = m_8055_(p).m_60812_(this, p);
                    for (AABB b : shape.boxes()) if (b.m_82386_(x, y, z).m_82381_(box)) return false;
                }
        return true;
    }
    @Override public boolean m_5776_() { return f_46443_; }

    // ── LevelAccessor ──
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos.m_7949_(), state);
        // Neighbours get only shape updates; with flag 1 the game also calls neighborChanged on
        // them, which never happens here.
        if ((flags & 16) == 0) for (Direction d : Direction.values()) {
            BlockPos n = pos.m_121945_(d);
            BlockState ns = m_8055_(n), updated = ns.m_60728_(d.m_122424_(), state, this, n, pos);
            if (updated != ns) m_7731_(n, updated, (flags & ~33) | 16);
        }
        return true;
    }
    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    /**
     * Always leaves air; the game leaves the fluid's block, so waterlogged blocks become water.
     */
    @Override public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
    @Override public boolean m_46961_(BlockPos pos, boolean drop) {
        if (m_8055_(pos).m_60795_()) return false;
        // Event data is 0 and drop is ignored; the game passes the state's id and drops items when
        // asked.
        levelEvents.add(new LevelEvent(2001, pos.m_7949_(), 0));
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }
    @Override public boolean m_7967_(Entity entity) { entities.add(entity); return true; }
    /**
     * The delay is only stored; runScheduledTicks runs every recorded tick at once, unlike the
     * game, which waits that many ticks.
     */
    @Override public void m_186460_(BlockPos pos, Block block, int delay) { scheduledTicks.add(new ScheduledTick(pos.m_7949_(), block, delay)); }
    @Override public RandomSource m_213780_() { return f_46441_; }
    @Override public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }
    /** playSound at a point */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(x, y, z, sound, source, volume, pitch));
    }
    /**
     * Recorded on any side; in the game only the client world shows particles.
     */
    @Override public void m_7106_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) { particles.add(new SpawnedParticle(options, x, y, z, 1)); }
    @Override public void m_46796_(int type, BlockPos pos, int data) { levelEvents.add(new LevelEvent(type, pos.m_7949_(), data)); }

    // ── Level ──
    /** dimension */
    public ResourceKey<Level> m_46472_() { return dimension; }
    /** getGameTime */
    public long m_46467_() { return gameTime; }
    /** getDifficulty */
    public Difficulty m_46791_() { return Difficulty.NORMAL; }
    /** getChunkSource */
    public ChunkSource m_7726_() { return chunkSource; }
    /** damageSources */
    public DamageSources m_269111_() { return damageSources; }
    /** broadcastEntityEvent: the entity handles the event as its client copy would. */
    public void m_7605_(Entity entity, byte id) { entityEvents.add(new EntityEvent(entity, id)); entity.m_7822_(id); }
    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities()) if (type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }
    /** getEntities */
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities()) if (e != except && e.m_20191_().m_82381_(box) && filter.test(e)) out.add(e);
        return out;
    }
    /** getNearestPlayer within distance (any distance when negative) */
    public Player m_45930_(Entity from, double distance) {
        Player best = null;
        double bestSq = distance < 0 ? Double.MAX_VALUE : distance * distance;
        // Spectators count here, unlike the game, which skips them.
        for (Entity e : entities()) if (e instanceof Player p && e != from && from.m_20280_(p) < bestSq) { best = p; bestSq = from.m_20280_(p); }
        return best;
    }
}
