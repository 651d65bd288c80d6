// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the creeper, as far as a charged one drops one mob head.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    private boolean powered;
    private int droppedSkulls;

    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }
    public boolean m_7090_() { return powered; }
    public boolean m_32313_() { return powered && droppedSkulls < 1; }
    public void m_32314_() { droppedSkulls++; }
    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); if (powered) tag.m_128379_("powered", true); }
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); powered = tag.m_128471_("powered"); }
}
