package com.aspose.layout.path;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.convert.drawing.Point2;

import java.util.Iterator;

/**
 * A list of nodes.
 */
public class NodeList2 extends Node2 {
    private final List<Element2> items;

    public NodeList2() {
        items = new List<Element2>();
    }

    /**
     * Sets a capacity of the collection.
     */
    public NodeList2(int capacity) {
        items = new List<Element2>(capacity);
    }

    /**
     * Renders all items.
     */
    @Override
    public void render(Graphics gc, Point2 shift) {
        // Each child gets its own shift.copy(), in index order, so later children draw over
        // earlier ones.
        for (int i = 0; i < getChildCount(); i++) {
            getChild(i).render(gc, shift.copy());
        }
    }

    /**
     * Retrieve items from the list.
     */
    public Element2 getChild(int index) {
        // An empty list yields null for any index. A non-empty list passes the index straight to
        // the underlying list without checking it here.
        if (items.size() == 0) {
            return null;
        }

        return items.get_Item(index);
    }

    public void setChild(int index, Element2 value) {
        // Only an existing position can be replaced, so this never grows the list.
        if (index >= getChildCount() || index < 0) {
            throw new ArgumentException("Please report exception. Index out of range.");
        }

        items.set_Item(index, value);
    }

    /**
     * Adds item to the end of collection.
     */
    public void addChild(Element2 value) {
        items.addItem(value);
    }

    /**
     * Adds items from another NodeList to this node list.
     */
    public void addAll(NodeList2 value) {
        Iterator<Element2> iterator = value.items.iterator();
        while (iterator.hasNext()) {
            Element2 item = iterator.next();
            this.addChild(item);
        }
    }

    /**
     * Removes child from the list
     */
    public void removeChild(int index) {
        // An index at or past the end, or any index on an empty list, is ignored instead of
        // throwing.
        if (index >= getChildCount() || getChildCount() == 0) {
            return;
        }

        items.removeAt(index);
    }

    /**
     * Returns number of items in the list.
     */
    public int getChildCount() {
        return items.size();
    }
}
