/*
 * Reads the subtables of one substitution lookup and picks each subtable's class from the lookup
 * type and from the format word read at the subtable start. Types 1, 4, 5 and 6 map to concrete
 * tables for the formats they handle, and everything else becomes an UnsupportedLookupSubtable.
 * The list therefore keeps one entry for each offset, in order.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

public class LookupListParser  extends LookupTable{
    @Override
    void readSubtables(List<Integer> subtableOffsets, BinaryReader reader) {
        for (int i = 0; i < subtableOffsets.size(); i++) {
            // Subtable offsets count from the lookup start; for example, a lookup at 500 with
            // subtable offset 20 reads at 520.
            long offset = TypeConverter.toUInt32(TypeConverter.toInt64(this.offset, 10) + TypeConverter.toInt64(subtableOffsets.get_Item(i), 8), 10);
            reader.seek(offset);
            // Reading the format leaves the reader at offset + 2, which the subtable read methods
            // check before deciding whether to seek.
            int format = TypeConverter.toInt32(reader.readUInt16Value(), 8);

            switch (this.lookupType) {
                case 1: {
                    if (format == 1)
                        subtables.addItem(readTable(new SingleSubstFormat1Table(offset, format), reader, SingleSubstFormat1Table.class));
                    else if (format == 2)
                        subtables.addItem(readTable(new SingleSubstFormat2Table(offset, format), reader, SingleSubstFormat2Table.class));
                    else {
                        subtables.addItem(readTable(new UnsupportedLookupSubtable(offset, format), reader, UnsupportedLookupSubtable.class));
                    }
                }
                break;

                // Type 4 takes any format as a ligature table without checking it.
                case 4 : {
                    subtables.addItem(readTable(new LigatureSubstTable(offset, format), reader, LigatureSubstTable.class));
                }
                break;

                // Only format 2 is decoded for type 5; other formats are kept as unsupported
                // entries.
                case 5: {
                    if (format == 2)
                        subtables.addItem(readTable(new ContextSubstFormat2Table(offset, format), reader, ContextSubstFormat2Table.class));
                    else {
                        subtables.addItem(readTable(new UnsupportedLookupSubtable(offset, format), reader, UnsupportedLookupSubtable.class));
                    }
                }
                break;

                case 6: {
                    // Type 6 likewise decodes only format 2.
                    if (format == 2)
                        subtables.addItem(readTable(new ChainContextFormat2Table(offset, format), reader, ChainContextFormat2Table.class));
                    else {
                        subtables.addItem(readTable(new UnsupportedLookupSubtable(offset, format), reader, UnsupportedLookupSubtable.class));
                    }
                }
                break;

                // Unknown lookup types are kept as placeholders, so positions in the subtable list
                // still follow the offset order.
                default:
                    subtables.addItem(readTable(new UnsupportedLookupSubtable(offset, format), reader, UnsupportedLookupSubtable.class));
                    break;
            }
        }
    }
}
