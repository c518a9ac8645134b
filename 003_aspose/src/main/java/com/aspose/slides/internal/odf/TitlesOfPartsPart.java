/*
 * Wraps a single "vector" child holding part titles and writes it back under the "vt" prefix. Both
 * constructors begin with an empty VariantProperty, so writeTo never lacks a vector. A "vector"
 * child found while reading replaces it, with the last such child winning.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TitlesOfPartsPart extends ElementReader {
    private VariantProperty vector;

    private static final NameIndex vectorKeys = new NameIndex("vector");

    public TitlesOfPartsPart(XmlReader reader) {
        vector = new VariantProperty();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader element) {
                switch (vectorKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        vector = new VariantProperty(reader);
                        return true;
                }

                return false;
            }
        });
    }

    public TitlesOfPartsPart() {
        vector = new VariantProperty();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        vector.writeTo("vt", writer, "vector");

        writer.writeEndElement();
    }

    /**
     * Returns the held instance, so whatever a caller puts in it is what writeTo later writes.
     */
    public final VariantProperty getVector() {
        return vector;
    }
}
