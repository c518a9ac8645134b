/*
 * Recognizes a GIF image descriptor and builds an ImageDescriptorBlock for it. matches checks a
 * single byte for the image separator 0x2C (44). parse expects the stream back at the separator
 * and reads the 10-byte descriptor, an optional local colour table and the LZW minimum code size.
 * It then walks over the image data sub-blocks without decoding them. An ImageData receives the
 * position where those sub-blocks start, the interlace flag and the colours of the resolved
 * palette; the block gets this ImageData before finishReading is called on the stream.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.IntArrayBuffer;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.decoding.ImageFormatException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks.convert.GifBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2.GifUtils;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.gif.format.ImageData;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.gif.format.blocks.ImageDescriptorBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.convert.MathHelper;

public class ImageDescriptorParser extends GifBlockParser {
    @Override
    public boolean matches(BlockStream streamContainer) {
        if (streamContainer == null) {
            throw new ArgumentNullException("streamContainer");
        }
        // A read at the end of the stream gives a negative value, as the skip loop below relies
        // on, and that never equals 44.
        return streamContainer.readByte() == 44;
    }

    @Override
    public GifBlock parse(BlockStream streamContainer, Palette palette) {
        ImageData imageData;
        // Descriptor layout: the separator, then left, top, width and height as unsigned 16-bit
        // values at indices 1, 3, 5 and 7, then the packed field at index 9.
        byte[] imageDescriptor = GifUtils.readBytes(streamContainer, 10);

        if (com.aspose.slides.ms.lang.TypeConverter.toInt(imageDescriptor[0], 6) != 44) {
            throw new ImageFormatException("Extension label is unexpected for image descriptor block.");
        }

        int left = ByteConverter.toUInt16(imageDescriptor, 1);
        int top = ByteConverter.toUInt16(imageDescriptor, 3);
        int width = ByteConverter.toUInt16(imageDescriptor, 5);
        int height = ByteConverter.toUInt16(imageDescriptor, 7);
        byte packedFields = imageDescriptor[9];

        Palette locPalette = null;

        // Bit 0x80 marks a local colour table; its low three bits n give 2 << n entries, so n = 7
        // gives 256 and n = 0 gives 2.
        if ((com.aspose.slides.ms.lang.TypeConverter.toInt(packedFields, 6) & 128) != 0) {
            locPalette = GifUtils.readPalette(streamContainer, 2 << (com.aspose.slides.ms.lang.TypeConverter.toInt(packedFields, 6) & 7));
        }

        byte lzwMinCodeSize = com.aspose.slides.ms.lang.TypeConverter.toByte(streamContainer.readByte(), 9);

        long streamLength = streamContainer.getLength();
        long initialStreamPos = streamContainer.getPosition();
        long currentPos = initialStreamPos;
        // Seeded with 1 so that the loop body runs at least once.
        byte chunkLen = 1;

        // Skip the image data sub-blocks up to the zero-length terminator or the end of the stream.
        while (com.aspose.slides.ms.lang.TypeConverter.toInt(chunkLen, 6) != 0) {
            int rb = streamContainer.readByte();
            if (rb < 0) {
                break;
            }

            // nextPos is the first byte of the chunk whose length byte was just read.
            long nextPos = currentPos + 1;
            chunkLen = com.aspose.slides.ms.lang.TypeConverter.toByte(rb, 9);
            // Clamps the chunk to what the stream still holds; with a stream length of 100,
            // currentPos 90 and a length byte of 20, nextPos is 91 and readableLen is min(111,
            // 100) - 91 = 9.
            long readableLen = MathHelper.min(nextPos + com.aspose.slides.ms.lang.TypeConverter.toLong(chunkLen, 6), streamLength) - nextPos;
            // A truncated chunk skips only its readable bytes and stops the walk, so a cut-off
            // file ends at the end of the stream instead of seeking past it.
            if (com.aspose.slides.ms.lang.TypeConverter.toInt(chunkLen, 6) != readableLen) {
                streamContainer.seek(readableLen, 1);
                break;
            }
            // A zero length byte also reaches this line, with a seek of 0, and the loop condition
            // then ends the walk.
            streamContainer.seek(com.aspose.slides.ms.lang.TypeConverter.toLong(chunkLen, 6), 1);
            currentPos = nextPos + com.aspose.slides.ms.lang.TypeConverter.toLong(chunkLen, 6);
        }

        // Bit 0x40 is the interlace flag; initialStreamPos is the position just after the LZW code
        // size byte, where the first sub-block length sits.
        imageData = new ImageData(streamContainer, initialStreamPos, (com.aspose.slides.ms.lang.TypeConverter.toInt(packedFields, 6) & 64) != 0, new IntArrayBuffer(ImageDescriptorBlock.resolvePalette(locPalette, palette).getColors()), width, height, com.aspose.slides.ms.lang.TypeConverter.toInt(lzwMinCodeSize, 6));

        // Bit 0x20 is passed as the sort flag and bit 0x40 again as the interlace flag; the local
        // palette stays null when the descriptor has none.
        ImageDescriptorBlock block = new ImageDescriptorBlock(imageData, left, top, width, height, locPalette, (packedFields & 32) > 0, (packedFields & 64) > 0, lzwMinCodeSize);
        block.finishReading(streamContainer);

        return block;
    }
}
