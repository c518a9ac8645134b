package com.aspose.slides.internal.emfdata;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.io.ByteBufferWriter;

/**
 * The EmfPlusPointF object of EMF+ records: a point of two 32-bit floats, 8 bytes long.
 */
public class PointValue {
    private final float x;
    private final float y;

    public PointValue(PointF point) {
        this.x = point.getX();
        this.y = point.getY();
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    /**
     * The size of the point in record data.
     */
    public final int getSize() {
        return 8;
    }

    /**
     * Writes the two floats.
     */
    public final void write(ByteBufferWriter writer) {
        writer.writeInt32(Float.floatToIntBits(x));
        writer.writeInt32(Float.floatToIntBits(y));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PointValue && Float.compare(x, ((PointValue) obj).x) == 0
                && Float.compare(y, ((PointValue) obj).y) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(x) * 397 ^ Float.floatToIntBits(y);
    }

    @Override
    public String toString() {
        return "X: " + x + ", Y: " + y;
    }
}
