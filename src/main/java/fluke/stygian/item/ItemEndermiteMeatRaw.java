/*
 * Defines an edible item with shared food properties carrying one chance-based effect.
 */
package fluke.stygian.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class ItemEndermiteMeatRaw extends Item {

	/**
	 * The effect lasts 600 ticks at amplifier 0 and applies with chance 0.3F, about three eats in
	 * ten.
	 */
	public static final FoodProperties FOOD = (new FoodProperties.Builder()).m_38760_(2).m_38758_(0.3F).effect(() -> new MobEffectInstance(MobEffects.f_19612_, 600, 0), 0.3F).m_38767_();

	public ItemEndermiteMeatRaw(Properties properties) {
		super(properties.m_41489_(FOOD));
	}
}
