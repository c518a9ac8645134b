/*
 * Carries the body of a tag 14 record as raw bytes: readBody stores the length and that many
 * bytes, and writeBody writes back the stored length and bytes unchanged.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class OpaqueRecord extends TypedRecord {
    private long dataLength;
    private byte[] data;

    @Override
    public int getTag() {
        return 14;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        dataLength = reader.readUInt32();
        data = reader.readBytes(TypeConverter.toInt32(dataLength, 10));
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        writer.writeUInt32(TypeConverter.toUInt32(dataLength, 10));
        writer.write(data);
    }
}
