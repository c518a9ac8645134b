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
     * The key of the record: the persist identifier of the top-level record (the document, a
     * slide or a master) it was read in, as its reading context gives it; 0 without a context.
     */
    public final long getKeyId() {
        return getContext() != null ? getContext().getPersistId() : 0;
    }

    /**
     * The raw body of an atom, or null when the record is a container.
     */
    public final byte[] getData() {
        return data;
    }

    /**
     * The unsigned 32-bit little-endian value at the offset of the atom's body; 0 past its end.
     */
    protected final long getUInt32At(int offset) {
        if (data == null || data.length < offset + 4) {
            return 0;
        }
        return (data[offset] & 0xFFL) | (data[offset + 1] & 0xFFL) << 8 | (data[offset + 2] & 0xFFL) << 16
                | (data[offset + 3] & 0xFFL) << 24;
    }

    /**
     * Writes a 32-bit little-endian value at the offset of the atom's body, growing the body.
     */
    protected final void setUInt32At(int offset, long value) {
        ensureSize(offset + 4);
        for (int i = 0; i < 4; i++) {
            data[offset + i] = (byte) (value >>> (8 * i));
        }
    }

    /**
     * The byte at the offset of the atom's body; 0 past its end.
     */
    protected final byte getByteAt(int offset) {
        return data == null || data.length <= offset ? 0 : data[offset];
    }

    protected final void setByteAt(int offset, byte value) {
        ensureSize(offset + 1);
        data[offset] = value;
    }

    private void ensureSize(int size) {
        if (data == null) {
            data = new byte[size];
        } else if (data.length < size) {
            byte[] grown = new byte[size];
            System.arraycopy(data, 0, grown, 0, data.length);
            data = grown;
        }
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
