/*
 * Record with tag 0x04 holding one string decoded with the code page given at construction. On
 * read the string is preceded by a 32-bit byte count. Writing emits only the title with its own
 * prefix, so the size field does not affect output.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class TitleRecord extends TypedRecord {
    private final int codePage;
    private long size;
    private String title;

    public TitleRecord(int codePage) {
        this.codePage = codePage;
    }

    @Override
    public int getTag() {
        return 0x04;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        size = reader.readUInt32();
        // A size larger than the bytes left in the stream makes RecordHelper throw
        // InvalidRecordException.
        title = RecordHelper.readStringAt(reader, TypeConverter.toInt32(size, 10), codePage);
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        StringRecordWriter.writePrefixedWithCodePage(writer, title, codePage);
    }

    public long getSize() {
        return size;
    }

    public void setSize(long value) {
        size = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }
}
