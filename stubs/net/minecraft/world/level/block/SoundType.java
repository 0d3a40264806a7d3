// Stand-in for the game: a block's sound group (here its place sound and pitch).
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType STONE = new SoundType(), WOOD = new SoundType(),
            f_154654_ = new SoundType(), f_154678_ = new SoundType();
    private final SoundEvent place = new SoundEvent();

    private SoundType() {}

    public SoundEvent m_56777_() { return place; }
    public float m_56774_() { return 1.0F; }
}
