// Stand-in for the game: the vanilla zombie renderer (zombie model baked from ModelLayers.ZOMBIE).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;

public class ZombieRenderer extends MobRenderer<Zombie, ZombieModel<Zombie>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/entity/zombie/zombie.png");

    /**
     * Unlike the game, bakes no armor layers and adds no armor layer.
     */
    public ZombieRenderer(EntityRendererProvider.Context context) { super(context, new ZombieModel<>(context.m_174023_(ModelLayers.ZOMBIE)), 0.5f); }

    @Override public ResourceLocation m_5478_(Zombie entity) { return TEXTURE; }
}
