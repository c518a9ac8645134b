/*
 * Builds a complete bitmap file image from a buffer that starts with a bitmap info header of at
 * least 40 bytes, followed by the color table and pixel data. convertToBitmap parses the info
 * header into BitmapInfoHeader and fills in a zero image size and a zero palette count.
 * isWithinSource then checks the declared sizes against the source length. A BitmapFileHeader is
 * written in front, and the header, palette and pixels are copied after it. Input that is too
 * short, or whose sizes do not fit, gives null, and so does any SystemException.
 */
package com.aspose.slides.records;

import com.aspose.slides.gradientfill.BinaryUtils;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.SystemException;

class BitmapConverter
{
    /**
     * Prepends a 14-byte bitmap file header to the given bitmap info header and pixel data.
     */
    static byte[] convertToBitmap(byte[] source)
    {
        try
        {
            // The BitmapInfoHeader constructor reads ten fields spanning bytes 0 to 39, so
            // anything shorter cannot be parsed.
            if (source.length < 40)
                return null;

            BitmapInfoHeader infoHeader = new BitmapInfoHeader(source, 0);

            if (infoHeader.imageSize == 0)
            {
                // Each pixel row is padded to a multiple of 32 bits; for width 10 at 24 bits per
                // pixel, 240 + 31 = 271, masked to 256 bits, shifted to 32 bytes per row. Height
                // can be negative, so its absolute value gives the row count.
                long stride = ((((long) infoHeader.width * infoHeader.bitCount + 31) & ~31L) >> 3);
                long computedSize = stride * Math.abs((long) infoHeader.height);
                if (stride < 0 || computedSize < 0 || computedSize > source.length)
                    return null;
                infoHeader.imageSize = (int) computedSize;
            }

            // A missing palette count defaults to 2 to the power of bitCount for depths below 16,
            // so 8 bits per pixel gives 256 entries of 4 bytes each.
            if (infoHeader.colorsUsed == 0 && infoHeader.bitCount >= 0 && infoHeader.bitCount < 16)
                infoHeader.colorsUsed = 1 << infoHeader.bitCount;

            // 14 is BitmapFileHeader.getSize(): 2 signature characters plus 12 bytes of fields.
            int offset = 14;
            // Checked in long arithmetic so that the int sums below cannot overflow or go
            // negative.
            if (!isWithinSource(infoHeader, source.length, offset))
                return null;

            BitmapFileHeader fileHeader = new BitmapFileHeader();

            int dataSize = infoHeader.headerSize + infoHeader.colorsUsed * 4 + infoHeader.imageSize;
            fileHeader.signature = new char[] { 66, 77 };
            fileHeader.fileSize = offset + dataSize;
            // Pixel data starts after both headers and the palette; a 40-byte header with 256
            // colors gives 14 + 40 + 1024 = 1078.
            fileHeader.dataOffset = offset + infoHeader.headerSize + infoHeader.colorsUsed * 4;

            byte[] dest = new byte[fileHeader.fileSize];
            fileHeader.writeTo(dest, 0);
            // Only dataSize bytes are copied; any bytes past the pixel data in the source are
            // dropped.
            java.lang.System.arraycopy(source, 0, dest, offset, dataSize);
            return dest;
        }
        catch (SystemException ex)
        {
            Util.ignoreException(ex);
            return null;
        }
    }

    /**
     * Rejects negative header fields and requires that the header, palette and pixels fit in the
     * source. The resulting file size, offset included, must also fit in an int.
     */
    private static boolean isWithinSource(BitmapInfoHeader infoHeader, int sourceLength, int offset)
    {
        if (infoHeader.headerSize < 0 || infoHeader.colorsUsed < 0 || infoHeader.imageSize < 0)
            return false;
        long dataSize = (long) infoHeader.headerSize + (long) infoHeader.colorsUsed * 4 + (long) infoHeader.imageSize;
        return dataSize <= sourceLength && offset + dataSize <= Integer.MAX_VALUE;
    }

    /**
     * Bitmap info header fields, read from consecutive offsets 0 through 36 of the source.
     */
    private static class BitmapInfoHeader
    {
        int headerSize = 0;
        int width = 0;
        int height = 0;
        short planes = 0;
        short bitCount = 0;
        int compression = 0;
        int imageSize = 0;
        int xPixelsPerMeter = 0;
        int yPixelsPerMeter = 0;
        int colorsUsed = 0;
        int colorsImportant = 0;

        BitmapInfoHeader(byte[] buff, int index)
        {
            headerSize = BinaryUtils.readInt32(buff, index);
            width = BinaryUtils.readInt32(buff, index + 4);
            height = BinaryUtils.readInt32(buff, index + 8);
            planes = BinaryUtils.readInt16(buff, index + 12);
            bitCount = BinaryUtils.readInt16(buff, index + 14);
            compression = BinaryUtils.readInt32(buff, index + 16);
            imageSize = BinaryUtils.readInt32(buff, index + 20);
            xPixelsPerMeter = BinaryUtils.readInt32(buff, index + 24);
            yPixelsPerMeter = BinaryUtils.readInt32(buff, index + 28);
            colorsUsed = BinaryUtils.readInt32(buff, index + 32);
            colorsImportant = BinaryUtils.readInt32(buff, index + 36);
        }
    }

    /**
     * Bitmap file header written ahead of the info header.
     */
    private static class BitmapFileHeader
    {
        char[] signature;
        int fileSize = 0;
        short reserved1 = 0;
        short reserved2 = 0;
        int dataOffset = 0;

        int getSize()
        {
            return (signature == null ? 0 : signature.length) + 12;
        }

        void writeTo(byte[] buff, int index)
        {
            // When the buffer is too small, nothing is written and no error is raised.
            if (buff.length >= getSize() + index)
            {
                for (int i = 0; i < signature.length; i++)
                {
                    // Each signature character is truncated to its low byte.
                    buff[index++] = (byte) signature[i];
                }

                BinaryUtils.writeInt32(buff, index, fileSize);
                BinaryUtils.writeInt16(buff, index + 4, reserved1);
                BinaryUtils.writeInt16(buff, index + 6, reserved2);
                BinaryUtils.writeInt32(buff, index + 8, dataOffset);
            }
        }
    }
}
