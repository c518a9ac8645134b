/*
 * Parses the SMIL animation attributes of an element (target, timing, value and interpolation
 * settings) into fields, skips the element's children, and writes the element back. Enumerated
 * attributes become integer codes through converter classes on read and are turned back into text
 * by the same classes on write. Each field is written only when it differs from its reset value:
 * null for strings; 0 for accumulate, additive, fill, fillDefault, accelerate and decelerate;
 * false for autoReverse; and the static defaults parsed once in the class initializer for
 * calcMode, colorInterpolation, colorInterpolationDirection, restart and restartDefault. Both
 * constructors call resetDefaults first, so attributes that are absent keep those values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SmilAnimationAttributes extends ElementReader {
    /**
     * targetElement, subItem and attributeName are kept as the raw attribute text.
     */
    private String targetElement;
    public final String getTargetElement() {
        return targetElement;
    }

    private String subItem;
    public final String getSubItem() {
        return subItem;
    }

    private String attributeName;
    public final String getAttributeName() {
        return attributeName;
    }

    /**
     * Holds the code from AccumulateConverter. It is reset to 0, and a 0 is never written back,
     * even when an attribute parsed to 0.
     */
    private int accumulate;
    public final int getAccumulate() {
        return accumulate;
    }

    /**
     * Uses the same scheme as accumulate, with AdditiveConverter.
     */
    private int additive;
    public final int getAdditive() {
        return additive;
    }

    /**
     * values, formula, from, by, keyTimes and keySplines have no getter. In this class only
     * writeTo reads them, and it copies them back unchanged when they are non-null.
     */
    private String values;

    private String formula;

    private String to;
    public final String getTo() {
        return to;
    }

    private String from;

    private String by;

    /**
     * Holds the code from CalcModeConverter, starting at calcModeDefault, the code for "discrete".
     */
    private int calcMode;

    private String keyTimes;

    private String keySplines;

    /**
     * Starts at colorInterpolationDefault, the code ColorInterpolationConverter gives "rgb".
     * colorInterpolationDirection likewise starts at the code for "clockwise".
     */
    private int colorInterpolation;

    private int colorInterpolationDirection;

    /**
     * Timing values are kept as raw strings; nothing here parses clock values or counts.
     */
    private String begin;
    public final String getBegin() {
        return begin;
    }

    private String end;
    public final String getEnd() {
        return end;
    }

    private String dur;
    public final String getDur() {
        return dur;
    }

    private String repeatDur;
    public final String getRepeatDur() {
        return repeatDur;
    }

    private String repeatCount;
    public final String getRepeatCount() {
        return repeatCount;
    }

    /**
     * Holds the code from RestartEnum, starting at restartDefaultConst. restartDefault below uses
     * RestartDefaultEnum and starts at restartDefaultInherit.
     */
    private int restart;
    public final int getRestart() {
        return restart;
    }

    private int restartDefault;
    public final int getRestartDefault() {
        return restartDefault;
    }

    /**
     * fill and fillDefault hold codes from FillEnum and FillDefaultEnum, with 0 as the reset value
     * that writeTo leaves out.
     */
    private int fill;
    public final int getFill() {
        return fill;
    }

    private int fillDefault;
    public final int getFillDefault() {
        return fillDefault;
    }

    /**
     * Parsed with parseDouble. Because 0 is both the reset value and the value writeTo skips, an
     * explicit "0" is not written back.
     */
    private double accelerate;
    public final double getAccelerate() {
        return accelerate;
    }

    private double decelerate;
    public final double getDecelerate() {
        return decelerate;
    }

    /**
     * Parsed with NumberParser.parseBoolean; false is the reset value.
     */
    private boolean autoReverse;
    public final boolean isAutoReverse() {
        return autoReverse;
    }

    public static final int calcModeDefault;
    public static final int colorInterpolationDefault;
    public static final int colorInterpolationDirectionDefault;
    public static final int restartDefaultConst;
    public static final int restartDefaultInherit;
    private static final NameIndex attributeNames;
    static {
        calcModeDefault = CalcModeConverter.parse("discrete");
        colorInterpolationDefault = ColorInterpolationConverter.parse("rgb");
        colorInterpolationDirectionDefault = ColorInterpolationDirectionConverter.parse("clockwise");
        restartDefaultConst = RestartEnum.parse("default");
        restartDefaultInherit = RestartDefaultEnum.parse("inherit");
        // The order of names fixes the case numbers in the constructor's switch, from 0 for
        // smil:targetElement to 26 for smil:autoReverse. writeTo emits attributes in this same
        // order.
        attributeNames = new NameIndex("smil:targetElement", "anim:sub-item", "smil:attributeName", "smil:accumulate", "smil:additive", "smil:values", "anim:formula", "smil:to", "smil:from", "smil:by", "smil:calcMode", "smil:keyTimes", "smil:keySplines", "anim:color-interpolation", "anim:color-interpolation-direction", "smil:begin", "smil:end", "smil:dur", "smil:repeatDur", "smil:repeatCount", "smil:restart", "smil:restartDefault", "smil:fill", "smil:fillDefault", "smil:accelerate", "smil:decelerate", "smil:autoReverse");
    }

    public SmilAnimationAttributes(XmlReader reader) {
        // The defaults must be set before readAttributes, because the handler overwrites only the
        // fields whose attributes appear.
        resetDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // A repeated name overwrites the field with the later value; names outside the
                // table return false.
                switch (attributeNames.indexOf(name)) {
                    case 0: {
                        targetElement = value;
                        return true;
                    }
                    case 1: {
                        subItem = value;
                        return true;
                    }
                    case 2: {
                        attributeName = value;
                        return true;
                    }
                    case 3: {
                        // Enumerated values go through their converter here and through the same
                        // converter's format in writeTo, so the text written back is whatever that
                        // format gives for the stored code.
                        accumulate = AccumulateConverter.parse(value);
                        return true;
                    }
                    case 4: {
                        additive = AdditiveConverter.parse(value);
                        return true;
                    }
                    case 5: {
                        values = value;
                        return true;
                    }
                    case 6: {
                        formula = value;
                        return true;
                    }
                    case 7: {
                        to = value;
                        return true;
                    }
                    case 8: {
                        from = value;
                        return true;
                    }
                    case 9: {
                        by = value;
                        return true;
                    }
                    case 10: {
                        calcMode = CalcModeConverter.parse(value);
                        return true;
                    }
                    case 11: {
                        keyTimes = value;
                        return true;
                    }
                    case 12: {
                        keySplines = value;
                        return true;
                    }
                    case 13: {
                        colorInterpolation = ColorInterpolationConverter.parse(value);
                        return true;
                    }
                    case 14: {
                        colorInterpolationDirection = ColorInterpolationDirectionConverter.parse(value);
                        return true;
                    }
                    case 15: {
                        begin = value;
                        return true;
                    }
                    case 16: {
                        end = value;
                        return true;
                    }
                    case 17: {
                        dur = value;
                        return true;
                    }
                    case 18: {
                        repeatDur = value;
                        return true;
                    }
                    case 19: {
                        repeatCount = value;
                        return true;
                    }
                    case 20: {
                        restart = RestartEnum.parse(value);
                        return true;
                    }
                    case 21: {
                        restartDefault = RestartDefaultEnum.parse(value);
                        return true;
                    }
                    case 22: {
                        fill = FillEnum.parse(value);
                        return true;
                    }
                    case 23: {
                        fillDefault = FillDefaultEnum.parse(value);
                        return true;
                    }
                    case 24: {
                        // For example, smil:accelerate="0.5" gives 0.5 here and is written back
                        // through NumberParser.formatDouble, since it is non-zero.
                        accelerate = parseDouble(value);
                        return true;
                    }
                    case 25: {
                        decelerate = parseDouble(value);
                        return true;
                    }
                    case 26: {
                        autoReverse = NumberParser.parseBoolean(value);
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
     * Builds an instance holding only the reset values. Of all the attribute writes, writeTo then
     * reaches only the smil:attributeName call, with a null value.
     */
    public SmilAnimationAttributes() {
        resetDefaults();
    }

    /**
     * Puts every non-string field at the value writeTo treats as absent. String fields are not
     * touched and rely on their null initial value.
     */
    private void resetDefaults() {
        accumulate = 0;
        additive = 0;
        calcMode = calcModeDefault;
        colorInterpolation = colorInterpolationDefault;
        colorInterpolationDirection = colorInterpolationDirectionDefault;
        restart = restartDefaultConst;
        restartDefault = restartDefaultInherit;
        fill = 0;
        fillDefault = 0;
        accelerate = 0;
        decelerate = 0;
        autoReverse = false;
    }

    @Override
    public void writeTo(String input, UriMappingXmlReader output, String namespaceUri) {
        output.writeAttribute(input, namespaceUri, null);
        if (targetElement != null) {
            output.writeUriAttribute("smil:targetElement", targetElement);
        }

        if (subItem != null) {
            output.writeUriAttribute("anim:sub-item", subItem);
        }

        // This is written without a null check, unlike every other string field, so a missing
        // smil:attributeName still reaches writeUriAttribute as null.
        output.writeUriAttribute("smil:attributeName", attributeName);
        if (accumulate != 0) {
            output.writeUriAttribute("smil:accumulate", AccumulateConverter.format(accumulate));
        }

        if (additive != 0) {
            output.writeUriAttribute("smil:additive", AdditiveConverter.format(additive));
        }

        if (values != null) {
            output.writeUriAttribute("smil:values", values);
        }

        if (formula != null) {
            output.writeUriAttribute("anim:formula", formula);
        }

        if (to != null) {
            output.writeUriAttribute("smil:to", to);
        }

        if (from != null) {
            output.writeUriAttribute("smil:from", from);
        }

        if (by != null) {
            output.writeUriAttribute("smil:by", by);
        }

        // For example, a read smil:calcMode="discrete" parses to calcModeDefault and is therefore
        // not present on output. Any value that parses to another code is written through
        // CalcModeConverter.format.
        if (calcMode != calcModeDefault) {
            output.writeUriAttribute("smil:calcMode", CalcModeConverter.format(calcMode));
        }

        if (keyTimes != null) {
            output.writeUriAttribute("smil:keyTimes", keyTimes);
        }

        if (keySplines != null) {
            output.writeUriAttribute("smil:keySplines", keySplines);
        }

        if (colorInterpolation != colorInterpolationDefault) {
            output.writeUriAttribute("anim:color-interpolation", ColorInterpolationConverter.format(colorInterpolation));
        }

        if (colorInterpolationDirection != colorInterpolationDirectionDefault) {
            output.writeUriAttribute("anim:color-interpolation-direction", ColorInterpolationDirectionConverter.format(colorInterpolationDirection));
        }

        if (begin != null) {
            output.writeUriAttribute("smil:begin", begin);
        }

        if (end != null) {
            output.writeUriAttribute("smil:end", end);
        }

        if (dur != null) {
            output.writeUriAttribute("smil:dur", dur);
        }

        if (repeatDur != null) {
            output.writeUriAttribute("smil:repeatDur", repeatDur);
        }

        if (repeatCount != null) {
            output.writeUriAttribute("smil:repeatCount", repeatCount);
        }

        // Because the comparison is with restartDefaultConst, an explicit smil:restart="default"
        // is likewise omitted on output.
        if (restart != restartDefaultConst) {
            output.writeUriAttribute("smil:restart", RestartEnum.format(restart));
        }

        if (restartDefault != restartDefaultInherit) {
            output.writeUriAttribute("smil:restartDefault", RestartDefaultEnum.format(restartDefault));
        }

        if (fill != 0) {
            output.writeUriAttribute("smil:fill", FillEnum.format(fill));
        }

        if (fillDefault != 0) {
            output.writeUriAttribute("smil:fillDefault", FillDefaultEnum.format(fillDefault));
        }

        // accelerate and decelerate are compared exactly with 0, so any non-zero value, however
        // small, is written.
        if (accelerate != 0) {
            output.writeUriAttribute("smil:accelerate", NumberParser.formatDouble(accelerate));
        }

        if (decelerate != 0) {
            output.writeUriAttribute("smil:decelerate", NumberParser.formatDouble(decelerate));
        }

        // This is reached only when autoReverse is true, so the written value is always "true".
        if (autoReverse) {
            output.writeUriAttribute("smil:autoReverse", autoReverse ? "true" : "false");
        }

        output.writeEndElement();
    }
}
