/*
 * Builds the effective, inherited character formatting of a text portion by layering format
 * sources. Tri-state bytes use -1 for unset, 0 for off and 1 for on, and floats use NaN for unset.
 * applyFormat merges one layer at a time and overrides only the values that layer sets.
 * applyToSlide then resolves colours and sub-formats against a slide, and resolveFonts turns theme
 * font references into concrete names. The resolved fonts, not the raw ones, are what the getters
 * and isEqualTo use.
 */
package com.aspose.slides;

import java.awt.Color;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.SingleExtensions;
import com.aspose.slides.ms.System.StringExtensions;

abstract class PortionFormatEffectiveDataBase<TLocalData extends BasePortionFormat, TEffectiveData extends PortionFormatEffectiveDataBase<TLocalData, TEffectiveData>> extends ShapeEffectiveData<TLocalData, TEffectiveData> implements IBasePortionFormatEffectiveData
{
    LineFormatEffective lineFormat;
    FillFormatData2 fillFormat;
    EffectFormatData2 effectFormatCopy;
    /**
     * Filled only by copyFrom; applyFormat never loads it and getEffectFormat does not return it.
     */
    EffectFormatData2 effectFormat;
    final ResolvedColor highlightColor;
    LineFormatEffective underlineLineFormat;
    FillFormatData2 underlineFillFormat;
    /**
     * Tri-state bytes: -1 after initialize means no layer set the value. The boolean getters
     * return true only for 1, so both -1 and 0 read as false.
     */
    byte fontBold;
    byte fontItalic;
    byte kumimoji;
    byte normaliseHeight;
    byte proofDisabled;
    byte fontUnderline;
    byte textCapType;
    byte strikethroughType;
    byte smartTagClean;
    byte hardUnderlineLine;
    byte hardUnderlineFill;
    /**
     * NaN means unset here and in the other float fields, so a layer can leave a float unchanged
     * by carrying NaN.
     */
    float fontHeight;
    /**
     * Raw fonts come from the layers. The matching resolved* fields are written only by
     * resolveFonts, and the font getters return only the resolved ones.
     */
    FontData latinFont;
    FontData resolvedLatinFont;
    FontData eastAsianFont;
    FontData resolvedEastAsianFont;
    FontData complexScriptFont;
    FontData resolvedComplexScriptFont;
    FontData symbolFont;
    FontData resolvedSymbolFont;
    float escapement;
    float kerningMinimalSize;
    String languageId;
    String alternativeLanguageId;
    byte defaultFlag;
    float spacing;
    /**
     * These three flags start true and can only turn false. Once any applied layer sets the latin
     * font, height or bold, they stay false for the rest of the layering.
     */
    boolean inheritsLatinFont;
    boolean fontHeightUnset;
    boolean fontBoldUnset;
    boolean abstractFlag;
    boolean continueFlag;
    boolean strictFlag;
    // Theme font references: minor/major fonts for latin, east asian and complex script text
    private final static NameIndex themeFontKeys = new NameIndex("+mn-lt", "+mn-ea", "+mn-cs", "+mj-lt", "+mj-ea", "+mj-cs");

    protected PortionFormatEffectiveDataBase() {
        // With null local data, getFontHeight returns the stored height without autofit scaling.
        super((TLocalData) null);
        
        // Unlike initialize, this path gives concrete defaults rather than unset markers. Line
        // formats share LineFormatEffective.defaultFormat, smartTagClean is 1, escapement and
        // spacing are 0, and the symbol font is Wingdings with byte 2.
        this.fillFormat = new FillFormatData2(this);
        this.effectFormat = new EffectFormatData2(this);
        this.effectFormatCopy = new EffectFormatData2(this);
        this.underlineFillFormat = new FillFormatData2(this);
        this.fontHeight = Float.NaN;
        this.kerningMinimalSize = Float.NaN;
        this.lineFormat = LineFormatEffective.defaultFormat;
        this.underlineLineFormat = LineFormatEffective.defaultFormat;

        highlightColor = new ResolvedColor();
        highlightColor.attachListeners(CaseOption.EMPTY.copy());

        fontBold = 0;
        fontItalic = 0;
        kumimoji = 0;
        normaliseHeight = 0;
        proofDisabled = 0;
        fontUnderline = 0;
        textCapType = 0;
        strikethroughType = 0;
        smartTagClean = 1;
        hardUnderlineLine = 0;
        hardUnderlineFill = 0;

        latinFont = FontTable.defaultFont;
        eastAsianFont = FontTable.defaultFont;
        complexScriptFont = FontTable.defaultFont;
        symbolFont = new FontData("Wingdings", (byte)2);
        escapement = 0;
        languageId = null;
        alternativeLanguageId = null;
        defaultFlag = 0;

        spacing = 0;
        inheritsLatinFont = true;
        fontHeightUnset = true;
        fontBoldUnset = true;
    }

    PortionFormatEffectiveDataBase(TLocalData format) {
        super(format);

        // highlightColor is final, so each constructor must assign it before initialize runs. Only
        // the no-argument constructor also attaches listeners to it.
        highlightColor = new ResolvedColor();
        initialize();
    }

    PortionFormatEffectiveDataBase(FormatDataSource source) {
        super(source);

        highlightColor = new ResolvedColor();
        initialize();
    }

    /**
     * The inheritsLatinFont, fontHeightUnset and fontBoldUnset flags start true here, and
     * applyFormat's AND clears them once a layer sets the value.
     */
    private void initialize() {
        // Each instance here gets its own sub-format objects bound to this, so merging into one
        // object does not touch another's line or fill data.
        this.lineFormat = new LineFormatEffective(this);
        this.fillFormat = new FillFormatData2(this);
        this.effectFormat = new EffectFormatData2(this);
        this.effectFormatCopy = new EffectFormatData2(this);
        this.underlineLineFormat = new LineFormatEffective(this);
        this.underlineFillFormat = new FillFormatData2(this);
        fontBold = - 1;
        fontItalic = - 1;
        kumimoji = - 1;
        normaliseHeight = - 1;
        proofDisabled = - 1;
        fontUnderline = - 1;
        textCapType = - 1;
        strikethroughType = - 1;
        smartTagClean = - 1;
        hardUnderlineLine = - 1;
        hardUnderlineFill = - 1;
        fontHeight = Float.NaN;
        latinFont = null;
        eastAsianFont = null;
        complexScriptFont = null;
        symbolFont = null;
        escapement = Float.NaN;
        kerningMinimalSize = Float.NaN;
        languageId = null;
        alternativeLanguageId = null;
        spacing = Float.NaN;
        defaultFlag = - 1;
        inheritsLatinFont = true;
        fontHeightUnset = true;
        fontBoldUnset = true;
    }

    @Override
    public final ILineFormatEffectiveData getLineFormat() {
        return lineFormat;
    }

    @Override
    public final IFillFormatEffectiveData getFillFormat() {
        return fillFormat;
    }

    @Override
    public final IEffectFormatEffectiveData getEffectFormat() {
        return effectFormat;
    }

    @Override
    public final Color getHighlightColor() {
        // Converts whatever applyToSlide last resolved into highlightColor, so the colour reflects
        // only what that resolution produced.
        return CaseOption.toColor(hasThemeChanged());
    }

    CaseOption hasThemeChanged() {
        return highlightColor.getResolvedOutput();
    }

    @Override
    public final ILineFormatEffectiveData getUnderlineLineFormat() {
        return underlineLineFormat;
    }

    @Override
    public final IFillFormatEffectiveData getUnderlineFillFormat() {
        return underlineFillFormat;
    }

    @Override
    public final boolean getFontBold() {
        return fontBold == 1;
    }

    @Override
    public final boolean getFontItalic() {
        return fontItalic == 1;
    }

    @Override
    public final boolean getKumimoji() {
        return kumimoji == 1;
    }

    @Override
    public final boolean getNormaliseHeight() {
        return normaliseHeight == 1;
    }

    @Override
    public final boolean getProofDisabled() {
        return proofDisabled == 1;
    }

    @Override
    public final byte getFontUnderline() {
        return fontUnderline;
    }

    @Override
    public final byte getTextCapType() {
        return textCapType;
    }

    @Override
    public final byte getStrikethroughType() {
        return strikethroughType;
    }

    @Override
    public final boolean getSmartTagClean() {
        return smartTagClean == 1;
    }

    @Override
    public final boolean isHardUnderlineLine() {
        return hardUnderlineLine == 1;
    }

    @Override
    public final boolean isHardUnderlineFill() {
        return hardUnderlineFill == 1;
    }

    final float hasFontSchemeChanged() {
        // Returns the stored height without the autofit scale that getFontHeight applies.
        return fontHeight;
    }

    @Override
    public final float getFontHeight() {
        if (this.getLocalData() == null) {
            return fontHeight;
        }

        // The cast yields null when the local format's parent is not a Portion, which falls
        // through to the unscaled height.
        Portion portion = ValueConverter.<Portion>castTo(((BasePortionFormat)this.getLocalData()).getParent_ISlideComponent(), com.aspose.slides.Portion.class);
        if (portion != null && portion.getParentParagraph() != null) {
            EffectiveTextFrameFormat ts = portion.getParentParagraph().getParentCollection().getParentTextFrame().getTextFrameFormat().getEffectiveData();

            // Shrink-on-overflow autofit scales the font height
            if (ts.getAutofitType() == 1) {
                // Only the shrink autofit type (1) scales. For example, height 18 with scale 0.9
                // gives 16.2, which is passed to IndexMath.round with precision argument 1. With
                // height 10 and scale 0.05 the product 0.5 is below 1, so 10 is returned unscaled,
                // as it is when the scale is exactly 1.
                float scale = ts.hasFontSchemeChanged();
                if (scale != 1 && !(fontHeight * scale < 1)) {
                    return (float) IndexMath.round(fontHeight * scale, (short)1);
                }

                return fontHeight;
            }
        }

        return fontHeight; 
    }

    @Override
    public final IFontData getLatinFont() {
        return resolvedLatinFont;
    }

    @Override
    public final IFontData getEastAsianFont() {
        return resolvedEastAsianFont;
    }

    @Override
    public final IFontData getComplexScriptFont() {
        return resolvedComplexScriptFont;
    }

    @Override
    public final IFontData getSymbolFont() {
        return resolvedSymbolFont;
    }

    @Override
    public final float getEscapement() {
        return escapement;
    }

    @Override
    public final float getKerningMinimalSize() {
        return kerningMinimalSize;
    }

    @Override
    public final String getLanguageId() {
        return languageId;
    }

    @Override
    public final String getAlternativeLanguageId() {
        return alternativeLanguageId;
    }

    @Override
    public final float getSpacing() {
        return spacing;
    }

    public final boolean isDefaultFlag() {
        return defaultFlag == 1;
    }

    static String resolveThemeFontName(IFontSchemeEffectiveData fontScheme, String name, String key) {
        // charAt(0) requires a non-empty name; the callers in this class check isNullOrEmpty
        // before calling. Names not starting with "+mn" or "+mj", such as "Arial", return null.
        if (name.charAt(0) == '+') {
            if (StringExtensions.startsWith(name, "+mn")) {
                // The key passed in by this class's callers is the language id, and lookupName's
                // result may be null or empty. Callers then fall back to resolveFontName.
                return ((EffectiveFontData)fontScheme.getMinor()).lookupName(key);
            }
            else if (StringExtensions.startsWith(name, "+mj")) {
                return ((EffectiveFontData)fontScheme.getMajor()).lookupName(key);
            }
        }
        return null;
    }

    static String resolveFontName(IFontSchemeEffectiveData fontScheme, IFontData fontData) {
        String fontName = fontData.getFontName();

        if (fontName.charAt(0) == '+') {

            IFontData pFontData = null;

            // For example, "+mj-ea" gives index 4, the major east-asian font. A '+' name not in
            // the index hits default, leaving pFontData null, so the default font's name is used.
            // A name without '+' is returned unchanged.
            switch (themeFontKeys.indexOf(fontName)) {
                case 0:
                    pFontData = fontScheme.getMinor().getLatinFont();
                    break;
                case 1:
                    pFontData = fontScheme.getMinor().getEastAsianFont();
                    break;
                case 2:
                    pFontData = fontScheme.getMinor().getComplexScriptFont();
                    break;
                case 3:
                    pFontData = fontScheme.getMajor().getLatinFont();
                    break;
                case 4:
                    pFontData = fontScheme.getMajor().getEastAsianFont();
                    break;
                case 5:
                    pFontData = fontScheme.getMajor().getComplexScriptFont();
                    break;
                default:
                    break;
            }
            fontName = pFontData != null ? pFontData.getFontName() : FontData.createDefault().getFontName();
        }

        return fontName;
    }

    protected final void copyFrom(BackgroundDataSource source) {
        // The cast fails for a source that is not a PortionFormatEffectiveDataBase. Sub-formats
        // are copied into this object's own instances, while FontData and string fields are shared
        // by reference. The resolved* fonts are not copied and keep this object's previous values
        // until resolveFonts runs.
        PortionFormatEffectiveDataBase other = (PortionFormatEffectiveDataBase)source;

        lineFormat.copyFrom(other.lineFormat);
        fillFormat.copyFrom(other.fillFormat);
        effectFormatCopy.copyFrom(other.effectFormatCopy);
        effectFormat.copyFrom(other.effectFormat);
        highlightColor.inheritFrom(other.highlightColor);
        underlineLineFormat.copyFrom(other.underlineLineFormat);
        underlineFillFormat.copyFrom(other.underlineFillFormat);
        fontBold = other.fontBold;
        fontItalic = other.fontItalic;
        kumimoji = other.kumimoji;
        normaliseHeight = other.normaliseHeight;
        proofDisabled = other.proofDisabled;
        fontUnderline = other.fontUnderline;
        textCapType = other.textCapType;
        strikethroughType = other.strikethroughType;
        smartTagClean = other.smartTagClean;
        hardUnderlineLine = other.hardUnderlineLine;
        hardUnderlineFill = other.hardUnderlineFill;
        fontHeight = other.fontHeight;
        latinFont = other.latinFont;
        eastAsianFont = other.eastAsianFont;
        complexScriptFont = other.complexScriptFont;
        symbolFont = other.symbolFont;
        escapement = other.escapement;
        kerningMinimalSize = other.kerningMinimalSize;
        languageId = other.languageId;
        alternativeLanguageId = other.alternativeLanguageId;
        spacing = other.spacing;
        defaultFlag = other.defaultFlag;
        inheritsLatinFont = other.inheritsLatinFont;
        fontHeightUnset = other.fontHeightUnset;
        fontBoldUnset = other.fontBoldUnset;
        abstractFlag = other.abstractFlag;
        continueFlag = other.continueFlag;
        strictFlag = other.strictFlag;
    }

    final void applyFormat(BasePortionFormat format) {
        // Layers are meant to be applied from the most general to the most specific, because each
        // call overwrites whatever the layer sets.
        lineFormat.mergeFrom(ValueConverter.<com.aspose.slides.LineFormat>castTo(format.getLineFormat(), com.aspose.slides.LineFormat.class));
        fillFormat.mergeFormat(ValueConverter.<com.aspose.slides.FillFormat>castTo(format.getFillFormat(), com.aspose.slides.FillFormat.class));
        effectFormat.loadFrom(ValueConverter.<com.aspose.slides.EffectFormat>castTo(format.getEffectFormat(), com.aspose.slides.EffectFormat.class));
        highlightColor.setDirectColor((ColorFormat)format.getHighlightColor());
        // The underline line format first takes the portion's general line format and then the
        // underline-specific one, so explicit underline values win over inherited line values. The
        // fill pair below follows the same order.
        underlineLineFormat.mergeFrom(ValueConverter.<com.aspose.slides.LineFormat>castTo(format.getLineFormat(), com.aspose.slides.LineFormat.class));
        underlineLineFormat.mergeFrom(ValueConverter.<com.aspose.slides.LineFormat>castTo(format.getUnderlineLineFormat(), com.aspose.slides.LineFormat.class));
        underlineFillFormat.mergeFormat(ValueConverter.<com.aspose.slides.FillFormat>castTo(format.getFillFormat(), com.aspose.slides.FillFormat.class));
        underlineFillFormat.mergeFormat(ValueConverter.<com.aspose.slides.FillFormat>castTo(format.getUnderlineFillFormat(), com.aspose.slides.FillFormat.class));
        if (format.getFontBold() != - 1) {
            fontBold = format.getFontBold();
        }
        if (format.getFontItalic() != - 1) {
            fontItalic = format.getFontItalic();
        }
        if (format.getKumimoji() != - 1) {
            kumimoji = format.getKumimoji();
        }
        if (format.getNormaliseHeight() != - 1) {
            normaliseHeight = format.getNormaliseHeight();
        }
        if (format.getProofDisabled() != - 1) {
            proofDisabled = format.getProofDisabled();
        }
        if (format.getFontUnderline() != - 1) {
            fontUnderline = format.getFontUnderline();
        }
        if (format.getTextCapType() != - 1) {
            textCapType = format.getTextCapType();
        }
        if (format.getStrikethroughType() != - 1) {
            strikethroughType = format.getStrikethroughType();
        }
        // Only PortionFormat layers carry smartTagClean, and they always overwrite it because
        // there is no unset check. Other BasePortionFormat layers leave it as it was.
        if (format instanceof PortionFormat) {
            smartTagClean = ((PortionFormat) format).getSmartTagClean() ? (byte) 1 : (byte) 0;
        }
        if (format.isHardUnderlineLine() != - 1) {
            hardUnderlineLine = format.isHardUnderlineLine();
        }
        if (format.isHardUnderlineFill() != - 1) {
            hardUnderlineFill = format.isHardUnderlineFill();
        }
        // A layer height equal to NaN is treated as unset and keeps the earlier value. The same
        // applies to escapement, kerning and spacing below.
        if (!ObjectEquality.areEqual(format.getFontHeight(), Float.NaN)) {
            fontHeight = format.getFontHeight();
        }
        if (format.getLatinFont() != null) {
            latinFont = ValueConverter.<com.aspose.slides.FontData>castTo(format.getLatinFont(), com.aspose.slides.FontData.class);
        }
        if (format.getEastAsianFont() != null) {
            eastAsianFont = ValueConverter.<com.aspose.slides.FontData>castTo(format.getEastAsianFont(), com.aspose.slides.FontData.class);
        }
        if (format.getComplexScriptFont() != null) {
            complexScriptFont = ValueConverter.<com.aspose.slides.FontData>castTo(format.getComplexScriptFont(), com.aspose.slides.FontData.class);
        }
        if (format.getSymbolFont() != null) {
            symbolFont = ValueConverter.<com.aspose.slides.FontData>castTo(format.getSymbolFont(), com.aspose.slides.FontData.class);
        }
        if (!ObjectEquality.areEqual(format.getEscapement(), Float.NaN)) {
            escapement = format.getEscapement();
        }
        if (!ObjectEquality.areEqual(format.getKerningMinimalSize(), Float.NaN)) {
            kerningMinimalSize = format.getKerningMinimalSize();
        }
        if (format.getLanguageId() != null) {
            languageId = format.getLanguageId();
        }
        if (format.getAlternativeLanguageId() != null) {
            alternativeLanguageId = format.getAlternativeLanguageId();
        }
        if (!ObjectEquality.areEqual(format.getSpacing(), Float.NaN)) {
            spacing = format.getSpacing();
        }
        // Overwritten by every layer without an unset check, so the last layer applied decides it.
        defaultFlag = format.isDefaultFlag() ? (byte)1 : (byte)0;

        // For example, if the master sets no latin font and the layout sets one, the flag becomes
        // false at the layout layer and stays false after later null layers.
        inheritsLatinFont = inheritsLatinFont && format.getLatinFont() == null;
        fontHeightUnset = fontHeightUnset && SingleExtensions.isNaN(format.getFontHeight());
        fontBoldUnset = fontBoldUnset && format.getFontBold() == - 1;
        // Reset by every layer, so after layering these three flags are always false.
        abstractFlag = false;
        continueFlag = false;
        strictFlag = false;
    }

    @Override
    void applyToSlide(IBaseSlide slide, SlideContext slideContext) {
        // The highlight colour is resolved with SlideContext.EMPTY rather than the given context,
        // while the sub-formats below receive slideContext.
        highlightColor.resolve(slide, SlideContext.EMPTY);

        lineFormat.applyToSlide(slide, slideContext);
        fillFormat.applyToSlide(slide, slideContext);
        effectFormat.applyToSlide(slide, slideContext);
        underlineLineFormat.applyToSlide(slide, slideContext);
        underlineFillFormat.applyToSlide(slide, slideContext);
    }

    final void resolveFonts(IBaseSlide slide, IFontData fontData) {
        if (slide != null) {
            // Order matters here. resolvedLatinFont must be set before resolveComplexScriptFont,
            // which may read its name, and resolvedComplexScriptFont before resolveEastAsianFont,
            // which may read that one.
            IFontSchemeEffectiveData fontScheme = slide.createThemeEffective().getFontScheme();
            if (fontData == null) {
                resolvedLatinFont = null;
            }
            else {
                String fontName = fontData.getFontName();
                if (!StringExtensions.isNullOrEmpty(fontName)) {
                    String name = null;
                    if (fontName.charAt(0) == '+') {
                       // A theme key is first looked up by language id. If that gives null or
                       // empty, resolveFontName maps the key itself; for example, "+mn-lt" becomes
                       // the minor latin font's name.
                       name = resolveThemeFontName(fontScheme, fontName, getLanguageId());
                    }

                    fontName = !StringExtensions.isNullOrEmpty(name) ? name : resolveFontName(fontScheme, fontData);
                }
                
                // The resolved latin font takes its name from the fontData argument and its other
                // data from the latinFont field.
                resolvedLatinFont = new FontData(latinFont, fontName);
            }

            resolvedComplexScriptFont = resolveComplexScriptFont(complexScriptFont, fontScheme);
            resolvedEastAsianFont = resolveEastAsianFont(eastAsianFont, fontScheme);
            // The symbol font is not theme-resolved; the raw reference is used as is.
            resolvedSymbolFont = symbolFont;
        }
        else {

            // Without a slide there is no theme, so all four resolved fonts point to one shared
            // default FontData instance.
            FontData empty = FontData.createDefault();
            resolvedLatinFont = empty;
            resolvedEastAsianFont = empty;
            resolvedComplexScriptFont = empty;
            resolvedSymbolFont = empty;
        }
    }

    // Falls back to the resolved latin font name when the theme gives none
    private FontData resolveComplexScriptFont(FontData fontData, IFontSchemeEffectiveData fontScheme) {
        if (fontData == null) {
            // A null raw font yields a null resolved font, and an empty name is kept as it is in
            // the new FontData.
            return null;
        }
        String fontName = fontData.getFontName();
        if (!StringExtensions.isNullOrEmpty(fontName)) {
            String name = null;
            if (fontName.charAt(0) == '+') {
                name = resolveThemeFontName(fontScheme, fontName, getLanguageId());
            }
            if (!StringExtensions.isNullOrEmpty(name)) {
                fontName = name;
            }
            else {
                fontName = resolveFontName(fontScheme, fontData);
                // resolveFontName returns non-'+' names unchanged, so this fallback applies only
                // to a '+' name whose theme or default font name is empty.
                if (StringExtensions.isNullOrEmpty(fontName)) {
                    fontName = resolvedLatinFont.getFontName();
                }
            }
        }
        return new FontData(fontData, fontName);
    }
    
    // Falls back to the resolved complex script font name when the theme gives none
    private FontData resolveEastAsianFont(FontData fontData, IFontSchemeEffectiveData fontScheme) {
        if (fontData == null) {
            return null;
        }
        String fontName = fontData.getFontName();
        if (!StringExtensions.isNullOrEmpty(fontName)) {
            String name = null;
            if (fontName.charAt(0) == '+') {
                name = resolveThemeFontName(fontScheme, fontName, getLanguageId());
            }
            if (!StringExtensions.isNullOrEmpty(name)) {
                fontName = name;
            }
            else {
                fontName = resolveFontName(fontScheme, fontData);
                if (StringExtensions.isNullOrEmpty(fontName)) {
                    fontName = resolvedComplexScriptFont.getFontName();
                }
            }
        }
        return new FontData(fontData, fontName);
    }

    static<TLocalData extends ParentComponent> boolean hasVisibleEffects(TLocalData component)
    {
        // The one-element array acts as an out parameter that findAncestor fills with the nearest
        // GeometryShape ancestor, or leaves null.
        GeometryShape[] shapes = new GeometryShape[] { null };
        ComponentLookup.findAncestor(com.aspose.slides.GeometryShape.class, component, shapes);
        GeometryShape shape = shapes[0];
        // A grouped shape counts as having visible effects when its effective effects are enabled
        // and include a glow.
        if (shape != null && shape.isGrouped()) {
            EffectFormatData2 effects = ((EffectFormat) shape.getEffectFormat()).getEffectiveData();
            if (!effects.isNoEffects() && effects.getGlowEffect() != null) {
                return true;
            }
        }

        if (shape != null && !ValueConverter.isInstanceOf(shape, com.aspose.slides.SmartArtShape.class)) {
            EffectFormatData2 effects = ((EffectFormat) shape.getEffectFormat()).getEffectiveData();
            // For a non-SmartArt shape, an outer shadow counts only when the shape has no fill and
            // the shadow has neither skew nor scaling. A reflection counts on its own.
            if ((effects != null && !effects.isNoEffects() && effects.getOuterShadowEffect() != null ? 1 : 0) != 0 && shape.getFillFormat().getEffective().getFillType() == FillType.NoFill && effects.getOuterShadowEffect() != null && !(((OuterShadowEffectData)effects.getOuterShadowEffect()).hasSkew()) && !(((OuterShadowEffectData)effects.getOuterShadowEffect()).hasScaling())) {
                return true;
            }

            if (effects != null && !effects.isNoEffects() && effects.getReflectionEffect() != null) {
                return true;
            }
        }

        return false;
    }

    @Override
    boolean isEqualTo(TEffectiveData other) {
        // A same-reference check returns true before any field comparison. A null other returns
        // false.
        if (ObjectEquality.referenceEquals(this, other)) {
            return true;
        }
        if (other == null) {
            return false;
        }

        // Only the resolved fonts take part here, not the raw font fields, so the result depends
        // on resolveFonts having run on both objects. effectFormatCopy and the three
        // unset-tracking flags are also left out of the comparison.
        if (hardUnderlineFill == other.hardUnderlineFill
                && lineFormat.isEqualTo(other.lineFormat)
                && fillFormat.isEqualTo(other.fillFormat)
                && effectFormat.isEqualTo(other.effectFormat)
                && highlightColor.isResolvedEqual(other.highlightColor)
                && underlineLineFormat.isEqualTo(other.underlineLineFormat)
                && underlineFillFormat.isEqualTo(other.underlineFillFormat)
                && fontBold == other.fontBold
                && fontItalic == other.fontItalic
                && kumimoji == other.kumimoji
                && normaliseHeight == other.normaliseHeight
                && proofDisabled == other.proofDisabled
                && fontUnderline == other.fontUnderline
                && textCapType == other.textCapType
                && strikethroughType == other.strikethroughType
                && smartTagClean == other.smartTagClean
                && hardUnderlineLine == other.hardUnderlineLine
                && fontHeight == other.fontHeight
                && ((resolvedLatinFont != null) ? resolvedLatinFont.isEqualTo(other.resolvedLatinFont, true) : other.resolvedLatinFont == null)
                && ((resolvedEastAsianFont != null) ? resolvedEastAsianFont.isEqualTo(other.resolvedEastAsianFont, true) : other.resolvedEastAsianFont == null)
                && ((resolvedComplexScriptFont != null) ? resolvedComplexScriptFont.isEqualTo(other.resolvedComplexScriptFont, true) : other.resolvedComplexScriptFont == null)
                && ((resolvedSymbolFont != null) ? resolvedSymbolFont.isEqualTo(other.resolvedSymbolFont, true) : other.resolvedSymbolFont == null)
                && escapement == other.escapement
                && kerningMinimalSize == other.kerningMinimalSize
                && StringExtensions.areEqual(languageId, other.languageId)
                && StringExtensions.areEqual(alternativeLanguageId, other.alternativeLanguageId)
                && defaultFlag == other.defaultFlag
                && spacing == other.spacing
                && abstractFlag == other.abstractFlag
                && continueFlag == other.continueFlag
                && strictFlag == other.strictFlag) {
            return true;
        }
        return false;
    }
}
