/*
 * Models a font that knows the fourteen standard PDF base font names and builds its glyph/code
 * maps from the font's Encoding entry during construction. The no-argument constructor makes an
 * empty Type1 font. The dictionary constructor wraps an existing font, and when its descriptor
 * carries a FontFile3 stream it also tries to attach a reader for the embedded program. The name
 * constructor sets up a standard font with WinAnsiEncoding. decodeString prefers that embedded
 * reader when the font has no ToUnicode map, and otherwise uses the base class.
 */
package com.aspose.slides.internal.fontwidths;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

// Font that recognises the standard PDF base font names
public class StandardFont extends GlyphWidths {

    /**
     * Fourteen base font names mapped to their PdfName constants; buildUnicodeMap only checks
     * membership of the current font name.
     */
    protected static final Dictionary<String, com.aspose.slides.internal.cos.PdfName> standardFonts;

    static {
        standardFonts = new Dictionary<String, com.aspose.slides.internal.cos.PdfName>();
        standardFonts.addItem("Courier", com.aspose.slides.internal.cos.PdfName.Courier);
        standardFonts.addItem("Courier-Bold", com.aspose.slides.internal.cos.PdfName.CourierBold);
        standardFonts.addItem("Courier-BoldOblique", com.aspose.slides.internal.cos.PdfName.CourierBoldOblique);
        standardFonts.addItem("Courier-Oblique", com.aspose.slides.internal.cos.PdfName.CourierOblique);
        standardFonts.addItem("Helvetica", com.aspose.slides.internal.cos.PdfName.Helvetica);
        standardFonts.addItem("Helvetica-Bold", com.aspose.slides.internal.cos.PdfName.HelveticaBold);
        standardFonts.addItem("Helvetica-BoldOblique", com.aspose.slides.internal.cos.PdfName.HelveticaBoldOblique);
        standardFonts.addItem("Helvetica-Oblique", com.aspose.slides.internal.cos.PdfName.HelveticaOblique);
        standardFonts.addItem("Symbol", com.aspose.slides.internal.cos.PdfName.Symbol);
        standardFonts.addItem("Times-Roman", com.aspose.slides.internal.cos.PdfName.TimesRoman);
        standardFonts.addItem("Times-Bold", com.aspose.slides.internal.cos.PdfName.TimesBold);
        standardFonts.addItem("Times-BoldItalic", com.aspose.slides.internal.cos.PdfName.TimesBoldItalic);
        standardFonts.addItem("Times-Italic", com.aspose.slides.internal.cos.PdfName.TimesItalic);
        standardFonts.addItem("ZapfDingbats", com.aspose.slides.internal.cos.PdfName.ZapfDingbats);
    }

    /**
     * The unicode map is built before Subtype is written, so it sees only what the dictionary held
     * before this point.
     */
    public StandardFont() {
        this.buildUnicodeMap();
        this.dictionary.setItem(com.aspose.slides.internal.cos.PdfName.Subtype, com.aspose.slides.internal.cos.PdfName.Type1);
    }

    public StandardFont(com.aspose.slides.internal.cos.CosDictionary dict) {
        // Order matters here: the base class takes the dictionary first, then the encoding maps
        // are built, and only then is the descriptor inspected for an embedded font.
        super(dict);
        this.buildUnicodeMap();
        checkFontFlags();
        final FontDescriptor fd = this.getDescriptor();
        if (fd == null)
            return;

        // Only a FontMetricsAdapter descriptor offers getFontFile. The stream's presence is just
        // the trigger, because the reader is built from the whole font dictionary, not from the
        // stream.
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(fd, FontMetricsAdapter.class)) {
            final FontMetricsAdapter metrics = (FontMetricsAdapter) fd;
            final com.aspose.slides.internal.pdfcos.wrappers.FontStream stream = metrics.getFontFile();
            if (stream != null) {
                try {
                    this.fontReader = new EmbeddedGlyphWidths(this.dictionary);
                } catch (IOException ignored) {
                    // fontReader stays null and decoding falls back to the base class
                }
            }
        }
    }

    public StandardFont(String stdFontName) {
        // buildUnicodeMap runs inside this(), before the name, font data and WinAnsiEncoding are
        // assigned below.
        this();
        this.setFontName(stdFontName);
        this.setFontData(new com.aspose.slides.internal.fontdata.StandardFontData());
        this.setEncoding(com.aspose.slides.internal.cos.PdfName.WinAnsiEncoding);
    }

    /**
     * Stays null unless the dictionary constructor found a FontFile3 stream and
     * EmbeddedGlyphWidths was created without an IOException.
     */
    private com.aspose.slides.internal.fontwidths.EmbeddedGlyphWidths fontReader;

    /**
     * Chooses a base encoding from the font's Encoding entry, or from BaseFont when there is none.
     * Without an Encoding entry it also fills the two lookup maps. It then calls initialize on
     * every path.
     */
    private void buildUnicodeMap() {
        com.aspose.slides.internal.encodingmap.EncodingMapping encodingMapping = null;
        com.aspose.slides.internal.cos.CosObject encDef = this.resolveObject(dictionary.getValue(com.aspose.slides.internal.cos.PdfName.Encoding));
        // With no Encoding entry, only Symbol and ZapfDingbats under a standard font name keep
        // their own built-in encoding. For example, BaseFont Symbol with the name "Symbol" sets
        // the base encoding to Symbol, while "Helvetica" sets it to null.
        if (encDef == null) {
            final com.aspose.slides.internal.cos.PdfName baseFont = dictionary.getName(com.aspose.slides.internal.cos.PdfName.BaseFont);
            if (standardFonts.containsKey(this.getFontName()) && (com.aspose.slides.internal.cos.PdfName.Symbol.equals(baseFont) || com.aspose.slides.internal.cos.PdfName.ZapfDingbats.equals(baseFont))) {
                this.setBaseEncoding(baseFont);
            }
            else {
                this.setBaseEncoding(null);
            }
            encodingMapping = this.getEncodingMapping();
            if (encodingMapping != null) {
                Iterator iterator = encodingMapping.getEntries().iterator();
                try {
                    while (iterator.hasNext()) {
                        KeyValuePair pair = (KeyValuePair) iterator.next();
                        // Each mapping entry is stored both ways: the key goes in as the glyph
                        // side and the value as the code side, so a pair (65, 41) makes glyph 65
                        // map to code 41 and code 41 map back to 65.
                        this.getGlyphToCodeMap().put((Integer) pair.getKey(), (Integer) pair.getValue());
                        this.getCodeToGlyphMap().put((Integer) pair.getValue(), (Integer) pair.getKey());
                    }
                } finally {
                    // The iterator is disposed even if a cast inside the loop throws.
                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        }
        else {
            // A Name encoding becomes the base encoding directly. A dictionary supplies its
            // BaseEncoding, or null, and then its Differences. An entry of any other type sets no
            // base encoding here.
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(encDef, com.aspose.slides.internal.cos.PdfName.class))
                this.setBaseEncoding((com.aspose.slides.internal.cos.PdfName) encDef);
            else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(encDef, com.aspose.slides.internal.cos.CosDictionary.class)) {
                final com.aspose.slides.internal.cos.CosDictionary encDict = (com.aspose.slides.internal.cos.CosDictionary) encDef;
                final com.aspose.slides.internal.cos.CosObject baseEncodingName = this.resolveObject(encDict.getValue(com.aspose.slides.internal.cos.PdfName.BaseEncoding));
                if (baseEncodingName == null)
                    this.setBaseEncoding(null);
                else
                    this.setBaseEncoding((com.aspose.slides.internal.cos.PdfName) baseEncodingName);
                // Runs after the base encoding has been chosen; encodingMapping is passed as
                // declared above.
                this.applyDifferences(encDict, encodingMapping);
            }
        }

        // Reached on all three branches, so initialize always follows the encoding choice.
        this.initialize();
    }

    @Override
    public String decodeString(byte[] bytes, int displayTextBegin, int displayTextEnd) {
        // The embedded reader is consulted only when there is no ToUnicode map; a null or empty
        // result from it drops through to the base class decoder.
        if (this.fontReader != null && this.getToUnicode() == null) {
            final String str = this.fontReader.decodeString(bytes, displayTextBegin, displayTextEnd);
            if (!StringExtensions.isNullOrEmpty(str))
                return str;
        }
        return super.decodeString(bytes, displayTextBegin, displayTextEnd);
    }

    private void checkFontFlags() {
        if (this.getToUnicode() == null) {
        }

        applyFlag(this.getToUnicode() == null);
    }

    private void applyFlag(boolean used) {
        final FontDescriptor fd = this.getDescriptor();
        if (fd == null)
            return;

        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(fd, FontMetricsAdapter.class)) {
        }
    }
}
