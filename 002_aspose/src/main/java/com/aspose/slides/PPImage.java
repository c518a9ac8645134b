package com.aspose.slides;

import com.aspose.slides.drawing.hashing.Hash128;
import java.lang.ref.SoftReference;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.packaging2.EmfImageContentType;
import com.aspose.slides.internal.packaging2.WmfImageContentType;
import com.aspose.slides.internal.packaging2.MediaPart;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.drawing.ImageResolution;
import com.aspose.slides.internal.imageprocessing.Matrix;
import com.aspose.slides.internal.util.PathHelper;

import java.awt.image.BufferedImage;

public class PPImage implements IPPImage{
    private long revision;
    private ImageDataHolder imageData = new ImageDataHolder();
    private ImageInfo contentInfo = new ImageInfo();
    private Guid renderContext = Guid.newGuid().copy();
    private ByteStream dataStream;
    private SoftReference<ImageBase> cachedImage;

    private IPresentation presentation;

    private boolean initialized;
    private long contentId;
    private float sourceWidth;
    private float sourceHeight;
    private Rectangle2 metafileBounds = new Rectangle2();

    /**
     * initialized stays false, so the first dimension or size query loads the image.
     */
    PPImage(byte[] imageData)
    {
        initialized = false;
        getImageData().setImageData(imageData);
        dataStream = new ByteStream(imageData);
    }

    /**
     * An image of the given data that belongs to the given presentation from the start.
     */
    PPImage(IPresentation presentation, byte[] imageData)
    {
        this(imageData);
        this.presentation = presentation;
    }

    PPImage(ImageBase image, Rectangle2 metafileBounds, byte[] binaryData, long contentId)
    {
        this(binaryData);

        this.contentId = contentId;
        this.cachedImage = new SoftReference<ImageBase>(image);
        metafileBounds.copyTo(this.metafileBounds);
    }

    ImageDataHolder getImageData() { return imageData; }

    ImageInfo getImageInfo() { return contentInfo; }

    long getContentHash()
    {
        // A contentId of 0 means "not computed yet". A hash that is itself 0 is recomputed on
        // every call.
        if (TypeConverter.toLong(Long.valueOf(contentId), 10) == 0L) {
            contentId = Hash128.compute(getRawData());
        }
        return contentId;
    }

    byte[] getRawData() { return getImageData().getImageData(); }

    /**
     * True for EMF and WMF data, as detected when the data was set.
     */
    boolean isMetafile()
    {
        return getImageData().getCodec() instanceof EmfImageContentType
                || getImageData().getCodec() instanceof WmfImageContentType;
    }

    private ISvgImage svgImage;

    @Override
    public ISvgImage getSvgImage() { return svgImage; }

    /**
     * Keeps the SVG the picture was made from; the raster data stays as it is, and the change
     * counts as a new revision.
     */
    @Override
    public void setSvgImage(ISvgImage value)
    {
        svgImage = value;
        incrementRevision();
    }

    ImageBase getOrLoadImage()
    {
        // Falls back to decoding the data stream whenever no cached image is held.
        ImageBase res = cachedImage != null ? cachedImage.get() : null;
        if (res == null) {
            res = loadImage();
        }
        return res;
    }

    @Override
    public int hashCode() {
        // Derived from the content hash, so images with the same contentId hash the same.
        return TypeConverter.castToInt(getContentHash(), 10);
    }

    @Override
    public String getContentType() {
        return getImageData().getCodec().getValue();
    }

    @Override
    public byte[] getBinaryData() {
        // Returns a copy, so callers can't alter the stored bytes.
        return getRawData().clone();
    }

    @Override
    public BufferedImage getSystemImage() {
        ByteStream ms = new ByteStream();
        try {
            ((ImageBase) getOrLoadImage().deepClone())
                    .save(ms, ImageFormat.getPng());
        }catch (ArgumentException ae)
        {
            // On ArgumentException the cache is dropped and a freshly decoded image is tried once.
            // A second failure propagates.
            cachedImage = null;
            ((ImageBase) getOrLoadImage().deepClone())
                    .save(ms, ImageFormat.getPng());
        }

        return Bitmap.unwrapImage(
                (Bitmap) ImageBase.fromStream(ms));
    }

    ImageBase toBitmap() { return (ImageBase) getOrLoadImage().deepClone(); }

    @Override
    public void replaceImage(byte[] newImageData) {
        if (newImageData == null) throw new ArgumentNullException("newImageData");
        getImageData().setImageData(newImageData);
        // The old stream is disposed before being replaced. loadImage then refreshes the bounds,
        // size, cache and revision.
        dataStream.dispose();
        dataStream = new ByteStream(newImageData);
        loadImage();
    }

    @Override
    public void replaceImage(IPPImage newImage) {
        if (newImage == null) throw new ArgumentNullException("newImage");
        getImageData().setImageData(newImage.getBinaryData());
        dataStream.dispose();
        dataStream = new ByteStream(getImageData().getImageData());
        loadImage();
    }

    ImageBase loadImage()
    {
        // Rewinds so the loader reads from the first byte. A stream that can't seek is read from
        // its current position.
        if (dataStream.canSeek()) dataStream.seek(0L, 0);
        ImageBase image = ImageBase.fromStream(dataStream);

        initialized = true;
        sourceWidth = image.getWidth();
        sourceHeight = image.getHeight();

        // For EMF, the bounds come from the metafile header. If the header can't be read, they
        // fall back to the decoded pixel size at (0, 0).
        if ("image/x-emf".equals(getContentType())) {
            try {
                com.aspose.slides.imaging.codec.CoefficientBlock b =
                        com.aspose.slides.drawing.metafile.MetafileHeaderReader.readBounds(getRawData());
                metafileBounds = new Rectangle2(
                        b.getLeft(), b.getTop(), b.getWidth(), b.getHeight());
            } catch (RuntimeException ex)
            {
                Util.ignoreException(ex);
                metafileBounds = new Rectangle2(0, 0, image.getWidth(), image.getHeight());
            }
        } else {
            metafileBounds = new Rectangle2(0, 0, image.getWidth(), image.getHeight());
        }
        this.cachedImage = new SoftReference<ImageBase>(image);

        // Each load counts as a change.
        incrementRevision();
        return image;
    }

    @Override
    public int getWidth() {
        // Bounds are only valid after a load, so each getter triggers one on first use.
        if (!initialized)
            loadImage();
        return metafileBounds.getWidth();
    }

    @Override
    public int getHeight() {
        if (!initialized)
            loadImage();
        return metafileBounds.getHeight();
    }

    @Override
    public int getX() {
        if (!initialized)
            loadImage();
        return metafileBounds.getX();
    }

    @Override
    public int getY() {
        if (!initialized)
            loadImage();
        return metafileBounds.getY();
    }

    Point2 getSize()
    {
        if (!initialized) loadImage();
        // Source size, which can differ from the pixel-based metafileBounds.
        return new Point2(sourceWidth, sourceHeight);
    }

    IPresentation getPresentationRef() { return presentation; }

    void setPresentation(IPresentation presentation)
    {
        this.presentation = presentation;
        incrementRevision();
    }

    Guid getUniqueId() { return renderContext; }

    /**
     * The media type of image data, found from its leading bytes, for example "image/png"; data of
     * no known image format gives the unknown image type.
     */
    static String detectMimeType(byte[] data)
    {
        return detectFormat(data).getValue();
    }

    /**
     * The media part type of image data (its media type and file extension), found from its
     * leading bytes in the same way as for the data a presentation image holds.
     */
    static MediaPart detectFormat(byte[] data)
    {
        ImageDataHolder holder = new ImageDataHolder();
        holder.setImageData(data);
        return (MediaPart) holder.getCodec();
    }

    /**
     * The media part type of the image's data; every image codec is a media part type.
     */
    MediaPart getMediaPart()
    {
        return (MediaPart) getImageData().getCodec();
    }

    /**
     * The resolution the image was stored at when that is known, otherwise the resolution of the
     * decoded image (96 dpi when the image sets none).
     */
    ImageResolution getResolutionInfo()
    {
        if (contentInfo.getDpiX() > 0 && contentInfo.getDpiY() > 0) {
            return new ImageResolution(contentInfo.getDpiX(), contentInfo.getDpiY());
        }
        ImageBase image = getOrLoadImage();
        try {
            return new ImageResolution(PathHelper.getHorizontalResolution(image), PathHelper.getVerticalResolution(image));
        } catch (ArgumentException ae) {
            // The cached image was disposed (a render releases the images it decoded): as in
            // getSystemImage, the cache is dropped and the image decoded again.
            cachedImage = null;
            image = getOrLoadImage();
            return new ImageResolution(PathHelper.getHorizontalResolution(image), PathHelper.getVerticalResolution(image));
        }
    }

    /**
     * Turns a crop given in percent of the image bounds (and the matrix built from it) into a
     * crop of the whole decoded image. The two differ only for a metafile whose frame does not
     * cover the decoded extent; otherwise the matrix is returned as it is.
     */
    Matrix applyTransform(RectangleF cropOffsets, Matrix cropMatrix)
    {
        if (!initialized) loadImage();
        double fullWidth = sourceWidth;
        double fullHeight = sourceHeight;
        if (fullWidth <= 0 || fullHeight <= 0
                || (metafileBounds.getX() == 0 && metafileBounds.getY() == 0
                    && metafileBounds.getWidth() == fullWidth && metafileBounds.getHeight() == fullHeight)) {
            return cropMatrix;
        }
        double left = metafileBounds.getX() + metafileBounds.getWidth() * cropOffsets.left / 100.0d;
        double right = metafileBounds.getX() + metafileBounds.getWidth() * (1 - cropOffsets.right / 100.0d);
        double top = metafileBounds.getY() + metafileBounds.getHeight() * cropOffsets.top / 100.0d;
        double bottom = metafileBounds.getY() + metafileBounds.getHeight() * (1 - cropOffsets.bottom / 100.0d);
        return new Matrix(left / fullWidth, (fullWidth - right) / fullWidth,
                top / fullHeight, (fullHeight - bottom) / fullHeight);
    }

    /**
     * The position of the image in its presentation's image collection, or -1 when it is in none.
     */
    int getIndex()
    {
        if (presentation == null) return -1;
        ImageCollection images = presentation.getImages();
        for (int i = 0; i < images.size(); i++) {
            if (images.get_Item(i) == this) return i;
        }
        return -1;
    }

    /**
     * Releases the data stream and the decoded image; the binary data can still be read.
     */
    void dispose()
    {
        dataStream.dispose();
        cachedImage = null;
    }

    private void incrementRevision() { revision++; }

    long getVersion(){
        // Combines the own revision with the versions of the image data and content info.
        long result = TypeConverter.castToLong(revision, 10);

        // The own counter plus the data and content-info versions. A change in any of them changes
        // the result.
        result = TypeConverter.castToLong(result + TypeConverter.castToLong(imageData.getVersion(), 10), 10);
        result = TypeConverter.castToLong(result + TypeConverter.castToLong(contentInfo.getVersion(), 10), 10);

        return result;
    }
}
