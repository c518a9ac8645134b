/*
 * Reads and writes a column-range element: min and max bound the range, followed by width, a style
 * index, flags for hidden, bestFit, customWidth, phonetic and collapsed, and an outline level.
 * Child content is skipped. writeTo always emits min and max, and emits every other attribute only
 * when it differs from its default. For example, a column read with just min, max and width
 * round-trips to exactly those three attributes. getMin, getMax and getHidden expose the range and
 * hidden flag to other code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Column extends ElementReader {
    /**
     * initFields does not set min and max, so both are 0 in a Column made by the no-argument
     * constructor. writeTo still writes them as min="0" and max="0".
     */
    private long min;
    private long max;
    private double width;
    private long style;
    private boolean hidden;
    private boolean bestFit;
    private boolean customWidth;
    private boolean phonetic;
    private byte outlineLevel;
    private boolean collapsed;


    public Column(XmlReader xml) {
        initFields();

        readAttributes(xml, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (tagNames.indexOf(name)) {
                    case 0:  // min
                        min = parseUnsignedInt(value);
                        return true;
                    case 1:  // max
                        max = parseUnsignedInt(value);
                        return true;
                    case 2:  // width
                        width = parseDouble(value);
                        return true;
                    case 3:  // style
                        style = parseUnsignedInt(value);
                        return true;
                    case 4:  // hidden
                        hidden = NumberParser.parseBool(value);
                        return true;
                    case 5:  // bestFit
                        bestFit = NumberParser.parseBool(value);
                        return true;
                    case 6:  // customWidth
                        customWidth = NumberParser.parseBool(value);
                        return true;
                    case 7:  // phonetic
                        phonetic = NumberParser.parseBool(value);
                        return true;
                    case 8: { // outlineLevel
                        // outlineLevel is parsed as a byte. writeTo writes it through formatByte,
                        // and only when it is nonzero.
                        outlineLevel = NumberParser.parseByte(value);
                        return true;
                    }
                    case 9: { // collapsed
                        collapsed = NumberParser.parseBool(value);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });

        skipChildren(xml);
    }

    public Column() {
        initFields();
    }

    private void initFields() {
        // NaN marks "no width". writeTo tests for it with isNaN because NaN never compares equal
        // to itself, so an equality check would not work.
        width = Double.NaN;
        style = 0;
        hidden = false;
        bestFit = false;
        customWidth = false;
        phonetic = false;
        outlineLevel = 0;
        collapsed = false;
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader xml, final String localName) {
        xml.writeAttribute(prefix, localName, null);
        xml.writeUriAttribute("min", NumberParser.formatUInt(min));
        xml.writeUriAttribute("max", NumberParser.formatUInt(max));

        if (!FloatUtil.isNaN(width)) {
            xml.writeUriAttribute("width", NumberParser.formatDouble(width));
        }

        // A style of 0 is the default and is omitted. Only the low 32 bits count, so a style of 7
        // writes style="7".
        if ((style & 0xffffffffL) != 0)
            xml.writeUriAttribute("style", NumberParser.formatUInt(style));

        if (hidden) {
            // Inside this guard and the similar ones below, the flag is true, so the value written
            // is always "1".
            xml.writeUriAttribute("hidden", hidden ? "1" : "0");
        }

        if (bestFit) {
            xml.writeUriAttribute("bestFit", bestFit ? "1" : "0");
        }

        if (customWidth) {
            xml.writeUriAttribute("customWidth", customWidth ? "1" : "0");
        }

        if (phonetic) {
            xml.writeUriAttribute("phonetic", phonetic ? "1" : "0");
        }

        if (outlineLevel != 0) {
            xml.writeUriAttribute("outlineLevel", NumberParser.formatByte(outlineLevel));
        }

        if (collapsed) {
            xml.writeUriAttribute("collapsed", collapsed ? "1" : "0");
        }
        xml.writeEndElement();
    }

    private static final NameIndex tagNames = new NameIndex(
            "min",
            "max",
            "width",
            "style",
            "hidden",
            "bestFit",
            "customWidth",
            "phonetic",
            "outlineLevel",
            "collapsed");

    public final long getMin() {
        return min;
    }

    public final long getMax() {
        return max;
    }

    public final boolean getHidden() {
        return hidden;
    }
}
