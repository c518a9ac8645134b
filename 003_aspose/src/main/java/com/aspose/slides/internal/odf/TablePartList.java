/*
 * Holds an optional count attribute and an ordered list of tablePart children, filled either by
 * the reading constructor from an XmlReader or by addTablePart calls on an empty instance. Parsing
 * handles attributes first, then walks the children, building a TablePart for each child named
 * tablePart and appending it in document order. Other children make the handler return false,
 * leaving them to readChildren. writeTo emits count only when it has been set, then each TablePart
 * in list order under the ssml prefix, and closes the element last.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeChecks;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TablePartList extends ElementReader {
    // 4294967295 (max unsigned int) marks an unset count
    private long count;

    private List<TablePart> tableParts;

    private void initFields() {
        // Starting at the sentinel means a missing count attribute is later left out of the output
        // rather than written as a number.
        count = 4294967295L;
        tableParts = new List<TablePart>();
    }

    /**
     * Index 0 is matched against attribute names and index 1 against child element names, so
     * reordering these strings changes which switch case fires.
     */
    private static final NameIndex attributeNames = new NameIndex("count",
            "tablePart");

    public TablePartList(final XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String value) {
                switch (attributeNames.indexOf(attrName)) {
                    case 0:
                        count = parseUnsignedInt(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 1: {
                        TablePart tablePart = new TablePart(reader);
                        tableParts.addItem(tablePart);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
    }

    public TablePartList() {
        initFields();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String XmlBaseType) {
        writer.writeAttribute(prefix, XmlBaseType, null);
        // Only the low 32 bits are compared. A parsed count of 2 differs from the sentinel and is
        // written as count="2", while an unset count equals 4294967295 and is skipped.
        if ((count & 0xffffffffL) != 4294967295L) {
            writer.writeUriAttribute("count", NumberParser.formatUInt(count));
        }
        Iterator<TablePart> iter = tableParts.iterator();
        try {
            while (iter.hasNext()) {
                TablePart next = iter.next();
                // Children always use the ssml prefix, whatever prefix this element itself was
                // given.
                next.writeTo("ssml", writer, "tablePart");
            }
        } finally {
            // This runs in finally, so an iterator that is IDisposable is disposed even if a
            // child's writeTo throws.
            if (TypeChecks.isInstanceOf(iter, IDisposable.class))
                ((IDisposable) iter).dispose();
        }
        writer.writeEndElement();
    }

    /**
     * Appends a blank TablePart made by the no-argument constructor and returns it so the caller
     * can fill it in. It is written after all entries added before it.
     */
    public final TablePart addTablePart() {
        TablePart element = new TablePart();
        tableParts.addItem(element);
        return element;
    }

    /**
     * Returns the list's entries as an array in the list's order.
     */
    public final TablePart[] getTablePartArray() {
        return tableParts.toArray(new TablePart[0]);
    }

}
