// Stand-in for the game: a (de)serialiser handle; the mod only passes it on.
package com.mojang.serialization;

public interface Codec<A> {
}
