/*
 * Serves fonts whose descriptor carries an embedded font file. Construction reads that file's
 * bytes and tries to parse them as a font program. String decoding goes through decodeFromFontFile
 * when the descriptor has a font file, and returns null otherwise.
 */
package com.aspose.slides.internal.fontwidths;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.fonts.ByteArrayStream;
import com.aspose.slides.internal.fonts.FontProgram;
import com.aspose.slides.internal.fonts.GlyphResolver;
import com.aspose.slides.internal.fonts.ParseException;
import com.aspose.slides.internal.fonts.RuleGroup;
import com.aspose.slides.internal.pdfcos.wrappers.FontStream;

public class EmbeddedGlyphWidths extends GlyphWidths {
	public EmbeddedGlyphWidths(CosDictionary fontDict) {
		super(fontDict);
		buildUnicodeMap();
	}

	@Override
	public String decodeString(byte[] data, int offset, int length) {
		String decoded = decodeEmbedded(data, offset, length);
		return decoded == null ? null : decoded;
	}

	/**
	 * Decodes only when the descriptor has a font file; otherwise returns null.
	 */
	private String decodeEmbedded(byte[] data, int offset, int length) {
		String decoded = null;
		if (getDescriptor().getFontFile() != null) {
			decoded = decodeFromFontFile(data, offset, length);
		}
		return decoded;
	}

	// Parses the embedded font program; the parsed result is not kept.
	private void buildUnicodeMap() {
		byte[] fontBytes = readEmbeddedData();
		RuleGroup rg = new RuleGroup(2, new ByteArrayStream(fontBytes));
		try {
			FontProgram font = FontProgram.load(rg);
			if (font == null)
				return;
			if (!ValueConverter.isInstanceOf(font, GlyphResolver.class))
				return;
		} catch (ParseException e) {
			return;
		}
	}

	private byte[] readEmbeddedData() {
		FontDescriptor fd = getDescriptor();
		// Only a FontMetricsAdapter descriptor can supply bytes. A null descriptor, another
		// descriptor type or an absent stream all throw IOException, which escapes the
		// constructor.
		if (fd != null && ValueConverter.isInstanceOf(fd, FontMetricsAdapter.class)) {
			FontMetricsAdapter fma = (FontMetricsAdapter) fd;
			FontStream stream = fma.getFontFile();
			if (stream != null)
				return stream.getBytes();
		}
		throw new IOException();
	}
}
