/*
 * Draws one text run through drawing primitives that subclasses supply. renderRun picks the code
 * page and origin, then rewrites the text and its advance widths according to bits of the run's
 * flags. It sets up offset transforms and an alignment style, then either places each character by
 * its advance widths or draws the string in one call. All of this sits between saveState and
 * restoreState.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.records.RenderData;
import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.font.FontData;
import com.aspose.slides.internal.fontcache2.CodePageMap;
import com.aspose.slides.internal.fontcache2.CodePageMaps;
import com.aspose.slides.internal.fontinfo.CharsetInfo;
import com.aspose.slides.internal.fontinfo.TextState;
import com.aspose.slides.internal.drawing.TextOptions;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.drawing.PaintBase;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing.RunPoint;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.drawing.Stroke;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.SavedState;
import com.aspose.slides.internal.fonts.DefaultFonts;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.render2.BaseRenderer;
import com.aspose.slides.internal.render2.PartContext;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class TextRunRenderer extends BaseRenderer
{
	protected TextRunRenderer(PartContext partContext)
	{
		super(partContext);
	}

	protected final void renderRun(long drawMode, TextState runState, GraphicsContext gc)
	{
		CharsetInfo charsetInfo = ValueConverter.castTo(gc.getCharsetTable().lookupCharset(gc.getOwner()), CharsetInfo.class);
		LongOption cachedFont = gc.getFont();
		// A run already marked 1200 keeps that code page; any other value is replaced with the one
		// mapped from the charset's id, when charset info exists.
		if (runState.getCodePage() != 1200 && charsetInfo != null)
		{
			runState.setCodePage(toCodePage(charsetInfo.getCodePageId()));
		}
		Stroke strokePaint = new Stroke(gc.getLineCap().getValue());
		float ox = runState.getOrigin().getX();
		float oy = runState.getOrigin().getY();
		// With bit 0 of the color space state set, the run starts at the context's text key
		// instead of its own origin, and the text key is advanced at the end.
		if ((gc.getColorSpaceState() & 0xFFFFFFFFL & 1L & 0xFFFFFFFFL) == 1L)
		{
			ox = gc.getTextKey().getX();
			oy = gc.getTextKey().getY();
		}
		PointF origin = new PointF(ox, oy);
		FontData font = runState.getFontData();
		String text = runState.getText();
		long renderMode = runState.getFlags();
		// Effects, transforms and styles applied from here on are undone by restoreState at the
		// end.
		SavedState savedState = saveState(gc);

		if ((renderMode & 4L) == 4L)
		{
			applyEffect(font.getFace().getStyle(), 1, gc);
		}

		// Flag 2 draws the face bounds with the clip key stroke and also suppresses the background
		// boxes drawn further down.
		if ((renderMode & 2L) == 2L)
		{
			drawShape(new Stroke(gc.getClipKey().getValue()), RectangleF.fromSurface(font.getFace()).getBounds(), gc);
		}

		// The run holds 16-bit glyph codes that are mapped back to characters
		if ((renderMode & 0x10L) == 0x10L)
		{
			// Each code is looked up in the char table of the map for the font's source id and
			// charset.
			CodePageMap codePageMap = CodePageMaps.getInstance().getMap(cachedFont.getSource().getId(), gc.getFont().getCharset(), null);

			// One code per byte pair, so an odd final byte is ignored.
			int[] codes = new int[(int)(runState.getBytes().length / 2)];
			char[] gdiChars = new char[codes.length];

			for (int i = 0; i < codes.length; i++)
			{
				// Bytes are paired low byte first, so bytes 0x41, 0x00 give code 0x0041.
				codes[i] = (((runState.getBytes()[(i * 2 + 1)] & 255) & 0xFF) << 8) | ((runState.getBytes()[i * 2] & 255) & 0xFF);
				gdiChars[i] = (char)(codePageMap.getCharTable().get(codes[i]).getValue());
			}

			text = StringExtensions.fromCharArray(gdiChars);
		}

		// Keeps only the low byte of each UTF-16 unit
		if ((renderMode & 0x200L) == 0x200L)
		{
			byte[] unicode = Encodings.getUnicode().getBytes(text);
			// Taking every even-indexed byte yields one byte per unit, which is then decoded with
			// the ANSI encoding.
			byte[] reversed = new byte[(int)(unicode.length / 2)];

			for (int i = 0; i < reversed.length; i++)
			{
				reversed[i] = unicode[i << 1];
			}

			text = Encodings.getAnsi().getString(reversed);
		}

		long[] positions = runState.getCharWidths();
		// Flag 0x80 reverses the text and swaps bracket pairs. It also reverses the widths, so
		// each width still matches its character.
		if ((renderMode & 0x80L) == 0x80L)
		{
			text = mirrorBrackets(text);
			if (positions != null && positions.length > 0)
			{
				positions = reverseLongs(positions);
			}
		}

		TextOptions options = new TextOptions(TextOptions.getDefaultFlags());
		if ((renderMode & 0x400L) == 0x400L)
		{
			options.apply(DefaultFonts.getDefaults().getFontName(), 1);
		}

		if ((renderMode & 0x800L) == 0x800L)
		{
			options.apply(DefaultFonts.getDefaults().getFontName(), 2);
		}

		PointF baseOrigin = measureLayout(origin.copy(), text, cachedFont, (int)(gc.getColorSpaceState() & 0xFFFFL), 1.0F, gc).copy();

		// A run counts as inverted only in draw mode 1, when transform element 3 is negative and
		// element 0 is positive.
		boolean inverted = drawMode == 1L && gc.getTransform().getElements()[3] < 0 && gc.getTransform().getElements()[0] > 0;

		// The left offset wins over the right one. Either is negated and divided by 10, so a left
		// offset of 25 shifts by -2.5 about the origin.
		if (charsetInfo != null && charsetInfo.getLeftOffset() != 0)
		{
			Matrix matrx = new Matrix();
			matrx.setOffset(-charsetInfo.getLeftOffset() / (float)10, origin.copy());
			applyTransform(matrx, gc);
		}
		else if (charsetInfo != null && charsetInfo.getRightOffset() != 0)
		{
			Matrix transform = new Matrix();
			transform.setOffset(-charsetInfo.getRightOffset() / (float)10, origin.copy());
			applyTransform(transform, gc);
		}

		if (inverted)
		{
			// The baseline moves by twice the origin's y, so base y 50 and origin y 20 give 10.
			baseOrigin.setY(baseOrigin.getY() - origin.getY() - origin.getY());
		}

		// Without charset info the alignment defaults to 4, which applies style 3. Alignments 1, 2
		// and 5 share style 5, 3 adds decoration 0, and other values apply nothing.
		byte charset = charsetInfo != null ? charsetInfo.getAlignment() : (byte)4;
		switch (charset)
		{
			case 1:
				applyStyle(5, gc);
				break;
			case 2:
				applyStyle(5, gc);
				break;
			case 3:
				applyStyle(1, gc);
				applyDecoration(0, gc);
				break;
			case 4:
				applyStyle(3, gc);
				break;
			case 5:
				applyStyle(5, gc);
				break;
			default:
				break;
		}
		// Declared outside the branches because the final text key update uses it; it stays 0 when
		// the run has no widths.
		long offsetX = 0L;
		if (positions != null && positions.length > 0)
		{
			if (gc.getFontHandle() == 2L && (renderMode & 2L) != 2L)
			{
				float width = 0F;
				float height = 0F;
				int position = 0;
				ShapeContext size = measureText(text, cachedFont, baseOrigin.copy(), options, gc).getBounds();
				ShapeContext endSize = measureText(CharHelper.charToString(text.charAt(text.length() - 1)), cachedFont, baseOrigin.copy(), options, gc).getBounds();
				// A background box is drawn only for font handle 2 with flag 2 clear. Its width
				// sums the advances of all but the last character, then adds the last character's
				// measured width, so "abc" with advances 10, 12, 9 gives 22 plus the width of "c".
				// With flag 0x2000 the widths interleave x and y advances, and the y advances add
				// to the full text height.
				for (int i = 0; i < text.length() - 1; i++)
				{
					width += (positions[position++] & 0xFFFFFFFFL);
					if ((renderMode & 0x2000L) == 0x2000L)
					{
						height += (positions[position++] & 0xFFFFFFFFL);
					}
				}

				width += endSize.getWidth();
				height += size.getHeight();

				drawShape(new Stroke(gc.getClipKey().getValue()), new RectangleF(baseOrigin.copy(), new ShapeContext(width, height)), gc);

			}
			long offsetY = 0L;
			int idx = 0;
			// More widths than characters means a character may span several glyphs, and each
			// character then skips countGlyphs minus one extra entries.
			boolean surrogatePass = positions.length > text.length();
			for (int i = 0; i < text.length(); i++)
			{
				PointF charPoint = new PointF(baseOrigin.getX() + (offsetX & 0xFFFFFFFFL), baseOrigin.getY() + (offsetY & 0xFFFFFFFFL));
				String surrogatePair = CharHelper.charToString(text.charAt(i));
				// A high surrogate followed by another unit is drawn as one code point. The high
				// unit's advance is added here and the low unit's after drawing, so a pair
				// consumes two width entries.
				if (CharHelper.isHighSurrogate(text.charAt(i)) && i + 1 < text.length())
				{
					surrogatePair = CharHelper.fromCodePoint(CharHelper.toCodePoint(text.charAt(i), text.charAt(i + 1)));
					offsetX = ((offsetX & 0xFFFFFFFFL) + (positions[idx++] & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
					i++;
				}
				if (surrogatePass)
				{
					idx += runState.getGlyphIndex().countGlyphs(surrogatePair) - 1;
				}
				drawCharacter(surrogatePair, cachedFont, strokePaint, charPoint.copy(), options, charset, drawMode, gc, inverted);
				offsetX = ((offsetX & 0xFFFFFFFFL) + (positions[idx++] & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
				if ((renderMode & 0x2000L) == 0x2000L)
				{
					offsetY = ((offsetY & 0xFFFFFFFFL) + (positions[idx++] & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
				}
			}
		}
		else
		{
			if (gc.getFontHandle() == 2L && (renderMode & 2L) != 2L)
			{
				ShapeContext size = measureText(text, cachedFont, baseOrigin.copy(), options, gc).getBounds();
				drawShape(new Stroke(gc.getClipKey().getValue()), new RectangleF(baseOrigin.copy(), size.getBounds()), gc);
			}
			// Without widths, flag 0x100 draws the whole text in one drawCharacter call at the
			// base origin; otherwise drawString lays it into the face bounds.
			if ((renderMode & 0x100L) == 0x100L)
			{
				drawCharacter(text, cachedFont, strokePaint, baseOrigin.copy(), options, charset, drawMode, gc, inverted);
			}
			else
			{
				drawString(text, cachedFont, strokePaint, RectangleF.fromSurface(font.getFace()).getBounds(), options, charset, drawMode, gc, inverted);
			}
		}

		if ((gc.getColorSpaceState() & 0xFFFFFFFFL & 1L & 0xFFFFFFFFL) == 1L)
		{
			// The new text position is the text key moved right by the summed advances, so key x
			// 100 and advances totalling 30 give 130.
			gc.addPoint(new RunPoint((int)((gc.getTextKey().getX() + (offsetX & 0xFFFFFFFFL)) & 0xFFFFFFFFL), gc.getTextKey().getY()));
		}

		restoreState(savedState, gc);
	}

	/**
	 * Subclasses implement these primitives; renderRun calls saveState before all the others and
	 * restoreState after them.
	 */
	protected abstract void applyEffect(Rectangle2 rectangle, int mode, GraphicsContext gc);
	protected abstract PointF measureLayout(PointF original, String text, LongOption fontId, int state, float aspect, GraphicsContext gc);
	protected abstract void drawShape(Stroke stroke, RectangleF rectangle, GraphicsContext gc);
	protected abstract void applyTransform(Matrix matrx, GraphicsContext gc);
	protected abstract SavedState saveState(GraphicsContext gc);
	protected abstract void restoreState(SavedState state, GraphicsContext gc);
	protected abstract void applyStyle(int mode, GraphicsContext gc);
	protected abstract void applyDecoration(int mode, GraphicsContext gc);
	protected abstract ShapeContext measureText(String text, LongOption fontId, PointF origin, TextOptions options, GraphicsContext gc);
	protected abstract void drawString(String text, LongOption fontId, PaintBase paint, RectangleF rectangle, TextOptions options, byte charset, long mode, GraphicsContext gc, boolean inverted);
	protected abstract void drawCharacter(String text, LongOption fontId, PaintBase paint, PointF origin, TextOptions options, byte charset, long mode, GraphicsContext gc, boolean invers);

	/**
	 * Reverses the string and swaps each round, square and curly bracket for its partner, so
	 * "(ab]" becomes "[ba)"; other characters pass through unchanged.
	 */
	public static String mirrorBrackets(String refer)
	{
		char[] flipped = StringExtensions.toCharArray(refer);
		char[] result = new char[flipped.length];

		for (int i = 0; i < flipped.length; i++)
		{
			char currentCharacter = flipped[i];

			switch (currentCharacter)
			{
				case '(':
					currentCharacter = ')';
					break;
				case ')':
					currentCharacter = '(';
					break;
				case '[':
					currentCharacter = ']';
					break;
				case ']':
					currentCharacter = '[';
					break;
				case '{':
					currentCharacter = '}';
					break;
				case '}':
					currentCharacter = '{';
					break;
				default:
					break;
			}

			result[flipped.length - 1 - i] = currentCharacter;
		}

		return StringExtensions.fromCharArray(result);
	}

	/**
	 * Reverses the array returned by deepClone and returns that array, not the argument.
	 */
	public static long[] reverseLongs(long[] charwidths)
	{
		long[] newCharWidths = ValueConverter.convertValue(ArrayBase.wrap(charwidths).deepClone(), long[].class);
		ArrayBase.reverse(ArrayBase.wrap(newCharWidths));
		return newCharWidths;
	}

	/**
	 * Maps a charset's code page id to a code page number through a fixed table. Ids are signed
	 * bytes, so high ids appear negative, and any unlisted id falls back to the Unicode encoding's
	 * code page.
	 */
	private int toCodePage(byte codePageId)
	{
		switch (codePageId)
		{
			case -128:
				return 932;
			case -127:
				return 949;
			case -126:
				return 1361;
			case -122:
				return 936;
			case -120:
				return 950;
			case -95:
				return 737;
			case -94:
				return 857;
			case -93:
				return 1258;
			case -79:
				return 862;
			case -78:
				return 864;
			case -70:
				return 775;
			case -52:
				return 866;
			case -34:
				return 874;
			case -18:
				return 852;
			case -1:
				return 1;
			case 0:
				return 0;
			case 1:
				return 1200;
			case 2:
				return 858;
			case 77:
				return 2;
			default:
				return (int)(Encodings.getUnicode().getCodePage());
		}
	}

	@Override
	public boolean needsRender(RenderData renderData, GraphicsContext gc)
	{
		return false;
	}
}
