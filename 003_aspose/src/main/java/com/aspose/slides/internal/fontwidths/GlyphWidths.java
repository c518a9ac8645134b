/*
 * Shared base for font width and text decoding over a font dictionary. initialize resets the
 * caches and fills a 256-slot Unicode table from the glyph-to-code map, the encoding mapping and
 * the CID map. decodeChars prefers the encoding mapping and falls back to that table. decodeString
 * joins one- or two-byte decodes and, if nothing decodes, returns a glyph name from the base
 * encoding. Widths are cached per code, the space width is computed on first use, and a descriptor
 * estimate is kept once positive.
 */
package com.aspose.slides.internal.fontwidths;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encodingmap.EncodingMapping;
import com.aspose.slides.internal.encodings.BaseEncoding;
import com.aspose.slides.internal.encodings.EncodingResolver;
import com.aspose.slides.internal.encodings.MergedEncoding;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.path.IntIntHashMap;
import com.aspose.slides.internal.pdfcos.wrappers.Rectangle2;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public abstract class GlyphWidths extends FontBase {
	/**
	 * Widths per character code, filled by measureGlyphWidth. Zero widths are stored too, and
	 * nothing here clears the cache.
	 */
	private final Dictionary<Integer, Float> widthCache = new Dictionary<Integer, Float>();
	/**
	 * -1 means "not computed"; initialize resets it to -1.
	 */
	private float spaceWidth;
	private float cachedAverageWidth;
	/**
	 * The one-byte code 32, the ASCII space, measured when the font has no font file.
	 */
	private final byte[] spaceBytes = new byte[]{32};
	private EncodingMapping encodingMap;
	/**
	 * Indexed by byte code. It stays null when the glyph-to-code map is empty.
	 */
	private char[] unicodeMap;

	public GlyphWidths() {
		initialize();
	}

	public GlyphWidths(CosDictionary fontDict) {
		super(fontDict);
		initialize();
		initEncoding();
	}

	public final void initialize() {
		spaceWidth = -1;
		cachedAverageWidth = 0;
		encodingMap = getEncodingMapping();
		buildUnicodeMap();
	}

	private void buildUnicodeMap() {
		IntIntHashMap g2u = getGlyphToCodeMap();
		int[] gids = g2u.getSortedKeys();
		// An empty glyph-to-code map returns before the encoding mapping and the CID map are read,
		// so neither is used.
		if (gids.length == 0)
			return;
		unicodeMap = new char[256];
		for (int i = 0; i < gids.length; i++) {
			int gid = gids[i];
			if (gid <= 255)
				unicodeMap[gid] = (char) g2u.get(gid);
		}
		// Later sources overwrite earlier ones in the same slot: glyph-to-code entries first, then
		// encoding mapping entries below 256, then the CID map.
		if (encodingMap != null) {
			Iterator iterator = encodingMap.getEntries().iterator();
			try {
				while (iterator.hasNext()) {
					KeyValuePair<Integer, Integer> pair = (KeyValuePair<Integer, Integer>) iterator.next();
					if (pair.getKey() < 256)
						unicodeMap[pair.getKey()] = (char) (int) pair.getValue();
				}
			} finally {
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}

		IntIntHashMap c2g = getCidMap();
		if (c2g != null) {
			int[] cids = c2g.getSortedKeys();
			for (int i = 0; i < cids.length; i++) {
				int gid = c2g.get(cids[i]);
				// Here the slot is the glyph id and the stored char is the CID.
				if (gid < 256)
					unicodeMap[gid] = (char) cids[i];
			}
		}
	}

	public final String decodeChars(byte[] data, int offset, int length) {
		String decoded = null;
		if (encodingMap != null) {
			if (offset + length > data.length)
				throw new IndexOutOfRangeException(StringExtensions.format("Invalid index '{0}'", offset + length));
			decoded = encodingMap.decodeBytes(data, offset, length);
			if (decoded != null)
				return decoded;
			// A null for one byte makes decodeString try two bytes. When a table exists, the
			// single byte falls through to it instead.
			if (length != 1 || unicodeMap == null)
				return null;
		}
		// Without a mapping, one byte never yields null: it gives an empty string when there is no
		// table, and the table's char otherwise, with byte 0xFF reading slot 255.
		if (length == 1) {
			if (unicodeMap == null)
				return StringExtensions.EMPTY;
			return StringExtensions.newString(unicodeMap, 255 & (data[offset] & 0xFF), 1);
		}
		throw new ArgumentException("Multi-byte glyphs not implemented yet");
	}

	@Override
	public String decodeString(byte[] data, int offset, int length) {
		StringAccumulator result = new StringAccumulator();
		String decoded;
		String fragment = StringExtensions.EMPTY;
		for (int i = offset; i < offset + length; i++) {
			decoded = decodeChars(data, i, 1);
			if (decoded == null && i < offset + length - 1) {
				decoded = decodeChars(data, i, 2);
				i++;
			}

			if (decoded != null)
				result.append(decoded);
		}

		decoded = result.toString();
		// When nothing decoded, the whole span is read as one code and that code's glyph name from
		// the base encoding is returned.
		if (StringExtensions.isNullOrEmpty(decoded) && getBaseEncoding() != null) {
			int code = readCode(data, offset, length);
			decoded = getBaseEncoding().getGlyphName(code);
		}

		return decoded;
	}

	public final void initEncoding() {
		BaseEncoding encoding = null;
		PdfName encodingName = null;
		String name = null;
		CosObject encObj = getFontObject();
		if (encObj != null)
			if (ValueConverter.isInstanceOf(encObj, PdfName.class)) {
				// A named encoding is resolved only when there is no encoding mapping. An
				// IOException leaves encoding null, and setEncoding still receives null.
				if (encodingMap == null) {
					encodingName = (PdfName) encObj;
					name = encodingName.getText();
				}

				if (encodingMap == null && name != null)
					try {
						encoding = EncodingResolver.instance.getEncoding(encodingName);
					} catch (IOException e) {
					}
			} else {
				if (ValueConverter.isInstanceOf(encObj, CosDictionary.class))
					try {
						encoding = new MergedEncoding((CosDictionary) encObj);
					} catch (IOException e) {
					}
			}


		setEncoding(encoding);
	}

	@Override
	public float measureWidth(byte[] data, int offset, int length) {
		// The bytes are not read. Only a positive estimate is reused, so a zero estimate is
		// computed again on every call.
		if (cachedAverageWidth > 0)
			return cachedAverageWidth;
		float averageWidth = 0;
		FontDescriptor fd = getDescriptor();
		if (fd != null) {
			// Fallback order is half the bbox height, then AvgWidth, then MissingWidth, then
			// MaxWidth minus MinWidth. For example, no bbox, zero Avg and Missing, MaxWidth 1000
			// and MinWidth 100 give 900.
			Rectangle2 bbox = fd.getFontBBox();
			if (bbox != null)
				averageWidth = bbox.getHeight() / 2f;
			if (averageWidth == 0)
				averageWidth = fd.getAvgWidth();
			if (averageWidth == 0)
				averageWidth = fd.getMissingWidth();
			if (averageWidth == 0) {
				averageWidth = fd.getMaxWidth();
				if (averageWidth > 0)
					averageWidth -= fd.getMinWidth();
			}
			cachedAverageWidth = averageWidth;
		}
		return averageWidth;
	}

	@Override
	public float getDefaultWidth() {
		if (spaceWidth == -1) {
			// With a font file, the glyph at the mapping's lookup index is measured; no mapping or
			// index -1 leaves -1, which falls through to the average width. Without a font file,
			// code 32 is measured.
			CosObject fileObj = getFontFileObject();
			try {
				if (fileObj != null) {
					if (encodingMap != null) {
						int index = encodingMap.getLookupIndex();
						if (index > -1)
							spaceWidth = getGlyphWidth(index);
					}
				} else {
					spaceWidth = measureGlyphWidth(spaceBytes, 0, 1);
				}

				if (spaceWidth <= 0)
					spaceWidth = getAverageWidth();
			} catch (RuntimeException e) {
				spaceWidth = 250;
			}
		}

		return spaceWidth;
	}

	@Override
	public float measureGlyphWidth(byte[] data, int offset, int length) {
		float width;
		int code = readCode(data, offset, length);
		// getGlyphWidth can be overridden, so subclass rules such as the 250 fallback in
		// EncodingGlyphWidths are cached here too.
		if (!widthCache.containsKey(code)) {
			width = getGlyphWidth(code);
			widthCache.addItem(code, width);
		} else {
			width = widthCache.get_Item(code);
		}

		return width;
	}
}
