/*
 * Tests the mod's items: end bone meal used on the grasses and on a sapling, on blocks it cannot
 * grow and in a client level, and the effects of the foods when eaten. `use` builds a use-on
 * context that hits the top face of a block, and `plantsAbove` collects the blocks that grew in a
 * 17 by 17 area one block above the floor. `eat` applies a food's effects the way eating does,
 * each with its own chance drawn from a seeded random source, so the counted outcomes can be
 * repeated.
 */
package fluke.stygian.item;

import static org.junit.jupiter.api.Assertions.*;

import fluke.stygian.TestWorlds;
import fluke.stygian.block.ModBlocks;
import fluke.stygian.block.ModItems;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemTest {
    /**
     * The floor's top block at height 63; bone meal grows plants at height 64, which `plantsAbove`
     * scans.
     */
    static final BlockPos TOP = new BlockPos(0, 63, 0);

    @BeforeAll static void boot() { TestWorlds.boot(); }

    static InteractionResult use(Level l, Player p, ItemStack s, BlockPos pos) {
        // The hit is on the up face of `pos`, with the hit vector at the origin.
        return s.m_41720_().m_6225_(new UseOnContext(l, p, InteractionHand.MAIN_HAND, s, new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false)));
    }

    static ItemStack meal(int n) { return new ItemStack(ModItems.END_BONE_MEAL.get(), n); }

    static Set<Block> plantsAbove(ServerLevel l) {
        Set<Block> s = new HashSet<>();
        // Scans x and z from -8 to 8, 289 positions, one block above the floor.
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) s.add(l.m_8055_(new BlockPos(x, 64, z)).m_60734_());
        // Removes one block type so that the set holds only the blocks that grew.
        s.remove(Blocks.f_50016_);
        return s;
    }

    /** Applies the food's effects as the game does on eating: each with its chance. */
    static void eat(Player p, Item item, RandomSource r) {
        // Each effect is paired with a chance and applies when the next float falls below it, so a
        // chance of 1 always applies.
        item.m_41473_().m_38749_().forEach(e -> { if (r.m_188501_() < e.getSecond()) p.m_7292_(e.getFirst()); });
    }

    @Test // each grass grows its own three plants, one item used, level event and sound
    void boneMealGrowsEachGrassOwnPlants() {
        RegistryObject<?>[][] sets = {
            {ModBlocks.END_GRASS, ModBlocks.END_TALL_GRASS, ModBlocks.END_GLOW, ModBlocks.END_WYRM_ROOTS},
            {ModBlocks.END_LUNAR_GRASS, ModBlocks.END_LUNAR_TALL_GRASS, ModBlocks.END_LIGHT_FLOWER, ModBlocks.END_MOONSHINE},
            {ModBlocks.END_SNARE_GRASS, ModBlocks.END_SNARE_TALL_GRASS, ModBlocks.END_SNARE_BELLS, ModBlocks.END_CELL}};
        for (RegistryObject<?>[] set : sets) {
            ServerLevel l = TestWorlds.floor((Block) set[0].get(), 8, 20);
            ItemStack s = meal(3);
            assertEquals(InteractionResult.CONSUME, use(l, new Player(l), s, TOP));
            // Of 3 items, exactly one is used.
            assertEquals(2, s.m_41613_());
            // The set must equal exactly the grass's own three plants; a plant of another grass or
            // any other block fails it.
            assertEquals(Set.of(set[1].get(), set[2].get(), set[3].get()), plantsAbove(l), set[0].getId().toString());
            assertTrue(l.levelEvents.contains(new Level.LevelEvent(2005, TOP, 0)));
            assertEquals(SoundEvents.f_144074_, l.sounds.get(0).sound());
        }
    }

    @Test // saplings grow by bone meal; creative keeps the stack; elsewhere and on the client nothing changes
    void boneMealSaplingsCreativeAndPass() {
        ServerLevel l = TestWorlds.floor(ModBlocks.END_GRASS.get(), 8, 21);
        BlockPos sap = TOP.m_7494_();
        l.m_7731_(sap, ModBlocks.END_ASTRO_SAPLING.get().m_49966_(), 3);
        Player p = new Player(l);
        p.m_150110_().f_35937_ = true;
        ItemStack s = meal(1);
        // Bone meal is used up to 30 times while the sapling is still there, and each use must
        // return CONSUME.
        for (int i = 0; i < 30 && l.m_8055_(sap).m_60734_() == ModBlocks.END_ASTRO_SAPLING.get(); i++)
            assertEquals(InteractionResult.CONSUME, use(l, p, s, sap));
        assertEquals(ModBlocks.END_ASTRO_LOG.get(), l.m_8055_(sap).m_60734_());
        // With `f_35937_` set on the player, the stack keeps its single item.
        assertEquals(1, s.m_41613_());
        // With no player, the same use takes the last item.
        use(l, null, s, TOP);
        assertEquals(0, s.m_41613_());

        ServerLevel stone = TestWorlds.endStone(2, 22);
        ItemStack t = meal(2);
        // On end stone nothing grows: the result is PASS, the count stays 2, and no sound or level
        // event is recorded.
        assertEquals(InteractionResult.PASS, use(stone, new Player(stone), t, TOP));
        assertEquals(2, t.m_41613_());
        assertTrue(stone.sounds.isEmpty() && stone.levelEvents.isEmpty());

        Level client = new Level(true);
        client.m_7731_(TOP, ModBlocks.END_GRASS.get().m_49966_(), 3);
        // In a client level the use returns SUCCESS but takes no item, and nothing appears above
        // TOP.
        assertEquals(InteractionResult.SUCCESS, use(client, new Player(client), t, TOP));
        assertEquals(2, t.m_41613_());
        assertTrue(client.m_46859_(TOP.m_7494_()));
    }

    @Test // end apple, raw and cooked endermite meat: food values and effects as eaten
    void foodsAndTheirEffects() {
        FoodProperties apple = ModItems.END_APPLE.get().m_41473_(), cooked = ModItems.ENDERMITE_MEAT_COOKED.get().m_41473_();
        assertTrue(cooked.m_38749_().isEmpty());
        Player p = new Player(TestWorlds.endStone(1, 23));
        RandomSource r = RandomSource.m_216335_(5);
        eat(p, ModItems.END_APPLE.get(), r);
        MobEffectInstance regen = p.m_21124_(MobEffects.f_19605_), resist = p.m_21124_(MobEffects.f_19606_);
        // Both apple effects have a value of 60 from `m_19557_` and 0 from `m_19564_`.
        assertEquals(60, regen.m_19557_()); assertEquals(0, regen.m_19564_());
        assertEquals(60, resist.m_19557_()); assertEquals(0, resist.m_19564_());
        assertEquals(2, p.m_21220_().size());
        // Two reads of the same effect give different instances, so players who eat the food do
        // not share one effect object.
        assertNotSame(apple.m_38749_().get(0).getFirst(), apple.m_38749_().get(0).getFirst());
        int hungry = 0;
        // Each round uses a new player, so effects do not carry over; the raw meat can add at most
        // one effect and the cooked meat none.
        for (int i = 0; i < 200; i++) {
            Player q = new Player(p.m_9236_());
            eat(q, ModItems.ENDERMITE_MEAT_RAW.get(), r);
            eat(q, ModItems.ENDERMITE_MEAT_COOKED.get(), r);
            if (q.m_21023_(MobEffects.f_19612_)) { hungry++; assertEquals(600, q.m_21124_(MobEffects.f_19612_).m_19557_()); }
            assertTrue(q.m_21220_().size() <= 1);
        }
        // The bounds allow hunger in 20 % to 40 % of the 200 rounds.
        assertTrue(hungry > 40 && hungry < 80, "hunger in " + hungry + " of 200");
    }
}
