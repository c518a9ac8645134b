/*
 * Holds the four fields of an eight-byte record header and converts them to and from a stream. The
 * first 32-bit word packs version in bits 0 to 3, instance in bits 4 to 15 and type in bits 16 to
 * 31; the second word is the body length. readHeader fills the fields and records where the header
 * began, writeHeader and toBytes emit them again, and the Rec-prefixed accessors reach the same
 * fields.
 */
package com.aspose.slides.internal.encryption;

public class RecordHeader {
    private byte version;
    private short instance;
    private int type;
    private int length;
    private long startPosition;

    RecordHeader() {
    }

    public RecordHeader(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader reader) {

        readHeader(reader);
    }

    @Override
    public String toString() {
        return com.aspose.slides.ms.System.StringExtensions.format("RecordHeader, Type:0x{0:X} [{1}], Version:{2}, Instance:{3}, Length:0x{4:X}", type, com.aspose.slides.ms.System.EnumBase.getName(com.aspose.slides.internal.conversion.ValueConverter.typeOf(RecordTypeEnum.class), type), version, instance, length);
    }

    final void readHeader(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader reader) {

        startPosition = reader.getStream().getPosition();

        // For example, the word 0xF00B0033 gives version 3, instance 3 and type 0xF00B (61451).
        // Masking with a long keeps bit 31 from sign-extending into the type.
        int inst = reader.readInt32();
        version = (byte) (inst & 0xF);
        instance = (short) ((inst & 0xFFF0) >> 4);

        type = (int) (((inst & 0xFFFF0000L) & 0xFFFFFFFFL) >> 16);

        // Read as unsigned but stored in an int, so a length above 0x7FFFFFFF becomes negative.
        length = (int) reader.readUInt32();
    }

    final void writeHeader(com.aspose.slides.internal.io.ByteBufferWriter writer) {

        // Version and instance are ORed in unmasked, so they must already lie within 0 to 15 and 0
        // to 4095 to leave the neighbouring fields intact; toBytes masks them.
        writer.writeInt32(
                0
                        | (version & 0xFF)
                        | (instance << 4)
                        | ((type & 0xFFFF) << 16)
        );

        writer.writeInt32(length);
    }

    public final boolean isContainer() {
        return (version & 0xFF) == 15;
    }

    public final byte getVersion() {
        return version;
    }

    public final void setVersion(byte value) {
        version = value;
    }

    public final short getInstance() {
        return instance;
    }

    public final void setInstance(short value) {
        instance = value;
    }

    public final int getType() {
        return com.aspose.slides.internal.openxml.ValueHelper.toUnsignedInt(type);
    }

    public final void setType(int value) {
        type = value;
    }

    public final int getLength() {
        return length;
    }

    public final void setLength(int value) {
        length = value;
    }

    public final long getStartPosition() {
        return startPosition;
    }

    // The members below give the same header fields under the names that the record classes of
    // this package call them by.

    public final short getRecInstance() {
        return instance;
    }

    public final void setRecInstance(int value) {
        instance = (short) value;
    }

    public final byte getRecVersion() {
        return version;
    }

    public final void setRecVersion(byte value) {
        version = value;
    }

    /**
     * Narrows to a signed short, so a stored type of 0xF00B (61451) comes back as -4085.
     */
    public final short getRecType() {
        return (short) type;
    }

    public final void setRecType(short value) {
        type = value & 0xFFFF;
    }

    /**
     * Sets the record type from an unsigned 16-bit code such as 0xF00B.
     */
    public final void initRecType(int value) {
        type = value & 0xFFFF;
    }

    public final void setRecordType(int value) {
        type = value & 0xFFFF;
    }

    public final int getRecLength() {
        return length;
    }

    public final void setRecLength(int value) {
        length = value;
    }

    public final int getRecLen() {
        return length;
    }

    public final void setRecLen(int value) {
        length = value;
    }

    public final void write(com.aspose.slides.internal.io.ByteBufferWriter writer) {
        writeHeader(writer);
    }

    /**
     * The eight header bytes as writeHeader lays them out.
     */
    public final byte[] toBytes() {
        byte[] bytes = new byte[8];
        // Each four-byte half is written least significant byte first: version 15, instance 0,
        // type 1000 and length 16 give 0F 00 E8 03 10 00 00 00.
        int word = (version & 0xF) | ((instance & 0xFFF) << 4) | ((type & 0xFFFF) << 16);
        for (int i = 0; i < 4; i++) {
            bytes[i] = (byte) (word >>> (8 * i));
            bytes[4 + i] = (byte) (length >>> (8 * i));
        }
        return bytes;
    }

}
