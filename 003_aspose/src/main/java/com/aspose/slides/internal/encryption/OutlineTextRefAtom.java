package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The outline text reference atom (record type 0x0F9E): the zero-based index of the text, among
 * the texts of the slide's entry in the slide list, that a placeholder shows.
 */
public class OutlineTextRefAtom extends Record {
    private int index;

    public OutlineTextRefAtom(RecordContext context) {
        super(0x0F9E, (byte) 0);
    }

    public final int getIndex() {
        return index;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        index = reader.readInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(index);
    }

    @Override
    public int getContentSize() {
        return 4;
    }
}
