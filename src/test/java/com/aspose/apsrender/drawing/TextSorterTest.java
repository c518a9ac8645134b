/*
 * Checks that TextSorter.sortByX reorders a list in place by the first coordinate of each
 * element's getSize point. The test elements come from at, which overrides getSize on an empty
 * node.
 */
package com.aspose.apsrender.drawing;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.aspose.layout.text.Element2;
import com.aspose.layout.text.EmptyNode;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.drawing.Point2;
import org.junit.jupiter.api.Test;

/** Ordering of page text elements by TextSorter. */
class TextSorterTest {

    @Test
    void sortByXOrdersLeftToRight() {
        Element2 right = at(50, 0);
        // Left has the larger second coordinate, 100 against 0, so only ordering by the first
        // coordinate puts it before right.
        Element2 left = at(10, 100);
        List<Element2> items = new List<Element2>();
        items.addItem(right);
        items.addItem(left);

        TextSorter.sortByX(items);

        assertSame(left, items.get_Item(0));
        assertSame(right, items.get_Item(1));
    }

    private static Element2 at(float x, float y) {
        final Point2 size = new Point2(x, y);
        return new EmptyNode() {
            @Override
            public Point2 getSize() {
                return size;
            }
        };
    }
}
