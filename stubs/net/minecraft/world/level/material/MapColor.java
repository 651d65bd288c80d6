// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): map colours (plain ids, labelled by field name).
package net.minecraft.world.level.material;

/**
 * This stub gives each colour only an id, with no colour value and only thirteen entries, unlike
 * the game's class.
 */
public final class MapColor {
    public static final MapColor f_283808_ = new MapColor(0);
    public static final MapColor f_283761_ = new MapColor(1);
    public static final MapColor f_283762_ = new MapColor(2);
    public static final MapColor f_283772_ = new MapColor(3);
    public static final MapColor f_283784_ = new MapColor(4);
    public static final MapColor f_283818_ = new MapColor(5);
    public static final MapColor f_283820_ = new MapColor(6);
    public static final MapColor f_283824_ = new MapColor(7);
    public static final MapColor f_283889_ = new MapColor(8);
    public static final MapColor f_283913_ = new MapColor(9);
    public static final MapColor f_283915_ = new MapColor(10);
    public static final MapColor f_283927_ = new MapColor(11);
    public static final MapColor f_283931_ = new MapColor(12);
    /** id */
    public final int f_283805_;
    private MapColor(int id) { f_283805_ = id; }
}
