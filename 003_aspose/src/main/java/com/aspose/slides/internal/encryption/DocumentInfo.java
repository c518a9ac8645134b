package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The external object list atom (record type 0x040A): the seed from which identifiers of new
 * external objects (embedded or linked objects, media, hyperlinks) are taken. It must stay above
 * every identifier in use.
 */
public class DocumentInfo extends Record {
    private long objectIdSeed;

    public DocumentInfo() {
        super(0x040A, (byte) 0);
    }

    public final long getObjectIdSeed() {
        return objectIdSeed;
    }

    public final void setObjectIdSeed(long value) {
        objectIdSeed = value;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        objectIdSeed = reader.readInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32((int) objectIdSeed);
    }

    @Override
    public int getContentSize() {
        return 4;
    }
}
