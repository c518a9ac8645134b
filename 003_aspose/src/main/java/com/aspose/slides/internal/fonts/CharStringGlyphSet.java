package com.aspose.slides.internal.fonts;

/**
 * The glyph settings of a Type 1 font: its FontMatrix and FontBBox (widths come from each
 * charstring's hsbw or sbw, so the default and nominal widths are 0).
 */
public class CharStringGlyphSet extends GlyphSet
{
	public CharStringGlyphSet(FontProgram2 font)
	{
		super(new Metrics(new Matrix2D(font.getData().getFontMatrix()), boundsOf(font.getData())),
			new WidthInfo(0, 0),
			new PrivateData(true, new GlyphDataReader.Dict(), null));
	}

	private static FontInfo boundsOf(FontData data)
	{
		double[] box = data.getFontBBox().getValues();
		return box.length == 4 ? new FontInfo(box[0], box[1], box[2], box[3]) : new FontInfo();
	}
}
