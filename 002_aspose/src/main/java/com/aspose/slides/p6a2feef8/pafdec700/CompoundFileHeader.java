package com.aspose.slides.p6a2feef8.pafdec700;

import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * The fields cover the first 76 (0x4C) bytes of the header; the 109 DIFAT entries after them are
 * handled by SectorChains.
 */
public class CompoundFileHeader {

    /**
     * The structured storage minor version.
     */
    public int minorVersion;
    /**
     * The structured storage major version.
     */
    public int majorVersion;
    /**
     * The structured storage sector shift.
     */
    public int sectorShift;
    /**
     * The structured storage mini sector shift.
     */
    public int miniSectorShift;
    public int directorySectorCount;
    /**
     * The number of FAT sectors in the structured storage.
     */
    public int fatSectorCount;
    /**
     * The first directory sector within the structured storage.
     */
    public long firstDirectorySector;
    /**
     * The minimum stream cut-off size for the ministream.
     * Streams smaller than this size are stored in the ministream.
     */
    public long miniStreamCutoff;
    /**
     * The first mini FAT sector within the structured storage.
     */
    public long firstMiniFatSector;
    /**
     * The mini FAT sector count for the structured storage.
     */
    public int miniFatSectorCount;
    /**
     * The first DIFAT sector of the structured storage.
     */
    public long firstDifatSector;
    /**
     * The DIFAT sector count for the structured storage.
     */
    public int difatSectorCount;

    /**
     * The offset of the DIFAT (double-indirect FAT).
     */
    public static final int DIFAT_OFFSET = 0x4C;

    /**
     * The number of DIFAT entries in the structured storage header.
     */
    public static final int DIFAT_ENTRIES = 109;

    /**
     * Sectors fixes the sector size at 512 bytes, which matches version 3; higher major versions
     * are rejected.
     */
    private static final int MAX_MAJOR_VERSION = 3;
    // Signature bytes D0 CF 11 E0 A1 B1 1A E1 read in little-endian order.
    private static final long SIGNATURE = 0xE11AB1A1E011CFD0L;
    private static final int CLSID_SIZE = 0x10;

    /**
     * Initializes a new instance of the CompoundFileHeader class.
     */
    public CompoundFileHeader() {
        // The defaults describe a version 3 file with 512-byte sectors and 64-byte mini sectors.
        this.minorVersion = 0x21;  // 33
        this.majorVersion = 3;
        this.sectorShift = 9;  // 512 bytes
        this.miniSectorShift = 6;  // 64 bytes
        this.miniStreamCutoff = 0x1000;  // 4096 bytes
    }

    /**
     * Initializes a new instance of the CompoundFileHeader class.
     */
    public CompoundFileHeader(BinaryReader reader) {
        // The signature is checked before any other field is read, so a non-matching file fails at
        // once.
        if (reader.readUInt64() != SIGNATURE) {
            throw new ImageOutputException("This is not a structured storage file.");
        }

        reader.readBytes(CLSID_SIZE);
        this.minorVersion = reader.readUInt16();
        this.majorVersion = reader.readUInt16();

        if ((this.majorVersion & 0xFFFF) > MAX_MAJOR_VERSION) {
            throw new UnsupportedOperationException("This structured storage version is not supported.");
        }


        reader.readUInt16();  // Byte order

        this.sectorShift = reader.readUInt16();
        this.miniSectorShift = reader.readUInt16();
        // Reserved fields; writeTo writes zeros for them.
        reader.readUInt16();
        reader.readUInt32();

        this.directorySectorCount = reader.readInt32();
        this.fatSectorCount = reader.readInt32();
        this.firstDirectorySector = reader.readUInt32();

        // Skipped on read; writeTo writes 0 here.
        reader.readUInt32();

        this.miniStreamCutoff = reader.readUInt32();
        this.firstMiniFatSector = reader.readUInt32();
        this.miniFatSectorCount = reader.readInt32();
        this.firstDifatSector = reader.readUInt32();
        this.difatSectorCount = reader.readInt32();
    }

    /**
     * Writes the structured storage header into the stream.
     */
    public void writeTo(CipherOutputStream writer) {
        writer.writeUInt64(SIGNATURE);
        writer.writeBytes(new byte[CLSID_SIZE]);

        writer.writeUInt16(this.minorVersion & 0xFFFF);
        writer.writeUInt16(this.majorVersion & 0xFFFF);
        // 0xFFFE is the little-endian byte order mark.
        writer.writeUInt16(0xFFFE);
        writer.writeUInt16(this.sectorShift & 0xFFFF);
        writer.writeUInt16(this.miniSectorShift & 0xFFFF);
        writer.writeInt16((short)0);  // Reserved
        writer.writeInt32(0);           // ReservedLong

        writer.writeInt32(this.directorySectorCount);
        writer.writeInt32(this.fatSectorCount);
        writer.writeUInt32(this.firstDirectorySector & 0xFFFFFFFFL);
        writer.writeInt32(0);           // SignatureLong
        writer.writeUInt32(this.miniStreamCutoff & 0xFFFFFFFFL);
        writer.writeUInt32(this.firstMiniFatSector & 0xFFFFFFFFL);

        writer.writeInt32(this.miniFatSectorCount);
        writer.writeUInt32(this.firstDifatSector & 0xFFFFFFFFL);
        writer.writeInt32(this.difatSectorCount);
    }

    /**
     * Checks whether a stream of this size is stored in standard sectors rather than the ministream.
     */
    public boolean isStandardSize(long streamSize) {
        // The cutoff is compared as unsigned; a stream exactly at the cutoff (4096 by default)
        // counts as standard.
        return streamSize >= (this.miniStreamCutoff & 0xFFFFFFFFL);
    }

    /**
     * The total size of the structured storage's mini FAT.
     */
    public int getMiniFatSize() {
        // Counted in full sectors: 2 mini FAT sectors give 1024 bytes.
        return this.miniFatSectorCount * Sectors.SECTOR_SIZE;
    }

}
