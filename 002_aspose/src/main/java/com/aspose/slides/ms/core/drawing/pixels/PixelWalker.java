package com.aspose.slides.ms.core.drawing.pixels;

import com.aspose.slides.ms.core.imaging.cursors.BitPackedCursor;

/**
 * Visits the pixels of a rectangle of an image row by row, together with a cursor over the
 * lock buffer rows the pixels go to; the cursor is moved to the next buffer row at each row end.
 */
public class PixelWalker {

    public interface Visitor {
        /**
         * Called once per pixel: sourceX, sourceY is its position in the image, x, y its
         * position in the rectangle. The visitor writes the pixel's samples through the cursor.
         */
        void visit(int sourceX, int sourceY, int x, int y, BitPackedCursor cursor);
    }

    private final int originX;
    private final int originY;
    private final int width;
    private final int height;
    private final BitPackedCursor cursor;

    public PixelWalker(int originX, int originY, int width, int height, BitPackedCursor cursor) {
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
        this.cursor = cursor;
    }

    public void walk(Visitor visitor) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                visitor.visit(originX + x, originY + y, x, y, cursor);
            }
            cursor.nextRow();
        }
    }
}
