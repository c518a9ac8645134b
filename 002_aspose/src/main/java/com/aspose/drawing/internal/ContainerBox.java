package com.aspose.drawing.internal;

import com.aspose.slides.Collections.Generic.List;

/**
 * A box that holds child boxes in the order they are attached. The list is created with the
 * first child, so a box without children returns null from getChildren.
 */
public class ContainerBox extends Box {
    private List<Box> children = null;

    /** Width taken by inline children, for boxes that track it. */
    protected int contentWidth;

    public List<Box> getChildren() {
        return children;
    }

    /**
     * Adds the child at the end and makes this box its parent.
     */
    @Override
    public void attach(Box child) {
        if (children == null) {
            children = new List<Box>();
        }

        children.addItem(child);
        child.setParent(this);
    }

    /**
     * Adds a block as the last child.
     */
    public void append(BlockContainer tree) {
        attach(tree);
    }
}
