package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.io.ByteBufferWriter;

/**
 * The EmfPlusSetWorldTransform record (type 0x402A): replaces the world transform. The data is
 * the matrix as six floats (m11, m12, m21, m22, dx, dy).
 */
public class LineWidthRecord extends FeatureRecordBase implements WritableRecord {
    private float[] matrix = {1, 0, 0, 1, 0, 0};

    public LineWidthRecord() {
        setRecordType((short) 0x402A);
    }

    /**
     * The six elements of the matrix.
     */
    public final float[] getMatrix() {
        return matrix;
    }

    public final void setMatrix(float[] value) {
        if (value == null || value.length != 6) {
            throw new IllegalArgumentException("A transform has six elements.");
        }
        matrix = value;
    }

    @Override
    public int computeDataSize() {
        return 24;
    }

    @Override
    public void writeData(ByteBufferWriter writer) {
        for (float element : matrix) {
            writer.writeInt32(Float.floatToIntBits(element));
        }
    }
}
