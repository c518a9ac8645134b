package com.aspose.slides.internal.emfgeometryreaders;

import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads a point stored as two little-endian signed 32-bit coordinates, x then y.
 */
public class PointReader {
    /**
     * Reads the structure at the current position of the reader.
     */
    public Point read(BinaryReader reader) {
        int x = reader.readInt32();
        int y = reader.readInt32();
        return new Point(x, y);
    }
}
