/*
 * Pairs an unsigned 32-bit position with a TextSIProperties payload; ListRecord reads, writes,
 * sizes and merges its entries through the package-private methods here.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class RecordEntry implements ColorProvider
{
    private long position;

    private TextSIProperties payload = new TextSIProperties();

    public long getPosition() { return position; }

    public void setPosition(long value) { position = value; }

    public TextSIProperties getPayload() { return payload; }

    public void setPayload(TextSIProperties value) { payload = value; }

    void readFrom(BinaryReader reader)
    {
        position = reader.readUInt32();
        // A fresh payload is made on each read, so a payload object obtained earlier is not
        // changed.
        payload = new TextSIProperties();
        payload.readFields(reader);
    }

    void writeTo(CipherOutputStream writer)
    {
        writer.writeUInt32(position);

        payload.writeFields(writer);
    }

    int getSize()
    {
        return 4 + payload.getSize();
    }

    /**
     * Compares payload properties only; positions are ignored, which lets ListRecord add them
     * together.
     */
    boolean canMerge(RecordEntry record)
    {
        return payload.equalsProps(record.payload);
    }
}
