/*
 * Exercises the building wand end to end on the shared host. player gives a new player the wand in
 * slot 0 and stone in slot 5, square lays a 3x3 of blocks centred on a position in the plane of
 * the clicked face, and use clicks that face with the held item. Results are read from the blocks
 * one step out from the square along the face, the stone left in slot 5, the wand's damage and the
 * level's recorded sounds. The last test gives the client's own player a wand and posts a render
 * highlight event to check the outline of blocks the wand would fill next.
 */
package de.dranezo.feature.building;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import de.dranezo.registry.ModItems;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.Test;

class BuildingWandTest {
    /**
     * Booted once in a static field, so all tests share one server and level. Each test uses its
     * own x from 100 to 140 so the squares never overlap.
     */
    static final StandInHost HOST = StandInHost.boot();
    static final Direction UP = Direction.UP;

    /**
     * Each call adds a new player; the stone in slot 5 is the supply the wand draws from.
     */
    static ServerPlayer player(String name, int stone) {
        ServerPlayer p = HOST.server().addPlayer(name);
        p.m_150109_().m_6836_(0, new ItemStack(ModItems.BUILDING_WAND.get()));
        p.m_150109_().m_6836_(5, new ItemStack(Blocks.STONE, stone));
        return p;
    }

    static List<BlockPos> square(Level l, BlockPos c, Direction f, Block b) {
        List<BlockPos> r = new ArrayList<>();
        // For the up face the square lies in x and z at c's height; for any other face it lies in
        // y and z, fitting an east or west face.
        for (int a = -1; a <= 1; a++) for (int d = -1; d <= 1; d++) r.add(f == UP ? c.m_7918_(a, 0, d) : c.m_7918_(0, a, d));
        r.forEach(p -> l.m_7731_(p, b.m_49966_(), 3));
        return r;
    }

    static Set<BlockPos> stoneInFront(Level l, List<BlockPos> sq, Direction f) {
        // Returns the distinct positions one step out along the face from each square block that
        // now hold stone.
        return sq.stream().map(p -> p.m_121945_(f)).filter(p -> l.m_8055_(p).m_60713_(Blocks.STONE)).collect(Collectors.toSet());
    }

    static InteractionResult use(ServerPlayer p, BlockPos pos, Direction f) {
        // The hit point is the origin; only the face and block position of the hit are set.
        return p.m_21205_().m_41720_().m_6225_(new UseOnContext(p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, f, pos, false)));
    }

    @Test
    void useOnStoneFloorPlacesNineCopiesAbove() {
        ServerPlayer p = player("job", 9);
        Level l = p.m_9236_();
        BlockPos c = new BlockPos(100, 100, 100);
        List<BlockPos> sq = square(l, c, UP, Blocks.STONE);
        l.playedSounds().clear();
        assertEquals(InteractionResult.CONSUME, use(p, c, UP));
        assertEquals(9, stoneInFront(l, sq, UP).size());
        // Nine placements use all nine stone, each use damages the wand by 1, and a single stone
        // placement sound plays for the whole batch.
        assertEquals(0, p.m_150109_().m_8020_(5).m_41613_());
        assertEquals(1, p.m_21205_().m_41773_());
        assertEquals(List.of(SoundType.STONE.m_56777_()), l.playedSounds());
        // With no stone left and the spots above filled, the second use fails and costs no
        // durability.
        assertEquals(InteractionResult.FAIL, use(p, c, UP));
        assertEquals(1, p.m_21205_().m_41773_());
    }

    @Test
    void sneakUseCyclesSizeOnActionBarAndTooltip() {
        ServerPlayer p = player("cycle", 0);
        ItemStack wand = p.m_21205_();
        // Without sneaking, use passes and sends no message, which is why exactly four messages
        // are counted at the end. While sneaking, each use advances the size from the starting 3
        // to 5, 9, back to 3, then 5, shown on the action bar and the tooltip.
        assertEquals(InteractionResult.PASS, wand.m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND).getResult());
        p.m_20260_(true);
        for (int s : new int[] {5, 9, 3, 5}) {
            assertEquals(InteractionResult.CONSUME, wand.m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND).getResult());
            List<Component> bar = p.actionBarMessages(), tip = new ArrayList<>();
            assertEquals("Building Wand size: " + s + "x" + s, bar.get(bar.size() - 1).getString());
            wand.m_41720_().m_7373_(wand, p.m_9236_(), tip, TooltipFlag.NORMAL);
            assertEquals("Size: " + s + "x" + s, tip.get(0).getString());
        }
        assertEquals(4, p.actionBarMessages().size());
    }

    @Test
    void shortageFillsCentreFirstThenFails() {
        ServerPlayer p = player("short", 5);
        p.m_150109_().m_6836_(2, new ItemStack(Blocks.f_50493_, 64));
        Level l = p.m_9236_();
        BlockPos c = new BlockPos(110, 100, 100);
        List<BlockPos> sq = square(l, c, UP, Blocks.STONE);
        assertEquals(InteractionResult.CONSUME, use(p, c, UP));
        BlockPos a = c.m_7494_();
        // Five stone fill the centre and its four edge neighbours above the square, and no corner.
        // The 64 blocks of f_50493_ in slot 2 stay untouched, so only the clicked block's kind is
        // used.
        assertEquals(Set.of(a, a.m_7918_(1, 0, 0), a.m_7918_(-1, 0, 0), a.m_7918_(0, 0, 1), a.m_7918_(0, 0, -1)), stoneInFront(l, sq, UP));
        assertEquals(64, p.m_150109_().m_8020_(2).m_41613_());
        // The next use fails with no stone, places nothing more and adds no damage.
        assertEquals(InteractionResult.FAIL, use(p, c, UP));
        assertEquals(5, stoneInFront(l, sq, UP).size());
        assertEquals(1, p.m_21205_().m_41773_());
    }

    @Test
    void creativeOnSideFaceTakesNothingAndSkipsOtherBlocks() {
        ServerPlayer p = player("creative", 3);
        p.setGameMode(GameType.CREATIVE);
        Level l = p.m_9236_();
        BlockPos c = new BlockPos(120, 100, 100);
        List<BlockPos> sq = square(l, c, Direction.EAST, Blocks.STONE);
        l.m_7731_(c.m_7918_(0, 1, 1), Blocks.f_50493_.m_49966_(), 3);
        assertEquals(InteractionResult.CONSUME, use(p, c, Direction.EAST));
        // In creative, eight of nine fill on the east face. The spot in front of (0, 1, 1) stays
        // air because that square block is f_50493_, and no stone is taken from slot 5.
        assertEquals(8, stoneInFront(l, sq, Direction.EAST).size());
        assertTrue(l.m_8055_(c.m_7918_(1, 1, 1)).m_60795_());
        assertEquals(3, p.m_150109_().m_8020_(5).m_41613_());
    }

    /**
     * Static so the listener lambda below can read it. The listener stays on the event bus after
     * the test, but it cancels only at this position for this player.
     */
    static BlockPos vetoed;

    @Test
    void vetoedPlacementIsRestoredAndCostsNothing() {
        ServerPlayer p = player("veto", 9);
        Level l = p.m_9236_();
        BlockPos c = new BlockPos(130, 100, 100);
        List<BlockPos> sq = square(l, c, UP, Blocks.STONE);
        vetoed = c.m_7918_(1, 1, 1);
        // The listener cancels the wand's placement at this grass spot. The grass is still there
        // afterwards, eight stone are placed and only eight are taken, leaving one.
        l.m_7731_(vetoed, Blocks.GRASS.m_49966_(), 3);
        MinecraftForge.EVENT_BUS.addListener(BlockEvent.EntityPlaceEvent.class, e -> e.setCanceled(e.getPos().equals(vetoed) && e.getEntity() == p));
        assertEquals(InteractionResult.CONSUME, use(p, c, UP));
        assertEquals(8, stoneInFront(l, sq, UP).size());
        assertTrue(l.m_8055_(vetoed).m_60713_(Blocks.GRASS));
        assertEquals(1, p.m_150109_().m_8020_(5).m_41613_());
    }

    @Test
    void afterAUseTheHeldWandOutlinesEachNextTargetGrown() {
        player("outline", 0);
        // The outline is drawn for the client's own player, fetched here and given the wand in its
        // selected slot.
        ServerPlayer h = Minecraft.m_91087_().serverPlayer();
        Level l = h.m_9236_();
        BlockPos c = new BlockPos(140, 100, 100), top = c.m_7494_();
        List<BlockPos> sq = square(l, c, UP, Blocks.STONE);
        h.m_150109_().m_6836_(h.m_150109_().f_35977_, new ItemStack(ModItems.BUILDING_WAND.get()));
        h.m_150109_().m_6836_(5, new ItemStack(Blocks.STONE, 9));
        assertEquals(InteractionResult.CONSUME, use(h, c, UP));
        // The block at (1, 2, 0) above the placed layer is occupied, so the next target layer, two
        // above the square, has eight free spots.
        l.m_7731_(c.m_7918_(1, 2, 0), Blocks.STONE.m_49966_(), 3);
        Camera cam = new Camera();
        cam.setPosition(new Vec3(140.5, 103, 100.5));
        BlockHitResult hit = new BlockHitResult(Vec3.f_82478_, UP, top, false);
        MultiBufferSource.Recording buf = new MultiBufferSource.Recording(), none = new MultiBufferSource.Recording();
        Minecraft.m_91087_().tick();
        MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Block(hit, cam, new PoseStack(), buf));
        // Expected boxes are the free target blocks two above the square, relative to the camera
        // at (140.5, 103, 100.5) and grown by 0.02 on each side, so the edge is 1.04. Block (139,
        // 102, 99) gives a minimum corner of (-1.52, -1.02, -1.52).
        Set<List<Long>> want = sq.stream().map(t -> t.m_6630_(2)).filter(t -> !t.equals(c.m_7918_(1, 2, 0)))
                .map(t -> key(t.m_123341_() - 140.52, t.m_123342_() - 103.02, t.m_123343_() - 100.52, 1.04)).collect(Collectors.toSet());
        // Reads the boxes drawn into this render type and keys them the same way. The size check
        // before the set comparison rules out duplicate boxes.
        List<List<Long>> got = buf.buffers.get(RenderType.m_110504_()).drawn.stream().map(d -> (AABB) d.what())
                .map(b -> key(b.minX, b.minY, b.minZ, b.maxX - b.minX)).toList();
        assertEquals(8, got.size());
        assertEquals(want, new HashSet<>(got));
        // With the wand gone from the selected slot, the event draws nothing and no buffer is
        // created.
        h.m_150109_().m_6836_(h.m_150109_().f_35977_, ItemStack.f_41583_);
        Minecraft.m_91087_().tick();
        MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Block(hit, cam, new PoseStack(), none));
        assertTrue(none.buffers.isEmpty());
    }

    static List<Long> key(double x, double y, double z, double edge) {
        // Rounds to millionths so offsets such as 100 - 100.52 compare equal despite floating
        // point rounding.
        return List.of(Math.round(x * 1e6), Math.round(y * 1e6), Math.round(z * 1e6), Math.round(edge * 1e6));
    }
}
