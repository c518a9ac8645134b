/*
 * Converts a one-bit glyph bitmap into rectangle outlines, one for each horizontal run of set
 * pixels. trace walks rows top to bottom and columns left to right, and grows a Cell while bits
 * stay set. A clear bit or the end of a row closes the run, and emitSegments then appends a closed
 * rectangle to the segment list of the layout's glyphs. Layout and scale are fixed at
 * construction, so repeated trace calls keep appending to the same list.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.internal.conversion.ValueType;
import com.aspose.slides.internal.fonts.GlyphBitmap;

/**
 * BitmapOutlineTracer — превращает битовую карту глифа в контур:
 * каждая непрерывная серия установленных битов в строке даёт прямоугольник.
 */
class BitmapOutlineTracer {
    private GlyphLayout layout;
    private double scale;

    public BitmapOutlineTracer(GlyphLayout layout, double scale) {
        this.layout = layout;
        this.scale = scale;
    }

    public void trace(GlyphBitmap.BitmapData bitmap) {
        // currentCell starts as a copy of EMPTY and is later reset by copying EMPTY's fields into
        // it, so the sentinel object itself is only read.
        Cell currentCell = Cell.EMPTY.copy();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Rows are packed with no padding and the leftmost pixel is a byte's highest bit;
                // for width 10, x 3, y 1 this gives bit 13, byte 1 and mask 1 << 2.
                int bitIndex = y * bitmap.getWidth() + x;
                int byteIndex = (int) (bitIndex / 8.0D);
                int bitValue = bitmap.getData()[byteIndex] & 0xFF & 1 << (7 - (bitIndex - byteIndex * 8));
                if (bitValue != 0) {
                    if (currentCell.isEmpty())
                        currentCell = new Cell(x, y);
                    else
                        currentCell.endX++;
                } else {
                    if (!currentCell.isEmpty()) {
                        emitSegments(bitmap, currentCell.copy());
                        Cell.EMPTY.copyTo(currentCell);
                    }
                }
            }
            // A run still open at the end of a row is flushed here, so no run spans two rows.
            if (!currentCell.isEmpty()) {
                emitSegments(bitmap, currentCell.copy());
                Cell.EMPTY.copyTo(currentCell);
            }
        }
    }

    private void emitSegments(GlyphBitmap.BitmapData bitmap, Cell cell) {
        // endX is inclusive, so the right edge adds one scaled pixel: run 2..4 with offsetX 0 and
        // scale 0.5 spans 1 to 2.5.
        double x1 = (cell.startX + bitmap.getOffsetX()) * scale;
        double x2 = (cell.endX + bitmap.getOffsetX()) * scale;
        // Reduces to (offsetY - y) * scale, so row 0 lies at offsetY and each later row lies one
        // scaled unit lower.
        double y1 = (bitmap.getHeight() - cell.y - (bitmap.getHeight() - bitmap.getOffsetY())) * scale;

        layout.getGlyphs().getSegments().add(new MoveToSegment(x1, y1));
        layout.getGlyphs().getSegments().add(new LineToSegment(x1, y1 + 1.0D * scale));
        layout.getGlyphs().getSegments().add(new LineToSegment(x2 + 1.0D * scale, y1 + 1.0D * scale));
        layout.getGlyphs().getSegments().add(new LineToSegment(x2 + 1.0D * scale, y1));
        layout.getGlyphs().getSegments().add(new DoublePoint(x1, y1));
    }

    /**
     * isEmpty compares only startX and y with EMPTY's -1 values, while equals compares all three
     * fields.
     */
    private static class Cell extends ValueType {
        public static Cell EMPTY = new Cell(-1, -1);
        public int startX;
        public int endX;
        public int y;

        public Cell() {}
        public Cell(int startX, int y) {
            this.startX = startX;
            this.endX = this.startX;
            this.y = y;
        }

        public boolean isEmpty() {
            return this.startX == EMPTY.startX && this.y == EMPTY.y;
        }

        public void copyTo(Cell other) {
            other.startX = startX;
            other.endX = endX;
            other.y = y;
        }

        public Cell copy() {
            Cell clone = new Cell();
            copyTo(clone);
            return clone;
        }

        @Override
        public Object clone() {
            return copy();
        }

        private boolean equalsCell(Cell other) {
            return other.startX == this.startX && other.endX == this.endX && other.y == this.y;
        }

        @Override
        public boolean equals(Object obj) {
            if (TypeUtil.referenceEquals(null, obj))
                return false;
            if (TypeUtil.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof Cell))
                return false;
            return equalsCell((Cell) obj);
        }

        public static boolean areEqual(Cell a, Cell b) {
            return a.equals(b);
        }

        @Override
        public Object Clone() { return copy(); }

        @Override
        public void CloneTo(Object target) { this.copyTo((Cell) target); }
    }
}
