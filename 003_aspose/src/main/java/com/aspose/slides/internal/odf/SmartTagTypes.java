/*
 * Collects the smartTagType children of an element as SmartTagProperty objects in document order,
 * and writes each back under the name smartTagType. The reading constructor is the only place
 * entries are added, so an instance from the no-arg constructor writes the element with no
 * children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SmartTagTypes extends ElementReader {
    private List<SmartTagProperty> smartTagTypes;

    private void initSmartTagTypes() {
        smartTagTypes = new List<SmartTagProperty>();
    }

    public SmartTagTypes(XmlReader reader) {
        initSmartTagTypes();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Only index 0 is collected. Other child names return false.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        SmartTagProperty smartTagType = new SmartTagProperty(reader);
                        smartTagTypes.addItem(smartTagType);
                        return true;
                }
                return false;
            }
        });
    }

    public SmartTagTypes() {
        initSmartTagTypes();
    }

    private static final NameIndex childNames = new NameIndex("smartTagType");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        // Uses the caller's prefix with no namespace. It is closed by writeEndElement after the
        // entries.
        writer.writeAttribute(prefix, elementName, null);
        Iterator iterator = smartTagTypes.iterator();
        try {
            while (iterator.hasNext()) {
                ((SmartTagProperty) iterator.next()).writeTo("ssml", writer, "smartTagType");
            }
        } finally {
            // Disposal runs in finally, so an IDisposable iterator is released even if an entry's
            // writeTo throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
}
