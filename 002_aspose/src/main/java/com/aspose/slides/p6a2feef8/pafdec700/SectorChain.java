/*
 * Holds an ordered list of unsigned 32-bit sector indices, where position i holds entry i. The
 * list can be loaded from a stream of 4-byte entries, extended one index at a time, read or
 * updated by position, and written back as 4-byte entries in the same order.
 */
package com.aspose.slides.p6a2feef8.pafdec700;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.EncodingHolder;

public class SectorChain {
    private final List<Long> sectors = new List<Long>();

    public SectorChain() {

    }

    public SectorChain(FontSource stream) {
        stream.setPosition(0L);
        // Rewinds first and reads length / 4 entries, ignoring trailing bytes that do not fill an
        // entry. A 1022-byte stream yields 255 entries.
        this.readFrom(stream, (int)stream.getLength() / Sectors.ENTRY_SIZE);
    }

    /**
     * Appends to any indices already held and reads from the stream's current position.
     */
    public void readFrom(FontSource stream, int entryCount)
    {
        BinaryReader reader = new BinaryReader(stream, EncodingHolder.getEncoding());
        for (int i = 0; i < entryCount; i++)
            this.sectors.addItem(reader.readUInt32());
    }

    /**
     * Returns all sector indices as a byte stream.
     */
    public ByteStream toStream() {
        ByteStream stream = new ByteStream();
        CipherOutputStream writer = new CipherOutputStream(stream, EncodingHolder.getEncoding());
        for (long i = 0; (i & 0xFFFFFFFFL) < this.sectors.size(); i++)
            writer.writeUInt32(this.getSector(i) & 0xFFFFFFFFL);

        return stream;
    }

    /**
     * Adds a sector index into the chain.
     */
    public void addSector(long sectorIndex) {
        this.sectors.addItem(sectorIndex);
    }

    /**
     * Finds a sector index from the chain.
     */
    public long getSector(long index) {
        // The index is taken as unsigned 32-bit and then narrowed to int for the list lookup.
        return this.sectors.get_Item((int)(index & 0xFFFFFFFFL)).longValue();
    }

    public void setSector(long index, long value) {
        this.sectors.set_Item((int) (index & 0xFFFFFFFFL), value);
    }

    public int getSectorCount() {
        return this.sectors.size();
    }

}
