package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The atom of an OLE object container (record type 0x0FC3): draw aspect, object kind, the
 * object identifier, sub kind, the persist identifier of the object's storage and a reserved
 * value, six 32-bit fields.
 */
public class ObjectInfo extends Record {
    private int drawAspect;
    private int kind;
    private long referenceId;
    private int subKind;
    private long persistId;
    private int reserved;

    public ObjectInfo() {
        super(0x0FC3, (byte) 1);
    }

    /**
     * The draw aspect: 1 shows the object's content, 4 shows it as an icon.
     */
    public final int getFlags() {
        return drawAspect;
    }

    public final void setFlags(int value) {
        drawAspect = value;
    }

    /**
     * The object kind: 0 embedded, 1 linked, 2 control.
     */
    public final int getVersion() {
        return kind;
    }

    /**
     * Sets the object kind: 0 embedded, 1 linked, 2 control.
     */
    public final void setVersion(int value) {
        kind = value;
    }

    /**
     * Sets the identifier of the external object, kept as unsigned 32-bit.
     */
    public final void setId(long value) {
        referenceId = value & 0xFFFFFFFFL;
    }

    /**
     * The identifier of the external object, unsigned 32-bit.
     */
    public final long getObjectId() {
        return referenceId;
    }

    /**
     * Sets the sub kind that names the server application of the object.
     */
    public final void setSubType(int value) {
        subKind = value;
    }

    /**
     * Sets the persist identifier of the storage that holds the object's data.
     */
    public final void setPersistIdRef(long value) {
        persistId = value & 0xFFFFFFFFL;
    }

    /**
     * The identifier of the external object, unsigned 32-bit.
     */
    public final long getReferenceId() {
        return referenceId;
    }

    /**
     * The persist identifier of the storage that holds the object's data.
     */
    public final long getPersistId() {
        return persistId;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        drawAspect = reader.readInt32();
        kind = reader.readInt32();
        referenceId = reader.readUInt32();
        subKind = reader.readInt32();
        persistId = reader.readUInt32();
        reserved = reader.readInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(drawAspect);
        writer.writeInt32(kind);
        writer.writeUInt32(referenceId);
        writer.writeInt32(subKind);
        writer.writeUInt32(persistId);
        writer.writeInt32(reserved);
    }

    @Override
    public int getContentSize() {
        return 24;
    }
}
