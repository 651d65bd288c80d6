// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): reads tag members from every data/<ns>/tags/<folder>/<path>.json on the classpath.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

final class TagFiles {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new HashMap<>();

    /** The ids in the tag: the given vanilla ones plus those the data files list. */
    static synchronized Set<ResourceLocation> members(TagKey<?> tag, String folder, Set<ResourceLocation> vanilla) {
        return MEMBERS.computeIfAbsent(tag, t -> {
            Set<ResourceLocation> ids = new HashSet<>(vanilla);
            String path = "data/" + t.location().m_135827_() + "/tags/" + folder + "/" + t.location().m_135815_() + ".json";
            try {
                Enumeration<URL> files = TagFiles.class.getClassLoader().getResources(path);
                while (files.hasMoreElements()) try (InputStreamReader in = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement v : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("values"))
                        if (v.isJsonPrimitive() && !v.getAsString().startsWith("#")) ids.add(new ResourceLocation(v.getAsString()));
                }
            } catch (IOException e) { throw new IllegalStateException("Cannot read " + path, e); }
            return ids;
        });
    }
}
