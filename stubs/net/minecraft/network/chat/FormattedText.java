// Stand-in for the game: text that can be measured and shown.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
