/*
 * Defines an edible item with shared food properties.
 */
package fluke.stygian.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class ItemEndApple extends Item {

	/**
	 * Builder values 6 and 0.5, then two effects, each 60 ticks at amplifier 0 with chance 1F, so
	 * both always apply.
	 */
	public static final FoodProperties FOOD = (new FoodProperties.Builder()).m_38760_(6).m_38758_(0.5F).effect(() -> new MobEffectInstance(MobEffects.f_19605_, 60, 0), 1F).effect(() -> new MobEffectInstance(MobEffects.f_19606_, 60, 0),  1F).m_38767_();

	public ItemEndApple(Properties properties) {
		super(properties.m_41489_(FOOD));
	}
}
