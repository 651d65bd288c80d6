// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the key of one synched value.
package net.minecraft.network.syncher;

/** The serializer only fixes the value type: nothing is sent anywhere. */
public class EntityDataAccessor<T> {
    private final int id;

    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) { this.id = id; }
    public int m_135015_() { return id; }
}
