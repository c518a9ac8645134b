/*
 * Collects the text of attrName child elements into a list and writes each entry back as its own
 * attrName element. Both constructors start from an empty list through initList. addAttrName
 * appends an entry, getAttrNames returns the entries as an array, and writeTo writes them in
 * insertion order inside the enclosing element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/*
 List of attrName child elements, each holding a text value.
*/
public class AttrNameList extends ElementReader {
    private List<String> attrNames;

    private static final NameIndex attributeKeys = new NameIndex("attrName");

    public AttrNameList(XmlReader reader) {
        initList();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 0:/*attrName*/
                        // The text is gathered in pieces. readValue gives the first value, and for
                        // a non-empty element the loop advances node by node, appending each
                        // node's value until the end element, so text split across several nodes
                        // ends up as one string.
                        String attrName = reader.readValue();
                        // An empty attrName element adds nothing to the list, though the handler
                        // still returns true for it.
                        if (!reader.isEmptyElement()) {
                            // 15 is the end-element node type
                            while (reader.getNodeType() != XmlNodeType.EndElement) {
                                reader.advance();
                                attrName = StringExtensions.appendString(attrName, reader.readValue());
                            }
                            attrNames.addItem(attrName);
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public AttrNameList() {
        initList();
    }

    private void initList() {
        this.attrNames = new List<String>();
    }

    @Override
    public void writeTo(String namespace, UriMappingXmlReader writer, String tagName) {
        writer.writeAttribute(namespace, tagName, null);
        Iterator<String> iterator = attrNames.iterator();
        try {
            while (iterator.hasNext()) {
                String attrName = iterator.next();
                // Each entry becomes a separate p:attrName element, so a list of three names
                // writes three sibling elements.
                writeStringElement("p", writer, "attrName", attrName, false);
            }
        } finally {
            // The iterator is disposed only if it implements IDisposable. The finally block runs
            // this even when writing an entry throws.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public final void addAttrName(String value) {
        this.attrNames.addItem(value);
    }

    public final String[] getAttrNames() {
        return attrNames.toArray(new String[0]);
    }
}
