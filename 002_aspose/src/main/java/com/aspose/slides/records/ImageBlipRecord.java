/*
 * Type-2041 record that wraps one nested blip record. Its body starts with a compression byte and
 * one more byte, and readFrom parses the rest through RecordFactory. writeTo emits a 16-bit value
 * derived from the blip's format index, followed by the nested record.
 */
package com.aspose.slides.records;

import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class ImageBlipRecord extends EscherRecord {
    static final int BLIP_TYPE = 2041;

    public ImageBlipRecord()
    {
        getHeader().setType(BLIP_TYPE);
    }

    private byte compression;
    @Override
    protected void readFrom(BinaryReader r)
    {
        compression = r.readByte();
        // The second byte is read and discarded; writeTo regenerates both leading bytes rather
        // than storing them.
        r.readByte();
        // The remaining length minus the 2 leading bytes is copied into its own stream, so the
        // nested parse sees only this record's bytes.
        ByteStream s = new ByteStream(r.readBytes(getHeader().getLength() - 2), false);
        BinaryReader innerReader = new BinaryReader(s);

        // The cast throws ClassCastException when the nested record is not an ImageBlip.
        this.data = (ImageBlip) RecordFactory.readRecord(innerReader, null);
        innerReader.close();
    }

    @Override
    public int getSize()
    {
            // Two leading bytes, the blip's own size and 8 more bytes; data must be set or this
            // throws NullPointerException.
            return  2 + data.getSize() + 8;
    }

    @Override
    public void writeTo(CipherOutputStream w)
    {
        int version = 0;
        if (data instanceof ImageBlip)
        {
            // Multiplying by 257 repeats the index in both bytes; for example, index 6 gives 1542,
            // which is 0x0606. Data that is not an ImageBlip writes 0.
            version = Util.intToUnsignedShort(((ImageBlip)data).getFormatIndex() * 257);
        }

        w.writeUInt16(Util.intToUnsignedShort(version));
        data.writeRecord(w);
    }

    public int getCompression() {
        return Operators.toUnsigned(compression, 6);
    }

    public void setCompression(int compression)
    {
        this.compression = (byte) compression;
    }

    private EscherBlipBase data;

    public EscherBlipBase getData() {
        return data;
    }

    public void setData(EscherBlipBase value)
    {
        this.data = value;
    }
}
