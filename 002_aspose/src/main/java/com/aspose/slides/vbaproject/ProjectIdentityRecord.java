/*
 * Reads and writes a project identity entry in a fixed field order: an optional reference record,
 * a tag 47 name section, an optional tag 22 name record, and a tag 48 section with a library id,
 * 16 GUID bytes and a cookie. Reading checks the tags and the zero reserved fields of the name
 * section and fails with InvalidRecordException on a mismatch. Writing follows the same order,
 * emitting the optional parts only when present and taking string length prefixes from the encoded
 * text. All text fields use the code page given to the constructor.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

import java.util.UUID;

public class ProjectIdentityRecord extends BaseSheetRecord {
    private final int codePage;
    private ProjectReferenceRecord reference;
    private int kind;
    private long nameSize;
    private String name;
    private long nameLength;
    private NameRecord2 nameRecord;
    private long libIdSize;
    private long libIdLength;
    private String libId;
    private Guid guid = new Guid();
    private long cookie;

    ProjectIdentityRecord(int codePage) {
        this.codePage = codePage;
    }

    @Override
    void read(BinaryReader reader) {
        // Peeks rather than reads, so when the next tag is not 51 the reader stays on the tag 47
        // field read below.
        if (RecordHelper.peekUInt16(reader) == 51) {
            reference = new ProjectReferenceRecord();
            reference.read(reader);
        }

        kind = reader.readUInt16();
        // Kind is stored as read, but write always emits 47 whatever setKind was given.
        if (TypeConverter.toUInt16(Integer.valueOf(kind), 8) != 47)
            throw new InvalidRecordException();

        // nameSize is kept and written back unchanged; only nameLength decides how many bytes are
        // decoded.
        nameSize = reader.readUInt32();
        nameLength = reader.readUInt32();
        name = CodePageDecoder.decodeCodePage(reader.readBytes(TypeConverter.toInt32(nameLength, 10)), codePage);
        // A reserved 32-bit then 16-bit field, both required to be zero.
        if (TypeConverter.toUInt32(Long.valueOf(reader.readUInt32()), 10) != 0)
            throw new InvalidRecordException();

        if (TypeConverter.toUInt16(Integer.valueOf(reader.readUInt16()), 8) != 0)
            throw new InvalidRecordException();

        // The tag 22 name record is optional; when absent, nameRecord stays null and write skips
        // it.
        if (RecordHelper.peekUInt16(reader) == 22) {
            nameRecord = new NameRecord2(codePage);
            nameRecord.read(reader);
        }

        if (TypeConverter.toUInt16(Integer.valueOf(reader.readUInt16()), 8) != 48)
            throw new InvalidRecordException();
        libIdSize = reader.readUInt32();
        libIdLength = reader.readUInt32();
        libId = CodePageDecoder.decodeCodePage(reader.readBytes(TypeConverter.toInt32(libIdLength, 10)), codePage);
        // These two reserved fields are read without any check; write emits zeros in their place.
        reader.readUInt32();
        reader.readUInt16();
        // Exactly 16 bytes form the GUID, stored in guid.
        byte[] guidBytes = reader.readBytes(16);
        guid = new Guid(guidBytes);
        cookie = reader.readUInt32();
    }

    @Override
    void write(CipherOutputStream writer) {
        if (reference != null)
            reference.write(writer);

        writer.writeUInt16(TypeConverter.toUInt16(47, 9));
        writer.writeUInt32(TypeConverter.toUInt32(nameSize, 10));
        // The length prefix comes from the encoded name, so setNameLength has no effect on the
        // output.
        StringRecordWriter.writePrefixedWithCodePage(writer, name, codePage);
        writer.writeUInt32(TypeConverter.toUInt32(0, 9));
        writer.writeUInt16(TypeConverter.toUInt16(0, 9));
        if (nameRecord != null)
            nameRecord.write(writer);

        writer.writeUInt16(TypeConverter.toUInt16(48, 9));
        // libIdSize is written as stored, while the length prefix that follows is taken from the
        // encoded libId.
        writer.writeUInt32(TypeConverter.toUInt32(libIdSize, 10));
        StringRecordWriter.writePrefixedWithCodePage(writer, libId, codePage);
        writer.writeUInt32(TypeConverter.toUInt32(0, 9));
        writer.writeUInt16(TypeConverter.toUInt16(0, 9));
        writer.write(guid.toByteArray());
        writer.writeUInt32(TypeConverter.toUInt32(cookie, 10));
    }

    ProjectReferenceRecord getReference() {
        return reference;
    }

    void setReference(ProjectReferenceRecord value) {
        reference = value;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int value) {
        kind = value;
    }

    public long getNameSize() {
        return nameSize;
    }

    public void setNameSize(long value) {
        nameSize = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public long getNameLength() {
        return nameLength;
    }

    public void setNameLength(long value) {
        nameLength = value;
    }

    NameRecord2 getNameRecord() {
        return nameRecord;
    }

    void setNameRecord(NameRecord2 value) {
        nameRecord = value;
    }

    public long getLibIdSize() {
        return libIdSize;
    }

    public void setLibIdSize(long value) {
        libIdSize = value;
    }

    public long getLibIdLength() {
        return libIdLength;
    }

    public void setLibIdLength(long value) {
        libIdLength = value;
    }

    public String getLibId() {
        return libId;
    }

    public void setLibId(String value) {
        libId = value;
    }


    Guid getGuidBytes() {
        return guid;
    }

    /**
     * Converts the stored Guid to a UUID on each call.
     */
    public UUID getGuid() {
        return Guid.toUuid(getGuidBytes());
    }

    /**
     * Copies into the existing guid object instead of replacing the reference.
     */
    void writeGuid(Guid guid) {
        guid.copyTo(this.guid);
    }

    public void setGuid(UUID guid) {
        writeGuid(Guid.fromUuid(guid));
    }

    public long getCookie() {
        return cookie;
    }

    public void setCookie(long value) {
        cookie = value;
    }
}
