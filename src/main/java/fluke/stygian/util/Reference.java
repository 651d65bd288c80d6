/*
 * Holds constant identity values; MOD_ID keys the particle register and the spawn event
 * subscription.
 */
package fluke.stygian.util;

public class Reference {
    public static final String MOD_ID = "stygianend";
    public static final String NAME = "Stygian End";
    public static final String VERSION = "2.0.0";
}
