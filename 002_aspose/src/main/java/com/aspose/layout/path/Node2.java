package com.aspose.layout.path;

import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * Base class for renderable layout nodes.
 */
public abstract class Node2 {
    /**
     * Defaults to 0. Composer sets the root to -1, and collectLeaves copies a parent group's depth
     * onto each leaf.
     */
    private int depth;

    public abstract void render(Graphics gc, Point2 shift);

    /**
     * Depth of the element.
     */
    public int getDepth() {
        return depth;
    }

    public void setDepth(int value) {
        this.depth = value;
    }
}
