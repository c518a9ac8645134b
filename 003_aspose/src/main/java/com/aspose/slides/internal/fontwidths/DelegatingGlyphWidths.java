package com.aspose.slides.internal.fontwidths;

import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.PdfName;

/**
 * Type0 font that forwards all width queries to the font built from its first descendant.
 */
public class DelegatingGlyphWidths extends GlyphWidths {
	private FontBase delegate;
	private CosDictionary fontProgram;
	private CosArray cidFont;

	public DelegatingGlyphWidths() {
		dictionary.put(PdfName.Subtype, PdfName.Type0);
	}

	/**
	 * If creation of the descendant font fails, delegate stays null and every width call gives 0,
	 * which callers measure as a font without widths.
	 */
	public DelegatingGlyphWidths(CosDictionary fontDict) {
		super(fontDict);
		fontProgram = (CosDictionary) getCidFont().getObject(0);
		if (fontProgram != null)
			try {
				delegate = com.aspose.slides.internal.fonts.FontFactory.create(fontProgram);
			} catch (RuntimeException e) {
			}
	}

	@Override
	public float measureGlyphWidth(byte[] data, int offset, int length) {
		// Without a delegate, see the constructor, no width is known.
		return delegate == null ? 0 : delegate.measureGlyphWidth(data, offset, length);
	}

	@Override
	public float getGlyphWidth(int glyphIndex) {
		return delegate == null ? 0 : delegate.getGlyphWidth(glyphIndex);
	}

	@Override
	public float measureWidth(byte[] data, int offset, int length) {
		return delegate == null ? 0 : delegate.measureWidth(data, offset, length);
	}

	@Override
	public float getAverageWidth() {
		return delegate == null ? 0 : delegate.getAverageWidth();
	}

	private CosArray getCidFont() {
		if (cidFont == null) {
			cidFont = (CosArray) dictionary.getObject(PdfName.DescendantFonts);
		}
		return cidFont;
	}
}
