package com.aspose.drawing.internal;

/**
 * A block of the laid-out tree. Lines and stacked blocks added to it grow its inner height by
 * their height; blocks placed absolutely or fixed do not.
 */
public class BlockContainer extends ContainerBox {
    /** Stacked in the flow of its parent. */
    public static final int POSITION_STACK = 0;
    /** Stacked, then shifted by its offsets. */
    public static final int POSITION_RELATIVE = 1;

    private int positioning = POSITION_STACK;

    private int offset;

    /**
     * Whether the block takes space in the flow of its parent.
     */
    public boolean isStacked() {
        return positioning == POSITION_STACK || positioning == POSITION_RELATIVE;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        offset = value;
    }

    /**
     * Adds a child block. A stacked block adds its height to this block's inner height.
     */
    public void addBlock(BlockContainer block) {
        if (block.isStacked()) {
            setInnerHeight(getInnerHeight() + block.getInnerHeight());
        }

        attach(block);
    }

    /**
     * Adds a line; its height is added to this block's inner height.
     */
    public void addLine(LineLayout line) {
        setInnerHeight(getInnerHeight() + line.getInnerHeight());
        attach(line);
    }
}
