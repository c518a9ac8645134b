/*
 * Holds a single numeric val attribute read from an XML element and writes it back as that
 * element's only attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public final class CrossesAtElement extends ElementReader {
    private static final NameIndex childKeys = new NameIndex("val");

    public CrossesAtElement(XmlReader reader) {
        // Chaining to the no-argument constructor makes value NaN when no val attribute is
        // present.
        this();
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped before the attribute name is resolved.
            if ("xmlns".equals(reader.getName()))
                continue;
            switch (childKeys.indexOf(resolvePrefixedName(reader))) {
                case 0:
                    value = parseDouble(reader.getValue());
                    break;
            }
        }

        // Moves back from the last attribute to the element, so skipChildren can pass over the
        // element's content, which is ignored.
        reader.moveToElement();
        skipChildren(reader);
    }

    private double value;

    public CrossesAtElement() {
        value = Double.NaN;
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader writer, String nameSpace) {
        writer.writeAttribute(tagName, nameSpace, null);

        writer.writeUriAttribute("val", NumberParser.formatDouble(value));

        writer.writeEndElement();
    }

    public final double getValue() {
        return value;
    }

    public final void setValue(double value) {
        this.value = value;
    }
}
