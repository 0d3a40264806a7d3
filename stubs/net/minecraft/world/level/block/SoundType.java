// Stand-in for the game: a block's sound group (here its place sound and pitch).
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType STONE = new SoundType("stone"), WOOD = new SoundType("wood"),
            f_154654_ = new SoundType("amethyst_block"), f_154678_ = new SoundType("deepslate_bricks");
    private final SoundEvent place;

    private SoundType(String name) { place = new SoundEvent(new ResourceLocation("block." + name + ".place")); }

    public SoundEvent m_56777_() { return place; }
    public float m_56774_() { return 1.0F; }
}
