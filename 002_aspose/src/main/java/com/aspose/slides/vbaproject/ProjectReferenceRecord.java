package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Tag 51 record that may open a control reference: the length-prefixed identifier of the original
 * type library, kept as raw bytes and written back unchanged.
 */
class ProjectReferenceRecord extends TypedRecord {
    private byte[] libId = new byte[0];

    @Override
    public int getTag() {
        return 51;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        long length = reader.readUInt32();
        if (length > reader.getBaseStream().getLength() - reader.getBaseStream().getPosition()) {
            throw new InvalidRecordException();
        }

        libId = reader.readBytes(TypeConverter.toInt32(length, 10));
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        writer.writeUInt32(libId.length);
        writer.write(libId);
    }
}
