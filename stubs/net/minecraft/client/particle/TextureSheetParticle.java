// Stand-in for the game: a quad particle showing one sprite of its type's sprite set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends SingleQuadParticle {
    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }
    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) { super(level, x, y, z, xd, yd, zd); }

    public void m_108335_(SpriteSet sprites) { sprites.m_213979_(f_107223_); }

    public void m_108339_(SpriteSet sprites) { if (isAlive()) sprites.m_5819_(f_107224_, f_107225_); }
}
