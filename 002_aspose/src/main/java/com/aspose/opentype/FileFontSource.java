package com.aspose.opentype;

import com.aspose.slides.internal.fonts.FileSystemFontFile;

/**
 * Font data read from a file on disk, under the name the OpenType reader uses.
 */
public class FileFontSource extends FileSystemFontFile
{
    public FileFontSource(String path)
    {
        super(path);
    }
}
