package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The user edit atom (record type 0x0FF5): one save of the document. It points to the previous
 * save's atom, to this save's persist directory, to the document container and, when the document
 * is encrypted, to the encryption session record.
 */
public class UserEditAtom extends Record {
    private int lastSlideIdRef;
    private int version;
    private byte minorVersion;
    private byte majorVersion;
    private long offsetLastEdit;
    private long offsetPersistDirectory;
    private long docPersistIdRef;
    private long persistIdSeed;
    private int lastView;
    private int unused;
    private boolean hasEncryptSession;
    private long encryptSessionPersistIdRef;

    public UserEditAtom() {
        super(0x0FF5, (byte) 0);
        minorVersion = 0;
        majorVersion = 3;
    }

    /**
     * The view the document was last saved in (1 slide, 2 slide master, 3 outline, 4 slide
     * sorter, 5 notes, ...).
     */
    public final int getLastView() {
        return lastView;
    }

    /**
     * Offset of the previous save's user edit atom in the document stream; 0 for the first save.
     */
    public final long getLastUserEditOffset() {
        return offsetLastEdit;
    }

    /**
     * Sets the offset of the previous save's user edit atom; 0 when the stream holds one save.
     */
    public final void setOffset(long value) {
        offsetLastEdit = value & 0xFFFFFFFFL;
    }

    /**
     * Sets the offset of this save's persist directory atom in the document stream.
     */
    public final void setFlags(long value) {
        offsetPersistDirectory = value & 0xFFFFFFFFL;
    }

    /**
     * Sets the persist identifier seed, which must exceed every persist identifier in use.
     */
    public final void setGroup(long value) {
        persistIdSeed = value & 0xFFFFFFFFL;
    }

    /**
     * Offset of this save's persist directory atom in the document stream.
     */
    public final long getPersistDirectoryOffset() {
        return offsetPersistDirectory;
    }

    /**
     * Persist identifier of the document container.
     */
    public final long getPersistId() {
        return docPersistIdRef;
    }

    /**
     * Persist identifier of the encryption session record; 0 when the document is not encrypted.
     */
    public final long getDocPersistRef() {
        return hasEncryptSession ? encryptSessionPersistIdRef : 0L;
    }

    public final long getEncryptFlag() {
        return getDocPersistRef();
    }

    /**
     * Sets the persist identifier of the document container; a saved document uses 1.
     */
    public final void setVersion(long value) {
        docPersistIdRef = value & 0xFFFFFFFFL;
    }

    /**
     * Sets the slide identifier of the slide last shown in the editor.
     */
    public final void setLastSlideId(long value) {
        lastSlideIdRef = (int) value;
    }

    /**
     * Sets the view the document was last saved in.
     */
    public final void setLastView(int value) {
        lastView = value;
    }

    /**
     * Sets the persist identifier of the encryption session record. 0 leaves the document
     * unencrypted and drops the field from the atom.
     */
    public final void setEncryptSessionPersistId(long value) {
        encryptSessionPersistIdRef = value & 0xFFFFFFFFL;
        hasEncryptSession = encryptSessionPersistIdRef != 0;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        lastSlideIdRef = reader.readInt32();
        version = reader.readUInt16();
        minorVersion = reader.readByte();
        majorVersion = reader.readByte();
        offsetLastEdit = reader.readUInt32();
        offsetPersistDirectory = reader.readUInt32();
        docPersistIdRef = reader.readUInt32();
        persistIdSeed = reader.readUInt32();
        lastView = reader.readUInt16();
        unused = reader.readUInt16();
        hasEncryptSession = getHeader().getLength() >= 0x20;
        if (hasEncryptSession) {
            encryptSessionPersistIdRef = reader.readUInt32();
        }
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(lastSlideIdRef);
        writer.writeUInt16(version);
        writer.writeByte(minorVersion);
        writer.writeByte(majorVersion);
        writer.writeUInt32(offsetLastEdit);
        writer.writeUInt32(offsetPersistDirectory);
        writer.writeUInt32(docPersistIdRef);
        writer.writeUInt32(persistIdSeed);
        writer.writeUInt16(lastView);
        writer.writeUInt16(unused);
        if (hasEncryptSession) {
            writer.writeUInt32(encryptSessionPersistIdRef);
        }
    }

    @Override
    public int getContentSize() {
        return hasEncryptSession ? 0x20 : 0x1C;
    }
}
