/*
 * Models a reflection effect with fourteen settings that are read from XML attributes, changed
 * through getters and setters, and written back as attributes. Both constructors first load
 * defaults through initFields. The reading constructor then overwrites only the attributes present
 * and skips any child elements. writeTo emits an attribute only when its value differs from that
 * default, so an omitted value reloads as the same default. Percent-style values are written
 * either as text with a '%' sign or as thousandths, depending on the writer's mapUris flag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ReflectionEffect extends ElementReader {

    /**
     * Stored as the attribute value divided by 12700, so blurRad="25400" holds 2. writeTo
     * multiplies by 12700 again.
     */
    private double blurRadius;
    /**
     * The alpha, position and scale fields hold percents, parsed by the rule described in the
     * constructor.
     */
    private float startAlpha;
    private float startPos;
    private float endAlpha;
    private float endPos;
    private double distance;
    /**
     * Angle fields hold the attribute value divided by 60000, so dir="5400000" holds 90.
     */
    private float direction;
    private float fadeDirection;
    private float scaleX;
    private float scaleY;
    private float skewX;
    private float skewY;
    /**
     * Holds a code from AlignmentCodec.parse, which AlignmentCodec.format turns back into text on
     * output.
     */
    private byte alignment;
    private boolean rotateWithShape;

    public static final byte DEFAULT_ALIGNMENT = AlignmentCodec.parse("b"); // Bottom

    /**
     * The position of each name is its switch case, from 0 for blurRad to 13 for rotWithShape. A
     * name not in this list makes the handler return false.
     */
    private static final NameIndex ATTRIBUTE_INDEX = new NameIndex("blurRad", "stA", "stPos", "endA", "endPos", "dist",
            "dir", "fadeDir", "sx", "sy", "kx", "ky", "algn", "rotWithShape");

    public ReflectionEffect(XmlReader reader) {
        // Defaults must be in place before the attributes are read, because only attributes that
        // are present overwrite fields.
        initFields();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (ATTRIBUTE_INDEX.indexOf(attributeName)) {
                    case 0:
                        // The long is divided in double arithmetic, so 6350 gives 0.5 and the
                        // fraction is kept.
                        blurRadius = NumberParser.parseLong(attributeValue) / 12700d;
                        return true;
                    case 1:
                        // A value ending in '%' is taken as a percent with the sign
                        // stripped, so "50%" gives 50. Any other value is in thousandths of a
                        // percent, so "50000" also gives 50. An empty value throws here because
                        // charAt(-1) is out of range.
                        startAlpha = attributeValue.charAt(attributeValue.length() - 1) == '%'
                                ? NumberParser.parseFloat(StringExtensions.substring(attributeValue, 0, attributeValue.length() - 1))
                                : NumberParser.parseFloat(attributeValue) / 1000f;
                        return true;
                    case 2:
                        // Uses the same rule as stA, so "25%" and "25000" both give 25.
                        startPos = attributeValue.charAt(attributeValue.length() - 1) == '%'
                                ? NumberParser.parseFloat(StringExtensions.substring(attributeValue, 0, attributeValue.length() - 1))
                                : NumberParser.parseFloat(attributeValue) / 1000f;
                        return true;
                    case 3:
                        endAlpha = attributeValue.charAt(attributeValue.length() - 1) == '%'
                                ? NumberParser.parseFloat(StringExtensions.substring(attributeValue, 0, attributeValue.length() - 1))
                                : NumberParser.parseFloat(attributeValue) / 1000f;
                        return true;
                    case 4:
                        endPos = attributeValue.charAt(attributeValue.length() - 1) == '%'
                                ? NumberParser.parseFloat(StringExtensions.substring(attributeValue, 0, attributeValue.length() - 1))
                                : NumberParser.parseFloat(attributeValue) / 1000f;
                        return true;
                    case 5:
                        distance = NumberParser.parseLong(attributeValue) / 12700d;
                        return true;
                    case 6:
                        // The parseAngle result is divided by 60000 in float. fadeDir, kx and ky
                        // use the same scale.
                        direction = NumberParser.parseAngle(attributeValue) / 60000f;
                        return true;
                    case 7:
                        fadeDirection = NumberParser.parseAngle(attributeValue) / 60000f;
                        return true;
                    case 8:
                        scaleX = attributeValue.charAt(attributeValue.length() - 1) == '%'
                                ? NumberParser.parseFloat(StringExtensions.substring(attributeValue, 0, attributeValue.length() - 1))
                                : NumberParser.parseFloat(attributeValue) / 1000f;
                        return true;
                    case 9:
                        scaleY = attributeValue.charAt(attributeValue.length() - 1) == '%'
                                ? NumberParser.parseFloat(StringExtensions.substring(attributeValue, 0, attributeValue.length() - 1))
                                : NumberParser.parseFloat(attributeValue) / 1000f;
                        return true;
                    case 10:
                        skewX = NumberParser.parseAngle(attributeValue) / 60000f;
                        return true;
                    case 11:
                        skewY = NumberParser.parseAngle(attributeValue) / 60000f;
                        return true;
                    case 12:
                        alignment = AlignmentCodec.parse(attributeValue);
                        return true;
                    case 13:
                        rotateWithShape = NumberParser.parseBoolean(attributeValue);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Child elements of the reflection are skipped, so only its attributes carry data.
        skipChildren(reader);
    }

    public ReflectionEffect() {
        initFields();
    }

    /**
     * These are the values writeTo treats as absent: start alpha, end position and both scales at
     * 100, fade direction 90, alignment DEFAULT_ALIGNMENT, and rotation with the shape on.
     * Everything else is 0.
     */
    private void initFields() {
        blurRadius = 0d;
        startAlpha = 100f;
        startPos = 0f;
        endAlpha = 0f;
        endPos = 100f;
        distance = 0d;
        direction = 0f;
        fadeDirection = 90f;
        scaleX = 100f;
        scaleY = 100f;
        skewX = 0f;
        skewY = 0f;
        alignment = DEFAULT_ALIGNMENT;
        rotateWithShape = true;
    }

    @Override
    public void writeTo(String defaultNamespace, UriMappingXmlReader writer, String localName) {
        // Opens the element with the given namespace and local name. The attributes written below
        // belong to it until endElement.
        writer.writeAttribute(defaultNamespace, localName, null);

        // Rounds before converting, so a blurRadius of 0.5 is written as "6350".
        if (blurRadius != 0d)
            writer.writeUriAttribute("blurRad", NumberParser.formatInt64(ValueConverter.toInt64(IndexMath.round(blurRadius * 12700d), 14)));
        if (startAlpha != 100f) {
            // With mapUris set, a start alpha of 50 is written as the formatted number followed by
            // '%'. Otherwise it is rounded thousandths, "50000". The reading constructor accepts
            // both forms.
            if (writer.mapUris)
                writer.writeUriAttribute("stA", StringExtensions.concat(NumberParser.formatFloat(startAlpha), "%"));
            else
                writer.writeUriAttribute("stA", NumberParser.formatInt32(ValueConverter.toInt32(IndexMath.round(startAlpha * 1000f), 14)));
        }
        if (startPos != 0f) {
            if (writer.mapUris)
                writer.writeUriAttribute("stPos", StringExtensions.concat(NumberParser.formatFloat(startPos), "%"));
            else
                writer.writeUriAttribute("stPos", NumberParser.formatInt32(ValueConverter.toInt32(IndexMath.round(startPos * 1000f), 14)));
        }
        if (endAlpha != 0f) {
            if (writer.mapUris)
                writer.writeUriAttribute("endA", StringExtensions.concat(NumberParser.formatFloat(endAlpha), "%"));
            else
                writer.writeUriAttribute("endA", NumberParser.formatInt32(ValueConverter.toInt32(IndexMath.round(endAlpha * 1000f), 14)));
        }
        // endPos defaults to 100, so only other values are written.
        if (endPos != 100f) {
            if (writer.mapUris)
                writer.writeUriAttribute("endPos", StringExtensions.concat(NumberParser.formatFloat(endPos), "%"));
            else
                writer.writeUriAttribute("endPos", NumberParser.formatInt32(ValueConverter.toInt32(IndexMath.round(endPos * 1000f), 14)));
        }
        if (distance != 0d)
            writer.writeUriAttribute("dist", NumberParser.formatInt64(ValueConverter.toInt64(IndexMath.round(distance * 12700d), 14)));
        if (direction != 0f)
            writer.writeUriAttribute("dir", NumberParser.formatInt32(ValueConverter.toInt32(IndexMath.round(direction * 60000f), 14)));
        // A fadeDirection of 90 is the default and is omitted. A value of 45 writes "2700000".
        if (fadeDirection != 90f)
            writer.writeUriAttribute("fadeDir", NumberParser.formatInt32(ValueConverter.toInt32(IndexMath.round(fadeDirection * 60000f), 14)));
        if (scaleX != 100f) {
            if (writer.mapUris)
                writer.writeUriAttribute("sx", StringExtensions.concat(NumberParser.formatFloat(scaleX), "%"));
            else
                writer.writeUriAttribute("sx", NumberParser.formatInt32(ValueConverter.toInt32(IndexMath.round(scaleX * 1000f), 14)));
        }
        if (scaleY != 100f) {
            if (writer.mapUris)
                writer.writeUriAttribute("sy", StringExtensions.concat(NumberParser.formatFloat(scaleY), "%"));
            else
                writer.writeUriAttribute("sy", NumberParser.formatInt32(ValueConverter.toInt32(IndexMath.round(scaleY * 1000f), 14)));
        }
        if (skewX != 0f)
            writer.writeUriAttribute("kx", NumberParser.formatInt32(ValueConverter.toInt32(IndexMath.round(skewX * 60000f), 14)));
        if (skewY != 0f)
            writer.writeUriAttribute("ky", NumberParser.formatInt32(ValueConverter.toInt32(IndexMath.round(skewY * 60000f), 14)));
        // Alignment is written only when it is not DEFAULT_ALIGNMENT.
        if (alignment != DEFAULT_ALIGNMENT)
            writer.writeUriAttribute("algn", AlignmentCodec.format(alignment));
        // True is the default, so this branch is reached only for false and always writes "0".
        if (!rotateWithShape)
            writer.writeUriAttribute("rotWithShape", (rotateWithShape ? "1" : "0"));

        // Closes the element opened at the start of writeTo.
        writer.endElement();
    }

    public final double getBlurRadius() {
        return blurRadius;
    }

    /**
     * Takes the same scaled value that getBlurRadius returns, with no range check. writeTo
     * multiplies it by 12700 on output.
     */
    public final void setBlurRadius(double value) {
        blurRadius = value;
    }

    public final float getStartAlpha() {
        return startAlpha;
    }

    public final void setStartAlpha(float value) {
        startAlpha = value;
    }

    public final float getStartPos() {
        return startPos;
    }

    public final void setStartPos(float value) {
        startPos = value;
    }

    public final float getEndAlpha() {
        return endAlpha;
    }

    public final void setEndAlpha(float value) {
        endAlpha = value;
    }

    public final float getEndPos() {
        return endPos;
    }

    public final void setEndPos(float value) {
        endPos = value;
    }

    public final double getDistance() {
        return distance;
    }

    public final void setDistance(double value) {
        distance = value;
    }

    public final float getDirection() {
        return direction;
    }

    public final void setDirection(float value) {
        direction = value;
    }

    public final float getFadeDirection() {
        return fadeDirection;
    }

    public final void setFadeDirection(float value) {
        fadeDirection = value;
    }

    public final float getScaleX() {
        return scaleX;
    }

    public final void setScaleX(float value) {
        scaleX = value;
    }

    public final float getScaleY() {
        return scaleY;
    }

    public final void setScaleY(float value) {
        scaleY = value;
    }

    public final float getSkewX() {
        return skewX;
    }

    public final void setSkewX(float value) {
        skewX = value;
    }

    public final float getSkewY() {
        return skewY;
    }

    public final void setSkewY(float value) {
        skewY = value;
    }

    public final byte getAlignment() {
        return alignment;
    }

    /**
     * Expects a code from AlignmentCodec, because writeTo passes it to AlignmentCodec.format
     * unless it equals DEFAULT_ALIGNMENT.
     */
    public final void setAlignment(byte value) {
        alignment = value;
    }

    public final boolean isRotateWithShape() {
        return rotateWithShape;
    }

    /**
     * Setting false is the only way to make writeTo emit rotWithShape.
     */
    public final void setRotateWithShape(boolean value) {
        rotateWithShape = value;
    }
}
