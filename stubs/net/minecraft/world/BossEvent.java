// Stand-in for the game: a boss bar; its settings have nothing to show here, as no boss bar is drawn.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    public void m_142711_(float progress) {}
    public void m_6451_(BossBarColor color) {}
    public void m_6456_(Component name) {}
    public BossEvent m_7003_(boolean darken) { return this; }
    public BossEvent m_7006_(boolean fog) { return this; }

    public enum BossBarColor { RED, GREEN, YELLOW }
    public enum BossBarOverlay { NOTCHED_10 }
}
