package com.aspose.slides.internal.svgdom;

import com.aspose.slides.Collections.Generic.KeyValuePair;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The ordered children of an SVG tree node. Enumerating it yields pairs of the child's position
 * and the child element.
 */
public class XmlNodeList {
    private final ArrayList<XmlElement> items = new ArrayList<XmlElement>();

    public final int getCount() {
        return items.size();
    }

    public final int size() {
        return items.size();
    }

    public final XmlElement get(int index) {
        return items.get(index);
    }

    public final void set(int index, XmlElement value) {
        items.set(index, value);
    }

    /**
     * Inserts the element at the given position; the count as position appends it.
     */
    public final void insert(int index, XmlElement value) {
        items.add(index, value);
    }

    public final void removeAt(int index) {
        items.remove(index);
    }

    /**
     * Enumerates the children in order as (position, element) pairs.
     */
    public final Iterator<KeyValuePair<Integer, XmlElement>> iterator() {
        final Iterator<XmlElement> inner = items.iterator();
        return new Iterator<KeyValuePair<Integer, XmlElement>>() {
            private int index;

            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public KeyValuePair<Integer, XmlElement> next() {
                return new KeyValuePair<Integer, XmlElement>(index++, inner.next());
            }
        };
    }
}
