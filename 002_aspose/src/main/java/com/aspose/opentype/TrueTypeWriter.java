/*
 * Rebuilds a standard TrueType font from a MicroType font's font program, cvt program and prep
 * program. readTables copies out each table's bytes, decodes the encoded ones, and patches head,
 * maxp, hhea and OS/2 with metrics taken from the rebuilt glyphs. sortTables then fixes the order
 * of the table data. writeFont lays the tables out with 4-byte padding, fills in the checksums,
 * writes a directory sorted by tag, and sets the whole-file checksum adjustment inside head.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.diagnostics.Debug;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

class TrueTypeWriter
{
    private byte[] fontProgram = null;
    private byte[] cvtProgram = null;
    private byte[] prepProgram = null;

    public TrueTypeWriter(MicroTypeFont font)
    {
        // A null font fails this check before any program is read.
        Debug.checkWithMessage(font != null, "MicroType Font can not be empty");

        this.fontProgram = ArrayUtil.copy(font.fontProgram);
        this.cvtProgram = ArrayUtil.copy(font.cvtProgram);
        this.prepProgram = ArrayUtil.copy(font.prepProgram);
    }

    public byte[] build()
    {
        // Tables must be read, decoded and sorted before writeFont, which assigns their final
        // offsets and checksums.
        return writeFont(readTables(new OffsetTable(fontProgram)));
    }

    private TableWriter[] readTables(OffsetTable header)
    {
        Debug.checkWithMessage(header != null, "Header can not be null");

        int glyfTableIndex = 0;
        int locaTableIndex = 0;
        int tableIndex = 0;
        MaxpTable maxpTable = null;
        HeadTable headTable = null;
        HheaTable hheaTable = null;
        OS2Table os2Table = null;
        int hdmxTableIndex = 0;
        int hmtxTableIndex = 0;
        // There is one slot per table record, filled in record order, and numTables is read as
        // unsigned.
        TableWriter[] tables = new TableWriter[header.numTables & 0xffff];

        boolean hasGlyphs = false;
        boolean hasHdmxTable = false;
        boolean hasHmtxTable = false;

        for (TableRecord tableRecord: header.tableRecords)
        {
            long tableOffset = tableRecord.offset & 0xFFFFFFFFL;
            long tableLength = tableRecord.length & 0xFFFFFFFFL;

            // For example, an offset of 100 and a length of 50 need a font program of at least 150
            // bytes.
            if (tableOffset + tableLength > ArrayBase.wrap(fontProgram).getLength())
            {
                throw new IndexOutOfBoundsException("Table data lies outside the font program");
            }

            byte[] tableData = new byte[(int)tableLength];
            ArrayHelper.copy(ArrayBase.wrap(fontProgram), (int)tableOffset, ArrayBase.wrap(tableData), 0, ArrayBase.wrap(tableData).getLength());

            if (StringHelper.areEqual(tableRecord.tag, "head"))
            {
                headTable = new HeadTable(tableData);
                tables[tableIndex] = headTable;
            }
            else if (StringHelper.areEqual(tableRecord.tag, "loca"))
            {
                // Only the position of loca is kept. Its slot gets the raw bytes below and is
                // replaced once the glyphs are rebuilt.
                locaTableIndex = tableIndex;
            }
            else if (StringHelper.areEqual(tableRecord.tag, "cvt "))
            {
                tables[tableIndex] = new TableWriter(tableRecord.tag, CoordinateDecoder.decode(tableData));
            }
            else if (StringHelper.areEqual(tableRecord.tag, "maxp"))
            {
                maxpTable = new MaxpTable(tableData);
                tables[tableIndex] = maxpTable;
            }
            else if (StringHelper.areEqual(tableRecord.tag, "hdmx"))
            {
                hdmxTableIndex = tableIndex;
                hasHdmxTable = true;
            }
            else if (StringHelper.areEqual(tableRecord.tag, "hhea"))
            {
                hheaTable = new HheaTable(tableData);
                tables[tableIndex] = hheaTable;
            }
            else if (StringHelper.areEqual(tableRecord.tag, "hmtx"))
            {
                hmtxTableIndex = tableIndex;
                hasHmtxTable = true;
            }
            else if (StringHelper.areEqual(tableRecord.tag, "glyf"))
            {
                hasGlyphs = true;
                glyfTableIndex = tableIndex;
            }
            else if (StringHelper.areEqual(tableRecord.tag, "VDMX"))
            {
                tables[tableIndex] = new TableWriter(tableRecord.tag, VdmxDecoder.decode(tableData));
            }
            else if (StringHelper.areEqual(tableRecord.tag, "OS/2"))
            {
                os2Table = new OS2Table(tableData);
                tables[tableIndex] = os2Table;
            }

            // Every table without a specialized writer, including loca, hdmx, hmtx and glyf for
            // now, keeps its raw bytes, so no slot is left null.
            if (tables[tableIndex] == null)
            {
                tables[tableIndex] = new TableWriter(tableRecord.tag, tableData);
            }

            tableIndex++;
        }

        if (hasHmtxTable)
        {
            // hmtx is rebuilt only after the loop because it needs numberOfHMetrics from hhea,
            // which may come after it in record order.
            tables[hmtxTableIndex] = new HmtxTable(TypeConverter.convert(hheaTable.numberOfHMetrics, 8), tables[hmtxTableIndex].data);
        }

        if (hasHdmxTable)
        {
            // hdmx is decoded against the rebuilt hmtx, the glyph count and unitsPerEm, so this
            // step must run after the hmtx step above.
            tables[hdmxTableIndex] = new TableWriter("hdmx", HdmxDecoder.decodeHdmx((HmtxTable) tables[hmtxTableIndex], tables[hdmxTableIndex].data, maxpTable.numGlyphs, headTable.unitsPerEm));
        }

        // head must be present here and below, because headTable stays null otherwise. The same
        // holds for maxp, hhea and OS/2 where they are used.
        headTable.setAdvanceWidthAltered(hasHdmxTable);

        if (hasGlyphs)
        {
            // Glyph decoding uses the cvt and prep programs and the rebuilt hmtx, and numGlyphs is
            // read as unsigned.
            GlyphTable.GlyphInfo info = new GlyphTable(tables[glyfTableIndex].data, cvtProgram, prepProgram)
                    .readGlyphs(maxpTable.numGlyphs & 0xffff, (HmtxTable) tables[hmtxTableIndex]);

            tables[locaTableIndex] = new TableWriter("loca", info.locaData);
            tables[glyfTableIndex] = new TableWriter("glyf", info.glyphData);

            headTable.setIndexToLocFormat(info.longOffsets ? (short) 1 : (short) 0);
            headTable.setXMax(info.maxX);
            headTable.setYMax(info.maxY);
            headTable.setXMin(info.minX);
            headTable.setYMin(info.minY);

            maxpTable.setMaxContours(info.contourCount);
            maxpTable.setMaxSizeOfInstructions(info.maxInstructionLength);

            hheaTable.setAdvanceWidthMax(info.maxAdvanceWidth);
            hheaTable.setMinLeftSideBearing(info.minLeftSideBearing);
            hheaTable.setMinRightSideBearing(info.minRightSideBearing);
            hheaTable.setXMaxExtent(info.maxRightSideBearing);

            // The ascender is only lowered to the glyphs' maxY and the descender only raised to
            // their minY; neither is widened.
            if (hheaTable.getAscender() > info.maxY)
            {
                hheaTable.setAscender(info.maxY);
            }

            if (hheaTable.getDescender() < info.minY)
            {
                hheaTable.setDescender(info.minY);
            }
        }

        // When present, the extra OS/2 field is set from head's yMin, which the glyph step may
        // just have updated.
        if (os2Table.getExtraLength() > 0)
        {
            os2Table.setExtraValue(headTable.getYMin());
        }

        return sortTables(tables);
    }

    /**
     * Puts the tables in a fixed data order. The first pass takes, for each tag in orderedTags,
     * the first table with that tag; the second pass appends the remaining tables in input order.
     * For example, [glyf, name, head, DSIG] becomes [head, glyf, name, DSIG].
     */
    private TableWriter[] sortTables(TableWriter[] tables)
    {
        String[] orderedTags = new String[] { "head", "hhea", "maxp", "OS/2", "hmtx", "LTSH", "VDMX", "hdmx", "cmap", "fpgm", "prep", "cvt ", "loca", "glyf", "kern", "name", "post", "gasp" };
        TableWriter[] sortedTables = new TableWriter[ArrayBase.wrap(tables).getLength()];

        int index = 0;
        for (int i = 0; i < ArrayBase.wrap(orderedTags).getLength(); i++)
        {
            String targetTag = orderedTags[i];

            for (int j = 0; j < ArrayBase.wrap(tables).getLength(); j++)
            {
                if (StringHelper.areEqual(tables[j].tableRecord.tag, targetTag))
                {
                    sortedTables[index] = tables[j];
                    index++;
                    break;
                }
            }
        }

        for (int i = 0; i < ArrayBase.wrap(tables).getLength(); i++)
        {
            String currentTag = tables[i].tableRecord.tag;
            boolean exists = false;

            for (int j = 0; j < index; j++)
            {
                if (StringHelper.areEqual(currentTag, sortedTables[j].tableRecord.tag))
                {
                    exists = true;
                    break;
                }
            }

            if (!exists)
            {
                sortedTables[index] = tables[i];
                index++;
            }
        }

        return sortedTables;
    }

    private byte[] writeFont(TableWriter[] tables)
    {
        Debug.checkWithMessage(tables != null, "Tables can not be null");

        // The directory is a 12-byte header plus a 16-byte record per table, so 10 tables give 172
        // bytes.
        int tableDirSize = 12 + 16 * ArrayBase.wrap(tables).getLength();
        int dataSize = 0;

        for (TableWriter table: tables)
        {
            // Adding 3 and clearing the low two bits rounds each length up to a multiple of 4, so
            // 13 becomes 16.
            dataSize += ((int)((table.tableRecord.length & 0xFFFFFFFFL) + 4 - 1) & ~3);
        }

        byte[] data = new byte[tableDirSize + dataSize];
        int offset = tableDirSize;
        ByteReader reader = new ByteReader(data);

        for (TableWriter table: tables)
        {
            // The final offset is recorded before the copy. The checksum then covers the bytes
            // just copied, including the zero padding up to the next 4-byte boundary.
            table.tableRecord.offset = offset;
            reader.seek(offset);
            ArrayHelper.copy(ArrayBase.wrap(table.data), 0, ArrayBase.wrap(data), offset, ArrayBase.wrap(table.data).getLength());
            table.tableRecord.checksum = checksum(reader, (int)(table.tableRecord.length & 0xFFFFFFFFL));
            offset += (int)((table.tableRecord.length & 0xFFFFFFFFL) + 4 - 1) & ~3;
        }

        // maxpow2 is floor(log2 n). For 14 tables it is 3, so pow2 is 8, searchRange is 128 and
        // rangeShift is (14 - 8) * 16 = 96.
        int maxpow2 = (int)(MathHelper.log(ArrayBase.wrap(tables).getLength()) / MathHelper.log(2.0));
        int pow2 = (int)MathHelper.pow(2.0, maxpow2);
        ByteWriter writer = new ByteWriter(data);

        int version = 0x00010000;
        writer.writeVersion(0x00010000);
        writer.writeUInt16(ArrayBase.wrap(tables).getLength());
        writer.writeUInt16((pow2 & 0xffff) * 16);
        writer.writeUInt16(maxpow2);
        writer.writeUInt16((ArrayBase.wrap(tables).getLength() - (pow2 & 0xffff)) * 16);

        HeadTable head = null;

        // Directory records are ordered by each tag's numeric value, which is independent of the
        // data order chosen by sortTables.
        SortedList sorted = new SortedList();

        for (TableWriter table: tables)
        {
            sorted.addItem(TagUtil.toLong(table.tableRecord.tag), table);
        }

        Iterator iterator = sorted.getKeys().iterator();
        while (iterator.hasNext())
        {
            TableWriter table = (TableWriter) sorted.get_Item(((Long) iterator.next()).longValue());

            writer.writeUInt32(TagUtil.toLong(table.tableRecord.tag));
            writer.writeUInt32(table.tableRecord.checksum);
            writer.writeUInt32(table.tableRecord.offset);
            writer.writeUInt32(table.tableRecord.length);

            if (StringHelper.areEqual(table.tableRecord.tag, "head"))
            {
                head = (HeadTable)table;
            }
        }

        // the checksum adjustment field lies 8 bytes into the head table
        int adjustmentOffset = (int) ((head.tableRecord.offset & 0xFFFFFFFFL) + 8);
        // The checksum covers the whole file, directory included. Its difference from 0xB1B0AFBA
        // is stored high byte first, keeping only the low 32 bits.
        reader.seek(0);
        long checksumMagic = 0xB1B0AFBAL;
        long adjustment = 0xB1B0AFBAL - (checksum(reader, ArrayBase.wrap(data).getLength()) & 0xFFFFFFFFL);
        data[adjustmentOffset] = (byte) (adjustment >>> 24);
        data[adjustmentOffset + 1] = (byte) (adjustment >>> 16);
        data[adjustmentOffset + 2] = (byte) (adjustment >>> 8);
        data[adjustmentOffset + 3] = (byte) adjustment;

        return data;
    }

    /**
     * Sums length bytes as 32-bit words from the reader's current position, reading a whole word
     * even for a trailing partial one. Each addition first masks the running sum to 32 bits, so
     * overflow wraps except for the final carry, which stays in the returned long.
     */
    private long checksum(ByteReader r, int length)
    {
        long sum = 0;

        for (int i = 0; i < length; i = i + 4)
        {
            sum = (sum & 0xFFFFFFFFL) + (long) (r.readInt() & 0xFFFFFFFFL);
        }

        return sum;
    }
}
