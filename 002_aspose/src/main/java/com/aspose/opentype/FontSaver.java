/*
 * Base for font writers: create picks a writer from the font's runtime type and stores the font
 * and output in the protected fields, and the subclass's save then writes from them.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

abstract class FontSaver {

    protected BaseFont font;
    protected FontSource output;

    public static FontSaver create(BaseFont font, FontSource stream) {
        FontSaver writer = null;
        {
            // The tests run in order and the first match wins; a font that matches none of them
            // throws FontException.
            if (font instanceof LockedTableProxy)
                writer = new GlyphClosure();
            else if (font instanceof TrueTypeFont)
                writer = new TrueTypeFontWriter();
            else if (font instanceof CffFont)
                writer = new CffFontWriter();
            else if (font instanceof FontFace)
                writer = new FontDataWriter();
            else
                throw new FontException("Font saving error. Saving of requested font type is not supported.");
        }

        writer.font = font;
        writer.output = stream;
        return writer;
    }

    public abstract void save();

}
