// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): an item that names the entity type it spawns, with its two colours.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;

    public SpawnEggItem(EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Properties props) {
        super(props);
        this.defaultType = type;
    }

    protected EntityType<?> getDefaultType() { return defaultType; }
    /** getType: the egg's own entity type (the stand-in keeps no per-stack entity data). */
    public EntityType<?> m_43228_(CompoundTag tag) { return getDefaultType(); }
}
