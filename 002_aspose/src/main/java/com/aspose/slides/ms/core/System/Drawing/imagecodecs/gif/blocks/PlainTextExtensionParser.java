/*
 * Recognizes a GIF plain text extension and decodes it into a TrailerBlock that carries the text
 * grid geometry, the colours and the text. matches checks two bytes for the introducer 0x21 (33)
 * and the label 0x01 (1). parse expects the stream back at the block start and reads a header
 * whose length is TrailerBlock.HEADER_SIZE. It checks the introducer, the label and the block size
 * 12, extracts the fields, and then reads the text from the data sub-blocks that follow.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.decoding.ImageFormatException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks.convert.GifBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2.GifUtils;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.extensions.TrailerBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ByteConverter;

public class PlainTextExtensionParser extends GifBlockParser {
    @Override
    public boolean matches(BlockStream streamContainer) {
        if (streamContainer == null) {
            throw new ArgumentNullException("streamContainer");
        }
        // False unless two bytes are read and both of them match.
        boolean matches = false;
        byte[] tempBuffer = new byte[2];
        int len = streamContainer.read(tempBuffer);
        if (len == tempBuffer.length) {
            // extension introducer followed by the plain text extension label
            matches = com.aspose.slides.ms.lang.TypeConverter.toInt(tempBuffer[0], 6) == 33 && com.aspose.slides.ms.lang.TypeConverter.toInt(tempBuffer[1], 6) == 1;
        }
        return matches;
    }

    @Override
    public GifBlock parse(BlockStream streamContainer, Palette palette) {
        // Fields up to index 14 are read from this array, so the header length has to cover at
        // least fifteen bytes.
        byte[] plainTextExtension = GifUtils.readBytes(streamContainer, com.aspose.slides.ms.lang.TypeConverter.toInt(TrailerBlock.HEADER_SIZE, 6));
        if (com.aspose.slides.ms.lang.TypeConverter.toInt(plainTextExtension[0], 6) != 33) {
            throw new ImageFormatException("Extension introducer is unexpected for plain text extension block.");
        }

        if (com.aspose.slides.ms.lang.TypeConverter.toInt(plainTextExtension[1], 6) != 1) {
            throw new ImageFormatException("Extension label is unexpected for plain text extension block.");
        }

        // The 12 bytes after the size byte, at indices 3 to 14, hold four 16-bit values and four
        // single-byte fields.
        if (com.aspose.slides.ms.lang.TypeConverter.toInt(plainTextExtension[2], 6) != 12) {
            throw new ImageFormatException("Extension block size is unexpected for plain text extension block.");
        }

        // Text grid position and size sit at indices 3, 5, 7 and 9 and are read as unsigned 16-bit
        // values.
        int left = ByteConverter.toUInt16(plainTextExtension, 3);
        int top = ByteConverter.toUInt16(plainTextExtension, 5);
        int gridWidth = ByteConverter.toUInt16(plainTextExtension, 7);
        int gridHeight = ByteConverter.toUInt16(plainTextExtension, 9);
        // Character cell size and the foreground and background colour indices are kept as raw
        // bytes.
        byte cellWidth = plainTextExtension[11];
        byte cellHeight = plainTextExtension[12];
        byte foregroundColor = plainTextExtension[13];
        byte backgroundColor = plainTextExtension[14];

        // The text follows as data sub-blocks and is kept as bytes; it is not decoded to a string
        // here.
        byte[] text = GifUtils.readSubBlocks(streamContainer);

        return new TrailerBlock(left, top, gridWidth, gridHeight, cellWidth, cellHeight, foregroundColor,
                backgroundColor, text);
    }
}
