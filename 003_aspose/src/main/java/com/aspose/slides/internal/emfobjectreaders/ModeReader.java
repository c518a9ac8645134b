package com.aspose.slides.internal.emfobjectreaders;

import com.aspose.slides.internal.emfobjects.ModeValue;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the bounding rectangle of a drawing record (a RectL: left, top, right, bottom as signed
 * 32-bit values).
 */
public class ModeReader {
    /**
     * Reads the structure at the current position of the reader.
     */
    public ModeValue read(BinaryReader reader) {
        int left = reader.readInt32();
        int top = reader.readInt32();
        int right = reader.readInt32();
        int bottom = reader.readInt32();
        return new ModeValue(left, top, right, bottom);
    }
}
