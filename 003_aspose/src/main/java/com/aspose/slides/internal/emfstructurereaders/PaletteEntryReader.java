package com.aspose.slides.internal.emfstructurereaders;

import com.aspose.slides.internal.emfstructures.PaletteEntry;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads a LogPaletteEntry structure: reserved, blue, green and red bytes.
 */
public class PaletteEntryReader {
    /**
     * Reads the structure at the current position of the reader.
     */
    public PaletteEntry read(BinaryReader reader) {
        int reserved = reader.readByte() & 0xFF;
        int blue = reader.readByte() & 0xFF;
        int green = reader.readByte() & 0xFF;
        int red = reader.readByte() & 0xFF;
        return new PaletteEntry(reserved, blue, green, red);
    }
}
