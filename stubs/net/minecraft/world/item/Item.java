// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): an item type with its food (stack size and crafting remainder are not kept).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final FoodProperties foodProperties;

    public Item(Properties props) { foodProperties = props.foodProperties; }

    /** byBlock: the item a block was given by its BlockItem, air when none. */
    public static Item m_41439_(Block block) { return BY_BLOCK.getOrDefault(block, Items.f_41852_); }
    @Override public Item m_5456_() { return this; }
    /** useOn: does nothing unless an item overrides it. */
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    public FoodProperties m_41473_() { return foodProperties; }

    public static class Properties {
        FoodProperties foodProperties;
        public Properties m_41487_(int size) { return this; }
        public Properties m_41495_(Item remainder) { return this; }
        public Properties m_41489_(FoodProperties food) { foodProperties = food; return this; }
    }
}
