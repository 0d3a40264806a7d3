// Stand-in for the game: player: profile, inventory (hands delegate to it), abilities, own menu, recorded client messages.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final List<Component> messages = new ArrayList<>(), overlay = new ArrayList<>();
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;

    protected Player(Level level, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.profile = profile;
        if (profile.getId() != null) setUUID(profile.getId());
        f_36095_ = new InventoryMenu(inventory, !level.f_46443_, this);
        f_36096_ = f_36095_;
    }

    public abstract boolean m_7500_();
    public GameProfile m_36316_() { return profile; }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); if (actionBar) overlay.add(message); }
    public List<Component> messages() { return messages; }
    public List<Component> actionBarMessages() { return overlay; }
    /**
     * The game also allows adventure-mode use of items tagged for the block; position, face and
     * stack are ignored here.
     */
    public boolean m_36204_(BlockPos pos, Direction face, ItemStack stack) { return abilities.mayBuild; }
    public boolean m_36298_(BlockState state) { return !state.requiresCorrectToolForDrops() || inventory.m_36056_().isCorrectToolForDrops(state); }

    @Override public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.m_8020_(40); }
    @Override public void m_21008_(InteractionHand hand, ItemStack stack) { inventory.m_6836_(hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : 40, stack); }
    /**
     * The game checks the invulnerable ability, which out-of-world damage bypasses; here all
     * damage to a creative player is refused.
     */
    @Override public boolean m_6469_(DamageSource source, float amount) { return !m_7500_() && super.m_6469_(source, amount); }
    @Override protected float eyeHeight() { return 1.62F; }
    @Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }
}
