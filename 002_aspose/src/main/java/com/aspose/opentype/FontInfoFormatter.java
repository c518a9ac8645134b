/*
 * Builds a text description of a Font2: its name and type, then the file name, extension and
 * source kind of each font file entry, or a not-present line when there are none.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.text.StringBuilder;

class FontInfoFormatter
{
    public static String describe(Font2 font)
    {
        StringBuilder builder = new StringBuilder();

        builder.appendFormat("Font Name: {0}", font.getName());
        builder.appendFormat("Font Type: {0}", font.getType());

        // A null file array and an empty one both take the not-present branch.
        if (font.getFontFiles() != null && ArrayBase.wrap(font.getFontFiles()).getLength() > 0)
        {
            builder.appendFormat("Font File Definitions:");

            for (FontEntry entry: font.getFontFiles())
            {
                builder.appendFormat("File Name: {0}", entry.getFileName());
                builder.appendFormat("File Extension: {0}", entry.getFileExtension());
                // Any source that is not a FileFontSource is reported as a byte array.
                builder.appendFormat("Stream Source Type: {0}", entry.getSource() instanceof FileFontSource ? "file" : "byte array");
            }
        }
        else
        {
            builder.appendFormat("Font File Definitions: not present");
        }

        return builder.toString();
    }
}
