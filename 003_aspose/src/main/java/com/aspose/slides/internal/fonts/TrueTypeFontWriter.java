/*
 * Rebuilds a font file from the table directory in the primary data. readTables copies every table
 * out of the source and parses the ones whose fields must change. It rebuilds loca and glyf
 * through GlyphTable and feeds the new glyph bounds back into head, maxp and hhea. sortTables then
 * orders the table bodies. writeFont lays them out four-byte aligned, writes the offset table and
 * a tag-sorted directory with per-table checksums, and finally stores the whole-file checksum
 * adjustment in head.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.opentype.CoordinateDecoder;
import com.aspose.opentype.HeadTable;
import com.aspose.opentype.HheaTable;
import com.aspose.opentype.HmtxTable;
import com.aspose.opentype.MaxpTable;
import com.aspose.opentype.OS2Table;
import com.aspose.opentype.TableRecord;
import com.aspose.opentype.TableWriter;
import com.aspose.opentype.TagUtil;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.util.ByteArrays;
import com.aspose.slides.ms.System.ArrayAdapter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class TrueTypeFontWriter
{
	private byte[] sourceData;
	/**
	 * auxData and extraData are read only by GlyphTable when a glyf table is rebuilt.
	 */
	private byte[] auxData;
	private byte[] extraData;

	public TrueTypeFontWriter(FontDataSource fontObject)
	{
		this.sourceData = ByteArrays.toByteArray(fontObject.primaryData);
		this.auxData = ByteArrays.toByteArray(fontObject.auxiliaryData);
		this.extraData = ByteArrays.toByteArray(fontObject.extraData);
	}

	public final byte[] getBytes()
	{
		TableDirectory fontTableDirectory = new TableDirectory(sourceData);
		TableWriter[] tables = readTables(fontTableDirectory);
		return writeFont(tables);
	}

	private TableWriter[] readTables(TableDirectory fontTableDirectory)
	{
		MaxpTable maxp = null;
		HeadTable head = null;
		HheaTable hhea = null;
		OS2Table os2 = null;

		int hdmxTable = 0;
		int hmtxTable = 0;
		int glyfTable = 0;
		int locaTable = 0;
		int tableInfoIndex = 0;

		TableWriter[] tables = new TableWriter[fontTableDirectory.numTables];

		boolean doGlyphs = false, doHdmx = false, doHmtx = false;

		for (TableRecord tableInfo : fontTableDirectory.tables)
		{
			// Offset and length are read as unsigned 32-bit values, so entries above 2^31 are also
			// caught. For example, offset 100 with length 50 needs at least 150 source bytes.
			long tableOffset = tableInfo.offset & 0xffffffffL;
			long tableLength = tableInfo.length & 0xffffffffL;
			if (tableOffset > sourceData.length || tableLength > sourceData.length - tableOffset)
			{
				throw new IndexOutOfBoundsException("Table '" + tableInfo.tag + "' lies outside the font data.");
			}

			byte[] tdata = new byte[(int)tableInfo.length];

			ArrayBase.copyArray(ArrayAdapter.fromJava(sourceData), (int)tableInfo.offset, ArrayAdapter.fromJava(tdata), 0, tdata.length);

			if ("head".equals(tableInfo.tag))
			{
				head = new HeadTable(tdata);
				tables[tableInfoIndex] = head;
			}
			else if ("loca".equals(tableInfo.tag))
			{
				// loca, hdmx, hmtx and glyf only have their slot noted here. Their raw copy is
				// replaced after the loop, because each needs head, hhea or maxp, which may come
				// later in the directory.
				locaTable = tableInfoIndex;
			}
			else if ("cvt ".equals(tableInfo.tag))
			{
				tables[tableInfoIndex] = new TableWriter(tableInfo.tag, CoordinateDecoder.decode(tdata));
			}
			else if ("maxp".equals(tableInfo.tag))
			{
				maxp = new MaxpTable(tdata);
				tables[tableInfoIndex] = maxp;
			}
			else if ("hdmx".equals(tableInfo.tag))
			{
				doHdmx = true;
				hdmxTable = tableInfoIndex;
			}
			else if ("hhea".equals(tableInfo.tag))
			{
				hhea = new HheaTable(tdata);
				tables[tableInfoIndex] = hhea;
			}
			else if ("hmtx".equals(tableInfo.tag))
			{
				doHmtx = true;
				hmtxTable = tableInfoIndex;
			}
			else if ("glyf".equals(tableInfo.tag))
			{
				doGlyphs = true;
				glyfTable = tableInfoIndex;
			}
			else if ("VDMX".equals(tableInfo.tag))
			{
				tables[tableInfoIndex] = new TableWriter(tableInfo.tag, VdmxTableSubsetter.parseVdmx(tdata));
			}
			else if ("OS/2".equals(tableInfo.tag))
			{
				os2 = new OS2Table(tdata);
				tables[tableInfoIndex] = os2;
			}

			// Any table not parsed above, including the four deferred ones, is kept as raw bytes.
			if (tables[tableInfoIndex] == null)
			{
				tables[tableInfoIndex] = new TableWriter(tableInfo.tag, tdata);
			}

			tableInfoIndex++;
		}

		if (doHmtx)
		{
			// hmtx is converted first, because hdmx and the glyph rebuild both read it as an
			// HmtxTable. Its split uses hhea's numberOfHMetrics, read as unsigned.
			tables[hmtxTable] = new HmtxTable(hhea.numberOfHMetrics & 0xffff, tables[hmtxTable].data);
		}
		if (doHdmx)
		{
			tables[hdmxTable] = new TableWriter("hdmx", HdmxTableDecoder.decodeHdmx((HmtxTable)tables[hmtxTable], tables[hdmxTable].data, maxp.numGlyphs, head.unitsPerEm));
		}
		// A head table is required here. The flag records whether an hdmx table was present.
		head.setAdvanceWidthAltered(doHdmx);
		if (doGlyphs)
		{
			GlyphTable gt = new GlyphTable(tables[glyfTable].data, auxData, extraData);
			GlyphTable.GlyphMetrics metrics = gt.createGlyphTable(maxp.numGlyphs & 0xffff, (HmtxTable)tables[hmtxTable]);

			tables[locaTable] = new TableWriter("loca", metrics.glyphOffsets);
			tables[glyfTable] = new TableWriter("glyf", metrics.glyphData);

			// Format 1 selects long loca offsets and 0 selects short ones, matching the offsets
			// just built.
			head.setIndexToLocFormat(metrics.useLongOffsets ? (short)1 : (short)0);
			head.setXMax(metrics.maxX);
			head.setYMax(metrics.maxY);
			head.setXMin(metrics.minX);
			head.setYMin(metrics.minY);

			maxp.setMaxComponentElements(metrics.componentCount);
			maxp.setMaxSizeOfInstructions(metrics.maxInstructionsLength);

			hhea.setAdvanceWidthMax(metrics.maxAdvanceWidth);
			hhea.setMinLeftSideBearing(metrics.minLeftBearing);
			hhea.setMinRightSideBearing(metrics.minRightBearing);
			hhea.setXMaxExtent(metrics.maxRightBearing);
			// Ascender and descender are only tightened to the glyph bounds, never widened. An
			// ascender of 900 with maxY 850 becomes 850; with maxY 950 it stays 900.
			if (hhea.getAscender() > metrics.maxY)
			{
				hhea.setAscender(metrics.maxY);
			}
			if (hhea.getDescender() < metrics.minY)
			{
				hhea.setDescender(metrics.minY);
			}
		}
		if (os2 != null && os2.getVersion() > 0)
		{
			// Only OS/2 tables of version 1 or later take head's macStyle bits.
			os2.setStyleBits(head.macStyle);
		}

		return sortTables(tables);
	}

	private static TableWriter[] sortTables(TableWriter[] tables)
	{
		final String[] tableOrder = new String[]{ "head", "hhea", "maxp", "OS/2", "hmtx", "LTSH", "VDMX", "hdmx", "cmap", "fpgm", "prep", "cvt ", "loca", "glyf", "kern", "name", "post", "gasp" };
		TableWriter[] sorted = new TableWriter[tables.length];
		int pos = 0;

		// tables named in the order above come first, the rest keep their input order
		for (String tag : tableOrder) {
			// Only the first table with each listed tag is taken. For example, input glyf, cmap,
			// GSUB, head becomes head, cmap, glyf, GSUB.
			for (int tableIndex = 0; tableIndex < tables.length; tableIndex++)
			{
				if (StringExtensions.areEqual(tables[tableIndex].tableRecord.tag, tag))
				{
					sorted[pos++] = tables[tableIndex];
					break;
				}
			}
		}

		for (int tableIndex = 0; tableIndex < tables.length; tableIndex++)
		{
			String tableTag = tables[tableIndex].tableRecord.tag;
			boolean found = false;
			for (int sortIndex = 0; sortIndex < pos; sortIndex++)
			{
				if (StringExtensions.areEqual(tableTag, sorted[sortIndex].tableRecord.tag))
				{
					found = true;
					break;
				}
			}

			if (!found)
			{
				sorted[pos++] = tables[tableIndex];
			}
		}

		return sorted;
	}

	private byte[] writeFont(TableWriter[] tables)
	{
		boolean doCff = false;

		// The header is 12 bytes plus 16 bytes of directory entry per table, then each body
		// rounded up as (length + 3) & ~3. Lengths 13 and 16 both take 16 bytes, so two such
		// tables need 12 + 32 + 32 = 76 bytes.
		int realSize = 12 + 16 * tables.length;
		for (TableWriter table : tables)
		{
			// table lengths are padded to a multiple of four bytes
			realSize += (int)(((table.tableRecord.length & 0xffffffffL) + 4L & 0xffffffffL) - 1L & 0xffffffffL & ~3L & 0xffffffffL);
		}

		byte[] fontData = new byte[realSize];

		int offset = 12 + 16 * tables.length;

		TableReader2 contentWriter = new TableReader2(fontData);

		for (TableWriter table : tables)
		{
			if ("CFF ".equals(table.tableRecord.tag))
			{
				doCff = true;
			}
			// Bodies follow the directory in sorted order. Each offset is a multiple of four,
			// because the header and every padded length are.
			table.tableRecord.offset = offset & 0xffffffffL;

			contentWriter.seek(offset);
			ArrayBase.copyArray(ArrayAdapter.fromJava(table.data), 0, ArrayAdapter.fromJava(fontData), offset, table.data.length);
			// The checksum is taken after the copy, over the bytes at this offset; the padding
			// stays zero from the fresh array.
			table.tableRecord.checksum = computeChecksum(contentWriter, (int)table.tableRecord.length);
			offset += (int)(((table.tableRecord.length & 0xffffffffL) + 4L & 0xffffffffL) - 1L & 0xffffffffL & ~3L & 0xffffffffL);
		}

		// entrySelector, searchRange and rangeShift come from the table count. For 10 tables log2
		// is about 3.32, giving entrySelector 3, power 8, searchRange 128 and rangeShift 32.
		int maxPower2 = ValueConverter.toUInt16(IndexMath.log(tables.length) / IndexMath.log(2.0), 14);
		int exponent = ValueConverter.toUInt16(IndexMath.pow(2.0, maxPower2 & 0xffff), 14);

		com.aspose.slides.internal.fonts.TableWriter writer = new com.aspose.slides.internal.fonts.TableWriter(fontData);

		// 'OTTO' for CFF outlines, version 1.0 for TrueType outlines
		writer.writeInt32(doCff ? 1330926671 : 65536);

		writer.writeUInt16(tables.length & 0xffff);
		writer.writeUInt16((exponent & 0xffff) * 16 & 0xffff);
		writer.writeUInt16(maxPower2);
		writer.writeUInt16((tables.length - (exponent & 0xffff)) * 16 & 0xffff);

		HeadTable headTable = null;
		// Directory entries are written in ascending order of the tag read as a 32-bit number,
		// independent of the body order.
		SortedList tableList = new SortedList<>();
		for (TableWriter table : tables)
		{
			tableList.addItem(Long.valueOf(TagUtil.toLong(table.tableRecord.tag)), table);
		}

		Iterator iterator = tableList.getKeys().iterator();
		try
		{
			while (iterator.hasNext())
			{
				TableWriter tdi = (TableWriter) tableList.get_Item(ValueConverter.unbox(iterator.next(), long.class).longValue());

				writer.writeUInt32(TagUtil.toLong(tdi.tableRecord.tag));
				writer.writeUInt32(tdi.tableRecord.checksum);
				writer.writeUInt32(tdi.tableRecord.offset);
				writer.writeUInt32(tdi.tableRecord.length);

				if ("head".equals(tdi.tableRecord.tag))
				{
					headTable = (HeadTable)tdi;
				}
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		// the checksum adjustment field of the head table
		writer.seek((int)((headTable.tableRecord.offset & 0xffffffffL) + 8L));
		// The whole-file sum is taken only after the directory is written, since it must cover the
		// header and directory too.
		contentWriter.seek(0);

		long checksum;

		// The adjustment is the format's fixed constant minus the whole-file sum, modulo 2^32.
		checksum = 2981146554L - (computeChecksum(contentWriter, contentWriter.getLength()) & 0xffffffffL) & 0xffffffffL;

		writer.writeUInt32(checksum);
		return fontData;
	}

	/**
	 * Adds 32-bit words from the reader's current position with wraparound modulo 2^32, reading
	 * ceil(length / 4) words. A length of 6 reads two words, relying on the zero padding.
	 */
	private static long computeChecksum(TableReader2 writer, int length)
	{
		long sum = 0;
		for (int i = 0; i < length; i += 4)
		{
			sum = (sum & 0xffffffffL) + (writer.readUInt32() & 0xffffffffL) & 0xffffffffL;
		}

		return sum;
	}
}
