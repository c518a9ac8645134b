/*
 * Builds a page group over a 100 by 100 frame and adds two solid rectangles with intersects, the
 * second wholly covering the first. Afterwards the page must have one leaf, and that leaf must be
 * the covering area.
 */
package com.aspose.layout.path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.convert.drawing.Bounds;
import org.junit.jupiter.api.Test;

/** Filled areas painted over one another on a page, kept as a tree of groups. */
class GroupNodeTest {

    /**
     * Makes an Element2 from a rectangle path filled with one solid colour given as ARGB.
     */
    private static Element2 area(float x, float y, float w, float h, int argb) {
        Directive path = Directive.fromBounds(new Bounds(x, y, w, h));
        path.setFill(new SolidBrush(CaseOption.fromArgb(argb)));
        return new Element2(path);
    }

    @Test
    void areaPaintedOverAnEarlierOneReplacesItAndIsALeaf() {
        GroupNode page = new GroupNode(new Element2(new Frame(100, 100)));
        page.intersects(area(10, 10, 20, 20, 0xFFFF0000));
        Element2 cover = area(5, 5, 40, 40, 0xFF0000FF);
        // The blue area spans 5..45 on both axes and so contains the red 10..30 square, which
        // leaves nothing of the red area showing.
        page.intersects(cover);

        NodeList2 leaves = page.getLeaves();
        assertEquals(1, leaves.getChildCount());
        // The leaf is the very element passed in, not a copy.
        assertSame(cover, leaves.getChild(0));
    }
}
