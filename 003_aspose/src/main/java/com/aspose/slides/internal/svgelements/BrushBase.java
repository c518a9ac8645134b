package com.aspose.slides.internal.svgelements;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.svg.DefinitionCollector;
import com.aspose.slides.internal.svg.LengthParser;
import com.aspose.slides.internal.svg.TransformParser;
import com.aspose.slides.internal.svgdom.SvgNode;
import com.aspose.slides.internal.svgdom.XmlElement;
import com.aspose.slides.internal.values.ColorParser;
import com.aspose.slides.internal.values.ValueParser;

/**
 * A gradient paint server (linearGradient or radialGradient): its units, spread method,
 * transform and colour stops. A gradient that has no stops of its own, or leaves an attribute
 * out, takes them from the gradient its xlink:href names.
 */
public abstract class BrushBase extends SvgNode {
    private DefinitionCollector context;

    /**
     * Sets the elements by id that the gradient's xlink:href is resolved in.
     */
    public final void setContext(DefinitionCollector definitions) {
        context = definitions;
    }

    /**
     * The gradient the xlink:href names, or null.
     */
    protected final BrushBase getReferenced() {
        String href = attributes.getFirstOrDefault(new String[] { "xlink:href", "href" }, null);
        if (href == null || context == null) {
            return null;
        }
        XmlElement element = context.getElementById(href);
        if (element instanceof BrushBase && element != this) {
            ((BrushBase) element).setContext(context);
            return (BrushBase) element;
        }
        return null;
    }

    // The attribute of this gradient, or of the gradients it refers to, or the default.
    protected final String inherited(String name, String defaultValue) {
        BrushBase gradient = this;
        for (int depth = 0; gradient != null && depth < 16; depth++) {
            if (gradient.attributes.hasKey(name)) {
                return gradient.attributes.get(name);
            }
            gradient = gradient.getReferenced();
        }
        return defaultValue;
    }

    /**
     * Whether gradientUnits is objectBoundingBox (the default), so that the gradient's lengths
     * are fractions of the painted shape's box.
     */
    public final boolean isObjectBoundingBox() {
        return !"userSpaceOnUse".equals(inherited("gradientUnits", "objectBoundingBox").trim());
    }

    /**
     * The spread method: 0 pad (the default), 1 reflect, 2 repeat.
     */
    public final int getSpreadMethod() {
        String method = inherited("spreadMethod", "pad").trim();
        return "reflect".equals(method) ? 1 : ("repeat".equals(method) ? 2 : 0);
    }

    /**
     * The color-interpolation property: sRGB unless the gradient says linearRGB.
     */
    public final String getColorSpace() {
        return inherited("color-interpolation", "sRGB").trim();
    }

    /**
     * The gradientTransform, or the identity when there is none.
     */
    public final Matrix getGradientTransform(LengthParser lengthParser, ShapeContext viewport) {
        String transform = inherited("gradientTransform", null);
        if (transform == null || transform.trim().length() == 0) {
            return new Matrix();
        }
        return new TransformParser(lengthParser).parse(transform, viewport.copy());
    }

    /**
     * The colour stops, each colour's alpha multiplied by its stop-opacity and the opacity;
     * offsets are clamped to 0..1 and made non-decreasing. Null when the gradient (and those it
     * refers to) has no stop.
     */
    public final ColorBlend resolveStops(LengthParser lengthParser, RectangleF bounds, float opacity, boolean reverse) {
        BrushBase gradient = this;
        List<XmlElement> stops = new List<XmlElement>();
        for (int depth = 0; gradient != null && depth < 16 && stops.size() == 0; depth++) {
            for (int i = 0; i < gradient.getChildren().getCount(); i++) {
                XmlElement child = gradient.getChildren().get(i);
                if ("stop".equals(child.name)) {
                    stops.addItem(child);
                }
            }
            gradient = gradient.getReferenced();
        }
        if (stops.size() == 0) {
            return null;
        }
        ColorBlend blend = new ColorBlend(stops.size());
        CaseOption[] colors = blend.getColors();
        float[] offsets = blend.getPositions();
        float last = 0;
        for (int i = 0; i < stops.size(); i++) {
            XmlElement stop = stops.get_Item(i);
            String offsetText = stop.attributes.getOrDefault("offset", "0").trim();
            float offset = offsetText.endsWith("%")
                    ? ValueParser.parseFloatOrDefault(offsetText.substring(0, offsetText.length() - 1), 0) / 100f
                    : ValueParser.parseFloatOrDefault(offsetText, 0);
            offset = Math.max(last, Math.min(1, Math.max(0, offset)));
            last = offset;
            CaseOption color = ColorParser.parse(stop.attributes.getOrDefault("stop-color", "black"));
            float stopOpacity = Math.min(1, Math.max(0, ValueParser.parseFloatOrDefault(stop.attributes.getValue("stop-opacity"), 1)));
            int alpha = Math.round((color.getAlpha() & 0xff) * stopOpacity * opacity);
            int index = reverse ? stops.size() - 1 - i : i;
            colors[index] = CaseOption.fromArgb(alpha, color);
            offsets[index] = reverse ? 1 - offset : offset;
        }
        return blend;
    }
}
