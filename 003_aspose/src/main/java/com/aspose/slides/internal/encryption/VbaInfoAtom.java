package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The VBA information atom (VBAInfoAtom, record type 0x0400): the persist identifier of the
 * external storage that holds the VBA project, whether the project has macros, and the version
 * (always 2).
 */
public class VbaInfoAtom extends Record {
    private long persistId;
    private long hasMacros;
    private long version = 2;

    public VbaInfoAtom() {
        super(0x0400, (byte) 2);
    }

    public final long getPersistId() {
        return persistId;
    }

    public final void setPersistId(long value) {
        persistId = value & 0xFFFFFFFFL;
    }

    public final void setHasMacros(boolean value) {
        hasMacros = value ? 1 : 0;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        persistId = reader.readUInt32();
        hasMacros = reader.readUInt32();
        version = reader.readUInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(persistId);
        writer.writeUInt32(hasMacros);
        writer.writeUInt32(version);
    }

    @Override
    public int getContentSize() {
        return 12;
    }
}
