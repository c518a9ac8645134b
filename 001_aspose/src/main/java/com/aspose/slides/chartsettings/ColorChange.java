/*
 * Reads and writes a color change element made of a useA flag and two colors, clrFrom and clrTo.
 * Parsing reads useA, ignores other attributes, then reads each clrFrom or clrTo child into a
 * ColorChoice and skips any other child. Writing omits useA when it equals the default of true and
 * always writes both colors with the "a" prefix.
 */
package com.aspose.slides.chartsettings;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.odf.ColorChoice;

public class ColorChange extends XmlElementBase {
    /**
     * Boxed so a missing value can be told apart from false; it is set to true when absent.
     */
    private Boolean useAlpha;
    private ColorChoice colorFrom;
    private ColorChoice colorTo;

    public static final boolean DEFAULT_USE_ALPHA = true;

    /**
     * Indexes 0 and 1 name child elements and index 2 names the attribute.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap ATTRIBUTE_NAMES = new com.aspose.slides.ms.lang.StringSwitchMap("clrFrom", "clrTo", "useA");

    @Override
    protected void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        if (useAlpha == null) {
            useAlpha = DEFAULT_USE_ALPHA;
        }

        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipGetTagName = false;
        // The flag lets the loop resume on the node that reader.skip() left it at, instead of
        // reading past that node.
        while ((skipGetTagName && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }

            skipGetTagName = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0: {
                        colorFrom = new ColorChoice(reader);
                        break;
                    }
                    case 1: {
                        colorTo = new ColorChoice(reader);
                        break;
                    }
                    default:
                        reader.skip();
                        skipGetTagName = true;
                        continue;
                }
            }
        }
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(readLocalName(reader))) {
                case 2:
                    useAlpha = NumberParser.toBoolean(reader.getValue());
                    continue;
                default:
                    // Unknown attributes are ignored, unlike in ActiveXControl.
                    continue;
            }
        }

        reader.moveToElement();
    }

    public ColorChange(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        super(reader);
        // Fills useAlpha only if it is still null after super(reader), so a parsed value is kept.
        initDefaults();
    }

    public ColorChange() {
        initDefaults();
        // The no-argument constructor creates both colors so that writeElement has both to write.
        colorFrom = new ColorChoice();
        colorTo = new ColorChoice();
    }

    private void initDefaults() {
        if (useAlpha == null) {
            useAlpha = DEFAULT_USE_ALPHA;
        }
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        // Only false is written, as "0", since true is the default a reader assumes.
        if (useAlpha != DEFAULT_USE_ALPHA) {
            writer.writeAttribute("useA", useAlpha ? "1" : "0");
        }

        colorFrom.writeContent("a", writer, "clrFrom");
        colorTo.writeContent("a", writer, "clrTo");

        writer.writeEndElement();
    }

    public boolean isUseAlpha() {
        return useAlpha;
    }

    public void setUseAlpha(boolean useAlpha) {
        this.useAlpha = useAlpha;
    }

    public ColorChoice getColorFrom() {
        return colorFrom;
    }

    public ColorChoice getColorTo() {
        return colorTo;
    }
}
