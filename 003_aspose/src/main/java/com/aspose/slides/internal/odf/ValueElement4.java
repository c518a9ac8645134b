/*
 * Keeps one element's value attribute as raw text. Reading takes that attribute through the
 * handler and skips any children. Writing emits the element with that attribute and no children.
 */
package com.aspose.slides.internal.odf;

public class ValueElement4 extends com.aspose.slides.internal.odf.ElementReader {
    public ValueElement4(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        readAttributes(reader, new com.aspose.slides.internal.odf.ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // attributeKeys holds the single name value, so index 0 is the only match; any
                // other attribute falls to default and is declined.
                switch (attributeKeys.indexOf(name)) {
                    case 0: {
                        // ValueElement4.this is needed because the handler's parameter value
                        // shadows the field.
                        ValueElement4.this.value = value;
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        skipChildren(reader);
    }

    /**
     * Leaves value null until setValue is called.
     */
    public ValueElement4() {
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        // Written with no check for a default or absence.
        writer.writeUriAttribute("value", value);
        writer.writeEndElement();
    }

    public final String getValue() {
        return value;
    }

    private String value;

    public final void setValue(String value) {
        this.value = value;
    }


    private static final com.aspose.slides.internal.conversion.NameIndex attributeKeys = new com.aspose.slides.internal.conversion.NameIndex("value");
}
