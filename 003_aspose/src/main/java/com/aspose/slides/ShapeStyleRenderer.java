/*
 * Turns chart line, fill and effect formats into strokes and brushes, and paints rectangles, line
 * segments and paths with them through the render context's drawPath target. Most entry points
 * wrap a rectangle or segment in a new PathData and pass it to the apply methods. Those methods
 * build a LineGeometry with createLineStyle, a line brush with createLineFillBrush and a shape
 * brush with createFillBrush. They then draw glow before the shape, or draw only an outer shadow
 * in the IfEffects variants. Colors pass through resolveColor, so scheme colors follow the chart's
 * color mapping and theme override. The only shared state is the cached DPI scale; instances hold
 * nothing, so copying and equality are trivial.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueBase;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.util.PathHelper;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtils;
import com.aspose.slides.ms.System.ObjectEquality;

import java.util.Iterator;

/**
 * Declares no instance fields, so every instance behaves the same; all drawing is done through the
 * static methods.
 */
class ShapeStyleRenderer extends ValueBase {
    /**
     * Strokes one segment from lineStart to lineEnd with the line's own fill; a line whose fill
     * type is NoFill draws nothing. The stroke width falls back to 1 when the format's width is
     * NaN.
     */
    static void drawLineFill(PointF lineStart, PointF lineEnd, CaseOption chartPaintColor, LineFormat lineFormat, ChartContext renderContext) {
        ILineFillFormat lineFillFormat = lineFormat.getFillFormat();
        if (lineFillFormat.getFillType() == FillType.NoFill)
            return;

        LineGeometry geometry = ShapeStyleRenderer.createLineStyle(chartPaintColor.cloneValue(), lineFormat, renderContext, 1.0F);
        PathData path = new PathData();
        try {
            path.addLine(lineStart.copy(), lineEnd.copy());

            // The line brush takes the segment's bounding box as its frame, which matters for
            // gradient, pattern and picture line fills.
            FillFormatCore lineFillCore = ShapeStyleRenderer.createLineFillBrush(chartPaintColor.cloneValue(), (LineFillFormat)lineFormat.getFillFormat(), renderContext, 1f, path);
            geometry.fillData = lineFillCore;

            // A deep clone goes to drawPath because the original path is disposed in the finally
            // block right after; the clone itself is not disposed here. The fill argument is a
            // brush of CaseOption.DEFAULT rather than a shape fill.
            PathData clonedPath = path.deepClone();
            renderContext.getChartData2().drawPath(clonedPath, geometry, new FillFormatCore(CaseOption.DEFAULT.cloneValue()));
        } finally {
            if (path != null) path.dispose();
        }
    }

    /**
     * Paints a rectangle with the line, fill and effect parts of one Format. The casts require the
     * Format's line and fill to be LineFormat and FillFormat, otherwise a ClassCastException is
     * thrown.
     */
    static void applyFormat(CaseOption chartPaintColor, CaseOption seriesColor,
                            ChartContext renderContext, RectangleF selectedPoint, Format format) {
        drawShapeLayers(chartPaintColor.cloneValue(), seriesColor.cloneValue(), renderContext, selectedPoint.copy(),
                (LineFormat)format.getLine(), (FillFormat)format.getFill(), format.getEffect());
    }

    /**
     * Unpacks the Format the same way as applyFormat, but only the outer shadow is drawn, and only
     * when the format has effects.
     */
    static void applyFormatIfEffects(CaseOption chartPaintColor, CaseOption seriesColor,
                                     ChartContext renderContext, RectangleF selectedPoint, Format format) {
        drawShapeLayersIfEffects(chartPaintColor.cloneValue(), seriesColor.cloneValue(), renderContext, selectedPoint.copy(),
                (LineFormat)format.getLine(), (FillFormat)format.getFill(), format.getEffect());
    }

    /**
     * Builds a rectangle path and draws glow, fill and stroke at coefficient 1, so solid and
     * series brush colors keep their RGB values unscaled.
     */
    static void drawShapeLayers(CaseOption lineColor, CaseOption fillColor, ChartContext renderContext,
                                RectangleF selectedPoint, LineFormat lineFormat, FillFormat fillFormat,
                                IEffectFormat effectFormat) {
        PathData path = new PathData();
        path.addRectangle(selectedPoint.copy());

        applyLayersScaled(lineColor.cloneValue(), fillColor.cloneValue(), renderContext, path, lineFormat, fillFormat, effectFormat, 1.0F);
    }

    /**
     * Returns without allocating a path when there is no effect format or it reports no effects.
     */
    static void drawShapeLayersIfEffects(CaseOption lineColor, CaseOption fillColor, ChartContext renderContext,
                                         RectangleF rect, LineFormat lineFormat, FillFormat fillFormat,
                                         IEffectFormat effectFormat) {
        if (effectFormat == null || effectFormat.isNoEffects()) return;

        PathData path = new PathData();
        path.addRectangle(rect.copy());

        applyLayersIfEffects(lineColor.cloneValue(), fillColor.cloneValue(), renderContext, path, lineFormat, fillFormat, effectFormat, 1.0F);
    }

    /**
     * Fills the rectangle with no stroke, applying glow first when one is present.
     */
    static void drawFillLayer(CaseOption fillColor, ChartContext renderContext,
                              RectangleF rect, FillFormat fillFormat,
                              IEffectFormat effectFormat) {
        PathData path = new PathData();
        path.addRectangle(rect.copy());
        applyFillOnly(fillColor.cloneValue(), renderContext, path, fillFormat, 1.0F, effectFormat);
    }

    /**
     * Returns whether the 3D rasterizer drew the rectangle. The path made here is disposed in
     * finally, which tryRenderShape tolerates because it works on its own deep clone.
     */
    public static boolean renderShape(RectangleF bounds, RectangleF clippingRect, ChartContext ctx,
                                      IThreeDFormat threeD, IFillFormat fill, ILineFormat line,
                                      CaseOption fillColor, CaseOption lineColor) {
        PathData path = new PathData();
        try {
            path.addRectangle(bounds.copy());
            return tryRenderShape(path, clippingRect.copy(), ctx, threeD, fill, line, fillColor.cloneValue(), lineColor.cloneValue());
        } finally {
            if (path != null) path.dispose();
        }
    }

    /**
     * Draws the path in 3D through ShapeRasterizer. It returns false when any RuntimeException
     * occurs, because rendered is assigned only after renderThreeD returns. The caller's path is
     * never modified: only the clone is reset, used and disposed.
     */
    public static boolean tryRenderShape(PathData path, RectangleF r, ChartContext cd,
                                         IThreeDFormat threeDFormat, IFillFormat fillFormat, ILineFormat lineFormat,
                                         CaseOption fillColor, CaseOption lineColor) {
        // lineWidthScale is handed to the rasterizer; minLineWidth is the fallback stroke width
        // used when the line format's width is NaN.
        final float lineWidthScale = 2.0F;
        final float minLineWidth = 0.75F;

        boolean rendered = false;
        try {
            PathData clonePath = path.deepClone();
            try {
                clonePath.reset();
                // The casts require the interface arguments to be FillFormat and LineFormat; a
                // failed cast is a RuntimeException, so it is swallowed like any other failure and
                // yields false.
                FillFormatCore core = createFillBrush(fillColor.cloneValue(), (FillFormat) fillFormat, cd, 1.0F, clonePath);
                LineGeometry ls = createLineStyle(lineColor.cloneValue(), (LineFormat) lineFormat, cd, minLineWidth);
                ShapeRasterizer rasterizer = new ShapeRasterizer(lineWidthScale);
                rendered = rasterizer.renderThreeD(cd, threeDFormat, r.copy(), core, ls, clonePath);
            } finally {
                if (clonePath != null) clonePath.dispose();
            }
        }
        catch (RuntimeException e) {
            ValueHelper.swallow(e);
        }
        return rendered;
    }

    /**
     * Draws only the outer shadow of a filled rectangle and skips all work when there are no
     * effects.
     */
    static void applyFillEffectsIfAny(CaseOption fillColor, ChartContext cd,
                                      RectangleF frame, FillFormat fillFormat,
                                      IEffectFormat effectFormat) {
        if (effectFormat == null || effectFormat.isNoEffects()) return;
        PathData framePath = new PathData();
        framePath.addRectangle(frame.copy());
        applyFillWithShadow(fillColor.cloneValue(), cd, framePath, fillFormat, effectFormat);
    }

    /**
     * Strokes a rectangle outline with glow and no fill.
     */
    static void applyLineEffects(CaseOption lineColor, ChartContext cd,
                                 RectangleF bounds, LineFormat line, IEffectFormat effects) {
        PathData shapePath = new PathData();
        shapePath.addRectangle(bounds.copy());
        applyLineWithEffects(lineColor.cloneValue(), cd, shapePath, line, effects);
    }

    /**
     * Paints a caller-supplied path with a Format's line, fill and effects. Unlike applyFormat,
     * the path is neither created nor copied here, so drawPath receives the caller's object.
     */
    static void applyFormatTo(CaseOption lineColorToApply, CaseOption fillColor, ChartContext renderContext,
                              PathData path, Format format) {
        applyLayers(lineColorToApply.cloneValue(), fillColor.cloneValue(), renderContext, path,
                (LineFormat)format.getLine(), (FillFormat)format.getFill(), format.getEffect());
    }

    /**
     * Unscaled form of applyLayersScaled, with coefficient 1.
     */
    static void applyLayers(CaseOption lineColorToApply, CaseOption chartPaintColor, ChartContext renderContext,
                            PathData path, LineFormat lineFormat, FillFormat fillFormat,
                            IEffectFormat effectFormat) {
        applyLayersScaled(lineColorToApply.cloneValue(), chartPaintColor.cloneValue(), renderContext, path, lineFormat, fillFormat, effectFormat, 1.0F);
    }

    /**
     * scale is the brush coefficient that multiplies each RGB channel of solid and series-color
     * brushes; for example, scale 0.8 turns a red channel of 200 into 160. Gradient, pattern and
     * picture brushes ignore it.
     */
    static void applyLayersScaled(CaseOption lineColorToApply, CaseOption chartPaintColor, ChartContext renderContext,
                                  PathData path, LineFormat lineFormat, FillFormat fillFormat,
                                  IEffectFormat effectFormat, float scale) {
        // The effective width is only a fallback: createLineStyle uses the format's own width
        // unless that width is NaN.
        float lineWidth = (float)lineFormat.getEffective().getWidth();
        LineGeometry geometry = ShapeStyleRenderer.createLineStyle(lineColorToApply.cloneValue(), lineFormat, renderContext, lineWidth);
        ILineFillFormat lineFillFormat = lineFormat.getFillFormat();

        geometry.fillData = ShapeStyleRenderer.createLineFillBrush(lineColorToApply.cloneValue(), (LineFillFormat)lineFillFormat, renderContext, scale, path);
        FillFormatCore fillCore = ShapeStyleRenderer.createFillBrush(chartPaintColor.cloneValue(), fillFormat, renderContext, scale, path);

        // Glow is rendered before drawPath, so the shape is painted after its glow.
        applyGlow(renderContext, path, fillCore, geometry, effectFormat);
        renderContext.getChartData2().drawPath(path, geometry, fillCore);
    }

    /**
     * Draws only the outer shadow of the path, passing both the stroke and the fill brushes the
     * shape would use; the shape itself is not painted here.
     */
    static void applyLayersIfEffects(CaseOption lineColorToApply, CaseOption chartPaintColor, ChartContext renderContext,
                                     PathData path, LineFormat lineFormat, FillFormat fillFormat,
                                     IEffectFormat effectFormat, float scale) {
        if (effectFormat != null && !effectFormat.isNoEffects()) {
            LineGeometry geometry = ShapeStyleRenderer.createLineStyle(lineColorToApply.cloneValue(), lineFormat, renderContext, (float)lineFormat.getEffective().getWidth());
            geometry.fillData = ShapeStyleRenderer.createLineFillBrush(lineColorToApply.cloneValue(), (LineFillFormat)lineFormat.getFillFormat(), renderContext, scale, path);
            applyOuterShadow(renderContext, path, createFillBrush(chartPaintColor.cloneValue(), fillFormat, renderContext, scale, path), geometry, effectFormat);
        }
    }

    /**
     * Strokes the path with no fill. chartPaintColor supplies the stroke color and its brush
     * color, and lineWidth serves as the NaN fallback width.
     */
    static void applyLineOnly(CaseOption chartPaintColor, CaseOption lineColor, ChartContext renderContext,
                              PathData path, LineFormat lineFormat, IEffectFormat effectFormat, float lineWidth) {
        LineGeometry geometry = ShapeStyleRenderer.createLineStyle(chartPaintColor.cloneValue(), lineFormat, renderContext, lineWidth);
        ILineFillFormat lineFillFormat = lineFormat.getFillFormat();

        geometry.fillData = createLineFillBrush(chartPaintColor.cloneValue(), (LineFillFormat)lineFillFormat, renderContext, 1.0F, path);
        applyGlow(renderContext, path, null, geometry, effectFormat);
        renderContext.getChartData2().drawPath(path, geometry, null);
    }

    /**
     * coefficient scales the RGB channels of solid or series-color fills. Glow is drawn first,
     * then the fill with no stroke.
     */
    static void applyFillOnly(CaseOption seriesColor, ChartContext renderContext, PathData path,
                              FillFormat fillFormat, float coefficient, IEffectFormat effectFormat) {
        FillFormatCore fillCore = ShapeStyleRenderer.createFillBrush(seriesColor.cloneValue(), fillFormat, renderContext, coefficient, path);
        applyGlow(renderContext, path, fillCore, null, effectFormat);
        renderContext.getChartData2().drawPath(path, null, fillCore);
    }

    /**
     * Shadow-only counterpart for fills: the fill brush is built only when there are effects, and
     * the path itself is never painted.
     */
    static void applyFillWithShadow(CaseOption chartPaintColor, ChartContext renderContext, PathData fillPath,
                                    FillFormat fillFormat, IEffectFormat effectFormat) {
        if (effectFormat != null && !effectFormat.isNoEffects()) {
            FillFormatCore fillCore = ShapeStyleRenderer.createFillBrush(chartPaintColor.cloneValue(), fillFormat, renderContext, 1.0F, fillPath);
            applyOuterShadow(renderContext, fillPath, fillCore, null, effectFormat);
        }
    }

    /**
     * Strokes with a 0.75 fallback width. Unlike the other stroke paths, no line brush is assigned
     * to geometry.fillData here.
     */
    static void applyLineWithEffects(CaseOption chartPaintColor, ChartContext renderContext, PathData path,
                                     LineFormat lineFormat, IEffectFormat effectFormat) {
        LineGeometry geometry = createLineStyle(chartPaintColor.cloneValue(), lineFormat, renderContext, 0.75F);
        applyGlow(renderContext, path, null, geometry, effectFormat);
        renderContext.getChartData2().drawPath(path, geometry, null);
    }

    /**
     * The brush frame comes from transparentPath's bounds while path is the one drawn, so
     * gradient, pattern and picture fills are laid out over that other area. The stroke is a
     * width-0 geometry in the default color.
     */
    static void applyFillWithTransparency(CaseOption chartPaintColor, ChartContext renderContext, PathData path,
                                          PathData transparentPath, FillFormat fillFormat, float coefficient) {
        FillFormatCore fillCore = ShapeStyleRenderer.createFillBrush(chartPaintColor.cloneValue(), fillFormat, renderContext, coefficient, transparentPath);

        LineGeometry geometry = new LineGeometry(CaseOption.DEFAULT.cloneValue(), 0.0F);
        renderContext.getChartData2().drawPath(path, geometry, fillCore);

        if (ValueConverter.isInstanceOf(fillCore, GradientFill.class)) {
            GradientFill gradient = ValueConverter.as(fillCore, GradientFill.class);
            gradient.setTileMode(1);
        }
    }

    /**
     * Does nothing unless an outer shadow effect exists. geometry may be null for a fill-only
     * shape, as applyFillWithShadow passes it.
     */
    static void applyOuterShadow(ChartContext renderContext, PathData path, FillFormatCore fillFormat,
                                 LineGeometry geometry, IEffectFormat effectFormat) {
        if (effectFormat == null || effectFormat.getOuterShadowEffect() == null) return;

        OuterShadowRenderer shadowRenderer = new OuterShadowRenderer(effectFormat.getOuterShadowEffect());
        shadowRenderer.setUseColorOverride(true);
        shadowRenderer.render(renderContext.getChartData2(), path, fillFormat, geometry);
    }

    /**
     * Glow is drawn only when the render context is enabled and the effect format has a glow.
     * fillFormat or geometry may be null for stroke-only or fill-only shapes, as applyLineOnly and
     * applyFillOnly pass them.
     */
    static void applyGlow(ChartContext renderContext, PathData path, FillFormatCore fillFormat,
                          LineGeometry geometry, IEffectFormat effectFormat) {
        if (renderContext.isEnabled() && effectFormat != null && effectFormat.getGlowEffect() != null) {
            GlowRenderer glowRenderer = new GlowRenderer(effectFormat.getGlowEffect());
            glowRenderer.render(renderContext.getChartData2(), path, fillFormat, geometry);
        }
    }

    /**
     * Builds a StrokeStyle with the same color and width rules as createLineStyle: a NaN width
     * falls back, NoFill lines get CaseOption.DEFAULT, Solid lines use the resolved solid color,
     * and every other fill type keeps seriesColor. A null lineFormat gives seriesColor at
     * fallbackWidth with no dash or join changes.
     */
    static StrokeStyle createStrokeStyle(CaseOption seriesColor, LineFormat lineFormat,
                                         ChartContext renderContext, float fallbackWidth) {
        // copyTo in the switch writes into this local value, never into the caller's seriesColor.
        CaseOption effectiveColor = seriesColor.cloneValue();

        float width = fallbackWidth;
        if (lineFormat != null) {
            width = FloatUtil.isNaN(lineFormat.getWidth()) ? fallbackWidth : (float)lineFormat.getWidth();

            switch (lineFormat.getFillFormat().getFillType()) {
                case FillType.NoFill:
                    CaseOption.DEFAULT.copyTo(effectiveColor);
                    break;
                case FillType.Solid:
                    resolveColor((ColorFormat)lineFormat.getFillFormat().getSolidFillColor(), renderContext.getChart()).copyTo(effectiveColor);
                    break;
                // Gradient lines take the series color here; their gradient brush is built
                // separately by createLineFillBrush.
                case FillType.Gradient:
                    seriesColor.copyTo(effectiveColor);
                    break;
                default:
                    seriesColor.copyTo(effectiveColor);
                    break;
            }
        }

        StrokeStyle result = new StrokeStyle(effectiveColor.cloneValue(), width);
        applyDashAndJoin(result, lineFormat);
        return result;
    }

    /**
     * Returns the color's own value, except for color type 3. For that type the scheme color is
     * looked up afresh, and the original's color transforms are merged onto the copy, so
     * transforms recorded on the format still apply to the looked-up base color.
     */
    static CaseOption resolveColor(ColorFormat color, Chart chart) {
        if (color.getColorType() == 3) {
            ColorFormat colorClone;
            // The slide's scheme is used unless both the color-mapping override and the theme
            // override are enabled. Only in that case is the scheme color mapped to an index into
            // the override theme's color scheme.
            if (!chart.getColorMapping().isOverrideEnabled() || !chart.getThemeManager().isOverrideThemeEnabled()) {
                colorClone = new ColorFormat(chart,
                        ((BaseSlide)chart.getSlide()).getSchemeColorFormat(color.getSchemeColor()).getColorData().cloneValue());
            }
            else {
                byte index = chart.getColorMapping().getMapping(color.getSchemeColor());
                colorClone = new ColorFormat(chart,
                        ((ColorFormat)chart.getThemeManager().getOverrideTheme().getColorScheme().getByColorSchemeIndex(index)).getColorValue().cloneValue());
            }

            ((ColorOperationCollection)colorClone.getColorTransform()).mergeFrom((ColorOperationCollection)color.getColorTransform(), false);
            return colorClone.getColorValue();
        }
        return color.getColorValue();
    }

    /**
     * Sets dash and join on a StrokeStyle. A null line leaves the style untouched, and dash styles
     * not listed keep whatever the StrokeStyle starts with.
     */
    private static void applyDashAndJoin(StrokeStyle result, ILineFormat lineFormat) {
        if (lineFormat == null) return;

        // Dash and LargeDash differ only in the first pattern entry, 4 versus 8; each dotted
        // variant appends the pair 1, 3 once per dot.
        switch (lineFormat.getDashStyle()) {
            case LineDashStyle.Solid:
                result.setDashStyle(0);
                break;
            case LineDashStyle.Dash:
                result.setDashStyle(5);
                result.setDashPattern(new float[] { 4, 3 });
                break;
            case LineDashStyle.LargeDash:
                result.setDashStyle(5);
                result.setDashPattern(new float[] { 8, 3 });
                break;
            case LineDashStyle.DashDot:
                result.setDashStyle(5);
                result.setDashPattern(new float[] { 4, 3, 1, 3 });
                break;
            case LineDashStyle.LargeDashDot:
                result.setDashStyle(5);
                result.setDashPattern(new float[] { 8, 3, 1, 3 });
                break;
            case LineDashStyle.LargeDashDotDot:
                result.setDashStyle(5);
                result.setDashPattern(new float[] { 8, 3, 1, 3, 1, 3 });
                break;
            case LineDashStyle.SystemDash:
                result.setDashStyle(5);
                result.setDashPattern(new float[] { 3, 1 });
                break;
            // SystemDot sets no pattern array and changes the dash cap instead.
            case LineDashStyle.SystemDot:
                result.setDashStyle(2);
                result.setDashCap(2);
                break;
            default:
                break;
        }

        // Join values are remapped: 1 stays 1, 2 becomes 0, and any other value, including 0,
        // becomes 2.
        switch (lineFormat.getJoinStyle()) {
            case 1:
                result.setLineJoin(1);
                break;
            case 2:
                result.setLineJoin(0);
                break;
            default:
                result.setLineJoin(2);
                break;
        }
    }

    /**
     * Adjusts brightness in linear light: each channel is decoded from sRGB, scaled, re-encoded
     * and rounded to a byte, and only R, G and B reach fromRgb. For brightness b > 0 the value is
     * blended toward 1 as linear * b + (1 - b); b = 0.5 turns a channel of 0 into linear 0.5,
     * about 187.5 before rounding. For b <= 0 the value is multiplied by 2 - b, so b = 0 doubles
     * it, and results of 1 or more give 255.
     */
    static CaseOption adjustColorBrightness(CaseOption color, double brightness) {
        int[] components = new int[] { color.getR() & 0xff, color.getG() & 0xff, color.getB() & 0xff };

        for (int i = 0; i < 3; i++) {
            double linearValue = srgbToLinear(components[i]);
            // Computed for brightness <= 0, then overwritten when brightness is positive.
            double adjusted = linearValue * (1.0 + (1.0 - brightness));
            if (brightness > 0) {
                adjusted = linearValue * (1.0 - (1.0 - brightness)) + (1.0 - brightness);
            }
            components[i] = linearToSrgbByte(adjusted);
        }

        return CaseOption.fromRgb(components[0], components[1], components[2]);
    }

    /**
     * Standard sRGB encoding with clamping: negatives give 0 and values of 1 or more give 255. For
     * example, linear 0.5 encodes to about 0.735, which times 255 is about 187.5.
     */
    private static int linearToSrgbByte(double linear) {
        double srgb;
        if (linear < 0) srgb = 0;
        else if (linear <= 0.0031308) srgb = 12.92 * linear;
        else if (linear < 1.0) srgb = 1.055 * MathUtils.pow(linear, 1.0 / 2.4) - 0.055;
        else srgb = 1.0;

        return ValueConverter.toInt32(MathUtils.round(srgb * 255.0, 0, (short) 1), 14);
    }

    /**
     * Standard sRGB decoding of a channel byte. Callers mask with 0xff, so c stays within 0 to 1
     * and the outer clamping branches are not reached for them.
     */
    static private double srgbToLinear(int channelByte) {
        double c = channelByte / 255.0;
        double linear = 0.0;
        if (c < 0) linear = 0.0;
        else if (c <= 0.04045) linear = c / 12.92;
        else if (c <= 1.0) linear = MathUtils.pow((c + 0.055) / 1.055, 2.4);
        else linear = 1.0;
        return linear;
    }

    /**
     * Lowers the channels of a color whose three channels are all non-zero and sum to more than
     * 30; any other color comes back with the same R, G and B. The three entries are sorted by
     * NamedOrder's own comparison. The first sorted entry is the reference, and each entry's rank
     * is the reference's index minus its own, so the reference always has rank 0.
     */
    static CaseOption quantizeColor(CaseOption color) {
        NamedOrder r = new NamedOrder("r", color.getR() & 0xff);
        NamedOrder g = new NamedOrder("g", color.getG() & 0xff);
        NamedOrder b = new NamedOrder("b", color.getB() & 0xff);

        if (r.getIndex() != 0 && g.getIndex() != 0 && b.getIndex() != 0) {
            List<NamedOrder> list = new List<>();
            list.addItem(r);
            list.addItem(g);
            list.addItem(b);
            list.sort();

            NamedOrder less = list.get_Item(0);
            NamedOrder medium = list.get_Item(1);
            NamedOrder greater = list.get_Item(2);

            int lessValue = less.getIndex();
            Iterator<NamedOrder> iterator = list.iterator();
            try {
                while (iterator.hasNext()) {
                    NamedOrder order = iterator.next();
                    order.setRank(lessValue - order.getIndex());
                }
            } finally {
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            // value is the channel sum divided by 42 and converted to int; for example, gray (100,
            // 100, 100) gives 300 / 42 = 7.14, so 7.
            final int diminishingValue = 42;
            int indexesSum = less.getIndex() + medium.getIndex() + greater.getIndex();
            int ranksSum = less.getRank() + medium.getRank() + greater.getRank();
            int value = com.aspose.slides.ms.System.ConvertHelper.toIntValue((float)indexesSum / diminishingValue);
            if (indexesSum > 30) {
                // A rank of 0 on the last entry means its index equals the reference's. A third of
                // value is then taken from every channel, so gray 100 loses 2 per channel and
                // becomes (98, 98, 98).
                if (greater.getRank() == 0) {
                    value = com.aspose.slides.ms.convert.MathHelper.toInt((double)value / 3);
                    less.setIndex(less.getIndex() - value);
                    medium.setIndex(medium.getIndex() - value);
                    greater.setIndex(greater.getIndex() - value);
                }
                else {
                    // Otherwise the first entry loses 1, and value drops by 1 to account for it.
                    less.setIndex(less.getIndex() - 1);
                    value--;
                    // If the middle entry matches the reference, it also loses 1, and the last
                    // entry takes what remains of value, or 1 when nothing remains.
                    if (medium.getRank() == 0) {
                        medium.setIndex(medium.getIndex() - 1);
                        value--;
                        if (value > 0) greater.setIndex(greater.getIndex() - value);
                        else greater.setIndex(greater.getIndex() - 1);
                    }
                    else {
                        // Otherwise the middle entry loses its share of value, in proportion to
                        // its rank over the rank sum. The last entry takes the remainder, or 1
                        // when the remainder is not positive.
                        int mediumReduction = com.aspose.slides.ms.convert.MathHelper.toInt((float)medium.getRank() / ranksSum * value);
                        medium.setIndex(medium.getIndex() - mediumReduction);
                        int remaining = value - mediumReduction;
                        if (remaining > 0) greater.setIndex(greater.getIndex() - remaining);
                        else greater.setIndex(greater.getIndex() - 1);
                    }
                }
            }
        }

        return CaseOption.fromRgb(r.getIndex(), g.getIndex(), b.getIndex());
    }

    /**
     * Builds the LineGeometry used by most strokes in this class. Width and color follow the same
     * rules as createStrokeStyle, and cap and dash styles come from applyLineStyleProperties.
     */
    static LineGeometry createLineStyle(CaseOption seriesColor, LineFormat lineFormat,
                                        ChartContext renderContext, float fallbackWidth) {
        CaseOption effectiveColor = seriesColor.cloneValue();

        float width = fallbackWidth;
        if (lineFormat != null) {
            width = FloatUtil.isNaN(lineFormat.getWidth()) ? fallbackWidth : (float)lineFormat.getWidth();

            switch (lineFormat.getFillFormat().getFillType()) {
                case FillType.NoFill:
                    CaseOption.DEFAULT.copyTo(effectiveColor);
                    break;
                case FillType.Solid:
                    resolveColor((ColorFormat)lineFormat.getFillFormat().getSolidFillColor(), renderContext.getChart()).copyTo(effectiveColor);
                    break;
                case FillType.Gradient:
                    seriesColor.copyTo(effectiveColor);
                    break;
                default:
                    seriesColor.copyTo(effectiveColor);
                    break;
            }
        }

        LineGeometry result = new LineGeometry(effectiveColor.cloneValue(), width);
        // dpi is fixed at 72 here rather than taken from getDpiScale.
        result.dpi = 72.0F;
        applyLineStyleProperties(result, lineFormat);
        return result;
    }

    /**
     * Lazily cached by getDpiScale; 0 means not yet measured.
     */
    private static float dpiScale = 0.0F;

    /**
     * Measures the horizontal resolution of a 1x1 bitmap once and caches it relative to 96; for
     * example, 144 gives 1.5 and 96 gives 1.0. If the measured resolution is 0, the cache stays 0
     * and is measured again on the next call.
     */
    static float getDpiScale() {
        if (dpiScale == 0.0F) {
            float dpi = PathHelper.getHorizontalResolution(new Bitmap(1, 1));
            dpiScale = dpi / 96.0F;
        }
        return dpiScale;
    }

    /**
     * The series cap of 0 survives only when the line's own cap style is -1, because any other cap
     * style replaces it below. A null line gets no dash or cap changes.
     */
    private static void applyLineStyleProperties(LineGeometry lineGeometry, ILineFormat line) {
        // lines that belong to a chart series get the cap style 0
        if (line != null && ValueConverter.isInstanceOf(ValueConverter.as(line, LineFormatImpl.class).getParent_ISlideComponent(), ChartSeries.class))
            lineGeometry.setCapStyle((byte) 0);

        if (line == null) return;

        lineGeometry.setDashStyle(line.getDashStyle());

        if (line.getCapStyle() != -1)
            lineGeometry.setCapStyle(line.getCapStyle());
    }

    /**
     * Builds the shape brush. With a null fillFormat, or a fill type not handled below, the series
     * color is used with R, G and B multiplied by coefficient and alpha kept. For example, alpha
     * 255 and RGB (200, 100, 50) at coefficient 0.5 give RGB (100, 50, 25).
     */
    public static FillFormatCore createFillBrush(CaseOption seriesColor, FillFormat fillFormat, ChartContext renderContext, float coefficient, PathData path) {
        if (fillFormat == null)
        {
            CaseOption lineColor = CaseOption.fromArgb(seriesColor.getAlpha() & 0xff,
                    ValueConverter.toInt32((seriesColor.getR() & 0xff) * coefficient, 13),
                    ValueConverter.toInt32((seriesColor.getG() & 0xff) * coefficient, 13),
                    ValueConverter.toInt32((seriesColor.getB() & 0xff) * coefficient, 13)).cloneValue();
            return new FillFormatCore(lineColor.cloneValue());
        }

        // Gradient, pattern and picture fills build their brush from a ShapeFrame over the path's
        // bounding box on the chart's slide, so path must be non-null for them, and coefficient
        // has no effect on them.
        switch (fillFormat.getFillType())
        {
            case FillType.Gradient:
            {
                RectangleF bounds = path.getBounds().copy();
                return FillFormatCore.createFromFormat(new FillContext(
                        new ShapeFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (byte) 0, (byte) 0, 0.0F),
                        new ShapeSource(),
                        null,
                        renderContext.getChart().getSlide(),
                        null
                ), fillFormat);
            }
            // NoFill yields a brush from the no-argument constructor rather than null.
            case FillType.NoFill:
            {
                return new FillFormatCore();
            }
            case FillType.Pattern:
            {
                RectangleF bounds = path.getBounds().copy();
                return FillFormatCore.createFromFormat(new FillContext(
                        new ShapeFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (byte) 0, (byte) 0, 0.0F),
                        new ShapeSource(),
                        null,
                        renderContext.getChart().getSlide(),
                        null
                ), fillFormat);
            }
            case FillType.Picture:
            {
                RectangleF bounds = path.getBounds().copy();
                return FillFormatCore.createFromFormat(new FillContext(
                        new ShapeFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (byte) 0, (byte) 0, 0.0F),
                        new ShapeSource(),
                        null,
                        renderContext.getChart().getSlide(),
                        null
                ), fillFormat);
            }
            // Solid fills resolve scheme colors through resolveColor, then scale R, G and B by
            // coefficient while keeping the color's alpha.
            case FillType.Solid:
            {
                CaseOption color = resolveColor((ColorFormat)fillFormat.getSolidFillColor(), renderContext.getChart()).cloneValue();
                CaseOption.fromArgb(color.getAlpha() & 0xff,
                        ValueConverter.toInt32((color.getR() & 0xff) * coefficient, 13),
                        ValueConverter.toInt32((color.getG() & 0xff) * coefficient, 13),
                        ValueConverter.toInt32((color.getB() & 0xff) * coefficient, 13)).copyTo(color);
                return new FillFormatCore(color.cloneValue());
            }
            default:
            {
                CaseOption color = CaseOption.fromArgb(seriesColor.getAlpha() & 0xff,
                        ValueConverter.toInt32((seriesColor.getR() & 0xff) * coefficient, 13),
                        ValueConverter.toInt32((seriesColor.getG() & 0xff) * coefficient, 13),
                        ValueConverter.toInt32((seriesColor.getB() & 0xff) * coefficient, 13)).cloneValue();
                return new FillFormatCore(color.cloneValue());
            }
        }
    }

    /**
     * Line-fill version of createFillBrush, with the same cases, null fallback and coefficient
     * scaling. Gradient, pattern and picture line fills go through FillFormatCore.createFromLine
     * instead of createFromFormat.
     */
    static FillFormatCore createLineFillBrush(CaseOption seriesColor, LineFillFormat lineFillFormat, ChartContext renderContext, float coefficient, PathData path) {
        if (lineFillFormat == null)
        {
            CaseOption lineColor = CaseOption.fromArgb(seriesColor.getAlpha() & 0xff,
                    ValueConverter.toInt32((seriesColor.getR() & 0xff) * coefficient, 13),
                    ValueConverter.toInt32((seriesColor.getG() & 0xff) * coefficient, 13),
                    ValueConverter.toInt32((seriesColor.getB() & 0xff) * coefficient, 13)).cloneValue();
            return new FillFormatCore(lineColor.cloneValue());
        }

        switch (lineFillFormat.getFillType())
        {
            case FillType.Gradient:
            {
                RectangleF bounds = path.getBounds().copy();
                return FillFormatCore.createFromLine(new FillContext(
                        new ShapeFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (byte) 0, (byte) 0, 0.0F),
                        new ShapeSource(),
                        null,
                        renderContext.getChart().getSlide(),
                        null
                ), lineFillFormat);
            }
            case FillType.NoFill:
            {
                return new FillFormatCore();
            }
            case FillType.Pattern:
            {
                RectangleF bounds = path.getBounds().copy();
                return FillFormatCore.createFromLine(new FillContext(
                        new ShapeFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (byte) 0, (byte) 0, 0.0F),
                        new ShapeSource(),
                        null,
                        renderContext.getChart().getSlide(),
                        null
                ), lineFillFormat);
            }
            case FillType.Picture:
            {
                RectangleF bounds = path.getBounds().copy();
                return FillFormatCore.createFromLine(new FillContext(
                        new ShapeFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (byte) 0, (byte) 0, 0.0F),
                        new ShapeSource(),
                        null,
                        renderContext.getChart().getSlide(),
                        null
                ), lineFillFormat);
            }
            // Solid line fills take the resolved solid color, not seriesColor.
            case FillType.Solid:
            {
                CaseOption color = resolveColor((ColorFormat)lineFillFormat.getSolidFillColor(), renderContext.getChart()).cloneValue();
                CaseOption.fromArgb(color.getAlpha() & 0xff,
                        ValueConverter.toInt32((color.getR() & 0xff) * coefficient, 13),
                        ValueConverter.toInt32((color.getG() & 0xff) * coefficient, 13),
                        ValueConverter.toInt32((color.getB() & 0xff) * coefficient, 13)).copyTo(color);
                return new FillFormatCore(color.cloneValue());
            }
            default:
            {
                CaseOption color = CaseOption.fromArgb(seriesColor.getAlpha() & 0xff,
                        ValueConverter.toInt32((seriesColor.getR() & 0xff) * coefficient, 13),
                        ValueConverter.toInt32((seriesColor.getG() & 0xff) * coefficient, 13),
                        ValueConverter.toInt32((seriesColor.getB() & 0xff) * coefficient, 13)).cloneValue();
                return new FillFormatCore(color.cloneValue());
            }
        }
    }

    /**
     * Takes the width of the first line style in the slide's effective theme and multiplies it by
     * a factor set by chart style: style 7 or below gives 3, 8 to 23 gives 5, 24 to 31 gives 7,
     * and above 31 gives 5. For example, width 0.75 with style 26 returns 5.25.
     */
    static float getChartLineWidth(IChart chart) {
        double width = chart.getSlide().createThemeEffective().getFormatScheme()
                .getLineStyles(CaseOption.toColor(CaseOption.DEFAULT.cloneValue()))
                .get_Item(0).getWidth();

        // the theme line width is scaled by a factor that depends on the chart style
        double lineWidth;
        if (chart.getStyle() > 31) {
            lineWidth = width * 5.0;
        } else if (chart.getStyle() > 23) {
            lineWidth = width * 7.0;
        } else if (chart.getStyle() > 7) {
            lineWidth = width * 5.0;
        } else {
            lineWidth = width * 3.0;
        }
        return (float) lineWidth;
    }

    /**
     * Copies nothing because the class has no instance fields.
     */
    public void copyTo(ShapeStyleRenderer targetObj) {
    }

    /**
     * Returns a fresh instance; copyTo adds nothing to it.
     */
    public ShapeStyleRenderer createCopy() {
        ShapeStyleRenderer copy = new ShapeStyleRenderer();
        copyTo(copy);
        return copy;
    }

    @Override
    public Object clone() {
        return createCopy();
    }

    /**
     * Always true, since instances hold no state to compare.
     */
    private boolean isEqual(ShapeStyleRenderer obj) {
        return true;
    }

    /**
     * Null gives false and the same object gives true. Any other ShapeStyleRenderer compares equal
     * through isEqual, and other types give false.
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectEquality.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof ShapeStyleRenderer)) {
            return false;
        }

        return isEqual((ShapeStyleRenderer) obj);
    }

    /**
     * Same result as clone(): a new empty instance.
     */
    @Override
    public Object Clone() {
        return createCopy();
    }

    /**
     * The cast throws ClassCastException for any object that is not a ShapeStyleRenderer; for one
     * that is, nothing is copied.
     */
    @Override
    public void CloneTo(Object obj) {
        copyTo((ShapeStyleRenderer) obj);
    }
}
