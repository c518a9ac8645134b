/*
 * Resizes an image by resampling each destination pixel from a 7 by 7 neighbourhood of source
 * pixels, weighted by a kernel built once from the scale factors. loadPixels accepts either the
 * whole image at once, filtered straight from the caller's buffer, or strips of rows. Strips are
 * pushed into a rolling seven-row context held in memory, or in a BlockStream if that allocation
 * runs out of memory. A source row is filtered only once the rows below it have arrived. filterRow
 * then maps the row to its destination rectangle, samples every destination pixel through the
 * kernel and hands the results to the writer in chunks.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.IntArrayAllocator;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;

import java.awt.Color;

class ResamplingFilter extends ResizeMapping {

    /**
     * The kernel spans offsets -3 to 3 on each axis, so the rolling context needs 2 * 3 + 1 = 7
     * scan lines.
     */
    private static final int KERNEL_RADIUS = 3;

    private final int width;
    private final int height;

    private final double[][] kernel;

    /**
     * Created lazily on the first strip and kept across loadPixels calls, because the rolling
     * context must keep rows pushed by earlier calls.
     */
    private KernelFilter processor;

    public ResamplingFilter(int width, int height, int dstWidth, int dstHeight, PixelLoader writer) {
        super(width, height, dstWidth, dstHeight, writer);

        this.width = width;
        this.height = height;
        kernel = ResamplingFilter.buildKernel(getScaleX(), getScaleY());
    }

    @Override
    public void loadPixels(Rectangle2 sourceRegion, int[] sourceBuffer, Point2 sourceOffset, Point2 destinationOffset) {
        // The whole image at the origin needs no rolling context: the caller's buffer already
        // holds every row, so each row is filtered straight away.
        if (sourceRegion.getWidth() == width && sourceRegion.getHeight() == height && sourceRegion.getLeft() == 0 & sourceRegion.getTop() == 0) {
            final BufferFilter filter = new BufferFilter(width, height, kernel);
            filter.setBuffer(sourceBuffer);
            for (int y = 0; y < sourceRegion.getHeight(); ++y) {
                filterRow(filter, y);
            }
        } else {
            if (processor == null) {
                final int _scanLines = 7;
                final int bufferLength = _scanLines * width;
                processor = new BufferFilter(width, height, kernel);
                // If the in-memory ring cannot be allocated, the same seven rows are kept in a
                // BlockStream instead.
                boolean bufferOutOfMemory = false;
                try {
                    processor.prepare(bufferLength);
                } catch (OutOfMemoryError e) {
                    bufferOutOfMemory = true;
                }
                if (bufferOutOfMemory) {
                    processor = new StreamFilter(width, height, kernel);
                    processor.prepare(bufferLength);
                }
            }
            // Rows are filtered only when the region reaches the image's right edge, and filterRow
            // ignores the negative lines produced by the first three pushes. For a 10-row image
            // pushed one row per call, row 3 triggers row 0, row 8 triggers row 5, and the final
            // row 9 produces rows 6 to 9.
            for (int idx = 0; idx < sourceRegion.getHeight(); ++idx) {
                processor.pushRow(sourceBuffer, idx * sourceRegion.getWidth(), sourceRegion.getWidth(), sourceRegion.getTop() + idx);
                //flush after last row or if aligned to image dimensions
                if (sourceRegion.getRight() % width == 0) {
                    if (sourceRegion.getBottom() == height && idx == sourceRegion.getHeight() - 1) {
                        //last row, so flush for the last 1 + KERNEL_RADIUS rows
                        for (int border = 0; border <= KERNEL_RADIUS; ++border) {
                            filterRow(processor, sourceRegion.getTop() + idx + border - KERNEL_RADIUS);
                        }
                    } else {
                        //push kernel behind by kernel radius
                        filterRow(processor, sourceRegion.getTop() + idx - KERNEL_RADIUS);
                    }
                }
            }
        }
    }

    /**
     * Only the cached strip processor is disposed here; the whole-image filter is a local used
     * within a single call.
     */
    @Override
    protected void releaseManaged() {
        if (processor != null) {
            processor.dispose();
        }
        super.releaseManaged();
    }

    /**
     * Each weight is the product of separate horizontal and vertical factors. Each factor is the
     * Lanczos formula with a = 3, evaluated at the offset times the scale. At offset 0 the formula
     * is 0/0, giving NaN, which is replaced by its limit 1. With a scale of 1 the other offsets
     * fall on whole numbers where sin(pi x) is about zero, so the kernel is close to a single
     * centre weight.
     */
    private static double[][] buildKernel(double scaleX, double scaleY) {
        double[][] kernel = new double[2 * KERNEL_RADIUS + 1][2 * KERNEL_RADIUS + 1];

        //compute kernel for x and y in the range [-KERNEL_RADIUS, KERNEL_RADIUS]
        for (int yj = -KERNEL_RADIUS; yj <= KERNEL_RADIUS; yj++) {
            double yVal = yj * scaleY;
            double yWeight = (KERNEL_RADIUS * MathHelper.sin(Math.PI * yVal) * MathHelper.sin(Math.PI * yVal / KERNEL_RADIUS)) / (Math.PI * Math.PI * yVal * yVal);
            if (DoubleHelper.isNaN(yWeight)) {
                yWeight = 1.0d;
            }
            for (int xj = -KERNEL_RADIUS; xj <= KERNEL_RADIUS; xj++) {
                double xVal = xj * scaleX;
                double xWeight = (KERNEL_RADIUS * MathHelper.sin(Math.PI * xVal) * MathHelper.sin(Math.PI * xVal / KERNEL_RADIUS)) / (Math.PI * Math.PI * xVal * xVal);
                if (DoubleHelper.isNaN(xWeight)) {
                    xWeight = 1.0d;
                }
                // Indexed as kernel[x offset + 3][y offset + 3], the order sampleColor reads it
                // in.
                kernel[xj + KERNEL_RADIUS][yj + KERNEL_RADIUS] = xWeight * yWeight;
            }
        }

        return kernel;
    }

    /**
     * Produces the destination pixels that one source scan line maps to, skipping negative lines
     * and lines that map to an empty rectangle. The buffer from ColorUtil.createBuffer may be
     * smaller than the mapped region. The region is therefore filled chunk by chunk, each chunk
     * clipped to the region's right and bottom edges and passed to the writer with its location
     * and bottom-right corner.
     */
    private void filterRow(KernelFilter processor, int sourceScanLine) {
        if (sourceScanLine < 0) {
            return;
        }
        final Rectangle2 scanRegion = mapRectangle(new Rectangle2(0, sourceScanLine, width, 1)).copy();
        if (scanRegion.getWidth() <= 0 || scanRegion.getHeight() <= 0) {
            return;
        }

        final int scanOffsetX = scanRegion.getLeft();
        final int scanOffsetY = scanRegion.getTop();

        PixelBuffer buffer = ColorUtil.createBuffer(scanRegion.copy());
        int bufferWidth = buffer.getBounds().getWidth();

        int scanned = 0;
        final int uninitialized = scanRegion.getWidth() * scanRegion.getHeight();

        int chunkWidth = buffer.getBounds().getWidth();
        int chunkHeight = buffer.getBounds().getHeight();

        int chunkOffsetX = 0;
        int chunkOffsetY = 0;

        final double scaleX = getInverseScaleX();
        final double scaleY = getInverseScaleY();

        final PixelLoader writer = getWriter();

        while (scanned < uninitialized) {
            int availableWidth = scanOffsetX + chunkOffsetX + chunkWidth;
            if (availableWidth > scanRegion.getRight()) {
                chunkWidth = chunkWidth - (availableWidth - scanRegion.getRight());
            }

            int availableHeight = scanOffsetY + chunkOffsetY + chunkHeight;
            if (availableHeight > scanRegion.getBottom()) {
                chunkHeight = chunkHeight - (availableHeight - scanRegion.getBottom());
            }

            for (int y = 0; y < chunkHeight; ++y) {
                for (int x = 0; x < chunkWidth; ++x) {
                    // Each destination pixel is sampled at its centre, mapped back by the inverse
                    // scale and truncated; with an inverse scale of 2, destination columns 0 and 1
                    // read source columns 1 and 3.
                    java.awt.Color color = processor.sampleColor(
                            //sample at pixel centres
                            (int) (scaleX * (0.5 + x + scanOffsetX + chunkOffsetX)),
                            (int) (scaleY * (0.5 + y + scanOffsetY + chunkOffsetY))
                    );
                    buffer.getPixels()[x + y * bufferWidth] = ColorUtil.toArgb(color);
                }
            }

            Rectangle2 chunkRegion = new Rectangle2(scanOffsetX + chunkOffsetX, scanOffsetY + chunkOffsetY, chunkWidth, chunkHeight);
            writer.loadPixels(chunkRegion.copy(), buffer.getPixels(), chunkRegion.getLocation().copy(), new Point2(chunkRegion.getRight(), chunkRegion.getBottom()));

            // Chunks taller than one row advance downward by their height. A single-row chunk
            // steps right and, once past the region width, wraps to the next row with the full
            // buffer width restored.
            scanned += chunkWidth * chunkHeight;
            if (chunkHeight > 1) {
                chunkOffsetY += chunkHeight;
            } else {
                chunkOffsetX += chunkWidth;
                if (chunkOffsetX >= scanRegion.getWidth()) {
                    chunkOffsetX = 0;
                    ++chunkOffsetY;
                    chunkWidth = buffer.getBounds().getWidth();
                }
            }
        }
    }

    /**
     * Common shape of the two row stores: prepare allocates room for a given number of pixels,
     * pushRow appends one source scan line, and sampleColor returns the kernel-weighted colour
     * around a source pixel.
     */
    private abstract static class KernelFilter extends CodecContext {
        protected final double[][] kernel;
        protected final int width;
        protected final int height;

        protected KernelFilter(int width, int height, double[][] kernel) {
            this.kernel = kernel;
            this.width = width;
            this.height = height;
        }

        public abstract void prepare(int contextSize);

        public abstract void pushRow(int[] input, int inputOffset, int inputLength, int sourceScanLine);

        public abstract Color sampleColor(int x, int y);
    }

    private static class BufferFilter extends KernelFilter {

        private int[] buffer;
        /**
         * cursor is the index just past the most recently written row, and row is that row's scan
         * line number; sampleColor locates every other row relative to this pair.
         */
        private int cursor;
        private int row;

        public BufferFilter(int width, int height, double[][] kernel) {
            super(width, height, kernel);
        }

        /**
         * Treats a full-image buffer as if every row had been pushed. row is set to the last scan
         * line and cursor to the buffer end, so the offset arithmetic in sampleColor lands on row
         * b at index b * width.
         */
        public void setBuffer(int[] buffer) {
            this.buffer = buffer;
            row = buffer.length / width - 1;
            cursor = this.buffer.length;
        }

        @Override
        public void prepare(int contextSize) {
            buffer = IntArrayAllocator.allocate(contextSize);
        }

        @Override
        public void pushRow(int[] input, int inputOffset, int inputLength, int sourceScanLine) {
            // When the ring is full the cursor wraps to 0 and the oldest row is overwritten; with
            // width 10 and 70 slots, row 7 lands at indices 0 to 9.
            if (cursor == buffer.length) {
                cursor = 0;
            }
            for (int src = 0; src < inputLength; ++src) {
                final int color = input[inputOffset++];
                buffer[cursor++] = color;
            }
            row = sourceScanLine;
        }

        @Override
        public java.awt.Color sampleColor(int sourceX, int sourceY) {
            // The window is clamped to the image, so fewer pixels contribute near the edges, and
            // dividing by weightSum rescales the weights that remain.
            final int left = MathHelper.max(0, sourceX - KERNEL_RADIUS);
            final int right = MathHelper.min(width - 1, sourceX + KERNEL_RADIUS);
            final int top = MathHelper.max(0, sourceY - KERNEL_RADIUS);
            final int bottom = MathHelper.min(height - 1, sourceY + KERNEL_RADIUS);

            // Starts one row past the bottom row of the window. Each loop step moves back one row,
            // wrapping to the last slot of the ring when it goes below 0. Continuing the example
            // with cursor 10 and row 7, row 7 is read at index 0 and row 6 at index 60.
            int cur = cursor - ((row - bottom) * width);
            double r = 0, g = 0, b = 0, a = 0, weightSum = 0;
            for (int yj = bottom; yj >= top; --yj)  //iterate rows bottom up from range [top, bottom]
            {
                cur -= width;
                if (cur < 0) {
                    cur = buffer.length - width;
                }

                for (int xj = left; xj <= right; ++xj)  //iterate columns left to right from range [left, right]
                {
                    double yWeight = kernel[xj -/*origin x pos*/sourceX + KERNEL_RADIUS][yj -/*origin y pos*/ sourceY + KERNEL_RADIUS];
                    int color = buffer[xj + cur];
                    byte _a = (byte) (color >> 24);
                    byte _r = (byte) ((color >> 16) & 0xFF);
                    byte _g = (byte) ((color >> 8) & 0xFF);
                    byte _b = (byte) (color & 0xFF);
                    a += yWeight * (_a & 0xFF);
                    r += yWeight * (_r & 0xFF);
                    g += yWeight * (_g & 0xFF);
                    b += yWeight * (_b & 0xFF);
                    weightSum += yWeight;
                }
            }

            int R, G, B, A;
            // Rounds to the nearest integer and then clamps to 0..255, because negative kernel
            // lobes can push a weighted sum outside the channel range.
            R = (int) (r / weightSum + 0.5d);
            G = (int) (g / weightSum + 0.5d);
            B = (int) (b / weightSum + 0.5d);
            A = (int) (a / weightSum + 0.5d);

            if (R < 0)
                R = 0;
            if (G < 0)
                G = 0;
            if (B < 0)
                B = 0;
            if (A < 0)
                A = 0;

            if (R > 255)
                R = 255;
            if (G > 255)
                G = 255;
            if (B > 255)
                B = 255;
            if (A > 255)
                A = 255;

            return ColorUtil.fromArgb(A, R, G, B);
        }
    }

    /**
     * Same row layout as BufferFilter but kept in a BlockStream, with each pixel stored as four
     * bytes in A, R, G, B order, so pixel positions are multiplied by 4 when seeking.
     */
    private static class StreamFilter extends KernelFilter {

        private BlockStream stream;
        private int cursor;
        private int row;

        public StreamFilter(int width, int height, double[][] kernel) {
            super(width, height, kernel);
        }

        @Override
        public void prepare(int contextSize) {
            stream = BufferFactory.create(contextSize * 4);
        }

        @Override
        public void pushRow(int[] input, int inputOffset, int inputLength, int sourceScanLine) {
            if (cursor == stream.getLength()) {
                cursor = 0;
            }
            stream.seek(cursor * 4, 0);
            byte[] buffer = new byte[4];
            for (int src = 0; src < inputLength; ++src) {
                int color = input[inputOffset++];
                buffer[0] = (byte) (color >> 24);
                buffer[1] = (byte) ((color >> 16) & 0xFF);
                buffer[2] = (byte) ((color >> 8) & 0xFF);
                buffer[3] = (byte) (color & 0xFF);

                stream.write(buffer);
                ++cursor;
            }
            row = sourceScanLine;
        }

        @Override
        public Color sampleColor(int sourceX, int sourceY) {
            final int left = MathHelper.max(0, sourceX - KERNEL_RADIUS);
            final int right = MathHelper.min(width - 1, sourceX + KERNEL_RADIUS);
            final int top = MathHelper.max(0, sourceY - KERNEL_RADIUS);
            final int bottom = MathHelper.min(height - 1, sourceY + KERNEL_RADIUS);

            long cur = cursor - ((row - bottom) * width);
            double r = 0, g = 0, b = 0, a = 0, weightSum = 0;
            for (int yj = bottom; yj >= top; --yj)  //iterate rows bottom up from range [top, bottom]
            {
                cur -= width;
                if (cur < 0) {
                    cur = stream.getLength() - width;
                }
                // One seek per window row, after which the pixels from left to right are read in
                // sequence.
                stream.seek((cur + left) * 4, 0);
                byte[] buffer = new byte[4];
                for (int xj = left; xj <= right; ++xj)  //iterate columns left to right from range [left, right]
                {
                    double yWeight = kernel[xj -/*origin x pos*/ sourceX + KERNEL_RADIUS][yj -/*origin y pos*/ sourceY + KERNEL_RADIUS];
                    stream.read(buffer);
                    byte _a = buffer[0];
                    byte _r = buffer[1];
                    byte _g = buffer[2];
                    byte _b = buffer[3];

                    a += yWeight * (_a & 0xFF);
                    r += yWeight * (_r & 0xFF);
                    g += yWeight * (_g & 0xFF);
                    b += yWeight * (_b & 0xFF);
                    weightSum += yWeight;
                }
            }

            int R, G, B, A;
            R = (int) (r / weightSum + 0.5d);
            G = (int) (g / weightSum + 0.5d);
            B = (int) (b / weightSum + 0.5d);
            A = (int) (a / weightSum + 0.5d);

            if (R < 0)
                R = 0;
            if (G < 0)
                G = 0;
            if (B < 0)
                B = 0;
            if (A < 0)
                A = 0;

            if (R > 255)
                R = 255;
            if (G > 255)
                G = 255;
            if (B > 255)
                B = 255;
            if (A > 255)
                A = 255;

            return ColorUtil.fromArgb(A, R, G, B);
        }

        /**
         * Disposes the stream created by prepare before the base class releases its resources.
         */
        @Override
        protected void releaseManaged() {
            stream.dispose();
            super.releaseManaged();
        }
    }
}
