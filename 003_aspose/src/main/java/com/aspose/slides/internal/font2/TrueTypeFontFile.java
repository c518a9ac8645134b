/*
 * Supplies the key "/FontFile2" and the uncompressed program size as Length1, which
 * FontFile.writeTo puts into the stream dictionary it writes.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.pdfwriter.PdfDocument;

/**
 * An embedded TrueType font program (FontFile2).
 */
public class TrueTypeFontFile extends FontFile
{
    public TrueTypeFontFile(PdfDocument document)
    {
        super(document);
    }

    @Override
    public String getName()
    {
        return "/FontFile2";
    }

    @Override
    protected String getEntries(int length)
    {
        // No leading space is needed because writeTo appends this right after "/FlateDecode", and
        // the slash delimits the name, giving "/FlateDecode/Length1 1234".
        return "/Length1 " + length;
    }
}
