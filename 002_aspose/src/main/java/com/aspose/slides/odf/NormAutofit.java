/*
 * Keeps the two autofit percentages as floats, parsing either accepted form on read and writing
 * them back only in thousandths of a percent. readElement reads the attributes, then walks the
 * content to this element's end tag, dropping any child element, so only the two attributes
 * survive a round trip.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Normal text autofit (normAutofit): the font scale and the line spacing reduction, in percent.
 * Each attribute is either a percent string such as "62.5%" or thousandths of a percent such as
 * "62500". The font scale defaults to 100 and the reduction to 0; defaults are not written.
 */
public class NormAutofit extends ElementBase2 {
    private float fontScale;
    private float lineSpacingReduction;

    public static final float DEFAULT_FONT_SCALE = 100f;
    public static final float DEFAULT_LINE_SPACING_REDUCTION = 0f;

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("fontScale", "lnSpcReduction");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Attributes other than fontScale and lnSpcReduction match no case and are not kept.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    fontScale = parsePercent(reader.getValue());
                    break;
                case 1:
                    lineSpacingReduction = parsePercent(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
        if (reader.isEmptyElement())
            return;

        boolean skipChild = false;
        // Finding a child element sets skipChild, so the next loop test hands that child to
        // reader.skip instead of reading into it.
        while ((skipChild && !reader.skip()) || reader.read()) {
            skipChild = false;
            if (reader.getNodeType() == XmlNodeType.Element)
                skipChild = true;
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
                break;
        }
    }

    /**
     * A trailing percent sign marks a plain percent, so "62.5%" gives 62.5; otherwise the value is
     * read as an integer of thousandths, so "62500" gives 62500 / 1000 = 62.5.
     */
    private static float parsePercent(String value) {
        if (value.endsWith("%"))
            return NumberParser.parseFloat(value.substring(0, value.length() - 1));
        return NumberParser.parseInt(value) / 1000f;
    }

    public NormAutofit(XmlReader reader) {
        super(reader);
    }

    public NormAutofit() {
    }

    @Override
    protected void reset() {
        // Because reset sets the defaults, an attribute absent from the element keeps its default
        // and is not written.
        fontScale = DEFAULT_FONT_SCALE;
        lineSpacingReduction = DEFAULT_LINE_SPACING_REDUCTION;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Percent values go out in thousandths of a percent, so 62.5 is written as 62500.
        if (fontScale != DEFAULT_FONT_SCALE)
            writer.writeAttributeString("fontScale", NumberParser.formatInt(Math.round(fontScale * 1000f)));
        // Each value is written only when it differs exactly from its default, so reading "100%"
        // or "100000" leaves fontScale out; otherwise it is rounded to whole thousandths, as
        // 0.0625 gives 62.5 and is written as 63.
        if (lineSpacingReduction != DEFAULT_LINE_SPACING_REDUCTION)
            writer.writeAttributeString("lnSpcReduction", NumberParser.formatInt(Math.round(lineSpacingReduction * 1000f)));
        writer.writeEndElement();
    }
}
