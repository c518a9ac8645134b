/*
 * Holds one integer taken from an element's "w_Val" attribute and writes it back as a "w:val"
 * attribute, converting through RubyAlignConverter in both directions. The reading constructor
 * parses the attributes and then skips any children; the no-argument constructor leaves the value
 * at 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValElement extends ElementReader {
    /**
     * Zero until a "w_Val" attribute is parsed, and stays zero when that attribute is absent.
     */
    private int value;

    private final static NameIndex attrNames = new NameIndex("w_Val");

    public IntValElement(final XmlReader reader) {
        super();

        resetValue();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attrNames.indexOf(name)) {
                case 0:
                    IntValElement.this.value = RubyAlignConverter.parse(value);
                    return true;
                default:
                    return false;
                }
            }
        });

        skipChildren(reader);
    }

    public IntValElement() {
        super();

        resetValue();
    }

    private void resetValue() {
        value = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String tag) {
        writer.writeAttribute(prefix, tag, null);
        // Whatever value holds is written, 0 included, so an element built with the no-argument
        // constructor still emits a w:val.
        writer.writeUriAttribute("w:val", RubyAlignConverter.format(value));
        writer.endElement();

    }

}
