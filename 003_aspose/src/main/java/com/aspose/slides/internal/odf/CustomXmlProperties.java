package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties w:customXmlPr of a custom XML element (CT_CustomXmlPr): an optional placeholder
 * text (w:placeholder) and the attributes of the custom element as w:attr children, written back
 * placeholder first and the attributes in document order.
 */
public class CustomXmlProperties extends ElementReader {
    private StringValueElement placeholder;
    private final List<CustomXmlAttribute> attributes = new List<CustomXmlAttribute>();

    private static final NameIndex childNames = new NameIndex("placeholder", "attr");

    public CustomXmlProperties(final XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        placeholder = new StringValueElement(reader);
                        return true;
                    case 1:
                        attributes.addItem(new CustomXmlAttribute(reader));
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        if (placeholder != null) {
            placeholder.writeTo("w", writer, "placeholder");
        }
        for (CustomXmlAttribute attribute : attributes) {
            attribute.writeTo("w", writer, "attr");
        }
        writer.writeEndElement();
    }
}
