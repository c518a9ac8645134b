/*
 * Reads and writes a filter element with two boolean flags, top defaulting to true and percent to
 * false, and two doubles, val and filterVal, that start as NaN; child content is skipped. writeTo
 * emits each flag only when it differs from its default, always emits val, and emits filterVal
 * only when it is not NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Top10Filter extends ElementReader {
    private boolean top;

    private boolean percent;

    private double val;

    private double filterVal;

    private void initFields() {
        top = true;
        percent = false;
        // NaN marks a value not read from input. The check on filterVal in writeTo goes through
        // FloatUtil.isNaN because NaN never compares equal to itself, so an equality test against
        // Double.NaN would never match.
        val = Double.NaN;
        filterVal = Double.NaN;
    }

    private static final NameIndex attributeNames = new NameIndex("top",
            "percent", "val", "filterVal");

    public Top10Filter(final XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String value) {
                switch (attributeNames.indexOf(attrName)) {
                    case 0:
                        top = NumberParser.parseBoolean(value);
                        return true;
                    case 1:
                        percent = NumberParser.parseBoolean(value);
                        return true;
                    case 2:
                        val = parseDouble(value);
                        return true;
                    case 3:
                        filterVal = parseDouble(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        skipChildren(reader);
    }

    public Top10Filter() {
        initFields();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String XmlBaseType) {
        writer.writeAttribute(prefix, XmlBaseType, null);
        // Inside this branch top is false, so the value written is "0". Likewise, percent below
        // can only be written as "1".
        if (top != true)
            writer.writeUriAttribute("top", top ? "1" : "0");
        if (percent != false)
            writer.writeUriAttribute("percent", percent ? "1" : "0");
        // Unlike filterVal, val is written whether or not it was ever set.
        writer.writeUriAttribute("val", NumberParser.formatDouble(val));
        if (!FloatUtil.isNaN(filterVal)) {
            writer.writeUriAttribute("filterVal", NumberParser.formatDouble(filterVal));
        }
        writer.writeEndElement();
    }

}
