package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * Effective (resolved) pattern fill: the pattern style and the fore and back colors, copied from
 * the inherited effective pattern, overridden by the values a pattern format sets itself, and
 * resolved against a slide. A style of -1 means "not set".
 */
final class PatternFormatData implements IPatternFormatEffectiveData, BackgroundDataSource {
    final ResolvedColor foreColor = new ResolvedColor();
    final ResolvedColor backColor = new ResolvedColor();
    private byte patternStyle = -1;

    /**
     * Forgets the sources of both colors and the style, so the next copy starts clean; the colors
     * keep their last resolved values until they are resolved again.
     */
    final void reset() {
        patternStyle = -1;
        foreColor.reset();
        backColor.reset();
    }

    @Override
    public final byte getPatternStyle() {
        return patternStyle;
    }

    /**
     * The resolved fore color; throws InvalidOperationException before resolve has run.
     */
    final CaseOption getForeColorValue() {
        return foreColor.getResolvedOutput();
    }

    /**
     * The resolved back color; throws InvalidOperationException before resolve has run.
     */
    final CaseOption getBackColorValue() {
        return backColor.getResolvedOutput();
    }

    /**
     * The fore color as stored for writing back into a pattern format (the resolved value).
     */
    final CaseOption getInternalForeColor() {
        return foreColor.getResolvedOutput();
    }

    /**
     * The back color as stored for writing back into a pattern format (the resolved value).
     */
    final CaseOption getInternalBackColor() {
        return backColor.getResolvedOutput();
    }

    /**
     * Takes the inherited pattern: its style, and both colors as the inherited sources of this
     * pattern's colors.
     */
    final void copyFrom(PatternFormatData source) {
        if (source == null) {
            return;
        }
        patternStyle = source.patternStyle;
        foreColor.inheritFrom(source.foreColor);
        backColor.inheritFrom(source.backColor);
    }

    /**
     * Applies the values the pattern format sets itself over the inherited ones: a style other than
     * -1, and each color whose type is defined.
     */
    final void applyFrom(PatternFormat format) {
        if (format == null) {
            return;
        }
        if (format.getPatternStyle() != -1) {
            patternStyle = format.getPatternStyle();
        }
        foreColor.setDirectColor((ColorFormat) format.getForeColor());
        backColor.setDirectColor((ColorFormat) format.getBackColor());
    }

    /**
     * Resolves both colors (scheme colors and the like) against the slide and its color context.
     */
    final void resolve(IBaseSlide slide, SlideContext context) {
        foreColor.resolve(slide, context);
        backColor.resolve(slide, context);
    }

    /**
     * Same style and the same resolved fore and back colors.
     */
    final boolean isEqual(PatternFormatData other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        return patternStyle == other.patternStyle
                && foreColor.isResolvedEqual(other.foreColor)
                && backColor.isResolvedEqual(other.backColor);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PatternFormatData && isEqual((PatternFormatData) obj);
    }

    @Override
    public int hashCode() {
        // Constant, like the other effective data: equality reads mutable resolved colors.
        return 23454;
    }

    /**
     * Writes this resolved pattern as an ODF tiled image fill in its resolved fore and back colors.
     * The presentation is the one the fill is written for; the colors are already resolved, so it
     * is not needed to draw the tile.
     */
    final void writePattern(FillOutput output, com.aspose.slides.internal.odf.RenderContext context, IPresentation presentation) {
        output.setPatternImage(context, patternStyle, getForeColorValue(), getBackColorValue());
    }
}
