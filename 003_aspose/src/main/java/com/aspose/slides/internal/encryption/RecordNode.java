package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A record whose body is read as child records when its header marks it a container (version 0xF),
 * and is kept as raw bytes otherwise. Either way the record is written back as it was read.
 */
public class RecordNode extends RecordList {
    private byte[] data;

    public RecordNode() {
    }

    public RecordNode(RecordContext context) {
        super(context);
    }

    /**
     * A new record of the given type; container says whether it is made a container (version
     * 0xF) or an atom (version 0).
     */
    protected RecordNode(int recordType, boolean container) {
        super(recordType);
        if (!container) {
            getHeader().setVersion((byte) 0);
            data = new byte[0];
        }
    }

    /**
     * The raw body of an atom, or null when the record is a container.
     */
    public final byte[] getData() {
        return data;
    }

    /**
     * Replaces the raw body of an atom.
     */
    public final void setData(byte[] value) {
        data = value;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        if (getHeader().isContainer()) {
            data = null;
            super.readContent(reader);
            return;
        }
        getChildren().clear();
        long left = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
        int length = (int) Math.min(getHeader().getLength() & 0xFFFFFFFFL, Math.max(left, 0));
        data = reader.readBytes(length);
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        if (data == null) {
            super.writeContent(writer);
        } else {
            writer.writeBytes(data);
        }
    }

    @Override
    public int getContentSize() {
        return data == null ? super.getContentSize() : data.length;
    }
}
