/*
 * Serializes the current TrueTypeFont into a complete font file and writes it to the inherited
 * output stream. createTableEntry turns each of thirteen known tables into serialized bytes.
 * writeFont keeps only those that exist and whose tags appear in the font's tag list, writes the
 * offset table header and table directory, then writes the table bodies in the same order. Finally
 * the head table's checksum adjustment is patched in the buffered bytes before they are emitted.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class GlyphProcessor extends FontProgramBase {
    @Override
    public void writeFont() {
        TrueTypeFont font = (TrueTypeFont) this.font;
        byte[] data;
        long cmOffset = 0;
        long fileSize = 0;

        MemoryStream stream = new MemoryStream();
        BinaryWriter buf = new BinaryWriter(stream, false);
        try {
            Dictionary<String, TableEntry> allTables = new Dictionary<String, TableEntry>();
            List<TableEntry> installedTables = new List<TableEntry>();

            allTables.addItem("cvt", createTableEntry("cvt", font.getFontData().getCvt()));
            allTables.addItem("fpgm", createTableEntry("fpgm", font.getFontData().getFpgm()));
            allTables.addItem("glyf", createTableEntry("glyf", font.getFontData().getGlyf()));
            allTables.addItem("head", createTableEntry("head", font.getFontData().getHead()));
            allTables.addItem("hhea", createTableEntry("hhea", font.getFontData().getHhea()));
            allTables.addItem("hmtx", createTableEntry("hmtx", font.getFontData().getHmtx()));
            allTables.addItem("loca", createTableEntry("loca", font.getFontData().getLoca()));
            allTables.addItem("maxp", createTableEntry("maxp", font.getFontData().getMaxp()));
            allTables.addItem("prep", createTableEntry("prep", font.getFontData().getPrep()));
            allTables.addItem("name", createTableEntry("name", font.getFontData().getName()));
            allTables.addItem("cmap", createTableEntry("cmap", font.getFontData().getCmap()));
            allTables.addItem("post", createTableEntry("post", font.getFontData().getPost()));
            allTables.addItem("OS/2", createTableEntry("OS/2", font.getFontData().getOs2()));

            // Ordinal order puts upper-case tags first, so bodies come out as OS/2, cmap, cvt,
            // fpgm, glyf, head, hhea, hmtx, loca, maxp, name, post, prep, with any not installed
            // left out.
            SortedList<String, String> sortedTables = new SortedList<String, String>(com.aspose.slides.ms.System.StringComparer.getOrdinal());

            Iterator<String> iterator = font.getFontData().tags.iterator();
            try {
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Iterator<String> iterator0 = allTables.getKeys().iterator();
                    try {
                        while (iterator0.hasNext()) {
                            String name = iterator0.next();
                            // Tags are compared ignoring case but the allTables key is stored, so
                            // a font tag of "os/2" still installs the "OS/2" entry.
                            if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(name, key)) {
                                sortedTables.addItem(name, name);
                            }
                        }
                    } finally {
                        if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator0, IDisposable.class)) {
                            ((IDisposable) iterator0).dispose();
                        }
                    }
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            Iterator<KeyValuePair<String, String>> iterator1 = sortedTables.iterator();
            try {
                while (iterator1.hasNext()) {
                    TableEntry e = allTables.get_Item(iterator1.next().getKey());
                    // A tag the font lists whose table getter returned null has present false and
                    // is dropped here.
                    if (e.present)
                        installedTables.addItem(e);
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator1, IDisposable.class)) {
                    ((IDisposable) iterator1).dispose();
                }
            }

            // Directory size is a 12-byte header plus 16 bytes per record; for example, 10 tables
            // give 172, the offset of the first body.
            fileSize = (12 + (16 * installedTables.size())) & 0xFFFFFFFFl;

            buf.writeUInt32Masked(0x00010000);
            buf.writeUInt16(installedTables.size() & 0xFFFF);
            // With n tables, searchRange is 16 times the largest power of two not above n,
            // entrySelector is its exponent and rangeShift is 16 times the remainder; n = 10 gives
            // 128, 3 and 32. At most thirteen tables can be installed, well inside log2Table.
            buf.writeUInt16(16 * (1 << (log2Table[installedTables.size()])) & 0xFFFF);
            buf.writeUInt16(log2Table[installedTables.size()]);
            buf.writeUInt16(16 * (installedTables.size() - (1 << (log2Table[installedTables.size()]))) & 0xFFFF);

            Iterator<TableEntry> iterator2 = installedTables.iterator();
            try {
                while (iterator2.hasNext()) {
                    TableEntry entry = iterator2.next();
                    String newTag = entry.tag;

                    if ("os/2".equals(newTag))
                        newTag = "OS/2";

                    // Directory tags are four bytes, so "cvt" is padded to "cvt ".
                    buf.writeString(newTag.length() == 4 ? newTag : com.aspose.slides.ms.System.StringExtensions.padRight(newTag, 4, ' '));
                    buf.writeUInt32Masked(entry.checksum);
                    // fileSize doubles as the running body offset: each record points where the
                    // previous body ended, since bodies are written back to back in record order.
                    buf.writeUInt32Masked(fileSize);
                    // The fourth field of each record takes the value serialize stored in
                    // entry.offset.
                    buf.writeUInt32Masked(entry.offset);

                    fileSize = ((fileSize & 0xFFFFFFFFl) + (entry.data.length & 0xFFFFFFFFl)) & 0xFFFFFFFFl;
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator2, IDisposable.class)) {
                    ((IDisposable) iterator2).dispose();
                }
            }

            Iterator<TableEntry> iterator3 = installedTables.iterator();
            try {
                while (iterator3.hasNext()) {
                    TableEntry entry = iterator3.next();
                    if ("head".equals(entry.tag)) {
                        // Taken before the head bytes are written, so this is the head body's
                        // start in the file plus the head table's offset value; the position is at
                        // least 12 here, since the header precedes every body.
                        cmOffset = buf.getPosition() + font.getFontData().getHead().offset;
                    }

                    buf.writeBytes(entry.data);
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator3, IDisposable.class)) {
                    ((IDisposable) iterator3).dispose();
                }
            }

            stream.close();
            data = stream.toArray();

            // Clear the head table's checksum adjustment, then store the value that makes the whole file sum to 0xB1B0AFBA
            if (cmOffset != 0) {
                for (int i = 0; i < 4; ++i) {
                    data[(int) (cmOffset + i)] = 0;
                }

                // Example: if the bytes sum to 0x12345678, the stored value is 0xB1B0AFBA -
                // 0x12345678 = 0x9F7C5942, wrapped to 32 bits.
                long checkSum = 0xB1B0AFBAl;
                long cs = TableBase.computeChecksum(data);
                checkSum = (checkSum - (cs & 0xFFFFFFFFl)) & 0xFFFFFFFFl;

                // Writes the adjustment at cmOffset through a stream opened over data, before data
                // is sent to output.
                MemoryStream adjust = new MemoryStream(data);
                try {
                    adjust.setPosition(cmOffset);
                    BinaryWriter writer = new BinaryWriter(adjust, false);
                    try {
                        writer.writeUInt32(checkSum);
                    } finally {
                        if (writer != null) {
                            writer.dispose();
                        }
                    }

                    adjust.close();
                } finally {
                    if (adjust != null) {
                        adjust.dispose();
                    }
                }
            }

            output.write(data, 0, data.length);
        } finally {
            if (buf != null) {
                buf.dispose();
            }
        }
    }

    /**
     * A missing table yields an entry with present false and null data; otherwise serialize fills
     * data, offset and checksum through one-element arrays used as out parameters, each seeded
     * with the entry's current value.
     */
    private static TableEntry createTableEntry(String tag, TableBase table) {
        TableEntry entry = new TableEntry();
        entry.tag = tag;

        if (table != null) {
            entry.present = true;
            byte[][] tableRef0 = new byte[1][];
            tableRef0[0] = entry.data;
            long[] tableRef1 = new long[1];
            tableRef1[0] = entry.offset;
            long[] tableRef2 = new long[1];
            tableRef2[0] = entry.checksum;
            table.serialize(tableRef0, tableRef1, tableRef2);
            entry.data = tableRef0[0];
            entry.offset = tableRef1[0];
            entry.checksum = tableRef2[0];
        }

        return entry;
    }

    /**
     * Index n holds floor(log2 n) for n from 2 to 20, and 0 for n equal to 0 and 1.
     */
    public static final int[] log2Table = new int[]{0, 0, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4};

    private static class TableEntry {
        public String tag;
        public boolean present = false;
        public byte[] data;
        public long checksum = 0;
        public long offset = 0;

        public TableEntry() {
            this.data = null;
            tag = null;
        }
    }

}
