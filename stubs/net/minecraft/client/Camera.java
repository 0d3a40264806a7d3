// Stand-in for the game: the render camera; position and the fluid it is in are set by whoever renders.
package net.minecraft.client;

import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.f_82478_;
    private FogType fluid = FogType.NONE;

    public Vec3 m_90583_() { return position; }
    public FogType m_167685_() { return fluid; }
    public void setPosition(Vec3 position) { this.position = position; }
    public void setFluid(FogType fluid) { this.fluid = fluid; }
}
