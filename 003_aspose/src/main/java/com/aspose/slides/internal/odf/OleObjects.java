/*
 * Reads an element whose oleObject children become OleObject items, kept in input order, and
 * writes them back as ssml oleObject children of a newly written element. Both constructors start
 * from an empty list, so writeTo also works on an instance that read nothing and then writes just
 * the enclosing element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class OleObjects extends ElementReader {
    private List<OleObject> items;

    private static final NameIndex attributeNames = new NameIndex(
            "oleObject");


    public OleObjects(final XmlReader reader) {
        initItems();

        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader element) {

                // Switches on the outer reader's current local name; only oleObject gives index 0,
                // and any other child returns false so readChildren deals with it.
                switch (attributeNames.getIndex(reader.getLocalName())) {
                    case 0: {//oleObject
                        OleObject $oleObject = new OleObject(reader);
                        items.addItem($oleObject);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
    }

    public OleObjects() {
        initItems();
    }

    private void initItems() {
        items = new List<OleObject>();
    }


    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader reader, String elementName) {
        reader.writeAttribute(namespaceUri, elementName, null);

        Iterator<OleObject> iterator = items.iterator();
        // The finally block disposes the iterator only when it implements IDisposable, and does so
        // even if writing an item throws.
        try {
            while (iterator.hasNext()) {
                iterator.next().writeTo("ssml", reader, "oleObject");
            }
        } finally {
            // release the enumerator if it holds resources
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        reader.writeEndElement();
    }

}
