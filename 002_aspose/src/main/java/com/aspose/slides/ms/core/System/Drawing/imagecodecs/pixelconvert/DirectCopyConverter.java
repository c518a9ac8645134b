/*
 * Copies pixel bytes unchanged, because the base class receives the source format for both sides.
 * convertPixels does one bulk copy when the rows are laid out identically, and one copy per row
 * otherwise.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

public final class DirectCopyConverter extends PixelConverter {
    /**
     * Field initializers run after the super constructor, so both line sizes are already set when
     * this is computed.
     */
    private final boolean directCopy = destLineSize == sourceLineSize;

    public DirectCopyConverter(int width, int height, int channels, Rectangle2 copyRect, int destLineSize,
                               PixelFormat sourceFormat) {
        super(width, height, channels, sourceFormat, copyRect.copy(), sourceFormat, destLineSize);
    }

    @Override
    protected void convertPixels(byte[] srcData, int srcOffset, int srcBitOffset, int width, int rows, byte[] destData,
                                 int destOffset, int destStride) {
        // The product width * sourceChannels is counted as bits. With offset 0, width 10 and
        // sourceChannels 24, the last bit is 239, the bytes run from 0 to 29, and copyLen is 30.
        int lastBitIndex = srcBitOffset + width * sourceChannels - 1;
        int lastByteIndex = lastBitIndex / 8;
        int firstByteIndex = srcBitOffset / 8;

        // A single row always takes the per-row loop. The bulk path copies destStride * rows bytes
        // in one call, including any bytes at row ends.
        boolean directBlockCopy = directCopy && rows > 1 && firstByteIndex == 0 && lastByteIndex == widthLastByte;

        if (directBlockCopy) {
            System.arraycopy(srcData, srcOffset, destData, destOffset, destStride * rows);
        } else {
            int copyLen = lastByteIndex - firstByteIndex + 1;
            int srcIndex = srcOffset;
            for (int row = 0; row < rows; ++row) {
                System.arraycopy(srcData, srcIndex, destData, row * destStride + destOffset, copyLen);

                srcIndex += sourceLineSize;
            }
        }
    }
}
