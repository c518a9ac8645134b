/*
 * Deflate-compresses packed pixel samples, restarting the compressor at strip borders so each
 * strip becomes its own compressed chunk in the sink. The first encode call builds a packer from
 * the options and rows per strip, a DeflateWriter bound to that call's sink, and a BlockSink
 * counting progress against the height. Later calls only hand pixels to the packer, with BlockSink
 * as its output. BlockSink forwards writes to the current DeflaterStream and, when advance uses up
 * a strip's count, has DeflateWriter emit the chunk and open the next.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.compression;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.io.BitState;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.compression.DeflaterStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffOptions;

/**
 * Deflate encoder that emits chunks per strip.
 */
public class DeflateEncoder extends PixelPacker {
    /**
     * Handed to DeflateWriter as its raw flag, which each DeflaterStream receives.
     */
    private final boolean byteAligned;
    private DeflateEncoder.BlockSink stream;
    private int remaining;
    private boolean finished;
    private int blockSize;
    private int level;
    private BitPacker deflater;
    /**
     * Fixed at 6 and passed unchanged to every DeflaterStream the writer creates.
     */
    private int windowBits = 6;

    public DeflateEncoder(TiffOptions options, int width, int height, boolean byteAligned) {
        super(options, width, height);
        this.byteAligned = byteAligned;
    }

    public int getRemaining() {
        return this.remaining;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public int getBlockSize() {
        return this.blockSize;
    }

    public void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void encode(int[] pixels, Rectangle2 rect, BitState sink) {
        // Built once, so the first call's sink, height and rows per strip fix the chunking for the
        // encoder's life.
        if (deflater == null) {
            int rowsPerStrip = getRowsPerStrip();
            deflater = PixelPacker.createPacker(getOptions(), getWidth(), getHeight(), rowsPerStrip);
            DeflateEncoder.DeflateWriter writer = new DeflateEncoder.DeflateWriter(rowsPerStrip, sink, windowBits, byteAligned);
            // Start must run before BlockSink forwards any write, since write uses the stream it
            // creates.
            writer.start();
            stream = new DeflateEncoder.BlockSink(writer, getHeight(), getRowsPerStrip());
        }

        deflater.writeSamples(pixels, stream);
    }

    /**
     * Compresses each chunk independently using a fresh DeflaterStream.
     */
    private static class DeflateWriter {
        private final int chunkSize;
        private final BitState sink;
        private final int windowBits;
        private final boolean raw;
        private ByteStream buffer;
        private DeflaterStream deflaterStream;

        public DeflateWriter(int chunkSize, BitState sink, int windowBits, boolean raw) {
            this.chunkSize = chunkSize;
            this.sink = sink;
            this.windowBits = windowBits;
            this.raw = raw;
        }

        public void start() {
            // Each chunk gets a new buffer and stream, so no compressor state crosses a strip
            // border.
            buffer = new ByteStream();
            deflaterStream = new DeflaterStream(buffer, windowBits, raw, false);
        }

        public void finish(int i) {
            // Flushed and disposed before the buffer is copied, so the copy holds what the stream
            // writes on closing; then the sink receives the bytes and the chunk's count.
            deflaterStream.flush();
            deflaterStream.dispose();
            byte[] bs = buffer.toByteArray();
            sink.write(bs, bs.length);
            sink.advance(i);
        }

        public void write(byte[] buf, int len) {
            deflaterStream.write(buf, 0, len);
        }
    }

    /**
     * Rotates Deflate chunk boundaries at strip borders.
     */
    private static class BlockSink implements BitState {
        private final DeflateWriter writer;
        /**
         * Strip size; remaining is what is left of the height and pending what is left of the
         * current chunk.
         */
        private final int totalLength;
        private int remaining;
        private int pending;

        public BlockSink(DeflateWriter writer, int remaining, int totalLength) {
            this.totalLength = totalLength;
            this.writer = writer;
            this.remaining = remaining;
            this.pending = totalLength;
        }

        @Override
        public void flush() {
            // Closes a partly filled chunk by advancing its whole remainder.
            if (pending > 0) {
                advance(pending);
            }
        }

        @Override
        public void advance(int i) {
            // Example: height 10 with 4 rows per strip yields chunks of 4, 4 and 2; after the
            // last, remaining is 0 and no new stream is started.
            pending -= i;
            if (pending == 0) {
                int chunk = MathHelper.min(totalLength, remaining);
                writer.finish(chunk);
                remaining -= chunk;
                if (remaining > 0) {
                    pending = MathHelper.min(totalLength, remaining);
                    writer.start();
                }
            }
        }

        @Override
        public void write(byte[] buf, int len) {
            writer.write(buf, len);
        }
    }
}
