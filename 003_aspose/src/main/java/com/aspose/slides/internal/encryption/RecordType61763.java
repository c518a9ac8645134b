package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A TimeAnimationValue record (type 0xF143): the time of one entry of an animation value list,
 * in hundredths of the animation's duration; a negative time means the entry has none.
 */
public class RecordType61763 extends Record {
    private int time;

    public RecordType61763() {
        super(0xF143, (byte) 0);
    }

    public final int getTime() {
        return time;
    }

    public final void setTime(int value) {
        time = value;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        time = reader.readInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(time);
    }

    @Override
    public int getContentSize() {
        return 4;
    }
}
