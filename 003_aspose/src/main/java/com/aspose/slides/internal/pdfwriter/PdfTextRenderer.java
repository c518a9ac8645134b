/*
 * Turns text runs into PDF text operators on a page's content stream. renderTextRun chooses an
 * encoding, may swap in a converted or fallback font, gets the font from the page's cache and
 * passes the text to renderGlyphs, either whole, character by character or case segment by case
 * segment. renderGlyphs opens a BT block through beginText, sets font, spacing, position, render
 * mode and colours, and writes the show operator. inTextBlock, showOperator, lastX, lastY and
 * previousTextMatrix carry over between runs so that positioning can use relative moves, and
 * callers must call endText to emit the closing ET.
 */
package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.fonts.FontLoader;
import com.aspose.slides.ms.System.CharExtensions;
import com.aspose.slides.ms.System.StringExtensions;

public class PdfTextRenderer
{
	private final PageContext context;
	private final ContentWriter encodingSource;
	/**
	 * True between the BT written by beginText and the ET written by endText, which makes both
	 * calls safe to repeat.
	 */
	private boolean inTextBlock;
	/**
	 * Operator for the next plain literal show: Tj normally, or ' after positionText chose a move
	 * to the next line; each text write resets it to Tj.
	 */
	private String showOperator;
	/**
	 * lastX and lastY hold the origin of the last positioned matrix; renderGlyphs also advances
	 * lastX by the run width when the font did not move the position.
	 */
	private float lastX;
	private float lastY;
	/**
	 * Relative moves are computed from this matrix's offsets, so it has to match what the content
	 * stream last set.
	 */
	private com.aspose.slides.internal.geometry3.ShapeSource previousTextMatrix;

    public PdfTextRenderer(PageContext context, ContentWriter encodingSource)
	{
		this.context = context;
		this.encodingSource = encodingSource;
	}

	public final void renderTextRun(com.aspose.slides.internal.path2.TextRun textRun)
	{
		// Tabs are expanded first, so encoding checks, fallback selection and drawing all see
		// spaces.
		String text = expandTabs(textRun.getText());

		int encoding;
		// The per-font encoding is looked up by the run's original font name, before any font
		// conversion or fallback; fonts that are not listed use the default encoding.
		if (context.getOptions().getFontEncodings().containsKey(textRun.getTextMeasurer().getFontName()))
			encoding = context.getOptions().getFontEncodings().get(textRun.getTextMeasurer().getFontName());
		else
			encoding = context.getOptions().getDefaultEncoding();

		com.aspose.slides.internal.textmetrics.TextMeasurer textMeasurer = textRun.getTextMeasurer();

		// Font data with the "OTTO" signature is converted and loaded as a new font
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(textMeasurer.getFont().getSource(), com.aspose.slides.internal.fontcache2.FontDataSource.class)
				|| context.isFontConversionForced())
		{
			byte[] data;
			com.aspose.slides.internal.io.SeekableStream fontStream = textMeasurer.getFont().getSource().getStream();
			// The whole font stream is copied into memory, and both streams are disposed even if
			// the copy fails.
			try
			{
				com.aspose.slides.internal.io.MemoryStream memStream = new com.aspose.slides.internal.io.MemoryStream();
				try
				{
					com.aspose.slides.internal.streamutils.StreamCopier.copy(fontStream, memStream);
					data = memStream.toArray();
				}
				finally
				{
					if (memStream != null)
						memStream.dispose();
				}
			}
			finally
			{
				if (fontStream != null)
					fontStream.dispose();
			}

			if ("OTTO".equals(com.aspose.slides.internal.text.Encodings.getAscii().getString(data, 0, 4)))
			{
				byte[] convertedData = com.aspose.slides.internal.opentype.OpenTypeConverter.convert(data);
				FontFace convertedFont = new FontLoader().load(convertedData, textMeasurer.getFontName());
				textMeasurer = new com.aspose.slides.internal.textmetrics.TextMeasurer(
                        textMeasurer.getSize(),
                        textMeasurer.getFlags(),
                        convertedFont
                );
			}
		}

		// Example: with encoding 1 and text "héllo", the text is not ASCII, so positioned drawing
		// is used and the encoding becomes 3; "hello" keeps encoding 1 and is drawn directly. The
		// flag-4 branch replaces the encoding with exactly 2, the ==2 branch matches only that
		// exact value, and any other value keeps positioned drawing on.
		boolean usePositionedDraw = true;
		if (com.aspose.slides.internal.flags.FlagUtils.hasFlag(encoding, 1))
		{
			usePositionedDraw = !com.aspose.slides.internal.util.BinaryUtils.isAscii(text);
			if (usePositionedDraw
					&& !com.aspose.slides.internal.flags.FlagUtils.hasFlag(encoding, 4)
					&& !com.aspose.slides.internal.flags.FlagUtils.hasFlag(encoding, 2))
			{
				encoding |= 2;
			}
		}
		else if (com.aspose.slides.internal.flags.FlagUtils.hasFlag(encoding, 4)
				&& textMeasurer.getFont().requiresUnicodeEncoding())
		{
			encoding = 2;
		}
		else if (encoding == 2)
		{
			if (textMeasurer.getFont().requiresUnicodeEncoding() || textMeasurer.getFont().requiresCidEncoding())
				usePositionedDraw = true;
			else
				usePositionedDraw = !com.aspose.slides.internal.util.BinaryUtils.isAscii(text);
		}

		// A single character that maps to the missing glyph switches the whole run to a fallback
		// measurer, and this happens before the cache lookup so that the cached font matches the
		// glyphs being drawn.
		if (!canEncodeText(textMeasurer, text))
			textMeasurer = selectFallbackFont(textMeasurer, text);

		com.aspose.slides.internal.font2.FontBase font = context.getFontCache().getFont(textMeasurer, usePositionedDraw, encoding);

		// Cap style 1 draws the text unchanged; any other style splits it into upper-case and
		// lower-case segments.
		if (textRun.getTextMeasurer().getCapsStyle() == 1)
		{
			renderText(text, font, 1, usePositionedDraw, textRun);
		}
		else
		{
			// Lower-case segments are drawn upper-cased at a reduced scale
			com.aspose.slides.internal.textmetrics.CaseSegmentIterator iterator = new com.aspose.slides.internal.textmetrics.CaseSegmentIterator(text);
			com.aspose.slides.internal.imaging3.PointF position = textRun.getPosition().copy();
			while (iterator.hasNext())
			{
				if (!iterator.getCurrent().isLowerCase())
					renderGlyphs(iterator.getCurrent().getText(), font, position.copy(), 1, usePositionedDraw, textRun);
				else
					renderGlyphs(StringExtensions.toUpper(iterator.getCurrent().getText()), font, position.copy(), textRun.getTextMeasurer().getSmallCapsScale(), usePositionedDraw, textRun);
				// The position advances by the width of the original segment text measured with
				// the run's measurer, not by the width of the upper-cased, scaled glyphs.
				position.setX(position.getX() + textRun.getTextMeasurer().measureWidth(iterator.getCurrent().getText()));
			}
		}
	}

	private void renderText(String text, com.aspose.slides.internal.font2.FontBase font, float matrixSize, boolean usePositionedDraw, com.aspose.slides.internal.path2.TextRun textRun)
	{
		// Without per-character positions, the text is drawn at the run position with scale 1;
		// otherwise each char is drawn on its own at the x taken from getCharPositions (indexed
		// like the tab-expanded text) and at the run's y.
		if (textRun.getCharPositions() == null)
		{
			renderGlyphs(text, font, textRun.getPosition().copy(), 1, usePositionedDraw, textRun);
		}
		else
		{
			for (int i = 0; i < text.length(); i++)
			{
				String glyph = CharExtensions.charToString(text.charAt(i));
				float glyphLeft = textRun.getCharPositions()[i];
				renderGlyphs(glyph, font, new com.aspose.slides.internal.imaging3.PointF(glyphLeft, textRun.getPosition().getY()).copy(),
						matrixSize, usePositionedDraw, textRun);
			}
		}
	}

	private void renderGlyphs(String text, com.aspose.slides.internal.font2.FontBase font, com.aspose.slides.internal.imaging3.PointF position, float matrixSize, boolean usePositionedDraw, com.aspose.slides.internal.path2.TextRun textRun)
	{
		beginText();
		context.getGraphicsState().setFont(font, textRun.getTextMeasurer().getSize(), encodingSource);
		context.getGraphicsState().setCharacterSpacing(textRun.getCharacterSpacing(), encodingSource);
		positionText(font, position.copy(), matrixSize);

		// This holds only when the outline colour equals EMPTY and the font is not bold; the
		// glyphs are then just filled (mode 0) in the fill colour.
		boolean fallRenderMode = (!com.aspose.slides.internal.imaging3.CaseOption.notEquals(textRun.getOutlineColor(), com.aspose.slides.internal.imaging3.CaseOption.EMPTY)
				&& !font.isBold());
		if (fallRenderMode)
		{
			setRenderMode(0);
			context.getGraphicsState().setColor(textRun.getFillColor(), false, encodingSource);
		}
		else
		{
			// Mode 2 fills and then strokes the glyphs; mode 1 only strokes them and is used when
			// there is no fill colour.
			if (com.aspose.slides.internal.imaging3.CaseOption.notEquals(textRun.getFillColor(), com.aspose.slides.internal.imaging3.CaseOption.EMPTY))
			{
				setRenderMode(2);
				context.getGraphicsState().setColor(textRun.getFillColor(), false, encodingSource);
			}
			else
			{
				setRenderMode(1);
			}

			// Bold without an outline gets a stroke width of size/30, for example 0.4 for size 12,
			// and is stroked in the fill colour, or in the outline colour when there is no fill.
			if (font.isBold() && textRun.getOutlineColor().isEmpty())
			{
				float lineWidth = textRun.getTextMeasurer().getSize() / 30.0f;
				encodingSource.writeFormattedLine("{0} w", PdfStreamWriter.formatFloat(lineWidth));
				com.aspose.slides.internal.imaging3.CaseOption strokeColor = com.aspose.slides.internal.imaging3.CaseOption.notEquals(textRun.getFillColor(), com.aspose.slides.internal.imaging3.CaseOption.EMPTY)
						? textRun.getFillColor()
						: textRun.getOutlineColor();
				context.getGraphicsState().setColor(strokeColor, true, encodingSource);
			}
			else if (!textRun.getOutlineColor().isEmpty() && font.isBold())
			{
				encodingSource.writeFormattedLine("{0} w", PdfStreamWriter.formatFloat(textRun.getOutlineWidth()));
				context.getGraphicsState().setColor(textRun.getOutlineColor(), true, encodingSource);
			}
			else if (!textRun.getOutlineColor().isEmpty())
			{
				encodingSource.writeFormattedLine("{0} w", PdfStreamWriter.formatFloat(textRun.getOutlineWidth()));
				context.getGraphicsState().setColor(textRun.getOutlineColor(), true, encodingSource);
			}
		}

        // The direct path casts the cached font to TrueTypeFont and the positioned path casts it
        // to Type0Font, so getFont must return the matching type for the usePositionedDraw flag it
        // was given.
        if (!usePositionedDraw)
		{
            writeTextOperand(text, (com.aspose.slides.internal.font2.TrueTypeFont)font, textRun.isKerningEnabled());
            return;
		}

        boolean isTextRendered = writeEncodedText(textRun, text, (com.aspose.slides.internal.font2.Type0Font)font);

        // The width is added only when the font reported that it did not render and the run has no
        // character spacing.
        boolean needCompensation = textRun.getCharacterSpacing() != 0;
        if (isTextRendered || needCompensation)
            return;

        // The font did not advance the position itself
        float lastWidth = textRun.getExtent().getWidth();
        lastX += lastWidth;
	}

	/**
	 * showOperator and previousTextMatrix are reset only when a new block opens; a repeated call
	 * inside an open block changes nothing.
	 */
	public final void beginText()
	{
		if (inTextBlock)
			return;

		encodingSource.writeLine("BT");
		inTextBlock = true;
		showOperator = "Tj";
		previousTextMatrix = new com.aspose.slides.internal.geometry3.ShapeSource();
	}

	public final void endText()
	{
		if (!inTextBlock)
			return;

		encodingSource.writeLine("ET");
		inTextBlock = false;
	}

	/**
	 * The new matrix is scaled by matrixSize and compared with the previous one. When both are
	 * plain flipped matrices, a relative move (', Td or TD) is written instead of a full Tm, and
	 * nothing is written at all if the origin has not moved.
	 */
	private void positionText(com.aspose.slides.internal.font2.FontBase font, com.aspose.slides.internal.imaging3.PointF position, float matrixSize)
	{
		com.aspose.slides.internal.geometry3.ShapeSource textMatrix = createTextMatrix(font, position.copy());
		textMatrix.scale(matrixSize, matrixSize, 0);

		// A scaled or skewed matrix, such as an italic one, in either position forces an absolute
		// Tm.
		if (!isIdentityMatrix(textMatrix) || !isIdentityMatrix(previousTextMatrix))
		{
			setTextMatrix(textMatrix);
			rememberPosition(textMatrix);
			previousTextMatrix = textMatrix;
			return;
		}

		if (textMatrix.getOffsetX() == lastX && (textMatrix.getOffsetY() == lastY))
			return;

		float offsetX = textMatrix.getOffsetX() - previousTextMatrix.getOffsetX();
		float offsetY = textMatrix.getOffsetY() - previousTextMatrix.getOffsetY();

		// Example: moving from (100,200) to (100,214) with leading 14 needs no leading change and
		// uses ', which moves to the next line while showing.
		if (offsetX == 0)
		{
			if (offsetY != context.getGraphicsState().getTextState().getLeading())
				context.getGraphicsState().writeLeading(offsetY, encodingSource);
			showOperator = "'";
		}
		else if (offsetY == context.getGraphicsState().getTextState().getLeading())
		{
			// The y difference is negated because the text matrix flips the y axis; moving from
			// (100,200) to (150,214) with leading 14 writes 50 -14 Td.
			encodingSource.writeFormattedLine("{0} {1} Td", PdfStreamWriter.formatFloat(offsetX), PdfStreamWriter.formatFloat(-offsetY));
		}
		else
		{
			// TD also sets the leading, so the text state records offsetY to stay in step; moving
			// by (50,20) with leading 14 writes TD and the leading becomes 20.
			encodingSource.writeFormattedLine("{0} {1} TD", PdfStreamWriter.formatFloat(offsetX), PdfStreamWriter.formatFloat(-offsetY));
			context.getGraphicsState().getTextState().setLeading(offsetY);
		}

		rememberPosition(textMatrix);
		previousTextMatrix = textMatrix;
	}

	private void setTextMatrix(com.aspose.slides.internal.geometry3.ShapeSource matrix)
	{
		encodingSource.writeMatrix(matrix, "Tm");
	}

	// Unscaled, unskewed matrix with the y axis flipped
	private static boolean isIdentityMatrix(com.aspose.slides.internal.geometry3.ShapeSource matrix)
	{
		if (matrix.getM11() == 1
				&& matrix.getM12() == 0
				&& matrix.getM21() == 0
				&& matrix.getM22() == -1)
		{
			return true;
		}
		return false;
	}

	private static com.aspose.slides.internal.geometry3.ShapeSource createTextMatrix(com.aspose.slides.internal.font2.FontBase font, com.aspose.slides.internal.imaging3.PointF position)
	{
		// Italic is simulated by a 20 degree skew
		float italicAngle = font.isItalic() ? (float)(Math.PI / 9) : 0;
		// The skew value π/9 is stored directly in the third matrix entry, and -1 in the fourth
		// entry flips y.
		return new com.aspose.slides.internal.geometry3.ShapeSource(1, 0, italicAngle, -1,
				position.getX(), position.getY());
	}

	private void rememberPosition(com.aspose.slides.internal.geometry3.ShapeSource matrix)
	{
		lastX = matrix.getOffsetX();
		lastY = matrix.getOffsetY();
	}

	private void setRenderMode(int mode)
	{
		context.getGraphicsState().setRenderMode(mode, encodingSource);
	}

	private boolean writeEncodedText(com.aspose.slides.internal.path2.TextRun textRun, String text, com.aspose.slides.internal.font2.Type0Font font)
	{
		// Combining vowel signs get a dotted circle as their base
		if (StringExtensions.indexOf(font.getFontName(), "MicrosoftNewTaiLue") != -1)
		{
			text = text.replace("\u19b5", "\u19b5\u25cc");
			text = text.replace("\u19b6", "\u19b6\u25cc");
			text = text.replace("\u19b7", "\u19b7\u25cc");
			text = text.replace("\u19ba", "\u19ba\u25cc");
		}

		// A pending ' becomes T*, moving to the next line before the positioned show.
		if ("'".equals(showOperator))
			encodingSource.writeLine("T*");

		boolean isTextRendered;
		// Without glyph indices the font encodes and writes the text itself; with them, the
		// indices are written inside a TJ array. In both cases the font's return value is passed
		// back to renderGlyphs.
		if (textRun.getGlyphIndices() == null)
		{
			isTextRendered = font.writeText(textRun, text, encodingSource.getWriter());
		}
		else
		{
			encodingSource.write("[");
			encodingSource.write("(");
			isTextRendered = font.writeGlyphs(com.aspose.slides.internal.conversion.ValueConverter.cast(textRun.getGlyphIndices(), int[].class), encodingSource.getWriter());
			encodingSource.writeLine(")");
			encodingSource.writeLine("]");
			encodingSource.writeLine("TJ");
		}

		showOperator = "Tj";
		return isTextRendered;
	}

	/**
	 * Stops at the first char whose glyph equals the missing glyph; empty text returns true.
	 */
	public static boolean canEncodeText(com.aspose.slides.internal.textmetrics.TextMeasurer textMeasurer, String text)
	{
		for (int i = 0; i < text.length(); i++)
		{
			char ch = text.charAt(i);
			if (textMeasurer.getFont().getCharacterMap().getGlyph(ch).equals(textMeasurer.getFont().getCharacterMap().getMissingGlyph()))
				return false;
		}
		return true;
	}

	/**
	 * For Arial runs, arialUnicode is tried and asianMarks is used otherwise; for other fonts,
	 * times is tried first, then arialUnicode, then asianMarks. arialUnicode is built only when
	 * the registry finds that face, and asianMarks is returned without checking whether it can
	 * encode the text.
	 */
	public static com.aspose.slides.internal.textmetrics.TextMeasurer selectFallbackFont(com.aspose.slides.internal.textmetrics.TextMeasurer textMeasurer, String text)
	{
		com.aspose.slides.internal.textmetrics.TextMeasurer arialUnicode = null;

		if (com.aspose.slides.internal.fonts.FontRegistry.getInstance().findFont("Arial Unicode MS", textMeasurer.getFlags()) != null)
			arialUnicode = com.aspose.slides.internal.fonts.FontRegistry.getInstance().createTextMeasurer("Arial Unicode MS", textMeasurer.getSize(), textMeasurer.getFlags());

		com.aspose.slides.internal.textmetrics.TextMeasurer asianMarks = com.aspose.slides.internal.fonts.FontRegistry.getInstance().createTextMeasurer("MS Gothic", textMeasurer.getSize(), textMeasurer.getFlags());
		com.aspose.slides.internal.textmetrics.TextMeasurer times = com.aspose.slides.internal.fonts.FontRegistry.getInstance().createTextMeasurer("Times New Roman", textMeasurer.getSize(), textMeasurer.getFlags());
		
		if ("Arial".equals(textMeasurer.getFontName()))
		{
			if (arialUnicode == null || !canEncodeText(arialUnicode, text))
				return asianMarks;
			return arialUnicode;
		}
		else
		{
			if (canEncodeText(times, text))
				return times;
			if (arialUnicode == null || !canEncodeText(arialUnicode, text))
				return asianMarks;
			return arialUnicode;
		}
	}

	/**
	 * Both paths register the chars as used with the font. Kerned text goes into a TJ array;
	 * unkerned text is written as an escaped literal followed by showOperator, which may be ' to
	 * move to the next line and show in one step.
	 */
	private void writeTextOperand(String text, com.aspose.slides.internal.font2.SimpleFont simpleFont, boolean useKerning)
	{
		if (useKerning)
		{
			// TJ has no next-line form, so a pending ' becomes T* first.
			if ("'".equals(showOperator))
				encodingSource.writeLine("T*");
			encodingSource.write("[");
			encodingSource.write("(");
			simpleFont.addUsedChars(text);
			simpleFont.writeKerned(text, encodingSource.getWriter());
			encodingSource.writeLine(")");
			encodingSource.writeLine("]");
			encodingSource.writeLine("TJ");
		}
		else
		{
			encodingSource.write("(");

			simpleFont.addUsedChars(text);
			encodingSource.writeEscaped(text);

			encodingSource.writeLine(")");
			encodingSource.writeLine(showOperator);
		}

		showOperator = "Tj";
	}

	/**
	 * Each tab becomes tab-size spaces, so "a\tb" with tab size 4 becomes "a    b", and a tab size
	 * of 0 simply removes the tabs; text without a tab is returned as it is.
	 */
	private String expandTabs(String text)
	{
		if (StringExtensions.indexOf(text, '\t') == -1)
			return text;

		StringAccumulator tabAccumulator = new StringAccumulator();

		// The tab size is unsigned
		long numSpaces = context.getOptions().getTabSize() & 4294967295L;
		for (int i = 0; i < numSpaces; i++)
			tabAccumulator.append(' ');
		String tab = tabAccumulator.toString();

		StringAccumulator resultAccumulator = new StringAccumulator();
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '\t')
				resultAccumulator.append(tab);
			else
				resultAccumulator.append(c);
		}

		return resultAccumulator.toString();
	}
}
