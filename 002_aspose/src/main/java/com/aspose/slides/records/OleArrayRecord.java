/*
 * Holds a counted array of OLE entries. readout takes a 32-bit count and then builds that many
 * OleEntry objects from the same reader, and writeTo emits the stored count followed by each
 * entry. getSize adds 4 bytes for the count to the entry sizes, and getPath joins the paths of the
 * entries' records in array order.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.convert.text.StringBuilder;

import java.util.ArrayList;

public final class OleArrayRecord extends OleRecord {
    /**
     * writeTo writes this value as stored and does not recompute it from entries, so a caller that
     * replaces entries must also set the count.
     */
    private long count;
    private OleEntry[] entries;

    public long getCount() {
        return count;
    }

    public void setCount(long value) {
        count = value;
    }

    public OleEntry[] getEntries() {
        return entries;
    }

    public void setEntries(OleEntry[] value) {
        entries = value;
    }

    @Override
    public Guid getTypeId() {
        return OleRecordTypes.ARRAY;
    }

    @Override
    public long getSize() {
        // A zero count gives 4 bytes without touching entries. Otherwise entries must be set, and
        // each entry size is added while the sum is kept to the unsigned 32-bit range; for
        // example, sizes 10 and 6 give 4 + 10 + 6 = 20.
        if (TypeConverter.toUInt32(Long.valueOf(count), 0xA) == 0L) {
            return 4;
        }
        long sum = 4;
        for (OleEntry e : entries) {
            sum = TypeConverter.toUInt32(TypeConverter.toUInt32(sum, 0xA) + TypeConverter.toUInt32(e.getSize(), 0xA), 0xA);
        }
        return sum;
    }

    @Override
    public void readout(BinaryReader reader) {
        count = reader.readUInt32();
        long n = TypeConverter.toUInt32(count, 0xA);
        ArrayList<OleEntry> list = new ArrayList<OleEntry>();
        for (long i = 0; i < n; i++) {
            list.add(new OleEntry(reader));
        }
        entries = list.toArray(new OleEntry[0]);
    }

    @Override
    public void writeTo(CipherOutputStream writer) {
        writer.writeUInt32(getCount());
        if (getEntries() != null) {
            for (OleEntry e : getEntries()) {
                e.writeTo(writer);
            }
        }
    }

    @Override
    public String getPath() {
        if (entries == null || entries.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (OleEntry e : entries) {
            sb.append(e.getRecord().getPath());
        }
        return sb.toString();
    }
}
