/*
 * Holds the resolved style of one text run for layout and rendering: font attributes, fill,
 * outline and underline colours, baseline shift, kerning and text effects. One constructor builds
 * a bare style from a presentation and a size. The other reads everything from a portion's
 * effective format, slide and render context. The font is resolved lazily through the
 * presentation's font catalog and cached until the name or size changes. Variants come from copy,
 * withFontSize and the replaceText/restoreText pair, and cloneDeep gives each copy its own
 * attributes, fill, line, flags and matrix.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.diagnostics.Debug;
import com.aspose.slides.internal.hashing.HashCodes;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

final class TextRunStyle implements IGenericCloneable, Cloneable
{
    /**
     * Builds a style not tied to a portion: the attributes are copied so the caller's struct stays
     * separate, the fill starts from a copy of the default colour, and fontSize becomes pointSize,
     * which scales the pixel size and line height.
     */
    public TextRunStyle(Presentation presentation, float fontSize, TextRunStyle.FontAttributes font)
    {
        font.copyTo(fontAttributes);
        hasShadow = false;
        baseline = 0;
        fillState = new FillFormatCore(CaseOption.getDefault().copy());

        this.fontCatalog = presentation.getFontCatalog();
        this.defaultFontName = presentation.getLoadOptions().getDefaultRegularFont();

        this.pointSize = fontSize;
        // renderContext is final, so the empty option is copied into it rather than assigned.
        CaseOption.getEmpty().copyTo(this.renderContext);
    }

    /**
     * Builds the style of a portion. With a null portionFormat only the font, flags, embedded data
     * and matrix are set, and fill, baseline, spacing and shadow keep their defaults.
     */
    public TextRunStyle(Portion portion,
                        EffectivePortionFormat portionFormat,
                        TextRunStyle.FontAttributes font,
                        byte fontFlags,
                        byte fontId,
                        byte[] fontData,
                        String defaultFontName,
                        FloatPoint pointol,
                        BaseSlide slide,
                        SlideRenderContext slideContext,
                        byte verticalAlign)
    {
        font.copyTo(fontAttributes);
        hasShadow = false;
        baseline = 0;
        fillState = new FillFormatCore(CaseOption.getDefault().copy());

        this.portion = portion;
        this.fontCatalog = ((Presentation) slide.getPresentation()).getFontCatalog();

        // Portion runs use 72, so isUnscaled is true and toPixels gives fontSize * 72 / 96, e.g. 9
        // pixels for a 12 point run.
        this.pointSize = 72.0F;

        // Remembers the incoming font name so hasTextChanged can compare against it later.
        this.previousText = font.fontName;


        this.defaultFontName = defaultFontName;
        this.fontFlags = fontFlags;
        // Masking turns the signed byte into 0..255, so (byte)-56 is stored as 200.
        this.rawFontSize = fontId & 0xff;
        this.embeddedFontData = fontData;
        this.verticalAlign = verticalAlign;

        // pointol is copied into matrix, and its x and y also size the fill frame built below.
        pointol.copyTo(this.matrix);

        this.portionFormat = portionFormat;

        if (this.portionFormat != null)
        {
            this.spacing = this.portionFormat.getSpacing();

            this.capType = this.portionFormat.getTextCapType();

            // Nudge the escapement away from zero before rounding
            float reminder = portionFormat.getEscapement() + (portionFormat.getEscapement() >= 0.0F ? 0.001F : -0.001F);

            // With the nudge, 2.5 becomes 2.501 and -2.5 becomes -2.501, so exact halves round
            // away from zero before the result is narrowed to a short.
            this.baseline = ValueConverter.toShort(IndexMath.round(reminder), 14);

            // This zero-origin frame, sized from pointol, is the bounding box for the text fill,
            // the outline and the underline fill; each FillContext gets its own clone of it.
            ShapeFrame fillShape = new ShapeFrame(0F, 0F, pointol.x, pointol.y, (byte)0,
                (byte)0, 0f);

            this.fillState = FillFormatCore.createFromEffect(new FillContext(fillShape.cloneT(),
                null, null, slide, slideContext), this.portionFormat.getFillFormat(), (byte)1, null);

            this.lineFormat = new LineGeometry(new FillContext(fillShape.cloneT(), null, null,
                slide, slideContext), this.portionFormat.getLineFormat(), 0);

            // The outline colour is the fill of the line format, not the text fill.
            this.outlineColor = this.lineFormat.getFillFormat();
            this.kerning = this.portionFormat.getKerningMinimalSize();
            this.languageId = this.portionFormat.getLanguageId();
            // Null when the format has no symbol font.
            this.symbolFontName = this.portionFormat.getSymbolFont() != null
                ? this.portionFormat.getSymbolFont().getFontName() : null;
            // A run without its own underline fill underlines in the text colour.
            this.underlineColor = this.portionFormat.isHardUnderlineFill()
                ? FillFormatCore.createFromEffect(new FillContext(fillShape.cloneT(), null, null, slide,
                    slideContext), this.portionFormat.getUnderlineFillFormat(), (byte)1, null).getFillColor()
                : this.fillState.getFillColor();


            // Only a positive type replaces the default of 0.
            if (this.portionFormat.getStrikethroughType() > 0)
            {
                this.strikethroughType = this.portionFormat.getStrikethroughType();
            }

            // Own effects come from getEffectFormat and inherited ones from effectFormatCopy; both
            // are kept so the shadow and glow checks can consider either source.
            this.outerShadowEffect = this.portionFormat.getEffectFormat().getOuterShadowEffect();
            this.inheritedOuterShadowEffect = this.portionFormat.effectFormatCopy.getOuterShadowEffect();
            this.reflectionEffect = this.portionFormat.getEffectFormat().getReflectionEffect();
            this.glowEffect = this.portionFormat.getEffectFormat().getGlowEffect();
            this.inheritedGlowEffect = this.portionFormat.effectFormatCopy.getGlowEffect();
            this.innerShadowEffect = this.portionFormat.getEffectFormat().getInnerShadowEffect();

            // Either an own or an inherited outer shadow turns on hasShadow.
            if (this.outerShadowEffect != null || this.inheritedOuterShadowEffect != null)
            {
                this.hasShadow = (this.outerShadowEffect != null || this.inheritedOuterShadowEffect !=
                        null);
                this.hasShadow = true;
            }
            // When the portion inherits shape effects, the reflection is replaced by the inherited
            // one, and the frame of the GeometryShape ancestor found for the portion is recorded
            // with hasShapeBlock set.
            if (portionFormat.inheritsShapeEffects)
            {
                this.reflectionEffect = this.portionFormat.effectFormatCopy.getReflectionEffect();
                GeometryShape[] shapeHolder = new GeometryShape[]{null};
                ComponentLookup.findAncestor(GeometryShape.class, portion, shapeHolder);
                GeometryShape shapeObj = shapeHolder[0];
                this.shapeFrame = (ShapeFrame) shapeObj.getFrame();
                this.hasShapeBlock = true;
            }
        }

        this.slide = slide;
    }

    /**
     Smallest font size that is kerned (0: no kerning).
    */
    private float kerning;

    public final float getKerning()
    {
        return this.kerning;
    }

    /**
     Colour of the text outline.
    */
    CaseOption outlineColor;

    private CaseOption underlineColor;

    public final CaseOption getUnderlineColor()
    {
        return this.underlineColor;
    }

    /**
     Language of the run.
    */
    String languageId;

    private String symbolFontName;

    public final String getSymbolFontName()
    {
        return this.symbolFontName;
    }

    /**
     Descent of the run's font below the baseline.
    */
    final float getDescent()
    {
        // Goes through getFont, so the first call may resolve and cache the font.
        return this.getFont().getSource().getDescender();
    }

    /**
     Vertical align.
    */
    private byte verticalAlign;

    public final byte getVerticalAlign()
    {
        return verticalAlign;
    }

    /**
     Text baseline.
    */
    private short baseline;

    public final short getBaseline()
    {
        return baseline;
    }

    /**
     Effective text fill.
    */
    private FillFormatCore fillState;

    public final FillFormatCore getFillState()
    {
        return this.fillState;
    }

    public final void setFillState(FillFormatCore value)
    {
        this.fillState = value;
    }

    /**
     Line format.
    */
    private LineGeometry lineFormat;

    public final LineGeometry getLineFormat()
    {
        return this.lineFormat;
    }

    /**
     * Reads the colour of the current fillState, so it follows both setFillState and
     * setFillContext.
     */
    public final CaseOption getFillContext()
    {
        return this.fillState.getFillColor();
    }

    public final void setFillContext(CaseOption value)
    {
        // Wraps a copy of the colour, so later changes to the caller's value do not reach this
        // style; the previous FillFormatCore is dropped.
        this.fillState = new FillFormatCore(value.copy());
    }

    /**
     Effective alternative fill context to render text
    */

    public final CaseOption getEffectiveContext()
    {
        // An own outer shadow wins over an inherited one; with neither, a copy of the default
        // option is returned.
        if (this.outerShadowEffect != null)
        {
            OuterShadowEffectData effectData = ((OuterShadowEffectData)this.outerShadowEffect);
            return effectData.buildShadowColor();
        }

        if (this.inheritedOuterShadowEffect != null)
        {
            OuterShadowEffectData effectData = ((OuterShadowEffectData)this.
                    inheritedOuterShadowEffect);
            return effectData.buildShadowColor();
        }

        return CaseOption.getDefault().copy();
    }

    public final CaseOption getContext()
    {
        return this.getFillContext();
    }

    public final boolean isBold()
    {
        return this.fontAttributes.bold;
    }

    public final boolean isItalic()
    {
        return this.fontAttributes.italic;
    }

    private boolean hasShadow;

    public final boolean hasShadow()
    {
        return hasShadow;
    }

    private boolean flagged;

    final boolean isFlagged()
    {
        return this.flagged;
    }

    final void setFlagged(boolean value)
    {
        this.flagged = value;
    }

    public final boolean isUnderline()
    {
        return this.fontAttributes.underline;
    }

    private byte capType = 0;

    public final byte getCapType()
    {
        return this.capType;
    }

    private byte strikethroughType = 0;

    public final byte getStrikethroughType()
    {
        // Asserts the type is not -1; the constructor stores only positive values, but the setter
        // accepts any byte.
        Debug.check((int)this.strikethroughType != -1);
        return this.strikethroughType;
    }

    public final void setStrikethroughType(byte value)
    {
        this.strikethroughType = value;
    }

    public final short getFontSizeRounded()
    {
        return ValueConverter.toShort(fontAttributes.fontSize, 13);
    }

    public final float getFontSizeFloat()
    {
        return this.fontAttributes.fontSize;
    }

    private float spacing;

    public final float getSpacing()
    {
        return this.spacing;
    }

    /**
     Gets font name.
    */
    public final String getFontName()
    {
        return this.fontAttributes.fontName;
    }

    public final void setFontName(String value)
    {
        // Only a real change of name drops the cached font; setting the same name keeps it.
        if (StringExtensions.areEqual(this.fontAttributes.fontName, value) == false)
        {
            this.cachedFont = null;
        }

        this.fontAttributes.fontName = value;
    }

    private byte fontFlags;

    /**
     Gets font flags.
    */
    public final byte getFontFlags()
    {
        return this.fontFlags;
    }

    private int rawFontSize;

    /**
     Gets font id.
    */
    public final int getFontSize()
    {
        return this.rawFontSize;
    }

    /**
     Gets font data.
    */
    private byte[] embeddedFontData;

    public final byte[] getEmbeddedFontData()
    {
        return this.embeddedFontData;
    }

    /**
     Glyph widths.
    */
    private float[] glyphWidths;

    public final float[] getGlyphWidths()
    {
        return glyphWidths;
    }

    public final void setGlyphWidths(float[] value)
    {
        this.glyphWidths = value;
    }

    private com.aspose.slides.ms.System.Nullable<Boolean> returnFlags = new com.aspose.slides.ms.System.Nullable<Boolean>();

    public final com.aspose.slides.ms.System.Nullable<Boolean> getRunEnd()
    {
        return this.returnFlags;
    }

    public final void setRunEnd(com.aspose.slides.ms.System.Nullable<Boolean> flags)
    {
        // Copies into the existing holder, so the caller's Nullable is not kept and later changes
        // to it have no effect here; setRunStart works the same way.
        flags.copyTo(returnFlags);
    }

    private com.aspose.slides.ms.System.Nullable<Boolean> staticFlags = new com.aspose.slides.ms.System.Nullable<Boolean>();

    public final com.aspose.slides.ms.System.Nullable<Boolean> getRunStart()
    {
        return this.staticFlags;
    }

    public final void setRunStart(com.aspose.slides.ms.System.Nullable<Boolean> flags)
    {
        flags.copyTo(staticFlags);
    }

    public final TextRunStyle copy()
    {
        return (TextRunStyle)cloneDeep();
    }

    /**
     * Sets the font size of this style; the cached font is dropped when the size changes.
     */
    public final void setFontSize(float value)
    {
        // Setting the same size keeps the cached font; any other value stores the size and forces
        // a new lookup.
        if (fontAttributes.fontSize != value)
        {
            fontAttributes.fontSize = value;
            cachedFont = null;
        }
    }

    public final TextRunStyle withFontSize(float value)
    {
        // Always returns a new style, never this; only a different size is written into the copy,
        // which also drops the copy's cached font.
        if (fontAttributes.fontSize != value)
        {
            TextRunStyle copy = (TextRunStyle)cloneDeep();
            copy.fontAttributes.fontSize = value;
            copy.cachedFont = null;
            return copy;
        }
        else
        {
            return copy();
        }
    }

    /**
     * Defaults to 576; the portion constructor sets it to 72 and the presentation constructor to
     * its fontSize argument.
     */
    private float pointSize = 576.0F;

    /**
     * Whether the run is laid out at its own size: 72 units per inch, so a point is one unit
     * (a run read from a portion); other point sizes draw it scaled.
     */
    final boolean isUnscaled()
    {
        return this.pointSize == 72.0F;
    }

    /**
     * NaN means no spacing has been saved yet.
     */
    private float savedSpacing = Float.NaN;

    final float getSavedSpacing()
    {
        return this.savedSpacing;
    }

    final void setSavedSpacing(float value)
    {
        this.savedSpacing = value;
    }

    private String previousText;

    final String getPreviousText()
    {
        return this.previousText;
    }

    /**
     * True only after a name was remembered and the current name differs from it.
     */
    final boolean hasTextChanged()
    {
        return previousText != null && StringExtensions.areEqual(this.previousText,
            fontAttributes.fontName) == false;
    }


    /**
     * Call before restoreText. The current name goes to previousText, then setFontName drops the
     * cached font if the name differs.
     */
    final void replaceText(String text)
    {
        previousText = fontAttributes.fontName;
        setFontName(text);
    }

    /**
     * previousText is left as is, so hasTextChanged is false right after a restore until the name
     * changes again.
     */
    final void restoreText()
    {
        setFontName(previousText);
    }

    final String defaultFontName;

    private final FontFallBackManager fontCatalog;

    private FontInfo cachedFont = null;

    final FontInfo getFont()
    {
        // The font is looked up once and reused until setFontName or setFontSize clears
        // cachedFont.
        if (cachedFont == null)
        {
            float pixelSize = this.toPixels(pointSize);
            // capType == 1 is passed to the catalog as the fakeBold argument.
            boolean fakeBold = capType == 1;

            try
            {
                // The style bits go through FontStyleOverrides for this name; e.g. bold and italic
                // give 3 before any override.
                cachedFont = fontCatalog.getFont(getFontName(), fontFlags, rawFontSize, pixelSize, FontStyleOverrides.applyOverride(getFontName(),
                        getStyleBits()), fakeBold);
            }
            catch (RuntimeException exc)
            {
                ValueHelper.swallow(exc);
                // If the lookup throws, the exception is swallowed and Arial is requested with the
                // same flags, id, size and raw style bits, without the name-specific override.
                cachedFont = fontCatalog.getFont("Arial", fontFlags, rawFontSize, pixelSize, getStyleBits(),
                    fakeBold);
            }
        }

        return cachedFont;
    }

    final boolean hasFont(String fontName)
    {
        // Only asks the catalog; unlike getFont there is no Arial fallback.
        return fontCatalog.findFont(fontName) != null;
    }

    final float getLineHeight()
    {
        // Line height is 1.2 times the font size, scaled by pointSize / 72; a 12 point run at
        // pointSize 72 gives 14.4.
        return 1.2F * this.getFontSizeFloat() * pointSize / 72;
    }

    final float getPixelSize()
    {
        return this.toPixels(pointSize);
    }

    final float toPixels(float pointSize)
    {
        // A non-zero baseline shrinks the result to 0.66 of full size; fontSize 12 at pointSize 72
        // gives 9, or 5.94 when shifted.
        return (this.getBaseline() == 0 ? 1F : .66f) * this.getFontSizeFloat() * pointSize / 96;
    }

    final float measureWidth()
    {
        // Determine the font family for the font name; use Arial if that is impossible.
        // The character width is estimated from the family metrics.
        com.aspose.slides.ms.convert.drawing.FontEntry font;
        // Falls back from the run's font to Arial, and if neither can be built, to half the source
        // size of the resolved font.
        try
        {
            font = new com.aspose.slides.ms.convert.drawing.FontEntry(getFontName());
        }
        catch (RuntimeException exc)
        {
            ValueHelper.swallow(exc);
            try
            {
                font = new com.aspose.slides.ms.convert.drawing.FontEntry("Arial");
            }
            catch (RuntimeException exc1)
            {
                ValueHelper.swallow(exc1);
                return this.getFont().getSource().getSize() / 2.0f;
            }
        }
        int fontStyle = this.getStyleBits();
        // The estimate is half of lineHeight * cellAscent / emHeight; e.g. line height 14.4 with
        // ascent 1800 of em 2000 gives 12.96, so 6.48.
        float charWidthF = (this.getLineHeight() * font.getCellAscent(fontStyle) /
            font.getEmHeight(fontStyle));
        font.dispose();
        return charWidthF / 2f;
    }

    final int getStyleBits()
    {
        // Bold adds 1, italic 2 and underline 4, so a bold underlined run gives 5.
        int flags = 0;
        if (this.isBold())
        {
            flags |= 1;
        }
        if (this.isItalic())
        {
            flags |= 2;
        }
        if (this.isUnderline())
        {
            flags |= 4;
        }
        return flags;
    }

    final boolean hasReflectionEffect()
    {
        return this.reflectionEffect != null;
    }

    final boolean hasGlowEffect()
    {
        // Glow counts from either the own or the inherited effect, while reflection and inner
        // shadow each use a single field.
        return this.glowEffect != null || this.inheritedGlowEffect != null;
    }

    final boolean hasInnerShadowEffect()
    {
        return this.innerShadowEffect != null;
    }

    final boolean hasInheritedOuterShadow()
    {
        return this.inheritedOuterShadowEffect != null;
    }

    public Portion portion;

    public EffectivePortionFormat portionFormat;

    /**
     * Current font data.
     */
    private FontAttributes fontAttributes = new FontAttributes();

    boolean hasShapeBlock;

    ShapeFrame shapeFrame;

    IReflectionEffectiveData reflectionEffect;

    IGlowEffectiveData glowEffect;

    IOuterShadowEffectiveData outerShadowEffect, inheritedOuterShadowEffect;

    IGlowEffectiveData inheritedGlowEffect;

    IInnerShadowEffectiveData innerShadowEffect;

    /**
     * Holds a copy of the pointol passed to the portion constructor; cloneDeep gives each clone
     * its own.
     */
    public FloatPoint matrix = new FloatPoint();

    /**
     Effective rendering context helper;
    */

    public final CaseOption renderContext = new CaseOption();

    IBaseSlide slide;

    /**
     * Mutable value holding the name, size and style flags of a run. copyTo copies field by field,
     * and equals compares all five fields, with sizes compared by exact float equality.
     */
    static class FontAttributes extends com.aspose.slides.internal.conversion.CloneableStruct
    {
        public FontAttributes()
        {
        }

        public void copyTo(FontAttributes target)
        {
            target.fontName = this.fontName;
            target.fontSize = this.fontSize;
            target.bold = this.bold;
            target.italic = this.italic;
            target.underline = this.underline;
        }

        public FontAttributes copy()
        {
            FontAttributes target = new FontAttributes();
            this.copyTo(target);
            return target;
        }

        public Object clone()
        {
            return copy();
        }

        public final void applyFormat(EffectivePortionFormat fontFormat, String defaultFontName)
        {
            // The size is filled from the format only while it is NaN, so a size already set wins.
            // A non-null format always overwrites bold and italic. The Arial Black rule below
            // applies even when the format is null.
            if (fontFormat != null)
            {
                // Apply format data
                if (FloatChecker.isNaN(this.fontSize))
                {
                    this.fontSize = fontFormat.getFontHeightValue();
                }

                this.bold = fontFormat.getFontBold();
                this.italic = fontFormat.getFontItalic();
            }

            // Do not embolden Arial Black
            if (defaultFontName == null && "arial black".equals(StringExtensions.toLower(this.
                    fontName)))
            {
                this.bold = false;
            }
        }

        /**
         Style flag.
        */
        public boolean bold;

        /**
         Style flag.
        */
        public boolean italic;

        /**
         Style flag.
        */
        public boolean underline;

        /**
         Text span fontName name.
        */
        public String fontName;

        /**
         Text span fontName size.
        */
        public float fontSize;

        private boolean isSameAs(FontAttributes other)
        {
            return ObjectEquality.areEqual(other.fontName, this.fontName) && other.fontSize == this.
                    fontSize && other.bold == this.bold && other.italic == this.italic && other.
                    underline == this.underline;
        }

        @Override


        public int hashCode()
        {
            // Hashes the same five fields that isSameAs compares, so equal attributes give equal
            // hash codes.
            return HashCodes.combine(this.fontName, this.fontSize, this.bold, this.italic, this.underline);
        }

        @Override


        public boolean equals(Object obj)
        {
            if (ObjectEquality.referenceEquals(null, obj))
            {
                return false;
            }
            if (ObjectEquality.referenceEquals(this, obj))
            {
                return true;
            }
            FontAttributes other = obj instanceof FontAttributes?(FontAttributes)obj:null;
            if (other == null)
            {
                return false;
            }
            return isSameAs(other);
        }

        public Object Clone()
        {
            return this.copy();
        }

        public void CloneTo(Object other)
        {
            this.copyTo((FontAttributes)other);
        }
    }

    protected Object cloneDeep()
    {
        try
        {
            // super.clone gives a shallow copy; the steps below replace the mutable parts so
            // changes to the clone's attributes, fill, line, flags or matrix stay out of the
            // original. Other references, such as the effects, portion, embedded data, glyph
            // widths and the final renderContext, stay shared.
            TextRunStyle clone = (TextRunStyle)super.clone();

            if (this.lineFormat != null)
            {
                clone.lineFormat = this.lineFormat.copy();
            }

            if (this.fillState != null)
            {
                clone.fillState = this.fillState.copy();
            }

            if (this.fontAttributes != null)
            {
                clone.fontAttributes = this.fontAttributes.copy();
            }

            if (this.cachedFont != null)
            {
                // The cached font stays shared, so the clone reuses the resolved font until its
                // own name or size changes.
                clone.cachedFont = this.cachedFont;
            }

            if (this.previousText != null)
            {
                clone.previousText = new String(previousText);
            }

            if (this.returnFlags != null)
            {
                clone.returnFlags = this.returnFlags.copy();
            }

            if (this.staticFlags != null)
            {
                clone.staticFlags = this.staticFlags.copy();
            }

            if (this.matrix != null)
            {
                clone.matrix = this.matrix.copy();
            }
            return clone;
        }
        catch (CloneNotSupportedException e)
        {
            // The class implements Cloneable, so super.clone does not throw here; the checked
            // exception is rethrown unchecked to satisfy the compiler.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object cloneT()
    {
        // Delegates to copy, so generic cloning gets the same deep copy.
        return copy();
    }
}
