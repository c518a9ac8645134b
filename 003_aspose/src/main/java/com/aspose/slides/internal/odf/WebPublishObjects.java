/*
 * Reads a webPublishObjects element into an optional count attribute and a list of
 * WebPublishObject children, then writes it back. Both constructors call setDefaults first, so an
 * absent count keeps the unset marker. writeTo emits count only when it was set, then writes the
 * stored children in the order they were read, each under the ssml prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class WebPublishObjects extends ElementReader {
    private long itemCount;

    private List<WebPublishObject> webPublishObjects;

    private static final NameIndex nameTable = new NameIndex("count", "webPublishObject");

    public WebPublishObjects(final XmlReader reader) {
        super();
        setDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Case labels follow the order of the names given to nameTable: 0 is count and 1
                // is webPublishObject.
                switch (nameTable.indexOf(name)) {
                    case 0:
                        itemCount = ElementReader.parseUnsignedInt(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Each matching child is parsed by WebPublishObject from the reader and appended,
                // so repeated children are all kept. Any other name returns false.
                switch (nameTable.indexOf(reader.getLocalName())) {
                    case 1: {
                        WebPublishObject webPublishObject = new WebPublishObject(reader);
                        webPublishObjects.addItem(webPublishObject);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
    }

    public WebPublishObjects() {
        super();
        setDefaults();
    }

    private void setDefaults() {
        // 4294967295 marks an unset count
        itemCount = 4294967295L;
        webPublishObjects = new List<WebPublishObject>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // Masking compares only the low 32 bits, so a stored -1L is also treated as unset and no
        // count attribute is written.
        if ((itemCount & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("count", (NumberParser.toString(itemCount)));
        Iterator iterator = webPublishObjects.iterator();
        try {
            while (iterator.hasNext())
                ((WebPublishObject) iterator.next()).writeTo("ssml", writer, "webPublishObject");
        } finally {
            // The finally block disposes the iterator when it is IDisposable, even if a child's
            // writeTo throws.
            if (TypeConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

}
