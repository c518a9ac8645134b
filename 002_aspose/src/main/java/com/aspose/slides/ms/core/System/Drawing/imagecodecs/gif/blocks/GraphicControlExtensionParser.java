/*
 * Recognizes a GIF graphic control extension and decodes it into a GraphicControlBlock. matches
 * checks two bytes for the introducer 0x21 (33) and the label 0xF9 (249). parse expects the stream
 * back at the block start and reads the whole fixed 8-byte block. It checks the four structural
 * bytes and passes on the packed flags, the delay time and the transparent colour index. This
 * extension has no variable sub-blocks, so the stream ends just past its terminator.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.decoding.ImageFormatException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks.convert.GifBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2.GifUtils;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.extensions.GraphicControlBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ByteConverter;

public class GraphicControlExtensionParser extends GifBlockParser {

    @Override
    public boolean matches(BlockStream streamContainer) {
        if (streamContainer == null) {
            throw new ArgumentNullException("streamContainer");
        }

        // Stays false on a short read of fewer than two bytes.
        boolean matches = false;
        byte[] tempBuffer = new byte[2];
        int len = streamContainer.read(tempBuffer);
        if (len == tempBuffer.length) {
            // extension introducer followed by the graphic control extension label
            matches = com.aspose.slides.ms.lang.TypeConverter.toInt(tempBuffer[0], 6) == 33
                    && com.aspose.slides.ms.lang.TypeConverter.toInt(tempBuffer[1], 6) == 249;
        }
        return matches;
    }

    @Override
    public GifBlock parse(BlockStream streamContainer, Palette palette) {
        // Layout: introducer, label, block size 4, packed byte, two-byte delay, transparent index
        // and a 0 terminator, eight bytes in all.
        byte[] servicePart = GifUtils.readBytes(streamContainer, 8);
        if (com.aspose.slides.ms.lang.TypeConverter.toInt(servicePart[0], 6) != 33) {
            throw new ImageFormatException("Extension introducer is unexpected for graphics control block.");
        }

        if (com.aspose.slides.ms.lang.TypeConverter.toInt(servicePart[1], 6) != 249) {
            throw new ImageFormatException("Extension label is unexpected for graphics control block.");
        }

        if (com.aspose.slides.ms.lang.TypeConverter.toInt(servicePart[2], 6) != 4) {
            throw new ImageFormatException("Extension block size is unexpected for graphics control block.");
        }

        // The terminator is part of the fixed read, so a nonzero byte here means the block is not
        // in the expected 4-byte form.
        if (com.aspose.slides.ms.lang.TypeConverter.toInt(servicePart[7], 6) != 0) {
            throw new ImageFormatException("Extension block terminator value is unexpected for graphics control block.");
        }

        // The packed byte is passed on as a raw byte; its bit fields are not split here.
        byte packedValues = servicePart[3];
        // Indices 4 and 5 form the unsigned 16-bit delay, which GIF gives in hundredths of a
        // second.
        int delayTime = ByteConverter.toUInt16(servicePart, 4);
        byte transparentIndex = servicePart[6];

        return new GraphicControlBlock(packedValues, delayTime, transparentIndex);
    }

}
