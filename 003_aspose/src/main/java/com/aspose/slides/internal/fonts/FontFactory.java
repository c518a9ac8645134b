package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.fontwidths.CidGlyphWidths;
import com.aspose.slides.internal.fontwidths.DelegatingGlyphWidths;
import com.aspose.slides.internal.fontwidths.EncodingGlyphWidths;
import com.aspose.slides.internal.fontwidths.FontBase;
import com.aspose.slides.internal.fontwidths.StandardFont;
import com.aspose.slides.internal.fontwidths.Type3Font;

/**
 * Builds the font object for a PDF font dictionary from its Subtype.
 */
public final class FontFactory {
    private FontFactory() {
    }

    /**
     * Type0 fonts delegate to their descendant, CID fonts read the W array, Type1 fonts are read
     * as standard fonts, TrueType fonts through their encoding, and Type3 fonts with their own
     * font matrix. Other subtypes give null.
     */
    public static FontBase create(CosDictionary dict) {
        PdfName subtype = dict.getName(PdfName.Subtype);
        if (PdfName.Type0.equals(subtype))
            return new DelegatingGlyphWidths(dict);
        if (PdfName.CidFontType0.equals(subtype) || PdfName.CidFontType2.equals(subtype))
            return new CidGlyphWidths(dict) {
            };
        if (PdfName.Type1.equals(subtype) || PdfName.MultipleMasterType1.equals(subtype))
            return new StandardFont(dict);
        if (PdfName.TrueType.equals(subtype))
            return new EncodingGlyphWidths(dict);
        if (PdfName.Type3.equals(subtype))
            return new Type3Font(dict);
        return null;
    }
}
