/*
 * Turns a font face and a size into pixel metrics and text widths for layout. The constructor
 * caches ascender, descender and line height once from the face's design metrics, while the width
 * methods read the current size on every call. Flag bit 1 marks bold and bit 2 italic. In mode 1
 * widths come straight from the face; any other mode sums text elements in getRangeWidth, and in
 * mode 2 lowercase is measured as uppercase times scaleFactor.
 */
package com.aspose.slides.internal.textmetrics;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.fontcache2.FontMetrics;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.drawing.Dimension2;

public class TextMeasurer {
	private FontFace font;
	private float size;
	private int flags;
	private float ascender;
	private float descender;
	private float height;
	private int renderMode;
	private float scaleFactor;
	private float spacing;

	public TextMeasurer(float size, int flags, FontFace font, int renderMode) {
		if (font == null)
			throw new ArgumentNullException("trueTypeFont");

		this.font = font;
		this.size = size;
		this.flags = flags;

		ascender = this.font.toPixels(font.getAscender(), this.size);
		descender = this.font.toPixels(font.getDescender(), this.size);
		height = this.font.toPixels(font.getLineSpacing() + font.getLineGap(), this.size);

		this.renderMode = renderMode;
		// Mode 2 draws converted characters scaled by this factor.
		if (renderMode == 2) {
			float verticalScale = FontMetrics.getVerticalSpan(font) * 1000;
			float horizontalScale = FontMetrics.getHorizontalSpan(font) * 1000;
			// Horizontal span plus a tenth of itself, over vertical span: with spans 0.5 and 1.0
			// this gives (500 + 50) / 1000 = 0.55. Outside mode 2 the factor stays 0.
			scaleFactor = (horizontalScale + horizontalScale * 0.1f) / verticalScale;
		}
	}

	public TextMeasurer(float size, int flags, FontFace font) {
		// Defaults to mode 1, where widths come directly from the face.
		this(size, flags, font, 1);
	}

	public final FontFace getFont() {
		return font;
	}

	public final int getFlags() {
		return flags;
	}

	public final boolean isBold() {
		return (flags & 1) != 0;
	}

	public final boolean isItalic() {
		return (flags & 2) != 0;
	}

	public final int getRenderMode() {
		return renderMode;
	}

	public final float getScaleFactor() {
		return scaleFactor;
	}

	public final String getFontName() {
		return font.getName();
	}

	public final float getSize() {
		return size;
	}

	public final void setSize(float value) {
		// Width methods read this on each call; the cached ascender, descender and line height
		// keep the values computed in the constructor.
		size = value;
	}

	public final float getAscender() {
		return ascender;
	}

	public final float getDescender() {
		return descender;
	}

	public final float getTotalHeight() {
		// Ascender plus descender only, without the line gap that getLineHeight includes.
		return ascender + descender;
	}

	public final float getCharWidth(char ch) {
		// A lowercase character is measured as its uppercase form scaled by scaleFactor; the
		// multiply and divide by 1000 cancel, so an uppercase width of 6 with factor 0.55 gives
		// 3.3.
		if (renderMode == 2 && CharHelper.isLower(ch)) {
			char baseChar = CharHelper.toUpper(ch);
			float width = font.measureChar(baseChar, size) * 1000;
			return width * scaleFactor / 1000;
		}
		return font.measureChar(ch, size);
	}

	public final float getStringWidth(String text) {
		float width;

		// Mode 1 lets the face measure the whole string at once; every other mode goes element by
		// element through getRangeWidth.
		if (renderMode == 1)
			width = font.measureWidth(text, size);
		else
			width = getRangeWidth(text, 0, text.length());

		return width;
	}

	public final float getRangeWidth(String text, int start, int length) {
		float width;

		if (renderMode == 1)
			width = font.measureWidth(text, start, length, size);
		else {
			width = 0;

			// Each element the enumerator yields is measured as one unit, uppercase as is and
			// lowercase uppercased and scaled; the sum is kept in thousandths and divided back at
			// the end.
			TextElementEnumerator elements = new TextElementEnumerator(StringExtensions.getTextElements(text, start, length));
			while (elements.hasNext()) {
				if (!elements.getCurrent().isLower())
					width += font.measureWidth(elements.getCurrent().getValue(), size) * 1000;
				else
					width += font.measureWidth(StringExtensions.toUpper(elements.getCurrent().getValue()), size) * 1000 * scaleFactor;
			}

			width /= 1000;
		}

		return width;
	}

	public final ShapeContext measureText(String text) {
		// Height here is ascender plus descender, whereas measure pairs the width with the line
		// height.
		return new ShapeContext(getStringWidth(text), getTotalHeight());
	}

	/**
	 * The face whose design-unit metrics (underline, strikeout, widths) the measurer scales.
	 */
	public final FontFace getMetrics() {
		return font;
	}

	public final float getAscent() {
		return ascender;
	}

	/**
	 * The height of a line: the scaled line spacing plus line gap of the face.
	 */
	public final float getLineHeight() {
		return height;
	}

	/**
	 * Adds style bits beyond the basic ones (0x10 double strikeout, 0x20 double underline) to the
	 * flags.
	 */
	public final void setExtraFlags(short value) {
		flags |= value;
	}

	/**
	 * Extra space between characters, in points, that text measured here is drawn with; 0 for
	 * none.
	 */
	public final float getSpacing() {
		return spacing;
	}

	/**
	 * The width of the text and the line height.
	 */
	public final Dimension2 measure(String text) {
		return new Dimension2(getStringWidth(text), height);
	}
}
