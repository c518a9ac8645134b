package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Tag 1 record of the project information: the platform the project was saved for (1 for 32-bit
 * Windows). Newer files follow it with a compatibility version record (tag 0x4A), which is kept
 * and written back when present.
 */
class BeginRecord extends FixedValueRecord {
    private static final int COMPAT_VERSION_TAG = 0x4a;

    private Long compatVersion;

    BeginRecord() {
        super(0);
    }

    @Override
    public int getTag() {
        return 0x01;
    }

    void setSize(long value) {
        setValue(value);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        super.readBody(reader);
        compatVersion = null;
        if (RecordHelper.peekUInt16(reader) == COMPAT_VERSION_TAG) {
            reader.readUInt16();
            if (reader.readUInt32() != 4) {
                throw new InvalidRecordException();
            }

            compatVersion = reader.readUInt32();
        }
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        super.writeBody(writer);
        if (compatVersion != null) {
            writer.writeUInt16(COMPAT_VERSION_TAG);
            writer.writeUInt32(4);
            writer.writeUInt32(TypeConverter.toUInt32(compatVersion.longValue(), 10));
        }
    }
}
