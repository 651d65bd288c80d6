// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): anything that lives in a world.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final RandomSource f_19796_;
    protected final SynchedEntityData f_19804_;
    public int f_19797_, f_19802_;
    public boolean f_19794_, f_19864_;
    /** Position at the start of the tick. */
    public double f_19854_, f_19855_, f_19856_;
    private double x, y, z;
    private float yRot, xRot, walkDist, nextStep = 1;
    private Vec3 motion = new Vec3(0, 0, 0);
    private EntityDimensions dimensions;
    private boolean onGround, removed, noGravity;
    private int fireTicks;
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type; this.level = level; this.f_19796_ = level.m_213780_();
        this.dimensions = type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);
    public void m_7350_(EntityDataAccessor<?> key) {}

    public EntityType<?> m_6095_() { return type; }
    public SynchedEntityData m_20088_() { return f_19804_; }
    public Level m_9236_() { return level; }
    public RandomSource m_217043_() { return f_19796_; }
    public DamageSources m_269291_() { return level.m_269111_(); }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z); f_19854_ = x; f_19855_ = y; f_19856_ = z; this.yRot = yRot; this.xRot = xRot;
    }
    public float m_146908_() { return yRot; }
    public void m_146922_(float r) { yRot = r; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float r) { xRot = r; }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 v) { motion = v; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public void m_5997_(double x, double y, double z) { motion = motion.m_82520_(x, y, z); }
    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }
    public double m_20275_(double x, double y, double z) { double dx = this.x - x, dy = this.y - y, dz = this.z - z; return dx * dx + dy * dy + dz * dz; }

    public AABB m_20191_() { return dimensions.m_20393_(x, y, z); }
    public float m_20205_() { return dimensions.f_20377_; }
    public float m_20206_() { return dimensions.f_20378_; }
    public Pose m_20089_() { return Pose.STANDING; }
    public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }
    public void m_6210_() { dimensions = m_6972_(m_20089_()); }
    public final float m_20236_(Pose pose) { return m_6380_(pose, m_6972_(pose)); }
    protected float m_6380_(Pose pose, EntityDimensions size) { return size.f_20378_ * 0.85F; }
    public float m_20192_() { return m_20236_(m_20089_()); }
    public double m_20188_() { return y + m_20192_(); }

    public boolean m_20096_() { return onGround; }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean b) { noGravity = b; }
    /**
     * Water is checked only at the block holding the entity's position, where the real class
     * tracks fluid contact over the whole bounding box each tick.
     */
    public boolean m_20069_() { return level.m_6425_(m_20183_()).m_205070_(FluidTags.f_13131_); }
    public boolean m_20077_() { return level.m_6425_(m_20183_()).m_205070_(FluidTags.f_13132_); }
    public boolean m_6060_() { return !type.m_20672_() && fireTicks > 0; }
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public boolean m_5833_() { return false; }
    public boolean m_6087_() { return false; }
    public float m_213856_() { return level.m_46803_(m_20183_()) / 15.0F; }

    /** Base tick: remembers the old position and counts ticks, invulnerability and fire down. */
    public void m_8119_() {
        f_19854_ = x; f_19855_ = y; f_19856_ = z;
        f_19797_++;
        if (f_19802_ > 0) f_19802_--;
        // Fire only counts down here; the real base tick also hurts a burning entity every 20
        // ticks.
        if (fireTicks > 0) fireTicks--;
    }
    public boolean m_213877_() { return removed; }
    public void m_146870_() { removed = true; }
    public boolean m_6084_() { return !removed; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /**
     * Only removal grants invulnerability here; the real check also honours the invulnerable flag
     * and fire immunity.
     */
    public boolean m_6673_(DamageSource source) { return removed; }
    public boolean m_7307_(Entity other) { return false; }
    public void m_7822_(byte id) {}
    /** No enchantments in the stand-in. */
    public void m_19970_(LivingEntity attacker, Entity target) {}
    public void m_6457_(ServerPlayer player) {}
    public void m_6452_(ServerPlayer player) {}
    public Component m_5446_() { return customName != null ? customName : type.m_20676_(); }
    public void m_6593_(Component name) { customName = name; }

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    public void m_5496_(SoundEvent sound, float volume, float pitch) { level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch); }
    protected void m_7355_(BlockPos pos, BlockState state) { SoundType t = state.m_60827_(); m_5496_(t.m_56776_(), t.m_56773_() * 0.15F, t.m_56774_()); }
    protected boolean m_142039_() { return false; }

    /**
     * Unlike the real method, an empty stack is not refused and no pickup delay is set on the
     * dropped item.
     */
    public ItemEntity m_19998_(ItemLike item) {
        if (level.m_5776_()) return null;
        ItemEntity e = new ItemEntity(level, x, y, z, new ItemStack(item));
        level.m_7967_(e);
        return e;
    }

    /** Adds input (rotated by the yaw, at most length 1) times speed to the motion. */
    public void m_19920_(float speed, Vec3 in) {
        double len = in.m_82556_();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1 ? in.m_82541_() : in).m_82490_(speed);
        double s = Math.sin(yRot * Math.PI / 180), c = Math.cos(yRot * Math.PI / 180);
        motion = motion.m_82520_(v.f_82479_ * c - v.f_82481_ * s, v.f_82480_, v.f_82481_ * c + v.f_82479_ * s);
    }

    /** Moves by d, axis by axis in half-block steps, stopping at blocks that block motion (taken as full cubes). */
    public void m_6478_(MoverType type, Vec3 d) {
        // No stepping up onto ledges here, unlike the real move, so any block in the way stops
        // motion on that axis.
        if (f_19794_) { m_6034_(x + d.f_82479_, y + d.f_82480_, z + d.f_82481_); return; }
        double[] m = {d.f_82479_, d.f_82480_, d.f_82481_};
        double ox = x, oy = y, oz = z;
        boolean landed = false;
        for (int a : new int[] {1, 0, 2}) {
            int n = (int) Math.ceil(Math.abs(m[a]) / 0.5);
            for (int i = 0; i < n; i++) {
                double s = m[a] / n, nx = x + (a == 0 ? s : 0), ny = y + (a == 1 ? s : 0), nz = z + (a == 2 ? s : 0);
                if (isFree(dimensions.m_20393_(nx, ny, nz))) { m_6034_(nx, ny, nz); continue; }
                if (a == 1 && s < 0) { landed = true; m_6034_(x, Math.min(y, Math.floor(ny) + 1), z); }
                motion = new Vec3(a == 0 ? 0 : motion.f_82479_, a == 1 ? 0 : motion.f_82480_, a == 2 ? 0 : motion.f_82481_);
                break;
            }
        }
        onGround = landed;
        BlockPos below = BlockPos.m_274561_(x, y - 0.2, z);
        BlockState state = level.m_8055_(below);
        m_7840_(y - oy, landed, state, below);
        if (landed && !state.m_60795_()) {
            walkDist += (float) Math.sqrt((x - ox) * (x - ox) + (z - oz) * (z - oz));
            if (walkDist > nextStep) { nextStep = walkDist + 1; m_7355_(below, state); }
        }
    }

    /** Whether no block that blocks motion overlaps the box. */
    protected boolean isFree(AABB b) {
        for (int i = (int) Math.floor(b.f_82288_); i <= (int) Math.floor(b.f_82291_ - 1.0E-7); i++)
            for (int j = (int) Math.floor(b.f_82289_); j <= (int) Math.floor(b.f_82292_ - 1.0E-7); j++)
                for (int k = (int) Math.floor(b.f_82290_); k <= (int) Math.floor(b.f_82293_ - 1.0E-7); k++)
                    if (level.m_8055_(new BlockPos(i, j, k)).m_280555_()) return false;
        return true;
    }

    /** checkFallDamage: no fall damage in the stand-in */
    protected void m_7840_(double dy, boolean onGround, BlockState state, BlockPos pos) {}
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }

    /**
     * Stores position, motion and rotation under separate scalar keys, where the real game saves
     * Pos, Motion and Rotation lists plus many more fields.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128347_("X", x); tag.m_128347_("Y", y); tag.m_128347_("Z", z);
        tag.m_128347_("MotionX", motion.f_82479_); tag.m_128347_("MotionY", motion.f_82480_); tag.m_128347_("MotionZ", motion.f_82481_);
        tag.m_128350_("Yaw", yRot); tag.m_128350_("Pitch", xRot);
        tag.m_128379_("OnGround", onGround); tag.m_128379_("NoGravity", noGravity);
        m_7380_(tag);
        return tag;
    }
    public void m_20258_(CompoundTag tag) {
        m_7678_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"), tag.m_128457_("Yaw"), tag.m_128457_("Pitch"));
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        onGround = tag.m_128471_("OnGround"); noGravity = tag.m_128471_("NoGravity");
        m_7378_(tag);
    }
}
