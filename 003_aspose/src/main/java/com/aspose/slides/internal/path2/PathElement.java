package com.aspose.slides.internal.path2;

/**
 * Base of every element of a path tree (text paths, figures and their segments). An element knows
 * the container it was added to.
 */
public abstract class PathElement
{
    private ByteSource parent;

    /**
     * The container this element was added to, or null for a root.
     */
    public final ByteSource getParent()
    {
        return parent;
    }

    final void setParent(ByteSource value)
    {
        parent = value;
    }
}
