/*
 * Stores the eight on/off values of a "borderBoxPr" element, hideTop through strikeTLBR, plus
 * optional control properties. The reading constructor maps each recognised child to its field by
 * its position in childKeys. writeTo writes every non-null field in a fixed order: the four hide
 * values, the four strike values, then "ctrlPr", each under the "m" prefix, followed by
 * endElement. A field that is never read or set stays null and is left out of the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class MathBorderBoxProperties extends ElementReader {
    /**
     * Each field stays null until a matching child is read or its setter is called, and a null
     * field means that child element is skipped when writing.
     */
    private MathOnOffValue hideTop;
    private MathOnOffValue hideBot;
    private MathOnOffValue hideLeft;
    private MathOnOffValue hideRight;
    private MathOnOffValue strikeH;
    private MathOnOffValue strikeV;
    private MathOnOffValue strikeBLTR;
    private MathOnOffValue strikeTLBR;
    private MathControlProperties controlProperties;

    /**
     * Positions 0 to 8 must line up with the switch cases below: 0 to 7 are the on/off children in
     * field order and 8 is "ctrlPr". Inserting a name here shifts every later case.
     */
    private static final NameIndex childKeys = new NameIndex("hideTop",
            "hideBot", "hideLeft", "hideRight", "strikeH", "strikeV", "strikeBLTR", "strikeTLBR", "ctrlPr");

    public MathBorderBoxProperties(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
                // For example, a "strikeV" child resolves to index 5 and fills strikeV. A second
                // "strikeV" replaces the first, and any unlisted name returns false.
                switch (childKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        hideTop = new MathOnOffValue(reader);
                        break;
                    case 1:
                        hideBot = new MathOnOffValue(reader);
                        break;
                    case 2:
                        hideLeft = new MathOnOffValue(reader);
                        break;
                    case 3:
                        hideRight = new MathOnOffValue(reader);
                        break;
                    case 4:
                        strikeH = new MathOnOffValue(reader);
                        break;
                    case 5:
                        strikeV = new MathOnOffValue(reader);
                        break;
                    case 6:
                        strikeBLTR = new MathOnOffValue(reader);
                        break;
                    case 7:
                        strikeTLBR = new MathOnOffValue(reader);
                        break;
                    case 8:
                        controlProperties = new MathControlProperties(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public MathBorderBoxProperties() {
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        // The write order below follows the childKeys order, not the order in which children were
        // read, so a source listing "strikeH" before "hideTop" is written with "hideTop" first.
        writer.writeAttribute(ns, name, null);
        if (hideTop != null)
            hideTop.writeTo("m", writer, "hideTop");
        if (hideBot != null)
            hideBot.writeTo("m", writer, "hideBot");
        if (hideLeft != null)
            hideLeft.writeTo("m", writer, "hideLeft");
        if (hideRight != null)
            hideRight.writeTo("m", writer, "hideRight");
        if (strikeH != null)
            strikeH.writeTo("m", writer, "strikeH");
        if (strikeV != null)
            strikeV.writeTo("m", writer, "strikeV");
        if (strikeBLTR != null)
            strikeBLTR.writeTo("m", writer, "strikeBLTR");
        if (strikeTLBR != null)
            strikeTLBR.writeTo("m", writer, "strikeTLBR");
        if (controlProperties != null)
            controlProperties.writeTo("m", writer, "ctrlPr");
        writer.endElement();
    }

    /**
     * The eight setters replace their field without checks, and passing null removes that child
     * from the next write.
     */
    public final void setHideTop(MathOnOffValue value) {
        hideTop = value;
    }

    public final void setHideBot(MathOnOffValue value) {
        hideBot = value;
    }

    public final void setHideLeft(MathOnOffValue value) {
        hideLeft = value;
    }

    public final void setHideRight(MathOnOffValue value) {
        hideRight = value;
    }

    public final void setStrikeH(MathOnOffValue value) {
        strikeH = value;
    }

    public final void setStrikeV(MathOnOffValue value) {
        strikeV = value;
    }

    public final void setStrikeBLTR(MathOnOffValue value) {
        strikeBLTR = value;
    }

    public final void setStrikeTLBR(MathOnOffValue value) {
        strikeTLBR = value;
    }

    /**
     * Unlike the setters, this refuses a second control-properties child and throws, including
     * when the reading constructor already read a "ctrlPr"; otherwise it returns a new, empty
     * instance that is already attached.
     */
    public final MathControlProperties addControlProperties() {
        if (controlProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
        }
        controlProperties = new MathControlProperties();
        return controlProperties;
    }

    public final MathOnOffValue getHideTop() {
        return hideTop;
    }

    public final MathOnOffValue getHideBot() {
        return hideBot;
    }

    public final MathOnOffValue getHideLeft() {
        return hideLeft;
    }

    public final MathOnOffValue getHideRight() {
        return hideRight;
    }

    public final MathOnOffValue getStrikeH() {
        return strikeH;
    }

    public final MathOnOffValue getStrikeV() {
        return strikeV;
    }

    public final MathOnOffValue getStrikeBLTR() {
        return strikeBLTR;
    }

    public final MathOnOffValue getStrikeTLBR() {
        return strikeTLBR;
    }

    public final MathControlProperties getControlProperties() {
        return controlProperties;
    }
}
