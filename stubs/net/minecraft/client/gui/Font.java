// Stand-in for the game: the GUI font; text is 6 px wide per character.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
    public static final int CHAR_WIDTH = 6;

    public int m_92852_(FormattedText text) {
        String s = text.getString();
        return s.codePointCount(0, s.length()) * CHAR_WIDTH;
    }
}
