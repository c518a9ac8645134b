package com.aspose.slides.internal.emfobjectreaders;

import com.aspose.slides.internal.emfobjects.PointL;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads a PointL structure: two little-endian signed 32-bit coordinates, x then y.
 */
public class PointLReader {
    /**
     * Reads the structure at the current position of the reader.
     */
    public PointL read(BinaryReader reader) {
        int x = reader.readInt32();
        int y = reader.readInt32();
        return new PointL(x, y);
    }
}
