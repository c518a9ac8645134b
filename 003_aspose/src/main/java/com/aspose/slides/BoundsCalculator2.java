/*
 * Reads a group record's left, top, width and height from the shared reader, keeps them as offset
 * and size, and plusOffset adds that offset to points.
 */
package com.aspose.slides;

import com.aspose.slides.internal.encryption.RecordType61449;
import com.aspose.slides.internal.encryption.RecordHeader;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.PointF;

class BoundsCalculator2 {
    private BinaryReader transform;
    /**
     * Zero until updateBounds runs, so plusOffset returns the point unchanged; after left 100 and
     * top 50, (10, 20) becomes (110, 70).
     */
    private PointF offset = new PointF(0, 0);
    private IntSize size = new IntSize(0, 0);

    public BoundsCalculator2(BinaryReader transform){
        this.transform = transform;
    }

    final void updateBounds(RecordHeader record) {
        RecordType61449 reader = new RecordType61449();
        reader.readBody(transform, record);
        offset = new PointF(reader.getLeft(), reader.getTop());
        size = new IntSize(reader.getWidth(), reader.getHeight());
    }

    final PointF plusOffset(PointF pt) {
        return new PointF(offset.getX() + pt.getX(), offset.getY() + pt.getY());
    }
}
