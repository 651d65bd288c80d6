/*
 * Tests the mod's mobs in a small server world with a fixed random seed, where `add` and `player`
 * place entities and `run` ticks the world until a condition holds or a tick budget runs out. Most
 * tests then check what the mob did through the helpers. `fires` waits for a projectile of the
 * given class, checks its owner and hands over to `hurts`. `hurts` waits for the player's health
 * to drop and checks the exact loss. Sounds are read back from the level's recorded `sounds` list,
 * so the seed, the spawn positions and the tick counts together keep each run repeatable.
 */
package fluke.stygian.entity;

import static org.junit.jupiter.api.Assertions.*;

import fluke.stygian.TestWorlds;
import fluke.stygian.entity.ai.MobTargetFlyGoal;
import fluke.stygian.entity.projectiles.EntityBlastlingBall;
import fluke.stygian.entity.projectiles.EntitySnarelingBall;
import fluke.stygian.entity.projectiles.EntityThrowdableBone;
import fluke.stygian.util.ModSounds;
import fluke.stygian.world.ModBiomes;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class MobTest {
    static ServerLevel world(long seed) {
        TestWorlds.boot();
        ServerLevel l = new ServerLevel();
        l.setRandomSeed(seed);
        // The floor spans -24..24 in x and z, 49 by 49 = 2401 blocks at height 63, so entities
        // placed at height 64 stand on top of it.
        for (int x = -24; x <= 24; x++) for (int z = -24; z <= 24; z++) l.m_7731_(new BlockPos(x, 63, z), Blocks.f_50259_.m_49966_(), 16);
        return l;
    }
    static <T extends Entity> T add(ServerLevel l, EntityType<T> t, double x, double y, double z) {
        // Returns the entity with its own type `T`, so tests can call subclass methods such as
        // `getAttackTimer` without a cast.
        T e = t.m_20615_(l); e.m_7678_(x, y, z, 0, 0); l.m_7967_(e); return e;
    }
    static Player player(ServerLevel l, double x, double z) { Player p = new ServerPlayer(l); p.m_7678_(x, 64, z, 0, 0); l.m_7967_(p); return p; }
    static boolean run(ServerLevel l, int max, BooleanSupplier until) {
        // The condition is checked after each tick, never before the first one, so even a
        // condition that already holds costs one tick; with `max` 0 this returns false without
        // ticking.
        for (int i = 0; i < max; i++) { l.tick(); if (until.getAsBoolean()) return true; }
        return false;
    }
    /**
     * Filters by runtime class, so subclasses of `c` are included, in the order `l.entities()`
     * yields them.
     */
    static <T> List<T> of(ServerLevel l, Class<T> c) { return l.entities().stream().filter(c::isInstance).map(c::cast).toList(); }
    /**
     * Compares by identity, so the recorded sound must be the very `SoundEvent` object passed in.
     */
    static boolean played(ServerLevel l, SoundEvent s) { return l.sounds.stream().anyMatch(p -> p.sound() == s); }
    static DamageSource by(LivingEntity e) { return e.m_9236_().m_269111_().m_269333_(e); }
    static void hurts(ServerLevel l, Player p, float damage) {
        // Stops on the first tick the player's health falls below 20, so the exact check on the
        // next line sees that first hit alone.
        assertTrue(run(l, 200, () -> p.m_21223_() < 20), "the player was not hurt");
        // For example, a damage of 3.5 expects health 16.5, within 0.001.
        assertEquals(20 - damage, p.m_21223_(), 1e-3);
    }
    /** The mob puts its projectile (owned by it) into the world and the projectile hurts the player and goes. */
    static <P extends Projectile> P fires(ServerLevel l, Mob m, Player p, Class<P> c, float damage) {
        // Waits up to 150 ticks; the next line takes the first projectile of class `c`, so each
        // test has only one mob that shoots that class.
        assertTrue(run(l, 150, () -> !of(l, c).isEmpty()), "no projectile");
        P shot = of(l, c).get(0);
        assertSame(m, shot.m_19749_());
        hurts(l, p, damage);
        // After the hit, the projectile must have gone from the world.
        assertTrue(shot.m_213877_());
        // The player's `m_21188_` must name the mob itself, not its projectile.
        assertSame(m, p.m_21188_());
        return shot;
    }

    @Test
    void watchlingHitsThePlayerAndTeleportsOntoTheFloorTowardItsAttacker() {
        ServerLevel l = world(32);
        // The player stands 4 blocks along +x, so a teleport toward it shows up as a gain in x.
        Player p = player(l, 4, 0);
        EntityWatchling w = add(l, ModEntities.WATCHLING.get(), 0, 64, 0);
        hurts(l, p, 3.5F);
        assertTrue(w.getAttackTimer() > 0);
        assertTrue(played(l, ModSounds.WATCHLING_ATTACK.get()));
        double x = w.m_20185_();
        // The damage is attributed to the player, which is what points the teleport toward it.
        assertTrue(w.m_6469_(by(p), 2));
        // After the teleport, the watchling must still stand exactly on the floor's top at height
        // 64.
        assertEquals(64, w.m_20186_(), 1e-9);
        assertTrue(w.m_20185_() - x > 6, "no teleport toward the attacker");
        assertTrue(played(l, SoundEvents.f_11852_));
    }

    @Test // projectiles never hurt it but send it away; fire hurts and moves it; a child is small and fast
    void watchlingDodgesProjectilesAndFlees() {
        ServerLevel l = world(320);
        EntityWatchling w = add(l, ModEntities.WATCHLING.get(), 0, 64, 0);
        Player p = player(l, 20, 20);
        EntityBlastlingBall ball = ModEntities.BLASTLING_BALL.get().m_20615_(l);
        double x = w.m_20185_(), z = w.m_20189_();
        // Damage attributed to a blastling ball and the player is refused: the call returns false
        // and health stays 20, yet the mob moves in x or z.
        assertFalse(w.m_6469_(l.m_269111_().m_269390_(ball, p), 5));
        assertEquals(20, w.m_21223_());
        assertTrue(w.m_20185_() != x || w.m_20189_() != z);
        double fx = w.m_20185_();
        w.m_20254_(5);
        l.tick();
        // One tick after `m_20254_(5)`, health has dropped by exactly 1.
        assertEquals(19, w.m_21223_());
        // `fx` is read after the dodge, so only a move caused by the fire counts here.
        assertTrue(run(l, 10, () -> w.m_20185_() != fx), "no teleport out of the fire");
        w.setChild(true);
        assertTrue(w.m_6162_());
        // Both values are checked exactly after `setChild(true)`: 0.4 within 1e-9 and 1.3F.
        assertEquals(0.4, w.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(1.3F, w.m_20206_());
    }

    @Test
    void blastlingRaisesItsArmsAndShootsABallThatHurtsThePlayer() {
        ServerLevel l = world(33);
        Player p = player(l, 8, 0);
        EntityBlastling b = add(l, ModEntities.BLASTLING.get(), 0, 64, 0);
        // The arms must go up within 60 ticks, before `fires` starts waiting for the ball.
        assertTrue(run(l, 60, b::isArmsRaised));
        fires(l, b, p, EntityBlastlingBall.class, 4);
        assertTrue(played(l, ModSounds.BLASTLING_SHOOT.get()));
        assertTrue(played(l, ModSounds.BLASTLING_BULLET_LAND.get()));
    }

    @Test
    void snarelingSpinsAndThrowsAGlobThatHurtsSlowsAndLeavesACloud() {
        ServerLevel l = world(34);
        Player p = player(l, 8, 0);
        EntitySnareling s = add(l, ModEntities.SNARELING.get(), 0, 64, 0);
        // The snareling does not spin at spawn, only later, within 60 ticks.
        assertFalse(s.isSpinning());
        assertTrue(run(l, 60, s::isSpinning));
        fires(l, s, p, EntitySnarelingBall.class, 5.5F);
        // The effect added by the glob must read back 1 from `m_19564_`.
        assertEquals(1, p.m_21124_(MobEffects.f_19597_).m_19564_());
        // The cloud must be owned by the snareling, not by its glob.
        AreaEffectCloud cloud = of(l, AreaEffectCloud.class).get(0);
        assertSame(s, cloud.m_19749_());
    }

    @Test
    void endSkeletonArmsItselfAndShootsOrSwings() {
        ServerLevel l = world(35);
        Player p = player(l, 8, 0);
        // The fighter starts 20 blocks along z, far from the player at (8, 0), so only the archer
        // engages at first.
        EntityEndSkeleton archer = add(l, ModEntities.END_SKELETON.get(), 0, 64, 0), fighter = add(l, ModEntities.END_SKELETON.get(), 0, 64, 20);
        // `weaponType` is set before `m_6518_` because the held item checked next depends on it: 0
        // for the archer, 1 for the fighter.
        archer.weaponType = 0;
        fighter.weaponType = 1;
        DifficultyInstance d = new DifficultyInstance(Difficulty.NORMAL, 0, 0, 0);
        archer.m_6518_(l, d, MobSpawnType.NATURAL, null, null);
        fighter.m_6518_(l, d, MobSpawnType.NATURAL, null, null);
        assertSame(Items.f_42411_, archer.m_21205_().m_41720_());
        assertSame(Items.f_42383_, fighter.m_21205_().m_41720_());
        assertTrue(run(l, 150, () -> !of(l, AbstractArrow.class).isEmpty()));
        assertSame(archer, of(l, AbstractArrow.class).get(0).m_19749_());
        assertFalse(fighter.isSwingingArms());
        // Up to 40 ticks are allowed for the archer's arrow to hurt the player.
        assertTrue(run(l, 40, () -> p.m_21223_() < 20));
        // Moves the player 4 blocks from the fighter so that it closes in and swings.
        p.m_6034_(0, 64, 16);
        assertTrue(run(l, 100, fighter::isSwingingArms));
        assertTrue(run(l, 200, () -> p.m_21188_() == fighter));
    }

    @Test
    void crackyHitsThroughTheHurtImmunityAndKnocksBack() {
        ServerLevel l = world(36);
        // The player stands at +x, so knockback away from the cracky gives the player a positive x
        // speed.
        Player p = player(l, 3, 0);
        EntityCracky c = add(l, ModEntities.CRACKY.get(), 0, 64, 0);
        hurts(l, p, 3);
        assertTrue(c.getAttackTimer() > 0);
        assertTrue(played(l, SoundEvents.f_12600_));
        assertTrue(p.m_20184_().f_82479_ > 0, "no knockback away from the cracky");
        // A second direct hit right after the first still lands: health goes from 17 to 14, with
        // no wait for the immunity after damage.
        assertTrue(c.m_7327_(p));
        assertEquals(14, p.m_21223_(), 1e-3);
    }

    @Test
    void supaikaThrowsABoneThatHurtsThePlayer() {
        ServerLevel l = world(37);
        Player p = player(l, 8, 0);
        EntitySupaika s = add(l, ModEntities.SUPAIKA.get(), 0, 64, 0);
        fires(l, s, p, EntityThrowdableBone.class, 6);
        assertTrue(s.getAttackTimer() > 0);
    }

    @Test
    void endbobPanicsAndAlertsTheEndbobsNearby() {
        ServerLevel l = world(38);
        Player p = player(l, 6, 6);
        // `near` is 10 blocks from `hit` and `far` is 20, so the alert must reach 10 blocks but
        // not 20; `burnt` is 20 blocks away on the other side.
        EntityEndbob hit = add(l, ModEntities.ENDBOB.get(), 0, 64, 0), near = add(l, ModEntities.ENDBOB.get(), 10, 64, 0),
                far = add(l, ModEntities.ENDBOB.get(), 0, 64, 20), burnt = add(l, ModEntities.ENDBOB.get(), -20, 64, 0);
        assertTrue(hit.m_6469_(by(p), 1));
        assertSame(p, near.m_21188_());
        assertNull(far.m_21188_());
        // Damage from a source with no attacker leaves `burnt` with no `m_21188_`.
        assertTrue(burnt.m_6469_(l.m_269111_().m_269387_(), 1));
        assertNull(burnt.m_21188_());
        double x = hit.m_20185_(), z = hit.m_20189_();
        // Ticks all 20 times, since the condition is always false.
        run(l, 20, () -> false);
        // Movement is measured as |dx| + |dz| and must exceed 1.
        assertTrue(Math.abs(hit.m_20185_() - x) + Math.abs(hit.m_20189_() - z) > 1, "no panic");
    }

    @Test
    void endWyrmFliesToThePlayerAndBitesWithoutFalling() {
        ServerLevel l = world(39);
        // Spawns 6 blocks above the floor; staying above 64 for 100 ticks shows that it keeps
        // flying.
        EntityEndWyrm w = add(l, ModEntities.END_WYRM.get(), 0, 70, 0);
        run(l, 100, () -> false);
        assertTrue(w.m_20186_() > 64, "the wyrm fell");
        assertTrue(w.m_20185_() != 0 || w.m_20189_() != 0, "the wyrm did not fly about");
        Player p = player(l, w.m_20185_() + 10, w.m_20189_());
        // Puts the wyrm at 69.5, so a bite at a height below 69 shows that it flew down.
        w.m_6034_(w.m_20185_(), 69.5, w.m_20189_());
        hurts(l, p, 7);
        assertTrue(w.m_20186_() > 64 && w.m_20186_() < 69, "the wyrm did not fly down to bite");
    }

    @Test // healing, a blocked flight, the fly-to-target goal's target checks
    void endWyrmHealsStopsAtWallsAndDropsDeadTargets() {
        ServerLevel l = world(390);
        EntityEndWyrm w = add(l, ModEntities.END_WYRM.get(), 0, 70, 0);
        // Sets health to 30: it must be unchanged after 79 ticks and reach 31 on the 80th.
        w.m_21153_(30);
        run(l, 79, () -> false);
        assertEquals(30, w.m_21223_());
        l.tick();
        assertEquals(31, w.m_21223_());
        // Builds a wall at x = 4, 16 blocks high (64..79) and 7 wide (z -3..3), between the wyrm
        // and the move target at x = 8.
        for (int y = 64; y < 80; y++) for (int z = -3; z <= 3; z++) l.m_7731_(new BlockPos(4, y, z), Blocks.f_50259_.m_49966_(), 16);
        w.m_6034_(0, 70, 0);
        // Clears the motion so that any x speed after the single move update comes from that
        // update alone.
        w.m_20334_(0, 0, 0);
        w.m_21566_().m_6849_(8, 70, 0, 1);
        w.m_21566_().m_8126_();
        assertFalse(w.m_21566_().m_24995_());
        // With the wall in the way, the x speed stays exactly 0.
        assertEquals(0, w.m_20184_().f_82479_, 1e-9);
        // The goal is built here and driven by hand, apart from any goals the wyrm runs itself.
        MobTargetFlyGoal goal = new MobTargetFlyGoal(w, 1);
        Player p = player(l, 0, 50);
        w.m_6710_(p);
        // A player 50 blocks away fails the goal's check even when set as the target.
        assertFalse(goal.m_8036_());
        p.m_6034_(-8, 70, 0);
        assertTrue(goal.m_8036_());
        goal.m_8056_();
        // After `m_8056_`, the move target's x lies within 1.01 of the player's -8.
        assertEquals(-8, w.m_21566_().m_25000_(), 1.01);
        p.m_21153_(0);
        // A player with 0 health fails the check, and the check also clears the wyrm's target.
        assertFalse(goal.m_8036_());
        assertNull(w.m_5448_());
    }

    @Test
    void lunalingLeavesThePlayerAloneUntilHurtThenStrikesBack() {
        ServerLevel l = world(42);
        Player p = player(l, 3, 0);
        EntityLunaling u = add(l, ModEntities.LUNALING.get(), 0, 64, 0);
        // For 100 ticks with the player 3 blocks away, the lunaling picks no target and deals no
        // damage.
        run(l, 100, () -> false);
        assertNull(u.m_5448_());
        assertEquals(20, p.m_21223_());
        u.m_6469_(by(p), 1);
        // One hit from the player is enough for the lunaling to strike back for 2.
        hurts(l, p, 2);
        assertSame(p, u.m_5448_());
        assertTrue(u.getAttackTimer() > 0);
    }

    @Test
    void slushBites() {
        ServerLevel l = world(43);
        Player p = player(l, 3, 0);
        add(l, ModEntities.SLUSH.get(), 0, 64, 0);
        hurts(l, p, 4);
    }

    @Test
    void stygianEndermiteTakesItsVariantFromTheSpawnBiomeAndKeepsIt() {
        ServerLevel l = world(47);
        DifficultyInstance d = new DifficultyInstance(Difficulty.NORMAL, 0, 0, 0);
        // The biome must be set before `m_6518_`, which is where the variant is chosen.
        l.setBiome(new BlockPos(5, 64, 5), ModBiomes.BACTERIAL_VALLEY);
        EntityStygianEndermite valley = add(l, ModEntities.STYGIAN_ENDERMITE.get(), 5, 64, 5), other = add(l, ModEntities.STYGIAN_ENDERMITE.get(), 0, 64, 0);
        valley.m_6518_(l, d, MobSpawnType.NATURAL, null, null);
        other.m_6518_(l, d, MobSpawnType.NATURAL, null, null);
        assertEquals(1, valley.getVariant());
        assertEquals(0, other.getVariant());
        EntityStygianEndermite loaded = ModEntities.STYGIAN_ENDERMITE.get().m_20615_(l);
        // `loaded` has never been placed, so a variant of 1 must come from the saved tag, not from
        // its own position.
        loaded.m_20258_(valley.m_20240_(new CompoundTag()));
        assertEquals(1, loaded.getVariant());
        Player p = player(l, 2, 0);
        hurts(l, p, 2);
    }
}
