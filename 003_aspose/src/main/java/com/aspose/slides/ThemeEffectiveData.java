package com.aspose.slides;

import java.util.Iterator;

/**
 * The effective theme of a slide, layout, master, notes slide or chart: the colour, font and
 * format schemes that apply there, resolved through inheritance. It starts from a master theme
 * (or from the effective theme of the owner it inherits from) and takes over each scheme that an
 * override theme defines. The theme style matrix (fill, line and effect styles, 1-based as shapes
 * refer to them) is read from the schemes in force.
 */
final class ThemeEffectiveData implements IThemeEffectiveData, FormatDataSource
{
    private final Theme theme;

    private ColorScheme colorScheme;
    private FontScheme fontScheme;
    private FormatScheme formatScheme;

    // The schemes whose style lists are in force; an override with an empty list keeps the
    // inherited one.
    private IFormatScheme fillStyleSource;
    private IFormatScheme lineStyleSource;
    private IFormatScheme effectStyleSource;
    private IFormatScheme backgroundFillStyleSource;

    private EffectiveColorScheme effectiveColorScheme;
    private EffectiveFontScheme effectiveFontScheme;
    private EffectiveFormatScheme effectiveFormatScheme;

    private long inheritedVersion;
    private long overrideVersion;
    private long themeVersion = -1;

    /**
     * The effective data of the given theme alone, without a slide; refresh reads it again after
     * the theme changed.
     */
    ThemeEffectiveData(Theme theme)
    {
        this.theme = theme;
        readTheme(theme);
    }

    /**
     * The effective data of a master theme for the given slide (null for none). Theme colours,
     * fonts and styles do not depend on the slide; it is resolved where a style is applied.
     */
    ThemeEffectiveData(IMasterTheme theme, IBaseSlide slide)
    {
        this.theme = null;
        readTheme((Theme) theme);
    }

    /**
     * The effective data inherited from another effective theme, for the given slide; an
     * override theme may then be applied over it.
     */
    ThemeEffectiveData(IThemeEffectiveData baseTheme, IBaseSlide slide)
    {
        this.theme = null;
        ThemeEffectiveData source = (ThemeEffectiveData) baseTheme;
        colorScheme = source.colorScheme;
        fontScheme = source.fontScheme;
        formatScheme = source.formatScheme;
        fillStyleSource = source.fillStyleSource;
        lineStyleSource = source.lineStyleSource;
        effectStyleSource = source.effectStyleSource;
        backgroundFillStyleSource = source.backgroundFillStyleSource;

        effectiveColorScheme = new EffectiveColorScheme();
        effectiveColorScheme.copyFrom(source.effectiveColorScheme, null);
        effectiveFontScheme = new EffectiveFontScheme();
        effectiveFontScheme.update(source.effectiveFontScheme, null);
        effectiveFormatScheme = new EffectiveFormatScheme();
        effectiveFormatScheme.copyFrom(source.effectiveFormatScheme, null);

        inheritedVersion = source.getVersion();
    }

    private void readTheme(Theme source)
    {
        colorScheme = (ColorScheme) source.getColorScheme();
        fontScheme = (FontScheme) source.getFontScheme();
        formatScheme = (FormatScheme) source.getFormatScheme();
        fillStyleSource = formatScheme;
        lineStyleSource = formatScheme;
        effectStyleSource = formatScheme;
        backgroundFillStyleSource = formatScheme;

        effectiveColorScheme = new EffectiveColorScheme(colorScheme);
        effectiveFontScheme = new EffectiveFontScheme(fontScheme);
        effectiveFormatScheme = new EffectiveFormatScheme(formatScheme);

        themeVersion = source.getVersion();
    }

    /**
     * Reads the theme again when it changed since it was read; data not made from a theme alone
     * has nothing to read again.
     */
    void refresh()
    {
        if (theme != null && theme.getVersion() != themeVersion)
            readTheme(theme);
    }

    /**
     * Takes over each scheme the override theme defines: its colours that are set, its fonts,
     * and each of its style lists that is not empty.
     */
    void applyOverrideTheme(OverrideTheme overrideTheme)
    {
        ColorScheme overrideColors = (ColorScheme) overrideTheme.getColorScheme();
        if (overrideColors != null)
        {
            colorScheme = overrideColors;
            effectiveColorScheme.copyFrom(null, overrideColors);
        }

        FontScheme overrideFonts = (FontScheme) overrideTheme.getFontScheme();
        if (overrideFonts != null)
        {
            fontScheme = overrideFonts;
            EffectiveFontScheme merged = new EffectiveFontScheme();
            merged.update(effectiveFontScheme, overrideFonts);
            effectiveFontScheme = merged;
        }

        FormatScheme overrideFormat = (FormatScheme) overrideTheme.getFormatScheme();
        if (overrideFormat != null)
        {
            formatScheme = overrideFormat;
            if (overrideFormat.getFillStyles().size() > 0)
                fillStyleSource = overrideFormat;
            if (overrideFormat.getLineStyles().size() > 0)
                lineStyleSource = overrideFormat;
            if (overrideFormat.getEffectStyles().size() > 0)
                effectStyleSource = overrideFormat;
            if (overrideFormat.getBackgroundFillStyles().size() > 0)
                backgroundFillStyleSource = overrideFormat;
            effectiveFormatScheme.copyFrom(null, overrideFormat);
        }

        overrideVersion += (overrideColors != null ? overrideColors.getRevision() : 0L)
            + (overrideFonts != null ? overrideFonts.getRevision() : 0L)
            + (overrideFormat != null ? overrideFormat.getRevision() : 0L) + 1L;
    }

    /**
     * The effective colours (dk1 ... folHlink by scheme index).
     */
    EffectiveColorScheme getColorScheme()
    {
        return effectiveColorScheme;
    }

    @Override
    public IFontSchemeEffectiveData getFontScheme()
    {
        return effectiveFontScheme;
    }

    @Override
    public IFormatSchemeEffectiveData getFormatScheme()
    {
        return effectiveFormatScheme;
    }

    /**
     * The colour scheme in force (the nearest one that defines it).
     */
    ColorScheme getBaseColorScheme()
    {
        return colorScheme;
    }

    /**
     * The font scheme in force.
     */
    FontScheme getBaseFontScheme()
    {
        return fontScheme;
    }

    /**
     * The format scheme in force.
     */
    FormatScheme getBaseFormatScheme()
    {
        return formatScheme;
    }

    /**
     * Changes whenever one of the schemes it was made from changes (32 bits kept in a long).
     */
    @Override
    public long getVersion()
    {
        long version = inheritedVersion + overrideVersion;
        if (theme != null)
            version += theme.getVersion();
        else if (inheritedVersion == 0L)
            version += (colorScheme != null ? colorScheme.getRevision() : 0L)
                + (fontScheme != null ? fontScheme.getRevision() : 0L)
                + (formatScheme != null ? formatScheme.getRevision() : 0L);
        return version & 0xFFFFFFFFL;
    }

    /**
     * The theme fill at a fill style index: 1 to 999 pick from the fill styles, 1001 and up from
     * the background fill styles; null for 0, 1000 or an index past the list.
     */
    FillFormatData2 getFillStyle(short index)
    {
        IFillFormat fill = getFillStyleFormat(index);
        if (fill == null)
            return null;

        FillFormatData2 result = new FillFormatData2((FillFormat) null);
        result.copyFrom(FillFormatData2.defaultEffective, fill);
        return result;
    }

    /**
     * The fill at a fill style index of a style matrix, with the placeholder colour replaced by the
     * style colour: 1 to 999 pick from the fill styles, 1001 and up from the background fill
     * styles; null for 0, 1000 or an index past the list. Without a matrix this theme's own format
     * scheme is used. The result is a copy.
     */
    FillFormatData2 resolveFill(IFormatSchemeEffectiveData styleMatrix, short index, ColorFormat styleColor)
    {
        EffectiveFormatScheme scheme = styleMatrix instanceof EffectiveFormatScheme ? (EffectiveFormatScheme) styleMatrix : effectiveFormatScheme;
        if (scheme == null)
            return null;
        com.aspose.slides.internal.imaging3.CaseOption color = styleColor != null ? styleColor.getColorValue() : com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copy();
        int i = index & 0xFFFF;
        IFillFormatCollectionEffectiveData list;
        if (i >= 1 && i <= 999)
        {
            list = scheme.resolveFillStyles(color);
            i -= 1;
        }
        else if (i >= 1001)
        {
            list = scheme.resolveBackgroundFillStyles(color);
            i -= 1001;
        }
        else
            return null;
        if (i >= list.size())
            return null;

        FillFormatData2 result = new FillFormatData2((FillFormat) null);
        result.copyFrom((FillFormatData2) list.get_Item(i));
        return result;
    }

    /**
     * The line at a line style index (1-based) of a style matrix, with the placeholder colour
     * replaced by the style colour; null for 0 or an index past the list. Without a matrix this
     * theme's own format scheme is used. The result is a copy.
     */
    LineFormatEffective resolveLine(IFormatSchemeEffectiveData styleMatrix, int index, ColorFormat styleColor)
    {
        EffectiveFormatScheme scheme = styleMatrix instanceof EffectiveFormatScheme ? (EffectiveFormatScheme) styleMatrix : effectiveFormatScheme;
        if (scheme == null || index < 1)
            return null;
        com.aspose.slides.internal.imaging3.CaseOption color = styleColor != null ? styleColor.getColorValue() : com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copy();
        ILineFormatCollectionEffectiveData list = scheme.resolveLineStyles(color);
        if (index > list.size())
            return null;

        LineFormatEffective result = new LineFormatEffective((LineFormat) null);
        result.copyFrom((LineFormatEffective) list.get_Item(index - 1));
        return result;
    }

    /**
     * The theme's own fill format at a fill style index, by the rules of getFillStyle; null for 0,
     * 1000 or an index past the list.
     */
    IFillFormat getFillStyleFormat(short index)
    {
        int i = index & 0xFFFF;
        if (i >= 1 && i <= 999)
            return fillStyleSource != null ? itemAt(fillStyleSource.getFillStyles(), i - 1) : null;
        if (i >= 1001)
            return backgroundFillStyleSource != null ? itemAt(backgroundFillStyleSource.getBackgroundFillStyles(), i - 1001) : null;
        return null;
    }

    /**
     * The theme line at a line style index (1-based); null for 0 or an index past the list.
     */
    LineFormatEffective getLineStyle(int index)
    {
        ILineFormat line = index >= 1 && lineStyleSource != null ? itemAt(lineStyleSource.getLineStyles(), index - 1) : null;
        if (line == null)
            return null;

        LineFormatEffective result = new LineFormatEffective((LineFormat) null);
        result.copyFrom(LineFormatEffective.defaultFormat, (LineFormat) line);
        return result;
    }

    /**
     * The effects of the theme effect style at an index (1-based); null for 0 or an index past
     * the list. This is the style format's own effective data, so its version follows the style
     * and a shape inheriting from it sees it as changed.
     */
    EffectFormatData2 getEffectStyle(long index)
    {
        IEffectStyle style = findEffectStyle(index);
        if (style == null)
            return null;

        return ((EffectFormat) style.getEffectFormat()).getEffectiveData();
    }

    /**
     * The 3D settings of the theme effect style at an index (1-based); null for 0 or an index
     * past the list.
     */
    ThreeDEffectiveFormat getThreeDStyle(long index)
    {
        IEffectStyle style = findEffectStyle(index);
        if (style == null)
            return null;

        ThreeDEffectiveFormat result = new ThreeDEffectiveFormat((ThreeDFormat) null);
        result.readFormat((ThreeDFormat) style.getThreeDFormat());
        return result;
    }

    private IEffectStyle findEffectStyle(long index)
    {
        long i = index & 0xFFFFFFFFL;
        if (i < 1 || i > Integer.MAX_VALUE || effectStyleSource == null)
            return null;
        return itemAt(effectStyleSource.getEffectStyles(), (int) (i - 1));
    }

    /**
     * The item at a position of a theme style list, null when the list is shorter.
     */
    private static <T> T itemAt(Iterable<T> list, int position)
    {
        Iterator<T> iterator = list.iterator();
        for (int i = 0; iterator.hasNext(); i++)
        {
            T item = iterator.next();
            if (i == position)
                return item;
        }
        return null;
    }
}
