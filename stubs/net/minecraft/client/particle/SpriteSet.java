// Stand-in for the game: the sprites (texture ids) of one particle type.
package net.minecraft.client.particle;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public interface SpriteSet {
    ResourceLocation m_5819_(int age, int lifetime);

    ResourceLocation m_213979_(RandomSource random);
}
