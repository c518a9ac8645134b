/*
 * Reads and writes a tag 13 record holding a path in the project code page. readBody keeps the
 * declared size and length, decodes the path, and requires two trailing reserved fields to be
 * zero. writeBody ignores the stored size and length and recomputes both from the current path
 * before writing.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class ProjectPathRecord extends TypedRecord {
    private final int codePage;
    private long recordSize;
    private long valueLength;
    private String path;

    ProjectPathRecord(int codePage, String path) {
        this.codePage = codePage;
        this.path = path;
    }

    ProjectPathRecord(int codePage) {
        this.codePage = codePage;
    }

    @Override
    public int getTag() {
        return 13;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        path = value;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        recordSize = reader.readUInt32();
        valueLength = reader.readUInt32();
        // Only valueLength controls how many bytes are decoded; recordSize is kept but not
        // checked.
        path = CodePageDecoder.decodeCodePage(reader.readBytes(TypeConverter.toInt32(valueLength, 10)), codePage);
        if (TypeConverter.toUInt32(Long.valueOf(reader.readUInt32()), 10) != 0)
            throw new InvalidRecordException();
        if (TypeConverter.toUInt16(Integer.valueOf(reader.readUInt16()), 8) != 0)
            throw new InvalidRecordException();
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        byte[] bytes = EncodingHolder.getEncoding(codePage).getBytes(path);
        // record size covers the length field, the path bytes and the two reserved fields
        recordSize = TypeConverter.toUInt32((TypeConverter.toUInt32(TypeConverter.toUInt32(bytes.length, 9), 10) + 10), 10);
        valueLength = TypeConverter.toUInt32(bytes.length, 9);
        writer.writeUInt32(TypeConverter.toUInt32(recordSize, 10));
        writer.writeUInt32(TypeConverter.toUInt32(valueLength, 10));
        writer.write(bytes);
        writer.writeUInt32(TypeConverter.toUInt32(0, 9));
        writer.writeUInt16(TypeConverter.toUInt16(0, 9));
    }
}
