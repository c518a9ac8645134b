/*
 * Holds an ordered list of CellSmartTags2 entries read from an XML element and writes them back.
 * The reading constructor collects each matching child in document order. writeTo replays that
 * list between an element start and its end, so the output order is the reading order. The no-arg
 * constructor gives an empty list, and nothing in this class adds to it afterwards.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CellSmartTags extends ElementReader {
    private List<CellSmartTags2> cellSmartTags;

    private void initCellSmartTags() {
        cellSmartTags = new List<CellSmartTags2>();
    }

    public CellSmartTags(XmlReader reader) {
        initCellSmartTags();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Only the name at index 0 of childNames is collected. Any other child name makes
                // the handler return false.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        CellSmartTags2 cellSmartTag = new CellSmartTags2(reader);
                        cellSmartTags.addItem(cellSmartTag);
                        return true;
                }
                return false;
            }
        });
    }

    public CellSmartTags() {
        initCellSmartTags();
    }

    private static final NameIndex childNames = new NameIndex("cellSmartTags");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        // Starts the element with the caller's prefix and no namespace. The writeEndElement call
        // at the end of the method closes it.
        writer.writeAttribute(prefix, elementName, null);
        Iterator iterator = cellSmartTags.iterator();
        try {
            while (iterator.hasNext()) {
                ((CellSmartTags2) iterator.next()).writeTo("ssml", writer, "cellSmartTags");
            }
        } finally {
            // Disposal sits in finally, so an IDisposable iterator is released even when a child's
            // writeTo throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
}
