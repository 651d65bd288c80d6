/*
 * Defines an edible item whose shared food properties use builder values 6 and 0.6 and add no
 * effects.
 */
package fluke.stygian.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class ItemEndermiteMeatCooked extends Item {

	public static final FoodProperties FOOD = (new FoodProperties.Builder()).m_38760_(6).m_38758_(0.6F).m_38767_();

	public ItemEndermiteMeatCooked(Properties properties) {
		super(properties.m_41489_(FOOD));
	}
}
