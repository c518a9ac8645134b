package com.aspose.slides.internal.emfobjectreaders;

import com.aspose.slides.internal.emfobjects.ColorRef;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads a ColorRef structure: red, green, blue and a reserved byte.
 */
public class ColorRefReader {
    /**
     * Reads the structure at the current position of the reader.
     */
    public ColorRef read(BinaryReader reader) {
        int red = reader.readByte() & 0xFF;
        int green = reader.readByte() & 0xFF;
        int blue = reader.readByte() & 0xFF;
        int reserved = reader.readByte() & 0xFF;
        return new ColorRef(red, green, blue, reserved);
    }
}
