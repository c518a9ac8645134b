/*
 * Measures and draws text runs. layoutRuns is the core: it walks the text by code point and splits
 * it wherever the resolved font changes or a bidirectional embedding opens or closes, using a
 * fallback chain built lazily for the font. It rewraps each piece with the embedding controls it
 * needs, measures it through layoutRunWithFallback and sums the widths. It then fills the caller's
 * line spacing from computeSpacing. layoutLines and the measure methods build on layoutRuns;
 * addGlyphs draws text with per-character scaling or as an emoji bitmap; getNextTabStop computes
 * tab advances. All measuring goes through one renderer cached per instance.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.internal.boxing.ProjectionFunction;
import com.aspose.slides.internal.unicode.UnicodeHelper;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringExtensions;

class TextRunLayout {

	/**
	 * Per-font character scale tables, keyed by font name without regard to case.
	 * layoutRunWithFallback and addGlyphs use them to handle these fonts one character at a time
	 * at a scaled size.
	 */
	static final Dictionary<String, CharScaleTable> fontMetricsByName = new Dictionary<String, CharScaleTable>(StringComparer.getInvariantIgnoreCase());

	static {
		// A NaN scale leaves a character at the run's own size, because the NaN product is
		// detected before the style is copied.
		fontMetricsByName.addItem("wingdings", new CharScaleTable(new int[] { 0, 128, 256 }, new float[] { Float.NaN, .5f, Float.NaN }));
		fontMetricsByName.addItem("wingdings 2", new CharScaleTable(new int[] { 0, 128, 256 }, new float[] { Float.NaN, .5f, Float.NaN }));
		fontMetricsByName.addItem("wingdings 3", new CharScaleTable(new int[] { 0, 128, 256 }, new float[] { Float.NaN, .5f, Float.NaN }));
	}

	private final Presentation presentation;
	/**
	 * Created lazily by getRenderer and then reused by every measuring call on this instance.
	 */
	private GraphicsRenderer cachedMeasurer = null;

	public TextRunLayout(Presentation presentation) {
		this.presentation = presentation;
	}

	/**
	 * spacing is an in-out holder; only spacing[0] is written and it must be non-null.
	 * textMeasuring and characterLimit are passed unchanged to every run measurement. The result
	 * has the summed run widths and the height left in spacing[0].
	 */
	public final ShapeContext layoutRuns(String text, FontInfo baseFont, TextRunStyle baseStyle, boolean textMeasuring, int characterLimit, LineSpacing[] spacing) {
		FontFallbackChain fallbackChain = null;
		List<Byte> embeddings = new List<Byte>();
		List<Byte> saved = new List<Byte>();
		float width = 0;
		String baseFontName = baseFont.getFace().getFamily().getName();
		// Remapping happens before any index is taken, so all offsets below refer to the remapped
		// text.
		text = FontResolverUtils.mapSymbolFont(text, baseFontName);
		if (text.length() > 0) {
			if (baseFontName.equalsIgnoreCase("Futura Medium")) {
				text = text.replaceAll("\u2026", "...");
			}
		}

		// runStartIndex marks the first character not yet measured; runStyle is the style of the
		// run being accumulated.
		int runStartIndex = 0, textIndex, length = text.length();
		TextRunStyle runStyle = baseStyle;
		// save is set when a run closes because a first embedding opens, so the next ordinary
		// character adopts its own style as runStyle without forcing another split.
		boolean save = false;
		for (textIndex = runStartIndex; textIndex < length;) {
			boolean nonBmp = CharHelper.isSurrogatePair(text, textIndex);
			// A surrogate pair is read as one code point and stepped over as two chars.
			int uc = !nonBmp ? (int)text.charAt(textIndex) : CharHelper.toCodePoint(text.charAt(textIndex), text.charAt(textIndex + 1));

			TextRunStyle curStyle = baseStyle;
			boolean endRun = false;
			if (UnicodeHelper.directionalFormattingChars.containsItem((char) uc)) {
				// Only the low two bits choose the action. A value of 1 pushes flag 1. A value of
				// 2 pushes 0 if the next char is U+202D, which is then consumed, or -1 otherwise.
				// Any other value pops one level. A push onto an empty stack, or a pop that
				// empties it, ends the current run.
				switch (uc & 0x03) {
					case 0x01: {
						endRun = embeddings.size() == 0;
						save|=endRun;
						embeddings.addItem((byte) 1);
					}break;
					case 0x02: {
						endRun = embeddings.size() == 0;
						save|=endRun;
						if (textIndex + 1 < length && text.charAt(textIndex + 1) == 0x202D) {
							embeddings.addItem((byte) 0);
							textIndex++;
						} else
							embeddings.addItem((byte) -1);
					}break;
					default: {
						int count = embeddings.size();
						if (count > 0) {
							// A pop with an empty stack is ignored, so an unmatched closer neither
							// ends a run nor throws.
							if (--count == 0)
								endRun = true;
							embeddings.removeAt(count);
						}
					}break;
				}
				// A control that does not end a run stays inside the current run's text and is
				// just stepped over.
				if (!endRun) {
					textIndex += !nonBmp ? 1 : 2;
					continue;
				}
			} else {
				// The fallback chain is built on the first character that needs it; from then on,
				// each such character's style comes from resolveFont.
				if (needsFallbackFont(baseFont, baseStyle, uc)) {
					if (fallbackChain == null)
						fallbackChain = new FontFallbackChain(presentation, baseStyle);
					curStyle = fallbackChain.resolveFont(uc);
				}
				if(save)
				{runStyle=curStyle;
				save=false;}
			}

			if (runStyle != curStyle || endRun) {
				// A closing U+202C is kept in the run it closes; any other character that ends a
				// run begins the next one.
				int end = textIndex + (uc == 0x202C ? 1 : 0);
				if (runStartIndex < end) {
					String textToRender = "";
					// Reopens the embeddings left open by the previous run: flag 1 adds U+202D, -1
					// adds U+202E, and 0 adds U+202E then U+202D.
					if(saved.size()>0)
					{for (byte savedFlag : saved)
					{
							if (savedFlag <= 0)
								textToRender = StringExtensions.appendChar(textToRender,(char)0x202E);
							if (savedFlag >= 0)
								textToRender = StringExtensions.appendChar(textToRender,(char)0x202D);
					}
						saved.clear();
				}
					textToRender = StringExtensions.concat(textToRender,StringExtensions.substring(text, runStartIndex, end - runStartIndex));
					// Open embeddings are closed with one U+202C each and recorded in saved. For
					// example, with embeddings [1, -1] the run ends with two U+202C, and the next
					// run starts with U+202D then U+202E.
					int count = embeddings.size();
					if (count > 0) {
						saved.addRange(embeddings);
						textToRender = StringExtensions.concat(textToRender,StringExtensions.repeat((char)0x202C,count));
					}

					// Each run is measured with its own style's font, not with baseFont.
					ShapeContext textArea = layoutRunWithFallback(getRenderer(), textToRender, runStyle.getFont(), runStyle, textMeasuring, characterLimit);

					width += textArea.copy().getWidth();
					runStartIndex = end;
				}
				runStyle = curStyle;
			}

			textIndex += !nonBmp ? 1 : 2;
		}

		// Text after the last split is measured with runStyle as the final run.
		if (runStartIndex < textIndex) {
			String textToRender = StringExtensions.substring(text, runStartIndex, textIndex - runStartIndex);
			ShapeContext textArea = layoutRunWithFallback(getRenderer(), textToRender, runStyle.getFont(), runStyle, textMeasuring, characterLimit);
			width += textArea.copy().getWidth();
		}

		// Line spacing comes from the first font found by the fallback chain when findFirstMatch
		// reports success, otherwise from the base style's font.
		if (fallbackChain != null) {
			FontInfo[] fontInfoRef = new FontInfo[1];
			boolean containsAll = fallbackChain.findFirstMatch(fontInfoRef);
			FontInfo fontInfo = fontInfoRef[0];

			if (containsAll) {
				computeSpacing(fontInfo.getFace()).addTo(spacing[0]);
				return new ShapeContext(width, spacing[0].height);
			}
		}

		computeSpacing(baseStyle.getFont().getFace()).addTo(spacing[0]);
		return new ShapeContext(width, spacing[0].height);
	}

	/**
	 * Returns true when the base font has no face and the style names a different font, false for
	 * code points below 0x20, and otherwise true only if the character maps to the missing glyph
	 * and canRender also refuses it. The glyph lookup runs before those checks, so the character
	 * map is read even for control codes.
	 */
	public final boolean needsFallbackFont(FontInfo baseFont, TextRunStyle baseStyle, int uc) {
		boolean result = true;
		boolean glyphMissing = baseFont.getSource().getFont().getCharacterMap().getGlyph(uc) == baseFont.getSource().getFont().getCharacterMap().getMissingGlyph();
		if (!baseFont.hasFace() && !StringExtensions.areEqual(baseStyle.getFontName(), baseFont.getFace().getName()))
			return true;
		if (uc < 0x20)
			return false;
		else
			result = glyphMissing && !baseFont.canRender((char) uc);
		return result;
	}

	/**
	 * Measures the words from c up to upto, splitting them with TextScanner.splitWord and laying
	 * out each through layoutRuns. spacingResult[0] is reset first and then grown by
	 * LineSpacing.combine with each word's spacing; the summed width is returned. At least one
	 * word is always measured, because the end test comes after the first pass.
	 */
	public final float layoutLines(BulletParameters bullet, CharacterInfo c, CharacterInfo upto, FontInfo baseFont, TextRunStyle baseStyle, int maxWidth, boolean extractText,
								   ProjectionFunction<CharacterInfo, TextRunStyle> styleAt, LineSpacing[] spacingResult) {
		LineSpacing.EMPTY.addTo(spacingResult[0]);

		float width = 0;

		do {
			WordContext builder = new WordContext(bullet, c, baseFont, extractText);

			// charLimit is Integer.MIN_VALUE when maxWidth is Integer.MIN_VALUE or the word starts
			// exactly at position maxWidth; otherwise it is the numeric value of the previous
			// character.
			int charLimit = c.getPortionContext().getStartIndex() + c.getOffset() == maxWidth || maxWidth == Integer.MIN_VALUE
					? Integer.MIN_VALUE : (int) c.previous().getChar();

			// splitWord advances c through this one-element array, and the new position is read
			// back before the end test.
			CharacterInfo[] cRef = new CharacterInfo[] { c };
			FontName fragment = TextScanner.splitWord(bullet, cRef, upto, builder).duplicate();
			c = cRef[0];

			// For cap type 2, the fragment is overwritten in place with its resolveInvariant
			// result before measuring.
			if (baseStyle.getCapType() == 2)
				fragment.resolveInvariant().copyTo(fragment);

			LineSpacing lineSpacing = new LineSpacing();
			LineSpacing[] lineSpacingRef = new LineSpacing[] { lineSpacing };

			ShapeContext textArea = layoutRuns(fragment.getText(), baseFont, baseStyle, true, charLimit, lineSpacingRef).copy();
			lineSpacingRef[0].addTo(lineSpacing);

			LineSpacing.combine(spacingResult[0].copy(), lineSpacing.copy()).addTo(spacingResult[0]);

			width += textArea.getWidth();

			if (!c.isBefore(upto))
				break;
			// The style is resolved again at the new position, so each word is measured with its
			// own formatting.
			baseStyle = styleAt.invoke(c);
		} while (true);
		return width;
	}

	/// Measures the string with specified attributes and returns the descent of its line spacing.
	public final ShapeContext measureTextWithHeight(String text, FontInfo baseFont, TextRunStyle baseStyle,
													float[] descentOut) {
		LineSpacing spacing = new LineSpacing();
		// Passes Integer.MIN_VALUE as the character limit, as layoutLines does when maxWidth is
		// Integer.MIN_VALUE; descentOut needs at least one slot.
		ShapeContext textArea = layoutRuns(text, baseFont, baseStyle, true, Integer.MIN_VALUE, new LineSpacing[]{spacing}).copy();
		spacing.addTo(spacing);
		// The descent was filled by computeSpacing inside layoutRuns.
		descentOut[0] = spacing.descent;
		return textArea;
	}

	/// Measures the string with specified attributes.
	public final ShapeContext measureText(String text, FontInfo baseFont, TextRunStyle baseStyle) {
		LineSpacing spacing = new LineSpacing();
		ShapeContext textArea = layoutRuns(text, baseFont, baseStyle, true, Integer.MIN_VALUE, new LineSpacing[]{spacing}).copy();
		spacing.addTo(spacing);
		return textArea;
	}

	/// Measures the string with specified attributes.
	public final ShapeContext measureTextBounds(String text, TextRunStyle baseStyle, boolean textMeasuring) {
		// Uses the style's own font as the base font; textMeasuring decides whether the
		// per-character scale table applies.
		FontInfo baseFont = baseStyle.getFont();
		LineSpacing spacing = new LineSpacing();
		ShapeContext textArea = layoutRuns(text, baseFont, baseStyle, textMeasuring, Integer.MIN_VALUE, new LineSpacing[]{spacing}).copy();
		spacing.addTo(spacing);
		return textArea;
	}

	/// Measures the string with specified attributes
	public final ShapeContext measureTextSize(String text, TextRunStyle baseStyle) {
		FontInfo baseFont = baseStyle.getFont();
		LineSpacing spacing = new LineSpacing();
		ShapeContext textArea = layoutRuns(text, baseFont, baseStyle, true, Integer.MIN_VALUE, new LineSpacing[]{spacing}).copy();
		spacing.addTo(spacing);
		return textArea;
	}

	/**
	 * Draws by one of three paths. With a scale table for the style's font, it draws character by
	 * character at scaled sizes. When the target is not a LineRun, the line format is not visible
	 * and the text begins with an emoji surrogate pair, it draws the emoji as a bitmap. Otherwise
	 * it uses a single drawString call.
	 */
	public final void addGlyphs(GraphicsRenderer graphics, String text, RectangleF drawBounds, TextRunStyle style) {
		CharScaleTable[] ref = new CharScaleTable[]{null};
		fontMetricsByName.tryGetValue(style.getFontName(), ref);
		CharScaleTable fontMetrics = ref[0];

		float x = drawBounds.getX();
		if (fontMetrics != null) {
			int i = 0;
			while (i < text.length()) {
				int[] out = new int[]{i};
				String character = fontMetrics.nextCharacter(text, out);
				i = out[0];

				// For example, a scale of 0.5 at size 20 draws the character at size 10, while a
				// NaN scale gives a NaN size and keeps the original style.
				float fontSize = fontMetrics.getScale(character.charAt(0)) * style.getFontSizeFloat();

				TextRunStyle alteredStyle = style;
				if (!FloatChecker.isNaN(fontSize)) {
					alteredStyle = style.copy();
					alteredStyle.setFontSize(fontSize);
				}

				ShapeContext characterArea = getRenderer().measureString(character, alteredStyle).copy();
				graphics.drawString(character, new RectangleF(x, drawBounds.getY(), characterArea.getWidth(), drawBounds.getHeight()), alteredStyle);
				// Each character is placed right after the previous one, using its width as
				// measured by the cached renderer rather than by graphics.
				x += characterArea.getWidth();
			}
		} else if (!ValueConverter.isInstance(graphics , LineRun.class) && text.length() > 1 && !style.getLineFormat().isVisible()
				&& UnicodeHelper.isHighSurrogate(text.charAt(0))
				&& UnicodeHelper.isEmojiStart(CharHelper.toCodePoint(text.charAt(0), text.charAt(1)))) {
			// draw custom glyph
			List<Integer> sets = new List<Integer>();
			int code = CharHelper.toCodePoint(text.charAt(0), text.charAt(1));
			// Collects the first emoji code point and then each following code point that is an
			// emoji component, a modifier or the U+200D joiner. The first code point failing that
			// test ends the loop and is not added.
			int i = 1;
			do {
				sets.addItem(code);
				i += 1;
				if (i >= text.length())
					break;

				code = text.charAt(i);
				if (UnicodeHelper.isHighSurrogate(text.charAt(i))) {
					code = CharHelper.toCodePoint(text.charAt(i), text.charAt(i + 1));
					i += 1;
				}
			} while (UnicodeHelper.isEmojiComponent(code) || code == 0x200D || UnicodeHelper.isEmojiModifier(code));

			TextMeasurer source = style.getFont().getSource();
			Bitmap bitmap = source.getFont().renderGlyph(sets);
			try {
				if (bitmap != null) {
					float shapeHeight = bitmap.getHeight();
					float width = bitmap.getWidth();
					// The bitmap height is mapped onto the bounds width, and the bitmap width is
					// scaled by the same factor. For example, a bitmap 64 high and 72 wide in
					// bounds 16 wide gives factor 4 and width 18.
					float scaleFactor = shapeHeight / drawBounds.getWidth();
					width /= scaleFactor;
					// After moving up by the ascent, the image is shifted by half the gap between
					// the font's line height and the bounds height.
					float heightDiff = (source.getLineHeight() - drawBounds.getHeight()) / 2.0f;
					graphics.drawImageScaled(bitmap, drawBounds.getX(), drawBounds.getY() -  source.getAscent() + heightDiff, drawBounds.getWidth(), width);
				}
			} finally {
				// The bitmap is disposed even if drawing throws.
				if (bitmap != null) bitmap.dispose();
			}
			// no glyph image available, draw the text itself
			if (bitmap == null)
				graphics.drawString(text, drawBounds.copy(), style);
		} else {
			graphics.drawString(text, drawBounds.copy(), style);
		}
	}

	public final ShapeContext layoutRun(String text, FontInfo font, TextRunStyle style, int maxTextWidth) {
		return layoutRunWithFallback(getRenderer(), text, font, style, true, maxTextWidth);
	}

	/**
	 * When textMeasuring is true and the style's font has a scale table, characters are measured
	 * one by one at scaled sizes; the widths are summed and the tallest height is kept. Otherwise
	 * the whole text is measured in one call. A null font name skips the table lookup.
	 */
	private static ShapeContext layoutRunWithFallback(GraphicsRenderer graphics, String text, FontInfo font, TextRunStyle style, boolean textMeasuring, int maxTextWidth) {
		CharScaleTable fontMetrics = null;
		if(style.getFontName() != null){
			CharScaleTable[] ref = new CharScaleTable[]{fontMetrics};
			fontMetricsByName.tryGetValue(style.getFontName(), ref);
			fontMetrics = ref[0];
		}
		if (fontMetrics != null && textMeasuring) {
			ShapeContext total = new ShapeContext(0f, 0f);
			int i = 0;
			while (i < text.length()) {
				int[] ref = new int[]{i};
				String	character = fontMetrics.nextCharacter(text, ref);
				i = ref[0];

				float fontSize = fontMetrics.getScale(character.charAt(0)) * style.getFontSizeFloat();
				TextRunStyle alteredStyle = style;
				if (!FloatChecker.isNaN(fontSize)) {
					alteredStyle = style.copy();
					alteredStyle.setFontSize(fontSize);
				}
				ShapeContext characterArea = graphics.measureText(character, font, alteredStyle, maxTextWidth).copy();
				total.setWidth(total.getWidth() + characterArea.getWidth());
				total.setHeight(IndexMath.max(total.getHeight(), characterArea.getHeight()));
			}
			return total;
		} else {
			return graphics.measureText(text, font, style, maxTextWidth);
		}
	}

	/**
	 * Height is 1.6 times the size, or 2.0 below size 1.245 (1.245 × 1.6 ≈ 1.992). Descent is the
	 * cell-descent share of that height, and offset is the share of line spacing beyond ascent
	 * plus descent. For example, size 10 with ascent 1800, descent 200 and line spacing 2400 gives
	 * height 16, descent 1.6 and offset about 2.67.
	 */
	public static LineSpacing computeSpacing(LongOption theme) {
		LineSpacing spacing = new LineSpacing();
		FontEntry metrics = theme.getFamily();

		if (theme.getSize() < 1.245F)
			spacing.height = 2.0f;
		else
			spacing.height = theme.getSize() * 1.6f;

		float num = metrics.getCellAscent(theme.getStyle()) +
				metrics.getCellDescent(theme.getStyle());
		float emd = metrics.getLineSpacing(
				theme.getStyle());

		spacing.descent = spacing.height * metrics.getCellDescent(theme.getStyle()) / num;
		spacing.offset = spacing.height * (emd - num) / emd;

		return spacing;
	}

	/**
	 * Returns the distance from the current position to the next tab stop. If there is no tab stop to the right
	 * of the current position, the default tab size of the paragraph is used; a default tab size that is not
	 * positive is replaced by 0.00001 points.
	 */
	public static float getNextTabStop(BulletParameters bulletParameters, float xPosition, int[] tabAlignmentOut) {
		ParagraphEffectiveData paragraph = bulletParameters.format;
		tabAlignmentOut[0] = 0;
		float tabSize = paragraph.getDefaultTabSize() <= 0 ? 0.00001f : paragraph.getDefaultTabSize();
		float xPos = xPosition;

		// xPos is rounded only when the position is off a default boundary and more than 0.1 short
		// of the next one. For example, with size 72, x = 143.95 is 0.05 short of 144, so it stays
		// unrounded and the result is 0.05. Rounding it to 144 would have given 72.05.
		if ((xPosition % tabSize) > 0.00001 && (tabSize - xPosition % tabSize) > 0.1
				&& !ParagraphTextBuilder.skipTabRounding(bulletParameters))
			xPos = IndexMath.round(xPosition - 0.0001f);

		int tabIndex = 0;
		ITabEffectiveData[] tabs = paragraph.getTabs();
		if (tabs.length > 0) {
			// 0 position tab stop is not considered
			if (tabs[0].getPosition() != 0 || xPosition != 0) {
				// Skips each tab at or within 0.00001 ahead of the position, so the chosen tab
				// lies beyond it.
				while (tabIndex < tabs.length && (float) tabs[tabIndex].getPosition() <= xPosition + 0.00001f)
					++tabIndex;
			}

			if (tabIndex < tabs.length) {
				ITabEffectiveData effectiveData = tabs[tabIndex];
				// If current x position < margin left but tab stop position > margin left, then we must move the position to margin left
				if (xPosition < paragraph.getMarginLeft() && effectiveData.getPosition() > paragraph.getMarginLeft())
					return paragraph.getMarginLeft() - xPosition;
				// Alignment is reported only when an explicit tab stop is chosen; every other exit
				// leaves it at 0.
				tabAlignmentOut[0] = effectiveData.getAlignment();

				// a tab stop at zero reached from position zero yields the smallest positive distance
				if (effectiveData.getPosition() == 0 && xPosition == 0) return Float.MIN_VALUE;

				return (float) (effectiveData.getPosition() - xPosition);
			} else if (tabIndex == tabs.length) {
				// When no tab lies ahead, the last tab's distance is returned if it is at least
				// 0.001 ahead, or if it is more than 0.001 away and rounds to no less than x. For
				// example, tab 100 with x = 100.3 returns -0.3.
				ITabEffectiveData effectiveData = tabs[tabIndex - 1];
				if (effectiveData.getPosition() - xPosition >= 0.001
						|| IndexMath.abs(effectiveData.getPosition() - xPosition) > 0.001
						&& IndexMath.round(effectiveData.getPosition()) >= IndexMath.round(xPosition))
					return (float) (effectiveData.getPosition() - xPosition);
			}
		}
		if (xPosition < paragraph.getMarginLeft())
			return paragraph.getMarginLeft() - xPosition;

		// Falls back to the next multiple of tabSize above xPos, measured from the unrounded
		// xPosition; for example, size 72 and x = 100 give 144 - 100 = 44.
		return IndexMath.floor(1 + xPos / tabSize) * tabSize - xPosition;
	}

	private GraphicsRenderer getRenderer() {
		// The 32 by 32 bitmap only backs the renderer. In this class the renderer is used for
		// measurement, while drawing goes to the graphics passed to addGlyphs.
		if (cachedMeasurer == null)
			cachedMeasurer = new GraphicsRenderer2(new Bitmap(32, 32), 32f, 32f);
		return cachedMeasurer;
	}
}
