/*
 * Builds TextRunStyle objects that fix the font, size, charset and formatting for a stretch of a
 * portion's text. Callers either pass one character (resolveRunForCharacter) or a contiguous run
 * with a script type (resolveRunByType). Both dispatch on script type 1 to 4 to the East Asian,
 * complex script, Latin/symbol and emoji resolvers, and any other value goes to the general
 * resolver. Each resolver picks a FontData, computes the size with
 * FontResolverUtils.computeFontSize, and applies the effective portion format with a default font
 * from LoadOptions. It then constructs the style with copies of the attributes and of the shared
 * tracker point. The slide, load options, text frame and tracker are fixed at construction and
 * shared by every run this resolver produces.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Resolves the fonts and text run styles of portions.
 */
class PortionFontResolver {
    /**
     * Owned by the resolver. It is filled by value in the constructor, and every style receives
     * its own copy, so no run shares a mutable point with another.
     */
    private final FloatPoint tracker = new FloatPoint();
    /**
     * Stays null when the slide has no effective theme. It is read only when a hard bullet font
     * name is resolved.
     */
    private IFontSchemeEffectiveData fontScheme;
    public final BaseSlide slide;
    public final LoadOptions loadOptions;
    public final TextFrame textFrame;

    public PortionFontResolver(BaseSlide slide, LoadOptions loadOptions, TextFrame textFrame, FloatPoint tracker) {
        this.slide = slide;
        this.loadOptions = loadOptions;
        this.textFrame = textFrame;
        // Copies the caller's point into the owned instance, so later changes to the caller's
        // object do not reach the styles built here.
        tracker.copyTo(this.tracker);

        // A null effective theme is tolerated and simply leaves fontScheme unset.
        IThemeEffectiveData themeEffective = slide.createThemeEffective();
        if (themeEffective != null)
            fontScheme = themeEffective.getFontScheme();
    }

    // Single char portion runs
    public final TextRunStyle resolveRun(CharacterInfo t, float fontSize) {
        // The one-element array acts as an out parameter for resolveRunByScript. The value read
        // back is not used, and only the style is returned.
        byte scriptType = 0;
        byte[] typeArr = new byte[]{ scriptType };

        TextRunStyle textRunStyle = resolveRunByScript(t, typeArr, fontSize);
        scriptType = typeArr[0];

        return textRunStyle;
    }

    public final TextRunStyle resolveRunByScript(CharacterInfo t, byte[] outScriptType, float fontSize) {
        // Reports the character's own script type to the caller. Any override chosen later for
        // special characters stays local to resolveRunForCharacter and is not written back.
        outScriptType[0] = t.getScriptType();
        final byte scriptType = outScriptType[0];

        return resolveRunForCharacter(t.getPortionContext(), scriptType, t.getChar(), fontSize);
    }

    public final TextRunStyle resolveRunForCharacter(PortionContext portionContext, byte scriptType, char character, float fontSize) {
        // Special characters take their script from the portion's language. If the language id is
        // non-empty and Fonts.localeTable holds an entry whose kind is 1 or 2, the script type
        // becomes 1 or 2. Other kinds, an empty id, or a missing entry keep the passed script
        // type.
        if (CharHelper.isSpecialCharacter(character)) {
            String languageId = portionContext.format.getLanguageId();
            int fontScript = 0;
            Fonts.LocaleEntry[] scriptEntries = new Fonts.LocaleEntry[]{ null };
            // tryGetValue writes the entry into the one-element array. The entry is read only when
            // found is true, because it may be null otherwise.
            boolean found = !StringExtensions.isNullOrEmpty(languageId) && Fonts.localeTable.tryGetValue(languageId, scriptEntries);
            Fonts.LocaleEntry scriptEntry = scriptEntries[0];
            if (found) {
                fontScript = scriptEntry.kind;
            }

            switch (fontScript) {
                case 1:
                    scriptType = 1;
                    break;
                case 2:
                    scriptType = 2;
                    break;
            }
        }

        // On the single-character path every resolver gets a null render context, and the general
        // resolver gets a null font name so it falls back to the portion's fallback name.
        switch (scriptType) {
            case 1:
                return resolveEastAsianRun(null, portionContext, fontSize);
            case 2:
                return resolveComplexScriptRun(null, portionContext, fontSize);
            case 3:
                return resolveLatinRun(null, portionContext, fontSize);
            case 4:
                return resolveEmojiRun(null, portionContext, fontSize);
            default:
                return resolveGeneralRun(null, portionContext, null, fontSize);
        }
    }

    // Contiguous portion runs
    public final TextRunStyle resolveRunByType(SlideRenderContext renderContext, byte scriptType, PortionContext portionContext, String fontName, float fontSize) {
        // Unlike the single-character path, the render context is forwarded to every resolver
        // except the East Asian one, which always receives null. The font name is used only by the
        // default branch.
        switch (scriptType) {
            case 1:
                return resolveEastAsianRun(null, portionContext, fontSize);
            case 2:
                return resolveComplexScriptRun(renderContext, portionContext, fontSize);
            case 3:
                return resolveLatinRun(renderContext, portionContext, fontSize);
            case 4:
                return resolveEmojiRun(renderContext, portionContext, fontSize);
            default:
                return resolveGeneralRun(renderContext, portionContext, fontName, fontSize);
        }
    }

    public final TextRunStyle resolveGeneralRun(SlideRenderContext renderContext, PortionContext portionContext, String fontName, float fontSize) {
        FontData fontData;
        EffectivePortionFormat format = portionContext.format;

        // A null name falls back to portionContext.fallbackName before
        // FontResolverUtils.resolveFont looks up the FontData.
        if (fontName == null) {
            fontName = portionContext.fallbackName;
        }

        fontData = FontResolverUtils.resolveFont(portionContext, fontName);
        return createRun(renderContext, portionContext.portion, format, fontData, fontSize);
    }

    /**
     * Shared builder for general runs. Unlike the script-specific resolvers, it applies the format
     * with the default regular font from LoadOptions.
     */
    public final TextRunStyle createRun(SlideRenderContext renderContext, Portion portion, EffectivePortionFormat format, FontData fontData, float fontSize) {
        TextRunStyle.FontAttributes fontAttributes = new TextRunStyle.FontAttributes();
        fontAttributes.fontName = fontData.getFontName();
        fontAttributes.fontSize = FontResolverUtils.computeFontSize(format.getFontHeightValue(), fontSize);
        fontAttributes.applyFormat(format, loadOptions.getDefaultRegularFont());

        // Attributes and tracker are passed as copies, so the returned style shares no mutable
        // state with this resolver or with other styles.
        return new TextRunStyle(portion,
                format,
                fontAttributes.copy(),
                fontData.getCharset(),
                fontData.getPitchFamily(),
                fontData.getPanoseBytes(),
                loadOptions.getDefaultRegularFont(),
                tracker.copy(),
                slide,
                renderContext,
                textFrame.getTextFrameFormat().getEffective().getTextVerticalType());
    }

    // Special runs
    public final TextRunStyle resolveEastAsianRun(SlideRenderContext renderContext, PortionContext portionContext, float fontSize) {
        FontData fontData;
        // The first two reads use the portion's own format, which may be null where nothing is
        // set. The third uses the effective format, whose Latin font must be a FontData or the
        // cast throws ClassCastException.
        IFontData eastAsianFont = portionContext.portion.getPortionFormat().getEastAsianFont();
        IFontData portionLatinFont = portionContext.portion.getPortionFormat().getLatinFont();
        IFontData latinFont2 = portionContext.format.getLatinFont();
        byte charset = ((FontData) latinFont2).getCharset();

        // Uses the effective Latin font only when the portion sets no East Asian font and one of
        // two conditions holds. Either the Latin charset is 0x80, or it is 0x01 and the portion's
        // own Latin font is the "+mn-ea" or "+mj-ea" reference. For example, with no East Asian
        // font, charset 0x01 and a portion Latin font of "+mj-ea", the Latin font wins. Every
        // other case takes the effective East Asian font.
        if (eastAsianFont == null && (charset == (byte) 0x80 || (charset == 0x01 && portionLatinFont != null
                && (StringExtensions.stringsEqual("+mn-ea", portionLatinFont.getFontName())
                || StringExtensions.stringsEqual("+mj-ea", portionLatinFont.getFontName())))))
        {
            fontData = (FontData) latinFont2;
        } else {
            fontData = (FontData) portionContext.format.getEastAsianFont();
        }

        TextRunStyle.FontAttributes fontAttributes = new TextRunStyle.FontAttributes();
        fontAttributes.fontName = fontData.getFontName();
        fontAttributes.fontSize = FontResolverUtils.computeFontSize(portionContext.format.getFontHeightValue(), fontSize);
        // East Asian runs fall back to the default Asian font from LoadOptions.
        fontAttributes.applyFormat(portionContext.format, loadOptions.getDefaultAsianFont());

        return new TextRunStyle(portionContext.portion,
                portionContext.format,
                fontAttributes.copy(),
                fontData.getCharset(),
                fontData.getPitchFamily(),
                fontData.getPanoseBytes(),
                loadOptions.getDefaultAsianFont(),
                tracker.copy(),
                slide,
                renderContext,
                textFrame.getTextFrameFormat().getEffective().getTextVerticalType());
    }

    public final TextRunStyle resolveComplexScriptRun(SlideRenderContext renderContext, PortionContext portionContext, float fontSize) {
        FontData complexScriptFont = (FontData) portionContext.format.getComplexScriptFont();

        TextRunStyle.FontAttributes fontAttributes = new TextRunStyle.FontAttributes();
        fontAttributes.fontName = complexScriptFont.getFontName();
        fontAttributes.fontSize = FontResolverUtils.computeFontSize(portionContext.format.getFontHeightValue(), fontSize);
        // Complex script runs also use the default Asian font from LoadOptions as their fallback,
        // not a separate setting.
        fontAttributes.applyFormat(portionContext.format, loadOptions.getDefaultAsianFont());

        return new TextRunStyle(portionContext.portion,
                portionContext.format,
                fontAttributes.copy(),
                complexScriptFont.getCharset(),
                complexScriptFont.getPitchFamily(),
                complexScriptFont.getPanoseBytes(),
                loadOptions.getDefaultAsianFont(),
                tracker.copy(),
                slide,
                renderContext,
                textFrame.getTextFrameFormat().getEffective().getTextVerticalType());
    }

    public final TextRunStyle resolveLatinRun(SlideRenderContext renderContext, PortionContext portionContext, float fontSize) {
        Portion portion = portionContext.portion;
        EffectivePortionFormat format = portionContext.format;
        FontData fontData;

        // Checks the portion's own symbol font, not the effective one. If it is set, the effective
        // symbol font is used; otherwise the effective Latin font is used. Both paths go through
        // resolveSymbolRun.
        if (portion.getPortionFormat().getSymbolFont() == null) {
            fontData = (FontData) format.getLatinFont();
        } else {
            fontData = (FontData) format.getSymbolFont();
        }

        return resolveSymbolRun(renderContext, portion, portionContext.format, fontData, fontSize);
    }

    public final TextRunStyle resolveSymbolRun(SlideRenderContext renderContext, Portion portion, EffectivePortionFormat format, FontData fontData, float fontSize) {
        byte charset;
        byte pitchFamily;
        byte[] signature;
        String fontName;

        // A null font, or one whose name matches the default FontData name, is replaced by
        // Wingdings with charset 2, pitch family 0 and no PANOSE bytes. This also applies to Latin
        // runs whose effective Latin font carries the default name.
        if (fontData == null || StringExtensions.stringsEqual(fontData.getFontName(), FontData.createDefault().getFontName())) {
            fontName = "Wingdings";
            charset = 2;
            pitchFamily = 0;
            signature = null;
        } else {
            fontName = fontData.getFontName();
            charset = fontData.getCharset();
            pitchFamily = fontData.getPitchFamily();
            signature = fontData.getPanoseBytes();
        }

        TextRunStyle.FontAttributes fontAttributes = new TextRunStyle.FontAttributes();
        fontAttributes.fontName = fontName;
        fontAttributes.fontSize = FontResolverUtils.computeFontSize(format.getFontHeightValue(), fontSize);
        fontAttributes.applyFormat(format, loadOptions.getDefaultSymbolFont());

        return new TextRunStyle(portion,
                format,
                fontAttributes.copy(),
                charset,
                pitchFamily,
                signature,
                loadOptions.getDefaultSymbolFont(),
                tracker.copy(),
                slide,
                renderContext,
                textFrame.getTextFrameFormat().getEffective().getTextVerticalType());
    }

    public final TextRunStyle resolveEmojiRun(SlideRenderContext renderContext, PortionContext portionContext, float fontSize) {
        // Emoji runs ignore the portion's fonts entirely. They always use a fixed emoji font with
        // charset 0x02, pitch family 0, no PANOSE bytes, and the default symbol font as fallback.
        byte charset = 0x02;
        byte pitchFamily = 0;
        byte[] signature = null;

        TextRunStyle.FontAttributes fontAttributes = new TextRunStyle.FontAttributes();
        fontAttributes.fontName = "Segoe UI Emoji";
        fontAttributes.fontSize = FontResolverUtils.computeFontSize(portionContext.format.getFontHeightValue(), fontSize);
        fontAttributes.applyFormat(portionContext.format, loadOptions.getDefaultSymbolFont());

        return new TextRunStyle(portionContext.portion,
                portionContext.format,
                fontAttributes.copy(),
                charset,
                pitchFamily,
                signature,
                loadOptions.getDefaultSymbolFont(),
                tracker.copy(),
                slide,
                renderContext,
                textFrame.getTextFrameFormat().getEffective().getTextVerticalType());
    }

    /**
     * buildBulletFormat returns the chosen font through the one-element array. The bullet style
     * always gets a null render context and the default regular font.
     */
    public final TextRunStyle resolveBulletRun(BulletParameters bulletParameters, PortionContext portionContext, float fontSize) {
        FontData[] fontData = new FontData[]{ null };
        TextRunStyle.FontAttributes fontAttributes = buildBulletFormat(bulletParameters.format, portionContext, fontSize, fontData).copy();
        FontData font = fontData[0];

        return new TextRunStyle(portionContext.portion,
                portionContext.format,
                fontAttributes.copy(),
                font.getCharset(),
                font.getPitchFamily(),
                font.getPanoseBytes(),
                loadOptions.getDefaultRegularFont(), tracker.copy(), slide, null,
                textFrame.getTextFrameFormat().getEffective().getTextVerticalType());
    }

    public final TextRunStyle.FontAttributes buildBulletFormat(ParagraphEffectiveData effParagraph, PortionContext portionContext, float fontSize, FontData[] outFont) {
        // The out slot is cleared first, so a value left over from an earlier call cannot survive.
        outFont[0] = null;

        // A hard bullet font is honoured only for non-numbered bullets. Numbered bullets always
        // use the portion's resolved fallback font.
        if (effParagraph.bullet.isBulletHardFont()
                && effParagraph.getBullet().getType() != BulletType.Numbered)
        {
            outFont[0] = (FontData) effParagraph.getBullet().getFont();
        }

        TextRunStyle.FontAttributes fontAttributes = new TextRunStyle.FontAttributes();
        fontAttributes.fontSize = FontResolverUtils.computeFontSize(portionContext.format.getFontHeightValue(), fontSize);

        // Without a hard bullet font, the portion's fallback name is resolved to a FontData that
        // supplies both the name and the charset data. A hard font's name is instead resolved
        // against the theme font scheme, which may be null.
        if (outFont[0] == null) {
            outFont[0] = FontResolverUtils.resolveFont(portionContext, portionContext.fallbackName);
            fontAttributes.fontName = outFont[0].getFontName();
        } else {
            fontAttributes.fontName = FontResolverUtils.resolveFontName(outFont[0], fontScheme);
        }

        // Size, bold, italic and underline are assigned after applyFormat, so the bullet rules
        // below override whatever the portion format set for them.
        fontAttributes.applyFormat(portionContext.format, loadOptions.getDefaultRegularFont());

        // This branch runs only when the bullet height is specified. A negative height is an
        // absolute size, so -18 gives 18. A non-negative height is a percentage of the run size
        // plus 0.5, so 12 at 150 gives 18.5.
        if (FloatChecker.isValid(effParagraph.getBullet().getHeight())) {
            if (effParagraph.getBullet().getHeight() < 0.0f) {
                fontAttributes.fontSize = -effParagraph.getBullet().getHeight();
            } else {
                fontAttributes.fontSize = fontAttributes.fontSize * effParagraph.getBullet().getHeight() / 100.0f;
                fontAttributes.fontSize += 0.5f /* rounding */;
            }
        }

        // Symbol bullets are never bold or italic, and no bullet of any type is underlined.
        if (effParagraph.getBullet().getType() == BulletType.Symbol) {
            fontAttributes.italic = fontAttributes.bold = false;
        }

        fontAttributes.underline = false;
        return fontAttributes;
    }
}
