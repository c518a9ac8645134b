package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.pdfwriter.PdfDocument;
import com.aspose.slides.internal.pdfwriter.PdfObject;
import com.aspose.slides.internal.pdfwriter.XrefWriter;

/**
 * The descendant CID font of a Type0 font: its glyph widths and its font descriptor, which it
 * writes after itself. Codes are glyph ids (CIDToGIDMap Identity for TrueType outlines).
 */
public class CidFont extends PdfObject
{
    // The width of the glyphs that the W array leaves out, in thousandths of an em.
    private static final int DEFAULT_WIDTH = 1000;

    private final Type0Font font;
    private final FontDescriptor descriptor;

    public CidFont(PdfDocument document, Type0Font font)
    {
        super(document);
        this.font = font;
        this.descriptor = new FontDescriptor(document, font);
    }

    @Override
    public void writeTo(XrefWriter writer)
    {
        // Font types 0 and 1 are compact (CFF) outlines, 2 and 3 TrueType outlines.
        boolean trueType = font.getFontType() > 1;
        writer.writeObjectHeader(this);
        writer.beginDictionary();
        writer.writeEntry("/Type", "/Font");
        writer.writeEntry("/Subtype", trueType ? "/CIDFontType2" : "/CIDFontType0");
        writer.writeEntry("/BaseFont", "/" + font.getFontName());
        writer.writeEntry("/CIDSystemInfo", "<</Registry (Adobe) /Ordering (Identity) /Supplement 0>>");
        writer.writeEntry("/FontDescriptor", descriptor.getReference());
        writer.writeIntEntry("/DW", DEFAULT_WIDTH);
        writer.writeEntry("/W", font.getWidthArray(DEFAULT_WIDTH));
        if (trueType)
        {
            writer.writeEntry("/CIDToGIDMap", "/Identity");
        }
        writer.endDictionary();
        writer.writeObjectEnd();
        descriptor.writeTo(writer);
    }
}
