package com.aspose.slides.internal.fontwidths;

import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosWrapper;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.pdfcos.wrappers.FontStream;
import com.aspose.slides.internal.pdfcos.wrappers.Rectangle2;

/**
 * The metrics of a font's FontDescriptor dictionary. The width entries that every descriptor reads
 * the same way are read here from the wrapped dictionary; a missing one reads as 0.
 */
public abstract class FontDescriptor implements CosWrapper {
    public abstract float getCapHeight();

    public abstract float getXHeight();

    public abstract float getAscent();

    public abstract float getDescent();

    public abstract float getMissingWidth();

    public abstract Rectangle2 getFontBBox();

    public abstract String getFontFamily();

    public abstract float getItalicAngle();

    public abstract float getFontWeight();

    public abstract String getCharSet();

    public abstract FontStream getFontFile();

    public float getAvgWidth() {
        return getEntries().getFloatOr(PdfName.AverageWidth, 0.0f);
    }

    public float getMaxWidth() {
        return getEntries().getFloatOr(PdfName.MaxWidth, 0.0f);
    }

    public float getMinWidth() {
        return getEntries().getFloatOr(PdfName.MinWidth, 0.0f);
    }

    /**
     * The PostScript name of the font (FontName entry), or null.
     */
    public String getName() {
        PdfName name = getEntries().getName(PdfName.FontName);
        return name == null ? null : name.getText();
    }

    /**
     * The wrapped dictionary; a wrapper of anything else reads as an empty dictionary.
     */
    protected final CosDictionary getEntries() {
        CosObject obj = getCosObject();
        if (ValueConverter.isInstanceOf(obj, CosDictionary.class))
            return (CosDictionary) obj;
        return new CosDictionary();
    }
}
