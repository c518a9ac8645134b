/*
 * Reads and writes a shape element with macro, textlink, fLocksText and fPublished attributes and
 * nvSpPr, spPr, style and txBody children. The base class's override accessors map onto these
 * parts. Description maps to macro, title to textlink, hidden to fLocksText and locked to
 * fPublished. The fill, line, effects and text-body getters return the four children in turn. On
 * write, the flags appear only when they differ from their defaults, and nvSpPr and spPr are
 * always written under the cdr prefix. style and txBody are written only when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeElement3 extends OverridablePropertyBase {

    public ShapeElement3(XmlReader xml) {
        // Defaults are set before parsing, so an absent fLocksText reads as true and an absent
        // fPublished reads as false.
        resetFlags();
        readAttributes(xml, new AttributeHandler() {
            @Override
            public boolean handle(String qn, String value) {
                switch (knownAttributes.indexOf(qn)) {
                    case 0:
                        macroName = value;
                        return true;
                    case 1:
                        textLink = value;
                        return true;
                    case 2:
                        locksText = NumberParser.parseBoolean(value);
                        return true;
                    case 3:
                        published = NumberParser.parseBoolean(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        readChildren(xml, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader) {
                // Indices 4 to 7 are the child names in knownAttributes; indices 0 to 3 are
                // attribute names and never match here. A repeated child replaces the earlier one.
                switch (knownAttributes.indexOf(xml.getLocalName())) {
                    case 4:
                        nonVisualProps = new NonVisualShapeProps(xml);
                        break;
                    case 5:
                        shapeProps = new ShapeProperties2(xml);
                        break;
                    case 6:
                        style = new ShapeStyle(xml);
                        break;
                    case 7:
                        textBody = new TextBody(xml);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }


    /**
     * Only nvSpPr and spPr are created here; style and txBody stay null until a parsed child or a
     * getOverride call adds them.
     */
    public ShapeElement3() {
        resetFlags();
        nonVisualProps = new NonVisualShapeProps();
        shapeProps = new ShapeProperties2();
    }


    private void resetFlags() {
        locksText = true;
        published = false;
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader xml, String localName) {
        xml.writeAttribute(ns, localName, null);

        if (macroName != null)
            xml.writeUriAttribute("macro", macroName);

        if (textLink != null)
            xml.writeUriAttribute("textlink", textLink);

        // fLocksText is written only when it is false, so the ternary always yields "0"; a true
        // value is implied by leaving the attribute out.
        if (!locksText)
            xml.writeUriAttribute("fLocksText", locksText ? "1" : "0");

        // fPublished likewise appears only as "1", since false is its default.
        if (published)
            xml.writeUriAttribute("fPublished", published ? "1" : "0");

        // The cdr prefix is fixed for every child; the ns argument names only this element.
        nonVisualProps.writeTo("cdr", xml, "nvSpPr");
        shapeProps.writeTo("cdr", xml, "spPr");

        if (style != null)
            style.writeTo("cdr", xml, "style");

        if (textBody != null)
            textBody.writeTo("cdr", xml, "txBody");


        xml.endElement();
    }


    /**
     * Creates the style child on the first call and returns it; a second call throws, since only
     * one style may exist.
     */
    @Override
    public ShapeStyle getOverrideGeometry() {
        if (style != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
        style = new ShapeStyle();
        return style;
    }


    /**
     * Creates the txBody child in the same way and throws if one is already set.
     */
    @Override
    public TextBody getOverrideStyle() {
        if (textBody != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <txBody> element can be added.");
        textBody = new TextBody();
        return textBody;
    }


    @Override
    public String getDescription() {
        return macroName;
    }


    @Override
    public void setDescription(String value) {
        macroName = value;
    }


    @Override
    public String getTitle() {
        return textLink;
    }


    @Override
    public void setTitle(String value) {
        textLink = value;
    }


    /**
     * Reports the fLocksText flag, which defaults to true.
     */
    @Override
    public boolean isHidden() {
        return locksText;
    }


    @Override
    public void setHidden(boolean value) {
        locksText = value;
    }


    /**
     * Reports the fPublished flag, which defaults to false.
     */
    @Override
    public boolean isLocked() {
        return published;
    }


    @Override
    public void setLocked(boolean value) {
        published = value;
    }


    @Override
    public NonVisualPropsBase2 getOverrideFill() {
        return nonVisualProps;
    }


    @Override
    public ShapeProperties2 getOverrideLine() {
        return shapeProps;
    }


    /**
     * Returns style, which is null unless it was parsed or created through getOverrideGeometry.
     */
    @Override
    public ShapeStyle getOverrideEffects() {
        return style;
    }


    @Override
    public TextBody getOverrideTextBody() {
        return textBody;
    }

    private String macroName;
    private String textLink;
    private boolean locksText;
    private boolean published;
    private NonVisualShapeProps nonVisualProps;
    private ShapeProperties2 shapeProps;
    private ShapeStyle style;
    private TextBody textBody;

    private static final NameIndex knownAttributes = new NameIndex(
            "macro",
            "textlink",
            "fLocksText",
            "fPublished",
            "nvSpPr",
            "spPr",
            "style",
            "txBody"
    );
}
