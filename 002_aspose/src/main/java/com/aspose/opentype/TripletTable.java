package com.aspose.opentype;

/**
 * The triplet encoding of transformed 'glyf' point coordinates (compressed web fonts): the low 7
 * bits of a point flag select one of 128 entries, each giving how many bytes the point takes (the
 * flag byte included), how many bits of them hold the x and y deltas, the base added to each and
 * whether each is negated.
 */
public final class TripletTable
{
    private static final Entry[] ENTRIES = buildEntries();

    private TripletTable()
    {
    }

    /**
     * Gets the entry of a flag value (0 to 127).
     */
    public static Entry getEntry(int index)
    {
        return ENTRIES[index];
    }

    /**
     * Builds the 128 entries: 0-9 carry only a y delta in one byte, 10-19 only an x delta, 20-83
     * both in 4 bits each, 84-119 both in 8 bits, 120-123 both in 12 bits and 124-127 both in 16
     * bits. Bit 0 of the flag is the x sign (the y sign for 0-9) and bit 1 the y sign; a clear bit
     * negates.
     */
    private static Entry[] buildEntries()
    {
        Entry[] entries = new Entry[128];
        for (int flag = 0; flag < 128; flag++)
        {
            Entry entry = new Entry();
            if (flag < 10)
            {
                entry.byteCount = 2;
                entry.yBits = 8;
                entry.deltaY = (short) ((flag & 14) << 7);
                entry.negateY = (flag & 1) == 0;
            }
            else if (flag < 20)
            {
                entry.byteCount = 2;
                entry.xBits = 8;
                entry.deltaX = (short) (((flag - 10) & 14) << 7);
                entry.negateX = (flag & 1) == 0;
            }
            else
            {
                if (flag < 84)
                {
                    int b0 = flag - 20;
                    entry.byteCount = 2;
                    entry.xBits = 4;
                    entry.yBits = 4;
                    entry.deltaX = (short) (1 + (b0 & 0x30));
                    entry.deltaY = (short) (1 + ((b0 & 0x0c) << 2));
                }
                else if (flag < 120)
                {
                    int b0 = flag - 84;
                    entry.byteCount = 3;
                    entry.xBits = 8;
                    entry.yBits = 8;
                    entry.deltaX = (short) (1 + ((b0 / 12) << 8));
                    entry.deltaY = (short) (1 + (((b0 % 12) >> 2) << 8));
                }
                else if (flag < 124)
                {
                    entry.byteCount = 4;
                    entry.xBits = 12;
                    entry.yBits = 12;
                }
                else
                {
                    entry.byteCount = 5;
                    entry.xBits = 16;
                    entry.yBits = 16;
                }
                entry.negateX = (flag & 1) == 0;
                entry.negateY = (flag & 2) == 0;
            }
            entries[flag] = entry;
        }
        return entries;
    }

    /**
     * One entry of the table, a value copied out by copy().
     */
    public static final class Entry
    {
        public byte byteCount;
        public byte xBits;
        public byte yBits;
        public short deltaX;
        public short deltaY;
        public boolean negateX;
        public boolean negateY;

        public Entry copy()
        {
            Entry result = new Entry();
            result.byteCount = byteCount;
            result.xBits = xBits;
            result.yBits = yBits;
            result.deltaX = deltaX;
            result.deltaY = deltaY;
            result.negateX = negateX;
            result.negateY = negateY;
            return result;
        }
    }
}
