// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): a config spec whose values are read from and written to a TOML file with night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    /** Stand-in for Forge's config loading: reads the file (created when absent), puts the default in place of each
     *  missing or invalid value, writes the file back when anything changed, and hands the values to the spec. */
    public void load(Path file) {
        try { Files.createDirectories(file.toAbsolutePath().getParent()); } catch (IOException e) { throw new UncheckedIOException(e); }
        try (CommentedFileConfig data = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
            data.load();
            boolean changed = false;
            for (ConfigValue<?> v : values) changed |= v.load(data);
            if (changed) data.save();
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            String range = "Range: " + min + " ~ " + max;
            IntValue v = new IntValue(List.of(name), defaultValue, comment == null ? range : comment + "\n" + range, min, max);
            values.add(v);
            comment = null;
            return v;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
    }

    public abstract static class ConfigValue<T> {
        final List<String> path;
        private final T def;
        private final String comment;
        private T value;
        ConfigValue(List<String> path, T def, String comment) { this.path = path; this.def = def; this.comment = comment; }
        /** The stored value when it is valid for this entry, else null. */
        abstract T correct(Object raw);
        /** Takes the value from the data, first putting the default (and the comment) there when missing or invalid; true if it did. */
        boolean load(CommentedConfig data) {
            boolean fix = correct(data.get(path)) == null, recomment = !comment.equals(data.getComment(path));
            if (fix) data.set(path, def);
            if (recomment) data.setComment(path, comment);
            value = correct(data.get(path));
            return fix || recomment;
        }
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
            return value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min, max;
        IntValue(List<String> path, int def, String comment, int min, int max) { super(path, def, comment); this.min = min; this.max = max; }
        @Override Integer correct(Object raw) {
            return (raw instanceof Integer || raw instanceof Long) && ((Number) raw).longValue() >= min && ((Number) raw).longValue() <= max ? ((Number) raw).intValue() : null;
        }
    }
}
