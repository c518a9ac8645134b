package com.aspose.slides.internal.emfgeometryreaders;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads a point stored as two little-endian 32-bit floats, x then y.
 */
public class PointFReader {
    /**
     * Reads the structure at the current position of the reader.
     */
    public PointF read(BinaryReader reader) {
        float x = reader.readSingle();
        float y = reader.readSingle();
        return new PointF(x, y);
    }
}
