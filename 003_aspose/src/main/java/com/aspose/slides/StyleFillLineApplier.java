/*
 * Converts between VML-style fill and stroke descriptions and the fill and line formats of a
 * shape, in both directions. On import, applyStyle reads the fill and stroke elements and several
 * top-level style fields. It sets the fill type along with gradient, pattern, picture and line
 * properties, then resolves up to four colors (fill, fill back, line, line back) in repeated
 * passes, so that a color which names another is parsed after it; opacity and gradient stops come
 * last. applyStyleOverride first merges two styles into one, and the first style's set values win.
 * On export, exportFillAndLine writes the formats back into the same style fields and fill element
 * that import reads, and registers image parts for pattern and picture fills through the export
 * context.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.fx.SeparatorChars;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.runtime.CastHelper;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.RelationshipCollection;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.VmlCompositeStyle;
import com.aspose.slides.internal.odf.VmlFill;
import com.aspose.slides.internal.odf.VmlShapeStyle;
import com.aspose.slides.internal.odf.VmlStroke;
import com.aspose.slides.internal.odf.VmlStyle;
import com.aspose.slides.internal.openxml.CssValueParser;
import com.aspose.slides.internal.openxml.NameIndex;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.SingleExtensions;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;

import java.util.Iterator;

/**
 * Holds only static helpers; the only shared state is the two read-only lookup tables below.
 */
class StyleFillLineApplier
{
    /**
     * The position of a name in this table is the dash style byte that applyLineDash sets, so
     * solid becomes 0 and dashdot becomes 4; reordering the entries changes every imported dash
     * style.
     */
    private static final NameIndex dashStyleNames = new NameIndex(new String[] { "solid", "dot", "dash", "longdash", "dashdot", "longdashdot", "longdashdotdot", "shortdash", "shortdot", "shortdashdot", "shortdashdotdot" });

    /**
     * Names searched for inside color definitions, in the same order as the four color slots of
     * applyStyle: fill color, fill back color, line color, line back color. Because fill is a
     * substring of fillback and line of lineback, a definition that mentions fillback also counts
     * as mentioning fill.
     */
    private static final String[] colorPartNames = new String[] { "fill", "fillback", "line", "lineback" };

    /**
     * Merges the two styles through mergeStyles and applies the result with true for both the fill
     * and the line default. Where both styles set a value, the value from defaultStyle is used.
     */
    public static void applyStyleOverride(IFillFormat fillFormat, ILineFormat lineFormat, VmlStyle defaultStyle,
                                          VmlShapeStyle styleOverride, ResourceRegistry resources)
    {
        VmlStyle style = mergeStyles(defaultStyle, styleOverride);
        applyStyle(fillFormat, lineFormat, style, resources);
    }

    /**
     * Passes true for both the fill and the line default, so only the style itself can turn either
     * one off.
     */
    public static void applyStyle(IFillFormat fillFormat, ILineFormat lineFormat, VmlStyle vmlStyle, ResourceRegistry resources){
        applyStyle(fillFormat, lineFormat, vmlStyle, true, true, resources);
    }

    /**
     * Reads fill settings first, then stroke settings, then binds color slots to the formats'
     * color objects, resolves the colors, adds alpha and finally rebuilds gradient stops. The
     * binding step reads the fill type chosen earlier, so the fill type must be final before it
     * runs.
     */
    public static void applyStyle(IFillFormat fillFormat, ILineFormat lineFormat, VmlStyle vmlStyle, boolean defaultFill, boolean defaultLine, ResourceRegistry resources)
    {
        // With either format missing nothing is changed, since color slots are bound to objects of
        // both.
        if (fillFormat == null || lineFormat == null)
            return;

        // Base values come from top-level style fields: the alt text field holds the fill color
        // and the offset field holds the fill on flag. A fill element, when present, overrides
        // them.
        VmlFill fill = (VmlFill)vmlStyle.findValue("fill");
        String fillColor = vmlStyle.getAltText();
        String fillColor2 = null;
        String colorsString = null;
        // An opacity of 1 means no alpha transform is added later; the second opacity applies to
        // slot 1 and is read only for gradient and pattern fills.
        float fillOpacity = 1.0f;
        float fillOpacity2 = 1.0f;
        boolean fillOn = VmlStyle.pickBoolean(vmlStyle.getOffset(), defaultFill);

        if (fill != null)
        {
            if (fill.getColor() != null) fillColor = fill.getColor();
            fillOn = VmlStyle.pickBoolean(fill.getOn(), fillOn);
            // A missing opacity parses as 1. Text that readNumber cannot parse gives NaN, and NaN
            // < 1 is false, so no alpha is added for it.
            fillOpacity = parseFloatOr(fill.getOpacity(), "1");

            if (fillOn)
            {
                // VML fill types: 0/1 solid, 2 gradient, 3 centered gradient, 4 tiled picture, 5 pattern, 6 stretched picture
                switch (fill.getType())
                {
                    case 0:
                    case 1:
                        fillFormat.setFillType(FillType.Solid);
                        break;

                    case 2:
                        // Linear gradient: the angle defaults to 0 when absent, and colors holds
                        // an optional stop list that is parsed at the end of the method.
                        fillFormat.setFillType(FillType.Gradient);
                        fillFormat.getGradientFormat().setGradientShape(GradientShape.Linear);
                        fillFormat.getGradientFormat().setLinearGradientAngle(parseFloatOr(fill.getAngle(), "0"));
                        fillFormat.getGradientFormat().setLinearGradientScaled(NullableBool.True);
                        fillOpacity2 = parseFloatOr(fill.getOpacity2(), "1");
                        fillColor2 = fill.getColor2();
                        colorsString = fill.getColors();
                        break;

                    case 3:
                    {
                        fillFormat.setFillType(FillType.Gradient);
                        fillFormat.getGradientFormat().setGradientShape(GradientShape.Rectangle);
                        fillOpacity2 = parseFloatOr(fill.getOpacity2(), "1");
                        fillColor2 = fill.getColor2();
                        colorsString = fill.getColors();
                        String cs = fill.getFocusPosition();
                        if (cs == null)
                            cs = "0.5,0.5";

                        // The focus position is two numbers separated by one character, and
                        // missing text means 0.5,0.5. For example, 0.2,0.8 gives x 0.2 and y 0.8,
                        // while 0.2 alone gives y 0; an unreadable number also becomes 0.
                        CssValueParser parser = new CssValueParser(cs);
                        float x = parser.readNumber();
                        if (SingleExtensions.isNaN(x))
                            x = 0;

                        float y = 0;
                        parser.skipWhitespace();
                        if (parser.remaining() > 0)
                        {
                            // Consumes the separator between the two numbers.
                            parser.readChar();
                            y = parser.readNumber();
                        }

                        if (SingleExtensions.isNaN(y))
                            y = 0;

                        ((GradientFormat)fillFormat.getGradientFormat()).setCenter(x, y, 0, 0);
                        break;
                    }

                    case 4:
                        // applyPictureFill sets the picture fill type first, so the picture fill
                        // format read next belongs to the active fill.
                        applyPictureFill(fill, fillFormat, resources);
                        fillFormat.getPictureFillFormat().setPictureFillMode(PictureFillMode.Tile);
                        break;

                    case 5:
                        // Only the fill type and the second color and opacity are taken here; the
                        // pattern's fore and back colors are filled in by the color passes below.
                        fillFormat.setFillType(FillType.Pattern);
                        fillOpacity2 = parseFloatOr(fill.getOpacity2(), "1");
                        fillColor2 = fill.getColor2();
                        break;

                    case 6:
                        applyPictureFill(fill, fillFormat, resources);
                        fillFormat.getPictureFillFormat().setPictureFillMode(PictureFillMode.Stretch);
                        break;

                    // An unknown type leaves the fill type as it was before this call.
                    default:
                        break;
                }
            }
        }
        else
        {
            // Without a fill element the fill can only be solid or, in the step below, none.
            if (fillOn)
            {
                fillFormat.setFillType(FillType.Solid);
            }
        }

        // Runs after both branches, so a fill turned off either by the style field or by the fill
        // element ends as no fill.
        if (!fillOn)
        {
            fillFormat.setFillType(FillType.NoFill);
        }

        // The stroke mirrors the fill: the duration field is the line on flag, target is the line
        // color and source is the line width, and each is overridden by the stroke element when it
        // has a value.
        VmlStroke stroke = (VmlStroke)vmlStyle.findValue("stroke");
        boolean lineOn = VmlStyle.pickBoolean(vmlStyle.getDuration(), defaultLine);
        String lineColor = vmlStyle.getTarget();
        if (lineColor == null) lineColor = "";
        String lineColor2 = null;
        float lineOpacity = 1.0f;
        String lineWidthStr = vmlStyle.getSource();
        // Width text defaults to 1 and is parsed with readCoordinate further down.
        if (lineWidthStr == null) lineWidthStr = "1";

        if (stroke != null)
        {
            if (stroke.getLineWeight() != null) lineWidthStr = stroke.getLineWeight();
            if (stroke.getColor() != null) lineColor = stroke.getColor();
            lineOn = VmlStyle.pickBoolean(stroke.getVisible(), lineOn);

            if (lineOn)
            {
                lineOpacity = parseFloatOr(stroke.getOpacity(), "1");
                // The secondary stroke color becomes the line back slot.
                lineColor2 = stroke.getSecondaryColor();
                // A value of -1 marks an unset stroke property; an unset style, join and cap
                // default to single, round and flat.
                lineFormat.setStyle(stroke.getLineStyle() != -1 ? stroke.getLineStyle() : LineStyle.Single);
                lineFormat.setJoinStyle(stroke.getJoinStyle() != -1 ? stroke.getJoinStyle() : LineJoinStyle.Round);
                // The miter limit matters only for miter joins, so it is read only then and
                // defaults to 8.
                if (lineFormat.getJoinStyle() == LineJoinStyle.Miter)
                    lineFormat.setMiterLimit(parseFloatOr(stroke.getMiterLimit(), "8"));

                lineFormat.setCapStyle(stroke.getEndCap() != -1 ? stroke.getEndCap() : LineCapStyle.Flat);
                applyLineDash(stroke, lineFormat);
            }
        }

        // This also applies when there is no stroke element, so a line turned on only through the
        // style field still gets a solid fill and a width.
        if (lineOn)
        {
            lineFormat.getFillFormat().setFillType(FillType.Solid);
            CssValueParser parser = new CssValueParser(lineWidthStr);
            lineFormat.setWidth(parser.readCoordinate());
        }

        // Four color slots shared by the passes below: 0 fill color, 1 fill back color, 2 line
        // color, 3 line back color. A slot stays null when the current fill or line type has no
        // such color, and its definition is then marked done without being parsed.
        IColorFormat[] colorRefs = new IColorFormat[4];
        // Bit i is set once slot i is resolved or has no definition to parse.
        byte modifiedColorBitmask = 0x00;

        switch (fillFormat.getFillType())
        {
            case FillType.Solid:
                colorRefs[0] = fillFormat.getSolidFillColor();
                // For solid fills the pattern back color serves as the fill back slot.
                colorRefs[1] = fillFormat.getPatternFormat().getBackColor();
                break;

            case FillType.Gradient:
                // Two stops at positions 0 and 1 are added so that slots 0 and 1 have color
                // objects to write into; a colors list, if present, replaces them at the end.
                fillFormat.getGradientFormat().getGradientStops().addPresetColor(0, 7);
                fillFormat.getGradientFormat().getGradientStops().addPresetColor(1, 136);
                colorRefs[0] = fillFormat.getGradientFormat().getGradientStops().get_Item(0).getColor();
                colorRefs[1] = fillFormat.getGradientFormat().getGradientStops().get_Item(1).getColor();
                break;

            case FillType.Pattern:
                colorRefs[0] = fillFormat.getPatternFormat().getForeColor();
                colorRefs[1] = fillFormat.getPatternFormat().getBackColor();
                break;
            default:
                break;
        }

        // The line gets color slots only when its fill is solid, which the line-on step above
        // guarantees whenever the line is on.
        if (lineFormat.getFillFormat().getFillType() == FillType.Solid)
        {
            colorRefs[2] = lineFormat.getFillFormat().getSolidFillColor();
            colorRefs[3] = lineFormat.getFillFormat().getPatternFormat().getBackColor();
        }

        // Definitions in slot order; a null or empty entry leaves the bound color unchanged.
        String[] colorDefinitions = new String[] { fillColor, fillColor2, lineColor, lineColor2 };

        byte savedBitmask;
        // Passes repeat until one resolves no new slot. Example: slot 0 mentions line, slot 2 is a
        // plain color, and slots 1 and 3 are null. Pass one marks 1 and 3, parses 2 and leaves 0
        // waiting (mask 1110). Pass two parses 0, since slot 2 is now resolved (mask 1111). Pass
        // three changes nothing and ends the loop.
        do
        {
            savedBitmask = modifiedColorBitmask;

            for(int colorIndex = 0; colorIndex < colorRefs.length; colorIndex++)
            {
                // The & 0xFF reads the byte mask as unsigned before the bit test.
                boolean processColor = ((modifiedColorBitmask & 0xFF) & (1 << colorIndex)) == 0;
                if (!processColor) continue;

                // An empty or missing definition resolves at once without touching the bound
                // color, so definitions that reference it never wait on it.
                if(colorDefinitions[colorIndex] == null || "".equals(colorDefinitions[colorIndex]))
                {
                    modifiedColorBitmask |= (byte)(1 << colorIndex);
                    continue;
                }

                // a color that refers to another not yet resolved color waits for a later pass
                processColor = true;
                // The check covers every unresolved slot, including this slot itself. A definition
                // that names its own slot therefore never resolves here and falls to the plain
                // parse after the loop; a cycle between two slots ends the same way.
                for(int innerIndex = 0; innerIndex < colorRefs.length; innerIndex++)
                {
                    if (((modifiedColorBitmask & 0xFF) & (1 << innerIndex)) == 0)
                    {
                        if(StringExtensions.indexOf(colorDefinitions[colorIndex], colorPartNames[innerIndex]) >= 0)
                        {
                            processColor = false;
                            break;
                        }
                    }
                }

                if(processColor)
                {
                    if (colorRefs[colorIndex] != null)
                    {
                        CssValueParser parser = new CssValueParser(colorDefinitions[colorIndex]);
                        // Receives all four slots, which by now hold every color this definition
                        // names.
                        parser.parseColorWithFallbacks(colorRefs[colorIndex], colorRefs[0], colorRefs[1], colorRefs[2], colorRefs[3]);
                    }
                    modifiedColorBitmask |= (byte)(1 << colorIndex); //mark as modified
                }
            }
        }
        while((savedBitmask & 0xFF) != (modifiedColorBitmask & 0xFF));

        // Slots still unmarked are those left waiting by a self reference or a cycle, and they are
        // parsed without fallbacks; bitmask walks 1, 2, 4, 8 alongside i.
        for (int i = 0, bitmask = 1; i < colorRefs.length; i++, bitmask <<= 1)
        {
            if (((modifiedColorBitmask & 0xFF) & bitmask) == 0) //if the color has not been modified
            {
                CssValueParser parser = new CssValueParser(colorDefinitions[i]);
                parser.parseColor(colorRefs[i]);
            }
        }

        // operation type 5 is alpha
        if (fillFormat.getFillType() != FillType.NoFill)
        {
            // Alpha is added only for fills other than NoFill, and only below full opacity.
            if(fillOpacity < 1 && colorRefs[0] != null) colorRefs[0].getColorTransform().add(5, fillOpacity);
            if(fillOpacity2 < 1 && colorRefs[1] != null) colorRefs[1].getColorTransform().add(5, fillOpacity2);
        }

        // lineOpacity drops below 1 only in the line-on branch, which also made the line fill
        // solid, so slot 2 is non-null here.
        if(lineOpacity < 1) colorRefs[2].getColorTransform().add(5, lineOpacity);

        if (fillFormat.getFillType() == FillType.Gradient)
        {
            if (colorsString != null && !"".equals(colorsString))
            {
                // A colors list replaces the two default stops. Each entry is a position followed
                // by a color, and entries are separated by one character, matching the text that
                // exportGradientFill writes.
                fillFormat.getGradientFormat().getGradientStops().clear();

                CssValueParser parser = new CssValueParser(colorsString);
                parser.skipWhitespace();

                while(parser.remaining() > 0)
                {
                    float pos = parser.readNumber();
                    // A position that does not parse ends the whole method and keeps the stops
                    // added so far; no other step follows this one.
                    if (SingleExtensions.isNaN(pos)) return;

                    // Each stop is added first, then its color object is parsed in place with the
                    // four slots as fallbacks.
                    fillFormat.getGradientFormat().getGradientStops().addPresetColor(pos, -1);
                    parser.parseColorWithFallbacks(fillFormat.getGradientFormat()
                            .getGradientStops()
                            .get_Item(fillFormat.getGradientFormat().getGradientStops().size() - 1)
                            .getColor(), colorRefs[0], colorRefs[1], colorRefs[2], colorRefs[3]);

                    parser.skipWhitespace();
                    // Consumes the separator between entries, such as the semicolon that
                    // exportGradientFill writes.
                    if (parser.remaining() > 0) parser.readChar();
                    parser.skipWhitespace();
                }
            }
        }
    }

    /**
     * Numeric text becomes a custom dash pattern, and anything else is looked up by name in
     * dashStyleNames; a missing dash style counts as solid. For example, text starting with 4
     * takes the numeric branch, while dashdot gives index 4.
     */
    private static void applyLineDash(VmlStroke stroke, ILineFormat lineFormat)
    {
        String ds = stroke.getDashStyle();
        if (ds == null) ds = "solid";
        ds = StringExtensions.replaceChars(ds, SeparatorChars.getDefault());
        CssValueParser parser = new CssValueParser(ds);
        parser.skipWhitespace();

        // Only the first non-blank character decides the branch, so a numeric pattern must start
        // with a digit.
        if (parser.peekChar() >= '0' && parser.peekChar() <= '9')
        {
            float val;
            List<Float> values = new List<Float>();

            // Numbers are collected until readNumber yields NaN, which marks the end of the
            // readable numbers.
            while(!SingleExtensions.isNaN(val = parser.readNumber()))
            {
               values.addItem(val);
            }

            // 11 is the custom dash style
            lineFormat.setDashStyle((byte) 11);
            lineFormat.setCustomDashPattern(ValueHelper.toFloatArray(values));
        }
        else
        {
            int index = dashStyleNames.getIndex(ds);
            lineFormat.setDashStyle((byte) index);
        }
    }

    /**
     * Switches the fill to picture and, when a relationship id is present, loads the image from
     * that relationship's target part; without an id the picture itself is left untouched.
     */
    private static void applyPictureFill(VmlFill fill, IFillFormat format, ResourceRegistry resources)
    {
        format.setFillType(FillType.Picture);

        String relationshipPath = fill.getRelid();
        if (relationshipPath != null)
        {
            RelationshipCollection targetRelationships = resources.getRelationships();
            format.getPictureFillFormat().getPicture().setImage(resources.loadImage(targetRelationships.getById(relationshipPath).getTargetPart()));
        }
    }

    /**
     * Builds a combined style only when both are given; otherwise it returns whichever one exists,
     * or null when neither does. For each value the default style wins when it has one set (a
     * non-null string, a non-zero flag, or a join, line or cap style other than -1), and the other
     * style supplies the rest. For example, a default fill color red against an override of blue
     * gives red, while a null default opacity against 0.5 gives 0.5.
     */
    private static VmlStyle mergeStyles(VmlStyle defaultStyle, VmlShapeStyle style)
    {
        if (defaultStyle != null && style != null)
        {
            // Only alt text, offset, duration, target, source and the fill and stroke elements are
            // set on the new style.
            VmlCompositeStyle merged = new VmlCompositeStyle();

            merged.setAltText(chooseString(defaultStyle.getAltText(), style.getAltText()));
            merged.setOffset(pickIntValue(defaultStyle.getOffset(), style.getOffset()));

            VmlFill defaultFill = (VmlFill)defaultStyle.findValue("fill");
            VmlFill fill = (VmlFill)style.findValue("fill");
            // A fill or stroke element is merged field by field only when both styles have one;
            // when just one has it, that element is attached to the merged style as it is.
            if (defaultFill != null && fill != null)
            {
                VmlFill mergedFill = new VmlFill();
                merged.addChild(new NamedElement("fill", mergedFill));

                mergedFill.setType(pickFlagValue(defaultFill.getType(), fill.getType()));
                mergedFill.setAngle(chooseString(defaultFill.getAngle(), fill.getAngle()));
                mergedFill.setColor(chooseString(defaultFill.getColor(), fill.getColor()));
                mergedFill.setColor2(chooseString(defaultFill.getColor2(), fill.getColor2()));
                mergedFill.setColors(chooseString(defaultFill.getColors(), fill.getColors()));
                mergedFill.setOn(pickIntValue(defaultFill.getOn(), fill.getOn()));
                mergedFill.setOpacity(chooseString(defaultFill.getOpacity(), fill.getOpacity()));
                mergedFill.setOpacity2(chooseString(defaultFill.getOpacity2(), fill.getOpacity2()));
                mergedFill.setFocusPosition(chooseString(defaultFill.getFocusPosition(), fill.getFocusPosition()));
                mergedFill.setRelid(chooseString(defaultFill.getRelid(), fill.getRelid()));
            }
            else if (defaultFill != null)
            {
                merged.addChild(new NamedElement("fill", defaultFill));
            }
            else if (fill != null)
            {
                merged.addChild(new NamedElement("fill", fill));
            }

            merged.setDuration(pickIntValue(defaultStyle.getDuration(), style.getDuration()));

            merged.setTarget(chooseString(defaultStyle.getTarget(), style.getTarget()));
            merged.setSource(chooseString(defaultStyle.getSource(), style.getSource()));

            VmlStroke defaultStroke = (VmlStroke)defaultStyle.findValue("stroke");
            VmlStroke stroke = (VmlStroke)style.findValue("stroke");
            if (defaultStroke != null && stroke != null)
            {
                VmlStroke mergedStroke = new VmlStroke();
                merged.addChild(new NamedElement("stroke", mergedStroke));

                mergedStroke.setFillType(pickFlagValue(defaultStroke.getFillType(), stroke.getFillType()));
                mergedStroke.setLineWeight(chooseString(defaultStroke.getLineWeight(), stroke.getLineWeight()));
                mergedStroke.setColor(chooseString(defaultStroke.getColor(), stroke.getColor()));
                mergedStroke.setSecondaryColor(chooseString(defaultStroke.getSecondaryColor(), stroke.getSecondaryColor()));
                mergedStroke.setDashStyle(chooseString(defaultStroke.getDashStyle(), stroke.getDashStyle()));
                mergedStroke.setJoinStyle(defaultStroke.getJoinStyle() != -1 ? defaultStroke.getJoinStyle(): stroke.getJoinStyle());
                mergedStroke.setLineStyle(defaultStroke.getLineStyle() != -1 ? defaultStroke.getLineStyle(): stroke.getLineStyle());
                mergedStroke.setEndCap(defaultStroke.getEndCap() != -1 ? defaultStroke.getEndCap(): stroke.getEndCap());
                mergedStroke.setMiterLimit(chooseString(defaultStroke.getMiterLimit(), stroke.getMiterLimit()));
                mergedStroke.setVisible(pickIntValue(defaultStroke.getVisible(), stroke.getVisible()));
            }
            else if (defaultStroke != null)
            {
                merged.addChild(new NamedElement("stroke", defaultStroke));
            }
            else if (stroke != null)
            {
                merged.addChild(new NamedElement("stroke", stroke));
            }

            return merged;
        }

        if (defaultStyle != null)
        {
            return defaultStyle;
        }

        if (style != null)
        {
            return style;
        }

        return null;
    }

    /**
     * Returns the first argument unless it is null, so the default style's value wins.
     */
    private static String chooseString(String defaultValue, String value)
    {
        return defaultValue != null ? defaultValue : value;
    }

    /**
     * Zero counts as unset: pickIntValue(0, 2) returns 2 and pickIntValue(1, 2) returns 1.
     */
    private static int pickIntValue(int defaultValue, int value)
    {
        return defaultValue == 0 ? value : defaultValue;
    }

    /**
     * Same rule as pickIntValue, applied to type fields.
     */
    private static int pickFlagValue(int defaultValue, int value)
    {
        return defaultValue == 0 ? value : defaultValue;
    }

    /**
     * Export without a chart data context, so pattern and picture images get linked only when the
     * render context has an active context.
     */
    public static void exportStyle(VmlStyle vmlStyle, IFillFormat fillFormat, ILineFormat lineFormat, ShapeExportContext renderContext)
    {
        exportFillAndLine(vmlStyle, fillFormat, lineFormat, null, renderContext);
    }

    /**
     * Writes the fill by type, then the line. It uses the same fields applyStyle reads: offset as
     * the fill flag, alt text as the solid color, duration as the line flag, target as the line
     * color and source as the width, with 1 for on and 2 for off.
     */
    public static void exportFillAndLine(VmlStyle vmlStyle, IFillFormat fillFormat, ILineFormat lineFormat, ChartDataContext chartDataContext, ShapeExportContext renderContext)
    {
        switch(fillFormat.getFillType())
        {
            case FillType.Solid: exportSolidFill(vmlStyle, fillFormat); break;
            case FillType.Gradient: exportGradientFill(vmlStyle, fillFormat); break;
            case FillType.Pattern: exportPatternFill(vmlStyle, fillFormat, chartDataContext, renderContext); break;
            case FillType.Picture: exportPictureFill(vmlStyle, fillFormat.getPictureFillFormat(), chartDataContext, renderContext); break;
            // NoFill, NotDefined and any other unlisted type write only the fill off flag.
            default: vmlStyle.setOffset(2); break;
        }

        // Any line fill type other than NotDefined or NoFill counts as a visible line, and only
        // its solid fill color is written as the line color.
        if(lineFormat.getFillFormat().getFillType() != FillType.NotDefined && lineFormat.getFillFormat().getFillType() != FillType.NoFill)
        {
            // A NaN width leaves the source field as it was.
            if(!FloatUtil.isNaN(lineFormat.getWidth()))
            {
                String pointWidth = StringExtensions.format("{0}pt", NumberParser.formatFloat(lineFormat.getWidth()));
                vmlStyle.setSource(pointWidth);
            }

            vmlStyle.setDuration(1);
            vmlStyle.setTarget(lineFormat.getFillFormat().getSolidFillColor().toString(0));
        }
        else
        {
            vmlStyle.setDuration(2);
        }
    }

    /**
     * A fully opaque color goes into the plain style fields, while a translucent one is written on
     * a fill element, which carries an opacity. Alpha is compared as an unsigned byte, so only 255
     * takes the plain branch.
     */
    private static void exportSolidFill(VmlStyle vmlStyle, IFillFormat fillFormat)
    {
        if ((resolveSchemeColor(fillFormat.getSolidFillColor(), CaseOption.getEmpty().copy()).getAlpha()&0xFF) < 255)
        {
            VmlFill fillNode = getFillNode(vmlStyle);
            fillNode.setOn(1);
            fillNode.setType(1);
            setFillColor(fillNode, fillFormat.getSolidFillColor());
        }
        else
        {
            vmlStyle.setOffset(1);
            vmlStyle.setAltText(fillFormat.getSolidFillColor().toString(0));
        }
    }

    /**
     * Linear or undefined gradients become type 2 with an angle; other shapes become type 3, with
     * the rectangle's first corner written as the focus position and the second as the focus size.
     */
    private static void exportGradientFill(VmlStyle styleValue, IFillFormat fillFormat)
    {
        VmlFill fillNode = getFillNode(styleValue);
        fillNode.setOn(1);

        GradientFormat gradientFormat = (GradientFormat)fillFormat.getGradientFormat();

        if (gradientFormat.getGradientShape() == GradientShape.Linear || gradientFormat.getGradientShape() == GradientShape.NotDefined )
        {
            fillNode.setType(2);
            fillNode.setRotate(toFlagValue(fillFormat.getRotateWithShape()));
            String angleString = NumberParser.formatFloat(gradientFormat.getLinearGradientAngle());
            fillNode.setAngle(angleString);
        }
        else
        {
            fillNode.setType(3);
            GradientRect rect = gradientFormat.getRectangle().copy();
            // Corners are written as x,y pairs, the same two-number form that applyStyle reads
            // back as the focus position.
            String focusStr = StringExtensions.format("{0},{1}", NumberParser.formatFloat(rect.corner1.x), NumberParser.formatFloat(rect.corner1.y));
            fillNode.setFocusPosition(focusStr);
            focusStr = StringExtensions.format("{0},{1}", NumberParser.formatFloat(rect.corner2.x), NumberParser.formatFloat(rect.corner2.y));
            fillNode.setFocussize(focusStr);
        }

        // With more than two stops, all of them go into colors as position, space, color, joined
        // by "; ", the layout applyStyle parses back; three stops give three entries and two
        // separators. With one or two stops, offset 5 is set when the first sits at 0 and the last
        // at 1.
        if (gradientFormat.getGradientStops().size() > 0)
        {
            if (gradientFormat.getGradientStops().size() > 2)
            {
                StringAccumulator colors = new StringAccumulator();
                if (gradientFormat.getGradientStops().size() > 0)
                {
                    colors.append(NumberParser.formatFloat(gradientFormat.getGradientStops().get_Item(0).getPosition()));
                    colors.append(' ');
                    colors.append(gradientFormat.getGradientStops().get_Item(0).getColor().toString(0));
                }

                for(int i = 1; i < gradientFormat.getGradientStops().size(); i++)
                {
                    colors.append("; ");
                    colors.append(NumberParser.formatFloat(gradientFormat.getGradientStops().get_Item(i).getPosition()));
                    colors.append(' ');
                    colors.append(gradientFormat.getGradientStops().get_Item(i).getColor().toString(0));
                }
                fillNode.setColors(colors.toString());
            }
            else
            {
                if(gradientFormat.getGradientStops().get_Item(0).getPosition() == 0 &&
                         gradientFormat.getGradientStops().get_Item(gradientFormat.getGradientStops().size() - 1).getPosition() == 1)
                {
                    fillNode.setOffset(5);
                }
            }

            // Even when a colors list is written, the first and last stop colors are also written
            // as color and color2.
            setFillColor(fillNode, gradientFormat.getGradientStops().get_Item(0).getColor());
            setBackColor(fillNode, gradientFormat.getGradientStops().get_Item(gradientFormat.getGradientStops().size() - 1).getColor());
        }

        fillNode.setFocus("100%");
    }

    /**
     * The pattern is rendered to a bitmap and registered as an image part. The part is linked by a
     * relationship id when the render context has an active context; otherwise a chart data
     * context records the fill element against the part, and with neither the fill keeps no
     * reference to the image.
     */
    private static void exportPatternFill(VmlStyle vmlStyle, IFillFormat fillFormat, ChartDataContext chartDataContext, ShapeExportContext renderContext)
    {
        VmlFill fillNode = getFillNode(vmlStyle);
        fillNode.setOn(1);
        fillNode.setType(5);
        fillNode.setRotate(toFlagValue(fillFormat.getRotateWithShape()));
        ImageBase bitmap = ((PatternFormat)fillFormat.getPatternFormat()).createPatternBitmap(CaseOption.getEmpty().copy(), CaseOption.getBlack().copy());
        Part imagePart = renderContext.getExportContext().registerBitmap(bitmap);
        if(renderContext.getActiveContext() != null)
        {
            fillNode.setRelid(renderContext.getActiveContext().getRelationships().addRelationshipToPart(imagePart).getId());
        }
        else if(chartDataContext != null)
        {
            chartDataContext.getFormatMap().addItem(fillNode, imagePart);
        }

        setFillColor(fillNode, fillFormat.getPatternFormat().getForeColor());
        setBackColor(fillNode, fillFormat.getPatternFormat().getBackColor());
    }

    /**
     * Tile mode writes type 4 and every other mode writes type 6, the two picture types the import
     * switch reads. The image is linked as for pattern fills, and nothing is linked when the
     * picture has no image.
     */
    private static void exportPictureFill(VmlStyle vmlStyle, IPictureFillFormat pictureFillFormat, ChartDataContext chartDataContext, ShapeExportContext renderContext)
    {
        VmlFill fillNode = getFillNode(vmlStyle);
        fillNode.setOn(1);
        fillNode.setType(pictureFillFormat.getPictureFillMode() == PictureFillMode.Tile ? 4 : 6);
        if(pictureFillFormat.getPicture().getImage() != null)
        {
            Part imagePart = renderContext.getExportContext().registerImage(pictureFillFormat.getPicture().getImage());
            if(renderContext.getActiveContext() != null)
            {
                fillNode.setRelid(renderContext.getActiveContext().getRelationships().addRelationshipToPart(imagePart).getId());
            }
            else if(chartDataContext != null)
            {
                chartDataContext.getFormatMap().addItem(fillNode, imagePart);
            }
        }
    }

    /**
     * Each exporter sets its attributes on the element this returns from the style's fill
     * property.
     */
    private static VmlFill getFillNode(VmlStyle vmlStyle)
    {
        return (VmlFill)vmlStyle.findProperty("fill").getElement();
    }

    /**
     * Writes color and opacity, while setBackColor writes color2 and opacity2. The one-element
     * arrays act as out parameters, and opacity stays null when the color has no alpha operation.
     */
    private static void setFillColor(VmlFill fillNode, IColorFormat colorFormat )
    {
        String color = null;
        String opacity = null;
        String[] colorRef = { color };
        String[] opacityRef = { opacity };

        extractColorValues(colorFormat, colorRef, opacityRef);

        color = colorRef[0];
        opacity = opacityRef[0];

        fillNode.setColor(color);
        fillNode.setOpacity(opacity);
    }

    private static void setBackColor(VmlFill fillNode, IColorFormat colorFormat )
    {
        String color = null;
        String opacity = null;
        String[] colorRef = { color };
        String[] opacityRef = { opacity };

        extractColorValues(colorFormat, colorRef, opacityRef);

        color = colorRef[0];
        opacity = opacityRef[0];

        fillNode.setColor2(color);
        fillNode.setOpacity2(opacity);
    }

    /**
     * The color text comes from toString(0), and only alpha operations are read; with several, the
     * last one sets the opacity. The iterator is disposed in finally whenever it implements
     * IDisposable.
     */
    private static void extractColorValues(IColorFormat colorFormat, String[] colorRef, String[] opacityRef )
    {
        colorRef[0] = colorFormat.toString(0);
        opacityRef[0] = null;

        Iterator iterator = colorFormat.getColorTransform().iterator();
        try
        {
            while (iterator.hasNext())
            {
                IColorOperation colorOperation = (IColorOperation) iterator.next();
                switch(colorOperation.getOperationType())
                {
                    case 5: // alpha
                    {
                        // Alpha is written as 16.16 fixed point in decimal with an "f" suffix. For
                        // example, 0.5 gives 32768, which is written "32768f".
                        int alpha = CastHelper.toInt32(colorOperation.getParameter() * 65536.0f, 13);
                        opacityRef[0] = StringExtensions.appendSuffix(Integer.toString(alpha), "f");
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        finally
        {
            if (CastHelper.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * For color type 3 with scheme color 12, the RGB is set to black and a copy of the resulting
     * color is returned. The type and scheme values are then set back to 3 and 12, the values they
     * had on entry, though the RGB stays black. Any other color returns its option directly.
     */
    private static CaseOption resolveSchemeColor (IColorFormat colorFormat, CaseOption anyPlaceholderColor)
    {
        if (colorFormat.getColorType() == 3 && colorFormat.getSchemeColor() == 12)
        {
            colorFormat.setR(CaseOption.getBlack().getRed());
            colorFormat.setG(CaseOption.getBlack().getGreen());
            colorFormat.setB(CaseOption.getBlack().getBlue());

            CaseOption color = ((ColorFormat)colorFormat).getOption().copy();
            colorFormat.setColorType(3);
            colorFormat.setSchemeColor(12);

            return color;
        }

        return ((ColorFormat)colorFormat).getOption();
    }

    /**
     * Null falls back to the default text, and only the first number is read, so any text after it
     * is ignored.
     */
    private static float parseFloatOr(String value, String defValue)
    {
        if (value == null)
            value = defValue;

        CssValueParser parser = new CssValueParser(value);
        float val = parser.readNumber();
        return val;
    }

    /**
     * Writes 1 only for a value of 1 and 2 for anything else, the same on and off numbers that the
     * style flags use.
     */
    private static int toFlagValue(byte fillForFill)
    {
        return fillForFill == 1 ? 1 : 2;
    }

}
