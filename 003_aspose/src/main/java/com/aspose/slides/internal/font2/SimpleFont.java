/*
 * Builds a PDF simple-font object in three steps. Callers first register the text they draw, so
 * the font learns which single-byte characters are used and the lowest and highest of them.
 * writeTo then emits the font dictionary, a widths array built from those characters, and the font
 * descriptor. writeText emits a string as text runs, adding kerning offsets between glyph pairs
 * when an encoder exists. Subclasses supply the subtype, the descriptor and the used-character
 * array.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.flags.FlagUtils;
import com.aspose.slides.internal.fontcache2.FontProgram;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.pdfwriter.PdfDocument;
import com.aspose.slides.internal.pdfwriter.ResultInfo;
import com.aspose.slides.internal.pdfwriter.XrefWriter;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class SimpleFont extends FontBase {
    private boolean[] usedChars;
    private char firstChar;
    /**
     * Starts at 0 so the first registered character raises it; a subclass sets firstChar high, so
     * with nothing registered first > last.
     */
    private char lastChar = (char)0;
    private FontDescriptor fontDescriptor;
    private WidthsArray widths;
    protected FontProgram encoder;

    protected SimpleFont(PdfDocument doc, int fontType, FontFace parsedFont, int enkx_font_specs, int flags) {
        super(doc, fontType, parsedFont, enkx_font_specs);
        // The flag value 4 in flags selects subsetting.
        setSubset(FlagUtils.hasFlag(flags, 4));

        // The encoder is only created when the whole font is embedded; otherwise it stays null,
        // and writeText then never inserts kerning.
        if (doc.isEmbedFullFonts() || !isSubset())
            encoder = new FontProgram(parsedFont, false, false);
    }

    public void registerChars(String value) {
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);

            // Characters above 0xFF are skipped: they get no width slot and do not move
            // FirstChar/LastChar, so the used array needs 256 entries before this runs.
            if (ch <= 0xFF) {
                getUsedChars()[ch] = true;
                if (ch < getFirstChar())
                    setFirstChar(ch);
                if (ch > getLastChar())
                    setLastChar(ch);
            }
        }
    }

    @Override
    public void writeTo(XrefWriter writer) {
        // The order matters because writeDictionary creates the widths object, which is null until
        // then.
        writeDictionary(writer);
        widths.writeTo(writer);
        fontDescriptor.writeTo(writer);
    }

    public final String getUsedCharsString() {
        StringAccumulator sb = new StringAccumulator();

        sb.append("[");
        // Emits one entry per code from first to last. For example, with only 'A' (65) and 'C'
        // (67) used, this gives "[wA 0 wC]", with the widths scaled to a 1000-unit em. If nothing
        // was registered, first > last and the result is "[]".
        for (char ch = firstChar; ch <= lastChar; ch++) {
            if (usedChars[ch])
                sb.appendInt(scaleToThousand(metrics.getCharMap().getGlyph(ch).getAdvanceWidth()));
            else
                sb.append("0");

            if (ch < lastChar)
                sb.append(" ");
        }
        sb.append("]");

        return sb.toString();
    }

    public final void writeText(String text, ResultInfo info) {
        double diff = 0.0;
        // MIN_VALUE marks "no previous glyph", so the first character never gets a kerning lookup.
        int lastCode = Integer.MIN_VALUE;

        StringAccumulator buffer = new StringAccumulator();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);

            int code = metrics.getCharMap().getGlyph(ch).getIndex();
            // Insert a kerning adjustment between consecutive encoded glyphs
            if (encoder != null && encoder.getGlyphCode(ch) >= 0) {
                if (lastCode != Integer.MIN_VALUE && metrics.getGlyphMap() != null)
                    diff = metrics.getKerning(lastCode & 0xffffffffL, code & 0xffffffffL);

                if (diff != 0.0) {
                    info.appendText(buffer.toString());
                    // Closes the current string, writes the negated offset scaled to thousandths
                    // of an em, and reopens. For example, diff -50 with 1000 units per em gives ")
                    // 50 (".
                    info.writeString(StringExtensions.format(") {0} (",
                            -ValueConverter.toInt32(diff / metrics.getUnitsPerEm() * 1000.0, 14)));
                    buffer.setLength(0);
                }
            }
            // The original character is buffered, not its glyph index; the index is only used for
            // the kerning pair.
            buffer.appendChar(text.charAt(i));

            lastCode = code;
        }

        if (buffer.length() > 0)
            info.appendText(buffer.toString());
    }

    protected final void writeDictionary(XrefWriter writer) {
        writer.writeObjectHeader(this);
        writer.beginDictionary();
        writer.writeEntry("/Type", "/Font");
        writer.writeEntry("/Subtype", getSubtype());
        writer.writeEntry("/BaseFont", StringExtensions.format("/{0}", getFontName()));
        // FirstChar and LastChar bound the Widths array, which getUsedCharsString fills with
        // exactly one entry per code in that range.
        writer.writeIntEntry("/FirstChar", getFirstChar());
        writer.writeIntEntry("/LastChar", getLastChar());

        // The width of the each character
        setWidths(new WidthsArray(document, getUsedCharsString()));

        writer.writeEntry("/Widths", getWidths().getReference());

        // Font Descriptor
        writer.writeEntry("/FontDescriptor", getFontDescriptor().getReference());

        writer.writeEntry("/Encoding", "/WinAnsiEncoding");

        writer.endDictionary();
        writer.writeObjectEnd();
    }

    public abstract String getSubtype();

    // Characters used indexed by the low byte. True if used.
    protected final boolean[] getUsedChars() {
        return usedChars;
    }

    protected final void setUsedChars(boolean[] value) {
        usedChars = value;
    }

    protected final char getFirstChar() {
        return firstChar;
    }

    protected final void setFirstChar(char value) {
        firstChar = value;
    }

    protected final char getLastChar() {
        return lastChar;
    }

    protected final void setLastChar(char value) {
        lastChar = value;
    }

    protected final WidthsArray getWidths() {
        return widths;
    }

    protected final void setWidths(WidthsArray value) {
        widths = value;
    }

    protected final FontDescriptor getFontDescriptor() {
        return fontDescriptor;
    }

    protected final void setFontDescriptor(FontDescriptor value) {
        fontDescriptor = value;
    }
}
