package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * A dir stream record that starts with a 16-bit tag. Reading checks the tag against getTag and
 * then reads the body; writing emits the tag and then the body.
 */
public abstract class TypedRecord extends BaseSheetRecord {
    public abstract int getTag();

    protected abstract void readBody(BinaryReader reader);

    protected abstract void writeBody(CipherOutputStream writer);

    @Override
    void read(BinaryReader reader) {
        if (reader.readUInt16() != getTag()) {
            throw new InvalidRecordException();
        }

        readBody(reader);
    }

    @Override
    void write(CipherOutputStream writer) {
        writer.writeUInt16(getTag());
        writeBody(writer);
    }
}
