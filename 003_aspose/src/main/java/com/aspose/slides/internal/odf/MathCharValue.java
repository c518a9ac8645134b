/*
 * Wraps one character held in the "m:val" attribute, read from an XML reader or set in code, where
 * '\0' means no value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;

public final class MathCharValue extends ElementReader {
    private static final NameIndex childKeys = new NameIndex("m:val");

    public MathCharValue(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        this();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (childKeys.indexOf(name)) {
                    case 0:
                        // A null or empty attribute leaves value at '\0'; other text is converted
                        // by NumberParser.ParseChar.
                        if (!StringExtensions.isNullOrEmpty(value))
                            MathCharValue.this.value = NumberParser.ParseChar(value);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        skipChildren(reader);
    }

    public MathCharValue() {
    }

    /**
     * Although it is declared after the constructors, this initializer runs inside the no-argument
     * constructor, which the reading one calls first, so it cannot overwrite a parsed value.
     */
    private char value = '\0';

    public final char getValue() {
        return value;
    }

    public final void setValue(char value) {
        this.value = value;
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        // Since '\0' means unset, the element is written without "m:val" whenever value is '\0'.
        if (value != '\0')
            writer.writeUriAttribute("m:val", NumberParser.formatChar(value));
        writer.endElement();
    }
}
