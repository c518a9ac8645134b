/*
 * Holds a name/value pair with an optional units string, read from an element's attributes and
 * written back as the same element. The reading constructor stores the three attributes and
 * discards any child content through skipChildren. writeTo writes name and value on every call,
 * and units only when it is set. No accessors are declared, so the values come only from the
 * reader.
 */
package com.aspose.slides.internal.odf;

public class ParamElement extends com.aspose.slides.internal.odf.ElementReader {
    public ParamElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        readAttributes(reader, new com.aspose.slides.internal.odf.ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeKeys.indexOf(name)) {
                    case 0: {
                        ParamElement.this.name = value;
                        return true;
                    }
                    case 1: {
                        ParamElement.this.value = value;
                        return true;
                    }
                    case 2: {
                        ParamElement.this.units = value;
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        // Any child content is consumed and dropped; only the attributes are kept.
        skipChildren(reader);
    }

    public ParamElement() {
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        // name and value are written even when null, unlike units below.
        writer.writeUriAttribute("name", name);
        writer.writeUriAttribute("value", value);
        if (units != null)
            writer.writeUriAttribute("units", units);

        writer.writeEndElement();
    }

    private String name;

    private String value;

    private String units;

    private static final com.aspose.slides.internal.conversion.NameIndex attributeKeys = new com.aspose.slides.internal.conversion.NameIndex("name", "value", "units");
}
