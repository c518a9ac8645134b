/*
 * Keeps the relationship id from an element's "r:id" attribute and writes an element with the
 * caller's prefix and tag that carries it. Before writing, it declares the relationships namespace
 * under the "r" prefix when the writer cannot resolve that URI. Child elements are skipped on
 * read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelIdElement extends ElementReader {
    /**
     * Null until an "r:id" attribute is read; the no-argument constructor leaves it null.
     */
    private String relId;

    private final static NameIndex attrNames = new NameIndex("r:id");

    public RelIdElement(final XmlReader reader) {
        super();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attrNames.indexOf(name)) {
                case 0:
                    relId = value;
                    return true;
                default:
                    return false;
                }
            }
        });

        skipChildren(reader);
    }

    public RelIdElement() {
        super();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String tag) {
        writer.writeAttribute(prefix, tag, null);

        // The namespace URI that the "r" prefix of the r:id attribute has to map to in the output.
        String relUri = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

        // declare the "r" namespace when the writer does not know it yet
        if (writer.resolveValue(relUri) == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null, relUri);
        }
        writer.writeUriAttribute("r:id", relId);

        writer.endElement();
    }

}
