package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.util.BinaryUtils;

/**
 * Reads and writes a table of 32-bit sector entries, 128 entries per 512-byte sector.
 */
public class DirectoryWriter extends SectorTable {
    private final SeekableStream stream;
    private final FileHeader layout;

    public DirectoryWriter(SeekableStream stream, FileHeader layout) {
        this.stream = stream;
        this.layout = layout;
    }

    /**
     * Loads every table sector listed in the header, appending 128 entries per 512-byte sector.
     */
    public final void readDirectoryEntries() {
        SectorTable directoryChain = TableLocations.read(
									stream, 
									layout.fatSectorCount, 
									layout.difatStartSector, 
									layout.difatSectorCount
								);

        byte[] sectorData = new byte[512];
        BinaryReader reader = new BinaryReader(new MemoryStream(sectorData), Encodings.getUnicode());

        // Every table sector lies inside the file, so there cannot be more of them than whole sectors in the stream.
        long maxSectors = stream.getLength() / 512;

        for (long sectorIndex = 0; (sectorIndex & 0xFFFFFFFFL) < layout.fatSectorCount && sectorIndex < maxSectors; sectorIndex++) {
            stream.setPosition(Sectors.toOffset(
						directoryChain.getEntry(sectorIndex), 
						true
			));

            stream.read(sectorData, 0, 512);
            reader.getBaseStream().setPosition(0);

            // Each 512-byte sector holds 128 four-byte entries.
            for (int i = 0; i < 128; i++) {
                addEntry(reader.readUInt32());
            }
        }
    }

    public final void writeDirectory() {
        MemoryStream directoryData = super.toMemoryStream();
        ByteBufferWriter writer = new ByteBufferWriter(stream, Encodings.getUnicode());

        // The start sector is taken before the data is written, since writing moves the stream
        // position.
        long startSector = Sectors.toSectorIndex(stream.getPosition(), true);
        int entryCount = super.getCount();
        // The table must also describe its own sectors; 200 entries need 2 more, giving
        // ceilDiv(202, 128) = 2 sectors.
        int numDirectorySectors = BinaryUtils.ceilDiv(entryCount + BinaryUtils.ceilDiv(entryCount, 128), 128);

        stream.write(directoryData.getBuffer(), 0, (int) directoryData.getLength());

        // Mark the sectors that hold this table with 0xFFFFFFFD.
        for (int i = 0; i < numDirectorySectors; i++) {
            writer.writeUInt32(0xFFFFFFFDL);
        }

        // Check if additional DIFAT sectors are needed.
        int totalEntries = entryCount + numDirectorySectors;
        int difatEntries = BinaryUtils.ceilDiv(totalEntries, 128);

        // The header holds only 109 table-sector locations; more need extra location sectors, each
        // holding 127 plus a link.
        if (difatEntries > 109) {
            int additionalDifatSectors = BinaryUtils.ceilDiv(difatEntries - 109, 127);

            // Write one 0xFFFFFFFD marker per additional DIFAT sector.
            for (int i = 0; i < additionalDifatSectors; i++) {
                writer.writeUInt32(0xFFFFFFFDL);
            }

            // Write 0xFFFFFFFC markers for the additional DIFAT sectors.
            for (int i = 0; i < additionalDifatSectors; i++) {
                writer.writeUInt32(0xFFFFFFFCL);
            }

            // Recounted because the markers just added are table entries too and may need another
            // sector.
            difatEntries = BinaryUtils.ceilDiv(totalEntries + 2 * additionalDifatSectors, 128);
        }

        // The header must carry the final count before the locations are written.
        layout.fatSectorCount = difatEntries;

        // Padding completes the last sector so the next write starts on a sector boundary.
        Sectors.padToSectorEnd(writer);
        TableLocations.write(stream, startSector, difatEntries, layout);
    }
}
