package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Tag 40 record of a module that marks the module private. Its body is a reserved 32-bit zero.
 */
class StreamContext extends TypedRecord {
    @Override
    public int getTag() {
        return 40;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        if (reader.readUInt32() != 0) {
            throw new InvalidRecordException();
        }
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        writer.writeUInt32(0);
    }
}
