/*
 * Reads and writes a list of CellFormat entries together with an optional count attribute. The
 * constructor reads "count" as an attribute and adds each "dxf" child as a CellFormat, in document
 * order. writeTo writes the count only when one was set, then writes every entry as "dxf".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class CellFormatCollection
        extends com.aspose.slides.internal.odf.ElementReader {
    private long count;
    private List<CellFormat> cellFormats;
    private static final com.aspose.slides.internal.conversion.NameIndex childNames;

    public CellFormatCollection(
            final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        reset();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public final boolean handle(String attrName, String attrValue) {
                // One NameIndex serves both passes. Index 0 ("count") is the only attribute
                // accepted and index 1 ("dxf") the only child accepted, so a "dxf" attribute or a
                // "count" child is rejected.
                switch (childNames.indexOf(attrName)) {
                    case 0:
                        count = parseLong(attrValue);
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader childReader) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 1:
                        CellFormat cellFormat = new CellFormat(reader);
                        // The list is created by reset, which has to run before readChildren so
                        // that addItem has a list to add to.
                        cellFormats.addItem(cellFormat);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public CellFormatCollection() {
        reset();
    }

    private void reset() {
        // 4294967295 (0xFFFFFFFF) marks an unset count
        count = 4294967295L;
        cellFormats = new List<CellFormat>();
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer,
                        String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        // The written count is the stored value, not the list size; the 0xFFFFFFFF marker set by
        // reset suppresses the attribute.
        if ((count
                & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeUriAttribute("count", com.aspose.slides.ms.System.Xml.NumberParser.formatUnsigned(count));
        }
        Iterator iterator = cellFormats.iterator();
        try {
            while (iterator.hasNext()) {
                ((CellFormat) iterator.next()).writeTo("ssml", writer, "dxf");
            }
        } finally {
            // The finally block disposes the iterator, if it implements IDisposable, even when
            // writing an entry throws.
            if (com.aspose.slides.ms.lang.Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.endElement();
    }

    static {
        childNames = new com.aspose.slides.internal.conversion.NameIndex("count", "dxf");
    }
}
