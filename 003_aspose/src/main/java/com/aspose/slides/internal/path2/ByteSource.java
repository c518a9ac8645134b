package com.aspose.slides.internal.path2;

import java.util.ArrayList;

/**
 * A path element that holds an ordered list of child elements: a text path holds figures and
 * nested text paths, a figure holds its segments.
 */
public abstract class ByteSource extends PathElement
{
    private final ArrayList<PathElement> children = new ArrayList<PathElement>();

    public final int size()
    {
        return children.size();
    }

    public final PathElement get(int index)
    {
        return children.get(index);
    }

    /**
     * Appends the element and makes this container its parent.
     */
    public final void add(PathElement item)
    {
        item.setParent(this);
        children.add(item);
    }
}
