// Stand-in for the game: a clickable button built from a Builder; draws its background and centred message.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public class Button extends AbstractWidget {
    public static final ResourceLocation WIDGETS = new ResourceLocation("minecraft", "textures/gui/widgets.png");
    protected final OnPress onPress;

    protected Button(Builder b) {
        super(b.x, b.y, b.width, b.height, b.message);
        onPress = b.onPress;
        m_257544_(b.tooltip);
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }

    public void onPress() { onPress.m_93750_(this); }

    @Override
    protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        g.blit(WIDGETS, x, y, width, height);
        Font font = Minecraft.m_91087_().f_91062_;
        // Always white and centred, spilling past the edges if too wide; the game scrolls text
        // that does not fit and greys it when inactive.
        g.m_280614_(font, message, x + (width - font.m_92852_(message)) / 2, y + (height - 8) / 2, 0xFFFFFF, true);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;
        @Nullable private Tooltip tooltip;

        public Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_253046_(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }
    }

    public interface OnPress {
        void m_93750_(Button button);
    }
}
