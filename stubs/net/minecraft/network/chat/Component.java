// Stand-in for the game: chat text; translatable keys resolve through assets/*/lang/en_us.json.
package net.minecraft.network.chat;

import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.ChatFormatting;

public interface Component extends FormattedText {
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, null); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, null, args); }
    static MutableComponent m_264568_(String key, String fallback) { return new MutableComponent(null, key, fallback); }
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, null); }
    static MutableComponent m_237119_() { return m_237113_(""); }

    void forEachPart(List<ChatFormatting> inherited, BiConsumer<String, List<ChatFormatting>> sink);

    @Override default String getString() {
        StringBuilder sb = new StringBuilder();
        forEachPart(List.of(), (text, styles) -> sb.append(text));
        return sb.toString();
    }
}
