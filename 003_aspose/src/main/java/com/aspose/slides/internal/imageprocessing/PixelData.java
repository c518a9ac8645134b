package com.aspose.slides.internal.imageprocessing;

import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.ms.System.IntPtr;

/**
 * A copy of the pixels of a locked bitmap region with its size and row stride, kept after the
 * region is unlocked.
 */
class PixelData
{
    private final int width;
    private final int height;
    private final int stride;
    private final byte[] bytes;

    PixelData(BitmapData data)
    {
        width = data.getWidth();
        height = data.getHeight();
        stride = data.getStride();
        bytes = new byte[stride * height];
        IntPtr scan0 = data.getScan0();
        System.arraycopy((byte[]) scan0.getBuffer().getArray(), scan0.getOffset(), bytes, 0, bytes.length);
    }

    int getWidth()
    {
        return width;
    }

    int getHeight()
    {
        return height;
    }

    int getStride()
    {
        return stride;
    }

    byte[] getBytes()
    {
        return bytes;
    }
}
