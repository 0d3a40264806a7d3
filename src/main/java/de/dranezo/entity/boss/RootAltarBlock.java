/*
 * Summons the RootKing boss when a player uses a ROOT_SEED on this altar block, and shows ambient
 * particles around it. On use, the method checks in order: the held item, the side (only the
 * ServerLevel side continues), and whether a RootKing is already near the player. Only after those
 * checks pass is the seed taken and the boss spawned with lightning, particles, sound and a chat
 * message to nearby players.
 */
package de.dranezo.entity.boss;

import de.dranezo.registry.ModEntities;
import de.dranezo.registry.ModItems;
import de.dranezo.registry.ModParticles;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

public class RootAltarBlock extends Block {

    public RootAltarBlock(Properties properties) {
        super(properties);
    }

    /**
     * A refused use returns before the seed is touched, so only a spawn that passes every check
     * costs a seed.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        if (!held.m_150930_(ModItems.ROOT_SEED.get())) {
            if (!level.f_46443_) {
                player.m_5661_(Component.m_237115_("message.dranezo.altar_needs_seed")
                        .m_130940_(ChatFormatting.GRAY), true);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        if (level.f_46443_) return InteractionResult.SUCCESS;

        ServerLevel server = (ServerLevel) level;
        // The search box is the player's bounding box widened by 64.0, so a RootKing fairly far
        // off still blocks a second summon.
        AABB area = player.m_20191_().m_82400_(64.0);
        if (!server.m_45976_(RootKing.class, area).isEmpty()) {
            player.m_5661_(Component.m_237115_("message.dranezo.boss_already_awake")
                    .m_130940_(ChatFormatting.RED), true);
            return InteractionResult.CONSUME;
        }

        if (!player.m_150110_().f_35937_) {
            held.m_41774_(1);
        }

        RootKing boss = ModEntities.ROOT_KING.get().m_20615_(server);
        if (boss == null) return InteractionResult.FAIL;
        // The boss appears centred on the block, one block up and five blocks south, facing yaw
        // 180; an altar at (10, 64, 20) gives (10.5, 65, 25.5).
        boss.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 5.5, 180.0F, 0.0F);
        server.m_7967_(boss);

        LightningBolt bolt = EntityType.f_20465_.m_20615_(server);
        if (bolt != null) {
            bolt.m_6027_(boss.m_20185_(), boss.m_20186_(), boss.m_20189_());
            bolt.m_20874_(true);
            server.m_7967_(bolt);
        }
        // This makes 150 leaf particles spread 2 blocks each way around the boss's upper body,
        // plus 80 slower mist particles spread wider near its feet.
        server.m_8767_(ModParticles.LEAF.get(), boss.m_20185_(), boss.m_20186_() + 2.0, boss.m_20189_(),
                150, 2.0, 2.0, 2.0, 0.1D);
        server.m_8767_(ModParticles.MIST.get(), boss.m_20185_(), boss.m_20186_() + 1.0, boss.m_20189_(),
                80, 3.0, 1.0, 3.0, 0.02D);
        server.m_5594_(null, pos, SoundEvents.f_215781_, SoundSource.HOSTILE, 3.0F, 0.7F);

        // Comparing squared distance with 80 * 80 = 6400 picks players within 80 blocks of the
        // altar without a square root.
        server.m_8795_(p -> p.m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()) < 80 * 80).forEach(p ->
                p.m_5661_(Component.m_237115_("message.dranezo.boss_awakens")
                        .m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD), false));
        return InteractionResult.CONSUME;
    }

    /**
     * Each call places one sparkle within 0.2 blocks of the block's centre, at a random height
     * from 1.2 to 7.2 above it, drifting upward at 0.08.
     */
    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // root energy drifting up into the sky
        level.m_7106_(ModParticles.SPARKLE.get(),
                pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.4,
                pos.m_123342_() + 1.2 + random.m_188500_() * 6.0,
                pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.4,
                0.0D, 0.08D, 0.0D);
        // A random value in 0..2 equals 0 about one time in three, so mist rises from a random
        // spot on the top face far less often than the sparkles.
        if (random.m_188503_(3) == 0) {
            level.m_7106_(ModParticles.MIST.get(),
                    pos.m_123341_() + random.m_188500_(), pos.m_123342_() + 1.0, pos.m_123343_() + random.m_188500_(),
                    0.0D, 0.03D, 0.0D);
        }
    }
}
