/*
 * Collects a list of BorderElement2 entries with an optional count attribute. Reading parses count
 * as a long and appends a new BorderElement2 for every border child, in document order. writeTo
 * writes count only when it is set, then each border in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;

import java.util.Iterator;

public class BorderListElement extends ElementReader {
    /**
     * Unsigned 32-bit value held in a long; initDefaults sets the unset marker.
     */
    private long _count;
    /**
     * Created in initDefaults, so appending in the child handler and iterating in writeTo never
     * see null.
     */
    private List<BorderElement2> _borders;

    public BorderListElement(XmlReader reader) {
        initDefaults();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                switch (attributeNames.indexOf(localName)) {
                    case 0:
                        _count = parseLong(value);
                        return true;

                }

                return false;
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (attributeNames.indexOf(reader.getName())) {
                    case 1:
                        BorderElement2 border = new BorderElement2(reader);
                        _borders.addItem(border);
                        return true;
                }

                return false;
            }
        });
    }

    public BorderListElement() {
        initDefaults();
    }

    private void initDefaults() {
        // 0xffffffff marks the count as not set
        _count = 0xffffffffL;
        _borders = new List<BorderElement2>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);

        // Only the low 32 bits are compared, so a stored 0xffffffff counts as unset and no count
        // is written, while 3 is written as count="3". The count is written as read, not
        // recomputed from the list size.
        if ((_count & 0xFFFFFFFFL) != 0xffffffffL)
            writer.writeUriAttribute("count", NumberParser.formatUnsigned(_count));

        Iterator<BorderElement2> iterator = _borders.iterator();
        try {
            while (iterator.hasNext())
                iterator.next().writeTo("ssml", writer, "border");
        } finally {
            // release the enumerator if it holds resources
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.endElement();
    }

    private static final NameIndex attributeNames = new NameIndex(
            "count",
            "border"
    );
}
