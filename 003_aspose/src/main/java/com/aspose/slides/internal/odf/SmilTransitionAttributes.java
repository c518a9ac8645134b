/*
 * Holds the SMIL attributes of one transition element: target, value and calculation attributes,
 * transition type, subtype, direction, fade colour and mode, plus timing. The reading constructor
 * applies defaults and maps each of twenty-seven known attribute names to a field. Enum-like
 * values become int codes, accelerate and decelerate become doubles and autoReverse becomes a
 * boolean, and child content is then skipped. writeTo omits any attribute that is null or equal to
 * its default, except smil:type and smil:fadeColor, which are always written. values, formula, to,
 * from, by, calcMode, direction, fadeColor, begin and end have no getter and are read only by
 * writeTo.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SmilTransitionAttributes extends ElementReader {
    private String targetElement;
    private String subItem;
    private int accumulate;
    private int additive;
    private String values;
    private String formula;
    private String to;
    private String from;
    private String by;
    private int calcMode;
    private String type;
    private String subtype;
    private int direction;
    private int fadeColor;
    private int mode;
    private String begin;
    private String end;
    private String dur;
    private String repeatDur;
    private String repeatCount;
    private int restart;
    private int restartDefault;
    private int fill;
    private int fillDefault;
    private double accelerate;
    private double decelerate;
    private boolean autoReverse;

    /**
     * These five constants hold the converter codes for the default calcMode, direction, mode,
     * restart and restartDefault. resetFields assigns them, and writeTo omits a field equal to its
     * constant, so an explicit default in the input, such as smil:direction="forward", is not
     * written back.
     */
    public static final int DEFAULT_CALC_MODE = CalcModeConverter.parse("discrete");
    public static final int DEFAULT_DIRECTION = DirectionEnum.parse("forward");
    public static final int DEFAULT_MODE = ModeEnum.parse("in");
    public static final int DEFAULT_RESTART = RestartEnum.parse("default");
    public static final int INHERIT_RESTART_DEFAULT = RestartDefaultEnum.parse("inherit");

    /**
     * Case numbers 0 to 26 in the attribute handler are positions in this array. Inserting or
     * reordering a name means renumbering the cases, though the order writeTo emits is set
     * separately.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(new String[] {
            "smil:targetElement",
            "anim:sub-item",
            "smil:accumulate",
            "smil:additive",
            "smil:values",
            "anim:formula",
            "smil:to",
            "smil:from",
            "smil:by",
            "smil:calcMode",
            "smil:type",
            "smil:subtype",
            "smil:direction",
            "smil:fadeColor",
            "smil:mode",
            "smil:begin",
            "smil:end",
            "smil:dur",
            "smil:repeatDur",
            "smil:repeatCount",
            "smil:restart",
            "smil:restartDefault",
            "smil:fill",
            "smil:fillDefault",
            "smil:accelerate",
            "smil:decelerate",
            "smil:autoReverse"
    });

    public SmilTransitionAttributes(XmlReader reader) {
        // Defaults must be in place before readAttributes so that absent attributes keep them.
        resetFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String atributeName, String value) {
                switch (ATTRIBUTE_NAMES.indexOf(atributeName)) {
                    case 0:
                        targetElement = value;
                        return true;
                    case 1:
                        subItem = value;
                        return true;
                    case 2:
                        // Enum-like values are stored as the int code their converter parses and
                        // are turned back into text by the same converter's format.
                        accumulate = AccumulateConverter.parse(value);
                        return true;
                    case 3:
                        additive = AdditiveConverter.parse(value);
                        return true;
                    case 4:
                        values = value;
                        return true;
                    case 5:
                        formula = value;
                        return true;
                    case 6:
                        to = value;
                        return true;
                    case 7:
                        from = value;
                        return true;
                    case 8:
                        by = value;
                        return true;
                    case 9:
                        // calcMode uses CalcModeConverter both here and in writeTo, and
                        // DEFAULT_CALC_MODE comes from the same converter, so the omit test
                        // compares like codes.
                        calcMode = CalcModeConverter.parse(value);
                        return true;
                    case 10:
                        type = value;
                        return true;
                    case 11:
                        subtype = value;
                        return true;
                    case 12:
                        direction = DirectionEnum.parse(value);
                        return true;
                    case 13:
                        // fadeColor starts at 0 and is never omitted on write, so an element read
                        // without smil:fadeColor still has one passed to the writer with code 0.
                        fadeColor = FadeColorEnum.parse(value);
                        return true;
                    case 14:
                        mode = ModeEnum.parse(value);
                        return true;
                    case 15:
                        begin = value;
                        return true;
                    case 16:
                        end = value;
                        return true;
                    case 17:
                        dur = value;
                        return true;
                    case 18:
                        repeatDur = value;
                        return true;
                    case 19:
                        repeatCount = value;
                        return true;
                    case 20:
                        restart = RestartEnum.parse(value);
                        return true;
                    case 21:
                        restartDefault = RestartDefaultEnum.parse(value);
                        return true;
                    case 22:
                        fill = FillEnum.parse(value);
                        return true;
                    case 23:
                        fillDefault = FillDefaultEnum.parse(value);
                        return true;
                    case 24:
                        // parseDouble is inherited; a parsed 0 is treated the same as an absent
                        // value and is not written back.
                        accelerate = parseDouble(value);
                        return true;
                    case 25:
                        decelerate = parseDouble(value);
                        return true;
                    case 26:
                        autoReverse = NumberParser.parseBoolean(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Only the attributes are kept; child content is not stored.
        skipChildren(reader);
    }

    public SmilTransitionAttributes() {
        resetFields();
    }

    /**
     * The string fields such as targetElement, values and type are not reset and stay null until
     * read.
     */
    private void resetFields() {
        this.accumulate = 0;
        this.additive = 0;
        // calcMode, direction and mode default to named values rather than 0, so their unset state
        // is the matching DEFAULT constant, not zero.
        this.calcMode = DEFAULT_CALC_MODE;
        this.direction = DEFAULT_DIRECTION;
        this.fadeColor = 0;
        this.mode = DEFAULT_MODE;
        this.restart = DEFAULT_RESTART;
        this.restartDefault = INHERIT_RESTART_DEFAULT;
        this.fill = 0;
        this.fillDefault = 0;
        this.accelerate = 0;
        this.decelerate = 0;
        this.autoReverse = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(prefix, ns, null);
        if (targetElement != null) {
            writer.writeUriAttribute("smil:targetElement", targetElement);
        }
        if (subItem != null) {
            writer.writeUriAttribute("anim:sub-item", subItem);
        }
        // accumulate, additive, fill, fillDefault, accelerate and decelerate treat 0 as unset, so
        // any value that parses to 0 is dropped on write.
        if (accumulate != 0) {
            writer.writeUriAttribute("smil:accumulate", AccumulateConverter.format(accumulate));
        }
        if (additive != 0) {
            writer.writeUriAttribute("smil:additive", AdditiveConverter.format(additive));
        }
        if (values != null) {
            writer.writeUriAttribute("smil:values", values);
        }
        if (formula != null) {
            writer.writeUriAttribute("anim:formula", formula);
        }
        if (to != null) {
            writer.writeUriAttribute("smil:to", to);
        }
        if (from != null) {
            writer.writeUriAttribute("smil:from", from);
        }
        if (by != null) {
            writer.writeUriAttribute("smil:by", by);
        }
        // A calcMode of "discrete", whether read or defaulted, equals DEFAULT_CALC_MODE and is
        // omitted.
        if (calcMode != DEFAULT_CALC_MODE) {
            writer.writeUriAttribute("smil:calcMode", CalcModeConverter.format(calcMode));
        }
        // smil:type is written even when null, unlike subtype just below.
        writer.writeUriAttribute("smil:type", type);
        if (subtype != null) {
            writer.writeUriAttribute("smil:subtype", subtype);
        }
        if (direction != DEFAULT_DIRECTION) {
            writer.writeUriAttribute("smil:direction", DirectionEnum.format(direction));
        }
        // Always written, with code 0 when the attribute was never read.
        writer.writeUriAttribute("smil:fadeColor", FadeColorEnum.format(fadeColor));
        if (mode != DEFAULT_MODE) {
            writer.writeUriAttribute("smil:mode", ModeEnum.format(mode));
        }
        if (begin != null) {
            writer.writeUriAttribute("smil:begin", begin);
        }
        if (end != null) {
            writer.writeUriAttribute("smil:end", end);
        }
        if (dur != null) {
            writer.writeUriAttribute("smil:dur", dur);
        }
        if (repeatDur != null) {
            writer.writeUriAttribute("smil:repeatDur", repeatDur);
        }
        if (repeatCount != null) {
            writer.writeUriAttribute("smil:repeatCount", repeatCount);
        }
        // An explicit "default" restart or "inherit" restartDefault in the input is dropped here,
        // the same as a defaulted one.
        if (restart != DEFAULT_RESTART) {
            writer.writeUriAttribute("smil:restart", RestartEnum.format(restart));
        }
        if (restartDefault != INHERIT_RESTART_DEFAULT) {
            writer.writeUriAttribute("smil:restartDefault", RestartDefaultEnum.format(restartDefault));
        }
        if (fill != 0) {
            writer.writeUriAttribute("smil:fill", FillEnum.format(fill));
        }
        if (fillDefault != 0) {
            writer.writeUriAttribute("smil:fillDefault", FillDefaultEnum.format(fillDefault));
        }
        if (accelerate != 0) {
            writer.writeUriAttribute("smil:accelerate", NumberParser.formatDouble(accelerate));
        }
        if (decelerate != 0) {
            writer.writeUriAttribute("smil:decelerate", NumberParser.formatDouble(decelerate));
        }
        // Written only when true, so the text written is always "true"; a read false is dropped
        // like the default.
        if (autoReverse) {
            writer.writeUriAttribute("smil:autoReverse", (autoReverse ? "true" : "false"));
        }
        writer.writeEndElement();
    }

    /**
     * Getters return fields exactly as read. Enum-like getters such as getMode and getFill return
     * converter codes, not the attribute text.
     */
    public final String getTargetElement() {
        return this.targetElement;
    }

    public final String getSubItem() {
        return this.subItem;
    }

    public final int getAccumulate() {
        return this.accumulate;
    }

    public final int getAdditive() {
        return this.additive;
    }

    public final String getType() {
        return this.type;
    }

    public final String getSubtype() {
        return this.subtype;
    }

    public final int getMode() {
        return this.mode;
    }

    public final String getDur() {
        return this.dur;
    }

    public final String getRepeatDur() {
        return this.repeatDur;
    }

    public final String getRepeatCount() {
        return this.repeatCount;
    }

    public final int getRestart() {
        return this.restart;
    }

    public final int getRestartDefault() {
        return this.restartDefault;
    }

    public final int getFill() {
        return this.fill;
    }

    public final int getFillDefault() {
        return this.fillDefault;
    }

    public final double getAccelerate() {
        return this.accelerate;
    }

    public final double getDecelerate() {
        return this.decelerate;
    }

    public final boolean isAutoReverse() {
        return this.autoReverse;
    }
}
