/*
 * Reads and writes one animation parameter, a name/value pair held in the anim:name and anim:value
 * attributes. The reading constructor fills both fields and discards any child content. writeTo
 * emits the pair back inside an element whose prefix and name the caller supplies.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnimParameter extends ElementReader {
    private String name;
    private String value;

    public AnimParameter(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String qName, String value) {
                // The case numbers are positions in ATTRIBUTE_NAMES, so 0 is anim:name and 1 is
                // anim:value; any other attribute name returns false.
                switch (ATTRIBUTE_NAMES.indexOf(qName)) {
                    case 0:
                        name = value;
                        return true;
                    case 1:
                        // The qualified this is needed because the handler parameter named value
                        // shadows the field.
                        AnimParameter.this.value = value;
                        return true;
                }

                return false;
            }
        });
        skipChildren(reader);
    }

    public AnimParameter() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        writer.writeUriAttribute("anim:name", name);
        writer.writeUriAttribute("anim:value", value);
        writer.writeEndElement();
    }

    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("anim:name", "anim:value");

}
