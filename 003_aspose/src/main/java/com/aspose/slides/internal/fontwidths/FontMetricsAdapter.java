/*
 * Exposes the entries of a PDF font descriptor dictionary through the FontDescriptor getters. Each
 * getter reads one key from the wrapped dictionary. Absent numeric entries give 0, and absent
 * FontBBox, FontFamily, CharSet or FontFile3 entries give null. Cap height and x-height are read
 * on first use and cached as absolute values. Both constructors set negative infinity as the "not
 * yet read" marker. The same dictionary is handed out by getCosObject, so later edits to it show
 * up in every getter except the two cached ones.
 */
package com.aspose.slides.internal.fontwidths;

import com.aspose.slides.internal.pdfcos.wrappers.Rectangle2;
import com.aspose.slides.internal.pdfcos.wrappers.FontStream;

public class FontMetricsAdapter extends FontDescriptor implements com.aspose.slides.internal.cos.CosWrapper {

    private final com.aspose.slides.internal.cos.CosDictionary font;

    @Override
    public float getCapHeight() {
        // The marker is negative infinity, and abs of any float read here is never that value, so
        // the lookup runs at most once; a stored CapHeight of -700 is cached and returned as 700.
        if (this.capHeight == Float.NEGATIVE_INFINITY)
            this.capHeight = com.aspose.slides.ms.System.IndexMath.abs(this.font.getFloatOr(com.aspose.slides.internal.cos.PdfName.CapHeight, 0.0f));
        return this.capHeight;
    }

    @Override
    public float getXHeight() {
        if (this.xHeight == Float.NEGATIVE_INFINITY)
            this.xHeight = com.aspose.slides.ms.System.IndexMath.abs(this.font.getFloatOr(com.aspose.slides.internal.cos.PdfName.XHeight, 0.0f));
        return this.xHeight;
    }

    @Override
    public float getAscent() {
        // Not cached and not made absolute, so a negative Descent such as -200 comes back as -200
        // on every call.
        return this.font.getFloatOr(com.aspose.slides.internal.cos.PdfName.Ascent, 0.0f);
    }

    @Override
    public float getDescent() {
        return this.font.getFloatOr(com.aspose.slides.internal.cos.PdfName.Descent, 0.0f);
    }

    @Override
    public float getMissingWidth() {
        return this.font.getFloatOr(com.aspose.slides.internal.cos.PdfName.MissingWidth, 0.0f);
    }

    /**
     * Caches for getXHeight and getCapHeight; negative infinity means the dictionary has not been
     * read yet.
     */
    private float xHeight;
    private float capHeight;

    public FontMetricsAdapter() {
        // A fresh descriptor starts with only its Type entry, so every numeric getter returns 0
        // until keys are added.
        this.font = new com.aspose.slides.internal.cos.CosDictionary();
        this.font.setItem(com.aspose.slides.internal.cos.PdfName.Type, com.aspose.slides.internal.cos.PdfName.FontDescriptor);
        this.xHeight = Float.NEGATIVE_INFINITY;
        this.capHeight = Float.NEGATIVE_INFINITY;
    }

    public FontMetricsAdapter(com.aspose.slides.internal.cos.CosDictionary fontMetrics) {
        // The caller's dictionary is stored by reference, so entries read later reflect changes
        // made to it after construction.
        this.font = fontMetrics;
        this.xHeight = Float.NEGATIVE_INFINITY;
        this.capHeight = Float.NEGATIVE_INFINITY;
    }

    @Override
    public Rectangle2 getFontBBox() {
        // A missing FontBBox array yields null rather than an empty rectangle.
        final com.aspose.slides.internal.cos.CosArray box = this.font.getArray(com.aspose.slides.internal.cos.PdfName.FontBBox);
        Rectangle2 result = null;
        if (box == null)
            result = null;
        else
            result = new Rectangle2(box);
        return result;
    }

    @Override
    public String getFontFamily() {
        // The entry is cast to CosString, and null is returned when FontFamily is absent.
        final com.aspose.slides.internal.cos.CosString str = (com.aspose.slides.internal.cos.CosString) this.font.getObject(com.aspose.slides.internal.cos.PdfName.FontFamily);
        String result = null;
        if (str != null)
            result = str.getString();
        return result;
    }

    @Override
    public float getItalicAngle() {
        return this.font.getFloatOr(com.aspose.slides.internal.cos.PdfName.ItalicAngle, 0.0f);
    }

    @Override
    public float getFontWeight() {
        return this.font.getFloatOr(com.aspose.slides.internal.cos.PdfName.FontWeight, 0.0f);
    }

    @Override
    public final com.aspose.slides.internal.cos.CosObject getCosObject() {
        return this.font;
    }

    public final FontStream getFontFile() {
        FontStream fontStream = null;
        // Only the FontFile3 key is looked up; the stream is wrapped in a new FontStream on each
        // call.
        com.aspose.slides.internal.cos.PdfFilteredStream stream = (com.aspose.slides.internal.cos.PdfFilteredStream) this.font.getObject(com.aspose.slides.internal.cos.PdfName.FontFile3);
        if (stream != null)
            fontStream = new FontStream(stream);
        return fontStream;
    }

    @Override
    public String getCharSet() {
        String result = null;
        com.aspose.slides.internal.cos.CosString str = (com.aspose.slides.internal.cos.CosString) this.font.getObject(com.aspose.slides.internal.cos.PdfName.CharSet);
        if (str != null)
            result = str.getString();
        return result;
    }
}
