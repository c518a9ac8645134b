package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The document atom (record type 0x03E9): slide and notes page sizes in master units (576 per
 * inch), the server zoom ratio, the persist identifiers of the notes and handout masters, the
 * first slide number, the slide size kind and four flag bytes (save with fonts, omit title
 * placeholders, right to left, show comments).
 */
public class DocumentAtom extends Record {
    private int slideWidth = 5760;
    private int slideHeight = 4320;
    private int notesWidth = 4320;
    private int notesHeight = 5760;
    private int zoomNumerator = 1;
    private int zoomDenominator = 2;
    private long notesMasterPersistId;
    private long handoutMasterPersistId;
    private int firstSlideNumber = 1;
    private int slideSizeType;
    private byte saveWithFonts;
    private byte omitTitlePlace;
    private byte rightToLeft;
    private byte showComments = 1;

    public DocumentAtom() {
        super(0x03E9, (byte) 1);
    }

    /**
     * The slide size in master units, as a point (x the width, y the height).
     */
    public final Point getSlideSizeValue() {
        return new Point(slideWidth, slideHeight);
    }

    public final void setSlideSize(IntSize value) {
        slideWidth = value.getWidth();
        slideHeight = value.getHeight();
    }

    /**
     * The notes page size in master units, as a point (x the width, y the height).
     */
    public final Point getNotesSizeValue() {
        return new Point(notesWidth, notesHeight);
    }

    public final void setNotesSize(IntSize value) {
        notesWidth = value.getWidth();
        notesHeight = value.getHeight();
    }

    /**
     * The persist identifier of the notes master; 0 when there is none.
     */
    public final long getNotesMasterId() {
        return notesMasterPersistId;
    }

    public final void setNotesMasterId(long value) {
        notesMasterPersistId = value & 0xFFFFFFFFL;
    }

    /**
     * The persist identifier of the handout master; 0 when there is none.
     */
    public final long getHandoutMasterId() {
        return handoutMasterPersistId;
    }

    public final void setHandoutMasterId(long value) {
        handoutMasterPersistId = value & 0xFFFFFFFFL;
    }

    public final int getSlideSizeType() {
        return slideSizeType;
    }

    public final void setSlideSizeType(int value) {
        slideSizeType = value & 0xFFFF;
    }

    public final int getFirstSlideNumber() {
        return firstSlideNumber;
    }

    public final void setFirstSlideNumber(int value) {
        firstSlideNumber = value & 0xFFFF;
    }

    public final void setSaveWithFonts(boolean value) {
        saveWithFonts = (byte) (value ? 1 : 0);
    }

    public final boolean isTitlePlaceOmitted() {
        return omitTitlePlace != 0;
    }

    public final void setOmitTitlePlace(boolean value) {
        omitTitlePlace = (byte) (value ? 1 : 0);
    }

    public final void setRightToLeft(boolean value) {
        rightToLeft = (byte) (value ? 1 : 0);
    }

    /**
     * The show comments flag byte.
     */
    public final int getShowFlags() {
        return showComments & 0xFF;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        slideWidth = reader.readInt32();
        slideHeight = reader.readInt32();
        notesWidth = reader.readInt32();
        notesHeight = reader.readInt32();
        zoomNumerator = reader.readInt32();
        zoomDenominator = reader.readInt32();
        notesMasterPersistId = reader.readUInt32();
        handoutMasterPersistId = reader.readUInt32();
        firstSlideNumber = reader.readUInt16();
        slideSizeType = reader.readUInt16();
        saveWithFonts = reader.readByte();
        omitTitlePlace = reader.readByte();
        rightToLeft = reader.readByte();
        showComments = reader.readByte();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(slideWidth);
        writer.writeInt32(slideHeight);
        writer.writeInt32(notesWidth);
        writer.writeInt32(notesHeight);
        writer.writeInt32(zoomNumerator);
        writer.writeInt32(zoomDenominator);
        writer.writeUInt32(notesMasterPersistId);
        writer.writeUInt32(handoutMasterPersistId);
        writer.writeUInt16(firstSlideNumber);
        writer.writeUInt16(slideSizeType);
        writer.writeByte(saveWithFonts);
        writer.writeByte(omitTitlePlace);
        writer.writeByte(rightToLeft);
        writer.writeByte(showComments);
    }

    @Override
    public int getContentSize() {
        return 40;
    }
}
