package com.aspose.slides.p6a2feef8.pafdec700;

import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class Sectors {

    public static final int SECTOR_SIZE = 0x200;        // 512
    public static final int MINI_SECTOR_SIZE = 0x40;    // 64
    public static final int ENTRY_SIZE = 4;
    public static final int ENTRIES_PER_SECTOR = SECTOR_SIZE / ENTRY_SIZE;
    /**
     * 127: the number of entries per sector minus one.
     */
    public static final int MAX_CHAIN_RUN = ENTRIES_PER_SECTOR - 1;

    /**
     * Returns the file offset for a given sector.
     */
    public static long toFileOffset(long sectorIndex, boolean largeFormat) {
        // Sector 0 follows the 512-byte header, hence the +1: sector 3 is at 2048. Mini sectors
        // have no such offset: mini sector 3 is at 192.
        return largeFormat
                ? ((sectorIndex & 0xFFFFFFFFL) + 1) * SECTOR_SIZE
                : (sectorIndex & 0xFFFFFFFFL) * MINI_SECTOR_SIZE;
    }

    /**
     * Returns the sector index for a given file offset.
     */
    public static long fromFileOffset(long fileOffset, boolean largeFormat) {
        // The inverse of toFileOffset; offsets inside a sector round down, and offsets in the
        // header give -1.
        return largeFormat
                ? fileOffset / SECTOR_SIZE - 1
                : fileOffset / MINI_SECTOR_SIZE;
    }

    /**
     * Writes padding entries into the FAT to fill the last sector.
     */
    public static void padToSector(CipherOutputStream writer) {
        // Fills with 0xFFFFFFFF entries and stops only at a sector boundary, so the position must
        // be a multiple of 4.
        while ((writer.getBaseStream().getPosition() % SECTOR_SIZE) != 0) {
            writer.writeUInt32(4294967295L);
        }
    }
}
