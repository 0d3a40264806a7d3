// Stand-in for the game: config spec; loaded from TOML (night-config): defaults and comments written when missing, invalid values reset to the default.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void load(Path file) {
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
            config.load();
            boolean corrected = false;
            for (ConfigValue<?> v : values) {
                Object raw = config.get(v.path);
                if (!v.valid(raw)) {
                    // Any invalid value, an out-of-range int included, is reset to its default;
                    // Forge instead clamps an out-of-range number to the nearest bound.
                    config.set(v.path, raw = v.def);
                    corrected = true;
                }
                if (v.comment != null) config.setComment(v.path, v.comment);
                v.value = raw;
            }
            if (corrected) config.save();
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /**
         * The name is one path element, as in at(); Forge's push and define split a dotted name
         * like a.b.
         */
        public Builder push(String name) { path.add(name); return this; }

        public Builder pop() {
            if (path.isEmpty()) throw new IllegalArgumentException("Attempted to pop an empty path");
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) { this.comment = comment; return this; }

        public IntValue defineInRange(String name, int def, int min, int max) {
            return add(new IntValue(at(name), def, (comment == null ? "" : comment + "\n") + "Range: " + min + " ~ " + max, min, max));
        }

        public BooleanValue define(String name, boolean def) { return add(new BooleanValue(at(name), def, comment)); }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }

        private List<String> at(String name) {
            List<String> p = new ArrayList<>(path);
            p.add(name);
            return p;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final List<String> path;
        final T def;
        final String comment;
        Object value;

        ConfigValue(List<String> path, T def, String comment) {
            this.path = path;
            this.def = def;
            this.comment = comment;
        }

        boolean valid(Object raw) { return def.getClass().isInstance(raw); }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
            return (T) value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min, max;

        IntValue(List<String> path, int def, String comment, int min, int max) {
            super(path, def, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        boolean valid(Object raw) { return raw instanceof Integer i && i >= min && i <= max; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        /**
         * Validation admits only a Boolean; Forge also accepts the strings true and false,
         * ignoring case.
         */
        BooleanValue(List<String> path, boolean def, String comment) { super(path, def, comment); }
    }
}
