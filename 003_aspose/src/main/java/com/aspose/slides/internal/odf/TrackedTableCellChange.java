/*
 * Reads a tracked change of a single table cell, made of an optional table:id attribute and a
 * change-track-table-cell child parsed into a TableCell, and writes both back under the table
 * prefix. The no-argument constructor creates an empty TableCell, so writeTo has a cell to write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TrackedTableCellChange extends ElementReader {
    private String tableId;
    private TableCell changeTrackCell;
    /**
     * Entry 0 is an attribute name and entry 1 is a child local name; the two handlers look up
     * different positions in this one index.
     */
    private static final NameIndex attributeNames = new NameIndex("table:id", "change-track-table-cell");

    public TrackedTableCellChange(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override public boolean handle(String name, String value) {
                switch(attributeNames.indexOf(name))
                {
                case 0:
                    tableId = value;
                    return true;
                default:
                    return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override public boolean handle(XmlReader child) {
                switch(attributeNames.indexOf(reader.getLocalName()))
                {
                case 1:
                    // If the child appears more than once, the last one read replaces earlier
                    // ones.
                    changeTrackCell = new TableCell(reader);
                    return true;
                default:
                    return false;
                }
            }
        });
    }

    public TrackedTableCellChange() {
        changeTrackCell = new TableCell();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        if(tableId != null)
            writer.writeUriAttribute("table:id", tableId);
        changeTrackCell.writeTo("table", writer, "change-track-table-cell");
        writer.writeEndElement();
    }
}
