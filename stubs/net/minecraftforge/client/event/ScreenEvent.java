// Stand-in for Forge: screen events (Init.Post after a screen's init, KeyPressed.Pre before it gets a key).
package net.minecraftforge.client.event;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public abstract class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) { this.screen = screen; }

    public Screen getScreen() { return screen; }

    public abstract static class Init extends ScreenEvent {
        protected Init(Screen screen) { super(screen); }

        public void addListener(GuiEventListener listener) { getScreen().addListener(listener); }

        public static class Post extends Init {
            public Post(Screen screen) { super(screen); }
        }
    }

    public abstract static class KeyInput extends ScreenEvent {
        private final int keyCode, scanCode;

        protected KeyInput(Screen screen, int keyCode, int scanCode) {
            super(screen);
            this.keyCode = keyCode;
            this.scanCode = scanCode;
        }

        public int getKeyCode() { return keyCode; }
        public int getScanCode() { return scanCode; }
    }

    public abstract static class KeyPressed extends KeyInput {
        protected KeyPressed(Screen screen, int keyCode, int scanCode) { super(screen, keyCode, scanCode); }

        public static class Pre extends KeyPressed {
            /**
             * The modifiers argument is dropped here, while Forge keeps it for getModifiers().
             */
            public Pre(Screen screen, int keyCode, int scanCode, int modifiers) { super(screen, keyCode, scanCode); }
            @Override public boolean isCancelable() { return true; }
        }
    }
}
