/*
 * Keeps the CustomColor entries read from "custClr" children of an XML element and writes them
 * back as "a:custClr" children in the order they were read. Both constructors create the list
 * before any child is handled.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CustomColorList extends ElementReader {
    private List<CustomColor> items;
    private static final NameIndex childNames;

    public CustomColorList(XmlReader reader) {
        super();
        this.initList();
        this.readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Only "custClr" children are collected; anything else is reported unhandled.
                switch (CustomColorList.childNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // Each entry reads its own attributes and color child from the shared
                        // reader before the next sibling is examined.
                        CustomColor item = new CustomColor(reader);
                        CustomColorList.this.items.addItem(item);
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
    }

    public CustomColorList() {
        super();
        this.initList();
    }

    private void initList() {
        this.items = new List<CustomColor>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // An empty list still produces the wrapper element, with no children.
        Iterator iterator = this.items.iterator();
        try {
            while (iterator.hasNext()) {
                CustomColor item = (CustomColor) iterator.next();
                item.writeTo("a", writer, "custClr");
            }
        } finally {
            // Disposal depends on the runtime iterator type and happens in finally, so it also
            // runs if an entry fails to write.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    static {
        childNames = new NameIndex("custClr");
    }
}
