package com.aspose.slides.internal.emfstructures;

import com.aspose.slides.internal.io.ByteBufferWriter;

import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfobjects.SizeL;

/**
 * The Header object of enhanced metafiles (the fixed part of the EMR_HEADER record): bounds and
 * frame, the signature and version, the size of the file in bytes and in records, the number of
 * object handles, the description and palette counts, and the size of the reference device.
 */
public class Header {
    /** ENHMETA_SIGNATURE: the bytes " EMF" as a little-endian 32-bit value. */
    public static final long SIGNATURE = 0x464D4520L;

    private RectL bounds;
    private RectL frame;
    private long signature;
    private long version;
    private long bytes;
    private long recordCount;
    private int handleCount;
    private int reserved;
    private long descriptionLength;
    private long descriptionOffset;
    private long paletteEntryCount;
    private SizeL device;
    private SizeL millimeters;
    private String description;

    /**
     * True when the signature is ENHMETA_SIGNATURE, that is when the data is an enhanced metafile.
     */
    public final boolean isValid() {
        return (signature & 0xFFFFFFFFL) == SIGNATURE;
    }

    /**
     * The bounding rectangle of the drawing in device units.
     */
    public final RectL getBounds() {
        return bounds;
    }

    public final void setBounds(RectL value) {
        bounds = value;
    }

    /**
     * The rectangle of the picture in .01 millimetre units.
     */
    public final RectL getFrame() {
        return frame;
    }

    public final void setFrame(RectL value) {
        frame = value;
    }

    public final void setSignature(long value) {
        signature = value & 0xFFFFFFFFL;
    }

    public final void setVersion(long value) {
        version = value;
    }

    /**
     * Sets the size of the metafile in bytes.
     */
    public final void setBytes(long value) {
        bytes = value;
    }

    /**
     * The number of records in the metafile, the header and end records included.
     */
    public final long getRecordCount() {
        return recordCount;
    }

    public final void setRecordCount(long value) {
        recordCount = value;
    }

    /**
     * Sets the number of object table entries, index 0 (reserved) included.
     */
    public final void setHandleCount(int value) {
        handleCount = value;
    }

    public final void setReserved(int value) {
        reserved = value;
    }

    /**
     * Sets the number of 16-bit characters of the description.
     */
    public final void setDescriptionLength(long value) {
        descriptionLength = value;
    }

    /**
     * Sets the offset of the description from the start of the record.
     */
    public final void setDescriptionOffset(long value) {
        descriptionOffset = value;
    }

    public final void setPaletteEntryCount(long value) {
        paletteEntryCount = value;
    }

    /**
     * The size of the reference device in pixels.
     */
    public final SizeL getDevice() {
        return device;
    }

    public final void setDevice(SizeL value) {
        device = value;
    }

    /**
     * The size of the reference device in millimetres.
     */
    public final SizeL getMillimeters() {
        return millimeters;
    }

    public final void setMillimeters(SizeL value) {
        millimeters = value;
    }

    /**
     * Sets the description: the name of the application and of the picture.
     */
    public final void setDescription(String value) {
        description = value;
    }

    /**
     * Writes the 80 bytes of the header fields that follow the record type and size: bounds,
     * frame, signature, version, size in bytes, record and handle counts, the reserved word,
     * description length and offset, palette entry count, and the reference device size in
     * pixels and millimetres. The description itself lies after the header extensions.
     */
    public final void write(ByteBufferWriter writer) {
        writeRect(writer, bounds);
        writeRect(writer, frame);
        writer.writeUInt32(signature);
        writer.writeUInt32(version);
        writer.writeUInt32(bytes);
        writer.writeUInt32(recordCount);
        writer.writeUInt16(handleCount);
        writer.writeUInt16(reserved);
        writer.writeUInt32(descriptionLength);
        writer.writeUInt32(descriptionOffset);
        writer.writeUInt32(paletteEntryCount);
        writeSize(writer, device);
        writeSize(writer, millimeters);
    }

    private static void writeRect(ByteBufferWriter writer, RectL rect) {
        RectL value = rect != null ? rect : new RectL();
        writer.writeInt32(value.getLeft());
        writer.writeInt32(value.getTop());
        writer.writeInt32(value.getRight());
        writer.writeInt32(value.getBottom());
    }

    private static void writeSize(ByteBufferWriter writer, SizeL size) {
        writer.writeUInt32(size != null ? size.getCx() : 0);
        writer.writeUInt32(size != null ? size.getCy() : 0);
    }
}
