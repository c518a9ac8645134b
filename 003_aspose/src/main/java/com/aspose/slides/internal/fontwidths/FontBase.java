package com.aspose.slides.internal.fontwidths;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosWrapper;
import com.aspose.slides.internal.cos.PdfFilteredStream;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.cos.PdfObjectEntry;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.encodingmap.EncodingMapping;
import com.aspose.slides.internal.encodings.BaseEncoding;
import com.aspose.slides.internal.encodings.EncodingResolver;
import com.aspose.slides.internal.fontdata.StandardFontData;
import com.aspose.slides.internal.fonts.GlyphNameTable;
import com.aspose.slides.internal.path.IntIntHashMap;
import com.aspose.slides.internal.pdfcos.wrappers.FontStream;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * A font of a PDF page, read from its font dictionary: encoding, character maps, descriptor and
 * the Widths array. Subclasses decode and measure the bytes of text strings.
 */
public abstract class FontBase implements CosWrapper {
	protected final CosDictionary dictionary;

	private FontDescriptor descriptor;
	private BaseEncoding baseEncoding;
	private StandardFontData fontData;
	private EncodingMapping encodingMapping;
	private boolean encodingMappingRead;
	private IntIntHashMap cidMap;
	private boolean cidMapRead;
	/** Character code of a glyph to the character the glyph shows. */
	private final IntIntHashMap codeToChar = new IntIntHashMap();
	/** Character to its character code; the reverse of codeToChar. */
	private final IntIntHashMap charToCode = new IntIntHashMap();

	/**
	 * Starts a new, empty font dictionary.
	 */
	protected FontBase() {
		dictionary = new CosDictionary();
		dictionary.setItem(PdfName.Type, PdfName.Font);
	}

	/**
	 * Reads an existing font dictionary; it is kept, not copied.
	 */
	protected FontBase(CosDictionary fontDict) {
		dictionary = fontDict;
	}

	/**
	 * Text of the bytes of a string, from offset for length bytes.
	 */
	public abstract String decodeString(byte[] data, int offset, int length);

	/**
	 * Width of the character code in the bytes, in glyph space (1000 units per em).
	 */
	public abstract float measureGlyphWidth(byte[] data, int offset, int length);

	/**
	 * Height of the character code in the bytes, in glyph space.
	 */
	public abstract float measureWidth(byte[] data, int offset, int length);

	/**
	 * Width of a space in glyph space.
	 */
	public abstract float getDefaultWidth();

	/**
	 * Follows an indirect object to its value; the PDF null object gives null.
	 */
	public final CosObject resolveObject(CosObject obj) {
		if (ValueConverter.isInstanceOf(obj, PdfObjectEntry.class))
			obj = ((PdfObjectEntry) obj).getObject();
		if (obj == null || obj.equals(CosObject.nullObject()))
			return null;
		return obj;
	}

	/**
	 * The font descriptor, read from the FontDescriptor entry on first use; null when the font has
	 * none.
	 */
	public FontDescriptor getDescriptor() {
		if (descriptor == null) {
			CosObject obj = resolveObject(dictionary.getValue(PdfName.FontDescriptor));
			if (ValueConverter.isInstanceOf(obj, CosDictionary.class))
				descriptor = new FontMetricsAdapter((CosDictionary) obj);
		}
		return descriptor;
	}

	/**
	 * Sets the descriptor and writes its dictionary into the font dictionary.
	 */
	public final void setDescriptor(FontDescriptor value) {
		descriptor = value;
		dictionary.put(PdfName.FontDescriptor, value.getCosObject());
	}

	/**
	 * The BaseFont name; empty while the dictionary has none (a font still being built).
	 */
	public final String getFontName() {
		PdfName name = dictionary.getName(PdfName.BaseFont);
		return name == null ? StringExtensions.EMPTY : name.getText();
	}

	public final void setFontName(String value) {
		dictionary.put(PdfName.BaseFont, PdfName.of(value));
	}

	/**
	 * Built-in data of a standard font, for fonts that have no embedded program.
	 */
	public final void setFontData(StandardFontData value) {
		fontData = value;
	}

	/**
	 * Writes the Encoding entry as the name of a predefined encoding.
	 */
	public final void setEncoding(PdfName encodingName) {
		dictionary.put(PdfName.Encoding, encodingName);
	}

	/**
	 * The simple encoding that maps codes to glyph names, or null.
	 */
	public final BaseEncoding getBaseEncoding() {
		return baseEncoding;
	}

	public final void setEncoding(BaseEncoding value) {
		baseEncoding = value;
	}

	/**
	 * Chooses the simple encoding by name; null, or a name that is no predefined encoding (such as
	 * the built-in encoding of Symbol), leaves the font without one.
	 */
	public final void setBaseEncoding(PdfName encodingName) {
		BaseEncoding encoding = null;
		if (encodingName != null) {
			try {
				encoding = EncodingResolver.instance.getEncoding(encodingName);
			} catch (IOException e) {
				// not a predefined encoding: the font's own encoding applies
			}
		}
		setEncoding(encoding);
	}

	/**
	 * The font dictionary.
	 */
	@Override
	public final CosObject getCosObject() {
		return dictionary;
	}

	/**
	 * The resolved Encoding entry: a name, a dictionary, a CMap stream, or null.
	 */
	public final CosObject getFontObject() {
		return resolveObject(dictionary.getValue(PdfName.Encoding));
	}

	/**
	 * The resolved ToUnicode entry, or null.
	 */
	public final CosObject getToUnicode() {
		return resolveObject(dictionary.getValue(PdfName.ToUnicode));
	}

	/**
	 * The embedded font program stream (FontFile, FontFile2 or FontFile3 of the descriptor), or
	 * null.
	 */
	public final CosObject getFontFileObject() {
		FontDescriptor fd = getDescriptor();
		if (fd == null || !ValueConverter.isInstanceOf(fd.getCosObject(), CosDictionary.class))
			return null;
		CosDictionary fdDict = (CosDictionary) fd.getCosObject();
		CosObject file = resolveObject(fdDict.getValue(PdfName.FontFile));
		if (file == null)
			file = resolveObject(fdDict.getValue(PdfName.FontFile2));
		if (file == null)
			file = resolveObject(fdDict.getValue(PdfName.FontFile3));
		return file;
	}

	/**
	 * The code-to-text map of the font: the ToUnicode character map (read once) when the font
	 * has one, otherwise the map of the current simple encoding; null when there is neither.
	 */
	public final EncodingMapping getEncodingMapping() {
		if (!encodingMappingRead) {
			encodingMappingRead = true;
			CosObject toUnicode = getToUnicode();
			if (ValueConverter.isInstanceOf(toUnicode, PdfFilteredStream.class))
				encodingMapping = new EncodingMapping(new FontStream((PdfFilteredStream) toUnicode).getBytes());
		}
		if (encodingMapping != null)
			return encodingMapping;
		return baseEncoding == null ? null : new EncodingMapping(baseEncoding);
	}

	/**
	 * Character to the character code of its glyph; the reverse of getGlyphToCodeMap.
	 */
	public final IntIntHashMap getCodeToGlyphMap() {
		return charToCode;
	}

	/**
	 * Character code of each glyph to the character it shows, filled from the encoding.
	 */
	public final IntIntHashMap getGlyphToCodeMap() {
		return codeToChar;
	}

	/**
	 * CID to glyph index from a CIDToGIDMap stream (two big-endian bytes per CID), read once; null
	 * when the map is absent or Identity.
	 */
	public final IntIntHashMap getCidMap() {
		if (!cidMapRead) {
			cidMapRead = true;
			CosObject map = resolveObject(dictionary.getValue(PdfName.CidToGidMap));
			if (ValueConverter.isInstanceOf(map, PdfFilteredStream.class)) {
				byte[] bytes = new FontStream((PdfFilteredStream) map).getBytes();
				cidMap = new IntIntHashMap();
				for (int cid = 0; 2 * cid + 1 < bytes.length; cid++) {
					int gid = ((bytes[2 * cid] & 0xFF) << 8) | (bytes[2 * cid + 1] & 0xFF);
					if (gid != 0)
						cidMap.put(cid, gid);
				}
			}
		}
		return cidMap;
	}

	/**
	 * Applies the Differences array of an encoding dictionary to the code maps: each code takes
	 * the character of its glyph name, or the character the mapping gives the code when there is
	 * a mapping that knows it.
	 */
	public final void applyDifferences(CosDictionary encodingDict, EncodingMapping mapping) {
		CosArray differences = (CosArray) resolveObject(encodingDict.getValue(PdfName.Differences));
		if (differences == null)
			return;
		int code = 0;
		for (int i = 0; i < differences.size(); i++) {
			CosObject item = differences.getObject(i);
			if (ValueConverter.isInstanceOf(item, CosNumber.class)) {
				code = ((CosNumber) item).intValue();
			} else if (ValueConverter.isInstanceOf(item, PdfName.class)) {
				int ch = GlyphNameTable.DEFAULT.getChar(((PdfName) item).getText());
				if (mapping != null && mapping.getEntries().containsKey(code))
					ch = mapping.getEntries().get_Item(code);
				if (ch != 0) {
					codeToChar.put(code, ch);
					charToCode.put(ch, code);
				}
				code++;
			}
		}
	}

	/**
	 * The character code in the bytes, most significant byte first.
	 */
	public final int readCode(byte[] data, int offset, int length) {
		int code = 0;
		for (int i = offset; i < offset + length; i++)
			code = (code << 8) | (data[i] & 0xFF);
		return code;
	}

	/**
	 * Decodes one-byte codes through the code map; codes the map lacks are left out.
	 */
	protected String decodeFromFontFile(byte[] data, int offset, int length) {
		StringAccumulator text = new StringAccumulator();
		for (int i = offset; i < offset + length; i++) {
			int code = data[i] & 0xFF;
			if (codeToChar.containsKey(code))
				text.appendChar((char) codeToChar.get(code));
		}
		return text.toString();
	}

	/**
	 * Width of a code from the Widths array (FirstChar is the code of its first entry); a code
	 * outside the array takes the descriptor's MissingWidth, 0 without a descriptor.
	 */
	public float getGlyphWidth(int code) {
		CosArray widths = (CosArray) resolveObject(dictionary.getValue(PdfName.Widths));
		int firstChar = dictionary.getIntOr(PdfName.FirstChar, 0);
		if (widths != null && code >= firstChar && code - firstChar < widths.size()) {
			CosObject width = widths.getObject(code - firstChar);
			if (ValueConverter.isInstanceOf(width, CosNumber.class))
				return ((CosNumber) width).floatValue();
		}
		FontDescriptor fd = getDescriptor();
		return fd == null ? 0 : fd.getMissingWidth();
	}

	/**
	 * Average of the positive entries of the Widths array; without any, the descriptor's
	 * AvgWidth, or 0 without a descriptor.
	 */
	public float getAverageWidth() {
		float total = 0;
		int count = 0;
		CosArray widths = (CosArray) resolveObject(dictionary.getValue(PdfName.Widths));
		if (widths != null) {
			for (int i = 0; i < widths.size(); i++) {
				CosObject width = widths.getObject(i);
				if (ValueConverter.isInstanceOf(width, CosNumber.class) && ((CosNumber) width).floatValue() > 0) {
					total += ((CosNumber) width).floatValue();
					count++;
				}
			}
		}
		if (count > 0)
			return total / count;
		FontDescriptor fd = getDescriptor();
		return fd == null ? 0 : fd.getAvgWidth();
	}

	/**
	 * Maps glyph space to text space: 1000 units per text space unit for every font type except
	 * Type 3, which sets its own matrix.
	 */
	public Matrix getFontMatrix() {
		return new Matrix(0.001f, 0, 0, 0.001f, 0, 0);
	}

}
