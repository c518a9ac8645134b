/*
 * Reads and writes the DIFAT, the list of where each FAT sector lies. readChain collects up to 109
 * entries from the header, follows linked DIFAT sectors for the rest, and returns everything as a
 * SectorChain. writeChain fills the header slots with consecutive FAT sector indices. When more
 * than 109 are needed, it writes linked DIFAT sectors at the stream's current position and sets
 * the header's DIFAT start and count.
 */
package com.aspose.slides.p6a2feef8.pafdec700;

import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.EncodingHolder;

public class SectorChains {
    private SectorChains() {
    }

    public static SectorChain readChain(FontSource stream, int fatSectorCount,
                                        long difatStart, int difatSectorCount) {
        // Negative counts, or counts above the number of whole sectors in the stream, are rejected
        // before anything is read.
        long sectorCapacity = stream.getLength() / Sectors.SECTOR_SIZE;
        if (fatSectorCount < 0 || difatSectorCount < 0
                || fatSectorCount > sectorCapacity || difatSectorCount > sectorCapacity)
            throw new ImageOutputException("The structured storage header has invalid sector counts.");

        int remainingEntries = fatSectorCount - CompoundFileHeader.DIFAT_ENTRIES;
        // This rounds (fat - 109) / 127 up. For 300 FAT sectors, 191 entries remain and (191 +
        // 126) / 127 = 2 DIFAT sectors are needed.
        int neededDifatSectors = remainingEntries > 0
                ? (remainingEntries + Sectors.ENTRIES_PER_SECTOR - 2) / (Sectors.ENTRIES_PER_SECTOR - 1)
                : 0;
        // No more DIFAT sectors are read than the header claims, nor more than are needed.
        int difatSectorsToRead = MathHelper.min(difatSectorCount, neededDifatSectors);

        ByteStream sectorIndices = new ByteStream();
        byte[] data = new byte[Sectors.SECTOR_SIZE];
        int index;
        stream.setPosition(CompoundFileHeader.DIFAT_OFFSET);
        // Copies min(fat, 109) four-byte entries from offset 0x4C. A full set ends exactly at byte
        // 76 + 436 = 512.
        index = MathHelper.min(fatSectorCount, CompoundFileHeader.DIFAT_ENTRIES) * Sectors.ENTRY_SIZE;
        stream.read(data, 0, index);
        sectorIndices.write(data, 0, index);

        long sector = difatStart;
        int entryCount = Sectors.ENTRIES_PER_SECTOR - 1;
        for (int i = 0; i < difatSectorsToRead; i++) {
            stream.setPosition(Sectors.toFileOffset(sector, true));
            stream.read(data, 0, Sectors.SECTOR_SIZE);
            // Each DIFAT sector contributes all 127 entries even when fewer remain, so the chain
            // can be longer than fatSectorCount. ChainStream.readSectors uses only the first
            // fatSectorCount entries.
            sectorIndices.write(data, 0, entryCount * Sectors.ENTRY_SIZE);
            // The last entry links to the next DIFAT sector.
            sector = (data[entryCount * Sectors.ENTRY_SIZE] & 0xFF) |
                    ((data[entryCount * Sectors.ENTRY_SIZE + 1] & 0xFF) << 8) |
                    ((data[entryCount * Sectors.ENTRY_SIZE + 2] & 0xFF) << 16) |
                    ((data[entryCount * Sectors.ENTRY_SIZE + 3] & 0xFF) << 24);
        }

        // SectorChain's stream constructor rewinds sectorIndices and parses every buffered entry.
        return new SectorChain(sectorIndices);
    }

    public static void writeChain(FontSource stream, long startSector, int fatSectorCount,
                                  CompoundFileHeader header) {
        long nextFatSector = startSector;
        CipherOutputStream writer = new CipherOutputStream(stream, EncodingHolder.getEncoding());
        // The current position, where any DIFAT sectors will go, is saved before seeking into the
        // header.
        long sectors = stream.getPosition();
        stream.setPosition(CompoundFileHeader.DIFAT_OFFSET);
        int altFatSectorCount = MathHelper.min(fatSectorCount,
                CompoundFileHeader.DIFAT_ENTRIES);

        for (int i = 0; i < altFatSectorCount; i++) {
            writer.writeUInt32(nextFatSector & 0xFFFFFFFFL);
            nextFatSector++;
        }

        // Fills the header's unused DIFAT slots up to byte 512 with padding entries.
        Sectors.padToSector(writer);
        stream.setPosition(sectors);
        int countRemaining = fatSectorCount - altFatSectorCount;
        if (countRemaining > 0) {
            // The first DIFAT sector is the one at the saved position, minus one sector for the
            // header.
            header.firstDifatSector = Sectors.fromFileOffset(stream.getPosition(), true);
            header.difatSectorCount = 0;
            while (countRemaining > 0) {
                // Last entry is reserved to link to next sector
                int ixEntry = MathHelper.min(countRemaining, Sectors.ENTRIES_PER_SECTOR - 1);
                for (int i = 0; i < ixEntry; i++) {
                    writer.writeUInt32(nextFatSector & 0xFFFFFFFFL);
                    nextFatSector++;
                }

                Sectors.padToSector(writer);
                countRemaining -= ixEntry;
                header.difatSectorCount++;
                // Padding leaves the position at the sector end, so stepping back 4 bytes
                // overwrites the last slot with the link or terminator. The position then returns
                // to a sector boundary for the next DIFAT sector. The link is the current sector
                // plus one because the next DIFAT sector follows directly.
                stream.setPosition(stream.getPosition() - Sectors.ENTRY_SIZE);
                if (countRemaining > 0)
                    writer.writeUInt32((Sectors.fromFileOffset(stream.getPosition(), true) & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL);  // Link to next DIFAT sector
                else
                    writer.writeUInt32(4294967294L);                       // Terminate DIFAT chain
            }
        } else {
            // End of chain: no DIFAT sectors.
            header.firstDifatSector = 4294967294L;
            header.difatSectorCount = 0;
        }
    }
}
