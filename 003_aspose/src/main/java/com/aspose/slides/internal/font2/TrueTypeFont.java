/*
 * Concrete TrueType simple font. It sets up its descriptor and a 256-slot used-character table,
 * starting FirstChar at 255 so the first registered character lowers it. When the whole font is
 * embedded or subsetting is off, it also feeds each registered character to the encoder and writes
 * the encoder's program before the base class's.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.pdfwriter.PdfDocument;

public class TrueTypeFont extends SimpleFont {

    public TrueTypeFont(PdfDocument doc, int fontType, FontFace parsedFont, int enxFlags, int flags) {
        super(doc, fontType, parsedFont, enxFlags, flags);

        setFontDescriptor(new FontDescriptor(doc, this));
        setFirstChar((char)255);
        setUsedChars(new boolean[256]);
    }

    @Override
    public String getSubtype() {
        return "/TrueType";
    }

    @Override
    public byte[] getCidSet() {
        return new byte[]{(byte)0xFF};
    }

    @Override
    public void writeFontProgram(SeekableStream stream) {
        if (shouldEmbedFully() || !isSubset()) {
            // Same condition as the constructor that creates the encoder, so encoder is non-null
            // here.
            encoder.writeTo(stream, true, false);
        }
        super.writeFontProgram(stream);
    }

    private boolean shouldEmbedFully() {
        return document.isEmbedFullFonts();
    }

    @Override
    public void registerChars(String value) {
        if (shouldEmbedFully() || !isSubset()) {
            for (int i = 0; i < value.length(); i++) {
                char ch = value.charAt(i);
                // The result is discarded; the call is made only for its effect inside the
                // encoder.
                encoder.getGlyphCode(ch);
            }
        }
        super.registerChars(value);
    }
}
