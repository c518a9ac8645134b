/*
 * Holds a growable byte array whose used length is the inherited size field. The array is filled
 * either by appending bytes or by reading a sector chain that a SectorTable resolves, and split
 * cuts it back into fixed-size Sector objects. A chain that cannot be resolved sets the corrupted
 * flag. So does a chain that loadFromTable finds shorter than the declared capacity. Once that
 * flag is set, append, split, getBuffer and toByteArray all throw InvalidOperationException, so a
 * buffer whose load failed cannot be read.
 */
package com.aspose.slides.internal.buffer;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;

public class ByteBuffer extends DirectoryEntry {
    private byte[] buffer = null;
    private boolean corrupted = false;
    /**
     * Set only by loadFromTable when a chain index has no sector in the source; unlike corrupted
     * it does not block reads.
     */
    private boolean overflowed = false;

    public ByteBuffer() {
        this.buffer = new byte[10];
        this.mode = 2;
    }

    public ByteBuffer(String str) {
        this.buffer = new byte[10];
        this.mode = 2;
        appendString(str);
    }

    public ByteBuffer(long id, SectorTable table, CompoundFileSource source) {
        loadFromTable(id, table, source);
        this.mode = 2;
    }

    public ByteBuffer(int capacity) {
        this.buffer = new byte[capacity];
        this.mode = 2;
    }

    private void checkNotCorrupted() {
        if (this.corrupted) {
            throw new InvalidOperationException("The stream data is corrupted");
        }
    }

    public final boolean append(byte[] bytes) {
        boolean result;
        int length = bytes.length;
        checkNotCorrupted();
        ensureCapacity(this.size + length);
        ArrayBase.copyArray(ArrayBase.wrap(bytes), 0, ArrayBase.wrap(this.buffer), this.size, length);
        this.size += length;
        // Reports whether any bytes were added; an empty array leaves size unchanged and returns
        // false.
        result = length != 0;

        return result;
    }

    private void ensureCapacity(int capacityNeeded) {
        int curSize = this.buffer.length;

        if (capacityNeeded > curSize) {
            // Grows by half plus one, or straight to the requested size if that is larger: with 10
            // bytes and 12 needed the new array holds 16, with 40 needed it holds 40.
            int newSize = curSize * 3 / 2 + 1;

            if (newSize < capacityNeeded) newSize = capacityNeeded;

            byte[] buff = new byte[newSize];
            // Copies the whole old array, not just size bytes, so bytes past size carry over too.
            ArrayBase.copyArray(ArrayBase.wrap(this.buffer), ArrayBase.wrap(buff), this.buffer.length);
            this.buffer = buff;
        }
    }

    public final List<Sector> split(int sectorSize) {
        checkNotCorrupted();

        List<Sector> res = new List<Sector>();

        int pos = 0;

        // A do-while, so an empty buffer still yields one sector; each sector starts filled with
        // (byte) -1, so any tail past size keeps that value.
        do {
            byte[] data = new byte[sectorSize];
            ValueHelper.fillBytes(data, (byte) -1);

            // The last chunk copies only what remains: size 1000 with sectorSize 512 copies 512
            // and then 488, and the second sector's last 24 bytes stay -1.
            int copySize = pos + sectorSize < this.size ? sectorSize : this.size - pos;
            ArrayBase.copyArray(ArrayBase.wrap(this.buffer), pos, ArrayBase.wrap(data), 0, copySize);
            res.addItem(new Sector(data));
            pos += sectorSize;
        } while (pos < this.size);

        return res;
    }

    public final int getChunkCount(int sectorSize) {
        // Rounds up, so size 1000 and sectorSize 512 give 2; unlike split, an empty buffer gives
        // 0.
        return ValueConverter.toInt32(IndexMath.ceil(this.size / (double) sectorSize), 14);
    }

    public final void loadFromTable(long sectorId, SectorTable table, CompoundFileSource source) {
        long[] sectors = table.getChain(sectorId);
        int sectSize = source.getSector(0).getData().length;
        // The declared capacity decides how many bytes are read; zero means read the whole chain.
        int toCopy = this.getCapacity();

        // A chain too short for the declared length is still read as far as it goes, but the
        // buffer is flagged corrupted, so later reads throw.
        if (sectors.length * sectSize < toCopy) {
            toCopy = sectors.length * sectSize;
            this.corrupted = true;
        }

        if (toCopy == 0) {
            toCopy = sectors.length * sectSize;
        }
        this.buffer = new byte[toCopy];

        // Copies whole sectors until the remainder fits in one: capacity 1300 over 512-byte
        // sectors copies 512, 512, then the final 276, and stops even if the chain has more
        // sectors.
        for (int i = 0; i < sectors.length; i++) {
            Sector temp = source.getSector((int) sectors[i]);
            // A chain index with no sector stops loading, leaves the rest of the array zero and is
            // reported through isOverflowed.
            if (temp == null) {
                this.overflowed = true;
                return;
            }

            if (toCopy <= sectSize) {
                ArrayBase.copyArray(ArrayBase.wrap(temp.getData()), 0, ArrayBase.wrap(this.buffer), i * sectSize,
                        toCopy);
                break;
            }

            ArrayBase.copyArray(ArrayBase.wrap(temp.getData()), 0, ArrayBase.wrap(this.buffer), i * sectSize, sectSize);
            toCopy -= sectSize;
        }
    }

    /**
     * Reads like loadFromTable but takes sectors from an in-memory list indexed by sector id; the
     * first entry's length gives the sector size, so the list must not be empty.
     */
    public final void loadFromEntries(long sectorId, SectorTable table, List<Sector> entries) {
        // ids from 0xFFFFFFFA upwards are markers, not sector numbers
        if ((sectorId & 0xffffffffL) >= 4294967290L) {
            return;
        }

        long[] sectors = null;
        {
            // tryResolve returns the chain through a one-element array; a failed lookup leaves the
            // buffer corrupted and unloaded.
            long[][] tempRef_sectors = new long[][]{sectors};
            boolean _result = tryResolve(sectorId, table, tempRef_sectors);
            sectors = tempRef_sectors[0];
            if (!_result) {
                this.corrupted = true;
                return;
            }
        }

        int sectSize = entries.get_Item(0).getData().length;
        int toCopy = this.getCapacity();
        // Here a chain shorter than the declared length throws instead of setting the corrupted
        // flag.
        if (sectors.length * sectSize < toCopy) {
            throw new com.aspose.slides.exceptions.Exception("Size of entry less that it is declared!");
        }
        if (toCopy == 0) {
            toCopy = sectors.length * sectSize;
        }
        this.buffer = new byte[toCopy];

        for (int i = 0; i < sectors.length; i++) {
            Sector temp = entries.get_Item((int) sectors[i]);
            if (toCopy <= sectSize) {
                ArrayBase.copyArray(ArrayBase.wrap(temp.getData()), 0, ArrayBase.wrap(this.buffer), i * sectSize,
                        toCopy);
                break;
            }
            ArrayBase.copyArray(ArrayBase.wrap(temp.getData()), 0, ArrayBase.wrap(this.buffer), i * sectSize, sectSize);
            toCopy -= sectSize;
        }
    }

    /**
     * Returns the backing array itself, which may be longer than size; toByteArray returns a copy
     * trimmed to size.
     */
    public final byte[] getBuffer() {
        checkNotCorrupted();
        return this.buffer;
    }

    public final byte[] toByteArray() {
        checkNotCorrupted();
        byte[] res = new byte[this.size];
        ArrayBase.copyArray(ArrayBase.wrap(this.buffer), ArrayBase.wrap(res), this.size);
        return res;
    }

    public final boolean isOverflowed() {
        return overflowed;
    }

    private boolean tryResolve(long sectorId, SectorTable table, long[][] result) {
        result[0] = null;

        try {
            result[0] = table.getChain(sectorId);
            return true;
        } catch (RuntimeException e) {
            this.corrupted = true;

            return false;
        }
    }
}
