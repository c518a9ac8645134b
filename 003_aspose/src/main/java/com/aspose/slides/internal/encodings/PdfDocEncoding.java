package com.aspose.slides.internal.encodings;

import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfName;

/**
 * The PDFDocEncoding of PDF text strings: ASCII from 32 to 126 and ISO Latin-1 from 161 to 255
 * (without 173), the spacing accents at 24 to 31, typographic symbols and ligatures at 128 to 158
 * and the euro sign at 160.
 */
public final class PdfDocEncoding extends BaseEncoding
{
    private static final String[] accents = {
        "breve", "caron", "circumflex", "dotaccent", "hungarumlaut", "ogonek", "ring", "tilde" };

    private static final String[] symbols = {
        "bullet", "dagger", "daggerdbl", "ellipsis", "emdash", "endash", "florin", "fraction",
        "guilsinglleft", "guilsinglright", "minus", "perthousand", "quotedblbase", "quotedblleft",
        "quotedblright", "quoteleft", "quoteright", "quotesinglbase", "trademark", "fi", "fl",
        "Lslash", "OE", "Scaron", "Ydieresis", "Zcaron", "dotlessi", "lslash", "oe", "scaron",
        "zcaron" };

    /** Made after the tables above, which the constructor reads. */
    public static final PdfDocEncoding instance = new PdfDocEncoding();

    private PdfDocEncoding()
    {
        for (int i = 0; i < accents.length; i++)
        {
            add(24 + i, accents[i]);
        }
        for (int code = 32; code <= 126; code++)
        {
            addCharacter(code, (char) code);
        }
        for (int i = 0; i < symbols.length; i++)
        {
            add(128 + i, symbols[i]);
        }
        add(160, "Euro");
        for (int code = 161; code <= 255; code++)
        {
            if (code != 173)
            {
                addCharacter(code, (char) code);
            }
        }
    }

    @Override
    public CosObject getCosObject()
    {
        return PdfName.PdfDocEncoding;
    }
}
