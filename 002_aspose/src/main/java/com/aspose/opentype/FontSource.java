package com.aspose.opentype;

import com.aspose.slides.internal.fonts.FontFile;

/**
 * A source of font data under the name the OpenType reader uses: the same thing as
 * {@link FontFile}, with the reader's names for the stream and for whether readers close it.
 */
public abstract class FontSource extends FontFile
{
    /**
     * Gets the stream the font data is read from.
     */
    public com.aspose.slides.ms.pbdb106a0.fileio.FontSource getFontStream()
    {
        return getStream();
    }

    /**
     * Gets whether a reader that has finished with the stream must close it.
     */
    public boolean isCacheable()
    {
        return isStreamOwner();
    }
}
