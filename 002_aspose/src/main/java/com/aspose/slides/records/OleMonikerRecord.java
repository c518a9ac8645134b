/*
 * Reads and writes a moniker record: a 32-bit size, a UTF-16 name closed by a single zero byte,
 * and an optional 24-byte trailer made of a 16-byte CLSID and two 32-bit values. On reading, the
 * stored size decides whether the trailer is present. On writing, computeSize rebuilds that size.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.convert.text.EncodingHolder;

public final class OleMonikerRecord extends OleRecord {
    private long size;
    private String name;
    private Guid clsid;
    private Long flagsA;
    private Long flagsB;

    @Override
    public Guid getTypeId() {
        return OleRecordTypes.MONIKER;
    }

    /**
     * Counts the name's UTF-16 bytes plus one terminator byte, and adds 24 only when the checks on
     * clsid, flagsA and flagsB all pass; for example, name "ab" gives 4 + 1 = 5, or 29 with the
     * trailer.
     */
    public long computeSize() {
        long size = TypeConverter.toUInt32(EncodingHolder.getUnicode().getBytes(getName()).length + 1, 9);
        if (Util.isNonNullRandomSource(clsid) && Util.isNonNullLong(flagsA) && Util.isNonNullLong(flagsB)) {
            return TypeConverter.toUInt32(TypeConverter.toUInt32(size, 0xA) + 24, 0xA);
        }
        return size;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public Guid getClsid() {
        return clsid;
    }

    public Long getFlagsA() {
        return flagsA;
    }

    public Long getFlagsB() {
        return flagsB;
    }

    @Override
    public long getSize() {
        return computeSize();
    }

    @Override
    public void readout(BinaryReader reader) {
        // The size must be read before readName, which uses it to tell the real terminator from
        // zero bytes inside the name.
        size = reader.readUInt32();
        setName(readName(reader));
        if (TypeConverter.toUInt32(Long.valueOf(size), 0xA) == EncodingHolder.getUnicode().getBytes(getName()).length + 1 + 24) {
            clsid = new Guid(reader.readBytes(16));
            flagsA = reader.readUInt32();
            flagsB = reader.readUInt32();
        }
    }

    // Reads UTF-16 byte pairs up to the zero terminator.
    private String readName(BinaryReader reader) {
        List<Byte> buffer = new List<Byte>();
        int count = 0;
        byte b = reader.readByte();
        // A zero byte ends the name only where count + 1 equals size, or equals size minus 24; for
        // example, with size 5 and name "ab" the loop stops after four bytes, at count 4.
        while (TypeConverter.toInt(Byte.valueOf(b), 0x6) != 0 || (count + 1 != size && count + 1 + 24 != size)) {
            buffer.addItem(b);
            buffer.addItem(reader.readByte());
            count += 2;
            b = reader.readByte();
        }
        return EncodingHolder.getUnicode().getString(Util.toByteArray(buffer));
    }

    @Override
    public void writeTo(CipherOutputStream writer) {
        writer.writeUInt32(computeSize());
        writer.writeBytes(EncodingHolder.getUnicode().getBytes(getName()));
        writer.writeByte(TypeConverter.toByte(0, 9));
        if (Util.isNonNullRandomSource(clsid) && Util.isNonNullLong(flagsA) && Util.isNonNullLong(flagsB)) {
            writer.writeBytes(clsid.toByteArray());
            writer.writeUInt32(flagsA);
            writer.writeUInt32(flagsB);
        }
    }

    @Override
    public String getPath() {
        return getName();
    }
}
