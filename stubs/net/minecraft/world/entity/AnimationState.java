// Stand-in for the game: animation clock; started at a tick, accumulates milliseconds as the model updates it.
package net.minecraft.world.entity;

public class AnimationState {
    private boolean started;
    private float last;
    private long accumulated;

    public void m_216977_(int tickCount) { started = true; last = tickCount * 50F; accumulated = 0; }
    public void m_216982_(int tickCount) { if (!started) m_216977_(tickCount); }
    public boolean isStarted() { return started; }
    public void updateTime(float ageInTicks, float speed) {
        if (!started) return;
        float now = ageInTicks * 50F;
        accumulated += (long) ((now - last) * speed);
        last = now;
    }
    public long getAccumulatedTime() { return accumulated; }
}
