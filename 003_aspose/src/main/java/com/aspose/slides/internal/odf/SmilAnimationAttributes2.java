/*
 * Holds the target and timing attributes of one SMIL animation element. The reading constructor
 * sets defaults, then maps each of eighteen known attribute names to a field. Restart, fill,
 * accumulate and additive values become integer codes; accelerate and decelerate become doubles;
 * autoReverse becomes a boolean. Child content is then skipped. writeTo emits an attribute only
 * when its field is non-null or differs from the default set by resetFields, except
 * smil:attributeName, which is always written. The getters return the parsed values unchanged.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SmilAnimationAttributes2 extends ElementReader {
    private String targetElement;
    private String subItem;
    private String attributeName;
    private String to;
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
    private int accumulate;
    private int additive;

    /**
     * Integer code for restart "default". It is both the starting restart value and the value
     * writeTo leaves out.
     */
    public static final int DEFAULT_RESTART = RestartEnum.parse("default");
    /**
     * Integer code for restartDefault "inherit", used the same way as DEFAULT_RESTART.
     */
    public static final int INHERIT_RESTART_DEFAULT = RestartDefaultEnum.parse("inherit");

    /**
     * Case numbers 0 to 17 in the attribute handler are positions in this array, so inserting or
     * reordering a name means renumbering the cases.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(new String[] {
            "smil:targetElement",
            "anim:sub-item",
            "smil:attributeName",
            "smil:to",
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
            "smil:autoReverse",
            "smil:accumulate",
            "smil:additive"
    });

    public SmilAnimationAttributes2(XmlReader reader) {
        // Defaults go in before reading, so an attribute absent from the element keeps the value
        // writeTo treats as unset.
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
                        attributeName = value;
                        return true;
                    case 3:
                        to = value;
                        return true;
                    case 4:
                        begin = value;
                        return true;
                    case 5:
                        end = value;
                        return true;
                    case 6:
                        dur = value;
                        return true;
                    case 7:
                        repeatDur = value;
                        return true;
                    case 8:
                        repeatCount = value;
                        return true;
                    case 9:
                        // Each enum-like attribute is stored as the int code its converter's parse
                        // returns and turned back into text by the same converter's format on
                        // write.
                        restart = RestartEnum.parse(value);
                        return true;
                    case 10:
                        restartDefault = RestartDefaultEnum.parse(value);
                        return true;
                    case 11:
                        fill = FillEnum.parse(value);
                        return true;
                    case 12:
                        fillDefault = FillDefaultEnum.parse(value);
                        return true;
                    case 13:
                        // parseDouble is inherited; a parsed 0 cannot be told apart from an absent
                        // value and is not written back.
                        accelerate = parseDouble(value);
                        return true;
                    case 14:
                        decelerate = parseDouble(value);
                        return true;
                    case 15:
                        autoReverse = NumberParser.parseBoolean(value);
                        return true;
                    case 16:
                        accumulate = AccumulateConverter.parse(value);
                        return true;
                    case 17:
                        additive = AdditiveConverter.parse(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Only the attributes are kept; child content is not stored.
        skipChildren(reader);
    }

    public SmilAnimationAttributes2() {
        resetFields();
    }

    /**
     * The string fields are not reset and stay null until read. writeTo treats null as absent for
     * every string except attributeName.
     */
    private void resetFields() {
        this.restart = DEFAULT_RESTART;
        this.restartDefault = INHERIT_RESTART_DEFAULT;
        this.fill = 0;
        this.fillDefault = 0;
        this.accelerate = 0;
        this.decelerate = 0;
        this.autoReverse = false;
        this.accumulate = 0;
        this.additive = 0;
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
        // Written unconditionally, even when attributeName is null.
        writer.writeUriAttribute("smil:attributeName", attributeName);
        if (to != null) {
            writer.writeUriAttribute("smil:to", to);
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
        // An explicit smil:restart="default" parses to DEFAULT_RESTART and is therefore dropped on
        // output; the same holds for each default-valued field below.
        if (restart != DEFAULT_RESTART) {
            writer.writeUriAttribute("smil:restart", RestartEnum.format(restart));
        }
        if (restartDefault != INHERIT_RESTART_DEFAULT) {
            writer.writeUriAttribute("smil:restartDefault", RestartDefaultEnum.format(restartDefault));
        }
        // For the int codes and doubles, zero counts as unset, so any value that parses to 0 is
        // not written.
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
        if (accumulate != 0) {
            writer.writeUriAttribute("smil:accumulate", AccumulateConverter.format(accumulate));
        }
        if (additive != 0) {
            writer.writeUriAttribute("smil:additive", AdditiveConverter.format(additive));
        }
        writer.writeEndElement();
    }

    /**
     * Timing strings such as begin, dur and repeatCount are returned exactly as read and are not
     * interpreted here.
     */
    public final String getTargetElement() {
        return this.targetElement;
    }

    public final String getSubItem() {
        return this.subItem;
    }

    public final String getAttributeName() {
        return this.attributeName;
    }

    public final String getTo() {
        return this.to;
    }

    public final String getBegin() {
        return this.begin;
    }

    public final String getEnd() {
        return this.end;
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

    /**
     * Restart, fill, accumulate and additive getters return converter codes, not the attribute
     * text; format them with the matching converter.
     */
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

    public final int getAccumulate() {
        return this.accumulate;
    }

    public final int getAdditive() {
        return this.additive;
    }
}
