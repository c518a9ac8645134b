/*
 * Holds the collection of table styles: an optional count, the names of a default table style and
 * a default pivot style, and an ordered list of TableStyle children. The reading constructor
 * stores the attributes first and then builds one TableStyle for each child named tableStyle. Each
 * TableStyle reads its own tableStyleElement children, so one construction parses the whole nested
 * tree. writeTo mirrors this nesting: it writes its own optional attributes, has each TableStyle
 * write itself under the ssml prefix, and closes the element last.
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

public class TableStyles extends ElementReader {
    // 4294967295 (max unsigned int) marks an unset count
    private long count;

    /**
     * Stays null when the attribute is absent, and writeTo then leaves it out; defaultPivotStyle
     * follows the same rule.
     */
    private String defaultTableStyle;

    private String defaultPivotStyle;

    private List<TableStyle> tableStyles;

    private void initFields() {
        count = 4294967295L;
        tableStyles = new List<TableStyle>();
    }

    /**
     * Indexes 0 to 2 are attribute names, while index 3 is matched only against child element
     * names in readChildren.
     */
    private static final NameIndex attributeNames = new NameIndex("count",
            "defaultTableStyle", "defaultPivotStyle", "tableStyle");

    public TableStyles(final XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String value) {
                switch (attributeNames.indexOf(attrName)) {
                    case 0:
                        count = parseUnsignedInt(value);
                        return true;
                    case 1:
                        defaultTableStyle = value;
                        return true;
                    case 2:
                        defaultPivotStyle = value;
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // A child named tableStyle hits case 3. Any other name, or a name that equals one
                // of the attribute entries, returns false and is left to readChildren.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 3: {
                        TableStyle tableStyle = new TableStyle(reader);
                        tableStyles.addItem(tableStyle);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
    }

    public TableStyles() {
        initFields();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String XmlBaseType) {
        writer.writeAttribute(prefix, XmlBaseType, null);
        // Written only when a count was parsed or otherwise differs from the 4294967295 sentinel
        // in its low 32 bits.
        if ((count & 0xffffffffL) != 4294967295L) {
            writer.writeUriAttribute("count", NumberParser.formatUInt(count));
        }
        if (defaultTableStyle != null) {
            writer.writeUriAttribute("defaultTableStyle", defaultTableStyle);
        }
        if (defaultPivotStyle != null) {
            writer.writeUriAttribute("defaultPivotStyle", defaultPivotStyle);
        }
        Iterator<TableStyle> iter = tableStyles.iterator();
        try {
            while (iter.hasNext()) {
                TableStyle next = iter.next();
                next.writeTo("ssml", writer, "tableStyle");
            }
        } finally {
            // Disposal runs in finally so the iterator is released even if a nested TableStyle
            // write throws.
            if (TypeChecks.isInstanceOf(iter, IDisposable.class))
                ((IDisposable) iter).dispose();
        }
        writer.writeEndElement();
    }

}
