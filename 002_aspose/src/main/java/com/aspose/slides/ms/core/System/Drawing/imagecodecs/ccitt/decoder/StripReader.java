/*
 * Reads strip bytes straight from the source stream at computed positions and decodes them into
 * integer pixels, with RegionRunner calling a StripRowDecoder once per region. Region rows are
 * mapped to their strip through an OffsetTable, read with a StreamReader and passed to a
 * RowDecoder from createDecoder. When a read fails and the fallback has a nonzero mode, the rest
 * of that strip is painted with its color; otherwise an exception stops decoding. The decoder
 * keeps lastRow and nextStripStart between regions, so pending pixels and failed strips carry
 * over.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.ccitt.decoder;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.IntArrayAllocator;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BackgroundFill;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ReadResult;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.RegionRunner;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.StreamReader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.regions.RegionAction;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.strips.LookupTableBuilder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.strips.StripReaderBase;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.strips.decoding.OffsetTable;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.strips.decoding.RowDecoder;
import com.aspose.slides.ms.convert.FrameworkException;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;

import java.awt.Color;

public class StripReader extends StripReaderBase
{
    /**
     * Shared by all instances and separate from StripCodec's limit. Zero or less disables the
     * check.
     */
    private static int maxPixelCount;
    private final BackgroundFill fallback;

    public StripReader(TiffOptions options, int width, int height, BackgroundFill fallback)
    {
        super(options, width, height);
        this.fallback = fallback;
    }

    public static int getMaxPixelCount()
    {
        return maxPixelCount;
    }

    public static void setMaxPixelCount(int value)
    {
        maxPixelCount = value;
    }


    @Override
    public void decodeStrip(ByteOrderWriter source, Rectangle2 rect, PixelLoader output)
    {
        RegionAction rowDecoder = new StripRowDecoder(this, source, output, rect.copy());
        RegionRunner.run(rect.copy(), rowDecoder);
    }

    static class StripRowDecoder implements RegionAction
    {
        private final ByteOrderWriter source;
        private final long[] stripOffsets;
        private final PixelLoader output;
        private final OffsetTable offsetTable;
        private final int bytesPerRow;
        private final RowDecoder decoder;
        private final BackgroundFill fallback;
        /**
         * White unless a fallback with a nonzero mode supplies its own color in the constructor.
         */
        private int background;
        private final int width;
        private final int regionHeight;
        private final int regionEnd;
        private final int lastByteIndex;
        private int lastRow;
        private int nextStripStart;

        public StripRowDecoder(StripReader reader, ByteOrderWriter source, PixelLoader output, Rectangle2 rect)
        {
            background = Color.WHITE.getRGB();

            // Holds the left edge of the rectangle given at construction. decode seeks the decoder
            // only for regions starting at that column.
            regionEnd = rect.getLeft();
            regionHeight = rect.getRight();
            this.output = output;
            this.source = source;
            stripOffsets = reader.getOptions().getStripOffsets();
            offsetTable = new OffsetTable(reader.getHeight(), stripOffsets.length, reader.getBitDepth());
            int[][] lookupTables = LookupTableBuilder.createTables(reader.getOptions());
            decoder = reader.createDecoder(reader.getOptions(), lookupTables, rect.copy());
            // width holds bits per pixel, not a pixel count, so bytesPerRow is the packed row
            // size: 10 pixels at 1 bit give (10 + 7) / 8 = 2 bytes, and lastByteIndex is (10 - 1)
            // / 8 = 1.
            width = reader.getOptions().getTotalBitsPerPixel();
            bytesPerRow = (width * reader.getWidth() + 7) / 8;
            fallback = reader.fallback;
            lastByteIndex = (width * reader.getWidth() - 1) / 8;
            if ((fallback != null) && (fallback.getMode() != 0))
                background = fallback.getColor();
        }

        @Override
        public void decode(Rectangle2 rect)
        {
            int regionWidth = rect.getWidth();
            int left = rect.getLeft();
            int height = rect.getHeight();
            int right = rect.getRight();
            int top = rect.getTop();
            int bottom = rect.getBottom();
            int pixelCount = regionWidth * height;
            if ((StripReader.maxPixelCount > 0) && (pixelCount > StripReader.maxPixelCount))
                throw new FrameworkException();

            int pixelIndex = 0;
            int[] pixels = IntArrayAllocator.allocate(pixelCount);
            // When the region starts on the same top row as the previous one, the decoder may
            // still hold pixels for it, and these are drained first. lastRow starts at 0, so the
            // first region at top 0 also takes this path.
            if (lastRow == top)
            {
                int[] index = new int[] { pixelIndex };
                decoder.continueDecoding(pixels, index);
                pixelIndex = index[0];
            }

            if (pixelIndex < pixelCount)
            {
                // Byte range of each row that this region covers: at 1 bit per pixel, left 0 and
                // right 10 give startByte 0, endByte 1 and byteSpan 2.
                int startByte = (width * (left + pixelIndex)) / 8;
                int endByte = (width * right - 1) / 8;
                int byteSpan = endByte - startByte + 1;

                int stripIndex = 0;
                // For top 0 the lookup is skipped and strip 0 is used.
                if (top > 0)
                    stripIndex = offsetTable.findIndex(top);

                int row = top;
                while (pixelIndex < pixelCount && row < bottom)
                {
                    // Move to the next strip at its first row.
                    if (row == offsetTable.getOffset(stripIndex + 1))
                        stripIndex++;

                    // Rows below nextStripStart belong to a strip that already failed. They are
                    // filled with the background, and row is recomputed from where filling
                    // stopped.
                    if (row < nextStripStart)
                    {
                        int[] index = new int[] { pixelIndex };
                        fillBackground(pixels, top, regionWidth, index);
                        pixelIndex = index[0];
                        row = pixelIndex / regionWidth + top;
                        continue;
                    }

                    if (left == regionEnd)
                        decoder.seek(left, row);

                    // Strip offsets are unsigned 32-bit values
                    long position = (stripOffsets[stripIndex] & 0xFFFFFFFFL) + (row - offsetTable.getOffset(stripIndex)) * bytesPerRow + startByte;
                    int rowSpan = 1;
                    // When the region covers whole rows, consecutive rows lie next to each other
                    // in the stream. One read then runs to the end of the strip or of the region,
                    // whichever comes first; otherwise one row is read at a time.
                    if (startByte == 0 && endByte == lastByteIndex)
                        rowSpan = MathHelper.min(offsetTable.getOffset(stripIndex + 1) - row, bottom - row);

                    // Pixel index inside the region where the last row of this read ends; reads
                    // repeat until decoding reaches it.
                    long rowEnd = (row + rowSpan - top) * regionWidth;
                    StreamReader streamReader = new StreamReader(source.getStream(), position, rowSpan * byteSpan);
                    while (true)
                    {
                        ReadResult result = streamReader.read().toReadResult();
                        if (result.errorCode != 0)
                        {
                            // Without an active fallback, the first read error aborts decoding.
                            if ((fallback == null) || (fallback.getMode() == 0))
                            {
                                throw new ImageOutputException(
                                    StringHelper.concat(
                                        "TiffImageException: Failed to decode the image strip ",
                                        Int32Converter.toString(stripIndex),
                                        ". Details: ",
                                        result.errorMessage
                                    )
                                );
                            }

                            // Marks the rest of the strip so that later rows, in this region and
                            // the following ones, are filled instead of read.
                            nextStripStart = offsetTable.getOffset(stripIndex + 1);
                            int[] index = new int[] { pixelIndex };
                            fillBackground(pixels, top, regionWidth, index);
                            pixelIndex = index[0];
                        }
                        else
                        {
                            int[] index2 = new int[] { pixelIndex };
                            decoder.decode(result.data, result.offset, pixels, index2);
                            pixelIndex = index2[0];
                            if (pixelIndex < rowEnd)
                                continue;
                        }

                        // After a successful decode or a fill, the loop moves past every row this
                        // read covered.
                        row += rowSpan;
                        break;
                    }
                }
            }

            // Remembered so the next region with the same top can drain pending decoder output.
            lastRow = top;
            this.output.loadPixels(rect.copy(), pixels, rect.getLocation().copy(), new Point2(rect.getRight(), rect.getBottom()));
        }

        /**
         * Fills from index up to the pixel where row nextStripStart begins relative to startRow,
         * clamped to the array end: region width 8, startRow 4, nextStripStart 6 and index 3 fill
         * 16 - 3 = 13 pixels. If nextStripStart is not past startRow, the count is not positive
         * and nothing is written.
         */
        private void fillBackground(int[] pixels, int startRow, int regionWidth, int[] index)
        {
            int span = regionWidth * (nextStripStart - startRow);
            int count = MathHelper.min(pixels.length - index[0], span - index[0]);
            for (int k = 0; k < count; k++)
            {
                pixels[index[0]++] = background;
            }
        }

    }

}
