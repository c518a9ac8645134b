package com.aspose.slides.internal.emfstructurereaders;

import com.aspose.slides.internal.emfstructures.RecordEntry;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads a UniversalFontId structure: checksum and index, both unsigned 32-bit.
 */
public class RecordEntryReader {
    /**
     * Reads the structure at the current position of the reader.
     */
    public RecordEntry read(BinaryReader reader) {
        long checksum = reader.readUInt32();
        long index = reader.readUInt32();
        return new RecordEntry(checksum, index);
    }
}
