/*
 * Converts a WOFF font read from one stream into an uncompressed sfnt font written to another.
 * writeWoff reads the WOFF header and table directory in order, sorts the entries by tag and gives
 * each table a 4-byte-aligned offset after the sfnt offset table and directory. It writes that
 * table and directory, then seeks back into the input for each table's bytes. A table is inflated
 * with zlib when its stored length is below its original length, and is written at its offset
 * after zero padding.
 */
package com.aspose.slides.internal.woff;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.zlib.ZlibStream;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.util.BinaryDataReader;
import com.aspose.slides.internal.util.NumberConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.LongComparer;

import java.util.Comparator;

public class WoffWriter
{
    private static int alignTo4(int i)
    {
        // Rounds up to a multiple of 4, e.g. 13 becomes 16 and 16 stays 16.
        return (i + 3) & ~3;
    }

    private static int floorLog2(int i)
    {
        // Counts powers of two up to i and returns the largest exponent that fits: for 10, 1, 2, 4
        // and 8 pass, log ends at 4 and 3 is returned.
        int log = 0;
        while (IndexMath.pow(2.0, log) <= i)
        {
            log++;
        }

        return log - 1;
    }

    /**
     * One WOFF directory entry; paddedOffset is not read but set by writeWoff to the table's
     * position in the output.
     */
    private static class TableRecord
    {
        public long tag;
        public long offset;
        public long compLength;
        public long origLength;
        public long origChecksum;
        public long paddedOffset;

        public final void readFrom(BinaryDataReader r)
        {
            tag = r.readUInt32();
            offset = r.readUInt32();
            compLength = r.readUInt32();
            origLength = r.readUInt32();
            origChecksum = r.readUInt32();
        }
    }

    private static class WoffHeader
    {
        public long signature;
        public long flavor;
        public long length;
        public int numTables;
        public long totalSfntSize;
        public int majorVersion;
        public int minorVersion;
        public long metaOffset;
        public long metaLength;
        public long metaOrigLength;
        public long privOffset;
        public long privLength;

        /**
         * Fields are read in WOFF header order, so the reader must sit at the start of the stream;
         * a wrong signature throws before anything else is read.
         */
        public final void readHeader(BinaryDataReader r)
        {
            this.signature = r.readUInt32();
            // "wOFF"
            if ((signature & 0xFFFFFFFFL) != 0x774F4646L)
            {
                throw new NotSupportedException("Unsupported woff signature version.");
            }

            this.flavor = r.readUInt32();
            this.length = r.readUInt32();
            this.numTables = r.readUInt16();
            // reserved
            r.readUInt16();
            this.totalSfntSize = r.readUInt32();
            this.majorVersion = r.readUInt16();
            this.minorVersion = r.readUInt16();
            this.metaOffset = r.readUInt32();
            this.metaLength = r.readUInt32();
            this.metaOrigLength = r.readUInt32();
            this.privOffset = r.readUInt32();
            this.privLength = r.readUInt32();
        }
    }

    public final void writeWoff(SeekableStream woff, SeekableStream sfnt)
    {
        BinaryDataReader r = new BinaryDataReader(woff);
        ByteBufferWriter w = new ByteBufferWriter(sfnt);

        WoffHeader header = new WoffHeader();
        header.readHeader(r);

        TableRecord[] records = new TableRecord[header.numTables];
        for (int i = 0; i < records.length; i++)
        {
            TableRecord record = new TableRecord();
            record.readFrom(r);
            records[i] = record;
        }

        // sfnt table directories list tables in ascending tag order, and offsets are assigned
        // after sorting, so table data follows that order too.
        ArrayBase.sort(records, new TagComparator());

        // Tables follow the 12-byte offset table and the 16-byte directory entries
        int nextOffset = 12 + ((header.numTables & 0xFFFF) * 16);
        // Example: 10 tables put the first data at 12 + 160 = 172; a first table of origLength 50
        // ends at 222, so the next starts at 224.
        for (TableRecord record : records)
        {
            nextOffset = alignTo4(nextOffset);
            record.paddedOffset = nextOffset & 0xFFFFFFFFL;
            nextOffset = nextOffset + (int) record.origLength;
        }

        w.writeUInt32(NumberConverter.toUInt32(header.flavor));
        int numTables = header.numTables;
        w.writeUInt16(NumberConverter.toUInt16(numTables));
        // These are the sfnt binary-search fields: for 10 tables log2 = 3, searchRange = 8 * 16 =
        // 128 and rangeShift = 160 - 128 = 32.
        int log2 = floorLog2(numTables & 0xFFFF) & 0xFFFF;
        int searchRange = (((1 << (log2 & 0xFFFF)) * 16) & 0xFFFF);
        w.writeUInt16(NumberConverter.toUInt16(searchRange));
        w.writeUInt16(NumberConverter.toUInt16(log2));
        int rangeShift = ((numTables & 0xFFFF) * 16 - (searchRange & 0xFFFF)) & 0xFFFF;
        w.writeUInt16(NumberConverter.toUInt16(rangeShift));

        for (TableRecord record : records)
        {
            w.writeUInt32(NumberConverter.toUInt32(record.tag));
            w.writeUInt32(NumberConverter.toUInt32(record.origChecksum));
            w.writeUInt32(NumberConverter.toUInt32(record.paddedOffset));
            w.writeUInt32(NumberConverter.toUInt32(record.origLength));
        }

        for (TableRecord record : records)
        {
            // Padding compares absolute offsets with the output stream's position, so sfnt must
            // start at position 0 for tables to land at their directory offsets.
            int padding = (int) ((record.paddedOffset & 0xFFFFFFFFL) - w.getBaseStream().getPosition());
            if (padding > 0)
            {
                byte[] paddingBuf = new byte[padding];
                w.writeBytes(paddingBuf);
            }

            // readTableData seeks by itself, so tables can be fetched in tag order once the whole
            // directory has been read.
            byte[] data = readTableData(r, record);
            w.writeBytes(data);
        }

        sfnt.flush();
    }

    /**
     * Reads compLength bytes at the record's offset; the zlib stream then fills a buffer of
     * exactly origLength bytes in one read call.
     */
    private static byte[] readTableData(BinaryDataReader r, TableRecord record)
    {
        r.getStream().seek(record.offset & 0xFFFFFFFFL, 0);
        byte[] compressed = r.readBytes((int) record.compLength);

        long uncompressedSize = record.origLength & 0xFFFFFFFFL;
        long compressedSize = record.compLength & 0xFFFFFFFFL;

        // The table is stored compressed only when it is shorter than the original
        if (uncompressedSize > compressedSize)
        {
            ZlibStream stream = new ZlibStream(new MemoryStream(compressed), 1);
            byte[] uncompressed = new byte[(int) record.origLength];
            stream.read(uncompressed, 0, uncompressed.length);
            return uncompressed;
        }

        return compressed;
    }

    /**
     * Orders records by numeric tag value for the directory sort.
     */
    private static class TagComparator implements Comparator<TableRecord>
    {
        public final int compareTags(TableRecord table1, TableRecord table2)
        {
            return LongComparer.compare(table1.tag, table2.tag);
        }

        @Override
        public int compare(TableRecord o1, TableRecord o2)
        {
            return compareTags(o1, o2);
        }
    }
}
