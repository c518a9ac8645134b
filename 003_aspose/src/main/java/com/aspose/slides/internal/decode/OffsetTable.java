/*
 * Parses a run of variable-length records that starts at byte 10 of the decoded data, recording
 * where each one begins, then an optional trailing block whose byte count follows the last record.
 * The per-index getters read fields straight from the decoded data at a stored record position, so
 * the same flag bits decide a record's size in parseTable and in the getters.
 */
package com.aspose.slides.internal.decode;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.buffer.DataBuffer;

public class OffsetTable extends DecoderBase {
    public OffsetTable(DataBuffer source, int index, int count) {
        super(source, index, count, 1);
        parseTable();
    }

    /**
     * Byte position of each record's flag field, in order; the index taken by every getter selects
     * an entry here.
     */
    private final List<Integer> offsets = new List<Integer>();
    private int dataStart;
    private int extraBytes;

    @Override
    protected void parseTable() {
        if(parsed) return;
        if(parsed) return;

        // Each record holds 2 flag bytes and a 2-byte data offset, then two values (2 bytes each
        // when bit 0 is set, else 1 byte each), then 2, 4 or 8 more bytes for bit 3, 6 or 7,
        // checked in that order. Flags 0x21 give 4 + 4 = 8 bytes, so the next record starts at 18.
        int pos = 10;
        int flag = 32;
        // Records follow one another while bit 5 of the flags is set
        while((flag & 32) == 32) {
            offsets.addItem(pos);
            flag = this.decodedData.readUint(pos);
            pos += 4;
            if((flag & 1) == 1) pos += 4;
            else pos += 2;
            if((flag & 8) == 8) pos += 2;
            else if((flag & 64) == 64) pos += 4;
            else if((flag & 128) == 128) pos += 8;
        }

        int dataEnd = pos;
        // Bit 8 of the last record's flags announces a 2-byte length followed by that many bytes.
        // Without it, dataStart and extraBytes stay 0 and the slice is empty.
        if((flag & 256) == 256) {
            extraBytes = this.decodedData.readUint(pos);
            pos += 2;
            dataStart = pos;
            dataEnd = dataStart + extraBytes;
        }

        // Whatever lies past the parsed end is reported as extra bytes.
        this.setExtraBytes(this.length() - dataEnd);
    }

    public final int getFlags(int index) {
        return this.decodedData.readUint(offsets.get_Item(index));
    }

    public final int getCount() {
        return offsets.size();
    }

        public final int getDataOffset(int index)
        {
            return this.decodedData.readUint(2 + (offsets.get_Item(index)));
    }

    public final int getFirstWord(int index)
        {
            int pos = 4 + (offsets.get_Item(index));
            // With bit 0 set the two values are unsigned words; otherwise they are signed bytes,
            // so the second value sits at +1 instead of +2.
            if((getFlags(index) & 1) == 1) return this.decodedData.readUint(pos);
            else return (this.decodedData.readSByte(pos));
    }

        public final int getSecondWord(int index)
        {
            int pos = 4 + (offsets.get_Item(index));
            if((getFlags(index) & 1) == 1) return this.decodedData.readUint(pos + 2);
            else return (this.decodedData.readSByte(pos + 1));
    }

    public final int getExtraSize(int index)
        {
            int flags = getFlags(index);
            if((flags & 8) == 8) return 2;
            else if((flags & 64) == 64) return 4;
            else if((flags & 128) == 128) return 8;
            else return 0;
    }

    public final byte[] getBytes(int index)
    {
        int flags = getFlags(index);
        int pos = offsets.get_Item(index) + 4;
        if((flags & 1) == 1) pos += 4;
        else pos += 2;
        int size = getExtraSize(index);
        byte[] buffer = new byte[size];
        this.decodedData.readBytes(pos, buffer, 0, size);
        return buffer;
    }

    @Override
    public int getTableSize() {
        return extraBytes;
    }

    @Override
    public DataBuffer getSlice() {
        return (DataBuffer) this.decodedData.slice(dataStart, this.getTableSize());
    }
}
