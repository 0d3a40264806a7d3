// Stand-in for the game: a creative tab (title, lazy icon, display-items generator); displayItems() builds its list.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Builder b) { title = b.title; icon = b.icon; generator = b.generator; }
    public static Builder builder() { return new Builder(); }
    public Component title() { return title; }
    /**
     * The supplier runs on each call here; the game's tab keeps the first icon stack it gets.
     */
    public ItemStack icon() { return icon.get(); }
    public List<ItemStack> displayItems() {
        List<ItemStack> out = new ArrayList<>();
        generator.accept(new ItemDisplayParameters(), item -> {
            ItemStack s = new ItemStack(item);
            if (out.stream().anyMatch(o -> ItemStack.m_150942_(o, s))) throw new IllegalStateException("Duplicate tab entry " + s);
            out.add(s);
        });
        return out;
    }

    public static class Builder {
        private Component title = Component.m_237119_();
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator generator = (p, o) -> {};

        public Builder m_257941_(Component t) { title = t; return this; }
        public Builder m_257737_(Supplier<ItemStack> i) { icon = i; return this; }
        public Builder m_257501_(DisplayItemsGenerator g) { generator = g; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }
    /**
     * Empty here; in the game this record carries enabled features, operator permission and a
     * registry lookup.
     */
    public record ItemDisplayParameters() {}
    @FunctionalInterface
    public interface Output { void m_246326_(ItemLike item); }
}
