/*
 * Turns a Font2 into a FontFace by running Type1Parser over the first entry's font source. convert
 * wraps unexpected runtime failures in FontParseException. FontException2 propagates unchanged,
 * and end-of-stream errors are dropped in error mode 1.
 */
package com.aspose.opentype;
import com.aspose.slides.internal.fonts.FontParseException;

import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.fonts.Config;

class FontLoader extends FontConverter
{
    private FontFace fontFace;
    private FontEntry fontEntry;

    public FontLoader()
    {
    }

    @Override
    public BaseFont convert(Font2 font)
    {
        try
        {
            fontEntry = font.getEntries()[0];
            fontFace = new FontFace(font);
            readFontData();
        }
        catch (EndOfStreamException exc)
        {
            // In error mode 1 the exception is dropped, and fontFace is returned as it stands,
            // possibly partly filled.
            if (Config.getInstance().getErrorMode() != 1)
                throw new FontParseException("Unexpected font parsing exception", exc);
        }
        catch (FontException2 exc)
        {
            // FontException2 is rethrown as is. This catch must stay before the RuntimeException
            // one, or these errors would be wrapped as well.
            throw exc;
        }
        catch (RuntimeException exc)
        {
            throw new FontParseException("Unexpected font parsing exception", exc);
        }
        return fontFace;
    }

    private void readFontData()
    {

        SubStreamReader reader = new SubStreamReader(fontEntry.getFontSource(),
            0);
        try
        {
            Type1Parser parser = new Type1Parser(reader, fontFace);
            // The parser's return value replaces the face created in convert. That returned face
            // is what convert hands back.
            fontFace = parser.parse();
        }
        finally
        {
            if (reader != null)
            {
                reader.dispose();
            }
        }
    }
}
