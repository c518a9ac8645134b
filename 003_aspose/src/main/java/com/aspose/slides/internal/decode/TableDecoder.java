/*
 * Decodes a table whose header, from byte 10, holds one end index per group, then a size word and
 * that many opaque bytes, followed by a flag stream and two delta-coded value streams. parseTable
 * runs readEntries twice: first only to measure the three streams so their starts are known, then
 * again to fill the per-entry flags, distances and lengths. Each public getter calls parseTable
 * first, so parsing happens on first use. Entries are addressed as a group index plus a position
 * within that group.
 */
package com.aspose.slides.internal.decode;

import com.aspose.slides.internal.buffer.DataBuffer;

public class TableDecoder extends DecoderBase {
    public TableDecoder(DataBuffer source, int index, int count) {
        super(source, index, count, 0);
    }

    private int tableSize;
    private int entryCount;
    private int headerBytes;
    private int lengthCount;
    private int distOffset;
    private int lengthOffset;
    private int ctrlOffset;
    private int valueOffset;
    private int tailOffset;
    private int[] distances;
    private int[] lengths;
    private boolean[] flags;
    private int[] offsets;

    @Override
    protected void parseTable() {
        if(parsed) return;
        if(parsed) return;

        // An empty buffer returns before any field is read, with every size at 0.
        if(getDecodedData().getSize() == 0) {
            tableSize = 0;
            entryCount = 0;
            headerBytes = 0;
            lengthCount = 0;
            distOffset = 0;
            lengthOffset = 0;
            return;
        }

        // With n the value readByte returns, the words at 10 up to 10 + 2(n-1) are group end
        // indices and the word after them is tableSize. headerBytes is where the opaque block
        // starts, and lengthCount is where the flag stream starts.
        tableSize = this.decodedData.readUint(10 + this.readByte() * 2);
        headerBytes = 10 + (this.readByte() + 1) * 2;
        lengthCount = headerBytes + tableSize;
        // The last group's end index is the index of the final entry, so the entry count is one
        // more than it.
        entryCount = this.positionOf(this.readByte() - 1) + 1;
        distances = new int[entryCount];
        lengths = new int[entryCount];
        flags = new boolean[entryCount];
        // The first pass only measures how many bytes the flags and both value runs take
        readEntries(false);
        distOffset = lengthCount + ctrlOffset;
        lengthOffset = distOffset + valueOffset;
        // offsets[g] is the first entry of group g; end indices 2 and 5 give offsets 0, 3, 6.
        offsets = new int[this.readByte() + 1];
        offsets[0] = 0;
        for(int index = 0; index < offsets.length - 1; index++) {
            offsets[index + 1] = positionOf(index) + 1;
        }

        readEntries(true);
        // The header, size word, opaque block and three streams add up to the bytes consumed; the
        // rest is reported as extra.
        int total = 10 + this.readByte() * 2 + 2 + tableSize + ctrlOffset + valueOffset + tailOffset;
        this.setExtraBytes(this.length() - total);
        this.parsed = true;
    }

    private void readEntries(boolean save) {
        int flag = 0;
        int repeat = 0;
        int wordIndex = 0;
        int distIndex = 0;
        int lenIndex = 0;
        // Bit 1 means a 1-byte magnitude, positive when bit 4 is set and negative otherwise. Bit 4
        // alone means no bytes and a delta of 0, and neither bit means a signed 2-byte delta. Bits
        // 2 and 5 do the same for lengths. Each delta adds to the previous entry: a value of 10
        // followed by flag 0x13 and byte 5 gives 15.
        for(int entry = 0; entry < entryCount; entry++) {
            // Bit 3 means the next byte says how often the flag repeats
            if(repeat == 0) {
                flag = readWord(wordIndex++);
                if((flag & 8) == 8) repeat = readWord(wordIndex++);
            }
            else repeat--;
            if(save) flags[entry] = (flag & 1) == 1;
            if((flag & 2) == 2) {
                if(save) {
                    distances[entry] = this.decodedData.readByte(distOffset + distIndex);
                    distances[entry] *= (flag & 16) == 16 ? 1 : (-1);
                }
                distIndex++;
            }
            else if((flag & 16) != 16) {
                if(save) distances[entry] = this.decodedData.readInt16(distOffset + distIndex);
                distIndex += 2;
            }

            if(save && entry > 0) distances[entry] += distances[entry - 1];
            if((flag & 4) == 4) {
                if(save) {
                    lengths[entry] = this.decodedData.readByte(lengthOffset + lenIndex);
                    lengths[entry] *= (flag & 32) == 32 ? 1 : (-1);
                }
                lenIndex++;
            }
            else if((flag & 32) != 32) {
                if(save) lengths[entry] = this.decodedData.readInt16(lengthOffset + lenIndex);
                lenIndex += 2;
            }

            if(save && entry > 0) lengths[entry] += lengths[entry - 1];
        }

        // Stream sizes in bytes; parseTable uses them after the measuring pass to locate the value
        // streams.
        ctrlOffset = wordIndex;
        valueOffset = distIndex;
        tailOffset = lenIndex;
    }

    private int readWord(int index) {
        return this.decodedData.readByte(lengthCount + index);
    }

    public final int positionOf(int index) {
        return this.decodedData.readUint(index * 2 + 10);
    }

    @Override
    public int getTableSize() {
        this.parseTable();
        return tableSize;
    }

    @Override
    public DataBuffer getSlice() {
        this.parseTable();
        return (DataBuffer) this.decodedData.slice(headerBytes, this.getTableSize());
    }

    public final int getEntryLength(int index) {
        this.parseTable();
        // Indexes at or past the group count yield 0 rather than reading past offsets.
        if(index >= this.readByte()) return 0;
        return offsets[index + 1] - offsets[index];
    }

    /**
     * Returns the accumulated distance, not the stored delta, of entry i in group index.
     */
    public final int getDistance(int index, int i) {
        this.parseTable();
        return distances[this.offsets[index] + i];
    }

    public final int getLengthValue(int index, int i)
    {
        this.parseTable();
        return lengths[this.offsets[index] + i];
    }

    public final boolean getFlag(int index, int i)
    {
        this.parseTable();
        return flags[this.offsets[index] + i];
    }
}
