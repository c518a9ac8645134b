package com.aspose.slides.internal.painting;

import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.svg.DefinitionCollector;
import com.aspose.slides.internal.svg.LengthParser;
import com.aspose.slides.internal.svgdom.XmlElement;
import com.aspose.slides.internal.svgelements.BrushBase;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.wrappers.XmlSource;

import java.awt.MultipleGradientPaint;
import java.awt.Paint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/**
 * A radialGradient paint server: colours spread from the focal point (fx, fy) out to the circle
 * of radius r around (cx, cy); past the circle the spread method pads, reflects or repeats.
 */
public class RadialGradient extends BrushBase {
    private int status = -1;

    public RadialGradient() {
        tagName = "radialGradient";
    }

    /**
     * How the last brush was made: 0 when the gradient collapsed to one colour (radius zero),
     * painted through the mask over the whole box; 1 for a gradient brush; -1 before any brush
     * or when none could be made.
     */
    public final int getStatus() {
        return status;
    }

    /**
     * The brush that paints a shape with this gradient, or null when it has no stops or the
     * shape's box is empty in objectBoundingBox units. A single stop gives a solid brush. A
     * collapsed gradient gives its last colour, and the mask (clip[0]) covers the box.
     */
    public final Brush createBrush(XmlElement context, DefinitionCollector definitions, LengthParser lengthParser,
            RectangleF bounds, RectangleF viewport, float opacity, PathData[] clip) {
        status = -1;
        setContext(definitions);
        boolean boundingBox = isObjectBoundingBox();
        RectangleF box = (boundingBox ? bounds : viewport).copy();
        if (boundingBox && (box.getWidth() == 0 || box.getHeight() == 0)) {
            return null;
        }
        ColorBlend stops = resolveStops(lengthParser, box.copy(), opacity, false);
        if (stops == null || stops.getColors().length == 0) {
            return null;
        }
        if (stops.getColors().length == 1) {
            status = 1;
            return new SolidBrush(stops.getColors()[0]);
        }
        float cx = coordinate("cx", "50%", "x", boundingBox, lengthParser, context, box);
        float cy = coordinate("cy", "50%", "y", boundingBox, lengthParser, context, box);
        float r = coordinate("r", "50%", "xy", boundingBox, lengthParser, context, box);
        float fx = inherited("fx", null) == null ? cx : coordinate("fx", "50%", "x", boundingBox, lengthParser, context, box);
        float fy = inherited("fy", null) == null ? cy : coordinate("fy", "50%", "y", boundingBox, lengthParser, context, box);
        if (r <= 0) {
            status = 0;
            PathData mask = new PathData();
            mask.addRectangle(box.copy());
            clip[0] = mask;
            int last = stops.getColors().length - 1;
            ColorBlend collapsed = new ColorBlend(1);
            collapsed.setColors(new CaseOption[] { stops.getColors()[last] });
            collapsed.setPositions(new float[] { stops.getPositions()[last] });
            return new XmlSource(collapsed);
        }
        AffineTransform transform = new AffineTransform();
        if (boundingBox) {
            transform.translate(box.getX(), box.getY());
            transform.scale(box.getWidth(), box.getHeight());
        }
        Matrix gradientTransform = getGradientTransform(lengthParser, new ShapeContext(box.getWidth(), box.getHeight()));
        transform.concatenate(gradientTransform.getAffineTransform());
        status = 1;
        return new RadialBrush(cx, cy, r, fx, fy, stops, getSpreadMethod(), transform);
    }

    // A length of the gradient: a fraction of the unit box in objectBoundingBox units, else a
    // length resolved against the viewport.
    private float coordinate(String name, String defaultValue, String axis, boolean boundingBox,
            LengthParser lengthParser, XmlElement context, RectangleF box) {
        String text = inherited(name, defaultValue);
        SvgLength length = SvgLength.parse(text, SvgLength.parse(defaultValue, SvgLength.fromNumber(0)));
        if (boundingBox) {
            return length.isPercentage() ? length.getValue() / 100f : length.getValue();
        }
        return lengthParser.resolve(length, axis, context, new ShapeContext(box.getWidth(), box.getHeight()));
    }

    // The paint of a radial gradient.
    private static final class RadialBrush extends Brush {
        private final float cx, cy, r, fx, fy;
        private final ColorBlend stops;
        private final int spreadMethod;
        private final AffineTransform transform;

        RadialBrush(float cx, float cy, float r, float fx, float fy, ColorBlend stops, int spreadMethod,
                AffineTransform transform) {
            this.cx = cx;
            this.cy = cy;
            this.r = r;
            this.fx = fx;
            this.fy = fy;
            this.stops = stops;
            this.spreadMethod = spreadMethod;
            this.transform = transform;
        }

        @Override
        public Paint toPaint() {
            checkNotDisposed();
            float[] fractions = new float[stops.getPositions().length];
            java.awt.Color[] colors = new java.awt.Color[fractions.length];
            float last = -1;
            for (int i = 0; i < fractions.length; i++) {
                fractions[i] = Math.max(stops.getPositions()[i], last + 1e-6f);
                last = fractions[i];
                colors[i] = CaseOption.toColor(stops.getColors()[i]);
            }
            if (last > 1f) {
                for (int i = 0; i < fractions.length; i++) {
                    fractions[i] /= last;
                }
            }
            MultipleGradientPaint.CycleMethod cycle = spreadMethod == 1 ? MultipleGradientPaint.CycleMethod.REFLECT
                    : (spreadMethod == 2 ? MultipleGradientPaint.CycleMethod.REPEAT : MultipleGradientPaint.CycleMethod.NO_CYCLE);
            return new java.awt.RadialGradientPaint(new Point2D.Float(cx, cy), r, new Point2D.Float(fx, fy), fractions,
                    colors, cycle, MultipleGradientPaint.ColorSpaceType.SRGB, transform);
        }

        @Override
        public Object deepClone() {
            return new RadialBrush(cx, cy, r, fx, fy, stops, spreadMethod, new AffineTransform(transform));
        }
    }
}
