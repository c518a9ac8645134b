/*
 * Ties one picture to its slot in a shared PatternCache so it can be read from and written back to
 * the binary picture stream. A context is built either from stored blip content, which loadImage
 * checks and turns into a presentation image, or from an existing image, whose blip content
 * getSource decodes on first use. Each constructor ends in register, which files the context in
 * the cache by image and by index. Each writeRecord call bumps a use count that toRecord later
 * writes out, so references must be written before the record; writeEntry fills a picture entry
 * from the same source.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.BadImageFormatException;
import com.aspose.slides.ms.System.IDisposable;

class ImageContext {
    private PatternCache container;
    private com.aspose.slides.internal.encryption.BlipContent source;

    private PPImage image;
    /**
     * -1 means no index chosen yet; register then picks the next free slot.
     */
    private int index = -1;
    private int typeIndex;

    /**
     * Holds either the raw data from a loaded record (readBlip) or, built on demand, the source
     * UID bytes; getBytes returns whichever was set first.
     */
    private byte[] cachedData = null;

    /**
     * Counts writeRecord calls; toRecord stores this count as the record's total size.
     */
    private long useCount = 0;

    /**
     * Initializes a new instance of the {@link ImageContext} class.
     *
     * @param source    Source data.
     * @param typeIndex Type index.
     * @param index     Index.
     * @param container Container.
     */
    ImageContext(
            com.aspose.slides.internal.encryption.BlipContent source,
            int typeIndex,
            int index,
            PatternCache container) {
        this.container = container;
        this.index = index;
        this.source = source;
        // loadImage reads container and source, so both must be set before this call; typeIndex is
        // only needed by register, which runs last.
        this.image = loadImage();
        this.typeIndex = typeIndex;
        this.register();
    }

    /**
     * Initializes a new instance of the {@link ImageContext} class.
     *
     * @param image     Image content.
     * @param typeIndex Type index.
     * @param container Container.
     */
    ImageContext(PPImage image, int typeIndex, PatternCache container) {
        this.container = container;
        this.image = image;
        // The blip content is decoded from the image on the first getSource call.
        this.source = null;
        this.typeIndex = typeIndex;
        // index is still -1 here, so register assigns the next free slot.
        this.register();
    }

    /**
     * Initializes a new instance of the {@link ImageContext} class.
     *
     * @param container Container.
     */
    protected ImageContext(PatternCache container) {
        this.container = container;
        this.source = null;
        // No image is set, so register skips the image map and files this context in the blip list
        // under a fresh index.
        this.typeIndex = 2;
        this.register();
    }

    /**
     * Writes the image index into the record.
     *
     * @param record the record.
     */
    final void writeRecord(com.aspose.slides.internal.encryption.PatternRef record) {
        // The mask widens the int index to its unsigned 32-bit value.
        record.setBlipIndex((getIndex() & 0xffffffffL));
        // The total is written by toRecord, so every writeRecord for this image has to come before
        // that call.
        ++useCount;
    }

    /**
     * Transfers image context data into record for file save.
     *
     * @param offset Image offset.
     */
    final com.aspose.slides.internal.encryption.BlipRecord toRecord(long offset) {
        com.aspose.slides.internal.encryption.BlipRecord blip = new com.aspose.slides.internal.encryption.BlipRecord();
        // Decodes the image first if no source was loaded yet.
        com.aspose.slides.internal.encryption.BlipContent content = getSource();

        blip.getHeader().setVersion((byte) 2);
        blip.getHeader().setInstance((short) content.getBlipType());
        blip.setVersion((byte) content.getBlipType());
        blip.setInstance((byte) content.getBlipType());
        blip.setOffset(offset);
        // Content size plus 8, kept to unsigned 32 bits; content of 100 bytes gives 108.
        blip.setSize(((content.getContentSize() & 0xffffffffL) + 8) & 0xffffffffL);
        // getFormatCode returns -1 for sources that are not PictureData, which this mask stores as
        // 255.
        blip.setDataSize(getFormatCode() & 255);
        blip.setData(content.getUid().toByteArray());
        blip.setTotalSize(useCount);

        // Each call also hands the content to the data source's picture list.
        container.getDataSource().getPictures().addBlip(content);

        return blip;
    }

    /**
     * Writes image info into the record for the file save.
     *
     * @param entry Image entry.
     */
    final void writeEntry(com.aspose.slides.internal.encryption.PictureBlipRecord entry) {
        // The cast keeps only the low 16 bits of the index, so values above 32767 wrap.
        entry.setImageIndex((short) getIndex());
        com.aspose.slides.internal.encryption.BlipContent content = getSource();
        entry.setContent(content);
        entry.setVersion(content.getBlipType());
    }

    /**
     * Puts context into cache.
     */
    private void register() {
        // Only the first context for a given image goes into the image map; later ones for the
        // same image still get index slots but are not found by image.
        if ((getImage() != null) && !container.getImageContexts().containsKey(getImage())) {
            container.getImageContexts().addItem(getImage(), this);
        }

        switch (typeIndex) {
            case 0:
            case 2:
                // Blip indexes are 1-based: with 3 contexts already present, a new one gets 4.
                if (index < 0) {
                    index = container.getBlipContexts().size() + 1;
                }

                container.getBlipContexts().addItem(index, this);
                break;
            case 1:
                if (index < 0) {
                    // Picture indexes are 0-based: with 3 contexts already present, a new one gets
                    // 3.
                    index = container.getPictureContexts().size();
                }

                container.getPictureContexts().addItem(index, this);
                break;
            default:
                throw new ArgumentOutOfRangeException(
                        "Illegal typeIndex for Image context.");
        }
    }

    /**
     * Loads the image from the source blip and adds it to the presentation.
     *
     * @return Image content.
     */
    private PPImage loadImage() {
        Presentation presentation = container.getPresentation();

        int xPixelsPerInch = 0;
        int yPixelsPerInch = 0;

        byte[] data;

        // Raw bytes are taken according to the concrete source type; only the WmfImage branch
        // supplies DPI, every other type leaves both at 0.
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(this.source, com.aspose.slides.internal.encryption.BitmapRecord.class)
                || com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(this.source, com.aspose.slides.internal.encryption.VectorRecord.class)) {
            data = this.source.getData();
        } else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(this.source, com.aspose.slides.internal.encryption.PictureData.class)) {
            data = this.source.getBytes();
        } else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(this.source, com.aspose.slides.internal.encryption.WmfImage.class)) {
            com.aspose.slides.internal.encryption.WmfImage jBlip =
                    (com.aspose.slides.internal.encryption.WmfImage) this.source;

            // For blip type 3 the bytes are rebuilt with toBytes instead of being taken as stored.
            if (this.source.getBlipType() == 3) {
                data = jBlip.toBytes();
            } else {
                data = this.source.getBytes();
            }

            xPixelsPerInch = jBlip.getInchX();
            yPixelsPerInch = jBlip.getInchY();
        } else {
            throw new ArgumentException();
        }

        // Metafiles are only checked for a non-negative page size; a negative width or height
        // rejects the data.
        if (com.aspose.slides.internal.openxml.ImageFormats.isEmf(data) ||
                com.aspose.slides.internal.openxml.ImageFormats.isWmf(data)) {
            com.aspose.slides.internal.imaging3.Rectangle2 rect = com.aspose.slides.internal.openxml.ImageFormats.getPageSize(data).getBounds();

            if (rect.getWidth() < 0 || rect.getHeight() < 0) {
                throw new BadImageFormatException();
            }
        } else {
            com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream(data);

            try {
                // When the header reader does not accept the data, the whole stream is decoded as
                // an image and the result disposed at once, so only whether decoding succeeds
                // matters here.
                if (!new com.aspose.slides.internal.openxml.ImageHeaderReader(stream).readHeader()) {
                    IDisposable sImage = com.aspose.slides.internal.imaging3.ImageBase.fromStream(stream);
                    if (sImage != null) {
                        sImage.dispose();
                    }

                }
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        }

        // The returned image gets the DPI found above, 0 on both axes unless the source was a
        // WmfImage.
        PPImage ppimage = (PPImage) (presentation.getImages().addImage(data));
        ppimage.getImageInfo().setDpiX(xPixelsPerInch);
        ppimage.getImageInfo().setDpiY(yPixelsPerInch);

        return ppimage;
    }

    /**
     * Decodes image content.
     *
     * @return Content.
     */
    com.aspose.slides.internal.encryption.BlipContent decodeSource() {
        // getSource does not cache null, so it calls this again on every use while there is no
        // image.
        if (image == null) {
            return null;
        }

        com.aspose.slides.internal.encryption.BlipContent result = null;
        byte[] binaryData = image.getBinaryData();

        int format = com.aspose.slides.internal.imagedetect.ImageFormatDetector.getImageType(binaryData);

        com.aspose.slides.internal.io.MemoryStream memoryStream = new com.aspose.slides.internal.io.MemoryStream(binaryData);
        try {

            // Formats outside the listed cases leave result null.
            switch (format) {
                case 0:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    result = com.aspose.slides.internal.encryption.PictureData.read(memoryStream);
                    break;
                case 8:
                    result = com.aspose.slides.internal.encryption.PictureData.readWithFallback(memoryStream, 17);
                    break;
                case 1:
                case 2:
                    com.aspose.slides.internal.imaging3.Bitmap bmp = null;
                    com.aspose.slides.internal.metafile.Metafile aspMetafile = null;

                    // If the bitmap load throws, including a ClassCastException when fromStream
                    // returns an image that is not a Bitmap, the stream is rewound and read as a
                    // metafile.
                    try {
                        // first try to load it as a bitmap
                        bmp = (com.aspose.slides.internal.imaging3.Bitmap) com.aspose.slides.internal.imaging3.ImageBase.fromStream(memoryStream);
                    } catch (Exception ex) {
                        memoryStream.setPosition(0);
                        //try to load as a metafile
                        aspMetafile = com.aspose.slides.internal.metafile.Metafile.open(memoryStream);
                    }
                    // Rewind again so the chosen WmfImage factory reads the data from the start.
                    memoryStream.setPosition(0);
                    // The stored DPI is used only when both axes are non-zero; otherwise the
                    // factory without DPI is used.
                    if (aspMetafile != null) {
                        // if metafile - set the source
                        if (image.getImageInfo().getDpiX() != 0 && image.getImageInfo().getDpiY() != 0)
                            result = com.aspose.slides.internal.encryption.WmfImage.createWithDpi(aspMetafile, image.getImageInfo().getDpiX(), image.getImageInfo().getDpiY(), memoryStream);
                        else
                            result = com.aspose.slides.internal.encryption.WmfImage.loadFromGraphics(aspMetafile, memoryStream);
                    } else {
                        // if bitmap - set the source
                        if (image.getImageInfo().getDpiX() != 0 && image.getImageInfo().getDpiY() != 0)
                            result = com.aspose.slides.internal.encryption.WmfImage.fromRasterScaled(bmp, image.getImageInfo().getDpiX(), image.getImageInfo().getDpiY(), memoryStream);
                        else
                            result = com.aspose.slides.internal.encryption.WmfImage.fromRaster(bmp, memoryStream);
                    }


                    break;
            }
        } finally {
            if (memoryStream != null) {
                memoryStream.dispose();
            }
        }

        // In other cases - do nothing.
        return result;
    }

    /**
     * Applies data of a loaded record.
     *
     * @param record Record.
     */
    final void readBlip(com.aspose.slides.internal.encryption.BlipRecord record) {
        // From now on getBytes returns this record data rather than the source UID.
        cachedData = record.getData();

        // Requires an image; a context built with the protected constructor has none and
        // getImageInfo would be called on null.
        ImageInfo info = image.getImageInfo();
        info.setData(record.getData());
        info.setDataSize(record.getDataSize());
    }

    /**
     * Returns context source.
     *
     * @return Blip source.
     */
    final com.aspose.slides.internal.encryption.BlipContent getSource() {
        if (source == null) {
            source = decodeSource();
        }

        return source;
    }

    /**
     * Returns context image.
     *
     * @return Image.
     */
    final PPImage getImage() {
        return (image);
    }

    /**
     * Returns image index.
     *
     * @return Image index.
     */
    final int getIndex() {
        return index;
    }

    /**
     * Returns image data.
     *
     * @return Data array.
     */
    final byte[] getBytes() {
        // Filled by readBlip, or else from the source UID, which may decode the source first.
        if (cachedData == null) {
            this.cachedData = getSource().getUid().toByteArray();
        }

        return this.cachedData;
    }

    /**
     * Returns type index.
     *
     * @return Type index.
     */
    final int getTypeIndex() {
        return typeIndex;
    }

    /**
     * Returns format code of the image context.
     *
     * @return Format code.
     */
    final byte getFormatCode() {
        // castTo yields null for other source types, which makes the result -1.
        com.aspose.slides.internal.encryption.PictureData blip = com.aspose.slides.internal.conversion.ValueConverter.castTo(getSource(), com.aspose.slides.internal.encryption.PictureData.class);

        if (blip != null) {
            return blip.getMode();
        }

        return -1;
    }
}
