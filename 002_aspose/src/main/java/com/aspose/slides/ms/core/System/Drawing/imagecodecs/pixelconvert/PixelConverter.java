package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.IntArrayBuffer;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.IndexedConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.lang.ValueBox;

/**
 * The base class for all converters.
 */
public abstract class PixelConverter {
    /** The width of data to convert */
    public final int width;
    /** The height of data to convert */
    public final int height;
    /** The number of bytes in a line of source data, with padding */
    public final int sourceLineSize;
    /** The original pixel format of the source data */
    public final PixelFormat sourceLayout;
    /** The original rect to apply for source and this image. Some pixels may be modified within this rect. Others are not modified at all. */
    public final Rectangle2 pixelFormat = new Rectangle2();
    /** The target pixel format of the converted data */
    public final PixelFormat destLayout;
    /** The length of one line of destination data in bytes, with padding */
    public final int destLineSize;
    /** The number of bits per pixel in the target pixel format */
    public final int destChannels;
    /** The number of bits per pixel in the source pixel format */
    public final int sourceChannels;
    
    /** The index of the first bit to modify in a destination line */
    public final int bitsPerPixel;
    /** The index of the last bit to modify in the last affected destination byte */
    public final int destMaxBitIndex;
    /** The index of the first byte to modify on each line in the destination */
    public final int bytesPerPixel;
    /** The index of the last byte to modify on each line in the destination */
    public final int destLastByte;
    /**
     * Initializes a new instance of the {@link PixelConverter} class.
     * @param width The width of data to convert.
     * @param height The height of data to convert.
     * @param sourceLineSize The number of bytes in a line of source data, with padding.
     * @param sourceLayout The original pixel format of the source image.
     * @param sourceRect The rect to apply for source and this image. Some pixels may be modified within this rect. Others are not modified at all.
     * @param destLayout The target pixel format of the converted image.
     * @param destLineSize The length of one line of destination data in bytes, with padding.
     * @exception ArgumentOutOfRangeException Line size is too small for the source or destination data.
     */
    protected PixelConverter(
            int width,
            int height,
            int sourceLineSize,
            PixelFormat sourceLayout,
            Rectangle2 sourceRect,
            PixelFormat destLayout,
            int destLineSize) {
        this.width = width;
        this.height = height;
        this.sourceLineSize = sourceLineSize;
        this.sourceLayout = sourceLayout;
        sourceRect.copyTo(this.pixelFormat);
        this.destLineSize = destLineSize;
        this.destLayout = destLayout;
        this.destChannels = destLayout.getBitsPerPixel();
        // Offsets are in destination bits. For example, left 3, right 10 and 4 bits per pixel give
        // bitsPerPixel 12, destMaxBitIndex 39, bytesPerPixel 1 and destLastByte 4.
        this.bitsPerPixel = pixelFormat.getLeft() * this.destChannels;
        this.destMaxBitIndex = pixelFormat.getRight() * this.destChannels - 1;
        this.bytesPerPixel = this.bitsPerPixel / 8;
        this.destLastByte = this.destMaxBitIndex / 8;
        // Only the bytes touched by the rect count, so the example above needs at least 4 - 1 + 1
        // = 4 bytes.
        int expectedLineBytes = this.destLastByte - this.bytesPerPixel + 1;
        if (destLineSize < expectedLineBytes)
            throw new ArgumentOutOfRangeException(
                    "destinationLineSize",
                    StringHelper.concat("Expected at least ", IntegerParser.format(expectedLineBytes), " bytes for the line size, otherwise the destination data does not fit."));

        // validation of the input
        this.sourceChannels = sourceLayout.getBitsPerPixel();
        // Rounds bits up to whole bytes. For example, 4 bits per pixel and width 5 need (20 + 7) /
        // 8 = 3 bytes.
        int expectedSourceSize = (this.sourceChannels * width + 7) / 8;
        if (sourceLineSize < expectedSourceSize)
            throw new ArgumentOutOfRangeException(
                    "lineSize",
                    StringHelper.concat("Expected at least ", IntegerParser.format(expectedSourceSize), " bytes for the line size, otherwise the source data does not fit."));

        // some conversion settings that needed often later
        this.widthLastByte = (width * this.destChannels - 1) / 8;
        // Last source byte touched by the rect's right edge. For example, right 10 at 24 bits
        // gives (240 - 1) / 8 = 29.
        this.srcLastByte = (pixelFormat.getRight() * this.sourceChannels - 1) / 8;
    }

    /**
     * Converts the pixels of the given source rect that lie within the converter's rect.
     * @param sourceRect The rect covered by the source data.
     * @param dataToConvert The source data.
     * @param dataOffset The offset of the first byte in the source data.
     * @param outputData The destination data.
     * @param outputDataOffset The offset of the first byte to write in the destination data.
     * @return The number of bytes written to the destination data.
     * @exception ArgumentOutOfRangeException An offset is out of range or the destination data is too small.
     * @exception ArgumentNullException Argument was null.
     */
    public int convert(Rectangle2 sourceRect, byte[] dataToConvert, int dataOffset, byte[] outputData,
            int outputDataOffset) {
        if (dataToConvert == null)
            throw new ArgumentNullException("data");

        // Accepts only 0 <= dataOffset < length, so an empty source array is always rejected.
        if (dataToConvert.length - dataOffset <= 0 || dataToConvert.length - dataOffset > dataToConvert.length)
            throw new ArgumentOutOfRangeException("dataOffset", "Incorrect data offset.");

        int usedBytes = 0;

        if (outputData == null)
            throw new ArgumentNullException("outputData");

        // Unlike the source, the output offset may equal the length, which leaves zero free bytes.
        if (outputData.length - outputDataOffset < 0 || outputData.length - outputDataOffset > outputData.length)
            throw new ArgumentOutOfRangeException("outputDataOffset", "Incorrect output data offset.");

        // we have to have a destRect and the source partially must fit in
        Rectangle2 destRect = Rectangle2.intersect(pixelFormat.copy(), sourceRect.copy()).copy();
        int rectWidth = destRect.getWidth();
        int rectHeight = destRect.getHeight();

        // Without any overlap nothing is written and 0 is returned.
        if (rectWidth > 0 && rectHeight > 0) {
            // find the offset to start at (top, left)
            int leftBitOffset = destRect.getLeft() * sourceChannels;
            int topByteOffset =
                    (destRect.getTop() - sourceRect.getTop()) * sourceLineSize;
            // Each bit offset is rounded down to bytes on its own, because the data begins at
            // sourceRect's left column. For example, sourceChannels 4, left 5 and 2, a top
            // difference of 3, sourceLineSize 10 and dataOffset 0 give 2 - 1 + 30 = 31.
            int startAtByte =
                    leftBitOffset / 8 - sourceRect.getLeft() * sourceChannels / 8 +
                            topByteOffset + dataOffset;

            // count the destination bytes per line and the total needed
            int destLineBytes = countDestBytes(leftBitOffset, rectWidth, rectHeight);
            // For a full-width block of several rows this includes the padding of every line.
            usedBytes = destLineBytes * rectHeight;
            // The size check runs before convertPixels, so a short output array throws without
            // anything being written.
            if (outputData.length - outputDataOffset < usedBytes) {
                String msg = StringHelper.format(
                        "Not enough data to convert to, expected {0} bytes but got only {1} free bytes",
                        ValueBox.box(usedBytes),
                        ValueBox.box(outputData.length - outputDataOffset));
                throw new ArgumentOutOfRangeException("outputData", msg);
            }

            // finally convert what we have got left
            convertPixels(dataToConvert, startAtByte, leftBitOffset, rectWidth, rectHeight,
                    outputData, outputDataOffset, destLineBytes);
        }
        return usedBytes;
    }

    /**
     * Converts pixels from one bit format to another one specific method.
     * @param imageData the image data to convert
     * @param startAtByte the first start address
     * @param leftBitOffset the bit offset to the first source pixels
     * @param width the number of pixels to convert from left to right
     * @param height the number of pixels to convert from top to bottom
     * @param destinationData the destination data
     * @param destinationLineSize the number of bytes of a line in the destination data
     * @param destOffset the byte to start writing to
     */
    protected abstract void convertPixels(
            byte[] imageData, int startAtByte, int leftBitOffset, int width, int height,
            byte[] destinationData, int destOffset, int destinationLineSize);

    /**
     * Gets the number of bytes to convert starting at the given left byte offset.
     * @param origLeft The number of bits to start from.
     * @param width The width in pixels.
     * @param height The height in lines.
     * @return The number of bytes used to convert all that data.
     */
    protected int countDestBytes(int origLeft, int width, int height) {
        // Turns the source bit offset into a pixel index, then into a destination bit offset. For
        // example, origLeft 48, sourceChannels 24, destChannels 8 gives pixel 2, bitIndex 16,
        // firstByte 2. A width of 5 gives lastByte (16 + 40 - 1) / 8 = 6, so byteCount is 5.
        int bitIndex = origLeft / sourceChannels * destChannels;
        int firstByte = bitIndex / 8;
        int lastByte = (bitIndex + width * destChannels - 1) / 8;
        int byteCount = lastByte - firstByte + 1;

        // whole line used - adjust manually to destLineSize
        if (firstByte == 0 && lastByte == this.widthLastByte && height > 1) {
            // A full-width block of several rows uses the padded stride, so each converted row
            // starts destLineSize bytes after the previous one.
            byteCount = this.destLineSize;
        } else {
            // check for losing one byte - not at the beginning or end
            int expand = sourceChannels / destChannels;
            if (expand > 1) {
                int srcLastByteIndex = (origLeft + width * sourceChannels - 1) / 8;
                // When source pixels are wider than destination pixels by a whole factor, the
                // count drops by one if the last source byte is not the final byte of its group of
                // expand bytes and is not srcLastByte. For example, with sourceChannels 8,
                // destChannels 4 and srcLastByteIndex 4: 4 % 2 = 0 < 1.
                if (srcLastByteIndex % expand < expand - 1 && srcLastByteIndex != this.srcLastByte) {
                    // anyway reduce the count by one, but keep the rounding to bytes in mind
                    --byteCount;
                }
            }
        }
        return byteCount;
    }

    /** The index of the last byte in data to consider */
    private final int srcLastByte;
    /** The index of the last byte of a full-width line in the destination */
    public final int widthLastByte;

    /**
     * Returns the given palette, or an expanded copy of it if it has too few indexed entries.
     * Missing entries are padded with fully transparent black entries.
     * @param palette the palette
     * @param colorDepth the color depth
     * @return the palette or an expanded copy of it
     */
    protected static Palette ensureCapacity(Palette palette, int colorDepth) {
        // For example, colorDepth 4 needs 16 entries.
        int indexedEntries = (int)MathHelper.pow(2.0, colorDepth);
        Palette result = palette;
        // A palette that already has enough entries is returned as is, not copied.
        if (palette.getSize() < indexedEntries) {
            int arr[] = palette.getColors();
            int newArr[] = new int[indexedEntries];
            // Entries past the original ones keep the int default 0.
            System.arraycopy(arr, 0, newArr, 0, arr.length);
            result = new IntArrayBuffer(newArr);
        }
        return result;
    }

    /**
     * Builds a conversion map including some validation.
     * @param indexedConverter the palette converter
     * @param srcFormat the original pixel format
     * @param destFormat the destination pixel format
     * @param rawIndexed the raw number of indexed values
     * @param destEntryCount the number of destination indexed entries to match against
     * @return the conversion map
     */
    protected static byte[] buildIndexMap(IndexedConverter indexedConverter, PixelFormat srcFormat, PixelFormat destFormat, int rawIndexed, int destEntryCount) {
        if (indexedConverter == null)
            throw new ArgumentNullException("indexedConverter");
        
        // create the map and test all indexes to be within destination entries
        byte[] indexMap = new byte[rawIndexed];
        // The converter fills the map in place, one entry per raw index.
        indexedConverter.convertIndexes(indexMap, srcFormat, destFormat);
        for (int i = 0; i < rawIndexed; i++) {
            // The mask makes each entry compare as unsigned 0 to 255. Without it, values of 128 or
            // more would be negative and always pass the check.
            if ((indexMap[i] & 0xFF) >= destEntryCount)
                throw new ArgumentOutOfRangeException("indexedConverter", StringHelper.concat("The converted value at map index ", IntegerParser.format(i), " is not valid since it goes out of destination entries range."));
        }
        // Every entry is now below destEntryCount.
        return indexMap;
    }

    

}
