package com.aspose.slides.internal.fontinfo;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.fontcache2.ElementReader;
import com.aspose.slides.internal.fontcache2.FontDataSource;
import com.aspose.slides.internal.fontcache2.FontDescriptor;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Reads the family name of a TrueType or OpenType font (or of the first face of a collection)
 * from its data, as the name table gives it.
 */
public class FontNameReader implements IDisposable
{
    private ElementReader reader = new ElementReader();

    /**
     * Gets the family name of the first face of the font data; null when the data names no face.
     */
    public final String read(byte[] fontData)
    {
        if (fontData == null)
            throw new ArgumentNullException("fontData");
        if (reader == null)
            throw new InvalidOperationException("The reader has been disposed.");

        FontDescriptor[] faces = reader.readDescriptors(new FontDataSource(fontData));
        return faces.length > 0 ? faces[0].getFamilyName() : null;
    }

    /**
     * Releases the reader; read may not be called afterwards.
     */
    @Override
    public void dispose()
    {
        reader = null;
    }
}
