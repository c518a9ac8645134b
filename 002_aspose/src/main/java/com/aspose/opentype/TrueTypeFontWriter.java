/*
 * Serializes a TrueType font into a single sfnt byte image and writes it to the saver's output.
 * save gathers encoded data for a fixed set of tables through createEntry and orders the ones
 * named in the font context by tag. It then writes the offset header, the table directory and the
 * table bodies. Last, it patches the head table's checksum adjustment over the finished image.
 * Optional cvt, fpgm and prep tables are included only when they hold bytes.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

import java.util.Comparator;

class TrueTypeFontWriter extends FontSaver {
	/**
	 * Encoded bytes, length and checksum of one table. present is false when the source table was
	 * null, and such entries are left out of the file.
	 */
	private static class TableEntry {
		public String tag;
		public boolean present = false;
		public byte[] data = null;
		public long checksum = 0;
		public long length = 0;

		public TableEntry() {
			tag = null;
		}
	}

	/**
	 * Orders tags with StringHelper.compare, so the directory records come out sorted by tag.
	 */
	private static class TagComparator implements Comparator {
		@Override
		public int compare(Object a, Object b) {
			return StringHelper.compare((String) a, (String) b);
		}
	}

	/**
	 * Indexed by table count, each value is the floor of log2 of the count, used for the header's
	 * binary-search fields. The 21 entries cover 0 to 20 tables.
	 */
	static final int[] entrySelectors = {0, 0, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4};

	@Override
	public void save() {
		TrueTypeFont font = (TrueTypeFont) this.font;
		ByteStream stm = new ByteStream();
		BinaryWriter writer = new BinaryWriter(stm, false);
		try {

			Hashtable tableEntries = new Hashtable();
			ArrayList savedTables = new ArrayList();

			if (font.getContext().getCvtTable() != null && font.getContext().getCvtTable().rawData != null && font.getContext().getCvtTable().rawData.length > 0) {
				tableEntries.addItem("cvt", createEntry("cvt", font.getContext().getCvtTable()));
			}
			if (font.getContext().getFpgmTable() != null && font.getContext().getFpgmTable().instructions != null && font.getContext().getFpgmTable().instructions.length > 0) {
				tableEntries.addItem("fpgm", createEntry("fpgm", font.getContext().getFpgmTable()));
			}
			tableEntries.addItem("glyf", createEntry("glyf", font.getContext().getGlyfTable()));
			tableEntries.addItem("head", createEntry("head", font.getContext().getHeadTable()));
			tableEntries.addItem("hhea", createEntry("hhea", font.getContext().getHheaTable()));
			tableEntries.addItem("hmtx", createEntry("hmtx", font.getContext().getHmtxTable()));
			tableEntries.addItem("loca", createEntry("loca", font.getContext().getLocaTable()));
			tableEntries.addItem("maxp", createEntry("maxp", font.getContext().getMaxpTable()));
			if (font.getContext().getPrepTable() != null && font.getContext().getPrepTable().instructions != null && font.getContext().getPrepTable().instructions.length > 0) {
				tableEntries.addItem("prep", createEntry("prep", font.getContext().getPrepTable()));
			}
			tableEntries.addItem("name", createEntry("name", font.getContext().getNameTable()));
			tableEntries.addItem("cmap", createEntry("cmap", font.getContext().getCmapTable()));
			tableEntries.addItem("post", createEntry("post", font.getContext().getPostTable()));
			tableEntries.addItem("OS/2", createEntry("OS/2", font.getContext().getOs2Table()));

			SortedList orderedTables =
					new SortedList(new TagComparator());
			// Only tags that match a name in the context's tableNames are written, whatever
			// entries were built above.
			for (String tableName : font.getContext().tableNames) {
				for (String tag : (ICollection<String>) tableEntries.getKeys()) {
					if (StringHelper.matches(tag, tableName)) {
						orderedTables.addItem(tag, tag);
					}
				}
			}
			for (DictionaryEntry table : (Iterable<DictionaryEntry>) orderedTables) {
				TableEntry entry = (TableEntry) tableEntries.get_Item(table.getKey());
				if (entry.present) {
					savedTables.addItem(entry);
				}
			}

			// Table bodies begin after the 12-byte header and 16 bytes per directory record, so
			// ten tables give 12 + 10 * 16 = 172.
			long tableDataOffset = 12 + savedTables.size() * 16;
			writer.writeUInt32Value(0x00010000); // 0: sfntVersion
			writer.writeUInt16((int) savedTables.size()); // 4: numTables
			// For 12 tables entrySelector is 3, so searchRange is 8 * 16 = 128 and rangeShift is
			// (12 - 8) * 16 = 64.
			int entrySelector = entrySelectors[savedTables.size()];
			writer.writeUInt16((1 << (int) (entrySelector & 0xffff)) * 16); // 6: searchRange
			writer.writeUInt16(entrySelector); // 8: entrySelector
			writer.writeUInt16((savedTables.size() - (1 << (int) (entrySelector & 0xffff))) * 16); // 10: rangeShift

			for (TableEntry saveEntry : (Iterable<TableEntry>) savedTables) {
				String entryTag = saveEntry.tag;
				// The tag is normalized to upper case here. A three-letter tag such as cvt gets a
				// trailing space to fill four bytes.
				if ("os/2".equals(entryTag)) {
					entryTag = "OS/2";
				}
				writer.writeAsciiString(entryTag.length() == 4 ? entryTag : StringHelper.concat(entryTag, " ")); // tag

				writer.writeUInt32Value(saveEntry.checksum); // checksum
				writer.writeUInt32Value(tableDataOffset); // table offset
				writer.writeUInt32Value(saveEntry.length); // table length

				// Each body starts where the previous one ends, advancing by the unpadded data
				// length.
				tableDataOffset = (tableDataOffset & 0xffffffffL) + (ArrayBase.wrap(saveEntry.data).getLength() & 0xffffffffL);
			}

			long headTableDataOffset = 0;
			for (TableEntry saveEntry : (Iterable<TableEntry>) savedTables) {
				if ("head".equals(saveEntry.tag)) { // Recalculate head table checksum
					// The absolute position of head's checksum adjustment is captured while
					// writing. The header before it keeps this from being 0, so 0 means there is
					// no head table.
					headTableDataOffset = writer.getPosition() + font.getContext().getHeadTable().checksumAdjustmentOffset;
				}
				writer.writeBytes(saveEntry.data);
			}
			stm.close();

			byte[] fontData = stm.toByteArray(); // stream data is kept in an array to be able to recalculate checksums

			if (headTableDataOffset != 0) {
				for (int i = 0; i < 4; i++) {
					// The field is zeroed first so the whole-font checksum excludes the old
					// adjustment.
					fontData[(int) (headTableDataOffset + i)] = 0;
				}
				// checksum adjustment: 0xB1B0AFBA minus the checksum of the whole font
				long checksum = 0xB1B0AFBAL;
				checksum -= FontTableBase.computeChecksum(fontData) & 0xffffffffl;
				ByteStream ms = new ByteStream(fontData);
				try {
					ms.setPosition(headTableDataOffset);
					BinaryWriter msWriter = new BinaryWriter(ms, false);
					try {
						msWriter.writeUInt32(checksum);
					} finally {
						msWriter.dispose();
					}
					ms.close();
				} finally {
					ms.dispose();
				}
			}

			output.write(fontData, 0, ArrayBase.wrap(fontData).getLength());

		} finally {
			writer.dispose();
		}
	}

	/**
	 * decodeTable fills its results through one-element arrays. A null table yields an entry with
	 * no data, which save later skips.
	 */
	private TableEntry createEntry(String tag, FontTableBase table) {
		TableEntry result = new TableEntry();
		result.tag = tag;
		if (table != null) {
			result.present = true;
			byte[][] data = {result.data};
			long[] length = {result.length};
			long[] checksum = {result.checksum};
			table.decodeTable(data, length, checksum);
			result.data = data[0];
			result.length = length[0];
			result.checksum = checksum[0];
		}
		return result;
	}
}
