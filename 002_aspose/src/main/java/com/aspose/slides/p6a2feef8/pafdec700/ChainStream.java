/*
 * Loads and saves the FAT of a structured storage file through the inherited sector list.
 * readSectors uses the header's DIFAT fields to locate every FAT sector and appends all 32-bit
 * entries of those sectors to the chain. writeSectors writes the chain at the stream's current
 * position and appends marker entries for the sectors that the FAT and any DIFAT occupy. It then
 * pads to a sector boundary and lets SectorChains.writeChain record the FAT sector locations,
 * updating the shared header's FAT and DIFAT fields.
 */
package com.aspose.slides.p6a2feef8.pafdec700;

import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.EncodingHolder;

/**
 * Represents the FAT sector chain of a structured storage file.
 */
public class ChainStream extends SectorChain {
    private final FontSource stream;
    private final CompoundFileHeader header;


    public ChainStream(FontSource stream, CompoundFileHeader header) {
        this.stream = stream;
        this.header = header;
    }

    public void readSectors() {
        SectorChain difTSectors = SectorChains.readChain(stream, header.fatSectorCount,
                header.firstDifatSector,
                header.difatSectorCount);
        byte[] data = new byte[Sectors.SECTOR_SIZE];
        BinaryReader reader = new BinaryReader(new ByteStream(data), EncodingHolder.getEncoding());
        for (long i = 0; (i & 0xFFFFFFFFL) < header.fatSectorCount; i++) {
            // Entry i of the DIFAT chain is the sector index of the i-th FAT sector. toFileOffset
            // adds one sector for the header, so sector 0 starts at byte 512.
            stream.setPosition(Sectors.toFileOffset(difTSectors.getSector(i), true));
            stream.read(data, 0, Sectors.SECTOR_SIZE);

            // The reader is rewound over the shared buffer before each sector is parsed, giving
            // 128 four-byte entries per 512-byte sector.
            reader.getBaseStream().setPosition(0);
            for (int j = 0; j < Sectors.ENTRIES_PER_SECTOR; j++) {
                this.addSector(reader.readUInt32());
            }
        }
    }

    public void writeSectors() {
        ByteStream chainStream = super.toStream();
        CipherOutputStream writer = new CipherOutputStream(stream, EncodingHolder.getEncoding());
        // The FAT starts at the current position, so its first sector index is offset / 512 - 1.
        // An offset of 1024 gives sector 1.
        long startSector = Sectors.fromFileOffset(stream.getPosition(), true);
        int sectorCount = this.getSectorCount();
        // The FAT must also cover its own sectors. For example, 1000 entries plus ceil(1000 / 128)
        // = 8 gives 1008, which needs ceil(1008 / 128) = 8 FAT sectors.
        int fatSectorCount = sectorCount;
        fatSectorCount += BinaryUtils.ceilDiv(sectorCount, Sectors.ENTRIES_PER_SECTOR);
        fatSectorCount = BinaryUtils.ceilDiv(fatSectorCount, Sectors.ENTRIES_PER_SECTOR);

        stream.write(chainStream.getBuffer(), 0, (int) chainStream.getLength());

        // Mark the sectors that hold the FAT itself.
        for (int i = 0; i < fatSectorCount; i++)
            writer.writeUInt32(4294967293L);

        // Check whether the DIFAT needs extra sectors.
        int totalFatSectorCount = BinaryUtils.ceilDiv(sectorCount + fatSectorCount, Sectors.ENTRIES_PER_SECTOR);

        // The header holds only 109 DIFAT slots, and each extra DIFAT sector lists 127 FAT
        // sectors. For 20000 entries with 158 FAT sectors, ceil(49 / 127) = 1 DIFAT sector is
        // needed. That adds one more FAT marker and one DIFAT marker before the total is
        // recomputed.
        if (totalFatSectorCount > CompoundFileHeader.DIFAT_ENTRIES) {
            int difatSectorCount = BinaryUtils.ceilDiv(totalFatSectorCount - CompoundFileHeader.DIFAT_ENTRIES,
                    Sectors.ENTRIES_PER_SECTOR - 1);
            for (int i = 0; i < difatSectorCount; i++)
                writer.writeUInt32(4294967293L);
            // Mark the DIFAT sectors.
            for (int i = 0; i < difatSectorCount; i++)
                writer.writeUInt32(4294967292L);

            totalFatSectorCount = BinaryUtils.ceilDiv(sectorCount + fatSectorCount + difatSectorCount,
                    Sectors.ENTRIES_PER_SECTOR);
        }

        // The count is stored before writeChain runs. writeChain lists consecutive indices
        // starting at startSector, so the FAT sectors must lie contiguously from where this method
        // began writing.
        this.header.fatSectorCount = totalFatSectorCount;
        Sectors.padToSector(writer);
        SectorChains.writeChain(stream, startSector, totalFatSectorCount, this.header);
    }
}
