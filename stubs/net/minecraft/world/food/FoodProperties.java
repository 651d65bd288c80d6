// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): what eating an item gives: nutrition, saturation and effects with their chances.
package net.minecraft.world.food;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final List<Pair<Supplier<MobEffectInstance>, Float>> effects;

    private FoodProperties(Builder b) { nutrition = b.nutrition; saturationModifier = b.saturationModifier; effects = List.copyOf(b.effects); }

    public int m_38744_() { return nutrition; }
    public float m_38745_() { return saturationModifier; }
    /** getEffects: a fresh effect instance per entry, with its chance. */
    public List<Pair<MobEffectInstance, Float>> m_38749_() {
        return effects.stream().map(p -> Pair.of(p.getFirst().get(), p.getSecond())).toList();
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private final List<Pair<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();
        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }
        public Builder m_38758_(float saturationModifier) { this.saturationModifier = saturationModifier; return this; }
        public Builder effect(Supplier<MobEffectInstance> effect, float probability) { effects.add(Pair.of(effect, probability)); return this; }
        public FoodProperties m_38767_() { return new FoodProperties(this); }
    }
}
