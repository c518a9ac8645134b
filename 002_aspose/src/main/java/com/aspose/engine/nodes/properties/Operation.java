package com.aspose.engine.nodes.properties;

import com.aspose.drawing.nodes.style.Cursor;

/**
 * The margins of a block along the inline axis: the start (left) and end (right) indents.
 */
public final class Operation {
    public final Cursor left;
    public final Cursor right;

    public Operation(Cursor left, Cursor right) {
        this.left = left;
        this.right = right;
    }
}
