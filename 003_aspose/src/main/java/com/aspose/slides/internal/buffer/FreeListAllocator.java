/*
 * Manages a table of slots, each holding the index of the next slot in a chain or a marker value,
 * and hands out free slots for new chains. fillTable loads the table from the sectors a
 * FileAllocationTable lists. The allocate methods then claim slots found by findFreeSlot. When the
 * table runs out of room it grows and registers the new slot with the owner given through
 * setOwner.
 */
package com.aspose.slides.internal.buffer;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IndexMath;

public class FreeListAllocator extends SectorTable {
    private int stride = 0;
    private long nextFree = 0;
    private FileAllocationTable owner = null;

    public FreeListAllocator(int sizeofSectId) {
        this.stride = sizeofSectId;
    }

    public final int getStride() {
        return stride;
    }

    public final void fillTable(FileAllocationTable fat, CompoundFileSource source) {
        long[] fatSectors = fat.getEntries();

        // Reads no more table sectors than the header counts; each sector contributes stride/4
        // slots, so stride 512 gives 128.
        long sectorCount = Math.min(source.getHeader().getSectorCount(), fatSectors.length);
        this.entries = new long[Math.toIntExact(sectorCount * stride / 4)];

        // 0xFFFFFFFF marks an unused entry
        ValueHelper.fillLongs(this.entries, 4294967295L);
        for (int i = 0; i < sectorCount; i++) {
            if ((fatSectors[i] & 0xffffffffL) < 4294967290L) {
                Sector sect = source.getSector((int) fatSectors[i]);
                if (sect == null) {
                    continue;
                }
                loadEntries(sect, sect.getData().length);
            } else {
                // A marker in place of a sector id still advances position by one sector's worth
                // of slots, which keep their unused value.
                this.position += this.stride / 4;
            }
        }
    }

    public final long allocateChain(long next) {
        long[] chain = null;
        if ((next & 0xffffffffL) < 4294967290L) {
            chain = getChain(next);
        } else {
            chain = new long[]{};
        }
        // A real id in next makes the new slot follow the last slot of the chain that starts at
        // next; a marker id starts a new one-slot chain.
        long result = this.findFreeSlot();

        if (chain.length != 0) {
            this.entries[(int) chain[chain.length - 1]] = result;
        }
        // the new slot terminates the chain
        this.entries[(int) result] = 4294967294L;

        return result;
    }

    public final long allocateChains(int count) {
        // The marker starts a fresh chain and each later call links one more slot, so count 3
        // gives a to b to c, with c ending the chain, and returns a; a count below 2 still
        // allocates one slot.
        long result = allocateChain(4294967290L);
        long firstItem = result;

        for (int i = 1; i < count; i++) {
            result = allocateChain(result);
        }

        return firstItem;
    }

    private long findFreeSlot() {
        // Near the end of the table it grows, marks the first unused slot with 4294967293 and
        // reports that index to the owner, so setOwner must be called before the table can fill.
        if (((this.nextFree & 0xffffffffL) + 1L & 0xffffffffL) > this.entries.length - 1) {
            this.grow();

            while ((this.entries[(int) this.nextFree] & 0xffffffffL) != 4294967295L) {
                this.nextFree++;
            }

            this.entries[(int) this.nextFree] = 4294967293L;
            this.owner.addEntry(this.nextFree);
        }

        // Scans forward from the last free position; running off the end recurses, and the
        // recursive call then takes the growth branch.
        while (this.nextFree < this.entries.length
                && (this.entries[(int) this.nextFree] & 0xffffffffL) != 4294967295L) {
            this.nextFree++;
        }
        if (this.nextFree >= this.entries.length) {
            return this.findFreeSlot();
        }

        return this.nextFree;
    }

    @Override
    public int getSectorShift(int sectSize) {
        // Counts the sectors needed to store the table at 4 bytes per slot: 300 slots in 512-byte
        // sectors is 1200/512, rounded up to 3.
        return this.entries != null
                ? ValueConverter.toInt32(IndexMath.ceil(this.entries.length * 4.0 / sectSize), 14)
                : 0;
    }

    public final long allocateSingle() {
        long res = findFreeSlot();
        this.entries[(int) res] = 4294967292L;

        return res;
    }

    public final void setOwner(FileAllocationTable owner) {
        this.owner = owner;
    }

    public final long[] getFreeIndices() {
        int count = getEntryCount();
        List<Long> res = new List<Long>();

        for (int i = 0; i < count; i++) {
            // Collects slots holding 4294967292, the value allocateSingle writes.
            if (this.entries[i] == 4294967292L) {
                res.addItem(i & 0xffffffffL);
            }
        }

        return ValueHelper.toLongArray(res);
    }
}
