/*
 * Turns an SVG element's presentation attributes, inline style and matching CSS rules into drawing
 * settings on a TextPath: a brush via setFontFace, a Pen via setFont and a fill rule via
 * setGlyphCount. applyElementStyles is the entry point. It gathers declarations and feeds each one
 * through applyStyle, which writes into a StyleState shared for that element. It then applies
 * opacity and builds the pen from that state. Paint values go through applyPaintServer, which
 * turns url(#id) references held by the DefinitionCollector into linear gradient brushes,
 * rasterised radial gradient image brushes or pattern content, and turns any other value into a
 * solid brush. buildGradientStops pads the stop lists of both gradient kinds so they start at 0
 * and end at 1.
 */
package com.aspose.slides.internal.svg2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.compression.Bitmap;
import com.aspose.slides.internal.bitmaps.ImageUtils;
import com.aspose.slides.internal.bitmaps.ImageWriter;
import com.aspose.slides.internal.colors.ColorConverter;
import com.aspose.slides.internal.css.StyleRule;
import com.aspose.slides.internal.diagnostics.ErrorPolicy;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.geometry3.ImageBrush;
import com.aspose.slides.internal.geometry3.LinearGradientBrush;
import com.aspose.slides.internal.geometry3.GradientStop;
import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.gradients.StopElement;
import com.aspose.slides.internal.graphics.GradientData;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.graphics.ShapeNode;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.parsers.ColorParser;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.internal.path2.PathSink;
import com.aspose.slides.internal.path2.TextPath;
import com.aspose.slides.internal.svg3.SvgRenderer;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.svg.DefinitionCollector;
import com.aspose.slides.internal.svg.LengthParser;
import com.aspose.slides.internal.svg.StyleSink;
import com.aspose.slides.internal.svg.StyleState;
import com.aspose.slides.internal.svg.TransformEntry;
import com.aspose.slides.internal.svg.TransformParser;
import com.aspose.slides.internal.svg.UrlReference;
import com.aspose.slides.internal.xml.ElementStyle;
import com.aspose.slides.internal.svgdom.XmlElement;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Holds only the collaborators passed to the constructor and a fixed tag list; per-element values
 * live in a StyleState created inside each applyElementStyles call.
 */
public class ShapeStyler {
    /**
     * Tags that get a default solid fill when they carry no fill attribute; containsItem compares
     * them with the element's tag name.
     */
    private List<String> shapeTags = new List<String>(ArrayBase.asGenericList(new String[]{"path", "circle", "rect", "ellipse", "polygon"}));
    private final LengthParser lengthParser;
    private final DefinitionCollector definitionCollector;
    private final TransformParser transformParser;
    private final SvgBitmap bitmap;
    private final StyleSink styleSink;
    private SvgConverter converter;


    /**
     * Stores the collaborators only. The converter supplies shape bounds for gradients and the
     * stylesheet used to apply pattern content.
     */
    public ShapeStyler(SvgConverter converter, DefinitionCollector definitionCollector, LengthParser lengthParser, TransformParser transformParser, StyleSink styleSink, SvgBitmap bitmap) {
        this.lengthParser = lengthParser;
        this.definitionCollector = definitionCollector;
        this.transformParser = transformParser;
        this.styleSink = styleSink;
        this.bitmap = bitmap;
        this.converter = converter;
    }

    /**
     * The switches below test a name's position in this list. Positions 0 to 10 are property
     * names, 11 is the transform name scale, and 12 to 16 are cap and join keywords; round, at 14,
     * serves both parseLineCap and parseLineJoin.
     */
    private static final NameIndex propertyIndex = new NameIndex(
            "fill", "fill-opacity", "fill-rule", "opacity", "stroke", "stroke-dasharray", "stroke-dashoffset", "stroke-linecap", "stroke-linejoin",
            "stroke-opacity", "stroke-width", "scale", "butt", "square", "round", "miter", "bevel");

    /**
     * Resolves fill, stroke and fill rule for one element and stores them on textPath, or on
     * pathSink for pattern fills. CSS rules are consulted only when the element has no style
     * attribute. A RuntimeException from any step is rethrown unless
     * ErrorPolicy.suppressExceptions is set; in that case textPath keeps whatever was set before
     * the failure.
     */
    public final void applyElementStyles(TextPath textPath, XmlElement element, ShapeContext context, PathSink pathSink) {
        try {
            // This cast supplies the id, class name and font size, and receives fill and stroke
            // from matching CSS rules.
            ElementStyle elementStyle = (ElementStyle) ValueConverter.castTo(element, ElementStyle.class);
            // Collects opacity, stroke and dash values from all declarations; it is created anew
            // here, so nothing carries over from the previous element.
            StyleState styleState = new StyleState();
            if (element.attributes.hasAttribute("style")) {
                // Declarations are split on semicolons, carriage returns, newlines and tabs. Each
                // one must contain a colon, or the [1] index below throws and the call ends in the
                // catch. Text after a second colon is dropped, because only part 1 is used.
                for (String item : StringExtensions.split(element.attributes.getAttribute("style"), new String[]{";", "\r", "\n", "\t"}, 1)) {
                    String key = StringExtensions.split(item, ':')[0];
                    String val = StringExtensions.split(item, ':')[1];
                    applyStyle(StringExtensions.trim(key), StringExtensions.trim(val), textPath, element, context.getStyleContext(), styleState, pathSink);
                }
            } else {
                // Rules returned for the element's id and class name are applied in iteration
                // order, so a later rule's fill or stroke replaces an earlier one.
                Iterator rules = SvgRenderer.findMatchingRules(styleSink.getRules(), elementStyle.getId(), elementStyle.getClassName()).iterator();
                try {
                    while (rules.hasNext()) {
                        StyleRule rule = (StyleRule) rules.next();
                        // A hidden, collapsed or display:none rule returns at once, before any
                        // attribute is applied, and leaves textPath's brush and pen as they were.
                        // The finally block still disposes the iterator.
                        if (StringExtensions.matches("hidden", rule.getVisibility(), (short) 3) || StringExtensions.matches("collapse", rule.getVisibility(), (short) 3)) {
                            return;
                        }
                        if (StringExtensions.matches("none", rule.getDisplay(), (short) 3)) {
                            return;
                        }
                        if (!StringExtensions.isNullOrEmpty(rule.getFill())) {
                            elementStyle.setFill(rule.getFill());
                        }
                        if (!StringExtensions.isNullOrEmpty(rule.getStroke())) {
                            elementStyle.setStroke(rule.getStroke());
                        }
                    }
                } finally {
                    if (ValueConverter.isDisposableIterator(rules, IDisposable.class)) {
                        ((IDisposable) rules).dispose();
                    }
                }
            }
            // Every attribute, including style itself, is passed to applyStyle after the style
            // declarations, and names missing from propertyIndex match no case. Because this pass
            // runs second, a presentation attribute overrides the same property set in style.
            Iterator attrIt = element.attributes.iterator();
            try {
                while (attrIt.hasNext()) {
                    KeyValuePair<String, String> pair = (KeyValuePair<String, String>) attrIt.next();
                    // A null attribute value becomes the empty string, so trim always gets a
                    // string.
                    String value = pair.getValue() != null ? pair.getValue() : StringExtensions.EMPTY;
                    applyStyle(StringExtensions.trim(pair.getKey()), StringExtensions.trim(value), textPath, element, context.getStyleContext(), styleState, pathSink);
                }
            } finally {
                if (ValueConverter.isDisposableIterator(attrIt, IDisposable.class)) {
                    ((IDisposable) attrIt).dispose();
                }
            }
            // For basic shapes without a fill attribute, this sets a solid brush of CaseOption's
            // default colour. Because it runs after both passes, it replaces any brush chosen from
            // style or rules.
            if (!element.attributes.hasAttribute("fill") && shapeTags.containsItem(element.tagName)) {
                textPath.setFontFace(new SolidBrush(ColorConverter.toColor(CaseOption.getDefault().copy())));
            }
            // A zero opacity removes the fill brush altogether. Otherwise only a SolidBrush is
            // faded, by scaling its alpha: alpha 255 with opacity 0.4 gives 102. Gradient and
            // image brushes are not changed here.
            if (styleState.opacity != 0.0f) {
                if (textPath.getFontFace() != null && ValueConverter.isInstanceOf(textPath.getFontFace(), SolidBrush.class)) {
                    SolidBrush solidBrush = (SolidBrush) textPath.getFontFace();
                    solidBrush.setColor(new CaseOption(ValueConverter.toInt32(Float.valueOf(solidBrush.getColor().getAlpha() * styleState.opacity), 13), solidBrush.getColor().getRed(), solidBrush.getColor().getGreen(), solidBrush.getColor().getBlue()));
                }
            } else {
                textPath.setFontFace(null);
            }
            // A pen is built only for a non-zero stroke opacity. Its colour is strokeColor with
            // the alpha scaled in the same way as the fill.
            if (styleState.strokeOpacity != 0.0f) {
                CaseOption strokeColor = new CaseOption(ValueConverter.toInt32(Float.valueOf(styleState.strokeColor.getAlpha() * styleState.strokeOpacity), 13), styleState.strokeColor.getRed(), styleState.strokeColor.getGreen(), styleState.strokeColor.getBlue());
                // The width comes from elementStyle's font size through getWidth on the xy axis
                // and is then multiplied by the magnitude of styleState.scale. For example, width
                // 2 under scale(-3,4) gives 2 * 3 = 6.
                float widthFactor = lengthParser.getWidth(elementStyle.getFontSize(), "xy", element, context.getStyleContext());
                Pen pen = new Pen(strokeColor, widthFactor * IndexMath.abs(styleState.scale));

                // A dash array needs at least two entries; an empty or one-value array leaves the
                // pen's dash settings untouched.
                if (styleState.dashArray.length > 1) {
                    pen.setDashArray(styleState.dashArray);
                }
                // A value of -1 is treated as unset, both for the dash offset here and for the
                // line cap below.
                if (styleState.dashOffset != -1.0f) {
                    pen.setDashOffset(styleState.dashOffset);
                }
                // Only a parsed cap of 2 gives start cap 2, and every other value gives start cap
                // 0. End and dash caps take the parsed value as it is.
                if (styleState.lineCap != -1) {
                    switch (styleState.lineCap) {
                        case 2:
                            pen.setStartCap(2);//round
                            break;
                        case 3:
                            pen.setStartCap(3);
                            break;
                        default:
                            pen.setStartCap(0);
                            break;
                    }
                    pen.setEndCap(styleState.lineCap);
                    pen.setDashCap(styleState.lineCap);
                }
                // parseLineJoin values are remapped for the pen: 1 becomes 2, 2 becomes 1, and
                // anything else becomes 0. Only that last branch reads stroke-miterlimit. It uses
                // "4" when the attribute is absent and passes 4.0f to NumberParser as its default.
                switch (styleState.lineJoin) {
                    case 1://round
                        pen.setLineJoin(2);
                        break;
                    case 2://bevel
                        pen.setLineJoin(1);
                        break;
                    default:
                        pen.setLineJoin(0);//miter
                        pen.setMiterLimit(NumberParser.parseFloat(element.attributes.getAttribute("stroke-miterlimit", "4"), 4.0f));
                        break;
                }
                textPath.setFont(pen);
            } else {
                // With zero stroke opacity the pen is set to null.
                textPath.setFont(null);
            }
        } catch (RuntimeException ex) {
            if (!ErrorPolicy.suppressExceptions) {
                throw ex;
            }
        }
    }

    /**
     * Applies one name/value declaration. Paint and fill rule go straight to textPath; everything
     * else is recorded in styleState, which applyElementStyles reads once all declarations are
     * done. Keys that are not in propertyIndex fall through the switch untouched.
     */
    public final void applyStyle(String key, String value, TextPath textPath, XmlElement element, ShapeContext context, StyleState styleState, PathSink pathSink) {
        try {
            // Each call first sets glyph count 1. Only a fill-rule of evenodd sets 0, and winding
            // sets 1 again.
            textPath.setGlyphCount(1);
            switch (propertyIndex.indexOf(key)) {
                case 0:
                    // fill:none leaves the current brush as it is.
                    if (!"none".equals(value)) {
                        applyPaintServer(textPath, element, value, context.getStyleContext(), pathSink);
                        break;
                    }
                    break;
                case 1:
                    // fill-opacity and opacity both write styleState.opacity, so whichever is
                    // applied last wins.
                    styleState.opacity = ValueConverter.toFloat(ConvertHelper.parse(value, CultureInfo.getCurrentCulture()), 15);
                    break;
                case 2:
                    if ("winding".equals(value)) {
                        textPath.setGlyphCount(1);
                        break;
                    }
                    if ("evenodd".equals(value)) {
                        textPath.setGlyphCount(0);
                        break;
                    }
                    break;
                case 3:
                    styleState.opacity = ValueConverter.toFloat(ConvertHelper.parse(value, CultureInfo.getCurrentCulture()), 15);
                    break;
                case 4:
                    // stroke:none clears hasStroke but keeps the previous strokeColor.
                    if (!"none".equals(value)) {
                        styleState.hasStroke = true;
                        styleState.strokeColor = ColorConverter.toColor(ColorParser.parse(value).toColor().copy());
                        break;
                    }
                    styleState.hasStroke = false;
                    break;
                case 5:
                    styleState.dashArray = parseDashArray(value, textPath, context.getStyleContext());
                    break;
                case 6:
                    // The offset is parsed as a length with an empty axis name and then converted
                    // to a number.
                    styleState.dashOffset = (float) IndexMath.toNumber(lengthParser.parse(value, StringExtensions.EMPTY, element));
                    break;
                case 7:
                    styleState.lineCap = parseLineCap(value);
                    break;
                case 8:
                    styleState.lineJoin = parseLineJoin(value);
                    break;
                case 9:
                    styleState.strokeOpacity = ValueConverter.toFloat(ConvertHelper.parse(value, CultureInfo.getCurrentCulture()), 15);
                    break;
                case 10:
                    styleState.strokeWidth = lengthParser.parse(value, "xy", element);
                    break;
            }
            // This block runs for every declaration, whatever its key, but reads only the
            // transform attribute, so it gives the same result each time. It is skipped unless
            // that attribute starts with the word scale, and then styleState.scale keeps its
            // value.
            if (element.attributes.hasAttribute("transform") && StringExtensions.startsWith(element.attributes.getAttribute("transform"), "scale")) {
                Dictionary transform = transformParser.parseTransform(element.attributes.getAttribute("transform"), context.getStyleContext());
                // multiplies together the smaller axis factor of each scale() entry
                float someValue = 1.0f;
                // Entries are read from last to first. For example, scale(2,3) scale(4,5) gives 4,
                // then 4 * 2 = 8. A stored factor of 1 is replaced rather than multiplied, which
                // gives the same product.
                for (int counter = transform.size() - 1; counter >= 0; counter--) {
                    TransformEntry te = (TransformEntry) transform.get_Item(counter);
                    String transformKey = te.name;
                    float[] transformValue = te.values;
                    switch (propertyIndex.indexOf(transformKey)) {
                        // Entries with any other name are ignored here.
                        case 11:
                            float someValue2 = transformValue[0];
                            if (transformValue[1] < someValue2) {
                                someValue2 = transformValue[1];
                            }
                            if (someValue == 1.0f) {
                                someValue = someValue2;
                            } else {
                                someValue *= someValue2;
                            }
                            break;
                    }
                }
                styleState.scale = someValue;
            }
        } catch (RuntimeException exception) {
            // When suppression is on, a failing declaration is swallowed here, so
            // applyElementStyles goes on with the next attribute.
            if (!ErrorPolicy.suppressExceptions) {
                throw exception;
            }
        }
    }

    /**
     * Maps butt to 0, square to 1 and round to 2; any other value gives 0.
     */
    public final int parseLineCap(String value) {
        switch (propertyIndex.indexOf(value)) {
            case 12:
                return 0;//butt;
            case 13:
                return 1;//square;
            case 14:
                return 2;//round;
            default:
                return 0;//butt;
        }
    }

    /**
     * Maps round to 1, bevel to 2, and miter or any other value to 0. applyElementStyles remaps
     * these numbers before setting the pen.
     */
    public final int parseLineJoin(String value) {
        switch (propertyIndex.indexOf(value)) {
            case 14:
                return 1;//round
            case 15:
                return 0;//miter
            case 16:
                return 2;//bevel
            default:
                return 0;//miter
        }
    }

    /**
     * Splits on spaces and commas and parses each part as a length with no axis and no element.
     * The single word null yields an empty array, which the pen ignores. A value such as "5,3"
     * yields two entries, enough for the pen to use.
     */
    public final float[] parseDashArray(String value, TextPath textPath, ShapeContext context) {
        String[] split = StringExtensions.split(value, new String[]{" ", ","}, 1);
        if (split.length == 1 && "null".equals(split[0])) {
            return new float[0];
        }
        float[] array = new float[split.length];
        for (int i = 0; i < split.length; i++) {
            array[i] = ValueConverter.toFloat(ConvertHelper.parse(lengthParser.parse(split[i], StringExtensions.EMPTY, null)), 15);
        }
        return array;
    }

    /**
     * Resolves a paint value into a fill. url(#id) values are looked up in the
     * DefinitionCollector's elements, and an unknown id changes nothing. linearGradient and
     * radialGradient set a brush on textPath, pattern adds its content to pathSink, and any value
     * that is not a url is parsed as a colour.
     */
    public final void applyPaintServer(TextPath textPath, XmlElement element, String value, ShapeContext context, PathSink pathSink) {
        if (StringExtensions.startsWithValue(value, "url(#")) {
            String urlReference = UrlReference.extractUrlReference(value);
            if (definitionCollector.getElements().containsKey(urlReference)) {
                XmlElement xmlElement = (XmlElement) definitionCollector.getElements().get_Item(urlReference);
                if ("linearGradient".equals(xmlElement.tagName)) {
                    // A gradient linked through xlink:href takes the referenced gradient's style
                    // entries by index, overwriting its own first entries. This changes the stored
                    // definition, so later references to it see the copied stops as well.
                    if (xmlElement.attributes.hasAttribute("xlink:href")) {
                        String urlReference2 = UrlReference.extractUrlReference(xmlElement.attributes.getAttribute("xlink:href").toString());
                        if (definitionCollector.getElements().containsKey(urlReference2)) {
                            XmlElement xmlElement2 = (XmlElement) definitionCollector.getElements().get_Item(urlReference2);
                            for (int i = 0; i < xmlElement2.getStyles().size(); i++) {
                                xmlElement.getStyles().set(i, xmlElement2.getStyles().get(i));
                            }
                        }
                    }
                    PointF startPoint = new PointF();
                    PointF endPoint = new PointF();
                    // Shape bounds are taken from the converter for the current textPath. They
                    // size the brush and give the fallback direction.
                    RectangleF bounds = converter.getShapeBounds(textPath).getBounds();
                    // The four coordinates are used only when all of them are present. They are
                    // read with ConvertHelper.parse in the current culture, not with lengthParser.
                    // Otherwise the gradient runs horizontally across the bounds, from left to
                    // right at y 0.
                    if (xmlElement.attributes.hasAttribute("x1") && xmlElement.attributes.hasAttribute("x2") && xmlElement.attributes.hasAttribute("y1") && xmlElement.attributes.hasAttribute("y2")) {
                        float x1 = ValueConverter.toFloat(ConvertHelper.parse(xmlElement.attributes.getAttribute("x1"), CultureInfo.getCurrentCulture()), 15);
                        float y1 = ValueConverter.toFloat(ConvertHelper.parse(xmlElement.attributes.getAttribute("y1"), CultureInfo.getCurrentCulture()), 15);
                        float x2 = ValueConverter.toFloat(ConvertHelper.parse(xmlElement.attributes.getAttribute("x2"), CultureInfo.getCurrentCulture()), 15);
                        float y2 = ValueConverter.toFloat(ConvertHelper.parse(xmlElement.attributes.getAttribute("y2"), CultureInfo.getCurrentCulture()), 15);
                        startPoint = new PointF(x1, y1);
                        endPoint = new PointF(x2, y2);
                    } else {
                        startPoint = new PointF(bounds.getLeft(), 0.0F);
                        endPoint = new PointF(bounds.getRight(), 0.0F);
                    }
                    // A zero height or width is widened by 0.01 on the copy passed to the brush;
                    // bounds of 100 x 0 become 100 x 0.01. The start and end points are not
                    // changed.
                    RectangleF rect = bounds.copy();
                    if (FloatChecker.areEqual(rect.getHeight(), 0.0F)) {
                        rect.setHeight((float)(rect.getHeight() + 0.01f));
                    }
                    if (FloatChecker.areEqual(rect.getWidth(), 0.0F)) {
                        rect.setWidth((float)(rect.getWidth() + 0.01f));
                    }

                    textPath.setFontFace(createLinearGradient(xmlElement, startPoint.copy(), endPoint.copy(), rect.copy(), context.getStyleContext()));
                }
                // The radialGradient and pattern tests run after the linearGradient block; a tag
                // can match at most one of the three.
                if ("radialGradient".equals(xmlElement.tagName)) {
                    if (xmlElement.attributes.hasAttribute("xlink:href")) {
                        String urlReference2 = UrlReference.extractUrlReference(xmlElement.attributes.getAttribute("xlink:href").toString());
                        if (definitionCollector.getElements().containsKey(urlReference2)) {
                            XmlElement xmlElement2 = (XmlElement) definitionCollector.getElements().get_Item(urlReference2);
                            for (int i = 0; i < xmlElement2.getStyles().size(); i++) {
                                xmlElement.getStyles().set(i, xmlElement2.getStyles().get(i));
                            }
                        }
                    }
                    RectangleF bounds = converter.getShapeBounds(textPath).getBounds();
                    // Centre and radius default to 50 converted by toUnits for each axis, and the
                    // focus defaults to 0,0. Each attribute that is present replaces its default
                    // with a length parsed against the bounds' style context.
                    float cx = lengthParser.toUnits(bounds.copy(), 50.0F, false);
                    float cy = lengthParser.toUnits(bounds.copy(), 50.0F, true);
                    float r = lengthParser.toUnits(bounds.copy(), 50.0F, false);
                    float fx = 0.0F;
                    float fy = 0.0F;
                    if (xmlElement.attributes.hasAttribute("cx")) {
                        cx = lengthParser.parse(xmlElement.attributes.getAttribute("cx").toString(), "x", element, bounds.getContext().getStyleContext());
                    }
                    if (xmlElement.attributes.hasAttribute("cy")) {
                        cy = lengthParser.parse(xmlElement.attributes.getAttribute("cy").toString(), "y", element, bounds.getContext().getStyleContext());
                    }
                    if (xmlElement.attributes.hasAttribute("fx")) {
                        fx = lengthParser.parse(xmlElement.attributes.getAttribute("fx").toString(), "x", element, bounds.getContext().getStyleContext());
                    }
                    if (xmlElement.attributes.hasAttribute("fy")) {
                        fy = lengthParser.parse(xmlElement.attributes.getAttribute("fy").toString(), "y", element, bounds.getContext().getStyleContext());
                    }
                    if (xmlElement.attributes.hasAttribute("r")) {
                        r = lengthParser.parse(xmlElement.attributes.getAttribute("r").toString(), "xy", element, bounds.getContext().getStyleContext());
                    }

                    List<StopElement> stops = new List<StopElement>();
                    List<Float> offsets = new List<Float>();
                    // Only entries that cast to StopElement become stops. Each offset fraction is
                    // multiplied by 100 and converted with toUnits along x; buildGradientStops
                    // later divides it by the bounds width, passed as scale.
                    for (int i = 0; i < xmlElement.getStyles().size(); i++) {
                        StopElement sElement = ValueConverter.castTo(xmlElement.getStyles().get(i), StopElement.class);
                        if (sElement != null) {
                            offsets.addItem((Float) lengthParser.toUnits(bounds.copy(), sElement.getOffset() * 100F, false));
                            stops.addItem(sElement);
                        }
                    }
                    // The stop list is reversed before it is passed on; the offset list is not.
                    stops.reverse();
                    // The radial shape is drawn into a bitmap the size of the bounds and used as
                    // an image brush at full opacity. A radius of 0 or less makes
                    // createRadialGradient return null, and no stops makes buildGradientStops read
                    // past an empty array. Either way the exception reaches the catch in
                    // applyStyle.
                    textPath.setFontFace(renderTexture(createRadialGradient(cx, cy, r, fx, fy, 1.0f, (StopElement[]) stops.toArray(new StopElement[0]), BinaryUtils.toFloatArray(offsets), bounds.getWidth()), bounds.copy(), 1.0f));
                } else if ("pattern".equals(xmlElement.tagName) && definitionCollector.getElements().containsKey(urlReference)) {
                    PathSink sink = new PathSink();
                    Iterator iterator = xmlElement.getStyles().iterator();
                    try {
                        while (iterator.hasNext()) {
                            KeyValuePair pair = (KeyValuePair) iterator.next();
                            XmlElement patternElement = (XmlElement) pair.getValue();
                            converter.getStyleSheet().apply(patternElement, sink, context.getStyleContext(), true);
                        }
                    } finally {
                        if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }
                    pathSink.add(sink);
                }
            }
        } else {
            // When called from applyStyle, this is never reached with fill:none, because
            // applyStyle filters it out first.
            textPath.setFontFace(new SolidBrush(ColorConverter.toColor(ColorParser.parse(value).toColor().copy())));
        }
    }

    /**
     * Rasterises a gradient shape into a bitmap whose width and height are bound's dimensions
     * converted to ints. It then wraps the saved image bytes in an ImageBrush with wrap mode 4 and
     * the given opacity. The stream, writer and bitmap are disposed in reverse order of creation,
     * also when a step throws.
     */
    public static ImageBrush renderTexture(ShapeNode shape, RectangleF bound, float opacity) {
        Bitmap root = new Bitmap(ValueConverter.toInt32(Double.valueOf(IndexMath.toDouble(bound.getWidth())), 14), ValueConverter.toInt32(Double.valueOf(IndexMath.toDouble(bound.getHeight())), 14));
        try {
            ImageWriter bmpWriter = new ImageWriter(root);
            try {
                MemoryStream mem = new MemoryStream();
                try {
                    ImageUtils.fill(shape.getBackground());
                    // The shape's matrix is reset to identity. The first style colour is drawn
                    // over the full 0,0,width,height rectangle, and then the shape is drawn over
                    // the same rectangle.
                    shape.setMatrix(new Matrix());
                    bmpWriter.getGraphics().draw(new ColorValue(shape.getStyle().getColors()[0].copy()), 0, 0, root.getWidth(), root.getHeight());
                    bmpWriter.getGraphics().draw(shape, 0, 0, root.getWidth(), root.getHeight());
                    // The image is saved to the stream in format 5, and its bytes are read out
                    // before the finally blocks dispose the stream.
                    root.save(mem, 5);
                    byte[] buff = mem.toArray();
                    ImageBrush result = new ImageBrush(buff);
                    result.setWrapMode(4);
                    result.setOpacity(opacity);
                    return result;
                } finally {
                    if (mem != null) {
                        mem.dispose();
                    }
                }
            } finally {
                if (bmpWriter != null) {
                    bmpWriter.dispose();
                }
            }
        } finally {
            if (root != null) {
                root.dispose();
            }
        }
    }

    /**
     * Builds an ellipse of radius r centred on (cx, cy): the 2r square starts at (cx - r, cy - r),
     * so cx 50, cy 40, r 10 gives a 20 x 20 square at (40, 30). The focus becomes the shape's
     * offset, and its fill comes from buildGradientStops. Returns null when r is not positive.
     */
    public final ShapeNode createRadialGradient(float cx, float cy, float r, float fx, float fy, float opacity, StopElement[] gradientStops, float[] offsets, float scale) {
        PathData linePath = new PathData();
        if (r > 0) {
            RectangleF rect = new RectangleF(0.0F, 0.0F, r * 2.0F, r * 2.0F);
            linePath.addEllipse(rect.getX() - (rect.getWidth() * 0.5F - cx), rect.getY() - (rect.getHeight() * 0.5F - cy), rect.getWidth(), rect.getHeight());
            ShapeNode polygon = new ShapeNode(linePath);
            polygon.setOffset(new PointF(fx, fy));
            polygon.setFill(buildGradientStops(opacity, gradientStops, offsets, scale));
            return polygon;
        }
        return null;
    }

    /**
     * Creates a linear brush from the gradient's stops, or returns null when there are none; the
     * caller passes that null to setFontFace. fill-opacity on the gradient element scales every
     * stop's alpha. It defaults to 1, also when the attribute is empty.
     */
    public final LinearGradientBrush createLinearGradient(XmlElement gradient, PointF startPoint, PointF endPoint, RectangleF shapeBounds, ShapeContext shapeContext) {
        float fillOpacity = 1.0f;
        if (gradient.attributes.hasAttribute("fill-opacity")) {
            String opacity = gradient.attributes.getAttribute("fill-opacity");
            if (!StringExtensions.isNullOrEmpty(opacity)) {
                fillOpacity = ValueConverter.toFloat(ConvertHelper.parse(opacity, CultureInfo.getCurrentCulture()), 15);
            }
        }

        List<StopElement> stops = new List<StopElement>();
        List<Float> offsets = new List<Float>();
        // As in the radial branch, entries that are not stops are skipped, and each offset is
        // converted from percent form against the bounds.
        for (int i = 0; i < gradient.getStyles().size(); i++) {
            StopElement sElement = ValueConverter.castTo(gradient.getStyles().get(i), StopElement.class);
            if (sElement != null) {
                offsets.addItem(lengthParser.toUnits(shapeBounds.copy(), sElement.getOffset() * 100.0f, false));
                stops.addItem(sElement);
            }
        }
        stops.reverse();
        if (stops.size() > 0) {
            GradientData gradientData = buildGradientStops(fillOpacity, (StopElement[]) stops.toArray(new StopElement[0]), BinaryUtils.toFloatArray(offsets), shapeBounds.getWidth());
            List<GradientStop> stopList = new List<GradientStop>();
            for (int i = 0; i < gradientData.getColors().length; i++) {
                stopList.addItem(new GradientStop(CaseOption.fromValue(gradientData.getColors()[i].copy()), gradientData.getOffsets()[i]));
            }

            // The brush is constructed with the first and last padded colours, then given the full
            // stop array and wrap mode 1.
            LinearGradientBrush brush = new LinearGradientBrush(startPoint.copy(), endPoint.copy(), ((GradientStop) stopList.get_Item(0)).getColor(), ((GradientStop) stopList.get_Item(stopList.size() - 1)).getColor());
            brush.setBounds(shapeBounds.copy());
            brush.setColorStops((GradientStop[]) stopList.toArray(new GradientStop[0]));
            brush.setWrapMode(1);

            // gradientTransform is parsed with the shape's context and set on the brush as a
            // matrix.
            if (gradient.attributes.hasAttribute("gradientTransform")) {
                brush.setTransform(ImageUtils.toMatrix(transformParser.parseTransforms(gradient.attributes.getAttribute("gradientTransform"), shapeContext)));
            }
            return brush;
        }
        return null;
    }

    // Adds an explicit stop at 0 and/or 1 when the given offsets do not reach the ends.
    private GradientData buildGradientStops(float opacity, StopElement[] stopElements, float[] stopValues, float scale) {
        // Index 0 of stopValues is read unconditionally, so at least one stop and one value are
        // expected.
        GradientData linearGradient = new GradientData();
        int colorCount = stopElements.length;
        boolean hasZeroStop = false;
        boolean hasEndStop = false;
        // A first value above 0 adds a leading stop at offset 0 in the first stop's colour.
        if (stopValues[0] > 0.0f) {
            colorCount++;
            hasZeroStop = true;
        }
        // A last raw value below 100 adds a trailing stop at 1 in the last stop's colour. The raw
        // value is compared here, before the division by scale.
        float lastVal = stopValues[stopElements.length - 1];
        if (lastVal < 100.0f || lastVal < 1.0F) {
            colorCount++;
            hasEndStop = true;
        }
        linearGradient.setOffsets(new float[colorCount]);
        linearGradient.setColors((CaseOption[]) (CaseOption[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.getTypeInfo(CaseOption.class), colorCount)));
        int currentStop = 0;
        float offs = 0.0f;
        float opac = 0;
        CaseOption brushColor = CaseOption.getDefault().copy();
        // Example with two stops at 20 and 80, scale 100 and opacity 1: colorCount is 4. The first
        // pass writes 0, then 0.2 at index 1. The next pass writes 0.8 at index 2, and since 2
        // equals colorCount - 2, it writes 1 at index 3 and stops, giving 0, 0.2, 0.8, 1.
        for (int i = 0; i < colorCount; i++) {
            // Alpha is opacity times the stop's weight times 255, so 0.5 * 1 * 255 = 127.5 before
            // toInt32. currentStop advances once per pass.
            opac = opacity * stopElements[currentStop].getWeight();
            offs = stopValues[currentStop] / scale;
            CaseOption.withColor(ValueConverter.toInt32(opac * 255.0F, 13), stopElements[currentStop++].getColor().toColor().copy()).applyTo(brushColor);
            // The leading stop reuses the first colour and takes an extra slot, which is why i is
            // incremented inside the loop.
            if (hasZeroStop && i == 0) {
                linearGradient.getOffsets()[i] = 0.0f;
                brushColor.applyTo(linearGradient.getColors()[i++]);
            }
            linearGradient.getOffsets()[i] = offs;
            brushColor.applyTo(linearGradient.getColors()[i]);
            // Once the slot before the last is filled, the trailing stop takes the same colour at
            // offset 1 and the loop ends.
            if (hasEndStop && i == colorCount - 2) {
                linearGradient.getOffsets()[i + 1] = 1.0f;
                brushColor.applyTo(linearGradient.getColors()[i + 1]);
                i++;
                break;
            }

        }
        // Whatever the loop produced, the last offset is forced to 1. For example, a single stop
        // at raw value 150 with scale 100 ends as 0, 1 rather than 0, 1.5.
        if (linearGradient.getOffsets()[linearGradient.getOffsets().length - 1] != 1.0f) {
            linearGradient.getOffsets()[linearGradient.getOffsets().length - 1] = 1.0f;
        }
        return linearGradient;
    }
}
