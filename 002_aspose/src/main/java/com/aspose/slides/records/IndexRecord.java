/*
 * A record whose whole body is one signed 32-bit integer, which readFrom reads, writeTo writes
 * back, and getIndex and setIndex expose.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class IndexRecord extends ParentRecord {
    static final int TYPE_ID = 3998;

    private int index;

    public IndexRecord(TextBlock textBlock) {
        super(textBlock);
        getHeader().setRecordType(TYPE_ID);
    }

    @Override
    protected void readFrom(BinaryReader reader) {
        this.index = reader.readInt32();
    }

    @Override
    public void writeTo(CipherOutputStream stream) {
        stream.writeInt32(this.index);
    }

    @Override
    public int getRecordSize() {
        // Four bytes, the size of the single Int32 that writeTo emits; this and writeTo must
        // change together.
        return 4;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int value) {
        this.index = value;
    }
}
