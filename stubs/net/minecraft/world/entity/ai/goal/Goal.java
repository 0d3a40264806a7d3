// Stand-in for the game: base of AI goals (vanilla goals here only record their arguments).
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public abstract class Goal {
    private final List<Object> args;

    protected Goal(Object... args) { this.args = Arrays.asList(args); }
    public List<Object> args() { return args; }
}
