package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties w:smartTagPr of a smart tag (CT_SmartTagPr): the attributes of the tagged
 * element as w:attr children, kept and written back in document order.
 */
public class SmartTagProperties extends ElementReader {
    private final List<CustomXmlAttribute> attributes = new List<CustomXmlAttribute>();

    public SmartTagProperties(final XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                if (!"attr".equals(reader.getLocalName()))
                    return false;
                attributes.addItem(new CustomXmlAttribute(reader));
                return true;
            }
        });
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        for (CustomXmlAttribute attribute : attributes) {
            attribute.writeTo("w", writer, "attr");
        }
        writer.writeEndElement();
    }
}
