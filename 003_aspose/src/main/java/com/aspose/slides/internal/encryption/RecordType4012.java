package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A StyleTextProp9Atom record (type 0x0FAC): the extended style entries of a text, which its
 * character runs name by run identifier, one after another to the end of the record.
 */
public class RecordType4012 extends Record {
    private final List<BulletData> entries = new List<BulletData>();

    public RecordType4012() {
        super(0x0FAC, (byte) 0);
    }

    /**
     * The identifier of an entry equal to data, which is added first when there is none.
     */
    public final int register(BulletData data) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get_Item(i).sameAs(data)) {
                return i;
            }
        }
        entries.addItem(data);
        return entries.size() - 1;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        entries.clear();
        long end = reader.getBaseStream().getPosition() + (getHeader().getLength() & 0xFFFFFFFFL);
        while (reader.getBaseStream().getPosition() < end) {
            BulletData entry = new BulletData();
            entry.readFrom(reader);
            entries.addItem(entry);
        }
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        for (int i = 0; i < entries.size(); i++) {
            entries.get_Item(i).writeTo(writer);
        }
    }

    @Override
    public int getContentSize() {
        int size = 0;
        for (int i = 0; i < entries.size(); i++) {
            size += entries.get_Item(i).getSize();
        }
        return size;
    }
}
