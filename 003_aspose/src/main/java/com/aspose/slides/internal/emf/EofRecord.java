package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfstructures.PaletteEntry;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.wrappers.WrapperBase;

/**
 * The EMR_EOF record (type 14) of enhanced metafiles: the last record, which may carry palette
 * entries and ends with the size of the record again (SizeLast).
 */
public class EofRecord extends EmfRecord {
    /** The number of palette entries. */
    private long paletteEntryCount;
    /** The offset of the palette entries from the start of the record. */
    private long paletteOffset;
    /** The palette entries. */
    private PaletteEntry[] entries;
    /** The size of the record in bytes, repeated at its end. */
    private long lastSize;

    /**
     * Makes an end record of the metafile; its header fields are set afterwards.
     */
    public EofRecord(WrapperBase owner) {
        super(owner);
    }

    /**
     * Makes the record from the header record read before it.
     */
    public EofRecord(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the number of palette entries.
     */
    public final void setPaletteEntryCount(long value) {
        paletteEntryCount = value;
    }

    /**
     * Sets the offset of the palette entries from the start of the record.
     */
    public final void setPaletteOffset(long value) {
        paletteOffset = value;
    }

    /**
     * Sets the palette entries.
     */
    public final void setEntries(PaletteEntry[] value) {
        entries = value;
    }

    /**
     * Sets the size of the record in bytes, repeated at its end.
     */
    public final void setLastSize(long value) {
        lastSize = value;
    }

    /**
     * Writes the record: type, size, palette entry count and offset, the palette entries and the
     * size of the record repeated at its end, padded with zero bytes to the record size.
     */
    public final void write(ByteBufferWriter writer) {
        writer.writeUInt32(getType());
        writer.writeUInt32(getSize() & 0xFFFFFFFFL);
        writer.writeUInt32(paletteEntryCount);
        writer.writeUInt32(paletteOffset);
        int written = 16;
        if (entries != null) {
            for (PaletteEntry entry : entries) {
                entry.write(writer);
                written += 4;
            }
        }
        writer.writeUInt32(lastSize);
        written += 4;
        for (; written < getSize(); written++) {
            writer.writeByte((byte) 0);
        }
    }
}
