/*
 * Checks that a GroupShape made with a parent is added to that parent's children, and that the
 * ShapeCollection counts 1 after both groups are made, so the nested group is not counted there.
 */
package com.aspose.slides.presetgeometry;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Nodes made inside a group. */
class GroupShapeFaultsTest {

    @Test
    void aNodeMadeInAGroupIsItsChild() {
        ShapeCollection shapes = new ShapeCollection();
        GroupShape group = new GroupShape(shapes, null);

        GroupShape child = new GroupShape(shapes, group);

        assertArrayEquals(new ShapeNode[] {child}, group.getChildren());
        assertEquals(1, shapes.getChildCount());
    }
}
