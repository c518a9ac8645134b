package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Effective (inherited and resolved) formatting of a slide text portion: the values of the
 * portion's own format layered over the effective default portion format of its paragraph, which
 * itself comes from the text style levels of the shape, its layout and master placeholders and the
 * theme. Besides the values of the base it carries the hyperlinks, the bookmark and the character
 * spacing bits (all ones = not defined).
 */
final class EffectivePortionFormat extends PortionFormatEffectiveDataBase<PortionFormat, EffectivePortionFormat>
        implements IPortionFormatEffectiveData
{
    /**
     * Root of the chain for a portion format with no paragraph above it.
     */
    static final EffectivePortionFormat defaultEffective = createDefault();

    private IHyperlink hyperlinkClick;
    private IHyperlink hyperlinkMouseOver;
    private String bookmarkId;
    private long indentation = 0xffffffffL;

    /**
     * Set when the text takes the effects of the shape it is on (see hasVisibleEffects); the
     * shape's effective effects are then in effectFormatCopy.
     */
    boolean inheritsShapeEffects;

    /**
     * Root effective data of a portion format; updateEffective fills it from the inherited data
     * (fromPortionFormat) and the format's own values.
     */
    EffectivePortionFormat(PortionFormat format)
    {
        super(format);
    }

    /**
     * Default portion data owned by a paragraph's effective data; every value starts unset.
     */
    EffectivePortionFormat(FormatDataSource owner)
    {
        super(owner);
    }

    /**
     * Default portion data owned by a paragraph's effective data, starting from the values of the
     * inherited default portion data.
     */
    EffectivePortionFormat(FormatDataSource owner, EffectivePortionFormat inherited)
    {
        super(owner);
        mergeFrom(inherited);
    }

    /**
     * Default portion data owned by a paragraph's effective data, starting from the values the
     * given portion format sets.
     */
    EffectivePortionFormat(FormatDataSource owner, PortionFormat local)
    {
        super(owner);
        applyFormat(local);
    }

    /**
     * Default portion data owned by a paragraph's effective data: the inherited values with the
     * values the given portion format sets layered over them.
     */
    EffectivePortionFormat(FormatDataSource owner, EffectivePortionFormat inherited, PortionFormat local)
    {
        super(owner);
        mergeFrom(inherited);
        applyFormat(local);
    }

    /**
     * A complete default instance (0 for the flags, the default fonts).
     */
    private EffectivePortionFormat()
    {
        super();
    }

    /**
     * The presentation default: no flags set, the default fonts, 18 points and solid black text
     * and underline fills (as the chart text default), so that text that no text style colours
     * still has a defined effective fill.
     */
    static EffectivePortionFormat createDefault()
    {
        EffectivePortionFormat result = new EffectivePortionFormat();
        result.fontHeight = 18f;
        result.fillFormat = FillFormatData2.createSolidFill();
        result.underlineFillFormat = FillFormatData2.createSolidFill();
        return result;
    }

    /**
     * The default of chart text: as createDefault but 10 points.
     */
    static EffectivePortionFormat createSmall()
    {
        EffectivePortionFormat result = createDefault();
        result.fontHeight = 10f;
        return result;
    }

    /**
     * As createDefault, with the theme's minor (body) fonts for latin, east asian and complex
     * script text; they resolve against the slide's font scheme.
     */
    static EffectivePortionFormat createWithMinorFont()
    {
        EffectivePortionFormat result = createDefault();
        result.latinFont = new FontData("+mn-lt");
        result.eastAsianFont = new FontData("+mn-ea");
        result.complexScriptFont = new FontData("+mn-cs");
        return result;
    }

    /**
     * The effective data a portion format inherits from: for a portion or the end of a paragraph
     * it is the effective default portion format of the paragraph; for the default portion format
     * of a paragraph format (a paragraph or a text style level) it is that format's effective
     * default portion format. Anything else inherits from the presentation default.
     */
    static EffectivePortionFormat fromPortionFormat(PortionFormat format)
    {
        IPresentationComponent parent = format.getParent_IPresentationComponent();

        Paragraph paragraph = null;
        if (ValueConverter.isInstanceOf(parent, Portion.class))
            paragraph = ((Portion) parent).getParentParagraph();
        else if (ValueConverter.isInstanceOf(parent, Paragraph.class))
            paragraph = (Paragraph) parent;

        if (paragraph != null)
            return paragraph.getParagraphFormat().getEffectiveData().defaultPortionFormat;

        ParagraphFormat owner = ValueConverter.as(format.getParent_Immediate(), ParagraphFormat.class);
        if (owner != null && owner.getDefaultPortionFormat() == format)
            return owner.getEffectiveData().defaultPortionFormat;

        return defaultEffective;
    }

    /**
     * Whether the effective values also depend on the effects of the shape the text is on, so
     * that they cannot be shared between portions with equal formats.
     */
    static boolean hasOverrides(PortionFormat format)
    {
        return hasVisibleEffects(format);
    }

    /**
     * Inherited values first, then every value the portion's own format sets; when the text takes
     * the effects of its shape, the shape's effective effects are kept in effectFormatCopy.
     */
    @Override
    void copyFrom(BackgroundDataSource source, PortionFormat localData)
    {
        mergeFrom((EffectivePortionFormat) source);
        this.inheritsShapeEffects = false;
        if (localData == null)
            return;
        applyFormat(localData);

        if (hasVisibleEffects(localData))
        {
            GeometryShape[] shape = new GeometryShape[] { null };
            ComponentLookup.findAncestor(GeometryShape.class, localData, shape);
            if (shape[0] != null)
            {
                this.effectFormatCopy.copyFrom(((EffectFormat) shape[0].getEffectFormat()).getEffectiveData());
                this.inheritsShapeEffects = true;
            }
        }
    }

    /**
     * Takes every value of the other effective data (the values of the base, the hyperlinks, the
     * bookmark and the spacing bits).
     */
    final void mergeFrom(EffectivePortionFormat other)
    {
        if (other == null)
            return;
        copyFrom(other);
        this.hyperlinkClick = other.hyperlinkClick;
        this.hyperlinkMouseOver = other.hyperlinkMouseOver;
        this.bookmarkId = other.bookmarkId;
        this.indentation = other.indentation;
    }

    /**
     * Layers the values a portion format sets over the current ones (see the base), including
     * its hyperlinks, bookmark and spacing bits.
     */
    final void applyFormat(PortionFormat format)
    {
        if (format == null)
            return;
        super.applyFormat(format);
        if (format.getHyperlinkClick() != null)
            this.hyperlinkClick = format.getHyperlinkClick();
        if (format.getHyperlinkMouseOver() != null)
            this.hyperlinkMouseOver = format.getHyperlinkMouseOver();
        if (format.getBookmarkId() != null)
            this.bookmarkId = format.getBookmarkId();
        long bits = format.getIndentation().getValue() & 0xffffffffL;
        if (bits != 0xffffffffL)
            this.indentation = bits;
    }

    /**
     * Takes the fonts of a theme font collection (the shape style's or table style's font
     * reference) for latin, east asian and complex script text. textStyle is the table style's
     * text style, which has already chosen that collection; it is not read here.
     */
    final void applyFonts(IFontsEffectiveData fontScheme, Object textStyle)
    {
        if (fontScheme == null)
            return;
        if (fontScheme.getLatinFont() != null)
            this.latinFont = (FontData) fontScheme.getLatinFont();
        if (fontScheme.getEastAsianFont() != null)
            this.eastAsianFont = (FontData) fontScheme.getEastAsianFont();
        if (fontScheme.getComplexScriptFont() != null)
            this.complexScriptFont = (FontData) fontScheme.getComplexScriptFont();
        this.inheritsLatinFont = false;
    }

    /**
     * Resolves the colors (fills, lines, highlight) against the slide and its color context.
     */
    final void bindSlide(IBaseSlide slide, SlideContext context)
    {
        applyToSlide(slide, context);
    }

    /**
     * Resolves theme font references (+mn-lt, +mj-ea ...) against the slide's font scheme.
     */
    final void applyTheme(IBaseSlide slide)
    {
        resolveFonts(slide, this.latinFont);
    }

    @Override
    void refreshSlide(IBaseSlide slide)
    {
        applyTheme(slide);
    }

    /**
     * The font height as inherited and set, without the autofit scaling of getFontHeight.
     */
    final float getFontHeightValue()
    {
        return this.fontHeight;
    }

    /**
     * The color format the highlight comes from; an undefined color when no layer sets one.
     */
    final ColorFormat getHighlightColorEffective()
    {
        ColorFormat color = this.highlightColor.isResolved() || this.highlightColor.directColor != null
                ? this.highlightColor.getEffectiveColor() : null;
        return color != null ? color : new ColorFormat((ParentComponent) null);
    }

    /**
     * The character spacing bits (all ones = not defined).
     */
    final long getIndentation()
    {
        return this.indentation;
    }

    @Override
    public final IHyperlink getHyperlinkClick()
    {
        return this.hyperlinkClick;
    }

    public final IHyperlink getHyperlinkMouseOver()
    {
        return this.hyperlinkMouseOver;
    }

    public final String getBookmarkId()
    {
        return this.bookmarkId;
    }

    @Override
    boolean isEqualTo(EffectivePortionFormat other)
    {
        return super.isEqualTo(other)
                && (this == other
                || this.hyperlinkClick == other.hyperlinkClick
                && this.hyperlinkMouseOver == other.hyperlinkMouseOver
                && StringExtensions.areEqual(this.bookmarkId, other.bookmarkId)
                && this.indentation == other.indentation);
    }
}
