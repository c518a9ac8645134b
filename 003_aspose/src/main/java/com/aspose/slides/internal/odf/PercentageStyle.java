/*
 * Carries the number:style and number:decimal-places attributes of a percentage-style element in
 * both directions. The reading constructor parses both through a name-index switch and then passes
 * over child elements. writeTo writes each attribute back only when it differs from the initFields
 * defaults: a style equal to SHORT_STYLE and zero decimal places.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** Reads and writes an element with the number:style and number:decimal-places attributes.
 */
public class PercentageStyle extends ElementReader {
/** Value of the number:style attribute.
 */
    private int numberStyle;

/** Value of the number:decimal-places attribute.
 */
    private int decimalPlaces;

    /*
     * Default value of the number:style attribute ("short")
     */
    public static final int SHORT_STYLE = NumberStyleLengthConverter.parse("short");

    /**
     * Indices 0 and 1 here are the case labels in the handler below.
     */
    private static final NameIndex ATTRIBUTES = new NameIndex("number:style", "number:decimal-places");

    public PercentageStyle(XmlReader reader) {
        initFields();
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (ATTRIBUTES.indexOf(name)) {
                case 0:
                    // number:style is parsed with NumberStyleLengthConverter and compared against SHORT_STYLE
                    // on write.
                    numberStyle = NumberStyleLengthConverter.parse(value);
                    return true;
                case 1:
                    decimalPlaces = NumberParser.parseInt(value);
                    return true;
                }
                return false;
            }
        });
        // Child elements are passed over without being stored.
        skipChildren(reader);
    }

    public PercentageStyle()
    {
        initFields();
    }

    private void initFields() {
        // Starting at SHORT_STYLE means an input whose style parses to the same value as "short"
        // writes no number:style attribute, exactly like an input that had none.
        numberStyle = SHORT_STYLE;
        decimalPlaces = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {

        writer.writeAttribute(prefix, localName, null);
        if (numberStyle != SHORT_STYLE) {
            writer.writeUriAttribute("number:style", NumberStyleLengthConverter.format(numberStyle));
        }
        if (decimalPlaces != 0) {
            // The odftext prefix is declared only for decimal places and only when the writer has
            // no mapping for the text namespace yet; number:style above is written without this
            // check.
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:decimal-places", NumberParser.toString(decimalPlaces));
        }
        writer.writeEndElement();
    }

}
