/*
 * Reads a fixed set of VML stroke, fill, image and arrowhead attributes, plus v:ext and several o:
 * attributes, from an element, skips its children, and writes them back in the order of
 * attributeNames. Enumerated and boolean-like attributes are parsed into int or byte codes by
 * converter classes such as BoolValue2 and ArrowheadValue and formatted back by the same classes;
 * the rest are kept as raw strings. Both constructors call resetDefaults before anything else.
 * writeTo leaves out each field still at its reset value: null for strings, -1 for the three byte
 * fields and 0 for the int fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VmlShapeAttributes2 extends ElementReader {
    /**
     * Holds the code from VersionAttr for v:ext; 0 is treated as absent.
     */
    private int vExtension;

    /**
     * on, insetPen, imageAlignShape and forceDash all hold BoolValue2 codes, and 0 is the code
     * writeTo skips for each.
     */
    private int on;

    /**
     * weight, color, color2 and opacity are raw attribute text, written back unchanged when
     * non-null.
     */
    private String weight;

    private String color;

    private String color2;

    private String opacity;

    /**
     * lineStyle, joinStyle and endCap are bytes whose unset marker is -1 rather than 0, so a
     * converter result of 0 is still written back.
     */
    private byte lineStyle;

    private String miterLimit;

    private byte joinStyle;

    private byte endCap;

    private String dashStyle;

    private int insetPen;

    /**
     * Filled by ShapeTypeValue.parse from the filltype attribute and formatted by the same class.
     */
    private int fillType;

    private String src;

    /**
     * Holds the code from AspectValue; 0 is the reset value.
     */
    private int imageAspect;

    private String imageSize;

    private int imageAlignShape;

    /**
     * For each end, the arrow fields pair a shape from ArrowheadValue with a width from
     * ArrowWidthValue and a length from ArrowLengthValue, each using 0 as absent.
     */
    private int startArrow;

    private int startArrowWidth;

    private int startArrowLength;

    private int endArrow;

    private int endArrowWidth;

    private int endArrowLength;

    /**
     * href, altHref and title hold the o:-prefixed attributes, kept as raw strings.
     */
    private String href;

    private String altHref;

    private String title;

    private int forceDash;
    /**
     * Names are unprefixed except v:ext and the four o: entries. Each position is the case number
     * in the constructor's switch, 0 through 26, so reordering this list requires renumbering the
     * cases.
     */
    private static final NameIndex attributeNames = new NameIndex("v:ext", "on", "weight", "color", "color2", "opacity", "linestyle", "miterlimit", "joinstyle", "endcap", "dashstyle", "insetpen", "filltype", "src", "imageaspect", "imagesize", "imagealignshape", "startarrow", "startarrowwidth", "startarrowlength", "endarrow", "endarrowwidth", "endarrowlength", "o:href", "o:althref", "o:title", "o:forcedash");
    public VmlShapeAttributes2(XmlReader reader) {
        // This must run before readAttributes, so that attributes the element lacks keep the
        // markers writeTo tests.
        resetDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // A name that appears again overwrites the earlier value; names not in
                // attributeNames return false.
                switch (attributeNames.indexOf(name)) {
                    case 0: {
                        vExtension = VersionAttr.parse(value);
                        return true;
                    }
                    case 1: {
                        on = BoolValue2.parse(value);
                        return true;
                    }
                    case 2: {
                        weight = value;
                        return true;
                    }
                    case 3: {
                        color = value;
                        return true;
                    }
                    case 4: {
                        color2 = value;
                        return true;
                    }
                    case 5: {
                        opacity = value;
                        return true;
                    }
                    case 6: {
                        lineStyle = LineStyleValue.parse(value);
                        return true;
                    }
                    case 7: {
                        miterLimit = value;
                        return true;
                    }
                    case 8: {
                        joinStyle = JoinStyleValue.parse(value);
                        return true;
                    }
                    case 9: {
                        endCap = EndCapValue.parse(value);
                        return true;
                    }
                    case 10: {
                        dashStyle = value;
                        return true;
                    }
                    case 11: {
                        insetPen = BoolValue2.parse(value);
                        return true;
                    }
                    case 12: {
                        fillType = ShapeTypeValue.parse(value);
                        return true;
                    }
                    case 13: {
                        src = value;
                        return true;
                    }
                    case 14: {
                        imageAspect = AspectValue.parse(value);
                        return true;
                    }
                    case 15: {
                        imageSize = value;
                        return true;
                    }
                    case 16: {
                        imageAlignShape = BoolValue2.parse(value);
                        return true;
                    }
                    case 17: {
                        startArrow = ArrowheadValue.parse(value);
                        return true;
                    }
                    case 18: {
                        startArrowWidth = ArrowWidthValue.parse(value);
                        return true;
                    }
                    case 19: {
                        startArrowLength = ArrowLengthValue.parse(value);
                        return true;
                    }
                    case 20: {
                        endArrow = ArrowheadValue.parse(value);
                        return true;
                    }
                    case 21: {
                        endArrowWidth = ArrowWidthValue.parse(value);
                        return true;
                    }
                    case 22: {
                        endArrowLength = ArrowLengthValue.parse(value);
                        return true;
                    }
                    case 23: {
                        href = value;
                        return true;
                    }
                    case 24: {
                        altHref = value;
                        return true;
                    }
                    case 25: {
                        title = value;
                        return true;
                    }
                    case 26: {
                        forceDash = BoolValue2.parse(value);
                        return true;
                    }
                default:
                    return false;
                }
            }
        });
        skipChildren(reader);
    }

    /**
     * With no reader, every field keeps its reset value or null, so writeTo outputs no attributes
     * between its leading call and writeEndElement.
     */
    public VmlShapeAttributes2() {
        resetDefaults();
    }

    /**
     * Only the coded fields are reset here. String fields start as null from field initialization
     * and are not touched.
     */
    private void resetDefaults() {
        vExtension = 0;
        on = 0;
        lineStyle = -1;
        joinStyle = -1;
        endCap = -1;
        insetPen = 0;
        fillType = 0;
        imageAspect = 0;
        imageAlignShape = 0;
        startArrow = 0;
        startArrowWidth = 0;
        startArrowLength = 0;
        endArrow = 0;
        endArrowWidth = 0;
        endArrowLength = 0;
        forceDash = 0;
    }

    /**
     * Each attribute is guarded by its own marker test and written in attributeNames order, from
     * v:ext first to o:forcedash last.
     */
    @Override
    public void writeTo(String input, UriMappingXmlReader output, String namespaceUri) {
        output.writeAttribute(input, namespaceUri, null);
        if (vExtension != 0) {
            output.writeUriAttribute("v:ext", VersionAttr.format(vExtension));
        }

        if (on != 0) {
            output.writeUriAttribute("on", BoolValue2.format(on));
        }

        if (weight != null) {
            output.writeUriAttribute("weight", weight);
        }

        if (color != null) {
            output.writeUriAttribute("color", color);
        }

        if (color2 != null) {
            output.writeUriAttribute("color2", color2);
        }

        if (opacity != null) {
            output.writeUriAttribute("opacity", opacity);
        }

        // This compares against -1, the byte marker set in resetDefaults; the int fields around it
        // use 0 instead.
        if (lineStyle != -1) {
            output.writeUriAttribute("linestyle", LineStyleValue.format(lineStyle));
        }

        if (miterLimit != null) {
            output.writeUriAttribute("miterlimit", miterLimit);
        }

        if (joinStyle != -1) {
            output.writeUriAttribute("joinstyle", JoinStyleValue.format(joinStyle));
        }

        if (endCap != -1) {
            output.writeUriAttribute("endcap", EndCapValue.format(endCap));
        }

        if (dashStyle != null) {
            output.writeUriAttribute("dashstyle", dashStyle);
        }

        if (insetPen != 0) {
            output.writeUriAttribute("insetpen", BoolValue2.format(insetPen));
        }

        // filltype is formatted with ShapeTypeValue, the same class that parsed it, so the output
        // text depends on that class's mapping for the stored code.
        if (fillType != 0) {
            output.writeUriAttribute("filltype", ShapeTypeValue.format(fillType));
        }

        if (src != null) {
            output.writeUriAttribute("src", src);
        }

        if (imageAspect != 0) {
            output.writeUriAttribute("imageaspect", AspectValue.format(imageAspect));
        }

        if (imageSize != null) {
            output.writeUriAttribute("imagesize", imageSize);
        }

        if (imageAlignShape != 0) {
            output.writeUriAttribute("imagealignshape", BoolValue2.format(imageAlignShape));
        }

        // For example, with only startarrow present, startArrow holds its ArrowheadValue code and
        // is written if non-zero, while the width and length stay 0 and are skipped.
        if (startArrow != 0) {
            output.writeUriAttribute("startarrow", ArrowheadValue.format(startArrow));
        }

        if (startArrowWidth != 0) {
            output.writeUriAttribute("startarrowwidth", ArrowWidthValue.format(startArrowWidth));
        }

        if (startArrowLength != 0) {
            output.writeUriAttribute("startarrowlength", ArrowLengthValue.format(startArrowLength));
        }

        if (endArrow != 0) {
            output.writeUriAttribute("endarrow", ArrowheadValue.format(endArrow));
        }

        if (endArrowWidth != 0) {
            output.writeUriAttribute("endarrowwidth", ArrowWidthValue.format(endArrowWidth));
        }

        if (endArrowLength != 0) {
            output.writeUriAttribute("endarrowlength", ArrowLengthValue.format(endArrowLength));
        }

        if (href != null) {
            output.writeUriAttribute("o:href", href);
        }

        if (altHref != null) {
            output.writeUriAttribute("o:althref", altHref);
        }

        if (title != null) {
            output.writeUriAttribute("o:title", title);
        }

        // This is the last attribute check; writeEndElement follows once every set field has been
        // written.
        if (forceDash != 0) {
            output.writeUriAttribute("o:forcedash", BoolValue2.format(forceDash));
        }

        output.writeEndElement();
    }
}
