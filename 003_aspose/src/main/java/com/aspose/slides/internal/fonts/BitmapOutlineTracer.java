/*
 * Turns a 1-bit glyph bitmap into vector outlines by scanning each row for horizontal runs of set
 * pixels and appending one small rectangular path per run to the owner's path data. traceBitmap
 * walks the pixels row by row and tracks the current run in a ScanRun. It calls emitRunOutline
 * when an unset pixel or the end of a row closes that run, and emitRunOutline scales the run into
 * owner coordinates.
 */
package com.aspose.slides.internal.fonts;

class BitmapOutlineTracer {
    private PathGeometry owner;
    private double scale;

    public BitmapOutlineTracer(PathGeometry owner, double scale) {
        this.owner = owner;
        this.scale = scale;
    }

    public final void traceBitmap(GlyphBitmap.BitmapData bitmapData) {
        // Starts as a copy of NONE so the later startCol++ never changes the shared sentinel.
        ScanRun currentRow = ScanRun.NONE.copy();

        for (int y = 0; y < bitmapData.getHeight(); y++)
        {
            for (int x = 0; x < bitmapData.getWidth(); x++)
            {
                // Pixels are packed row-major with no per-row padding, one bit each, most
                // significant bit first within a byte.
                int pixelIndex = y * bitmapData.getWidth() + x;
                int byteOffset = com.aspose.slides.internal.conversion.ValueConverter.toInt32(pixelIndex / 8.0, 14);
                boolean pixelOn = (com.aspose.slides.internal.conversion.ValueConverter.toInt32(bitmapData.getData()[byteOffset], 6) & (1 << (7 - (pixelIndex - byteOffset * 8)))) != 0;

                if (pixelOn)
                {
                    if (currentRow.isNone())
                    {
                        currentRow = new ScanRun(x, y);
                    }
                    else
                    {
                        // startCol grows by one for each further set pixel, so it ends as the
                        // run's last column while col keeps the first.
                        currentRow.startCol++;
                    }
                }
                else if (!currentRow.isNone())
                {
                    emitRunOutline(bitmapData, currentRow.copy());
                    ScanRun.NONE.copyTo(currentRow);
                }
            }

            // A run still open at the right edge is closed here, so a run never spans two rows.
            if (!currentRow.isNone())
            {
                emitRunOutline(bitmapData, currentRow.copy());
                ScanRun.NONE.copyTo(currentRow);
            }
        }
    }

    private void emitRunOutline(GlyphBitmap.BitmapData bitmapData, ScanRun run) {
        // With offsetX 1, scale 2 and a run over columns 2 to 4, sX is 6 and eX is 10, and the
        // right edge eX + scale is 12, so the last pixel is covered. sY reduces to (offsetY - row)
        // * scale, so offsetY 10 and row 3 give 14, which flips rows upward.
        double sX = (run.col + bitmapData.getOffsetX()) * scale,
                eX = (run.startCol + bitmapData.getOffsetX()) * scale,
                sY = (bitmapData.getHeight() - run.row - (bitmapData.getHeight() - bitmapData.getOffsetY())) * scale;

        // Items are appended in this order: the start corner, the three other corners of a
        // one-unit-high rectangle, then a move back to the start.
        owner.getPathData().getItems().addItem(new com.aspose.slides.internal.fonts.LineTo(sX, sY));
        owner.getPathData().getItems().addItem(new com.aspose.slides.internal.fonts.CubicTo(sX, sY + 1.0 * scale));
        owner.getPathData().getItems().addItem(new com.aspose.slides.internal.fonts.CubicTo(eX + 1.0 * scale, sY + 1.0 * scale));
        owner.getPathData().getItems().addItem(new com.aspose.slides.internal.fonts.CubicTo(eX + 1.0 * scale, sY));
        owner.getPathData().getItems().addItem(new com.aspose.slides.internal.fonts.MoveTo(sX, sY));
    }

    private static class ScanRun extends com.aspose.slides.internal.conversion.StructBase {
        /**
         * Sentinel meaning no open run; isNone tests only col and row, so startCol is ignored.
         */
        public static final ScanRun NONE = new ScanRun(-1, -1);

        public int col;
        public int startCol;
        public int row;

        public ScanRun() {
        }

        public ScanRun(int col, int row) {
            this.col = this.startCol = col;
            this.row = row;
        }

        public final boolean isNone() {
            return col == NONE.col && row == NONE.row;
        }

        public void copyTo(ScanRun __dst) {
            __dst.col = this.col;
            __dst.startCol = this.startCol;
            __dst.row = this.row;
        }

        public ScanRun copy() {
            ScanRun __copy = new ScanRun();
            copyTo(__copy);
            return __copy;
        }

        public Object clone() {
            return copy();
        }

        private boolean sameAs(ScanRun __other) {
            if (!(__other.col == this.col))
                return false;
            if (!(__other.startCol == this.startCol))
                return false;
            if (!(__other.row == this.row))
                return false;
            return true;
        }

        public boolean equals(Object __other) {
            if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(null, __other))
                return false;
            if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(this, __other))
                return true;
            if (!(__other instanceof ScanRun))
                return false;
            return sameAs((ScanRun)__other);
        }

        public Object Clone() {
            return this.copy();
        }

        public void CloneTo(Object StructCopyInstance) {
            copyTo((ScanRun)StructCopyInstance);
        }
    }
}
