package de.dranezo.feature.building;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.Nullable;

/**
 * The Building Wand mass-places blocks. Sneak + right-click cycles the square size
 * (3x3 -> 5x5 -> 9x9). Right-click on a block places copies of it in front of every
 * matching block of the square on the clicked face.
 *
 * Survival: the targets must be replaceable and free of collisions, each placement costs
 * one item from the player's inventory and is fired as a Forge block-place event so
 * other mods can veto it. Cost-free in creative.
 */
public class BuildingWandItem extends Item {
    private static final String TAG_RADIUS = "WandRadius";
    private static final int[] RADII = {1, 2, 4}; // 3x3, 5x5, 9x9

    public BuildingWandItem(Properties properties) {
        super(properties);
    }

    public static int getRadius(ItemStack stack) {
        // A missing tag, or a value of 0 or less, falls back to RADII[0] = 1, i.e. 3x3.
        int r = stack.m_41782_() ? stack.m_41783_().m_128451_(TAG_RADIUS) : 0;
        return r <= 0 ? RADII[0] : r;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only a sneaking use cycles the size; otherwise the use passes.
        if (!player.m_6144_()) return InteractionResultHolder.m_19098_(stack);
        if (!level.f_46443_) {
            int current = getRadius(stack);
            // Steps to the next entry and wraps: 1 -> 2 -> 4 -> 1. A stored radius not in RADII
            // restarts at RADII[0].
            int next = RADII[0];
            for (int i = 0; i < RADII.length; i++) {
                if (RADII[i] == current) next = RADII[(i + 1) % RADII.length];
            }
            stack.m_41784_().m_128405_(TAG_RADIUS, next);
            // Edge length from radius: radius 4 gives 4*2+1 = 9.
            int size = next * 2 + 1;
            player.m_5661_(Component.m_237110_("message.dranezo.wand_size", size, size)
                    .m_130940_(ChatFormatting.AQUA), true);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Player player = ctx.m_43723_();
        Level level = ctx.m_43725_();
        if (player == null) return InteractionResult.PASS;

        // Targets are computed on both sides, so the client returns FAIL just as the server does
        // when nothing can be placed.
        List<BlockPos> targets = computeTargets(level, ctx.m_8083_(),
                ctx.m_43719_(), getRadius(ctx.m_43722_()));
        if (targets.isEmpty()) return InteractionResult.FAIL;

        // Placement, cost and effects happen only on the server.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        // The clicked block is the replication source; its item is checked and consumed per placement.
        Direction face = ctx.m_43719_();
        BlockState source = level.m_8055_(ctx.m_8083_());
        ItemStack needed = new ItemStack(source.m_60734_().m_5456_());
        int placed = 0;
        for (BlockPos target : targets) {
            // Each copy takes the state of the matching block behind the target, not of the
            // clicked block.
            BlockState state = level.m_8055_(target.m_121945_(face.m_122424_()));
            // Checked before each placement; because targets run outward from the centre, a
            // shortage leaves the outer ring empty first.
            if (!player.m_7500_() && !hasItem(player, needed)) break;
            // Skip positions the player may not build at.
            if (!player.m_36204_(target, face, ctx.m_43722_())) continue;
            // The snapshot is taken before the block is set, so a vetoed placement can be put
            // back.
            BlockSnapshot snapshot = BlockSnapshot.create(level.m_46472_(), level, target);
            // A failed set costs nothing and is not counted.
            if (!level.m_7731_(target, state, 3)) continue;
            if (ForgeEventFactory.onBlockPlace(player, snapshot, face)) {
                // Vetoed by another handler: the previous block is restored and no item is taken.
                snapshot.restore(true, false);
                continue;
            }
            // The item is taken only once the placement stands.
            if (!player.m_7500_()) consumeItem(player, needed);
            ((ServerLevel) level).m_8767_(ParticleTypes.f_123810_,
                    target.m_123341_() + 0.5, target.m_123342_() + 0.5, target.m_123343_() + 0.5,
                    2, 0.3, 0.3, 0.3, 0.01);
            placed++;
        }
        // Sound and one point of wand damage apply once per use, however many blocks were placed.
        if (placed > 0) {
            SoundType sound = source.getSoundType(level, ctx.m_8083_(), player);
            level.m_5594_(null, ctx.m_8083_(), sound.m_56777_(), SoundSource.BLOCKS,
                    1.0F, sound.m_56774_() * 0.9F);
            ctx.m_43722_().m_41622_(1, player, p -> p.m_21190_(ctx.m_43724_()));
        }
        return placed > 0 ? InteractionResult.CONSUME : InteractionResult.FAIL;
    }

    /**
     * Computes the placement positions for a square of {@code radius} around {@code clicked}
     * in the plane of the clicked face, one block out from each block matching the clicked one.
     */
    public static List<BlockPos> computeTargets(Level level, BlockPos clicked, Direction face, int radius) {
        List<BlockPos> result = new ArrayList<>();
        BlockState clickedState = level.m_8055_(clicked);
        // A clicked block rejected here yields no targets, which makes the use fail.
        if (clickedState.m_60795_() || clickedState.m_60734_().m_5456_() == Items.f_41852_) return result;
        for (int a = -radius; a <= radius; a++) {
            for (int b = -radius; b <= radius; b++) {
                // a and b span the two axes perpendicular to the face; radius 2 gives 5x5 = 25
                // candidates.
                BlockPos src = switch (face.m_122434_()) {
                    case X -> clicked.m_7918_(0, a, b);
                    case Y -> clicked.m_7918_(a, 0, b);
                    case Z -> clicked.m_7918_(a, b, 0);
                };
                // Only positions holding the exact block type that was clicked are extended.
                if (!level.m_8055_(src).m_60713_(clickedState.m_60734_())) continue;
                BlockPos target = src.m_121945_(face);
                BlockState there = level.m_8055_(target);
                // Each check reads the world as it is now, before any of this use's placements.
                if (there.m_247087_() && level.m_45752_(clickedState, target, CollisionContext.m_82749_())) {
                    result.add(target);
                }
            }
        }
        // Fill the centre first.
        BlockPos center = clicked.m_121945_(face);
        // The sort is stable, so positions at equal distance keep their scan order.
        result.sort(Comparator.comparingDouble(p -> p.m_123331_(center)));
        return result;
    }

    /**
     * Uses the same match as consumeItem, so a passing check leaves a stack to take one from.
     */
    private static boolean hasItem(Player player, ItemStack needed) {
        Inventory inv = player.m_150109_();
        for (int i = 0; i < inv.m_6643_(); i++) {
            if (ItemStack.m_41656_(inv.m_8020_(i), needed)) return true;
        }
        return false;
    }

    private static void consumeItem(Player player, ItemStack needed) {
        Inventory inv = player.m_150109_();
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (ItemStack.m_41656_(stack, needed)) {
                // One item from the first matching slot only.
                stack.m_41774_(1);
                return;
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Same formula as the cycle message: radius 2 gives 5x5.
        int size = getRadius(stack) * 2 + 1;
        tooltip.add(Component.m_237110_("tooltip.dranezo.building_wand", size, size)
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.dranezo.building_wand.mode")
                .m_130940_(ChatFormatting.DARK_GRAY));
    }
}
