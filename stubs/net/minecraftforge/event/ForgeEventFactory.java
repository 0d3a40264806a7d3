// Stand-in for the game: Forge's helpers that post block events on the game bus.
package net.minecraftforge.event;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.level.BlockEvent;
import org.jetbrains.annotations.Nullable;

public class ForgeEventFactory {
    public static boolean onBlockPlace(@Nullable Entity entity, BlockSnapshot snapshot, Direction face) {
        return MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(snapshot, entity));
    }
}
