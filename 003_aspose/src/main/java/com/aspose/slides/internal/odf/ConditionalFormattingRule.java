/*
 * Holds one conditional-formatting rule: thirteen attributes (type, dxfId, priority, several
 * flags, operator, text, time period, rank and standard deviation) plus formula text and optional
 * colorScale, dataBar, iconSet and extLst children. The constructor looks up attributes at
 * tagNames indices 0 to 12 and children at indices 13 to 17 of the same table. initFields sets the
 * defaults that writeTo later compares against, so attributes equal to their defaults are dropped
 * on write. priority is the exception: it is always written, and is 0 if it was never read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConditionalFormattingRule extends ElementReader {
    private int ruleType;
    private long dxfId;
    private int priority;
    private boolean stopIfTrue;
    private boolean aboveAverage;
    private boolean percent;
    private boolean bottom;
    private int operator;
    private String text;
    private int timePeriod;
    private long rank;
    private int stdDev;
    private boolean equalAverage;
    private List<String> formulas;
    private ColorScale colorScale;
    private DataBarRule dataBar;
    private IconSetRule iconSet;
    private ExtensionList2 extList;

    public ConditionalFormattingRule(XmlReader xml) {
        initFields();
        readAttributes(xml, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (tagNames.indexOf(name)) {
                    case 0:  // type
                        // The enumerated attributes (type, operator and timePeriod) are stored as
                        // int codes from their parse helpers. 0 is the default for each, and
                        // writeTo omits it.
                        ruleType = ConditionalFormatType.parse(value);
                        return true;
                    case 1:  // dxfId
                        dxfId = parseUnsignedInt(value);
                        return true;
                    case 2:  // priority
                        priority = NumberParser.parseInt(value);
                        return true;
                    case 3:  // stopIfTrue
                        stopIfTrue = NumberParser.parseBool(value);
                        return true;
                    case 4:  // aboveAverage
                        aboveAverage = NumberParser.parseBool(value);
                        return true;
                    case 5:  // percent
                        percent = NumberParser.parseBool(value);
                        return true;
                    case 6:  // bottom
                        bottom = NumberParser.parseBool(value);
                        return true;
                    case 7:  // operator
                        operator = ConditionalOperator.parse(value);
                        return true;
                    case 8:  // text
                        text = value;
                        return true;
                    case 9:  // timePeriod
                        timePeriod = TimePeriod.parse(value);
                        return true;
                    case 10:  // rank
                        rank = parseUnsignedInt(value);
                        return true;
                    case 11:  // stdDev
                        stdDev = NumberParser.parseInt(value);
                        return true;
                    case 12:  // equalAverage
                        equalAverage = NumberParser.parseBool(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildren(xml, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader reader) {
                switch (tagNames.indexOf(xml.getLocalName())) {
                    case 13: {  // formula
                        // The do/while(false) serves as a block that break can leave early, which
                        // skips the addItem below.
                        do {
                            String v1 = xml.readString();
                            // If the reader reports an empty element after the first readString,
                            // nothing is added to formulas for this element.
                            if (xml.isEmptyElement()) {
                                break;
                            }
                            // Any further nodes up to the end tag are read and their strings
                            // appended, so formula text split across several nodes is joined into
                            // one string. For example, "A1" followed by ">0" becomes "A1>0".
                            while (xml.getNodeType() != XmlNodeType.EndElement) {
                                xml.read();
                                String v2 = xml.readString();
                                v1 = StringExtensions.concat(v1, v2);
                            }
                            // Each formula element adds one entry in document order, and writeTo
                            // writes the entries back in that same order.
                            formulas.addItem(v1);
                        } while (false);
                        return true;
                    }
                    case 14: { // colorScale
                        colorScale = new ColorScale(xml);
                        return true;
                    }
                    case 15: { // dataBar
                        dataBar = new DataBarRule(xml);
                        return true;
                    }
                    case 16: { // iconSet
                        iconSet = new IconSetRule(xml);
                        return true;
                    }
                    case 17: { // extLst
                        extList = new ExtensionList2(xml);
                        return true;
                    }
                }
                // Child names with no matching case fall through to return false, the same as
                // unmatched attribute names.
                return false;
            }
        });
    }

    public ConditionalFormattingRule() {
        initFields();
    }

    private void initFields() {
        ruleType = 0;
        dxfId = 0xffffffffL;
        stopIfTrue = false;
        // aboveAverage defaults to true, so writeTo writes it only when false, as "0". The other
        // flags default to false and are written only as "1".
        aboveAverage = true;
        percent = false;
        bottom = false;
        operator = 0;
        timePeriod = 0;
        // rank shares the all-ones "not set" sentinel with dxfId. For both, only the low 32 bits
        // are compared when writing.
        rank = 0xffffffffL;
        stdDev = 0;
        equalAverage = false;
        formulas = new List<String>();
    }


    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader xml, final String localName) {
        xml.writeAttribute(prefix, localName, null);

        if (ruleType != 0) {
            xml.writeUriAttribute("type", ConditionalFormatType.format(ruleType));
        }

        if ((dxfId & 0xffffffffL) != 0xffffffffL)
            xml.writeUriAttribute("dxfId", NumberParser.formatUInt(dxfId));

        // priority is written without any default check, so it appears as priority="0" for a rule
        // built without XML.
        xml.writeUriAttribute("priority", NumberParser.formatInt(priority));
        if (stopIfTrue) {
            xml.writeUriAttribute("stopIfTrue", stopIfTrue ? "1" : "0");
        }
        if (!aboveAverage) {
            xml.writeUriAttribute("aboveAverage", aboveAverage ? "1" : "0");
        }
        if (percent) {
            xml.writeUriAttribute("percent", percent ? "1" : "0");
        }
        if (bottom) {
            xml.writeUriAttribute("bottom", bottom ? "1" : "0");
        }
        if (operator != 0) {
            xml.writeUriAttribute("operator", ConditionalOperator.format(operator));
        }
        if (text != null) {
            xml.writeUriAttribute("text", text);
        }
        if (timePeriod != 0) {
            xml.writeUriAttribute("timePeriod", TimePeriod.format(timePeriod));
        }
        if ((rank & 0xffffffffL) != 0xffffffffL)
            xml.writeUriAttribute("rank", NumberParser.formatUInt(rank));

        if (stdDev != 0) {
            xml.writeUriAttribute("stdDev", NumberParser.formatInt(stdDev));
        }
        if (equalAverage) {
            xml.writeUriAttribute("equalAverage", equalAverage ? "1" : "0");
        }


        // Child elements are written in a fixed order: formulas, then colorScale, dataBar, iconSet
        // and extLst. Each uses the "ssml" prefix whatever prefix was passed in.
        for (String v : formulas) {
            writeStringElement("ssml", xml, "formula", v, true);
        }

        if (colorScale != null) {
            colorScale.writeTo("ssml", xml, "colorScale");
        }

        if (dataBar != null) {
            dataBar.writeTo("ssml", xml, "dataBar");
        }

        if (iconSet != null) {
            iconSet.writeTo("ssml", xml, "iconSet");
        }

        if (extList != null) {
            extList.writeTo("ssml", xml, "extLst");
        }

        xml.writeEndElement();
    }

    private static final NameIndex tagNames = new NameIndex(
            "type",
            "dxfId",
            "priority",
            "stopIfTrue",
            "aboveAverage",
            "percent",
            "bottom",
            "operator",
            "text",
            "timePeriod",
            "rank",
            "stdDev",
            "equalAverage",
            "formula",
            "colorScale",
            "dataBar",
            "iconSet",
            "extLst"
    );
}
