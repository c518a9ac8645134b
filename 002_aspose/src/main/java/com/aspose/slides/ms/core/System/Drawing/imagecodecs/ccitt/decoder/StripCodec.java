/*
 * Decodes TIFF strip data into integer pixels one region at a time, with RegionRunner calling a
 * StripBlockDecoder built once per decodeStrip call. The block decoder keeps strip state across
 * regions. It asks the subclass to ready its buffer through prepareBuffer, pulls decompressed
 * bytes through decompressBlock, and feeds them to a RowDecoder made by createDecoder. When a
 * block fails and the fallback fill has a nonzero mode, the rest of that strip takes the fallback
 * value; otherwise decoding throws. Subclasses supply only prepareBuffer and decompressBlock.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.ccitt.decoder;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.IntArrayAllocator;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BackgroundFill;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ByteArrays;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.DecodeResult;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.RegionRunner;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.regions.RegionAction;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.strips.LookupTableBuilder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.strips.StripReaderBase;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.strips.decoding.RowDecoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.strips.decoding.buffers.StripDecoder;
import com.aspose.slides.ms.convert.FrameworkException;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;

abstract class StripCodec extends StripReaderBase
{
    /**
     * Shared by every StripCodec instance and separate from StripReader's limit. Zero or less
     * turns off the per-region pixel check in decode.
     */
    private static int maxPixelCount;
    /**
     * May be null, in which case the first failed block throws instead of being filled.
     */
    private final BackgroundFill fallback;
    private int rowsPerStrip;
    private boolean inverted;
    private int bitsPerSample;
    private int samplesPerPixel;
    private int planeCount;

    public StripCodec(TiffOptions options, int width, int height, BackgroundFill fallback)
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

    public int getRowsPerStrip()
    {
        return this.rowsPerStrip;
    }

    public void setRowsPerStrip(int value)
    {
        this.rowsPerStrip = value;
    }

    public boolean isInverted()
    {
        return this.inverted;
    }

    public void setInverted(boolean value)
    {
        this.inverted = value;
    }

    public int getBitsPerSample()
    {
        return this.bitsPerSample;
    }

    public void setBitsPerSample(int value)
    {
        this.bitsPerSample = value;
    }

    public int getSamplesPerPixel()
    {
        return this.samplesPerPixel;
    }

    public void setSamplesPerPixel(int value)
    {
        this.samplesPerPixel = value;
    }

    public int getPlaneCount()
    {
        return this.planeCount;
    }

    public void setPlaneCount(int value)
    {
        this.planeCount = value;
    }


    /**
     * A fresh StripBlockDecoder per call means strip progress, the pending decoder and failure
     * marks start over on each decodeStrip, but carry across the regions RegionRunner hands to it.
     */
    @Override
    public void decodeStrip(ByteOrderWriter source, Rectangle2 rect, PixelLoader output)
    {
        RegionAction blockDecoder = new StripBlockDecoder(this, source, output, rect.copy());
        RegionRunner.run(rect.copy(), blockDecoder);
    }

    /**
     * Called with the shared StripDecoder each time the block decoder starts a new RowDecoder,
     * before further decompressBlock calls.
     */
    protected abstract void prepareBuffer(StripDecoder stripDecoder);

    /**
     * Asked for bandBytes bytes into data. The result's offset is passed to RowDecoder.decode with
     * data, its success flag chooses between the fallback and the exception, and its errorMessage
     * goes into the exception text.
     */
    protected abstract DecodeResult decompressBlock(byte[] data, int bandBytes);

    /**
     * Keeps state between the regions of one decodeStrip call: nextStrip marks rows to fill after
     * a failure, currentDecoder and stripLimit track progress in the current strip, and needsReset
     * forces a new decoder before the next read.
     */
    private static class StripBlockDecoder implements RegionAction
    {
        private final StripCodec owner;
        private final PixelLoader output;
        private final StripDecoder stripDecoder;
        private final int bitDepth;
        private final Rectangle2 region = new Rectangle2();
        private final int stripBytes;
        private final int[][] lookupTables;
        private final BackgroundFill fallbackFill;
        private int nextStrip;
        private RowDecoder currentDecoder;
        private int stripLimit;
        private boolean needsReset;

        public StripBlockDecoder(StripCodec owner, ByteOrderWriter source, PixelLoader output, Rectangle2 rect)
        {
            rect.copyTo(this.region);
            this.output = output;
            this.owner = owner;
            long[] stripOffsets = owner.getOptions().getStripOffsets();
            bitDepth = owner.getBitDepth();
            int bitsPerPixel = this.owner.getOptions().getTotalBitsPerPixel();
            // Packed byte length of one full image row, rounded up: 100 pixels at 1 bit per pixel
            // give (100 + 7) / 8 = 13 bytes.
            stripBytes = (this.owner.getWidth() * bitsPerPixel + 7) / 8;

            this.stripDecoder = new StripDecoder(source.getStream(), owner.getOptions(), owner.getHeight(), stripOffsets.length, bitDepth);
            this.lookupTables = LookupTableBuilder.createTables(owner.getOptions());
            fallbackFill = owner.fallback;
        }

        @Override
        public void decode(Rectangle2 rect)
        {
            int pixelCount = rect.getWidth() * rect.getHeight();
            // The limit applies to each region on its own: with a limit of 1000, a 40 by 30 region
            // (1200 pixels) throws before anything is allocated.
            if ((StripCodec.getMaxPixelCount() > 0) && (pixelCount > StripCodec.getMaxPixelCount()))
                throw new FrameworkException();

            int[] pixels = IntArrayAllocator.allocate(pixelCount);
            int pixelIndex = 0;

            // The scratch buffer holds stripBytes times bitDepth bytes, the most one
            // decompressBlock call is asked for.
            byte[] stripBuffer = ByteArrays.allocate(stripBytes * bitDepth);
            try
            {
                while (pixelIndex < pixelCount)
                {
                    int currentOffset = 0;
                    // Maps the next output pixel to its image row: with width 50, top 10 and
                    // pixelIndex 120, row is 120 / 50 + 10 = 12.
                    int row = pixelIndex / rect.getWidth() + rect.getTop();

                    // Fill missing strip with fallback
                    if (row < nextStrip)
                    {
                        // Try first to flush all pending data
                        if (currentDecoder != null)
                        {
                            // RowDecoder reports progress through a one-element array, so
                            // pixelIndex is copied in and read back after each call.
                            int[] index = new int[] { pixelIndex };
                            currentDecoder.continueDecoding(pixels, index);
                            pixelIndex = index[0];
                            if (pixelIndex == pixelCount)
                                continue;
                        }

                        // Fill with fallback
                        int fillValue = fallbackFill.getValue();
                        // Fills up to the pixel where the row returned by getStripStart begins,
                        // counted from the region top, but never past the end of pixels: width 50,
                        // top 10, strip start 14 and pixelIndex 120 give 4 * 50 - 120 = 80 pixels.
                        int fillCount = MathHelper.min((stripDecoder.getStripStart(row) - rect.getTop()) * rect.getWidth() - pixelIndex, pixelCount - pixelIndex);
                        for (int k = 0; k < fillCount; k++)
                        {
                            pixels[pixelIndex++] = fillValue;
                        }
                        // Filled pixels leave the current decoder out of step with the data, so a
                        // new one is made before decoding resumes.
                        needsReset = true;
                        continue;
                    }

                    boolean endOfRow = false;
                    if (currentDecoder != null)
                    {
                        currentOffset = currentDecoder.getOffset();
                        endOfRow = currentDecoder.isEndOfRow();
                    }

                    // A new decoder is made after a fill or a failure, or when the current one has
                    // used all of stripLimit and is not mid-row. On the first pass currentOffset
                    // and stripLimit are both 0, so this branch also creates the first decoder.
                    if (needsReset || (currentOffset == stripLimit && !endOfRow))
                    {
                        int rowInStrip = stripDecoder.getRowInStrip(row);

                        owner.prepareBuffer(stripDecoder);
                        currentDecoder = owner.createDecoder(owner.getOptions(), lookupTables, region.copy());
                        // Caps the bytes read for this decoder: height 100, rowInStrip 98,
                        // bitDepth 8 and stripBytes 13 give min(2, 8) * 13 = 26.
                        stripLimit = MathHelper.min(owner.getHeight() - rowInStrip, bitDepth) * stripBytes;
                        currentDecoder.setRow(rowInStrip);
                        needsReset = false;
                    }

                    int[] index = new int[] { pixelIndex };
                    currentDecoder.continueDecoding(pixels, index);
                    pixelIndex = index[0];
                    // Pixels still pending from an earlier read may finish the region, in which
                    // case no new bytes are decompressed.
                    if (pixelIndex >= pixelCount)
                        continue;

                    // Requests a full buffer unless stripLimit is nearer: offset 20, buffer 104
                    // and limit 26 give min(124, 26) - 20 = 6 bytes.
                    int readLength = MathHelper.min(currentDecoder.getOffset() + stripBuffer.length, stripLimit) - currentDecoder.getOffset();
                    DecodeResult result = owner.decompressBlock(stripBuffer, readLength).resolve();
                    int offset = result.offset;
                    index[0] = pixelIndex;
                    // Bytes from a failed block are still decoded before the failure is handled.
                    currentDecoder.decode(stripBuffer, offset, pixels, index);
                    pixelIndex = index[0];
                    if (!result.success)
                    {
                        if ((fallbackFill != null) && (fallbackFill.getMode() != 0))
                        {
                            // Setting nextStrip sends later passes into the fill branch at the
                            // loop top, which writes the fallback value instead of decoding.
                            nextStrip = stripDecoder.getStripStart(row);
                            needsReset = true;
                        }
                        else
                        {
                            throw new ImageOutputException(
                                StringHelper.concat(
                                    "TiffImageException: The strip ",
                                    Int32Converter.toString(stripDecoder.getStripIndex()),
                                    " has corrupt data and cannot be decoded. Error: ",
                                    result.errorMessage
                                )
                            );
                        }
                    }
                }

                // Reached only once every pixel of the region has been set, so the loader always
                // receives a full region.
                this.output.loadPixels(rect.copy(), pixels, rect.getLocation().copy(), new Point2(rect.getRight(), rect.getBottom()));
            }
            catch (OutOfMemoryError e)
            {
                // Running out of memory while allocating or decoding is rethrown as a
                // FrameworkException.
                throw new FrameworkException("FrameworkException: Fatal error", e);
            }
        }
    }
}
