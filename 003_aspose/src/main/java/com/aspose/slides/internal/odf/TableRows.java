/*
 * Holds a block of table rows: an optional soft page break followed by one table row. Both are
 * read from child elements and written back in that fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableRows extends ElementReader {
    /**
     * Null unless a soft-page-break child was read; writeTo skips it when null.
     */
    private SoftPageBreak softPageBreak;
    private TableRow row;

    @Override
    public void writeTo(final String writerPrefix, final UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(writerPrefix, name, null);
        if (softPageBreak != null) {
            softPageBreak.writeTo("text", writer, "soft-page-break");
        }
        // The row is written unconditionally; the no-argument constructor supplies an empty row so
        // writeTo has one to write.
        row.writeTo("table", writer, "table-row");
        writer.writeEndElement();
    }

    private static final NameIndex childElementNames = new NameIndex("soft-page-break", "table-row");

    public TableRows(final XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader el) {
                // If a kind appears more than once, the later child replaces the earlier one, so
                // only the last of each kind is kept.
                switch (childElementNames.indexOf(reader.getName())) {
                case 0: // text:soft-page-break
                    softPageBreak = new SoftPageBreak(reader);
                    break;
                case 1: // table:table-row
                    row = new TableRow(reader);
                    break;
                default:
                    return false;
                }
                return true;
            }

        });

    }

    public TableRows() {
        row = new TableRow();
    }

}
