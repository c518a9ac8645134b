/*
 * Holds four Cursor lengths as a value that prints as rect(x, y, width, height) and compares equal
 * field by field.
 */
package com.aspose.drawing.style;

import com.aspose.drawing.nodes.style.Cursor;

/**
 * A rectangle given by four lengths: the position (x, y) and the size (width, height).
 */
public class Box {

    private final Cursor x;
    private final Cursor y;
    private final Cursor width;
    private final Cursor height;

    public Box(Cursor x, Cursor y, Cursor width, Cursor height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "rect(" + x + ", " + y + ", " + width + ", " + height + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Box))
            return false;
        Box b = (Box) obj;
        // Each length is dereferenced, so a box with a null length throws NullPointerException
        // here and in hashCode.
        return x.equals(b.x) && y.equals(b.y) && width.equals(b.width) && height.equals(b.height);
    }

    @Override
    public int hashCode() {
        // Folds the hashes in field order by 31, consistent with equals; hashes 1, 2, 3, 4 give
        // 31810.
        int h = x.hashCode();
        h = 31 * h + y.hashCode();
        h = 31 * h + width.hashCode();
        return 31 * h + height.hashCode();
    }

}
