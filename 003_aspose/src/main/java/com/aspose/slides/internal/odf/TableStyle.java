/*
 * Models a table style: a name, two boolean flags pivot and table that default to true, an
 * optional count, and an ordered list of tableStyleElement children. The reading constructor
 * handles attributes through one NameIndex whose first four entries are attribute names and whose
 * fifth is the child element name. It then builds one TableStyleElement per matching child.
 * writeTo writes the name, writes each flag only when it is false and count only when it is set,
 * then writes the children under the ssml prefix and closes the element.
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

public class TableStyle extends ElementReader {
    private String name;

    private boolean pivot;

    private boolean table;

    // 4294967295 (max unsigned int) marks an unset count
    private long count;

    private List<TableStyleElement> tableStyleElements;

    private void initFields() {
        // Both flags start true, matching the writeTo rule that emits them only when false. A
        // parsed pivot="0" therefore comes back out as pivot="0", while pivot="1" is dropped.
        pivot = true;
        table = true;
        count = 4294967295L;
        tableStyleElements = new List<TableStyleElement>();
    }

    /**
     * Indexes 0 to 3 are looked up for attributes and index 4 for child element names, so changing
     * the order of these strings changes which switch case fires.
     */
    private static final NameIndex attributeNames = new NameIndex("name",
            "pivot", "table", "count", "tableStyleElement");

    public TableStyle(final XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String value) {
                switch (attributeNames.indexOf(attrName)) {
                    case 0:
                        name = value;
                        return true;
                    case 1:
                        pivot = NumberParser.parseBoolean(value);
                        return true;
                    case 2:
                        table = NumberParser.parseBoolean(value);
                        return true;
                    case 3:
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
                    case 4: {
                        TableStyleElement tableStyleElement = new TableStyleElement(reader);
                        tableStyleElements.addItem(tableStyleElement);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
    }

    public TableStyle() {
        initFields();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String XmlBaseType) {
        writer.writeAttribute(prefix, XmlBaseType, null);
        writer.writeUriAttribute("name", name);
        if (pivot != true)
            writer.writeUriAttribute("pivot", pivot ? "1" : "0");
        if (table != true)
            writer.writeUriAttribute("table", table ? "1" : "0");
        // An unset count keeps the 4294967295 sentinel and is skipped. A parsed count="5" leaves
        // low bits of 5 and is written back.
        if ((count & 0xffffffffL) != 4294967295L) {
            writer.writeUriAttribute("count", NumberParser.formatUInt(count));
        }
        Iterator<TableStyleElement> iter = tableStyleElements.iterator();
        try {
            while (iter.hasNext()) {
                TableStyleElement next = iter.next();
                next.writeTo("ssml", writer, "tableStyleElement");
            }
        } finally {
            // Disposal sits in finally so it happens even when a child's writeTo throws partway
            // through the list.
            if (TypeChecks.isInstanceOf(iter, IDisposable.class))
                ((IDisposable) iter).dispose();
        }
        writer.writeEndElement();
    }

}
