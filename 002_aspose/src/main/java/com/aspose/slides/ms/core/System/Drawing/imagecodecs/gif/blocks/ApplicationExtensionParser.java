/*
 * Recognizes a GIF application extension block and decodes it into an ApplicationExtensionBlock.
 * matches reads two bytes and checks them for the extension introducer 0x21 (33) and the
 * application label 0xFF (255). parse reads the fixed 14-byte header from the start of the block,
 * checks it, and splits out an identifier and an authentication code. It then collects the data
 * sub-blocks that follow. Because matches consumes two bytes and parse checks the introducer again
 * at index 0, the stream must be back at the block start before parse is called.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.decoding.ImageFormatException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks.convert.GifBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2.GifUtils;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.extensions.ApplicationExtensionBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.text.EncodingHolder;

public class ApplicationExtensionParser extends GifBlockParser {
    @Override
    public boolean matches(BlockStream streamContainer) {
        if (streamContainer == null) {
            throw new ArgumentNullException("streamContainer");
        }
        // Stays false when fewer than two bytes can be read, so a truncated stream fails to match
        // instead of throwing.
        boolean matches = false;
        byte[] tempBuffer = new byte[2];
        int len = streamContainer.read(tempBuffer);
        if (len == tempBuffer.length) {
            // extension introducer followed by the application extension label
            matches = com.aspose.slides.ms.lang.TypeConverter.toInt(tempBuffer[0], 6) == 33
                    && com.aspose.slides.ms.lang.TypeConverter.toInt(tempBuffer[1], 6) == 255;
        }
        return matches;
    }

    @Override
    public GifBlock parse(BlockStream streamContainer, Palette palette) {
        // Header layout: introducer, label, block size 11, then 8 identifier bytes at indices 3 to
        // 10 and 3 authentication-code bytes at indices 11 to 13.
        byte[] applicationExtension = GifUtils.readBytes(streamContainer, 14);

        if (com.aspose.slides.ms.lang.TypeConverter.toInt(applicationExtension[0], 6) != 33) {
            throw new ImageFormatException("Extension introducer is unexpected for gif application extension block.");
        }

        if (com.aspose.slides.ms.lang.TypeConverter.toInt(applicationExtension[1], 6) != 255) {
            throw new ImageFormatException("Extension label is unexpected for gif application extension block.");
        }

        if (com.aspose.slides.ms.lang.TypeConverter.toInt(applicationExtension[2], 6) != 11) {
            throw new ImageFormatException("Block size is incorrect for gif application extension block.");
        }

        // Decodes indices 3 to 10 with the encoding that EncodingHolder supplies; the block-size
        // check above ensures these eight bytes lie inside the header.
        String identifier = EncodingHolder.getEncoding().getString(applicationExtension, 3, 8);
        byte[] authCode = new byte[3];
        ArrayBase.copyArray(ArrayBase.wrap(applicationExtension), 11, ArrayBase.wrap(authCode), 0, 3);

        // The remaining application data follows the 14-byte header and is read as GIF data
        // sub-blocks by GifUtils.readSubBlocks.
        byte[] appBlocks = GifUtils.readSubBlocks(streamContainer);

        return new ApplicationExtensionBlock(identifier, authCode, appBlocks);
    }
}
