/*
 * A container box that records an owner and a separate width field. Appending a block container
 * attaches it and adds the child's inner width to this box's inner width, so widths accumulate
 * side by side.
 */
package com.aspose.drawing.internal;

public class ItemContainer extends ContainerBox {
    private BlockContainer owner = null;

    private int width;

    public void setOwner(BlockContainer owner) {
        this.owner = owner;
    }

    public BlockContainer getOwner() {
        return owner;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void append(BlockContainer tree) {
        attach(tree);
        setInnerWidth(getInnerWidth() + tree.getInnerWidth());
    }
}
