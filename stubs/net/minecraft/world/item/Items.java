// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the vanilla items the mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item(new Item.Properties()); // air
    public static final Item f_42383_ = new Item(new Item.Properties().m_41487_(1)); // iron sword
    public static final Item f_42411_ = new Item(new Item.Properties().m_41487_(1)); // bow
    public static final Item f_42446_ = new Item(new Item.Properties().m_41487_(16)); // bucket
    public static final Item f_42678_ = new Item(new Item.Properties()); // skeleton skull
}
