/*
 * Recognizes a GIF comment extension and decodes it into a CommentExtensionBlock that holds the
 * comment as a string. matches checks the first two bytes for the introducer 0x21 (33) and the
 * comment label 0xFE (254). parse expects the stream back at the block start and reads and checks
 * those two bytes again. It then reads the comment data sub-blocks and decodes them as text.
 * Unlike the application and graphic control extensions, this block has no fixed-size header after
 * the label.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.decoding.ImageFormatException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks.convert.GifBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2.GifUtils;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.extensions.CommentExtensionBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.text.EncodingHolder;

public class CommentExtensionParser extends GifBlockParser {
    @Override
    public boolean matches(BlockStream streamContainer) {
        if (streamContainer == null) {
            throw new ArgumentNullException("streamContainer");
        }

        // Remains false if the stream yields fewer than two bytes.
        boolean matches = false;
        byte[] tempBuffer = new byte[2];
        int len = streamContainer.read(tempBuffer);
        if (len == tempBuffer.length) {
            // extension introducer followed by the comment extension label
            matches = com.aspose.slides.ms.lang.TypeConverter.toInt(tempBuffer[0], 6) == 33
                    && com.aspose.slides.ms.lang.TypeConverter.toInt(tempBuffer[1], 6) == 254;
        }
        return matches;
    }

    @Override
    public GifBlock parse(BlockStream streamContainer, Palette palette) {
        // The header is only the introducer and the label; the comment itself follows directly as
        // data sub-blocks.
        byte[] commentExtensionBlock = GifUtils.readBytes(streamContainer, 2);
        if (com.aspose.slides.ms.lang.TypeConverter.toInt(commentExtensionBlock[0], 6) != 33) {
            throw new ImageFormatException("Extension introducer is unexpected for gif comment block.");
        }

        int currentIndex = 1;
        if (com.aspose.slides.ms.lang.TypeConverter.toInt(commentExtensionBlock[currentIndex], 6) != 254) {
            throw new ImageFormatException("Extension label is unexpected for gif comment block.");
        }

        byte[] comment = GifUtils.readSubBlocks(streamContainer);
        // All sub-block bytes are joined and decoded in one call, using the encoding
        // EncodingHolder provides.
        String commentStr = EncodingHolder.getEncoding().getString(comment, 0, comment.length);

        return new CommentExtensionBlock(commentStr);
    }
}
