package com.aspose.slides.internal.emfobjectreaders;

import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads a RectL structure: four little-endian signed 32-bit values, left, top, right, bottom.
 */
public class RectLReader {
    /**
     * Reads the structure at the current position of the reader.
     */
    public RectL read(BinaryReader reader) {
        int left = reader.readInt32();
        int top = reader.readInt32();
        int right = reader.readInt32();
        int bottom = reader.readInt32();
        return new RectL(left, top, right, bottom);
    }
}
