/*
 * Decodes the pixel data of a PNG image from its header and data chunks into a caller's
 * ImageDataSource. decodeImage chooses a row decoder by color type and calls processRows.
 * processRows inflates all data chunks into one buffer, then, depending on getFilter, either
 * unfilters, unpacks and crops the rows itself or hands the inflated buffer to Adam7Deinterlacer.
 * When the caller's pixel format differs from the image's, output passes through a ChannelDecoder
 * built around a PixelConverter. Values from getTimestamp and getOffset serve as the image's width
 * and height throughout.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.data;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BackgroundFill;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ByteArrays;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.DecodeResult;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ImageSettings;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.compression.BlockIndex;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert.PixelConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert.PixelConverterFactory;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exceptions.ImageException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.decoding.ImageFormatException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.ImageHeader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.p2cbca448.p6a2feef8.chunks.Chunk;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.DataChunk;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.filters.ScanlineUnfilter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.rows.GrayAlphaRowDecoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.rows.GrayscaleRowDecoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.rows.IndexedRowDecoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.rows.RgbRowDecoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.rows.RgbaRowDecoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.rows.RowDecoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.access.FrameAccessor;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

public class ImageDecoder implements FrameAccessor {
    /**
     * Holds only the DataChunk entries of the chunk array, in their original order, because
     * inflateAll joins them into one compressed stream.
     */
    private final List<DataChunk> chunks;
    private final ImageHeader source;
    /**
     * Background fill passed along when the whole image is written as one block.
     */
    private final BackgroundFill header;
    private boolean moreInput;

    public ImageDecoder(ImageHeader source, Chunk[] chunks, BackgroundFill header) {
        this.source = source;
        this.header = header;
        this.chunks = new List<DataChunk>();
        for (Chunk chunk : chunks) {
            if (TypeConverter.isInstance(chunk, DataChunk.class)) {
                this.chunks.addItem(TypeConverter.<DataChunk>cast(chunk, DataChunk.class));
            }
        }
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    public ImageHeader getSource() {
        return source;
    }

    @Override
    public ImageSettings getFrameInfo() {
        // Builds fresh settings on each call from the header: palette and stride come from it,
        // while color profile and metadata stay null and orientation is 0.
        ImageSettings options = new ImageSettings();
        options.setPalette(getSource().getPalette());
        options.setColorProfile(null);
        options.setOrientation(0);
        options.setMetadata(null);
        options.setStride(getSource().computeStride(TypeConverter.toInt(source.getTimestamp(), 10)));
        // PNG color types 0, 2, 3, 4 and 6 map to grayscale, RGB, indexed, gray-with-alpha and
        // RGBA formats; any other value throws ImageFormatException.
        switch (getSource().getColorType()) {
            case 0:
                options.setPixelFormat(PixelFormat.grayscale());
                break;
            case 2:
                options.setPixelFormat(PixelFormat.rgb24Alt());
                break;
            case 3:
                options.setPixelFormat(PixelFormat.rgbIndexed8());
                break;
            case 4:
                options.setPixelFormat(PixelFormat.grayscaleAlpha16());
                break;
            case 6:
                options.setPixelFormat(PixelFormat.rgba32());
                break;
            default:
                throw new ImageFormatException("Unsupported color mode.", new ArgumentOutOfRangeException("Unsupported color mode."));
        }
        return options;
    }

    @Override
    public void decodeImage(Rectangle2 destRect, PixelLoader pixelSource) {
        RowDecoder rowDecoder = null;
        // Uses the same color-type switch as getFrameInfo, so an unknown type fails here before
        // any data is inflated.
        switch (getSource().getColorType()) {
            case 0:
                rowDecoder = new GrayscaleRowDecoder(pixelSource, source);
                break;
            case 2:
                rowDecoder = new RgbRowDecoder(pixelSource, source);
                break;
            case 3:
                rowDecoder = new IndexedRowDecoder(pixelSource, getSource().getPalette(), source);
                break;
            case 4:
                rowDecoder = new GrayAlphaRowDecoder(pixelSource, source);
                break;
            case 6:
                rowDecoder = new RgbaRowDecoder(pixelSource, source);
                break;
            default:
                throw new ImageFormatException("Unsupported color mode.", new ArgumentOutOfRangeException("Unsupported color mode."));
        }

        // The context passed is this decoder's own frame info, so processRows compares the image
        // format with a second copy of itself.
        processRows(destRect.copy(), getFrameInfo(), rowDecoder);
    }

    @Override
    public void processRows(Rectangle2 interest, ImageSettings context, ImageDataSource view) {
        ImageDataSource targetView;

        // The caller's view is used directly only when color space, bits per pixel and channel
        // count all match; otherwise a PixelConverter sized to the interest rectangle translates
        // the data.
        ImageSettings options = getFrameInfo();
        if (options.getPixelFormat().getColorSpace() == context.getPixelFormat().getColorSpace()
                && options.getPixelFormat().getBitsPerPixel() == context.getPixelFormat().getBitsPerPixel()
                && options.getPixelFormat().getChannelCount() == context.getPixelFormat().getChannelCount()) {
            targetView = view;
        } else {
            // The destination stride is the interest width times the target bits per pixel over 8;
            // for example, 10 pixels at 24 bits give 30 bytes.
            PixelConverter converter = PixelConverterFactory.createConverter(
                TypeConverter.toInt(getSource().getTimestamp(), 10),
                TypeConverter.toInt(getSource().getOffset(), 10),
                source.computeStride(TypeConverter.toInt(source.getTimestamp(), 10)),
                getSource().getPalette(),
                options.getPixelFormat(),
                interest.copy(),
                context.getPalette(),
                context.getPixelFormat(),
                interest.getWidth() * context.getPixelFormat().getBitsPerPixel() / 8,
                context.getPaletteSize(),
                context.getTransparentIndex(),
                context.getPaddingBits(),
                context.getFlags()
            );

            targetView = new ChannelDecoder(converter, view);
        }

        // All data chunks are inflated up front, so the whole decompressed image sits in memory
        // before any row is written.
        ByteStream imageData = new ByteStream(inflateAll());

        byte[] bits;
        // getFilter chooses the layout: 0 processes all rows here in one pass, 1 sends the
        // inflated bytes to Adam7Deinterlacer, and any other value throws ImageException.
        switch (getSource().getFilter()) {
            case 0:
                // The inflated buffer is laid out as computeDataSize expects, one filter byte plus
                // a stride of samples per row, and it is unfiltered as a whole.
                bits = new ScanlineUnfilter(
                    source.computeStride(TypeConverter.toInt(getSource().getTimestamp(), 10)),
                    TypeConverter.toInt(getSource().getBitDepth(), 6),
                    source.getChannelCount()
                ).unfilter(imageData.toArray());

                // Palette images (color type 3) ask for raw values so their indices are not
                // stretched to 0..255; a null unpacker, as for depth 8, leaves the bits unchanged.
                Unpacker unpacker = UnpackerFactory.create(TypeConverter.toInt(source.getBitDepth(), 6), TypeConverter.toInt(source.getTimestamp(), 10), TypeConverter.toInt(source.getOffset(), 10), source.getColorType() == 3);
                if (unpacker != null)
                    bits = unpacker.unpack(bits);

                // When the interest rectangle is the full image at the origin, the whole buffer
                // goes out as one block together with the background fill.
                if (interest.getHeight() == TypeConverter.toInt(Long.valueOf(source.getOffset()), 10) && interest.getWidth() == TypeConverter.toInt(Long.valueOf(source.getTimestamp()), 10)
                    && interest.getX() == 0 && interest.getY() == 0) {
                    targetView.writeBlock(interest.copy(), bits, new Point2(interest.getX(), interest.getY()), new Point2(interest.getRight(), interest.getBottom()), header);
                } else {
                    // Otherwise the requested window is copied out row by row, counting one byte
                    // per channel per pixel.
                    byte[] newBits = ByteArrays.allocate(interest.getHeight() * interest.getWidth() * source.getChannelCount());
                    // The start offset is (x + y * width) * channels: in a 100-pixel-wide,
                    // 3-channel image, x 10 and y 2 give 30 + 600 = 630.
                    int rawIndex = TypeConverter.toInt(interest.getX() * source.getChannelCount() + interest.getY() * TypeConverter.toInt(source.getTimestamp(), 10) * source.getChannelCount(), 11);
                    int bitsIndex = 0;

                    // Each pass copies width * channels bytes, then advances the source by a full
                    // image row and the target by one window row; for a 20-pixel window that is 60
                    // bytes copied and a 300-byte source step.
                    for (int j = 0; j < interest.getHeight(); j++) {
                        System.arraycopy(bits, rawIndex, newBits, bitsIndex, source.getChannelCount() * interest.getWidth());
                        rawIndex += TypeConverter.toInt(source.getTimestamp(), 10) * source.getChannelCount();
                        bitsIndex += source.getChannelCount() * interest.getWidth();
                    }

                    targetView.writeData(interest.copy(), newBits, new Point2(interest.getX(), interest.getY()), new Point2(interest.getRight(), interest.getBottom()));
                }

                break;
            case 1:
                // The interlaced path receives the inflated bytes directly and skips the unfilter,
                // unpack and crop steps above.
                new Adam7Deinterlacer(targetView, getSource()).writeData(interest.copy(), imageData.toArray(), interest.getLocation().copy(), new Point2(interest.getRight(), interest.getBottom()));
                break;
            default:
                throw new ImageException(StringHelper.format("This interlace {0} method is not supported yet.", TypeConverter.toText(Byte.valueOf(source.getFilter()))), new RasterNotSupportedException());
        }
    }

    // Expected size of the inflated image data: the stride plus one filter byte for every row,
    // summed over the seven passes when the image is interlaced.
    private int computeDataSize() {
        // Non-interlaced: height times (stride plus one); 4 rows with a 300-byte stride need 4 *
        // 301 = 1204 bytes.
        if (TypeConverter.toInt(Byte.valueOf(getSource().getFilter()), 6) == 0) {
            return TypeConverter.toInt(TypeConverter.toInt(TypeConverter.toInt(getSource().getOffset(), 10) * (source.computeStride(TypeConverter.toInt(source.getTimestamp(), 10)) + 1), 11), 11);
        } else if (TypeConverter.toInt(Byte.valueOf(getSource().getFilter()), 6) == 1) {
            // The seven-pass sum is kept in a long before it is converted to int.
            long size = 0;
            for (int passNo = 0; passNo < 7; passNo++) {
                // rowCount of the getTimestamp value becomes the pass width fed to computeStride,
                // and colCount of the getOffset value multiplies that stride plus one filter byte.
                int passWidth = Adam7Deinterlacer.rowCount(TypeConverter.toInt(getSource().getTimestamp(), 10), passNo);
                size += (long) Adam7Deinterlacer.colCount(TypeConverter.toInt(getSource().getOffset(), 10), passNo) * ((long) source.computeStride(passWidth) + 1L);
            }
            return TypeConverter.toInt(Long.valueOf(size), 10);
        }

        throw new ImageException("Interlace not supported.", new ImageFormatException(StringHelper.format("Interlace {0} method is not supported.", TypeConverter.toText(Byte.valueOf(getSource().getFilter())))));
    }

    private byte[] inflateAll() {
        ByteStream compressedStream = new ByteStream();
        // Each chunk's bytes are read from the stream returned by its getFilter, starting at its
        // getTimestamp position and running for getOffset bytes, then appended to one compressed
        // stream.
        for (int i = 0; i < chunks.size(); i++) {
            DataChunk current = chunks.get_Item(i);
            FontSource stream = current.getFilter();
            stream.seek(current.getTimestamp(), 0);
            int remaining = current.getOffset();
            // Reads go in pieces of at most 8192 bytes; a zero or negative length gives an empty
            // buffer and the loop is skipped.
            byte[] buffer = new byte[Math.max(0, Math.min(remaining, 8192))];
            while (remaining > 0) {
                int bytesRead = stream.read(buffer, 0, Math.min(remaining, buffer.length));
                // A short stream ends this chunk early and the next chunk is still read, so the
                // missing bytes are simply absent from the joined data.
                if (bytesRead <= 0)
                    break;
                compressedStream.write(buffer, 0, bytesRead);
                remaining -= bytesRead;
            }
        }

        compressedStream.seek(0L, 0);

        ByteStream dataStream = new ByteStream();
        // The joined bytes are wrapped in a ByteArraySource so BlockIndex can decode them in one
        // call.
        BlockIndex stream = new BlockIndex(new ByteArraySource(compressedStream.toArray()), true);
        int size = computeDataSize();
        // Output can never exceed the size computeDataSize predicts, because the buffer is exactly
        // that long.
        byte[] buffer = new byte[size];
        DecodeResult result = stream.decode(buffer, 0, buffer.length).getResult();

        moreInput = !result.finished;
        // A finished stream keeps only the bytes it actually produced; an unfinished one keeps the
        // full buffer, and any positions left unwritten stay zero.
        dataStream.write(buffer, 0, result.finished ? result.outputLength : size);

        return dataStream.toArray();
    }
}
