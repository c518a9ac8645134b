package com.aspose.slides.internal.fontwidths;

import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * A Type 3 font: its glyphs are content streams drawn in a glyph space that the font's own
 * FontMatrix maps to text space, and its widths are given in that glyph space.
 */
public class Type3Font extends GlyphWidths {
	public Type3Font(CosDictionary fontDict) {
		super(fontDict);
	}

	/**
	 * The FontMatrix entry; a missing or short entry gives the usual 1000-units matrix.
	 */
	@Override
	public Matrix getFontMatrix() {
		CosArray array = (CosArray) resolveObject(dictionary.getValue(PdfName.FontMatrix));
		if (array == null || array.size() < 6)
			return super.getFontMatrix();
		float[] m = array.toFloatArray();
		return new Matrix(m[0], m[1], m[2], m[3], m[4], m[5]);
	}
}
