package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The slide atom (record type 0x03EF): the layout kind of the slide, the kinds of its eight
 * placeholders, the identifiers of its master and notes, and the flags telling whether master
 * objects, scheme and background are used.
 */
public class SlideCommonAtom extends SlideAtomBase {
    private int layoutKind;
    private final int[] placeholderTypes = new int[8];
    private long masterId;
    private long notesId;
    private int flags = 0x07;
    private int unused;

    public SlideCommonAtom() {
        super(0x03EF, (byte) 2);
    }

    /**
     * The slide layout kind (geom): 0 title slide, 1 title and body, 2 title master, ...
     */
    public final int getLayoutKind() {
        return layoutKind;
    }

    /**
     * The kinds of the slide's eight placeholders (0 for an empty slot), one byte each in the
     * record; the array is live, so writers fill it in place.
     */
    public final int[] getPlaceholderTypes() {
        return placeholderTypes;
    }

    /**
     * The identifier of the slide's master (0 when it has none).
     */
    public final long getMasterId() {
        return masterId;
    }

    /**
     * The identifier of the notes slide of this slide; 0 when it has none.
     */
    public final long getNotesId() {
        return notesId;
    }

    /**
     * The slide flags: bit 0 follows master objects, bit 1 the master scheme, bit 2 the master
     * background.
     */
    @Override
    public final int getFlags() {
        return flags;
    }

    public final void setLayoutType(int value) {
        layoutKind = value;
    }

    /**
     * Sets the slide identifier of the master (or layout) this slide follows.
     */
    public final void setMasterIdRef(long value) {
        masterId = value & 0xFFFFFFFFL;
    }

    /**
     * Sets the slide identifier of the slide's notes (0 for none).
     */
    public final void setNotesIdRef(long value) {
        notesId = value & 0xFFFFFFFFL;
    }

    public final void setFollowMasterObjects(boolean value) {
        setFlag(1, value);
    }

    public final void setFollowMasterScheme(boolean value) {
        setFlag(2, value);
    }

    public final void setFollowMasterBackground(boolean value) {
        setFlag(4, value);
    }

    private void setFlag(int mask, boolean value) {
        flags = value ? (flags | mask) : (flags & ~mask);
    }

    @Override
    protected void readContent(BinaryReader reader) {
        layoutKind = reader.readInt32();
        for (int i = 0; i < 8; i++) {
            placeholderTypes[i] = reader.readByte() & 0xFF;
        }
        masterId = reader.readUInt32();
        notesId = reader.readUInt32();
        flags = reader.readUInt16();
        unused = reader.readUInt16();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(layoutKind);
        for (int i = 0; i < 8; i++) {
            writer.writeByte((byte) placeholderTypes[i]);
        }
        writer.writeUInt32(masterId);
        writer.writeUInt32(notesId);
        writer.writeUInt16(flags);
        writer.writeUInt16(unused);
    }

    @Override
    public int getContentSize() {
        return 24;
    }
}
