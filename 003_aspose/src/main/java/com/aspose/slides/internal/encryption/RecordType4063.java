package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A TxInteractiveInfoAtom record (type 0x0FDF): the range of text that an interactive
 * information container acts on. Its instance tells the kind: 0 mouse click, 1 mouse over.
 */
public class RecordType4063 extends Record {
    private int position;
    private int end;

    public RecordType4063(RecordContext context) {
        super(0x0FDF, (byte) 0);
    }

    /**
     * The kind of action: 0 for a mouse click, 1 for a mouse over.
     */
    public final int getKind() {
        return getHeader().getInstance();
    }

    /**
     * The first character of the range.
     */
    public final int getPosition() {
        return position;
    }

    /**
     * The character after the last one of the range.
     */
    public final int getEnd() {
        return end;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        position = reader.readInt32();
        end = reader.readInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(position);
        writer.writeInt32(end);
    }

    @Override
    public int getContentSize() {
        return 8;
    }
}
