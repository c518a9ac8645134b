/*
 * Reads a time field element: text:fixed, style:data-style-name and text:time-value go into
 * fields, character data is joined into one string, and child elements are skipped. writeTo writes
 * back only the attributes that differ from their sentinels, then the text. initialize assigns
 * those sentinels and must run before readAttributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TimeField2 extends ElementReader {
    public TimeField2(XmlReader r) {
        initialize();
        readAttributes(r, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Qualified attribute names select the field; for example, "text:time-value" is
                // position 2. Any other name returns false.
                switch (attributeNames.indexOf(name)) {
                case 0:
                    // parseBoolean's result is kept as a byte: 1 is written back as "true", -1 as
                    // absent, and anything else as "false".
                    fixed = parseBoolean(value);
                    return true;
                case 1:
                    styleName = value;
                    return true;
                case 2:
                    // The time is parsed as a full DateTime with the invariant culture and style
                    // 16, then copied into the existing timeValue.
                    DateTime.parse(value, CultureInfo.getInvariantCulture(), 16)
                            .copyTo(timeValue);
                    return true;
                }
                return false;
            }
        });
        // A self-closing element has no content to read, so text stays unset.
        if (r.isEmptyElement())
            return;
        String startTag = r.getName();
        // After skipElement sets read, the loop test uses isEof instead of hasNextNode; it stops
        // at the end tag matching startTag.
        boolean read = false;
        // node types: 1 element, 3 text, 13 whitespace, 14 significant whitespace, 15 end element
        while ((read && !r.isEof() || r.hasNextNode()) && !(r.getNodeType() == XmlNodeType.EndElement
                && StringExtensions.equalsName(r.getName(), startTag))) {
            read = false;
            if (r.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(r.getName())) {
                default:
                    // Every child element is skipped, since the switch has only a default.
                    r.skipElement();
                    read = true;
                    continue;
                }
            } else if (r.getNodeType() == XmlNodeType.Text || r.getNodeType() == XmlNodeType.Whitespace
                    || r.getNodeType() == XmlNodeType.SignificantWhitespace) {
                // Text and whitespace pieces are joined in order into one string.
                text = StringExtensions.concat(text, r.getValue());
            }
        }
    }

    public TimeField2() {
        initialize();
    }

    private static final NameIndex attributeNames = new NameIndex("text:fixed", "style:data-style-name",
            "text:time-value");
    private byte fixed;
    private String styleName;
    private DateTime timeValue = new DateTime();
    private String text;
    /**
     * Sentinel for an unset time. timeValue starts as a copy of it and is written only when it
     * differs, so a parsed value equal to DateTime.MIN_VALUE is dropped on output.
     */
    public static final DateTime minTime = DateTime.MIN_VALUE.copy();

    private void initialize() {
        // -1 marks that no text:fixed attribute was read.
        fixed = -1;
        minTime.copyTo(timeValue);
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader w, String localName) {
        w.writeAttribute(prefix, localName, null);
        if (fixed != -1)
            w.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");
        if (styleName != null)
            w.writeUriAttribute("style:data-style-name", styleName);
        if (DateTime.notEquals(timeValue, minTime))
            w.writeUriAttribute("text:time-value", NumberParser.formatDateTime(timeValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        if (text != null) {
            w.writeText(text);
        }
        w.writeEndElement();
    }
}
