/*
 * Gathers image regions into one buffer the size of the whole image and hands that buffer to the
 * next ImageDataSource once it is full. A region already as large as the image passes straight
 * through without buffering. Smaller regions are copied into place row by row. A running byte
 * count decides when the whole image has arrived, so the next source sees a single full-image
 * call.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.data;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BackgroundFill;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Size;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exceptions.ImageException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.ImageHeader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.convert.UnsupportedOperation;

public class InterlacePassWriter implements ImageDataSource {
    private final ImageHeader source;
    private final ImageDataSource next;
    private Rectangle2 info = new Rectangle2();
    private byte[] buffer;
    /**
     * Sum of the lengths of all arrays received for partial regions; it is compared with the
     * buffer length to detect completion.
     */
    private int bytesWritten;

    public InterlacePassWriter(ImageHeader source, ImageDataSource next) {
        this.source = source;
        this.next = next;
        info = new Rectangle2(new Point2(),
                new Size(TypeConverter.toInt(Long.valueOf(source.getTimestamp()), 10), TypeConverter.toInt(Long.valueOf(source.getOffset()), 10)));
    }

    @Override
    public void readRegion(Rectangle2 info, byte[] bits, Point2 start, Point2 offset) {
        if (info.getWidth() == this.info.getWidth() && info.getHeight() == this.info.getHeight()) {
            next.readRegion(info.copy(), bits, start.copy(), offset.copy());
        } else {
            if (buffer == null)
                try {
                    // Allocated on the first partial region as height * bytes per pixel * width;
                    // running out of memory surfaces as ImageException.
                    buffer = new byte[this.info.getHeight() * source.getBytesPerPixel() * this.info.getWidth()];
                } catch (OutOfMemoryError me) {
                    throw new ImageException("Not enough memory to process image.", me);
                }
            for (int i = 0; i < info.getHeight(); i++) {
                // Row i of a region lands at (top + i) * stride(full width) + stride(left); if
                // computeStride gives 3 bytes per pixel, a region at left 2, top 1 of a width-8
                // image starts at 24 + 6 = 30.
                System.arraycopy(bits, i * source.computeStride(info.getWidth()),
                        buffer, (info.getTop() + i) * source.computeStride(this.info.getWidth()) + source.computeStride(info.getLeft()),
                        source.computeStride(info.getWidth()));
            }

            bytesWritten += bits.length;

            // Forwarding happens only when the count equals the buffer length exactly, so the next
            // source receives the buffer once.
            if (bytesWritten == buffer.length) {
                // Finished filling the buffer
                next.readRegion(this.info.copy(), buffer, new Point2(), new Point2(TypeConverter.toInt(Long.valueOf(source.getTimestamp()), 10), TypeConverter.toInt(Long.valueOf(source.getOffset()), 10)));
            }
        }
    }

    @Override
    public void readRegionWithFill(Rectangle2 info, byte[] bits, Point2 start, Point2 offset, BackgroundFill fill) {
        throw new UnsupportedOperation();
    }
}
