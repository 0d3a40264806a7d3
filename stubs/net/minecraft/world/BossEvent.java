// Stand-in for the game: a boss bar: name, progress and colour, readable (nothing is drawn).
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private Component name;
    private float progress = 1;
    private BossBarColor color;

    protected BossEvent(Component name, BossBarColor color) { this.name = name; this.color = color; }

    public void m_142711_(float progress) { this.progress = progress; }
    public void m_6451_(BossBarColor color) { this.color = color; }
    public void m_6456_(Component name) { this.name = name; }
    /**
     * The darken and fog flags are ignored, not stored, unlike the game's BossEvent, which keeps
     * them.
     */
    public BossEvent m_7003_(boolean darken) { return this; }
    public BossEvent m_7006_(boolean fog) { return this; }
    public Component name() { return name; }
    public float progress() { return progress; }
    public BossBarColor color() { return color; }

    public enum BossBarColor { RED, GREEN, YELLOW }
    public enum BossBarOverlay { NOTCHED_10 }
}
