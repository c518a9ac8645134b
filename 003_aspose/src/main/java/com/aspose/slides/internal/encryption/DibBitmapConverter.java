/*
 * Turns a raw device-independent bitmap (an info header, an optional color table, then pixel data)
 * into a complete BMP file by putting a 14-byte file header in front of it. dibToBmp parses the
 * info header, fills in a missing image size and palette count, and checks the implied lengths
 * against the input. BitmapFileHeader then writes the signature, total size and pixel offset, and
 * the DIB bytes are copied after it. A failed size check, or a library exception while parsing,
 * gives null.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.IndexMath;

class DibBitmapConverter {
    static byte[] dibToBmp(byte[] srcData) {
        try {
            BitmapInfoHeader dibHeader = new BitmapInfoHeader(srcData, 0);

            if (dibHeader.imageSize == 0) {
                // Each row is padded to a multiple of 32 bits, and a negative height is made
                // positive. For example, width 10 at 24 bits gives 240, plus 31 is 271, masked to
                // 256 bits, which is 32 bytes per row; height -5 then gives 160.
                long computedSize = ((((long) dibHeader.width * dibHeader.bitCount + 31) & ~31L) / 8) * Math.abs((long) dibHeader.height);
                if (computedSize < 0 || computedSize > srcData.length) {
                    return null;
                }
                dibHeader.imageSize = (int) computedSize;
            }

            // Only depths below 16 bits imply a full palette, so 8 bits gives 256 entries of 4
            // bytes each.
            if (dibHeader.colorsUsed == 0 && dibHeader.bitCount < 16) {
                dibHeader.colorsUsed = (1 << dibHeader.bitCount);
            }

            BitmapFileHeader fileHeader = new BitmapFileHeader();

            int headerSize = 14;
            if (dibHeader.headerSize < 0 || dibHeader.colorsUsed < 0 || dibHeader.imageSize < 0) {
                return null;
            }
            // The sum is computed in long so that large header values cannot wrap around before
            // the length check.
            long dibSizeLong = (long) dibHeader.headerSize + ((long) dibHeader.colorsUsed * 4) + dibHeader.imageSize;
            if (dibSizeLong > srcData.length) {
                return null;
            }
            int dibSize = (int) dibSizeLong;

            fileHeader.signature = new char[] { 'B', 'M' };
            fileHeader.fileSize = headerSize + dibSize;
            // With a 40-byte header and 256 colors this is 14 + 40 + 1024 = 1078.
            fileHeader.dataOffset = headerSize + dibHeader.headerSize + (dibHeader.colorsUsed * 4);

            byte[] bmp = new byte[fileHeader.fileSize];

            fileHeader.writeTo(bmp, 0);
            // Exactly dibSize bytes are copied, so any input bytes past that point are dropped.
            System.arraycopy(srcData, 0, bmp, headerSize, dibSize);

            return bmp;
        } catch (com.aspose.slides.exceptions.Exception e) {
            ValueHelper.swallow(e);
        }

        return null;
    }

    private static class BitmapFileHeader {
        char[] signature;
        int fileSize = 0;
        short reserved1 = 0;
        short reserved2 = 0;
        ///Offset to the rasters
        int dataOffset = 0;

        int getHeaderSize() {
            // Two signature characters plus 12 bytes of fields gives the 14-byte header.
            return (signature == null ? 0 : signature.length) + 12;
        }

        void writeTo(byte[] bytes, int start) {
            // When the target is too short, nothing is written at all.
            if (bytes.length >= getHeaderSize() + start) {
                for (int i = 0; i < signature.length; i++) {
                    bytes[start++] = (byte)signature[i];
                }

                BinaryConverter.writeInt32(bytes, start, fileSize);
                BinaryConverter.writeInt16(bytes, start + 4, reserved1);
                BinaryConverter.writeInt16(bytes, start + 6, reserved2);
                BinaryConverter.writeInt32(bytes, start + 8, dataOffset);
            }
        }
    }

    private static class BitmapInfoHeader {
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

        /**
         * Reads the 40-byte info header at fixed offsets starting at start.
         */
        BitmapInfoHeader(byte[] bytes, int start) {
            headerSize = BinaryConverter.readInt32(bytes, start);
            width = BinaryConverter.readInt32(bytes, start + 4);
            height = BinaryConverter.readInt32(bytes, start + 8);
            planes = BinaryConverter.readInt16(bytes, start + 12);
            bitCount = BinaryConverter.readInt16(bytes, start + 14);
            compression = BinaryConverter.readInt32(bytes, start + 16);
            imageSize = BinaryConverter.readInt32(bytes, start + 20);
            xPixelsPerMeter = BinaryConverter.readInt32(bytes, start + 24);
            yPixelsPerMeter = BinaryConverter.readInt32(bytes, start + 28);
            colorsUsed = BinaryConverter.readInt32(bytes, start + 32);
            colorsImportant = BinaryConverter.readInt32(bytes, start + 36);
        }
    }
}
