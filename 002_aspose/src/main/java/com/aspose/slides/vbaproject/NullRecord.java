/*
 * A record with tag 37 whose only content is a 32-bit value, which must be zero on read and is
 * written as zero.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

class NullRecord extends TypedRecord {

    @Override
    public int getTag() {
        return 37;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        // Any non-zero body makes the record invalid.
        if (TypeConverter.convert(reader.readUInt32(), 10) != 0) {
            throw new InvalidRecordException();
        }
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        writer.writeUInt32(TypeConverter.toUInt32(0, 9));
    }
}
