// Stand-in for the game: text node (literal or translatable) with styles and appended siblings.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.*;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.jar.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.ChatFormatting;
import org.jetbrains.annotations.Nullable;

public class MutableComponent implements Component {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");
    @Nullable private final String text, key, fallback;
    private final Object[] args;
    private final List<ChatFormatting> styles = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(@Nullable String text, @Nullable String key, @Nullable String fallback, Object... args) {
        this.text = text; this.key = key; this.fallback = fallback; this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) { styles.add(format); return this; }
    public MutableComponent m_130944_(ChatFormatting... formats) { styles.addAll(List.of(formats)); return this; }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }
    public List<ChatFormatting> styles() { return styles; }
    public List<Component> siblings() { return siblings; }

    @Override public void forEachPart(List<ChatFormatting> inherited, BiConsumer<String, List<ChatFormatting>> sink) {
        List<ChatFormatting> own = new ArrayList<>(inherited);
        own.addAll(styles);
        sink.accept(text != null ? text : translate(), own);
        for (Component c : siblings) c.forEachPart(own, sink);
    }

    private String translate() {
        String pattern = Lang.MAP.getOrDefault(key, fallback != null ? fallback : key);
        StringBuilder sb = new StringBuilder();
        Matcher m = ARG.matcher(pattern);
        int next = 0;
        while (m.find()) {
            String r = "%";
            // Treats every conversion letter like %s; in the game an unsupported letter makes the
            // whole pattern show unformatted.
            if (!m.group(2).equals("%")) {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                // An index past the arguments yields empty text here; the game instead shows the
                // whole pattern unformatted.
                Object a = i < args.length ? args[i] : "";
                r = a instanceof Component c ? c.getString() : String.valueOf(a);
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        return m.appendTail(sb).toString();
    }

    @Override public String toString() { return getString(); }

    private static final class Lang {
        static final Map<String, String> MAP = new HashMap<>();
        static {
            try {
                // Merges every en_us.json found, later files overwriting earlier keys; the game
                // loads the selected language through resource packs in pack order.
                for (URL root : Collections.list(MutableComponent.class.getClassLoader().getResources("assets"))) {
                    if (root.openConnection() instanceof JarURLConnection c) {
                        c.setUseCaches(false);
                        try (JarFile jar = c.getJarFile()) {
                            for (JarEntry e : Collections.list(jar.entries()))
                                if (e.getName().matches("assets/[^/]+/lang/en_us\\.json")) read(jar.getInputStream(e));
                        }
                    } else try (DirectoryStream<Path> dirs = Files.newDirectoryStream(Path.of(root.toURI()))) {
                        for (Path d : dirs) if (Files.isRegularFile(d.resolve("lang/en_us.json"))) read(Files.newInputStream(d.resolve("lang/en_us.json")));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read lang files", e);
            }
        }

        static void read(InputStream in) throws IOException {
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> MAP.put(e.getKey(), e.getValue().getAsString()));
            }
        }
    }
}
