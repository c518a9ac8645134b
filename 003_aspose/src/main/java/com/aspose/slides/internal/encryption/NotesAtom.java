package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The notes atom (record type 0x03F1): the identifier of the slide the notes belong to (0 for the
 * notes master) and the flags telling whether master objects, scheme and background are used.
 */
public class NotesAtom extends SlideAtomBase {
    private long slideId;
    private int flags = 0x07;
    private int unused;

    public NotesAtom() {
        super(0x03F1, (byte) 1);
    }

    /**
     * The identifier of the slide these notes belong to; 0 for the notes master.
     */
    public final long getSlideId() {
        return slideId;
    }

    public final void setSlideId(long value) {
        slideId = value & 0xFFFFFFFFL;
    }

    /**
     * The slide flags: bit 0 follows master objects, bit 1 the master scheme, bit 2 the master
     * background.
     */
    @Override
    public final int getFlags() {
        return flags;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        slideId = reader.readUInt32();
        flags = reader.readUInt16();
        unused = reader.readUInt16();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(slideId);
        writer.writeUInt16(flags);
        writer.writeUInt16(unused);
    }

    @Override
    public int getContentSize() {
        return 8;
    }
}
