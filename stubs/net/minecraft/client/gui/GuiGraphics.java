// Stand-in for the game: a draw target that records the fills, strings and textures it is asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Fill(int x1, int y1, int x2, int y2, int color) {}
    public record Text(Component text, int x, int y, int color, boolean shadow) {}
    public record Blit(ResourceLocation texture, int x, int y, int width, int height) {}

    private final List<Fill> fills = new ArrayList<>();
    private final List<Text> strings = new ArrayList<>();
    private final List<Blit> blits = new ArrayList<>();

    public List<Text> strings() { return strings; }
    public List<Blit> blits() { return blits; }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        fills.add(new Fill(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), argb));
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        strings.add(new Text(text, x, y, color, dropShadow));
        // Returns x plus the text width whether or not a shadow is drawn; the game adds 1 when it
        // is.
        return x + font.m_92852_(text);
    }

    public void blit(ResourceLocation texture, int x, int y, int width, int height) {
        blits.add(new Blit(texture, x, y, width, height));
    }
}
