/*
 * Holds the resolved formatting of one text portion: a packed int of tri-state and enumerated
 * flags, four theme-resolved fonts, line, fill, effect and underline sub-formats, a highlight
 * color, hyperlinks, numeric metrics that use NaN for "unset", and language and bookmark ids.
 * loadFrom replaces this state from a PortionFormat. mergeFrom overlays only what that
 * PortionFormat defines and skips -1 flag fields, null references, NaN numbers and an undefined
 * highlight color. The getters decode the flag fields through getFlagValue, and isEqualTo compares
 * two instances field by field.
 */
package com.aspose.slides;

import com.aspose.slides.FloatColor;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.lang.TypeConverter;

import java.awt.Color;

public class PortionFormatEffectiveData implements IPortionFormatEffectiveData, EffectiveFontsSource {
    // SmartTagClean (0x80000) is on by default
    int flags = 524288;
    FontData latinFont;
    FontData eastAsianFont;
    FontData complexScriptFont;
    FontData symbolFont;
    LineFormatEffectiveData lineFormat;
    LineFormatEffectiveData underlineLineFormat;
    FillFormatEffectiveData fillFormat;
    FillFormatEffectiveData underlineFillFormat;
    EffectFormatEffectiveData effectFormat;
    /**
     * Created once: loadFrom and mergeFrom copy colors into this object with copyTo and never
     * replace the reference.
     */
    ColorValue highlightColorData = new ColorValue();
    IHyperlink hyperlinkClick;
    IHyperlink hyperlinkMouseOver;
    /**
     * NaN means no value. mergeFrom only overwrites these four metrics with non-NaN values, so NaN
     * survives until some merged format supplies a number.
     */
    float fontHeight = Float.NaN;
    float kerningMinimalSize = Float.NaN;
    float escapement = Float.NaN;
    float spacing = Float.NaN;
    long localeId;
    String languageId;
    String alternativeLanguageId;
    String bookmarkId;

    @Override
    public ILineFormatEffectiveData getLineFormat( ) {
        return lineFormat;
    }

    @Override
    public IFillFormatEffectiveData getFillFormat( ) {
        return fillFormat;
    }

    @Override
    public IEffectFormatEffectiveData getEffectFormat( ) {
        return effectFormat;
    }

    @Override
    public Color getHighlightColor( ) {
        // Converts the stored ColorValue to a java.awt.Color on every call.
        return ColorValue.toColor(getHighlightColorData());
    }

    ColorValue getHighlightColorData() {
        return highlightColorData;
    }

    @Override
    public ILineFormatEffectiveData getUnderlineLineFormat( ) {
        return underlineLineFormat;
    }

    @Override
    public IFillFormatEffectiveData getUnderlineFillFormat( ) {
        return underlineFillFormat;
    }

    long getLocaleId() {
        return localeId;
    }

    @Override
    public String getBookmarkId( ) {
        return bookmarkId;
    }

    @Override
    public IHyperlink getHyperlinkClick( ) {
        return hyperlinkClick;
    }

    @Override
    public IHyperlink getHyperlinkMouseOver( ) {
        return hyperlinkMouseOver;
    }

    @Override
    public boolean getFontBold() {
        // Only a stored 2 gives true. A stored 1 (false) reads as 0 and an empty field reads as
        // -1, so both return false.
        return getFlagValue(0) == 1;
    }

    void setFontBold(byte value) {
        // Expects -1, 0 or 1, which is stored as 0, 1 or 2.
        setFlagValue(0, value);
    }

    @Override
    public boolean getFontItalic() {
        return getFlagValue(2) == 1;
    }

    void setFontItalic(byte value) {
        setFlagValue(2, value);
    }

    @Override
    public boolean getKumimoji() {
        return getFlagValue(4) == 1;
    }

    @Override
    public boolean getNormaliseHeight() {
        return getFlagValue(6) == 1;
    }

    @Override
    public boolean getProofDisabled() {
        return getFlagValue(8) == 1;
    }

    @Override
    public byte getFontUnderline() {
		// 31744 is 0x7C00, bits 10-14, the same mask mergeFrom clears. Example: flags & 0x7C00 =
		// 0x1000 gives (0x1000 >> 10) - 1 = 3; an empty field gives -1.
		long mask = TypeConverter.toLong(31744, 9);
		return (byte) (((flags & TypeConverter.toLong(mask, 10)) >> 10) - 1);
    }

    @Override
    public byte getTextCapType() {
         // 98304 is 0x18000, bits 15-16, so the result ranges from -1 to 2.
         long mask = TypeConverter.toLong(98304, 9);
         return (byte)(((flags & TypeConverter.toLong(mask, 10)) >> 15) - 1);
    }

    @Override
    public byte getStrikethroughType() {
         // 393216 is 0x60000, bits 17-18, so the result ranges from -1 to 2.
         long mask = TypeConverter.toLong(393216, 9);
         return (byte)(((flags & TypeConverter.toLong(mask, 10)) >> 17) - 1);
    }

    @Override
    public boolean getSmartTagClean() {
        // A single bit with no undefined state, unlike the two-bit fields.
        return (flags & 0x80000) != 0;
    }

    @Override
    public boolean isHardUnderlineLine() {
        return getFlagValue(20) == 1;
    }

    @Override
    public boolean isHardUnderlineFill() {
        return getFlagValue(22) == 1;
    }

    boolean hasStyleFlag() {
        // mergeFrom never changes bit 24; it arrives only with the whole flags word copied in
        // loadFrom.
        return (flags & 0x1000000) != 0;
    }

    @Override
    public float getFontHeight( ) {
        return fontHeight;
    }

    @Override
    public IFontData getLatinFont( ) {
        return latinFont;
    }

    @Override
    public IFontData getEastAsianFont( ) {
        return eastAsianFont;
    }

    @Override
    public IFontData getComplexScriptFont( ) {
        return complexScriptFont;
    }

    @Override
    public IFontData getSymbolFont( ) {
        return symbolFont;
    }

    @Override
    public float getEscapement() {
        return escapement;
    }

    @Override
    public float getKerningMinimalSize() {
        return kerningMinimalSize;
    }

    @Override
    public String getLanguageId() {
        return languageId;
    }

    @Override
    public String getAlternativeLanguageId() {
        return alternativeLanguageId;
    }

    @Override
    public float getSpacing() {
        return spacing;
    }

    /**
     * Returns false at the first mismatch. Fonts and hyperlinks are compared by reference, so
     * distinct but equal objects count as different. Sub-formats use equals, metrics use
     * Util.floatEquals and strings use StringHelper.stringEquals.
     */
    boolean isEqualTo(PortionFormatEffectiveData other) {
        if (flags != other.flags)
            return false;
        if (latinFont != other.latinFont)
            return false;
        if (eastAsianFont != other.eastAsianFont)
            return false;
        if (complexScriptFont != other.complexScriptFont)
            return false;
        if (symbolFont != other.symbolFont)
            return false;
        // Needs the five sub-format fields on this instance to be non-null; both constructors set
        // them.
        if (!lineFormat.equals(other.lineFormat))
            return false;
        if (!fillFormat.equals(other.fillFormat))
            return false;
        if (!effectFormat.equals(other.effectFormat))
            return false;
        if (!underlineLineFormat.equals(other.underlineLineFormat))
            return false;
        if (!underlineFillFormat.equals(other.underlineFillFormat))
            return false;
        if (!highlightColorData.equals(TypeConverter.boxValue(other.highlightColorData)))
            return false;
        if (!Util.floatEquals(this.fontHeight, other.fontHeight))
            return false;
		if (!Util.floatEquals(this.kerningMinimalSize, other.kerningMinimalSize))
			return false;
		if (!Util.floatEquals(this.escapement, other.escapement))
			return false;
		if (!Util.floatEquals(this.spacing, other.spacing))
			return false;

		if (
				TypeConverter.toLong(Long.valueOf(this.localeId), 10)
						!= TypeConverter.toLong(Long.valueOf(other.localeId), 10)
		) {
			return false;
		}

		if (!StringHelper.stringEquals(languageId, other.languageId))
			return false;
		if (!StringHelper.stringEquals(alternativeLanguageId, other.alternativeLanguageId))
			return false;

		if (!StringHelper.stringEquals(bookmarkId, other.bookmarkId))
			return false;
        if (hyperlinkClick != other.hyperlinkClick)
            return false;
        if (hyperlinkMouseOver != other.hyperlinkMouseOver)
            return false;

        return true;
    }

    /**
     * A blank base: fonts, hyperlinks and strings are null, metrics are NaN, and flags hold only
     * the SmartTagClean bit.
     */
    PortionFormatEffectiveData() {
        lineFormat = new LineFormatEffectiveData();
        underlineLineFormat = new LineFormatEffectiveData();
        fillFormat = new FillFormatEffectiveData();
        underlineFillFormat = new FillFormatEffectiveData();
        effectFormat = new EffectFormatEffectiveData();
    }

    /**
     * portionFormat must be non-null here, because its getters run before loadFrom's null check.
     * The sub-formats are built from it, and then loadFrom loads them along with the rest of the
     * state.
     */
    PortionFormatEffectiveData(PortionFormat portionFormat, BaseSlide slide, FloatColor packageSource) {
    	lineFormat = new LineFormatEffectiveData(portionFormat.getLineFormat(), slide, packageSource);
    	underlineLineFormat = new LineFormatEffectiveData(portionFormat.getUnderlineLineFormat(), slide, packageSource);
    	fillFormat = new FillFormatEffectiveData(portionFormat.getFillFormat(), slide, packageSource);
    	underlineFillFormat = new FillFormatEffectiveData(portionFormat.getUnderlineFillFormat(), slide, packageSource);
    	effectFormat = new EffectFormatEffectiveData(portionFormat.getEffectFormat(), slide, packageSource);

    	loadFrom(portionFormat, slide, packageSource);
    }

    void loadFrom(PortionFormat portionFormat, BaseSlide slide, FloatColor packageSource) {
        // A null format leaves every field as it was.
        if (portionFormat == null)
            return;

        // Replaces the whole word, including bit 24, which mergeFrom never sets.
        flags = portionFormat.getFlags();

        // Without a slide there is no theme, so the four fonts keep their earlier values. With a
        // slide, a null font in the format clears the field.
        if (slide != null) {
        	IThemeEffectiveData theme = slide.createThemeEffective();
			latinFont = portionFormat.getLatinFont() != null
					? ((FontData) portionFormat.getLatinFont()).resolve(theme)
					: null;
			eastAsianFont = portionFormat.getEastAsianFont() != null
					? ((FontData) portionFormat.getEastAsianFont()).resolve(theme)
					: null;
			complexScriptFont = portionFormat.getComplexScriptFont() != null
					? ((FontData) portionFormat.getComplexScriptFont()).resolve(theme)
					: null;
			symbolFont = portionFormat.getSymbolFont() != null
					? ((FontData) portionFormat.getSymbolFont()).resolve(theme)
					: null;
        }

		lineFormat.loadFrom(portionFormat.getLineFormat(), slide, packageSource);
		underlineLineFormat.loadFrom(portionFormat.getUnderlineLineFormat(), slide, packageSource);
		fillFormat.loadFrom(portionFormat.getFillFormat(), slide, packageSource);
		effectFormat.loadFrom(portionFormat.getEffectFormat(), slide, packageSource);

        // The highlight color is copied even when the format leaves it undefined; mergeFrom checks
        // the color type first.
        underlineFillFormat.loadFrom(portionFormat.getUnderlineFillFormat(), slide, packageSource);
        ((ColorFormat) portionFormat.getHighlightColor())
                .getEffectiveColor(slide, packageSource).copyTo(highlightColorData);

        hyperlinkClick = portionFormat.getHyperlinkClick();
        hyperlinkMouseOver = portionFormat.getHyperlinkMouseOver();
        fontHeight = portionFormat.getFontHeight();
		kerningMinimalSize = portionFormat.getKerningMinimalSize();
		escapement = portionFormat.getEscapement();
		spacing = portionFormat.getSpacing();
        // getLocale() must return non-null. localeId is set only here; mergeFrom leaves it as it
        // is.
        localeId = portionFormat.getLocale().getId();
        languageId = portionFormat.getLanguageId();
        alternativeLanguageId = portionFormat.getAlternativeLanguageId();
        bookmarkId = portionFormat.getBookmarkId();
    }

	/**
	 * Unlike loadFrom, this changes only what portionFormat defines and keeps the current values
	 * otherwise. slide must be non-null, because its theme is created unconditionally.
	 */
	void mergeFrom(PortionFormat portionFormat, BaseSlide slide, FloatColor packageSource)
    {
		byte currentBool = portionFormat.getFontBold();
		// -1 means the format leaves bold undefined, so the current value is kept.
		if (currentBool != -1)
		{
			setFlagValue(0, currentBool);
		}
		currentBool = portionFormat.getFontItalic();
		if (currentBool != -1)
		{
			setFlagValue(2, currentBool);
		}
		currentBool = portionFormat.getKumimoji();
		if (currentBool != -1)
		{
			setFlagValue(4, currentBool);
		}
		currentBool = portionFormat.getNormaliseHeight();
		if (currentBool != -1)
		{
			setFlagValue(6, currentBool);
		}
		currentBool = portionFormat.getProofDisabled();
		if (currentBool != -1)
		{
			setFlagValue(8, currentBool);
		}
		currentBool = portionFormat.getFontUnderline();
		if (currentBool != -1)
		{
			// The old five bits must be cleared before the OR, or old and new values would mix.
			// Example: underline 3 stores (3 + 1) << 10 = 0x1000.
			flags &= ~0x7c00;
			flags |= (((int)currentBool + 1) << 10);
		}
		currentBool = portionFormat.getTextCapType();
		if (currentBool != -1)
		{
			flags &= ~0x18000;
			flags |= (((int)currentBool + 1) << 15);
		}
		currentBool = portionFormat.getStrikethroughType();
		if (currentBool != -1)
		{
			flags &= ~0x60000;
			flags |= (((int)currentBool + 1) << 17);
		}
		// A plain boolean has no undefined state, so it always overwrites bit 19.
		if (portionFormat.getSmartTagClean())
		{
			flags |= 0x80000;
		}
		else
		{
			flags &= ~0x80000;
		}
		currentBool = portionFormat.isHardUnderlineLine();
		if (currentBool != -1)
		{
			setFlagValue(20, currentBool);
		}
		currentBool = portionFormat.isHardUnderlineFill();
		if (currentBool != -1)
		{
			setFlagValue(22, currentBool);
		}

		// Each defined font below is resolved against this theme.
		IThemeEffectiveData theme = slide.createThemeEffective();

		if (portionFormat.getLatinFont() != null)
		{
			latinFont = ((FontData) portionFormat.getLatinFont()).resolve(theme);
		}
		if (portionFormat.getEastAsianFont() != null)
		{
			eastAsianFont = ((FontData) portionFormat.getEastAsianFont()).resolve(theme);
		}
		if (portionFormat.getComplexScriptFont() != null)
		{
			complexScriptFont = ((FontData) portionFormat.getComplexScriptFont()).resolve(theme);
		}
		if (portionFormat.getSymbolFont() != null)
		{
			symbolFont = ((FontData) portionFormat.getSymbolFont()).resolve(theme);
		}

		lineFormat.mergeFrom(portionFormat.getLineFormat(), slide, packageSource);
		underlineLineFormat.mergeFrom(portionFormat.getUnderlineLineFormat(), slide, packageSource);
		fillFormat.mergeFrom(portionFormat.getFillFormat(), slide, packageSource);
		effectFormat.mergeFrom(portionFormat.getEffectFormat(), slide, packageSource);
		underlineFillFormat.mergeFrom(portionFormat.getUnderlineFillFormat(), slide, packageSource);

		// A color type of -1 marks the highlight as undefined, so the current color is kept.
		if (portionFormat.getHighlightColor().getColorType() != -1)
		{
			((ColorFormat) portionFormat.getHighlightColor()).getEffectiveColor(slide, packageSource).copyTo(highlightColorData);
		}

		if (portionFormat.getHyperlinkClick() != null)
		{
			hyperlinkClick = portionFormat.getHyperlinkClick();
		}
		if (portionFormat.getHyperlinkMouseOver() != null)
		{
			hyperlinkMouseOver = portionFormat.getHyperlinkMouseOver();
		}
		// NaN marks the height as unset in the format.
		if (!FloatUtils.isNaN(portionFormat.getFontHeight()))
		{
			fontHeight = portionFormat.getFontHeight();
		}
		if (!FloatUtils.isNaN(portionFormat.getKerningMinimalSize()))
		{
			kerningMinimalSize = portionFormat.getKerningMinimalSize();
		}

		if (!FloatUtils.isNaN(portionFormat.getEscapement()))
		{
			escapement = portionFormat.getEscapement();
		}

		if (!FloatUtils.isNaN(portionFormat.getSpacing()))
		{
			spacing = portionFormat.getSpacing();
		}

		// A null id leaves the current id in place.
		if (portionFormat.getLanguageId() != null)
		{
			languageId = portionFormat.getLanguageId();
		}

		if (portionFormat.getAlternativeLanguageId() != null)
		{
			alternativeLanguageId = portionFormat.getAlternativeLanguageId();
		}

		if (portionFormat.getBookmarkId() != null)
		{
			bookmarkId = portionFormat.getBookmarkId();
		}
    }

    // Two-bit fields hold the value plus one, so a stored 0 reads back as -1 (not defined).
    private byte getFlagValue(int offset) {
            // Example at offset 2: the mask is 0xC, and flags & 0xC = 8 gives (8 >> 2) - 1 = 1,
            // which means true.
            long mask = TypeConverter.toLong(3 << offset, 9);
            return (byte)(((flags & TypeConverter.toLong(mask, 10)) >> offset) - 1);
    }

    private void setFlagValue(int offset, byte value) {
            // Clearing first is required. Example: at offset 0, a stored 1 (false) set to true
            // becomes 0, then 0 | (1 + 1) = 2.
            flags &= ~(3 << offset);
            flags |= (((int)value + 1) << offset);
    }
}
