/*
 * Collects one Segment per added layout node, holding the node's text and the given length, and
 * keeps a running sum of those lengths. The list is created on the first add, so getItems returns
 * null until then.
 */
package com.aspose.fop.render;

import com.aspose.fop.nodes.layout.LayoutNode;
import com.aspose.slides.Collections.Generic.List;

public class ItemTally {
    private int totalLength = 0;
    private List<Segment> items = null;

    public int getTotalLength() {
        return totalLength;
    }

    public List<Segment> getItems() {
        return items;
    }

    public void clear() {
        totalLength = 0;
        // Clearing resets the sum and empties the existing list rather than dropping it, so after
        // any add getItems stays non-null.
        if (items != null) items.clear();
    }

    public void add(LayoutNode node, int length) {
        totalLength += length;
        if (items == null) items = new List<>();

        items.addItem(new Segment(node.getText(), length));
    }
}
