package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.emfdata.PointValue;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.textformat.RectF;

/**
 * The EmfPlusDrawImagePoints record (type 0x401B): draws the source rectangle of an image object
 * into the parallelogram given by three points. The image id is the low byte of the flags, with
 * the compressed (bit 14), effect (bit 13) and relative (bit 11) flags; the data is the image
 * attributes id, the source unit, the source rectangle, the point count and the points.
 */
public class DrawImagePointsRecord extends ShapeRecordBase implements WritableRecord {
    private long attributesId;
    private int sourceUnit;
    private RectF sourceRect;
    private long pointCount;
    private PointValue[] points = new PointValue[0];

    public DrawImagePointsRecord() {
        setRecordType((short) 0x401B);
    }

    public final void setImageId(byte value) {
        setFlagsByte(value);
    }

    /**
     * True when the points are 16-bit integers; this record writes them as floats.
     */
    public final boolean isCompressed() {
        return isFlagSet(14);
    }

    public final void setCompressed(boolean value) {
        setFlag(14, value);
    }

    public final void setApplyEffect(boolean value) {
        setFlag(13, value);
    }

    /**
     * True when the points are relative to each other.
     */
    public final boolean isRelative() {
        return isFlagSet(11);
    }

    public final void setRelative(boolean value) {
        setFlag(11, value);
    }

    public final void setAttributesId(long value) {
        attributesId = value & 0xFFFFFFFFL;
    }

    public final void setSourceUnit(int value) {
        sourceUnit = value;
    }

    public final void setSourceRect(RectF value) {
        sourceRect = value;
    }

    public final long getPointCount() {
        return pointCount;
    }

    public final void setPointCount(long value) {
        pointCount = value & 0xFFFFFFFFL;
    }

    public final PointValue[] getPoints() {
        return points;
    }

    public final void setPoints(PointValue[] value) {
        points = value;
    }

    @Override
    public int computeDataSize() {
        int size = 4 + 4 + sourceRect.getSize() + 4;
        for (PointValue point : points) {
            size += point.getSize();
        }
        return size;
    }

    @Override
    public void writeData(ByteBufferWriter writer) {
        writer.writeUInt32(attributesId);
        writer.writeInt32(sourceUnit);
        sourceRect.write(writer);
        writer.writeUInt32(pointCount);
        for (PointValue point : points) {
            point.write(writer);
        }
    }
}
