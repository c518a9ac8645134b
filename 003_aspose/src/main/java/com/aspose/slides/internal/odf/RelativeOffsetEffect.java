/*
 * Holds an x and y offset in percent, read from the tx and ty attributes and written back in
 * either of the two forms reading accepts. The reading constructor sets both offsets to zero
 * first, overwrites those present and skips children. writeTo leaves out a zero offset and chooses
 * percent text or thousandths according to the writer's mapUris flag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelativeOffsetEffect extends ElementReader {

    private float offsetX;
    private float offsetY;

    /**
     * tx is case 0 and ty is case 1. Any other name makes the handler return false.
     */
    private static final NameIndex ATTRIBUTE_INDEX = new NameIndex("tx", "ty");

    public RelativeOffsetEffect(XmlReader reader) {
        initFields();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (ATTRIBUTE_INDEX.indexOf(attributeName)) {
                    case 0:
                        // A trailing '%' means a value in percent. A value without it is in
                        // thousandths of a percent and is divided by 1000.
                        offsetX = attributeValue.charAt(attributeValue.length() - 1) == '%'
                                ? NumberParser.parseFloat(StringExtensions.substring(attributeValue, 0, attributeValue.length() - 1))
                                : NumberParser.parseFloat(attributeValue) / 1000f;
                        return true;
                    case 1:
                        // Same rule as tx: "12.5%" and "12500" both give 12.5. An empty value
                        // fails on charAt before parsing.
                        offsetY = attributeValue.charAt(attributeValue.length() - 1) == '%'
                                ? NumberParser.parseFloat(StringExtensions.substring(attributeValue, 0, attributeValue.length() - 1))
                                : NumberParser.parseFloat(attributeValue) / 1000f;
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Children are skipped, so only the two attributes are kept.
        skipChildren(reader);
    }

    public RelativeOffsetEffect() {
        initFields();
    }

    /**
     * Zero is the value writeTo treats as absent for both offsets.
     */
    private void initFields() {
        offsetX = 0f;
        offsetY = 0f;
    }

    @Override
    public void writeTo(String defaultNamespace, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(defaultNamespace, localName, null);

        // When mapUris is set, a non-zero offsetX of 12.5 is written as formatted text with '%'.
        // Otherwise IndexMath.round(12.5 * 1000) is written as "12500".
        if (offsetX != 0f) {
            if (writer.mapUris)
                writer.writeUriAttribute("tx", StringExtensions.concat(NumberParser.formatFloat(offsetX), "%"));
            else
                writer.writeUriAttribute("tx", NumberParser.formatInt32(ValueConverter.toInt32(IndexMath.round(offsetX * 1000f), 14)));
        }
        if (offsetY != 0f) {
            if (writer.mapUris)
                writer.writeUriAttribute("ty", StringExtensions.concat(NumberParser.formatFloat(offsetY), "%"));
            else
                writer.writeUriAttribute("ty", NumberParser.formatInt32(ValueConverter.toInt32(IndexMath.round(offsetY * 1000f), 14)));
        }

        // Closes the element opened at the start of writeTo.
        writer.endElement();
    }

}
