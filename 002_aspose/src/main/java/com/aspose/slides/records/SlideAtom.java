package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * The slide atom (record type 0x03EF, version 2) of a slide or main master: the layout geometry,
 * eight placeholder types, the master and notes references, the slide flags and two unused bytes,
 * 24 bytes in all. The master reference is the value of the base record and the slide flags are
 * its flags.
 */
public class SlideAtom extends ClientDataRecord
{
    public static final int RECORD_TYPE = 0x03EF;

    private int geometry;
    private byte[] placeholderTypes = new byte[8];
    private long notesIdRef;

    public SlideAtom()
    {
        getHeader().setRecordType(RECORD_TYPE);
        getHeader().setVersion((byte) 2);
        version = 0;
    }

    @Override
    protected void readFrom(BinaryReader stream)
    {
        geometry = stream.readInt32();
        placeholderTypes = stream.readBytes(8);
        value = stream.readUInt32();
        notesIdRef = stream.readUInt32();
        flags = TypeConverter.toInt(stream.readUInt16(), 8);
        version = stream.readUInt16();
    }

    @Override
    public void writeTo(CipherOutputStream stream)
    {
        stream.writeInt32(geometry);
        stream.writeBytes(placeholderTypes);
        stream.writeUInt32(value);
        stream.writeUInt32(notesIdRef);
        stream.writeUInt16(TypeConverter.toInt(flags, 9));
        stream.writeUInt16(version);
    }

    @Override
    public int getRecordSize()
    {
        return 24;
    }
}
