/*
 * Runs the mod's mobs and projectiles in ticked, seeded End worlds and checks what they did by its
 * results: positions, health, motion, sounds, particles, entity events and saved tags. Each test
 * builds its own end stone world, spawns entities with the at and player helpers and advances time
 * with tick. It then asserts on the lists the level records (sounds, particles, entityEvents,
 * levelEvents) or on entity state. Two tests read private fields, IS_LEAPER and bossEvent, by
 * reflection, so renaming either breaks them.
 */
package fluke.stygian.entity;

import static org.junit.jupiter.api.Assertions.*;

import fluke.stygian.TestWorlds;
import fluke.stygian.entity.projectiles.EntityEndersentQuake;
import fluke.stygian.util.ModSounds;
import fluke.stygian.world.ModBiomes;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class MobAndProjectileTest {
    private static <T extends Entity> T at(Level l, EntityType<T> t, double x, double y, double z) {
        // The entity is added to the level after it is placed, so every later tick acts on it.
        T e = t.m_20615_(l); e.m_7678_(x, y, z, 0, 0); l.m_7967_(e); return e;
    }
    /**
     * Always builds a ServerPlayer, which endersentAllies casts back to reach server-only members.
     */
    private static Player player(ServerLevel l, double x, double y, double z) { Player p = new ServerPlayer(l); p.m_7678_(x, y, z, 0, 0); l.m_7967_(p); return p; }
    private static void run(Level l, int n) { for (int i = 0; i < n; i++) l.tick(); }
    /**
     * Scans every sound recorded so far, so a sound from an earlier step of the same test also
     * counts.
     */
    private static boolean played(Level l, SoundEvent s) { return l.sounds.stream().anyMatch(x -> x.sound() == s); }
    private static double dist(Entity a, Entity b) { return Math.sqrt(a.m_20280_(b)); }
    private static boolean buffed(LivingEntity e) {
        // True when any one of the four effects is present, so the test passes whichever one the
        // Endersent gives.
        for (MobEffect m : new MobEffect[] {MobEffects.f_19600_, MobEffects.f_19596_, MobEffects.f_19606_, MobEffects.f_19617_}) if (e.m_21023_(m)) return true;
        return false;
    }

    @Test // eight Pixes round a player fly off from it, and hover low (no climb to y 250)
    void pix() {
        ServerLevel l = TestWorlds.endStone(16, 40);
        Player p = player(l, 0.5, 66, 0.5);
        List<EntityPix> px = new ArrayList<>();
        // The eight Pixes stand on a circle of radius 4 round the player at 45 degree steps, angle
        // k * PI / 4 for k from 0 to 7.
        for (int k = 0; k < 8; k++) px.add(at(l, ModEntities.PIX.get(), 0.5 + 4 * Math.cos(k * Math.PI / 4), 66, 0.5 + 4 * Math.sin(k * Math.PI / 4)));
        run(l, 40);
        // After 40 ticks their mean distance from the player must exceed 7, nearly twice the
        // starting 4.
        assertTrue(px.stream().mapToDouble(a -> dist(a, p)).average().getAsDouble() > 7);
        run(l, 160);
        assertTrue(px.stream().allMatch(a -> a.m_20186_() < 74));
        // 8 Pixes over 200 ticks make 1600 Pix-ticks, so this asks for at least one particle per
        // Pix per tick on average.
        assertTrue(l.particles.size() >= 1600);
    }

    @Test // one spawn in five is a leaper; a leaper leaps at a player 5 blocks off and bites, a plain zorp never leaves the ground; the kind survives save and load and reaches a client's size; falls slowly
    @SuppressWarnings("unchecked")
    void lunarZorp() throws Exception {
        ServerLevel l = TestWorlds.endStone(12, 41);
        EntityType<EntityLunarZorp> t = ModEntities.LUNAR_ZORP.get();
        DifficultyInstance d = new DifficultyInstance(Difficulty.NORMAL, 0, 0, 0);
        int leapers = 0;
        // Each of 200 entities gets the natural spawn setup; one in five would give about 40
        // leapers, and the bounds 21 to 59 allow for chance under seed 41.
        for (int i = 0; i < 200; i++) { EntityLunarZorp z = t.m_20615_(l); z.m_6518_(l, d, MobSpawnType.NATURAL, null, null); if (z.isLeaper()) leapers++; }
        assertTrue(leapers > 20 && leapers < 60, "" + leapers);
        Player p = player(l, 5.5, 64, 0.5);
        // The leaper is 5 blocks from the player along x; plain is 5 blocks from the player along
        // z and is never made a leaper.
        EntityLunarZorp z = at(l, t, 0.5, 64, 0.5), plain = at(l, t, 5.5, 64, -4.5);
        z.setLeaper(true);
        double top = 0, plainTop = 0;
        // Records the highest y of each zorp over 80 ticks: the leaper must rise above 64.2 while
        // plain must stay at exactly 64.
        for (int i = 0; i < 80; i++) { l.tick(); top = Math.max(top, z.m_20186_()); plainTop = Math.max(plainTop, plain.m_20186_()); }
        assertTrue(top > 64.2, "" + top);
        assertEquals(64, plainTop, 1e-9);
        // The bite sound must have played and the player must have lost at least 6 of 20 health;
        // an entity event with id 4 from the leaper must also be recorded.
        assertTrue(played(l, SoundEvents.f_12387_) && p.m_21223_() <= 14);
        assertTrue(l.entityEvents.stream().anyMatch(e -> e.entity() == z && e.id() == 4));
        EntityLunarZorp c = t.m_20615_(l), c2 = t.m_20615_(l);
        // Each zorp is saved to a tag and loaded into a fresh entity, so the leaper flag must
        // survive both the write and the read.
        c.m_20258_(z.m_20240_(new CompoundTag())); c2.m_20258_(plain.m_20240_(new CompoundTag()));
        assertTrue(c.isLeaper() && !c2.isLeaper());
        // The loaded leaper must have 0.35 for Attributes.f_22279_ and half the width of the
        // loaded plain zorp.
        assertEquals(0.35, c.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(c2.m_20205_() / 2, c.m_20205_(), 1e-6);
        EntityLunarZorp client = t.m_20615_(new ClientLevel());
        // A client-side zorp only learns it is a leaper through the synced IS_LEAPER data, reached
        // here by reflection; setting it must halve the width there too.
        Field leaper = EntityLunarZorp.class.getDeclaredField("IS_LEAPER"); leaper.setAccessible(true);
        client.m_20088_().m_135381_((EntityDataAccessor<Boolean>) leaper.get(null), true);
        assertEquals(c2.m_20205_() / 2, client.m_20205_(), 1e-6);
        EntityLunarZorp f = at(l, t, -8.5, 90, 0.5);
        l.tick();
        // After one tick the zorp dropped at y 90 must move down by 0.08 * 0.98 * 0.55 = 0.04312
        // per tick.
        assertEquals(-0.08 * 0.98 * 0.55, f.m_20184_().f_82480_, 1e-9);
    }

    @Test // a weak Skipper beside a player swells 30 ticks, bursts, knocks it back alike on x and z, and lives on
    void skipperBurst() {
        ServerLevel l = TestWorlds.endStone(10, 44);
        Player p = player(l, 1.5, 64, 1.5);
        EntitySkipper s = at(l, ModEntities.SKIPPER.get(), 0.5, 64, 0.5);
        s.m_21153_(5); s.m_6710_(p);
        int i = 0;
        float h = 0;
        // Stops on the first tick that plays the burst sound, so i 31 means the 31st tick; h holds
        // health from before that tick, so the 9 measured is the burst's damage alone.
        for (; i < 40 && !played(l, ModSounds.SNARELING_GLOB_LAND.get()); i++) { h = p.m_21223_(); p.f_19802_ = 0; l.tick(); }
        assertEquals(31, i);
        assertEquals(9, h - p.m_21223_(), 1e-4);
        Vec3 v = p.m_20184_();
        // The player at (1.5, 1.5) is diagonal from the Skipper at (0.5, 0.5), so equal x and z
        // motion means the push follows that diagonal.
        assertEquals(v.f_82479_, v.f_82481_, 1e-3);
        assertTrue(v.f_82479_ > 1 && v.f_82480_ > 0.5, "" + v);
        assertTrue(s.m_6084_() && s.getTimeSinceIgnited() == 0);
    }

    @Test // a swelling Skipper whose target goes beyond 7 blocks shrinks back instead of bursting
    void skipperShrinks() {
        ServerLevel l = TestWorlds.endStone(24, 45);
        Player p = player(l, 1.5, 64, 0.5);
        EntitySkipper s = at(l, ModEntities.SKIPPER.get(), 0.5, 64, 0.5);
        s.m_21153_(5); s.m_6710_(p);
        while (s.getTimeSinceIgnited() < 10) l.tick();
        p.m_6034_(18.5, 64, 0.5);
        run(l, 25);
        assertFalse(played(l, ModSounds.SNARELING_GLOB_LAND.get()));
        assertTrue(s.getSwellState() == -1 && s.getTimeSinceIgnited() == 0);
    }

    @Test // boss bar (players, health); at 100 health with a target it summons an ally that shares its target, whose blows it ignores; a near ally gets a buff
    void endersentAllies() throws Exception {
        ServerLevel l = TestWorlds.endStone(24, 451);
        ServerPlayer sp = (ServerPlayer) player(l, 6.5, 64, 0.5);
        sp.m_150110_().f_35937_ = true;
        EntityEndersent e = at(l, ModEntities.ENDERSENT.get(), 0.5, 64, 0.5);
        // The boss bar sits in a private field and is read by reflection.
        Field f = EntityEndersent.class.getDeclaredField("bossEvent"); f.setAccessible(true);
        ServerBossEvent bar = (ServerBossEvent) f.get(e);
        e.m_6457_(sp);
        assertTrue(bar.m_8324_().contains(sp));
        e.m_21153_(100); e.m_6710_(sp);
        l.tick();
        // Health 100 gives a bar progress of 0.4, so the bar is scaled to a maximum of 250.
        assertEquals(0.4f, bar.m_142717_(), 1e-6);
        // Allies are counted over three mob kinds; exactly one must appear after one tick, share
        // the Endersent's target and stand about 12 blocks from the player, within 1.5.
        List<Entity> allies = l.entities().stream().filter(x -> x instanceof EntityWatchling || x instanceof EntityBlastling || x instanceof EntitySnareling).toList();
        assertEquals(1, allies.size());
        Monster a = (Monster) allies.get(0);
        assertSame(sp, a.m_5448_());
        assertEquals(12, dist(a, sp), 1.5);
        // A blow from the ally must be refused and leave health at 100.
        assertFalse(e.m_6469_(l.m_269111_().m_269333_(a), 10));
        assertEquals(100, e.m_21223_());
        // Clearing the Endersent's target clears the ally's on the next tick, and setting it again
        // while the ally has none restores it on the next tick.
        e.m_6710_(null);
        l.tick();
        assertNull(a.m_5448_());
        e.m_6710_(sp); a.m_6710_(null);
        l.tick();
        assertSame(sp, a.m_5448_());
        // Moved to x 3.5, 3 blocks from the Endersent at x 0.5, the ally must get a buff within
        // 100 ticks.
        a.m_6034_(3.5, 64, 0.5);
        for (int i = 0; i < 100 && !buffed(a); i++) l.tick();
        assertTrue(buffed(a));
        // Removing the player added earlier must leave the bar with no players.
        e.m_6452_(sp);
        assertTrue(bar.m_8324_().isEmpty());
    }

    @Test // a player within 3 blocks is stomped (15, pushed off); at 4 blocks the half-health Endersent swings (12) until a heavy swing (39.6) sends 2 or 3 quakes
    void endersentAttacks() {
        ServerLevel l = TestWorlds.endStone(24, 452);
        Player p = player(l, 2.5, 64, 0.5);
        // 500 maximum and current health let the player live through the stomp and every swing
        // that follows.
        p.m_21051_(Attributes.f_22276_).m_22100_(500); p.m_21153_(500);
        EntityEndersent e = at(l, ModEntities.ENDERSENT.get(), 0.5, 64, 0.5);
        // Health 125 is half the 250 implied by the boss bar check in endersentAllies.
        e.m_21153_(125); e.m_21051_(Attributes.f_22279_).m_22100_(0); e.m_6710_(p);
        for (int i = 0; i < 60 && p.m_21223_() == 500; i++) l.tick();
        // The first damage, within 60 ticks, must be exactly 15, and the push must carry the
        // player away along x and upward.
        assertEquals(485, p.m_21223_(), 1e-4);
        assertTrue(p.m_20184_().f_82479_ > 1 && p.m_20184_().f_82480_ > 0.4);
        p.m_21051_(Attributes.f_22278_).m_22100_(1); p.m_6034_(4.5, 64, 0.5); p.m_20256_(Vec3.f_82478_);
        List<Float> hits = new ArrayList<>();
        // Logs every drop in health until a quake entity exists, for up to 900 ticks; the last
        // drop must be the heavy swing of 39.6 and all earlier ones 12.
        for (int i = 0; i < 900 && l.entities().stream().noneMatch(x -> x instanceof EntityEndersentQuake); i++) {
            float h = p.m_21223_(); l.tick();
            if (p.m_21223_() < h) hits.add(h - p.m_21223_());
        }
        assertEquals(39.6f, hits.remove(hits.size() - 1), 1e-3);
        assertTrue(hits.stream().allMatch(h -> Math.abs(h - 12) < 1e-4), "" + hits);
        long quakes = l.entities().stream().filter(x -> x instanceof EntityEndersentQuake).count();
        assertTrue(quakes == 2 || quakes == 3, "" + quakes);
    }

    @Test // variant 1 when spawned in bacterial_valley, else 0, kept through save and load; it bites a player; on fire it burns and teleports
    void gluttermite() {
        ServerLevel l = TestWorlds.endStone(24, 46);
        // Only the cell at (5, 64, 5) is set to bacterial_valley, so a, spawned there, gets
        // variant 1 and b, at (-5.5, -5.5), gets 0.
        l.setBiome(new BlockPos(5, 64, 5), ModBiomes.BACTERIAL_VALLEY);
        EntityType<EntityGluttermite> t = ModEntities.GLUTTERMITE.get();
        EntityGluttermite a = at(l, t, 5.5, 64, 5.5), b = at(l, t, -5.5, 64, -5.5);
        DifficultyInstance d = new DifficultyInstance(Difficulty.NORMAL, 0, 0, 0);
        a.m_6518_(l, d, MobSpawnType.NATURAL, null, null); b.m_6518_(l, d, MobSpawnType.NATURAL, null, null);
        assertEquals(1, a.getVariant()); assertEquals(0, b.getVariant());
        EntityGluttermite c = t.m_20615_(l);
        c.m_20258_(a.m_20240_(new CompoundTag()));
        assertEquals(1, c.getVariant());
        Player p = player(l, -4.5, 64, -5.5);
        b.m_6710_(p);
        run(l, 5);
        // The player one block from b must drop from 20 to 16.5 within 5 ticks.
        assertEquals(16.5f, p.m_21223_(), 1e-4);
        assertTrue(l.entityEvents.stream().anyMatch(e -> e.entity() == b && e.id() == 4) && b.getAttackTimer() > 0);
        Vec3 was = a.m_20182_();
        a.m_20254_(1);
        run(l, 20);
        // After being set alight and running 20 ticks, a must lose health below 16 and move more
        // than 2 blocks, since its squared displacement must exceed 4.
        assertTrue(a.m_21223_() < 16 && a.m_20182_().m_82546_(was).m_82556_() > 4, a.m_21223_() + " " + a.m_20182_());
        assertTrue(played(l, SoundEvents.f_11852_));
    }

    @Test // blastling ball, snareling ball and thrown bone hit a player for 4, 5.5, 6 (bone and glob drop), spare the owner, burst and go; the glob slows and leaves a slowing cloud; a miss goes after 200 ticks
    void projectiles() {
        ServerLevel l = TestWorlds.endStone(12, 48);
        Player p = player(l, 8.5, 64, 0.5);
        EntityGluttermite owner = at(l, ModEntities.GLUTTERMITE.get(), 0.5, 64, 0.5);
        List<EntityType<? extends ThrowableProjectile>> types = List.of(ModEntities.BLASTLING_BALL.get(), ModEntities.SNARELING_BALL.get(), ModEntities.THROWDABLE_BONE.get());
        // dmg, bursts and sounds are indexed like types: blastling ball, snareling ball, then
        // thrown bone.
        float[] dmg = {4, 5.5f, 6};
        int[] bursts = {30, 12, 8};
        SoundEvent[] sounds = {ModSounds.BLASTLING_BULLET_LAND.get(), ModSounds.SNARELING_GLOB_LAND.get(), SoundEvents.f_12383_};
        for (int k = 0; k < 3; k++) {
            ThrowableProjectile b = at(l, types.get(k), 0.5, 64.9, 0.5);
            // Each projectile starts on the owner, owned by it, and flies along +x at 1.5 per tick
            // toward the player 8 blocks away, inside the 20-tick limit.
            b.m_5602_(owner); b.m_20256_(new Vec3(1.5, 0, 0));
            float h = p.m_21223_();
            // Particles are counted before each tick, so the burst size is checked only on the
            // tick that removes the projectile.
            for (int i = 0; i < 20 && !b.m_213877_(); i++) { int n = l.particles.size(); l.tick(); if (b.m_213877_()) assertEquals(bursts[k], l.particles.size() - n); }
            assertTrue(b.m_213877_() && played(l, sounds[k]));
            assertEquals(dmg[k], h - p.m_21223_(), 1e-4);
            assertTrue(l.entityEvents.stream().anyMatch(e -> e.entity() == b && e.id() == 3));
            // Only the blastling ball may still be at y 64.9 when removed; the other two must have
            // dropped.
            assertEquals(k == 0, b.m_20186_() == 64.9, "" + b.m_20186_());
            p.f_19802_ = 0;
        }
        // The owner was on the flight path at the start yet must keep its full 16 health.
        assertEquals(16, owner.m_21223_());
        // The glob must leave MobEffects.f_19597_ on the player at amplifier 1 and a cloud owned
        // by the gluttermite.
        assertEquals(1, p.m_21124_(MobEffects.f_19597_).m_19564_());
        AreaEffectCloud cloud = (AreaEffectCloud) l.entities().stream().filter(x -> x instanceof AreaEffectCloud).findFirst().orElseThrow();
        assertSame(owner, cloud.m_19749_());
        // Fired at y 100 away from every block and entity, each projectile must still exist after
        // 200 ticks and be gone on the 201st.
        for (EntityType<? extends ThrowableProjectile> t : types) {
            ThrowableProjectile b = at(l, t, -20, 100, 0.5);
            b.m_20256_(new Vec3(-1, 0, 0));
            run(l, 200);
            assertFalse(b.m_213877_());
            l.tick();
            assertTrue(b.m_213877_());
        }
    }

    @Test // an Endersent's quake runs along the ground up a step, hurts a player for 1.5x the caster's attack, spares allies, and ends where the ground stops
    void quake() {
        ServerLevel l = TestWorlds.endStone(12, 480);
        // End stone at y 64 from x 4 to 12 and z -2 to 2 makes a one-block step on the quake's
        // path.
        for (int x = 4; x <= 12; x++) for (int z = -2; z <= 2; z++) l.m_7731_(new BlockPos(x, 64, z), Blocks.f_50259_.m_49966_(), 16);
        EntityEndersent e = at(l, ModEntities.ENDERSENT.get(), -10.5, 64, 8.5);
        e.m_21051_(Attributes.f_22279_).m_22100_(0);
        Player p = player(l, 7.5, 65, 0.5);
        EntityWatchling w = at(l, ModEntities.WATCHLING.get(), 1.5, 64, 0.5);
        // With the arguments 1 and 0 the quake must travel along +x from (0.5, 64, 0.5), riding at
        // y 65 while over the step between x 5 and 12.
        EntityEndersentQuake q = new EntityEndersentQuake(ModEntities.ENDERSENT_QUAKE.get(), l, e, 1, 0);
        q.m_6034_(0.5, 64, 0.5); l.m_7967_(q);
        int i = 0;
        for (; i < 60 && !q.m_213877_(); i++) { l.tick(); if (q.m_20185_() > 5 && q.m_20185_() < 12) assertEquals(65, q.m_20186_(), 1e-9); }
        // It must be gone before 45 ticks and past x 12, where the step and the floor of radius 12
        // both end.
        assertTrue(i < 45 && q.m_20185_() > 12, i + " " + q.m_20185_());
        assertEquals(w.m_21233_(), w.m_21223_());
        // The player on the step must drop from 20 to 2, an 18-point hit that is 1.5 times the
        // caster's attack of 12, while the watchling keeps full health.
        assertEquals(2, p.m_21223_(), 1e-4);
    }
}
