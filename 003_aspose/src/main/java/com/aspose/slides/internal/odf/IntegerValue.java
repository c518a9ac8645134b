/*
 * Reads and writes an element whose only content is an integer val attribute. IntCodec.parse
 * converts the attribute text to the field, and IntCodec.format converts it back. Any child
 * elements are skipped and not kept.
 */
package com.aspose.slides.internal.odf;

public class IntegerValue extends ElementReader {
    private int value;
    public IntegerValue(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Set before reading so that a missing val attribute leaves the value at 0.
        setDefaults();

        readAttributes(reader , new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attrNames.indexOf(name)) {
                    case 0: // val
                        // Qualified with IntegerValue.this because the handler's value parameter
                        // shadows the field.
                        IntegerValue.this.value = IntCodec.parse(value);
                        return true;
                }

                return false;
            }
        });

        // Consumes and discards any child elements so the reader ends past this element.
        skipChildren(reader);
    }

    public IntegerValue() {
        setDefaults();
    }

    private void setDefaults() {
        this.value = 0;
    }

    @Override
    public void writeTo(final String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(prefix, name, null);
        // val is written even at its default of 0, so a default instance still emits the
        // attribute.
        writer.writeUriAttribute("val", IntCodec.format(value) );
        writer.endElement();
    }

    public final void setValue(int value) {
        this.value = value;
    }

    private static final com.aspose.slides.internal.conversion.NameIndex attrNames = new com.aspose.slides.internal.conversion.NameIndex("val");
}
