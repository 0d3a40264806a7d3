// Stand-in for the game: a boss bar's state (name, colour, overlay, progress, screen flags).
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private Component name;
    private BossBarColor color;
    private final BossBarOverlay overlay;
    private float progress = 1.0F;
    private boolean darkenScreen, createWorldFog;

    public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { this.name = name; this.color = color; this.overlay = overlay; }

    public void m_142711_(float progress) { this.progress = progress; }
    public void m_6451_(BossBarColor color) { this.color = color; }
    public void m_6456_(Component name) { this.name = name; }
    public BossEvent m_7003_(boolean darken) { darkenScreen = darken; return this; }
    public BossEvent m_7006_(boolean fog) { createWorldFog = fog; return this; }

    public enum BossBarColor { RED, GREEN, YELLOW }
    public enum BossBarOverlay { NOTCHED_10 }
}
