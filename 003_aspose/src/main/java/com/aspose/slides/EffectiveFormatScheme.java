/*
 * Holds a resolved copy of a format scheme: an optional name plus four style lists for fills,
 * lines, effects and background fills, built either from a FormatScheme or empty. Each public
 * getter turns an AWT Color into a CaseOption, and a matching resolve method applies the stored
 * collection to a SlideContext built around that color, then returns the same field object.
 * Because that field is returned rather than a new result, every call re-applies state onto shared
 * collections. copyFrom merges in two stages, and isEqualTo compares the four lists but ignores
 * the name.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.System.StringExtensions;

import java.awt.Color;

final class EffectiveFormatScheme
        extends EffectStyleBase<FormatScheme, EffectiveFormatScheme>
        implements IFormatSchemeEffectiveData {
    /**
     * Stays null unless a source supplies a non-empty name, so null, not an empty string, means
     * the scheme is unnamed.
     */
    String schemeName = null;

    /**
     * All four list fields are assigned in both constructor branches, so they are never null after
     * construction.
     */
    FillFormatCollectionData fillStyles;
    LineFormatEffectiveList lineStyles;
    EffectStyleCollectionData effectStyles;
    FillFormatCollectionData backgroundFillStyles;

    EffectiveFormatScheme() {
        // Passing null takes the else branch, giving four empty collections and a null name.
        this(null);
    }

    EffectiveFormatScheme(FormatScheme formatScheme) {
        if (formatScheme != null) {
            if (!StringExtensions.isNullOrEmpty(formatScheme.getName())) {
                schemeName = formatScheme.getName();
            }

            // The casts require the scheme's getters to return these concrete collection classes;
            // any other implementation of the interfaces fails with ClassCastException here.
            fillStyles = new FillFormatCollectionData(
                    (FillFormatCollection) formatScheme.getFillStyles());
            lineStyles = new LineFormatEffectiveList(
                    (LineFormatCollection) formatScheme.getLineStyles());
            effectStyles = new EffectStyleCollectionData(
                    (EffectStyleCollection) formatScheme.getEffectStyles());
            backgroundFillStyles = new FillFormatCollectionData(
                    (FillFormatCollection) formatScheme.getBackgroundFillStyles());
        } else {
            fillStyles = new FillFormatCollectionData();
            lineStyles = new LineFormatEffectiveList();
            effectStyles = new EffectStyleCollectionData();
            backgroundFillStyles = new FillFormatCollectionData();
        }
    }

    @Override
    public final IFillFormatCollectionEffectiveData getFillStyles(
            Color styleColor) {
        return resolveFillStyles(CaseOption.fromColor(styleColor));
    }

    IFillFormatCollectionEffectiveData resolveFillStyles(
            CaseOption styleColor) {
        // The slide argument is null, so fills resolve with only the color context; the same
        // fillStyles object is changed and returned, so a later call with another color also
        // changes what earlier callers hold.
        fillStyles.applyToSlide(null, new SlideContext(
                new FloatColor(styleColor.copy()), null));
        return fillStyles;
    }

    @Override
    public final ILineFormatCollectionEffectiveData getLineStyles(
            Color styleColor) {
        return resolveLineStyles(CaseOption.fromColor(styleColor));
    }

    ILineFormatCollectionEffectiveData resolveLineStyles(
            CaseOption styleColor) {
        lineStyles.applyToSlide(null, new SlideContext(
                new FloatColor(styleColor.copy()), null));
        return lineStyles;
    }

    @Override
    public final IEffectStyleCollectionEffectiveData getEffectStyles(
            Color styleColor) {
        return resolveEffectStyles(CaseOption.fromColor(styleColor));
    }

    IEffectStyleCollectionEffectiveData resolveEffectStyles(
            CaseOption styleColor) {
        effectStyles.applyToSlide(null, new SlideContext(
                new FloatColor(styleColor.copy()), null));
        return effectStyles;
    }

    @Override
    public final IFillFormatCollectionEffectiveData getBackgroundFillStyles(
            Color styleColor) {
        return resolveBackgroundFillStyles(CaseOption.fromColor(styleColor));
    }

    IFillFormatCollectionEffectiveData resolveBackgroundFillStyles(
            CaseOption styleColor) {
        // Routes background fills through the slide-aware method with no slide, so both paths
        // share one applyToSlide call.
        return resolveSlideFillStyles(null, styleColor.copy());
    }

    /**
     * This is the only resolve path that accepts a slide, which is passed straight to applyToSlide
     * together with the color context.
     */
    final IFillFormatCollectionEffectiveData resolveSlideFillStyles(
            IBaseSlide slide, CaseOption styleColor) {
        backgroundFillStyles.applyToSlide(slide,
                new SlideContext(new FloatColor(styleColor.copy()), null));
        return backgroundFillStyles;
    }

    final String getSchemeName() {
        return this.schemeName;
    }

    /**
     * Runs in two stages: first everything is copied from the other effective scheme, then a
     * non-null source overrides the name and each non-empty list. Example: if from has the name
     * "A" and source has an empty name, the result keeps "A"; if source is named "B", the result
     * is "B". The cast on from succeeds for null, and the null check then skips the first stage.
     */
    @Override
    void copyFrom(BackgroundDataSource from, FormatScheme source) {
        EffectiveFormatScheme format = (EffectiveFormatScheme) from;
        if (format != null) {
            this.schemeName = format.schemeName;
            this.fillStyles.copyFrom(format.fillStyles);
            this.lineStyles.copyFrom(format.lineStyles);
            this.effectStyles.copyFrom(format.effectStyles);
            this.backgroundFillStyles.copyFrom(format.backgroundFillStyles);
        }

        if (source != null) {
            if (!StringExtensions.isNullOrEmpty(source.getName())) {
                this.schemeName = source.getName();
            }

            // The size check means an empty source list keeps the values copied from the first
            // stage instead of clearing them.
            if (source.getFillStyles() != null && source.getFillStyles().size() > 0) {
                this.fillStyles.setFromCollection((FillFormatCollection) source.getFillStyles());
            }
            if (source.getLineStyles() != null && source.getLineStyles().size() > 0) {
                this.lineStyles.setFromCollection((LineFormatCollection) source.getLineStyles());
            }

            if (source.getEffectStyles() != null && source.getEffectStyles().size() > 0) {
                // Effect styles use copyFromCollection, while the other three lists use
                // setFromCollection.
                this.effectStyles.copyFromCollection((EffectStyleCollection) source.getEffectStyles());
            }
            if (source.getBackgroundFillStyles() != null && source.getBackgroundFillStyles().size() > 0) {
                this.backgroundFillStyles.setFromCollection((FillFormatCollection) source.getBackgroundFillStyles());
            }
        }
    }

    /**
     * The name is not compared, so two schemes with equal lists but different names are equal; the
     * && chain stops at the first list that differs.
     */
    @Override
    boolean isEqualTo(EffectiveFormatScheme source) {
        if (source == null) {
            return false;
        }

        return fillStyles.isDataEqual(source.fillStyles)
                && this.lineStyles.isSameAs(source.lineStyles)
                && this.effectStyles.isEqualTo(source.effectStyles)
                && this.backgroundFillStyles.isDataEqual(source.backgroundFillStyles);
    }
}
