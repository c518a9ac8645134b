package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.HatchBrush;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.odf.RenderContext;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * A pattern fill: a preset pattern style drawn in a fore color over a back color. The state lives
 * in PatternFormatImpl; this class is the name the document model uses.
 */
public class PatternFormat extends PatternFormatImpl
{
	/**
	 * The hatch style that draws each pattern style (1 pct5 ... 48 wave, 49 horz ... 54 diagCross,
	 * the order of the pattern names the readers use); -1 for "unknown" (0).
	 */
	private static final int[] HATCH_STYLES = {
		-1,
		6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
		29, 28, 20, 21, 49, 46, 25, 24, 18, 19, 48, 44,
		22, 23, 31, 30, 26, 27, 33, 32, 35, 4, 39, 50,
		34, 36, 52, 38, 51, 41, 47, 40, 43, 42, 45, 37,
		0, 1, 4, 2, 3, 5
	};

	/**
	 * The hatch style that draws a pattern style, or -1 for a style that is not set or unknown.
	 */
	static int toHatchStyle(byte patternStyle)
	{
		return patternStyle > 0 && patternStyle < HATCH_STYLES.length ? HATCH_STYLES[patternStyle] : -1;
	}

	/**
	 * Creates a pattern fill with no style held by the given parent (may be null).
	 */
	public PatternFormat(ParentComponent parent)
	{
		super(parent);
	}

	/**
	 * The 8 by 8 tile of a pattern style: pattern pixels in the fore color, the others in the back
	 * color (transparent when transparentBack is set). A style that is not set or unknown gives a
	 * tile of the back color alone.
	 */
	static Bitmap createPatternBitmap(boolean transparentBack, byte patternStyle, int backArgb, int foreArgb)
	{
		BufferedImage tile = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
		int back = transparentBack ? 0 : backArgb;
		int hatchStyle = patternStyle > 0 && patternStyle < HATCH_STYLES.length ? HATCH_STYLES[patternStyle] : -1;
		if (hatchStyle < 0)
		{
			for (int y = 0; y < 8; y++)
				for (int x = 0; x < 8; x++)
					tile.setRGB(x, y, back);
		}
		else
		{
			HatchBrush brush = new HatchBrush(hatchStyle, CaseOption.fromArgb(foreArgb), CaseOption.fromArgb(back));
			Graphics2D g = tile.createGraphics();
			try
			{
				g.setPaint(brush.toPaint());
				g.fillRect(0, 0, 8, 8);
			}
			finally
			{
				g.dispose();
			}
		}
		return Bitmap.wrapImage(tile);
	}

	/**
	 * Writes this pattern as an ODF tiled image fill; the colors are resolved against the slide of
	 * the pattern, with the style color for colors that refer to it.
	 */
	void writePattern(FillOutput output, RenderContext context, FloatColor styleColor)
	{
		IBaseSlide slide = getSlide();
		output.setPatternImage(context, getPatternStyle(),
				((ColorFormat) getForeColor()).resolveColorDataInSlide(slide, styleColor),
				((ColorFormat) getBackColor()).resolveColorDataInSlide(slide, styleColor));
	}

	/**
	 * True when the pattern sets anything itself: a style, or a fore or back color.
	 */
	final boolean isDefined()
	{
		return getPatternStyle() != -1
				|| ((ColorFormat) getForeColor()).isDefined()
				|| ((ColorFormat) getBackColor()).isDefined();
	}
}
