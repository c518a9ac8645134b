/*
 * One list entry made of an unsigned 32-bit key followed by an unsigned 16-bit flags value, 6
 * bytes in all. It is read and written in that order, and ColorProvider adds no members here.
 */
package com.aspose.slides.records;

import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class IndexedEntry implements ColorProvider {
    private long key;
    private int flags;

    public long getKey() {
        return key;
    }

    public void setKey(long value)
    {
        this.key = value;
    }
    public int getFlags() {
        return flags;
    }

    public void setFlags(int value)
    {
        this.flags = value;
    }

    public IndexedEntry(long key, int value)
    {
        this.key = key;
        flags = value;
    }
    IndexedEntry(BinaryReader r)
    {
        key = r.readUInt32();
        // The unsigned 16-bit read gives 0 to 65535, which fits in int.
        flags = r.readUInt16();
    }
    void writeTo(CipherOutputStream w)
    {
        w.writeUInt32(key);
        // Flags are narrowed to 16 bits for the write, so only values from 0 to 65535 round-trip.
        w.writeUInt16(Util.intToUnsignedShort(flags));
    }
}
