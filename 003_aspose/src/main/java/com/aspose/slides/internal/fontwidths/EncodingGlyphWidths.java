/*
 * Handles simple fonts whose code mapping comes from the dictionary's Encoding entry. A missing
 * entry copies the built-in mapping into both code maps, a name sets the base encoding, and a
 * dictionary sets BaseEncoding and applies its differences. The base Unicode table is then
 * rebuilt. decodeString reads one or two bytes at a time through decodeChars, and getGlyphWidth
 * replaces non-positive widths with 250.
 */
package com.aspose.slides.internal.fontwidths;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encodingmap.EncodingMapping;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class EncodingGlyphWidths extends GlyphWidths {
	/**
	 * Stores the substitute 250 for each glyph whose inherited width is zero or negative, so each
	 * such glyph is looked up once.
	 */
	private Dictionary<Integer, Float> fallbackWidths = new Dictionary<Integer, Float>();

	public EncodingGlyphWidths() {
		loadEncoding();
		dictionary.put(PdfName.Subtype, PdfName.TrueType);
	}

	public EncodingGlyphWidths(CosDictionary fontDict) {
		super(fontDict);
		loadEncoding();
		ensureDefaultEncoding();
	}

	private void loadEncoding() {
		PdfName encodingName;
		EncodingMapping effective = null;
		CosObject encoding = resolveObject(dictionary.getValue(PdfName.Encoding));
		if (encoding == null) {
			setBaseEncoding(null);
			EncodingMapping mapping = getEncodingMapping();
			if (mapping != null) {
				// With no Encoding entry, each code entry of the built-in mapping is written in
				// both directions, code to glyph and glyph to code.
				Iterator iterator = mapping.getCodeEntries().iterator();
				try {
					while (iterator.hasNext()) {
						KeyValuePair<Integer, Integer> pair = (KeyValuePair<Integer, Integer>) iterator.next();
						getCodeToGlyphMap().put(pair.getKey(), pair.getValue());
						getGlyphToCodeMap().put(pair.getValue(), pair.getKey());
					}
				} finally {
					if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
						((IDisposable) iterator).dispose();
				}
			}

		} else if (ValueConverter.isInstanceOf(encoding, PdfName.class)) {
			encodingName = (PdfName) encoding;
			setBaseEncoding(encodingName);
		} else if (ValueConverter.isInstanceOf(encoding, CosDictionary.class)) {
			CosDictionary encObj = (CosDictionary) encoding;
			CosObject baseObj = resolveObject(encObj.getValue(PdfName.BaseEncoding));
			if (baseObj == null)
				setBaseEncoding(null);
			else
				setBaseEncoding((PdfName) baseObj);
			applyDifferences(encObj, effective);
		}

		// initialize runs again because the base constructor built the Unicode table before these
		// maps and the base encoding were set here.
		initialize();
	}

	private void ensureDefaultEncoding() {
		// Gives the font an empty FontMetricsAdapter when the dictionary yields no descriptor, so
		// getDescriptor returns an object afterwards.
		if (getDescriptor() == null)
			setDescriptor(new FontMetricsAdapter());
	}

	@Override
	public String decodeString(byte[] data, int offset, int length) {
		String decoded;
		StringAccumulator result = new StringAccumulator();
		String fragment = StringExtensions.EMPTY;
		decoded = fragment;
		// fragment is empty here, so the loop always runs. Unlike the base version, an empty
		// result is returned as is, with no glyph-name fallback.
		if (StringExtensions.isNullOrEmpty(decoded))
			for (int i = offset; i < offset + length; i++) {
				fragment = decodeChars(data, i, 1);
				// One byte is tried first. If it decodes to null and another byte follows, the two
				// bytes are decoded as one code and the second is skipped.
				if (fragment == null && i < offset + length - 1) {
					fragment = decodeChars(data, i, 2);
					i++;
				}

				if (fragment != null)
					result.append(fragment);
			}

		decoded = result.toString();
		return decoded;
	}

	@Override
	public float getGlyphWidth(int glyphIndex) {
		float width = super.getGlyphWidth(glyphIndex);
		// For example, a base width of 0 for glyph 65 gives 250, which is stored so later calls
		// read it from fallbackWidths.
		if (width <= 0) {
			if (fallbackWidths.containsKey(glyphIndex)) {
				width = fallbackWidths.get_Item(glyphIndex);
			} else {
				width = 250;
				fallbackWidths.addItem(glyphIndex, width);
			}
		}
		return width;
	}
}
