package com.aspose.slides.internal.fontset;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.FontDataSource;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.ms.convert.drawing.text.FontLoader;

/**
 * The font families loaded from the font data of one file or memory block, as a private font
 * collection holds them.
 */
public class FontSetEntry implements IDisposable {
    private final FontLoader fonts = new FontLoader();

    /**
     * Adds the fonts of length bytes of font data at the pointer.
     */
    public void load(FontDataSource data, int length) {
        fonts.loadFont(data, length);
    }

    /**
     * The families loaded so far, by name in order.
     */
    public FontEntry[] getFaces() {
        return fonts.getEntries();
    }

    /**
     * The names of the loaded families, in order, joined by ';': two sets with the same families
     * give equal keys.
     */
    public String getKey() {
        StringBuilder key = new StringBuilder();
        for (FontEntry face : getFaces()) {
            if (key.length() > 0) {
                key.append(';');
            }
            key.append(face.getName());
        }
        return key.toString();
    }

    public void dispose() {
        fonts.dispose();
    }
}
