/*
 * Holds one gradient stop: its offset and colour are kept as the raw attribute strings, and its
 * opacity is parsed into a double, with child content skipped. writeTo always writes the offset,
 * while colour and opacity appear only when they were set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GradientStop extends ElementReader {
    public GradientStop(XmlReader reader) {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    offset = value;
                    break;

                case 1:
                    stopColor = value;
                    break;

                case 2:
                    stopOpacity = parseDouble(value);
                    break;

                default:
                    return false;
                }

                return true;
            }
        });

        skipChildren(reader);
    }

    public GradientStop() {
    	initDefaults();
    }

    private void initDefaults() {
        // NaN marks an opacity that was never given, since no real opacity equals it. writeTo
        // tests for it with isNaN rather than a comparison, because NaN is not equal to itself.
        stopOpacity = Double.NaN;
    }

    private String offset;
    private String stopColor;
    private double stopOpacity;
    private static final NameIndex attributeNames = new NameIndex(
        "svg:offset",
        "svg:stop-color",
        "svg:stop-opacity");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        writer.writeUriAttribute("svg:offset", offset);

        // Colour is kept unparsed, so the value written is exactly the text that was read.
        if (stopColor != null) {
            writer.writeUriAttribute("svg:stop-color", stopColor);
        }

        if (!FloatUtil.isNaN(stopOpacity)) {
            writer.writeUriAttribute("svg:stop-opacity", NumberParser.formatDouble(stopOpacity));
        }

        writer.endElement();
    }
}
