/*
 * Holds one unsigned 32-bit value for a tagged record. TypedRecord reads and checks the tag, then
 * calls readBody; on write it emits the tag and then calls writeBody.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * A tagged record whose body is a 32-bit size, which must be 4, followed by one 32-bit value.
 */
abstract class FixedValueRecord extends TypedRecord {
    private long value;

    FixedValueRecord(long value) {
        this.value = value;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        // A size other than 4 means a different layout, so reading stops with
        // InvalidRecordException instead of misreading the next bytes.
        if (reader.readUInt32() != 4) {
            throw new InvalidRecordException();
        }

        value = reader.readUInt32();
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        writer.writeUInt32(4);
        // Subclasses such as BeginRecord call this first and then append their own fields after
        // the value.
        writer.writeUInt32(TypeConverter.toUInt32(value, 10));
    }

    long getValue() {
        return value;
    }

    void setValue(long value) {
        this.value = value;
    }
}
