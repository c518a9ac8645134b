/*
 * Drives a ReferenceRegistry through three names. The first is declared and resolved with no
 * blocks. The second gets a block registered before it is resolved. The third gets a waiter and is
 * resolved before any block exists. For that last name, the order declare, addWaiter, resolve,
 * register still calls the waiter exactly once, passing the block registered last.
 */
package com.aspose.drawing.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.Collections.Generic.List;
import org.junit.jupiter.api.Test;

/** Names declared, registered and resolved in a ReferenceRegistry. */
class ReferenceRegistryTest {

    @Test
    void resolvingDeclaredNamesWithoutWaitersOrWithoutBlocks() {
        ReferenceRegistry registry = new ReferenceRegistry();
        registry.declare("toc");
        registry.resolve("toc");
        // resolve marks a name as resolved even when no block was ever registered for it.
        assertTrue(registry.isResolved("toc"));

        BlockIndex figure = new BlockIndex("7");
        registry.declare("fig");
        registry.register("fig", figure);
        registry.resolve("fig");
        assertSame(figure, registry.getFirst("fig"));

        // A waiter on a name without blocks yet is served once the name is registered.
        BlockIndex[] seen = new BlockIndex[1];
        // One-element arrays let the anonymous Resolvable record a count and a value that the test
        // reads afterwards, because captured locals must be effectively final.
        int[] calls = { 0 };
        registry.declare("note");
        registry.addWaiter("note", new Resolvable() {
            public boolean isSelfResolving() { return false; }
            public String[] getDependencies() { return new String[] { "note" }; }
            public void resolve(String name, List<BlockIndex> value) { calls[0]++; seen[0] = value.get_Item(0); }
        });
        registry.resolve("note");
        BlockIndex note = new BlockIndex("9");
        registry.register("note", note);
        // A single call shows that register served the pending waiter without a second resolve.
        assertEquals(1, calls[0]);
        assertSame(note, seen[0]);
    }
}
