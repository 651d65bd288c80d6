// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a codec that reads a value from data JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    /** Reads a value from JSON (stub-only stand-in for parse/decode). */
    A decode(JsonElement json);

    /** A codec that always yields the given value. */
    static <A> Codec<A> unit(A value) { return json -> value; }
}
