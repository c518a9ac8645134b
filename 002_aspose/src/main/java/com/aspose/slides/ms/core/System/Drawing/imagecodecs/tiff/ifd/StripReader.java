package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.common.exceptions.TiffException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.readers.BitState;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffOptions;

/// <summary>
/// Base class for reading stripped data.
/// </summary>
public abstract class StripReader extends BitState {
    /// <summary>
    /// Checks that the strip offsets and strip byte counts are defined and of equal length.
    /// </summary>

    protected StripReader(TiffOptions options, int width, int height) {
        // Both arrays are checked once here, so subclasses can index offsets and counts in
        // parallel without their own null or length checks.
        super(options, width, height);
        long[] offsets = options.getStripOffsets();
        long[] counts = options.getStripByteCounts();
        if (offsets == null || counts == null)
            throw new TiffException(
                    "Cannot read image data. The strip offset counts or strip byte counts were undefined.");

        // Each strip needs exactly one offset and one byte count. Arrays of different lengths
        // would pair a strip with the wrong length.
        if (offsets.length != counts.length)
            throw new TiffException(
                    "Cannot read image data. The strip offset counts and strip byte counts array lengths are not equal.");
    }

    /// <summary>
    /// Decodes the strip of tiff data.
    /// </summary>
    /// <param name="reader">The reader.</param>
    /// <param name="region">The region to decode.</param>
    /// <param name="frameAccessor">The pixel loader.</param>
    public abstract void decodeStrip(ByteOrderWriter reader, Rectangle2 region, PixelLoader frameAccessor);
}
