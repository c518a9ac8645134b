/*
 * Lets scripts read and write 122 CSS properties of a Keywords object as string values.
 * registerProperties defines each script-visible name. resolveHandler receives a name, finds its
 * position in propertyNames and runs the matching Keywords getter or setter on the object wrapped
 * in self. A read returns the getter's string through toValue. A write requires exactly one
 * argument, passes its toString() text to the setter and returns undefinedValue(). The 244 entries
 * of propertyNames and the case labels 0 to 243 must stay in step, because the switch depends on
 * position in the map, not on the name text.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.Keywords;
import com.aspose.css.CssValueList2;
import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Extends PropertyHost by overriding its type hooks, its handler and its registration. It holds no
 * mutable state of its own; every CSS value lives in the Keywords object that arrives as self on
 * each call.
 */
public class CssStyleFunctions extends PropertyHost
{
    /**
     * Computed once when the class loads and shared by all instances, so getTypeInfo hands back
     * this same object on every call; it describes Keywords, the type resolveHandler casts self
     * to.
     */
    private static final ParameterType typeInfo = TypeConverter.fromClass(Keywords.class);

    /**
     * Reports the static Keywords type info rather than building a new one, so repeated calls cost
     * nothing beyond a field read.
     */
    @Override
    public ParameterType getTypeInfo()
    {
        return typeInfo;
    }

    /**
     * One message serves every setter's argument-count failure, so the exception text alone does
     * not say which property was being written.
     */
    private final String argCountError = "invalid arguments count.";

    /**
     * Position in this map is the switch index in resolveHandler: property p has its get_ entry at
     * 2p and its set_ entry at 2p+1, for p from 0 (azimuth) to 121 (zIndex). Inserting or
     * reordering an entry shifts every later case label, so the map and the switch must be
     * renumbered together.
     */
    private static final StringSwitchMap propertyNames = new StringSwitchMap(
        "get_azimuth",
        "set_azimuth",
        "get_background",
        "set_background",
        "get_backgroundAttachment",
        "set_backgroundAttachment",
        "get_backgroundColor",
        "set_backgroundColor",
        "get_backgroundImage",
        "set_backgroundImage",
        "get_backgroundPosition",
        "set_backgroundPosition",
        "get_backgroundRepeat",
        "set_backgroundRepeat",
        "get_border",
        "set_border",
        "get_borderCollapse",
        "set_borderCollapse",
        "get_borderColor",
        "set_borderColor",
        "get_borderSpacing",
        "set_borderSpacing",
        "get_borderStyle",
        "set_borderStyle",
        "get_borderTop",
        "set_borderTop",
        "get_borderRight",
        "set_borderRight",
        "get_borderBottom",
        "set_borderBottom",
        "get_borderLeft",
        "set_borderLeft",
        "get_borderTopColor",
        "set_borderTopColor",
        "get_borderRightColor",
        "set_borderRightColor",
        "get_borderBottomColor",
        "set_borderBottomColor",
        "get_borderLeftColor",
        "set_borderLeftColor",
        "get_borderTopStyle",
        "set_borderTopStyle",
        "get_borderRightStyle",
        "set_borderRightStyle",
        "get_borderBottomStyle",
        "set_borderBottomStyle",
        "get_borderLeftStyle",
        "set_borderLeftStyle",
        "get_borderTopWidth",
        "set_borderTopWidth",
        "get_borderRightWidth",
        "set_borderRightWidth",
        "get_borderBottomWidth",
        "set_borderBottomWidth",
        "get_borderLeftWidth",
        "set_borderLeftWidth",
        "get_borderWidth",
        "set_borderWidth",
        "get_bottom",
        "set_bottom",
        "get_captionSide",
        "set_captionSide",
        "get_clear",
        "set_clear",
        "get_clip",
        "set_clip",
        "get_color",
        "set_color",
        "get_content",
        "set_content",
        "get_counterIncrement",
        "set_counterIncrement",
        "get_counterReset",
        "set_counterReset",
        "get_cue",
        "set_cue",
        "get_cueAfter",
        "set_cueAfter",
        "get_cueBefore",
        "set_cueBefore",
        "get_cursor",
        "set_cursor",
        "get_direction",
        "set_direction",
        "get_display",
        "set_display",
        "get_elevation",
        "set_elevation",
        "get_emptyCells",
        "set_emptyCells",
        "get_cssFloat",
        "set_cssFloat",
        "get_font",
        "set_font",
        "get_fontFamily",
        "set_fontFamily",
        "get_fontSize",
        "set_fontSize",
        "get_fontSizeAdjust",
        "set_fontSizeAdjust",
        "get_fontStretch",
        "set_fontStretch",
        "get_fontStyle",
        "set_fontStyle",
        "get_fontVariant",
        "set_fontVariant",
        "get_fontWeight",
        "set_fontWeight",
        "get_height",
        "set_height",
        "get_left",
        "set_left",
        "get_letterSpacing",
        "set_letterSpacing",
        "get_lineHeight",
        "set_lineHeight",
        "get_listStyle",
        "set_listStyle",
        "get_listStyleImage",
        "set_listStyleImage",
        "get_listStylePosition",
        "set_listStylePosition",
        "get_listStyleType",
        "set_listStyleType",
        "get_margin",
        "set_margin",
        "get_marginTop",
        "set_marginTop",
        "get_marginRight",
        "set_marginRight",
        "get_marginBottom",
        "set_marginBottom",
        "get_marginLeft",
        "set_marginLeft",
        "get_markerOffset",
        "set_markerOffset",
        "get_marks",
        "set_marks",
        "get_maxHeight",
        "set_maxHeight",
        "get_maxWidth",
        "set_maxWidth",
        "get_minHeight",
        "set_minHeight",
        "get_minWidth",
        "set_minWidth",
        "get_orphans",
        "set_orphans",
        "get_outline",
        "set_outline",
        "get_outlineColor",
        "set_outlineColor",
        "get_outlineStyle",
        "set_outlineStyle",
        "get_outlineWidth",
        "set_outlineWidth",
        "get_overflow",
        "set_overflow",
        "get_padding",
        "set_padding",
        "get_paddingTop",
        "set_paddingTop",
        "get_paddingRight",
        "set_paddingRight",
        "get_paddingBottom",
        "set_paddingBottom",
        "get_paddingLeft",
        "set_paddingLeft",
        "get_page",
        "set_page",
        "get_pageBreakAfter",
        "set_pageBreakAfter",
        "get_pageBreakBefore",
        "set_pageBreakBefore",
        "get_pageBreakInside",
        "set_pageBreakInside",
        "get_pause",
        "set_pause",
        "get_pauseAfter",
        "set_pauseAfter",
        "get_pauseBefore",
        "set_pauseBefore",
        "get_pitch",
        "set_pitch",
        "get_pitchRange",
        "set_pitchRange",
        "get_playDuring",
        "set_playDuring",
        "get_position",
        "set_position",
        "get_quotes",
        "set_quotes",
        "get_richness",
        "set_richness",
        "get_right",
        "set_right",
        "get_size",
        "set_size",
        "get_speak",
        "set_speak",
        "get_speakHeader",
        "set_speakHeader",
        "get_speakNumeral",
        "set_speakNumeral",
        "get_speakPunctuation",
        "set_speakPunctuation",
        "get_speechRate",
        "set_speechRate",
        "get_stress",
        "set_stress",
        "get_tableLayout",
        "set_tableLayout",
        "get_textAlign",
        "set_textAlign",
        "get_textDecoration",
        "set_textDecoration",
        "get_textIndent",
        "set_textIndent",
        "get_textShadow",
        "set_textShadow",
        "get_textTransform",
        "set_textTransform",
        "get_top",
        "set_top",
        "get_unicodeBidi",
        "set_unicodeBidi",
        "get_verticalAlign",
        "set_verticalAlign",
        "get_visibility",
        "set_visibility",
        "get_voiceFamily",
        "set_voiceFamily",
        "get_volume",
        "set_volume",
        "get_whiteSpace",
        "set_whiteSpace",
        "get_widows",
        "set_widows",
        "get_width",
        "set_width",
        "get_wordSpacing",
        "set_wordSpacing",
        "get_zIndex",
        "set_zIndex");

    /**
     * Unlike typeInfo, this type is built anew from CssValueList2.class on each call rather than
     * kept in a field.
     */
    @Override
    protected ParameterType getDefaultType()
    {
        return TypeConverter.fromClass(CssValueList2.class);
    }

    /**
     * Performs one read or write for a script access. name picks the case, self must wrap a
     * Keywords object, and args carries the assigned value for writes only; getters never look at
     * args.
     */
    @Override
    protected Value resolveHandler(String name, Value self, Value[] args)
    {
        // The cast runs before the name is looked up. A self that wraps another type therefore
        // throws ClassCastException even for an unknown name, and a null object passes the cast
        // but fails at the first accessor call.
        Keywords s = (Keywords) self.getObject();
        // Even indices read a property, odd indices write it, in the order of propertyNames.
        switch (propertyNames.indexOf(name))
        {
            // Worked example: get_azimuth is entry 0 of propertyNames, property 0, so 2*0 = 0
            // lands here. The getter result is returned at once, bypassing the break and the
            // undefinedValue() fallback.
            case 0:
            {
                String tempresult = s.getAzimuth();

                // toValue wraps the Java string as a script value, and this return leaves the
                // method before the switch ends.
                return toValue(tempresult);
            }
            // set_azimuth is entry 1, that is 2*0+1, the write half of property 0.
            case 1:
            {
                // The count must be exactly 1. Zero arguments and extra arguments both throw
                // before the Keywords object is touched, so a rejected write leaves the property
                // unchanged.
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                // Only args[0] is read, and its toString() text goes to the setter as is; no
                // parsing or validation of the value happens in this class.
                s.setAzimuth(args[0].toString());
                // break leads to the final return, so a write gives the script undefinedValue(),
                // not the stored value.
                break;
            }
            // get_background: property 1, read slot 2*1 = 2.
            case 2:
            {
                String tempresult = s.getBackground();

                return toValue(tempresult);
            }
            // set_background: write slot 2*1+1 = 3, one argument.
            case 3:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBackground(args[0].toString());
                break;
            }
            // get_backgroundAttachment: property 2, read slot 2*2 = 4.
            case 4:
            {
                String tempresult = s.getBackgroundAttachment();

                return toValue(tempresult);
            }
            // set_backgroundAttachment: write slot 2*2+1 = 5.
            case 5:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBackgroundAttachment(args[0].toString());
                break;
            }
            // get_backgroundColor: property 3, read slot 2*3 = 6.
            case 6:
            {
                String tempresult = s.getBackgroundColor();

                return toValue(tempresult);
            }
            // set_backgroundColor: write slot 2*3+1 = 7.
            case 7:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBackgroundColor(args[0].toString());
                break;
            }
            // get_backgroundImage: property 4, read slot 2*4 = 8.
            case 8:
            {
                String tempresult = s.getBackgroundImage();

                return toValue(tempresult);
            }
            // set_backgroundImage: write slot 2*4+1 = 9.
            case 9:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBackgroundImage(args[0].toString());
                break;
            }
            // get_backgroundPosition: property 5, read slot 2*5 = 10.
            case 10:
            {
                String tempresult = s.getBackgroundPosition();

                return toValue(tempresult);
            }
            // set_backgroundPosition: write slot 2*5+1 = 11.
            case 11:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBackgroundPosition(args[0].toString());
                break;
            }
            // get_backgroundRepeat: property 6, read slot 2*6 = 12.
            case 12:
            {
                String tempresult = s.getBackgroundRepeat();

                return toValue(tempresult);
            }
            // set_backgroundRepeat: write slot 2*6+1 = 13.
            case 13:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBackgroundRepeat(args[0].toString());
                break;
            }
            // get_border: property 7, read slot 2*7 = 14.
            case 14:
            {
                String tempresult = s.getBorder();

                return toValue(tempresult);
            }
            // set_border: write slot 2*7+1 = 15, with the same single-argument rule as every
            // setter.
            case 15:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorder(args[0].toString());
                break;
            }
            // get_borderCollapse: property 8, read slot 2*8 = 16.
            case 16:
            {
                String tempresult = s.getBorderCollapse();

                return toValue(tempresult);
            }
            // set_borderCollapse: write slot 2*8+1 = 17.
            case 17:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderCollapse(args[0].toString());
                break;
            }
            // get_borderColor: property 9, read slot 2*9 = 18.
            case 18:
            {
                String tempresult = s.getBorderColor();

                return toValue(tempresult);
            }
            // set_borderColor: write slot 2*9+1 = 19.
            case 19:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderColor(args[0].toString());
                break;
            }
            // get_borderSpacing: property 10, read slot 2*10 = 20.
            case 20:
            {
                String tempresult = s.getBorderSpacing();

                return toValue(tempresult);
            }
            // set_borderSpacing: write slot 2*10+1 = 21.
            case 21:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderSpacing(args[0].toString());
                break;
            }
            // get_borderStyle: property 11, read slot 2*11 = 22.
            case 22:
            {
                String tempresult = s.getBorderStyle();

                return toValue(tempresult);
            }
            // set_borderStyle: write slot 2*11+1 = 23.
            case 23:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderStyle(args[0].toString());
                break;
            }
            // get_borderTop: property 12, read slot 2*12 = 24.
            case 24:
            {
                String tempresult = s.getBorderTop();

                return toValue(tempresult);
            }
            // set_borderTop: write slot 2*12+1 = 25.
            case 25:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderTop(args[0].toString());
                break;
            }
            // get_borderRight: property 13, read slot 2*13 = 26.
            case 26:
            {
                String tempresult = s.getBorderRight();

                return toValue(tempresult);
            }
            // set_borderRight: write slot 2*13+1 = 27.
            case 27:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderRight(args[0].toString());
                break;
            }
            // get_borderBottom: property 14, read slot 2*14 = 28.
            case 28:
            {
                String tempresult = s.getBorderBottom();

                return toValue(tempresult);
            }
            // set_borderBottom: write slot 2*14+1 = 29.
            case 29:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderBottom(args[0].toString());
                break;
            }
            // get_borderLeft: property 15, read slot 2*15 = 30.
            case 30:
            {
                String tempresult = s.getBorderLeft();

                return toValue(tempresult);
            }
            // set_borderLeft: write slot 2*15+1 = 31.
            case 31:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderLeft(args[0].toString());
                break;
            }
            // get_borderTopColor: property 16, read slot 2*16 = 32.
            case 32:
            {
                String tempresult = s.getBorderTopColor();

                return toValue(tempresult);
            }
            // set_borderTopColor: write slot 2*16+1 = 33.
            case 33:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderTopColor(args[0].toString());
                break;
            }
            // get_borderRightColor: property 17, read slot 2*17 = 34.
            case 34:
            {
                String tempresult = s.getBorderRightColor();

                return toValue(tempresult);
            }
            // set_borderRightColor: write slot 2*17+1 = 35.
            case 35:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderRightColor(args[0].toString());
                break;
            }
            // get_borderBottomColor: property 18, read slot 2*18 = 36.
            case 36:
            {
                String tempresult = s.getBorderBottomColor();

                return toValue(tempresult);
            }
            // set_borderBottomColor: write slot 2*18+1 = 37.
            case 37:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderBottomColor(args[0].toString());
                break;
            }
            // get_borderLeftColor: property 19, read slot 2*19 = 38.
            case 38:
            {
                String tempresult = s.getBorderLeftColor();

                return toValue(tempresult);
            }
            // set_borderLeftColor: write slot 2*19+1 = 39.
            case 39:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderLeftColor(args[0].toString());
                break;
            }
            // get_borderTopStyle: property 20, read slot 2*20 = 40.
            case 40:
            {
                String tempresult = s.getBorderTopStyle();

                return toValue(tempresult);
            }
            // set_borderTopStyle: write slot 2*20+1 = 41.
            case 41:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderTopStyle(args[0].toString());
                break;
            }
            // get_borderRightStyle: property 21, read slot 2*21 = 42.
            case 42:
            {
                String tempresult = s.getBorderRightStyle();

                return toValue(tempresult);
            }
            // set_borderRightStyle: write slot 2*21+1 = 43.
            case 43:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderRightStyle(args[0].toString());
                break;
            }
            // get_borderBottomStyle: property 22, read slot 2*22 = 44.
            case 44:
            {
                String tempresult = s.getBorderBottomStyle();

                return toValue(tempresult);
            }
            // set_borderBottomStyle: write slot 2*22+1 = 45.
            case 45:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderBottomStyle(args[0].toString());
                break;
            }
            // get_borderLeftStyle: property 23, read slot 2*23 = 46.
            case 46:
            {
                String tempresult = s.getBorderLeftStyle();

                return toValue(tempresult);
            }
            // set_borderLeftStyle: write slot 2*23+1 = 47.
            case 47:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderLeftStyle(args[0].toString());
                break;
            }
            // get_borderTopWidth: property 24, read slot 2*24 = 48.
            case 48:
            {
                String tempresult = s.getBorderTopWidth();

                return toValue(tempresult);
            }
            // set_borderTopWidth: write slot 2*24+1 = 49.
            case 49:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderTopWidth(args[0].toString());
                break;
            }
            // get_borderRightWidth: property 25, read slot 2*25 = 50.
            case 50:
            {
                String tempresult = s.getBorderRightWidth();

                return toValue(tempresult);
            }
            // set_borderRightWidth: write slot 2*25+1 = 51.
            case 51:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderRightWidth(args[0].toString());
                break;
            }
            // get_borderBottomWidth: property 26, read slot 2*26 = 52.
            case 52:
            {
                String tempresult = s.getBorderBottomWidth();

                return toValue(tempresult);
            }
            // set_borderBottomWidth: write slot 2*26+1 = 53.
            case 53:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderBottomWidth(args[0].toString());
                break;
            }
            // get_borderLeftWidth: property 27, read slot 2*27 = 54.
            case 54:
            {
                String tempresult = s.getBorderLeftWidth();

                return toValue(tempresult);
            }
            // set_borderLeftWidth: write slot 2*27+1 = 55.
            case 55:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderLeftWidth(args[0].toString());
                break;
            }
            // get_borderWidth: property 28, read slot 2*28 = 56.
            case 56:
            {
                String tempresult = s.getBorderWidth();

                return toValue(tempresult);
            }
            // set_borderWidth: write slot 2*28+1 = 57.
            case 57:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBorderWidth(args[0].toString());
                break;
            }
            // get_bottom: property 29, read slot 2*29 = 58.
            case 58:
            {
                String tempresult = s.getBottom();

                return toValue(tempresult);
            }
            // set_bottom: write slot 2*29+1 = 59.
            case 59:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setBottom(args[0].toString());
                break;
            }
            // get_captionSide: property 30, read slot 2*30 = 60.
            case 60:
            {
                String tempresult = s.getCaptionSide();

                return toValue(tempresult);
            }
            // set_captionSide: write slot 2*30+1 = 61.
            case 61:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setCaptionSide(args[0].toString());
                break;
            }
            // get_clear: property 31, read slot 2*31 = 62.
            case 62:
            {
                String tempresult = s.getClear();

                return toValue(tempresult);
            }
            // set_clear: write slot 2*31+1 = 63.
            case 63:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setClear(args[0].toString());
                break;
            }
            // get_clip: property 32, read slot 2*32 = 64.
            case 64:
            {
                String tempresult = s.getClip();

                return toValue(tempresult);
            }
            // set_clip: write slot 2*32+1 = 65.
            case 65:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setClip(args[0].toString());
                break;
            }
            // get_color: property 33, read slot 2*33 = 66.
            case 66:
            {
                String tempresult = s.getColor();

                return toValue(tempresult);
            }
            // set_color: write slot 2*33+1 = 67. For example, assigning a number still arrives as
            // the text from that value's toString().
            case 67:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setColor(args[0].toString());
                break;
            }
            // get_content: property 34, read slot 2*34 = 68.
            case 68:
            {
                String tempresult = s.getContent();

                return toValue(tempresult);
            }
            // set_content: write slot 2*34+1 = 69.
            case 69:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setContent(args[0].toString());
                break;
            }
            // get_counterIncrement: property 35, read slot 2*35 = 70.
            case 70:
            {
                String tempresult = s.getCounterIncrement();

                return toValue(tempresult);
            }
            // set_counterIncrement: write slot 2*35+1 = 71.
            case 71:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setCounterIncrement(args[0].toString());
                break;
            }
            // get_counterReset: property 36, read slot 2*36 = 72.
            case 72:
            {
                String tempresult = s.getCounterReset();

                return toValue(tempresult);
            }
            // set_counterReset: write slot 2*36+1 = 73.
            case 73:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setCounterReset(args[0].toString());
                break;
            }
            // get_cue: property 37, read slot 2*37 = 74.
            case 74:
            {
                String tempresult = s.getCue();

                return toValue(tempresult);
            }
            // set_cue: write slot 2*37+1 = 75.
            case 75:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setCue(args[0].toString());
                break;
            }
            // get_cueAfter: property 38, read slot 2*38 = 76.
            case 76:
            {
                String tempresult = s.getCueAfter();

                return toValue(tempresult);
            }
            // set_cueAfter: write slot 2*38+1 = 77.
            case 77:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setCueAfter(args[0].toString());
                break;
            }
            // get_cueBefore: property 39, read slot 2*39 = 78.
            case 78:
            {
                String tempresult = s.getCueBefore();

                return toValue(tempresult);
            }
            // set_cueBefore: write slot 2*39+1 = 79.
            case 79:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setCueBefore(args[0].toString());
                break;
            }
            // get_cursor: property 40, read slot 2*40 = 80.
            case 80:
            {
                String tempresult = s.getCursor();

                return toValue(tempresult);
            }
            // set_cursor: write slot 2*40+1 = 81.
            case 81:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setCursor(args[0].toString());
                break;
            }
            // get_direction: property 41, read slot 2*41 = 82.
            case 82:
            {
                String tempresult = s.getDirection();

                return toValue(tempresult);
            }
            // set_direction: write slot 2*41+1 = 83.
            case 83:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setDirection(args[0].toString());
                break;
            }
            // get_display: property 42, read slot 2*42 = 84.
            case 84:
            {
                String tempresult = s.getDisplay();

                return toValue(tempresult);
            }
            // set_display: write slot 2*42+1 = 85.
            case 85:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setDisplay(args[0].toString());
                break;
            }
            // get_elevation: property 43, read slot 2*43 = 86.
            case 86:
            {
                String tempresult = s.getElevation();

                return toValue(tempresult);
            }
            // set_elevation: write slot 2*43+1 = 87.
            case 87:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setElevation(args[0].toString());
                break;
            }
            // get_emptyCells: property 44, read slot 2*44 = 88.
            case 88:
            {
                String tempresult = s.getEmptyCells();

                return toValue(tempresult);
            }
            // set_emptyCells: write slot 2*44+1 = 89.
            case 89:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setEmptyCells(args[0].toString());
                break;
            }
            // get_cssFloat, property 45 at 2*45 = 90, is the one pair whose script name differs
            // from its Keywords accessor: it calls getFloat, not an accessor named after cssFloat.
            case 90:
            {
                String tempresult = s.getFloat();

                return toValue(tempresult);
            }
            // set_cssFloat: write slot 2*45+1 = 91, which likewise goes to setFloat.
            case 91:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setFloat(args[0].toString());
                break;
            }
            // get_font: property 46, read slot 2*46 = 92.
            case 92:
            {
                String tempresult = s.getFont();

                return toValue(tempresult);
            }
            // set_font: write slot 2*46+1 = 93.
            case 93:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setFont(args[0].toString());
                break;
            }
            // get_fontFamily: property 47, read slot 2*47 = 94.
            case 94:
            {
                String tempresult = s.getFontFamily();

                return toValue(tempresult);
            }
            // set_fontFamily: write slot 2*47+1 = 95.
            case 95:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setFontFamily(args[0].toString());
                break;
            }
            // get_fontSize: property 48, read slot 2*48 = 96.
            case 96:
            {
                String tempresult = s.getFontSize();

                return toValue(tempresult);
            }
            // set_fontSize: write slot 2*48+1 = 97.
            case 97:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setFontSize(args[0].toString());
                break;
            }
            // get_fontSizeAdjust: property 49, read slot 2*49 = 98.
            case 98:
            {
                String tempresult = s.getFontSizeAdjust();

                return toValue(tempresult);
            }
            // set_fontSizeAdjust: write slot 2*49+1 = 99.
            case 99:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setFontSizeAdjust(args[0].toString());
                break;
            }
            // get_fontStretch: property 50, read slot 2*50 = 100.
            case 100:
            {
                String tempresult = s.getFontStretch();

                return toValue(tempresult);
            }
            // set_fontStretch: write slot 2*50+1 = 101.
            case 101:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setFontStretch(args[0].toString());
                break;
            }
            // get_fontStyle: property 51, read slot 2*51 = 102.
            case 102:
            {
                String tempresult = s.getFontStyle();

                return toValue(tempresult);
            }
            // set_fontStyle: write slot 2*51+1 = 103.
            case 103:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setFontStyle(args[0].toString());
                break;
            }
            // get_fontVariant: property 52, read slot 2*52 = 104.
            case 104:
            {
                String tempresult = s.getFontVariant();

                return toValue(tempresult);
            }
            // set_fontVariant: write slot 2*52+1 = 105.
            case 105:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setFontVariant(args[0].toString());
                break;
            }
            // get_fontWeight: property 53, read slot 2*53 = 106.
            case 106:
            {
                String tempresult = s.getFontWeight();

                return toValue(tempresult);
            }
            // set_fontWeight: write slot 2*53+1 = 107.
            case 107:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setFontWeight(args[0].toString());
                break;
            }
            // get_height: property 54, read slot 2*54 = 108.
            case 108:
            {
                String tempresult = s.getHeight();

                return toValue(tempresult);
            }
            // set_height: write slot 2*54+1 = 109.
            case 109:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setHeight(args[0].toString());
                break;
            }
            // get_left: property 55, read slot 2*55 = 110.
            case 110:
            {
                String tempresult = s.getLeft();

                return toValue(tempresult);
            }
            // set_left: write slot 2*55+1 = 111.
            case 111:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setLeft(args[0].toString());
                break;
            }
            // get_letterSpacing: property 56, read slot 2*56 = 112.
            case 112:
            {
                String tempresult = s.getLetterSpacing();

                return toValue(tempresult);
            }
            // set_letterSpacing: write slot 2*56+1 = 113.
            case 113:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setLetterSpacing(args[0].toString());
                break;
            }
            // get_lineHeight: property 57, read slot 2*57 = 114.
            case 114:
            {
                String tempresult = s.getLineHeight();

                return toValue(tempresult);
            }
            // set_lineHeight: write slot 2*57+1 = 115.
            case 115:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setLineHeight(args[0].toString());
                break;
            }
            // get_listStyle: property 58, read slot 2*58 = 116.
            case 116:
            {
                String tempresult = s.getListStyle();

                return toValue(tempresult);
            }
            // set_listStyle: write slot 2*58+1 = 117.
            case 117:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setListStyle(args[0].toString());
                break;
            }
            // get_listStyleImage: property 59, read slot 2*59 = 118.
            case 118:
            {
                String tempresult = s.getListStyleImage();

                return toValue(tempresult);
            }
            // set_listStyleImage: write slot 2*59+1 = 119.
            case 119:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setListStyleImage(args[0].toString());
                break;
            }
            // get_listStylePosition: property 60, read slot 2*60 = 120.
            case 120:
            {
                String tempresult = s.getListStylePosition();

                return toValue(tempresult);
            }
            // set_listStylePosition: write slot 2*60+1 = 121.
            case 121:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setListStylePosition(args[0].toString());
                break;
            }
            // get_listStyleType: property 61, read slot 2*61 = 122.
            case 122:
            {
                String tempresult = s.getListStyleType();

                return toValue(tempresult);
            }
            // set_listStyleType: write slot 2*61+1 = 123.
            case 123:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setListStyleType(args[0].toString());
                break;
            }
            // get_margin: property 62, read slot 2*62 = 124.
            case 124:
            {
                String tempresult = s.getMargin();

                return toValue(tempresult);
            }
            // set_margin: write slot 2*62+1 = 125.
            case 125:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setMargin(args[0].toString());
                break;
            }
            // get_marginTop: property 63, read slot 2*63 = 126.
            case 126:
            {
                String tempresult = s.getMarginTop();

                return toValue(tempresult);
            }
            // set_marginTop: write slot 2*63+1 = 127.
            case 127:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setMarginTop(args[0].toString());
                break;
            }
            // get_marginRight: property 64, read slot 2*64 = 128.
            case 128:
            {
                String tempresult = s.getMarginRight();

                return toValue(tempresult);
            }
            // set_marginRight: write slot 2*64+1 = 129.
            case 129:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setMarginRight(args[0].toString());
                break;
            }
            // get_marginBottom: property 65, read slot 2*65 = 130.
            case 130:
            {
                String tempresult = s.getMarginBottom();

                return toValue(tempresult);
            }
            // set_marginBottom: write slot 2*65+1 = 131.
            case 131:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setMarginBottom(args[0].toString());
                break;
            }
            // get_marginLeft: property 66, read slot 2*66 = 132.
            case 132:
            {
                String tempresult = s.getMarginLeft();

                return toValue(tempresult);
            }
            // set_marginLeft: write slot 2*66+1 = 133.
            case 133:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setMarginLeft(args[0].toString());
                break;
            }
            // get_markerOffset: property 67, read slot 2*67 = 134.
            case 134:
            {
                String tempresult = s.getMarkerOffset();

                return toValue(tempresult);
            }
            // set_markerOffset: write slot 2*67+1 = 135.
            case 135:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setMarkerOffset(args[0].toString());
                break;
            }
            // get_marks: property 68, read slot 2*68 = 136.
            case 136:
            {
                String tempresult = s.getMarks();

                return toValue(tempresult);
            }
            // set_marks: write slot 2*68+1 = 137.
            case 137:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setMarks(args[0].toString());
                break;
            }
            // get_maxHeight: property 69, read slot 2*69 = 138.
            case 138:
            {
                String tempresult = s.getMaxHeight();

                return toValue(tempresult);
            }
            // set_maxHeight: write slot 2*69+1 = 139.
            case 139:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setMaxHeight(args[0].toString());
                break;
            }
            // get_maxWidth: property 70, read slot 2*70 = 140.
            case 140:
            {
                String tempresult = s.getMaxWidth();

                return toValue(tempresult);
            }
            // set_maxWidth: write slot 2*70+1 = 141.
            case 141:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setMaxWidth(args[0].toString());
                break;
            }
            // get_minHeight: property 71, read slot 2*71 = 142.
            case 142:
            {
                String tempresult = s.getMinHeight();

                return toValue(tempresult);
            }
            // set_minHeight: write slot 2*71+1 = 143.
            case 143:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setMinHeight(args[0].toString());
                break;
            }
            // get_minWidth: property 72, read slot 2*72 = 144.
            case 144:
            {
                String tempresult = s.getMinWidth();

                return toValue(tempresult);
            }
            // set_minWidth: write slot 2*72+1 = 145.
            case 145:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setMinWidth(args[0].toString());
                break;
            }
            // get_orphans: property 73, read slot 2*73 = 146. Like every getter, it returns a
            // string even for a count-like property.
            case 146:
            {
                String tempresult = s.getOrphans();

                return toValue(tempresult);
            }
            // set_orphans: write slot 2*73+1 = 147.
            case 147:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setOrphans(args[0].toString());
                break;
            }
            // get_outline: property 74, read slot 2*74 = 148.
            case 148:
            {
                String tempresult = s.getOutline();

                return toValue(tempresult);
            }
            // set_outline: write slot 2*74+1 = 149.
            case 149:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setOutline(args[0].toString());
                break;
            }
            // get_outlineColor: property 75, read slot 2*75 = 150.
            case 150:
            {
                String tempresult = s.getOutlineColor();

                return toValue(tempresult);
            }
            // set_outlineColor: write slot 2*75+1 = 151.
            case 151:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setOutlineColor(args[0].toString());
                break;
            }
            // get_outlineStyle: property 76, read slot 2*76 = 152.
            case 152:
            {
                String tempresult = s.getOutlineStyle();

                return toValue(tempresult);
            }
            // set_outlineStyle: write slot 2*76+1 = 153.
            case 153:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setOutlineStyle(args[0].toString());
                break;
            }
            // get_outlineWidth: property 77, read slot 2*77 = 154.
            case 154:
            {
                String tempresult = s.getOutlineWidth();

                return toValue(tempresult);
            }
            // set_outlineWidth: write slot 2*77+1 = 155.
            case 155:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setOutlineWidth(args[0].toString());
                break;
            }
            // get_overflow: property 78, read slot 2*78 = 156.
            case 156:
            {
                String tempresult = s.getOverflow();

                return toValue(tempresult);
            }
            // set_overflow: write slot 2*78+1 = 157.
            case 157:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setOverflow(args[0].toString());
                break;
            }
            // get_padding: property 79, read slot 2*79 = 158.
            case 158:
            {
                String tempresult = s.getPadding();

                return toValue(tempresult);
            }
            // set_padding: write slot 2*79+1 = 159.
            case 159:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setPadding(args[0].toString());
                break;
            }
            // get_paddingTop: property 80, read slot 2*80 = 160.
            case 160:
            {
                String tempresult = s.getPaddingTop();

                return toValue(tempresult);
            }
            // set_paddingTop: write slot 2*80+1 = 161.
            case 161:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setPaddingTop(args[0].toString());
                break;
            }
            // get_paddingRight: property 81, read slot 2*81 = 162.
            case 162:
            {
                String tempresult = s.getPaddingRight();

                return toValue(tempresult);
            }
            // set_paddingRight: write slot 2*81+1 = 163.
            case 163:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setPaddingRight(args[0].toString());
                break;
            }
            // get_paddingBottom: property 82, read slot 2*82 = 164.
            case 164:
            {
                String tempresult = s.getPaddingBottom();

                return toValue(tempresult);
            }
            // set_paddingBottom: write slot 2*82+1 = 165.
            case 165:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setPaddingBottom(args[0].toString());
                break;
            }
            // get_paddingLeft: property 83, read slot 2*83 = 166.
            case 166:
            {
                String tempresult = s.getPaddingLeft();

                return toValue(tempresult);
            }
            // set_paddingLeft: write slot 2*83+1 = 167.
            case 167:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setPaddingLeft(args[0].toString());
                break;
            }
            // get_page: property 84, read slot 2*84 = 168.
            case 168:
            {
                String tempresult = s.getPage();

                return toValue(tempresult);
            }
            // set_page: write slot 2*84+1 = 169.
            case 169:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setPage(args[0].toString());
                break;
            }
            // get_pageBreakAfter: property 85, read slot 2*85 = 170.
            case 170:
            {
                String tempresult = s.getPageBreakAfter();

                return toValue(tempresult);
            }
            // set_pageBreakAfter: write slot 2*85+1 = 171.
            case 171:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setPageBreakAfter(args[0].toString());
                break;
            }
            // get_pageBreakBefore: property 86, read slot 2*86 = 172.
            case 172:
            {
                String tempresult = s.getPageBreakBefore();

                return toValue(tempresult);
            }
            // set_pageBreakBefore: write slot 2*86+1 = 173.
            case 173:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setPageBreakBefore(args[0].toString());
                break;
            }
            // get_pageBreakInside: property 87, read slot 2*87 = 174.
            case 174:
            {
                String tempresult = s.getPageBreakInside();

                return toValue(tempresult);
            }
            // set_pageBreakInside: write slot 2*87+1 = 175.
            case 175:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setPageBreakInside(args[0].toString());
                break;
            }
            // get_pause: property 88, read slot 2*88 = 176.
            case 176:
            {
                String tempresult = s.getPause();

                return toValue(tempresult);
            }
            // set_pause: write slot 2*88+1 = 177.
            case 177:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setPause(args[0].toString());
                break;
            }
            // get_pauseAfter: property 89, read slot 2*89 = 178.
            case 178:
            {
                String tempresult = s.getPauseAfter();

                return toValue(tempresult);
            }
            // set_pauseAfter: write slot 2*89+1 = 179.
            case 179:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setPauseAfter(args[0].toString());
                break;
            }
            // get_pauseBefore: property 90, read slot 2*90 = 180.
            case 180:
            {
                String tempresult = s.getPauseBefore();

                return toValue(tempresult);
            }
            // set_pauseBefore: write slot 2*90+1 = 181.
            case 181:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setPauseBefore(args[0].toString());
                break;
            }
            // get_pitch: property 91, read slot 2*91 = 182.
            case 182:
            {
                String tempresult = s.getPitch();

                return toValue(tempresult);
            }
            // set_pitch: write slot 2*91+1 = 183.
            case 183:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setPitch(args[0].toString());
                break;
            }
            // get_pitchRange: property 92, read slot 2*92 = 184.
            case 184:
            {
                String tempresult = s.getPitchRange();

                return toValue(tempresult);
            }
            // set_pitchRange: write slot 2*92+1 = 185.
            case 185:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setPitchRange(args[0].toString());
                break;
            }
            // get_playDuring: property 93, read slot 2*93 = 186.
            case 186:
            {
                String tempresult = s.getPlayDuring();

                return toValue(tempresult);
            }
            // set_playDuring: write slot 2*93+1 = 187.
            case 187:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setPlayDuring(args[0].toString());
                break;
            }
            // get_position: property 94, read slot 2*94 = 188.
            case 188:
            {
                String tempresult = s.getPosition();

                return toValue(tempresult);
            }
            // set_position: write slot 2*94+1 = 189.
            case 189:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setPosition(args[0].toString());
                break;
            }
            // get_quotes: property 95, read slot 2*95 = 190.
            case 190:
            {
                String tempresult = s.getQuotes();

                return toValue(tempresult);
            }
            // set_quotes: write slot 2*95+1 = 191.
            case 191:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setQuotes(args[0].toString());
                break;
            }
            // get_richness: property 96, read slot 2*96 = 192.
            case 192:
            {
                String tempresult = s.getRichness();

                return toValue(tempresult);
            }
            // set_richness: write slot 2*96+1 = 193.
            case 193:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setRichness(args[0].toString());
                break;
            }
            // get_right: property 97, read slot 2*97 = 194.
            case 194:
            {
                String tempresult = s.getRight();

                return toValue(tempresult);
            }
            // set_right: write slot 2*97+1 = 195.
            case 195:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setRight(args[0].toString());
                break;
            }
            // get_size: property 98, read slot 2*98 = 196.
            case 196:
            {
                String tempresult = s.getSize();

                return toValue(tempresult);
            }
            // set_size: write slot 2*98+1 = 197.
            case 197:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setSize(args[0].toString());
                break;
            }
            // get_speak: property 99, read slot 2*99 = 198.
            case 198:
            {
                String tempresult = s.getSpeak();

                return toValue(tempresult);
            }
            // set_speak: write slot 2*99+1 = 199.
            case 199:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setSpeak(args[0].toString());
                break;
            }
            // get_speakHeader: property 100, read slot 2*100 = 200.
            case 200:
            {
                String tempresult = s.getSpeakHeader();

                return toValue(tempresult);
            }
            // set_speakHeader: write slot 2*100+1 = 201.
            case 201:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setSpeakHeader(args[0].toString());
                break;
            }
            // get_speakNumeral: property 101, read slot 2*101 = 202.
            case 202:
            {
                String tempresult = s.getSpeakNumeral();

                return toValue(tempresult);
            }
            // set_speakNumeral: write slot 2*101+1 = 203.
            case 203:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setSpeakNumeral(args[0].toString());
                break;
            }
            // get_speakPunctuation: property 102, read slot 2*102 = 204.
            case 204:
            {
                String tempresult = s.getSpeakPunctuation();

                return toValue(tempresult);
            }
            // set_speakPunctuation: write slot 2*102+1 = 205.
            case 205:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setSpeakPunctuation(args[0].toString());
                break;
            }
            // get_speechRate: property 103, read slot 2*103 = 206.
            case 206:
            {
                String tempresult = s.getSpeechRate();

                return toValue(tempresult);
            }
            // set_speechRate: write slot 2*103+1 = 207.
            case 207:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setSpeechRate(args[0].toString());
                break;
            }
            // get_stress: property 104, read slot 2*104 = 208.
            case 208:
            {
                String tempresult = s.getStress();

                return toValue(tempresult);
            }
            // set_stress: write slot 2*104+1 = 209.
            case 209:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setStress(args[0].toString());
                break;
            }
            // get_tableLayout: property 105, read slot 2*105 = 210.
            case 210:
            {
                String tempresult = s.getTableLayout();

                return toValue(tempresult);
            }
            // set_tableLayout: write slot 2*105+1 = 211.
            case 211:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setTableLayout(args[0].toString());
                break;
            }
            // get_textAlign: property 106, read slot 2*106 = 212.
            case 212:
            {
                String tempresult = s.getTextAlign();

                return toValue(tempresult);
            }
            // set_textAlign: write slot 2*106+1 = 213.
            case 213:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setTextAlign(args[0].toString());
                break;
            }
            // get_textDecoration: property 107, read slot 2*107 = 214.
            case 214:
            {
                String tempresult = s.getTextDecoration();

                return toValue(tempresult);
            }
            // set_textDecoration: write slot 2*107+1 = 215.
            case 215:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setTextDecoration(args[0].toString());
                break;
            }
            // get_textIndent: property 108, read slot 2*108 = 216.
            case 216:
            {
                String tempresult = s.getTextIndent();

                return toValue(tempresult);
            }
            // set_textIndent: write slot 2*108+1 = 217.
            case 217:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setTextIndent(args[0].toString());
                break;
            }
            // get_textShadow: property 109, read slot 2*109 = 218.
            case 218:
            {
                String tempresult = s.getTextShadow();

                return toValue(tempresult);
            }
            // set_textShadow: write slot 2*109+1 = 219.
            case 219:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setTextShadow(args[0].toString());
                break;
            }
            // get_textTransform: property 110, read slot 2*110 = 220.
            case 220:
            {
                String tempresult = s.getTextTransform();

                return toValue(tempresult);
            }
            // set_textTransform: write slot 2*110+1 = 221.
            case 221:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setTextTransform(args[0].toString());
                break;
            }
            // get_top: property 111, read slot 2*111 = 222.
            case 222:
            {
                String tempresult = s.getTop();

                return toValue(tempresult);
            }
            // set_top: write slot 2*111+1 = 223.
            case 223:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setTop(args[0].toString());
                break;
            }
            // get_unicodeBidi: property 112, read slot 2*112 = 224.
            case 224:
            {
                String tempresult = s.getUnicodeBidi();

                return toValue(tempresult);
            }
            // set_unicodeBidi: write slot 2*112+1 = 225.
            case 225:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setUnicodeBidi(args[0].toString());
                break;
            }
            // get_verticalAlign: property 113, read slot 2*113 = 226.
            case 226:
            {
                String tempresult = s.getVerticalAlign();

                return toValue(tempresult);
            }
            // set_verticalAlign: write slot 2*113+1 = 227.
            case 227:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setVerticalAlign(args[0].toString());
                break;
            }
            // get_visibility: property 114, read slot 2*114 = 228.
            case 228:
            {
                String tempresult = s.getVisibility();

                return toValue(tempresult);
            }
            // set_visibility: write slot 2*114+1 = 229.
            case 229:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setVisibility(args[0].toString());
                break;
            }
            // get_voiceFamily: property 115, read slot 2*115 = 230.
            case 230:
            {
                String tempresult = s.getVoiceFamily();

                return toValue(tempresult);
            }
            // set_voiceFamily: write slot 2*115+1 = 231.
            case 231:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setVoiceFamily(args[0].toString());
                break;
            }
            // get_volume: property 116, read slot 2*116 = 232.
            case 232:
            {
                String tempresult = s.getVolume();

                return toValue(tempresult);
            }
            // set_volume: write slot 2*116+1 = 233.
            case 233:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setVolume(args[0].toString());
                break;
            }
            // get_whiteSpace: property 117, read slot 2*117 = 234.
            case 234:
            {
                String tempresult = s.getWhiteSpace();

                return toValue(tempresult);
            }
            // set_whiteSpace: write slot 2*117+1 = 235.
            case 235:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setWhiteSpace(args[0].toString());
                break;
            }
            // get_widows: property 118, read slot 2*118 = 236.
            case 236:
            {
                String tempresult = s.getWidows();

                return toValue(tempresult);
            }
            // set_widows: write slot 2*118+1 = 237.
            case 237:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setWidows(args[0].toString());
                break;
            }
            // get_width: property 119, read slot 2*119 = 238.
            case 238:
            {
                String tempresult = s.getWidth();

                return toValue(tempresult);
            }
            // set_width: write slot 2*119+1 = 239.
            case 239:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setWidth(args[0].toString());
                break;
            }
            // get_wordSpacing: property 120, read slot 2*120 = 240.
            case 240:
            {
                String tempresult = s.getWordSpacing();

                return toValue(tempresult);
            }
            // set_wordSpacing: write slot 2*120+1 = 241.
            case 241:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setWordSpacing(args[0].toString());
                break;
            }
            // get_zIndex: property 121, the last one, read slot 2*121 = 242. Like every getter, it
            // returns a string, not a number.
            case 242:
            {
                String tempresult = s.getZIndex();

                return toValue(tempresult);
            }
            // set_zIndex is 2*121+1 = 243, the highest case. A property appended after zIndex
            // would need new entries at 244 and 245 plus matching cases.
            case 243:
            {
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException(
                        argCountError);
                s.setZIndex(args[0].toString());
                break;
            }
            // Any index outside 0 to 243, such as a name with no entry in propertyNames, ends
            // here.
            default:
                // Throws instead of returning undefined, so a misspelled or unregistered name
                // surfaces as a script error, not as a silent no-op.
                throw new ScriptException("unknown function");
        }

        // Reached only by the setter cases after their break; every getter has already returned
        // and the default branch has thrown.
        return undefinedValue();
    }

    /**
     * Registers the 122 script-visible names, each paired in propertyNames with a get_ and a set_
     * entry. A property defined here without that pair and its two cases has no branch in
     * resolveHandler and would reach the unknown-function error.
     */
    @Override
    public void registerProperties()
    {
        // All 122 calls pass the same second argument, 3, so every property is registered alike.
        // The call order matches the pair order in propertyNames, starting with azimuth at
        // property 0.
        defineProperty("azimuth", 3);
        defineProperty("background", 3);
        defineProperty("backgroundAttachment", 3);
        defineProperty("backgroundColor", 3);
        defineProperty("backgroundImage", 3);
        defineProperty("backgroundPosition", 3);
        defineProperty("backgroundRepeat", 3);
        defineProperty("border", 3);
        defineProperty("borderCollapse", 3);
        defineProperty("borderColor", 3);
        defineProperty("borderSpacing", 3);
        defineProperty("borderStyle", 3);
        defineProperty("borderTop", 3);
        defineProperty("borderRight", 3);
        defineProperty("borderBottom", 3);
        defineProperty("borderLeft", 3);
        defineProperty("borderTopColor", 3);
        defineProperty("borderRightColor", 3);
        defineProperty("borderBottomColor", 3);
        defineProperty("borderLeftColor", 3);
        defineProperty("borderTopStyle", 3);
        defineProperty("borderRightStyle", 3);
        defineProperty("borderBottomStyle", 3);
        defineProperty("borderLeftStyle", 3);
        defineProperty("borderTopWidth", 3);
        defineProperty("borderRightWidth", 3);
        defineProperty("borderBottomWidth", 3);
        defineProperty("borderLeftWidth", 3);
        defineProperty("borderWidth", 3);
        defineProperty("bottom", 3);
        defineProperty("captionSide", 3);
        defineProperty("clear", 3);
        defineProperty("clip", 3);
        defineProperty("color", 3);
        defineProperty("content", 3);
        defineProperty("counterIncrement", 3);
        defineProperty("counterReset", 3);
        defineProperty("cue", 3);
        defineProperty("cueAfter", 3);
        defineProperty("cueBefore", 3);
        defineProperty("cursor", 3);
        defineProperty("direction", 3);
        defineProperty("display", 3);
        defineProperty("elevation", 3);
        defineProperty("emptyCells", 3);
        // The script name is cssFloat, which reaches setFloat and getFloat on Keywords through
        // cases 90 and 91.
        defineProperty("cssFloat", 3);
        defineProperty("font", 3);
        defineProperty("fontFamily", 3);
        defineProperty("fontSize", 3);
        defineProperty("fontSizeAdjust", 3);
        defineProperty("fontStretch", 3);
        defineProperty("fontStyle", 3);
        defineProperty("fontVariant", 3);
        defineProperty("fontWeight", 3);
        defineProperty("height", 3);
        defineProperty("left", 3);
        defineProperty("letterSpacing", 3);
        defineProperty("lineHeight", 3);
        defineProperty("listStyle", 3);
        defineProperty("listStyleImage", 3);
        defineProperty("listStylePosition", 3);
        defineProperty("listStyleType", 3);
        defineProperty("margin", 3);
        defineProperty("marginTop", 3);
        defineProperty("marginRight", 3);
        defineProperty("marginBottom", 3);
        defineProperty("marginLeft", 3);
        defineProperty("markerOffset", 3);
        defineProperty("marks", 3);
        defineProperty("maxHeight", 3);
        defineProperty("maxWidth", 3);
        defineProperty("minHeight", 3);
        defineProperty("minWidth", 3);
        defineProperty("orphans", 3);
        defineProperty("outline", 3);
        defineProperty("outlineColor", 3);
        defineProperty("outlineStyle", 3);
        defineProperty("outlineWidth", 3);
        defineProperty("overflow", 3);
        defineProperty("padding", 3);
        defineProperty("paddingTop", 3);
        defineProperty("paddingRight", 3);
        defineProperty("paddingBottom", 3);
        defineProperty("paddingLeft", 3);
        defineProperty("page", 3);
        defineProperty("pageBreakAfter", 3);
        defineProperty("pageBreakBefore", 3);
        defineProperty("pageBreakInside", 3);
        defineProperty("pause", 3);
        defineProperty("pauseAfter", 3);
        defineProperty("pauseBefore", 3);
        defineProperty("pitch", 3);
        defineProperty("pitchRange", 3);
        defineProperty("playDuring", 3);
        defineProperty("position", 3);
        defineProperty("quotes", 3);
        defineProperty("richness", 3);
        defineProperty("right", 3);
        defineProperty("size", 3);
        defineProperty("speak", 3);
        defineProperty("speakHeader", 3);
        defineProperty("speakNumeral", 3);
        defineProperty("speakPunctuation", 3);
        defineProperty("speechRate", 3);
        defineProperty("stress", 3);
        defineProperty("tableLayout", 3);
        defineProperty("textAlign", 3);
        defineProperty("textDecoration", 3);
        defineProperty("textIndent", 3);
        defineProperty("textShadow", 3);
        defineProperty("textTransform", 3);
        defineProperty("top", 3);
        defineProperty("unicodeBidi", 3);
        defineProperty("verticalAlign", 3);
        defineProperty("visibility", 3);
        defineProperty("voiceFamily", 3);
        defineProperty("volume", 3);
        defineProperty("whiteSpace", 3);
        defineProperty("widows", 3);
        defineProperty("width", 3);
        defineProperty("wordSpacing", 3);
        // zIndex is the 122nd and last call, matching cases 242 and 243, the final pair in
        // propertyNames.
        defineProperty("zIndex", 3);
    }
}
