/*
 * Stores one on/off flag in the record's own 16-bit tag, where 33 means enabled and 34 disabled,
 * followed by a 32-bit body that must be zero. Reading captures and checks the tag before the
 * body.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class FlagRecord extends TypedRecord {
    /**
     * This stays 0 after the no-argument constructor until read or setEnabled runs, so getTag
     * returns 0 for such an instance.
     */
    private int kind;

    public FlagRecord() {
    }

    public FlagRecord(boolean enabled) {
        if (enabled) {
            kind = 33;
        } else {
            kind = 34;
        }
    }

    @Override
    public int getTag() {
        return kind;
    }

    /**
     * A fresh instance with kind 0 reports false here, as 34 does.
     */
    public boolean isEnabled() {
        return TypeConverter.toUnsigned(kind, 8) == 33;
    }

    public void setEnabled(boolean value) {
        if (value) {
            kind = 33;
        } else {
            kind = 34;
        }
    }

    // The tag itself carries the flag, so it is read here rather than by the base class.
    @Override
    void read(BinaryReader reader) {
        kind = reader.readUInt16();
        // Any tag other than 33 or 34 rejects the record before the body is read.
        if (TypeConverter.toUnsigned(kind, 8) != 33 && TypeConverter.toUnsigned(kind, 8) != 34) {
            throw new InvalidRecordException();
        }

        readBody(reader);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        if (TypeConverter.convert(reader.readUInt32(), 10) != 0) {
            throw new InvalidRecordException();
        }
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        writer.writeUInt32(TypeConverter.toUInt32(0, 9));
    }
}
