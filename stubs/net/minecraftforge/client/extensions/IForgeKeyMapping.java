// Stand-in for Forge: key mapping extension matching a pressed key against the binding and its context.
package net.minecraftforge.client.extensions;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.IKeyConflictContext;

public interface IForgeKeyMapping {
    InputConstants.Key getKey();
    IKeyConflictContext getKeyConflictContext();

    default boolean isActiveAndMatches(InputConstants.Key key) {
        return key != InputConstants.UNKNOWN && key.equals(getKey()) && getKeyConflictContext().isActive();
    }
}
