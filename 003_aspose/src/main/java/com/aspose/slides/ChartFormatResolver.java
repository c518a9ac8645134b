/*
 * Builds the effective format of a chart element from its own format, the theme and the shape
 * style's references. createFormat takes fill and line from the element when they are defined,
 * otherwise from the theme's style matrix, and then copies effects and 3-D settings. It then
 * recolors fills, lines and effects, where each reference picks either the element's base color or
 * a color at its own index. applySchemeColor writes that color only into colors whose scheme value
 * is 12 or -1.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ChartFormatResolver extends ChartElementTarget {
    public ChartFormatResolver(ChartSeriesFormats formats) {
        super(formats);
    }

    /**
     * parent, index and flags are passed to the owner to build the element's base color, which
     * inherited references reuse.
     */
    public final IFormat createFormat(ParentComponent parent, int index, int flags) {
        IFormat format = new Format(parent);

        ColorFormat colorFormat = getOwner().createColorFormat(parent, index, flags);
        ThemeEffectiveData theme = (ThemeEffectiveData) getOwner().getChart().createThemeEffective();

        // An undefined fill falls back to the theme fill at the style's fill index and color. When
        // the theme yields nothing, the new format keeps its default fill.
        if (getFormat().getFill().getFillType() == FillType.NotDefined) {
            FillFormatData2 fillData = theme.resolveFill(getShapeStyle().getStyleMatrix(), getShapeStyle().getFillStyleIndex(), (ColorFormat) getShapeStyle().getFillColor());
            if (fillData != null)
                ((FillFormat) format.getFill()).loadFromEffective(fillData);

        } else {
            ((FillFormat) format.getFill()).copyFrom(getFormat().getFill());
        }

        if (getFormat().getLine().isFormatNotDefined()) {
            // A line reference marked none sets the line fill type to 0. Otherwise the theme line
            // is resolved, with the style index masked to an unsigned 16-bit value.
            if (getLineRef().isNone())
                format.getLine().getFillFormat().setFillType((byte) 0);
            else {
                LineFormatEffective lineData = theme.resolveLine(getShapeStyle().getStyleMatrix(), getShapeStyle().getLineStyleIndex() & 0xffff, (ColorFormat) getShapeStyle().getLineColor());
                if (lineData != null)
                    ((LineFormat) format.getLine()).updateFromEffective(lineData);
            }
        } else {
            ((LineFormat) format.getLine()).copyFrom(getFormat().getLine());
        }

        // Recoloring runs after fill and line are settled, so it reaches colors taken from the
        // theme as well as colors copied from the element.
        if (!getFillRef().isNone())
            applyFillColor(format.getFill(), resolveColor(getFillRef(), colorFormat, parent, index, flags));

        if (!getLineRef().isNone())
            applyLineColor(format.getLine().getFillFormat(), resolveColor(getLineRef(), colorFormat, parent, index, flags));

        ((EffectFormat) format.getEffect()).copyFrom(getFormat().getEffect());
        if (!getEffectRef().isNone())
            applyEffectColor(format.getEffect(), resolveColor(getEffectRef(), colorFormat, parent, index, flags));

        ((ThreeDFormat) format.getEffect3D()).copyFrom(getFormat().getEffect3D());

        // The base color is applied to the effects once more, after the reference-based pass and
        // without checking the effect reference.
        applyEffectColor(format.getEffect(), colorFormat);

        return format;
    }

    private IColorFormat resolveColor(ElementFormat reference, IColorFormat colorFormat, ParentComponent parent, int index, int flags) {
        // An inherited reference reuses the base color. Otherwise a new color is built from the
        // reference's own color index, with the same parent and flags.
        return reference.isInherited() ? colorFormat : getOwner().createColorFormat(parent, reference.getColorIndex(), flags);
    }

    /**
     * Solid fills get one color, gradients get every stop, and patterns get both the fore and the
     * back color; other fill types are left as they are. The iterator is disposed in finally when
     * it implements IDisposable.
     */
    private static void applyFillColor(IFillFormat fill, IColorFormat color) {
        switch (fill.getFillType()) {
            case FillType.Solid:
                applySchemeColor(fill.getSolidFillColor(), color);
                break;

            case FillType.Gradient:
                Iterator stops = fill.getGradientFormat().getGradientStops().iterator();
                try {
                    while (stops.hasNext()) {
                        applySchemeColor(((IGradientStop) stops.next()).getColor(), color);
                    }
                } finally {
                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(stops, IDisposable.class))
                        ((IDisposable) stops).dispose();
                }
                break;

            case FillType.Pattern:
                applySchemeColor(fill.getPatternFormat().getForeColor(), color);
                applySchemeColor(fill.getPatternFormat().getBackColor(), color);
                break;
        }
    }

    /**
     * Applies the same per-type recoloring as applyFillColor to line fills, but a null color skips
     * it.
     */
    private static void applyLineColor(ILineFillFormat fill, IColorFormat color) {
        if (color == null)
            return;

        switch (fill.getFillType()) {
            case FillType.Solid:
                applySchemeColor(fill.getSolidFillColor(), color);
                break;

            case FillType.Gradient:
                Iterator stops = fill.getGradientFormat().getGradientStops().iterator();
                try {
                    while (stops.hasNext()) {
                        applySchemeColor(((IGradientStop) stops.next()).getColor(), color);
                    }
                } finally {
                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(stops, IDisposable.class))
                        ((IDisposable) stops).dispose();
                }
                break;

            case FillType.Pattern:
                applySchemeColor(fill.getPatternFormat().getForeColor(), color);
                applySchemeColor(fill.getPatternFormat().getBackColor(), color);
                break;
        }
    }

    /**
     * Only effects present on the format are recolored: glow, inner shadow, outer shadow and
     * preset shadow.
     */
    private static void applyEffectColor(IEffectFormat effect, IColorFormat color) {
        if (color == null)
            return;

        if (effect.getGlowEffect() != null)
            applySchemeColor(effect.getGlowEffect().getColor(), color);

        if (effect.getInnerShadowEffect() != null)
            applySchemeColor(effect.getInnerShadowEffect().getShadowColor(), color);

        if (effect.getOuterShadowEffect() != null)
            applySchemeColor(effect.getOuterShadowEffect().getShadowColor(), color);

        if (effect.getPresetShadowEffect() != null)
            applySchemeColor(effect.getPresetShadowEffect().getShadowColor(), color);
    }

    private static void applySchemeColor(IColorFormat dst, IColorFormat src) {
        // Only a destination whose scheme value is 12 or -1 is changed; any other destination
        // keeps its color.
        if (dst.getSchemeColor() == 12 || dst.getSchemeColor() == -1) {
            dst.setSchemeColor(src.getSchemeColor());

            // Walking the source transforms from last to first and inserting each at index 0 keeps
            // their order and places them ahead of the destination's own. For source [A, B] and
            // destination [C], this gives [B, C] and then [A, B, C].
            for (int i = src.getColorTransform().size() - 1; i >= 0; i--) {
                IColorOperation op = src.getColorTransform().get_Item(i);
                dst.getColorTransform().insert(0, op.getOperationType(), op.getParameter());
            }
        }
    }
}
