package com.aspose.slides.internal.emfgeometryreaders;

import com.aspose.slides.internal.emfgeometry.PointGroup;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads a GradientRectangle structure: the unsigned 32-bit indexes of its upper-left and
 * lower-right vertexes.
 */
public class PointGroupReader {
    /**
     * Reads the structure at the current position of the reader.
     */
    public PointGroup read(BinaryReader reader) {
        long upperLeft = reader.readUInt32();
        long lowerRight = reader.readUInt32();
        return new PointGroup(upperLeft, lowerRight);
    }
}
