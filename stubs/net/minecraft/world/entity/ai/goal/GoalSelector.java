// Stand-in for the game: a mob's goals with their priorities, in the order added.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    public record Entry(int priority, Goal goal) {}
    private final List<Entry> entries = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) { entries.add(new Entry(priority, goal)); }
    public List<Entry> entries() { return entries; }
}
