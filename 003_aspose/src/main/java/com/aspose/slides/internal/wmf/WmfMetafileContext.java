/*
 * Represents a parsed WMF metafile: its header, an optional placeable header, and the records
 * returned by getState. Size and position queries share one lazily built BoundsContext, made on
 * first need by a BoundsProvider over this object, and pick its placeable or its header bounds by
 * getFormatId. assembleImageData walks the records to rebuild embedded images from their data.
 * updateOffsets recomputes each record's offset and the header's file size from the record sizes.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.colors.BoundsContext;
import com.aspose.slides.internal.colors.BoundsProvider;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.embedding.EmbeddedDataRecord;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.metafile.Metafile;
import com.aspose.slides.internal.metafile2.MetafileImage;
import com.aspose.slides.internal.render6.WmfRenderer;
import com.aspose.slides.internal.render6.RenderSettings;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.wmfdata.PlaceableHeader;
import com.aspose.slides.internal.wmfdata.WmfHeader;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.internal.wmfreader.WmfReader;
import com.aspose.slides.internal.wrappers.GraphicsContext;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Arrays;
import java.util.Iterator;

public class WmfMetafileContext extends Metafile {
    private WmfHeader header;
    private PlaceableHeader record;
    /**
     * Null until the first query that needs bounds; setContext can replace it, and setting it to
     * null makes the next query rebuild it.
     */
    private BoundsContext context = null;

    public final WmfHeader getHeader2() {
        return header;
    }

    public final void setHeader(WmfHeader value) {
        header = value;
    }

    public final PlaceableHeader getRecord() {
        return record;
    }

    public final void setRecord(PlaceableHeader value) {
        record = value;
    }

    @Override
    public int getFormatId() {
        // 2 when a placeable header with a non-empty bounding box is present
        if (getRecord() != null && getRecord().getBoundingBox().getLeft() != getRecord().getBoundingBox().getRight()
                && getRecord().getBoundingBox().getTop() != getRecord().getBoundingBox().getBottom())
            return 2;

        return 1;
    }

    @Override
    public Rectangle2 getHeader() {
        // Returns bounds from the context, not the WmfHeader field, which getHeader2 returns.
        ensureContext();

        return context.getHeaderBounds();
    }

    @Override
    public int getWidth() {
        ensureContext();

        // With format 2 the width comes from the placeable bounds, so a non-empty placeable box
        // wins over the header bounds.
        if (getFormatId() == 2)
            return context.getPlaceableBounds().getWidth();

        return context.getHeaderBounds().getWidth();
    }

    /**
     * The context is built once and kept, with this object and the shared RenderSettings instance,
     * so changes to the header, record or records after the first query do not show until
     * setContext resets it.
     */
    private void ensureContext() {
        if (context == null) {
            BoundsProvider boundsProvider = new BoundsProvider(this, RenderSettings.getInstance());

            context = boundsProvider.getBounds();
        }
    }

    @Override
    public int getHeight() {
        ensureContext();

        if (getFormatId() == 2)
            return context.getPlaceableBounds().getHeight();

        return context.getHeaderBounds().getHeight();
    }

    public final float getFrameWidth() {
        ensureContext();

        // Uses the header bounds' width whatever getFormatId returns, unlike getWidth.
        return context.getHeaderBounds().getWidth();
    }

    @Override
    public int getLeft() {
        ensureContext();

        if (getFormatId() == 2 || getFormatId() == 1)
            return context.getPlaceableBounds().getX();

        return context.getHeaderBounds().getX();
    }

    public final float getDescent() {
        ensureContext();

        // Returns the header bounds' height whatever getFormatId returns.
        return context.getHeaderBounds().getHeight();
    }

    @Override
    public int getTop() {
        ensureContext();

        if (getFormatId() == 2 || getFormatId() == 1)
            return context.getPlaceableBounds().getY();

        return context.getHeaderBounds().getY();
    }

    @Override
    public float getHorizontalResolution() {
        if (getFormatId() == 2) {
            // getFormatId returned 2, so getRecord() is non-null here. The mask reads the low 16
            // bits as an unsigned value: 1440 gives 1440, while zero in those bits falls through
            // to 72.
            if (((getRecord().getUnitsPerInch()) & 0x0000ffff) > 0)
                return (getRecord().getUnitsPerInch() & 0xffff);
        }

        return 72;
    }

    @Override
    public float getVerticalResolution() {
        if (getFormatId() == 2) {
            // Same rule as getHorizontalResolution, so the two resolutions are always equal.
            if (((getRecord().getUnitsPerInch()) & 0x0000ffff) > 0)
                return (getRecord().getUnitsPerInch() & 0xffff);
        }

        return 72;
    }

    @Override
    public GraphicsContext createGraphics() {
        // Always throws, whatever the state of this object.
        throw new NotSupportedException("Unable to create graphics from wmf metafile.");
    }

    @Override
    public void save(SeekableStream stream) {
        // Writes nothing itself; the stream and this object are passed to a new WmfReader's read
        // method.
        new WmfReader(stream).read(this);
    }

    @Override
    public Bitmap toBitmap() {
        // A new WmfRenderer with the shared RenderSettings is built on each call and its getBounds
        // result returned; no bitmap is cached.
        return new WmfRenderer(this, RenderSettings.getInstance()).getBounds();
    }

    /**
     * Non-raw EmbeddedDataRecord chunks are stitched into buf until they reach the size each chunk
     * declares, and each completed buffer is opened as one image. Every raw-data record is
     * appended to buf2, which is opened as one final image after the walk. Images come back in
     * order of completion, with the raw one last.
     */
    public final MetafileImage[] assembleImageData() {
        byte[] buf = null;
        byte[] buf2 = null;
        int offset = 0;
        int offset2 = 0;
        List<MetafileImage> images = new List<MetafileImage>();

        Iterator<WmfRecord> iterator = getState().iterator();
        try {
            while (iterator.hasNext()) {
                WmfRecord entry = iterator.next();
                if (ValueConverter.isInstanceOf(entry, EmbeddedDataRecord.class)) {
                    EmbeddedDataRecord fill = ValueConverter.castTo(entry, EmbeddedDataRecord.class);

                    if (!fill.isRawData()) {
                        byte[] chunk = fill.getChunkData();
                        // lower 32-bit of specified image size.
                        long totalSize = fill.getTotalSize() & 0xffffffffL;

                        // Example: totalSize 100 with chunks of 60 and 40 fills bytes 0 to 59,
                        // then 60 to 99, reaching 100 and producing an image. With chunks of 60
                        // and 50 the sum passes 100, so the partial buffer is dropped and the
                        // 50-byte chunk is skipped as well, not begun as a new image. The long
                        // cast keeps the sum from overflowing int.
                        if ((long) offset + chunk.length > totalSize) {
                            offset = 0;
                            buf = null;
                            continue;
                        }

                        // The first chunk allocates exactly its own length; later ones grow buf to
                        // offset plus chunk length, keeping the bytes already copied.
                        if (buf == null)
                            buf = new byte[chunk.length];
                        else if (buf.length < offset + chunk.length)
                            buf = Arrays.copyOf(buf, offset + chunk.length);

                        ArrayBase.copyArray(ArrayBase.wrap(chunk), 0, ArrayBase.wrap(buf), offset,
                                chunk.length);

                        offset += chunk.length;

                        // The current chunk's own totalSize decides completion; a failure in
                        // Metafile.open or the cast here is not caught and leaves the method.
                        if (offset == totalSize) {
                            MetafileImage image = (MetafileImage)Metafile.open(new MemoryStream(buf));

                            images.addItem(image);

                            // Reset so the next chunk starts a new image.
                            offset = 0;
                            buf = null;
                        }
                    } else {
                        // buf2 grows by allocating an array of the combined size and copying the
                        // old bytes, then the new raw data goes in at offset2, which equals the
                        // old length.
                        if (buf2 == null)
                            buf2 = new byte[fill.getRawData().length];
                        else {
                            byte[] copy = new byte[buf2.length + fill.getRawData().length];

                            System.arraycopy(buf2, 0, copy, 0, buf2.length);

                            buf2 = copy;
                        }

                        ArrayBase.copyArray(ArrayBase.wrap(fill.getRawData()), 0, ArrayBase.wrap(buf2), offset2,
                                fill.getRawData().length);
                        offset2 += fill.getRawData().length;
                    }
                }
            }
        } finally {
            // Runs even when a record or Metafile.open throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // A failure to open or cast the raw buffer is swallowed, so the result only lacks that
        // image; when no image completes, an empty array is returned.
        if (buf2 != null && buf2.length > 0) {
            try {
                MetafileImage image = (MetafileImage)Metafile.open(new MemoryStream(buf2));

                images.addItem(image);
            } catch (RuntimeException ex) {
            }
        }

        return images.toArray(new MetafileImage[0]);
    }

    public final BoundsContext getContext() {
        ensureContext();

        return context;
    }

    public final void setContext(BoundsContext value) {
        context = value;
    }

    public final void updateOffsets() {
        // Requires a header. Example: header size 9 and records of sizes 5 and 3 give record
        // offsets 18 and 28 and a file size of 17. The header size is read as unsigned 16-bit and
        // record sizes as unsigned 32-bit.
        long offset = 0;

        offset += getHeader2().getHeaderSize() & 0xffff;

        // record offsets are stored doubled, sizes accumulate undoubled
        for (int i = 0; i < getState().size(); i++) {
            WmfRecord command = (WmfRecord) getState().get_Item(i);

            command.setOffset((offset * 2) & 0xffffffffL);

            offset += command.getSize() & 0xffffffffL;
        }

        // The file size is the header size plus every record size, kept to the low 32 bits.
        getHeader2().setFileSize(offset & 0xffffffffL);
    }

}
