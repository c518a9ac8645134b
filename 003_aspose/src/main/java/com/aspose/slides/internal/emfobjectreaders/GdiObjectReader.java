package com.aspose.slides.internal.emfobjectreaders;

import com.aspose.slides.internal.emfobjects.GdiObject;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads a point of a record (a PointL: x then y as signed 32-bit values).
 */
public class GdiObjectReader {
    /**
     * Reads the structure at the current position of the reader.
     */
    public GdiObject read(BinaryReader reader) {
        int x = reader.readInt32();
        int y = reader.readInt32();
        return new GdiObject(x, y);
    }
}
