/*
 * Builds a picture fill brush for rendering and holds its results. The constructors resolve the
 * fill's image and, for stretch mode, derive the drawing rectangle from the stretch offsets. They
 * turn crop percentages into a matrix, pick a rendering resolution, render or fetch the image at
 * the fitted size, and record its bounds and cache key, falling back to a 16x16 placeholder when
 * there is no image. They then set either stretch mode or tile mode with alignment, mirror index,
 * tile offset and tile scale, which the getters and getFillRectangle read later. One constructor
 * can swap the image for a darkened or lightened copy shared through the render context's image
 * cache.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imageprocessing.Matrix;
import com.aspose.slides.internal.util.PathHelper;
import com.aspose.slides.internal.imagecache.DarkerLighterKey;
import com.aspose.slides.internal.imagecache.CacheKeyBuilder;
import com.aspose.slides.internal.imagecache.ImageSource;
import com.aspose.slides.internal.metafile3.Metafile;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.openxml.BidirectionalMap;
import com.aspose.slides.internal.openxml.ImageFormats;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Fill brush of type 4; sourceRect, colorMatrix, transform, imageTransform, context and fillType
 * are not declared here, so they come from the base class, and the constructors update sourceRect
 * and colorMatrix in place.
 */
final class PictureFillBrush extends EffectNode implements IDisposable {
    /**
     * Effect format passed in by the constructors that take one; null otherwise.
     */
    private EffectFormat effectFormat;
    /**
     * 1 for stretch mode and 0 for tile mode; every constructor that reaches the end picks one of
     * the two.
     */
    private int fillMode;
    /**
     * Stays -1 in all shown code, so getKey falls back to cacheKey.
     */
    private int imageIndex = -1;
    /**
     * Name of the image in use, or "dummy" for the placeholder, which dispose relies on to tell
     * which image it owns.
     */
    private String cacheKey;
    /**
     * Updated only by the constructor that takes an EffectFormat and a PictureFillFormat, from the
     * fill format's cache flag.
     */
    private boolean isCached = true;
    /**
     * Image bounds computed by the fill format from the rendered image's pixel size; 0,0,16,16 for
     * the placeholder.
     */
    private RectangleF bounds = new RectangleF();
    /**
     * Tile mirror mode passed through indexMap, so it always holds 0 to 3 when set.
     */
    private int sourceIndex = 0;
    /**
     * Tile offset, copied from the origin of the tile area or crop offsets in tile mode; stays at
     * the default point in stretch mode.
     */
    private final FloatPoint startMatrix = new FloatPoint();
    /**
     * Tile scale, starting as a copy of FloatPoint.ONE so stretch mode and getFillRectangle see a
     * factor of 1 unless tile mode overwrites it.
     */
    private final FloatPoint endMatrix = FloatPoint.ONE.copy();
    /**
     * Tile alignment used by getFillRectangle; 0 keeps the source rectangle's top-left corner, and
     * -1 from the fill format leaves it unchanged.
     */
    private byte brightnessMode = 0;
    /**
     * Set in stretch mode when EffectContainer.hasRotation reports rotation in the stretch
     * offsets.
     */
    private boolean rotated;
    /**
     * Picture fill format kept only by the constructors taking a PictureFillFormat, and only when
     * the picture has image data.
     */
    private PictureFillFormat pictureFill;
    /**
     * Metafile built from the source image's binary data when that image is a metafile; backs
     * hasMetafile and the two metafile getters.
     */
    private Metafile imageData;
    /**
     * The image the brush draws: rendered, taken from the cache, or the 16x16 placeholder.
     */
    private ImageSource finalImage;

    /**
     * Normalizes rotation or mirror codes: 0 to 3 map to themselves and -1 maps to 0, so an unset
     * value becomes 0.
     */
    private static final BidirectionalMap<Integer, Integer> indexMap;

    static {
        indexMap = new BidirectionalMap<Integer, Integer>();

        indexMap.add(0, 0);
        indexMap.add(1, 1);
        indexMap.add(2, 2);
        indexMap.add(3, 3);
        indexMap.add(-1, 0);
    }

    public final EffectFormat getEffectFormat() {
        return this.effectFormat;
    }

    public final com.aspose.slides.internal.geometry3.ShapeSource getTransform() {
        return this.transform;
    }

    public final Matrix getColorMatrix() {
        return this.colorMatrix;
    }

    public final int getFillMode() {
        return this.fillMode;
    }

    /**
     * The hex branch needs a non-negative imageIndex, which no shown code sets, so the key is in
     * practice cacheKey.
     */
    public final String getKey() {
        if (this.imageIndex >= 0) {
            return IntegerParser.format(this.imageIndex, "x");
        }

        return this.cacheKey;
    }

    public final RectangleF getBounds() {
        return this.bounds;
    }

    public final void copyBoundsTo(RectangleF dst) {
        dst.copyTo(bounds);
    }

    public final int getSourceIndex() {
        return this.sourceIndex;
    }

    public final FloatPoint getStartMatrix() {
        return this.startMatrix;
    }

    public final byte getBrightnessMode() {
        return this.brightnessMode;
    }

    /**
     * Returns the tile offset field (startMatrix), not endMatrix.
     */
    public final FloatPoint getEndMatrix() {
        return startMatrix;
    }

    /**
     * Returns the tile scale field (endMatrix), which getFillRectangle multiplies into the image
     * size.
     */
    public final FloatPoint getOffsetMatrix() {
        return endMatrix;
    }

    public final boolean isRotated() {
        return rotated;
    }

    /**
     * Null unless a PictureFillFormat constructor found image data and kept the fill format.
     */
    public final Picture getPictureShape() {
        return pictureFill != null ? (Picture) pictureFill.getPicture() : null;
    }

    public final byte[] getPixelData() {
        return this.finalImage != null ? this.finalImage.getData() : null;
    }

    public final ImageSource getFinalImage() {
        return this.finalImage;
    }

    public final PictureFillFormat getPictureFill() {
        return this.pictureFill;
    }

    /**
     * The render context whose image cache keeps the images drawn with this brush, or null when
     * the brush is drawn without a render context or without caching.
     */
    final SlideRenderContext getPictureCache() {
        return this.context != null && this.context.useCache ? this.context.renderContext : null;
    }

    /**
     * Whether the brush's image may be kept and drawn straight from the cache (the fill format's
     * cache flag; true for brushes not made from a picture fill format).
     */
    final boolean isCached() {
        return this.isCached;
    }

    /**
     * Returns the rendered image itself rather than a size, or null when there is no image, as
     * after disposing the placeholder.
     */
    public final ImageBase getImageSize() {
        return this.finalImage != null ? this.finalImage.getImage() : null;
    }

    public final boolean hasMetafile() {
        return imageData != null;
    }

    /**
     * Callers should check hasMetafile first; both metafile getters throw when the source image
     * was not a metafile.
     */
    public final int getMetafileId() {
        if (imageData == null) {
            throw new InvalidOperationException("Source image is not a metafile");
        }

        return imageData.getType();
    }

    public final byte[] getMetafileBytes() {
        if (imageData == null) {
            throw new InvalidOperationException("Source image is not a metafile");
        }

        return imageData.getBytes();
    }

    /**
     * Computes where one tile image sits inside sourceRect at the given dpi. The image's pixel
     * size is converted through its own resolution, then scaled by the tile scale. Example: a
     * 200-pixel-wide image at 96 dpi resolution drawn at dpi 72 with tile scale x 1 is 150 wide.
     */
    public final RectangleF getFillRectangle(float dpi) {
        getImageSize();
        float x = sourceRect.getX();
        float y = sourceRect.getY();
        float height = finalImage.getImage().getHeight() * dpi / PathHelper.getVerticalResolution(finalImage.getImage()) * endMatrix.y;
        float width = finalImage.getImage().getWidth() * dpi / PathHelper.getHorizontalResolution(finalImage.getImage()) * endMatrix.x;

        // Alignment places the image against sourceRect; 0 and any unlisted value keep its
        // top-left corner. Example for case 1: left 0, width 300 and image width 150 give x = 0 +
        // (300 - 150) / 2 = 75. Cases 1, 4 and 7 centre horizontally and 2, 5 and 8 align right;
        // cases 3, 4 and 5 centre vertically and 6, 7 and 8 align to the bottom.
        switch (brightnessMode) {
            case 1:
                x = sourceRect.getLeft() + (sourceRect.getWidth() - width) / 2.0f;
                break;
            case 2:
                x = sourceRect.getRight() - width;
                break;
            case 3:
                y = sourceRect.getTop() + (sourceRect.getHeight() - height) / 2.0f;
                break;
            case 4:
                x = sourceRect.getLeft() + (sourceRect.getWidth() - width) / 2.0f;
                y = sourceRect.getTop() + (sourceRect.getHeight() - height) / 2.0f;
                break;
            case 5:
                x = sourceRect.getRight() - width;
                y = sourceRect.getTop() + (sourceRect.getHeight() - height) / 2.0f;
                break;
            case 6:
                y = sourceRect.getBottom() - height;
                break;
            case 7:
                x = sourceRect.getLeft() + (sourceRect.getWidth() - width) / 2.0f;
                y = sourceRect.getBottom() - height;
                break;
            case 8:
                x = sourceRect.getRight() - width;
                y = sourceRect.getBottom() - height;
                break;
        }
        return new RectangleF(x, y, width, height);
    }

    /**
     * Builds the brush from effective (resolved) fill data, rendering the picture through
     * PictureEffectiveData.renderPicture at a size fitted to the crop.
     */
    public PictureFillBrush(FillContext context, PictureFillFormatEffectiveData fillFormat, boolean useCache) {
        super(context, useCache);

        fillType = 4;

        boolean hasPicture = false;

        PictureEffectiveData pictureData = (PictureEffectiveData) fillFormat.getPicture();
        PPImage image = (PPImage) pictureData.getImage();
        if (image != null) {
            hasPicture = true;

            // Stretch offsets are fractions of the current rectangle: corner1 shifts the origin
            // and corner2 scales the size. Example: rect (10,20,200,100) with corner1 (0.1,0.2)
            // and corner2 (0.5,0.5) becomes (30,40,100,50). The new width and height are taken
            // from the old rectangle before it is replaced.
            if (fillFormat.getPictureFillMode() == PictureFillMode.Stretch) {
                RectangleF2 stretchOffsets = fillFormat.getStretchOffsets().getMatrix().copy();
                float newWidth = sourceRect.getWidth() * stretchOffsets.corner2.x;
                float newHeight = sourceRect.getHeight() * stretchOffsets.corner2.y;
                sourceRect = new RectangleF(sourceRect.getX() + stretchOffsets.corner1.x * sourceRect.getWidth(), sourceRect.getY() + stretchOffsets.corner1.y * sourceRect.getHeight(), newWidth, newHeight);
                rotated = EffectContainer.hasRotation(stretchOffsets.copy());
            }

            com.aspose.slides.RectangleF cropOffsets = fillFormat.getCropRegion().copy();

            // Crop offsets are percentages, so left 25 becomes 0.25 in the matrix.
            this.colorMatrix = new Matrix(cropOffsets.left / 100.0d, cropOffsets.right / 100.0d, cropOffsets.top / 100.0d, cropOffsets.bottom / 100.0d);
            // For metafiles the crop matrix is adjusted by the image, and the raw bytes are kept
            // so hasMetafile and the metafile getters can expose them.
            if (image.isMetafile()) {
                this.colorMatrix = image.applyTransform(cropOffsets.copy(), this.colorMatrix);
                this.imageData = new Metafile(image.getBinaryData());
            }

            // Renders at the context's depth, or 72 without a render context. A metafile with a
            // lower horizontal DPI is rendered at that DPI instead; for example, depth 150 and a
            // 96 dpi metafile give 96.
            int scale = context.renderContext == null ? 72 : context.renderContext.getDepth();
            if (image.isMetafile() && image.getResolutionInfo().getHorizontalDpi() < scale) {
                scale = ValueConverter.toInt32(image.getResolutionInfo().getHorizontalDpi(), 13);
            }

            // The order matters: the source size is taken first (sourceRect after the stretch
            // adjustment), then enlarged to undo the crop and scaled by resolution in
            // computeFitSize.
            ShapeContext context2 = computeSourceSize(image, scale).copy().copy();
            context2 = computeFitSize(context2, cropOffsets.copy(), scale).copy();
            finalImage = pictureData.renderPicture(context.worldMatrix, context2.copy(), context.renderContext);

            RectangleF clipRect = fillFormat.clipToSize(finalImage.getImage().getWidth(), finalImage.getImage().getHeight());
            clipRect.copyTo(bounds);

            cacheKey = finalImage.getName();
            imageTransform = pictureData.getImageTransform();
        }

        if (!hasPicture) {
            initDummyImage();
        }

        this.imageIndex = -1;
        // Stretch mode needs no tile settings. Tile mode copies alignment (unless -1), rotation
        // through indexMap, tile origin and tile scale.
        if (fillFormat.getPictureFillMode() == PictureFillMode.Stretch) {
            this.fillMode = 1;
        } else {

            this.fillMode = 0;
            if (fillFormat.getFlipFlags() != -1) {
                this.brightnessMode = fillFormat.getFlipFlags();
            }
            this.sourceIndex = (int) indexMap.get(fillFormat.getRotation());
            fillFormat.getTileArea().getOrigin().copyTo(this.startMatrix);
            fillFormat.getTileSettings().copyTo(this.endMatrix);
        }
    }

    /**
     * Same pipeline as the effective-data constructor, then, when the brightnessMode argument is 2
     * to 5, replaces the image with a darker or lighter copy. That argument is distinct from the
     * brightnessMode field, which later holds the tile alignment.
     */
    public PictureFillBrush(FillContext context, PictureFillFormatEffectiveData fillFormat, byte brightnessMode, EffectFormat effectFormat, boolean useCache) {
        super(context, useCache);

        this.fillType = 4;
        this.effectFormat = effectFormat;

        boolean hasPicture = false;

        PictureEffectiveData pictureData = (PictureEffectiveData) fillFormat.getPicture();
        PPImage image = (PPImage) pictureData.getImage();
        if (image != null) {
            hasPicture = true;
            if (fillFormat.getPictureFillMode() == PictureFillMode.Stretch) {
                RectangleF2 stretchOffsets = fillFormat.getStretchOffsets().getMatrix().copy();
                float newWidth = sourceRect.getWidth() * stretchOffsets.corner2.x;
                float newHeight = sourceRect.getHeight() * stretchOffsets.corner2.y;
                sourceRect = new RectangleF(sourceRect.getX() + stretchOffsets.corner1.x * sourceRect.getWidth(), sourceRect.getY() + stretchOffsets.corner1.y * sourceRect.getHeight(), newWidth, newHeight);
                rotated = EffectContainer.hasRotation(stretchOffsets.copy());
            }

            com.aspose.slides.RectangleF cropOffsets = fillFormat.getCropRegion().copy();

            this.colorMatrix = new Matrix(cropOffsets.left / 100.0d, cropOffsets.right / 100.0d, cropOffsets.top / 100.0d, cropOffsets.bottom / 100.0d);
            if (image.isMetafile()) {
                this.colorMatrix = image.applyTransform(cropOffsets.copy(), this.colorMatrix);
                this.imageData = new Metafile(image.getBinaryData());
            }

            int scale = context.renderContext == null ? 72 : context.renderContext.getDepth();
            if (image.isMetafile() && image.getResolutionInfo().getHorizontalDpi() < scale) {
                scale = ValueConverter.toInt32(image.getResolutionInfo().getHorizontalDpi(), 13);
            }

            ShapeContext context2 = computeSourceSize(image, scale).copy().copy();
            context2 = computeFitSize(context2, cropOffsets.copy(), scale).copy();
            finalImage = pictureData.renderPicture(context.worldMatrix, context2.copy(), context.renderContext);

            RectangleF clipRect = fillFormat.clipToSize(finalImage.getImage().getWidth(), finalImage.getImage().getHeight());
            clipRect.copyTo(bounds);

            cacheKey = finalImage.getName();
            imageTransform = pictureData.getImageTransform();
        }

        if (!hasPicture) {
            initDummyImage();
        }

        // Needs a render context, because the adjusted image is looked up in and stored in its
        // image cache.
        if (isDarkerLighter(brightnessMode) && context.renderContext != null) {
            SlideRenderContext renderContext = context.renderContext;
            // Without a cache key matching the current image, the image is left unchanged.
            CacheKeyBuilder baseKey = renderContext.findMatchingKey(getImageSize());
            if (baseKey != null) {
                // Maps the mode to a factor in tenths: 2 and 3 give -6 and -8 (lighten), 4 and 5
                // give 6 and 8 (darken).
                int d = 0;
                switch (brightnessMode) {
                    case 2:
                        d = -6;
                        break;
                    case 3:
                        d = -8;
                        break;
                    case 4:
                        d = 6;
                        break;
                    case 5:
                        d = 8;
                        break;
                    default:
                        throw new InvalidOperationException("Fill source must be darker/lighter");
                }

                // The key combines the base image key with the signed factor, so each image and
                // mode pair is cached once; d is negated only later, after the key is built.
                CacheKeyBuilder key = CacheKeyBuilder.append(baseKey, new DarkerLighterKey(d));
                ImageSource[] imgRef = new ImageSource[]{null};
                boolean notFound = !renderContext.getImageCache().tryGetValue(key, imgRef);
                ImageSource source = imgRef[0];

                if (notFound) {
                    // Works on a Bitmap, making a new one from the image when it is not already a
                    // Bitmap.
                    Bitmap image2 = ValueConverter.castTo(getImageSize(), Bitmap.class);
                    if (image2 == null) {
                        image2 = new Bitmap(getImageSize());
                    }
                    ColorValue color = ColorValue.fromImage(image2);
                    // Pixels are 4 bytes each; only the first three channels are adjusted
                    int step = 0;
                    if (d > 0) {
                        for (int i = 0; i < color.getPixels().length; i++) {
                            if (i == step) {
                                // Darkening scales each channel with integer arithmetic: for d 6,
                                // a channel of 200 becomes 200 / 10 * 6 = 120, and 255 becomes 25
                                // * 6 = 150.
                                color.getPixels()[i + 2] = (byte) ((color.getPixels()[i + 2] & 0xFF) / 10 * d);
                                color.getPixels()[i + 1] = (byte) ((color.getPixels()[i + 1] & 0xFF) / 10 * d);
                                color.getPixels()[i] = (byte) ((color.getPixels()[i] & 0xFF) / 10 * d);
                                step += 4;
                            }
                        }
                    } else {
                        d = -d;
                        for (int i = 0; i < color.getPixels().length; i++) {
                            if (i == step) {
                                // Lightening scales the distance from white: for d 6, a channel of
                                // 200 becomes 255 - (55 / 10) * 6 = 255 - 30 = 225, because the
                                // integer division truncates 5.5 to 5.
                                color.getPixels()[i + 2] = (byte) (255 - (255 - (color.getPixels()[i + 2] & 0xFF)) / 10 * d);
                                color.getPixels()[i + 1] = (byte) (255 - (255 - (color.getPixels()[i + 1] & 0xFF)) / 10 * d);
                                color.getPixels()[i] = (byte) (255 - (255 - (color.getPixels()[i] & 0xFF)) / 10 * d);
                                step += 4;
                            }
                        }
                    }

                    source = new ImageSource(color.toImage());
                    // Later brushes with the same base image and factor find this entry and skip
                    // the pixel pass.
                    renderContext.getImageCache().set_Item(key, source);
                }

                // Reached whether the entry was found or newly built, so finalImage and cacheKey
                // always point at the adjusted image here.
                finalImage = source;
                cacheKey = source.getName();
            }
        }

        this.imageIndex = -1;
        if (fillFormat.getPictureFillMode() == PictureFillMode.Stretch) {
            this.fillMode = 1;
        } else {
            this.fillMode = 0;
            if (fillFormat.getFlipFlags() != -1) {
                this.brightnessMode = fillFormat.getFlipFlags();
            }
            this.sourceIndex = (int) indexMap.get(fillFormat.getRotation());
            fillFormat.getTileArea().getOrigin().copyTo(this.startMatrix);
            fillFormat.getTileSettings().copyTo(this.endMatrix);
        }
    }

    /**
     * Lighter variant for effective data without caching. It sizes the render directly from
     * sourceRect and the crop, and sets the world matrix as transform. It builds no Metafile, so
     * hasMetafile stays false.
     */
    public PictureFillBrush(FillContext context, PictureFillFormatEffectiveData fillFormat) {
        super(context);

        fillType = 4;
        this.transform = context.worldMatrix;

        PictureEffectiveData pictureData = (PictureEffectiveData) fillFormat.getPicture();
        if (pictureData.getImage() != null) {
            com.aspose.slides.RectangleF cropOffsets = fillFormat.getCropRegion().copy();
            // Sums opposite crop percentages to get the fraction of the picture that stays
            // visible.
            float cuttedWidth = cropOffsets.right + cropOffsets.left;
            float cuttedHeight = cropOffsets.bottom + cropOffsets.top;
            // A full 100 percent crop would give a zero divisor below, so 0.99 is used instead.
            if (cuttedWidth == 100) {
                cuttedWidth = 0.99f;
            } else {
                cuttedWidth = 1 - cuttedWidth / 100;
            }
            if (cuttedHeight == 100) {
                cuttedHeight = 0.99f;
            } else {
                cuttedHeight = 1 - cuttedHeight / 100;
            }

            if (fillFormat.getPictureFillMode() == PictureFillMode.Stretch) {
                RectangleF2 stretchOffsets = fillFormat.getStretchOffsets().getMatrix().copy();
                float newWidth = sourceRect.getWidth() * stretchOffsets.corner2.x;
                float newHeight = sourceRect.getHeight() * stretchOffsets.corner2.y;
                sourceRect = new RectangleF(sourceRect.getX() + stretchOffsets.corner1.x * sourceRect.getWidth(), sourceRect.getY() + stretchOffsets.corner1.y * sourceRect.getHeight(), newWidth, newHeight);
                rotated = EffectContainer.hasRotation(stretchOffsets.copy());
            }

            // Enlarges the target so that the visible part fills sourceRect. Example: width 300
            // with 25 percent cropped gives 300 / 0.75 = 400.
            FloatPoint size = FloatPoint.ONE.scaleBy(sourceRect.getWidth() / cuttedWidth, sourceRect.getHeight() / cuttedHeight).copy();
            finalImage = pictureData.renderPicture(context.worldMatrix, new ShapeContext(size.x, size.y), context.renderContext);

            RectangleF clipRect = fillFormat.clipToSize(finalImage.getImage().getWidth(), finalImage.getImage().getHeight());
            clipRect.copyTo(bounds);

            cacheKey = finalImage.getName();
            this.colorMatrix = new Matrix(cropOffsets.left / 100.0d, cropOffsets.right / 100.0d, cropOffsets.top / 100.0d, cropOffsets.bottom / 100.0d);
        } else {
            // Placeholder fields written inline; they match initDummyImage.
            finalImage = new ImageSource(new Bitmap(16, 16));
            bounds = new RectangleF(0, 0, 16, 16);
            cacheKey = "dummy";
        }

        this.imageIndex = -1;
        if (fillFormat.getPictureFillMode() == PictureFillMode.Stretch) {
            this.fillMode = 1;
        } else {

            this.fillMode = 0;
            if (fillFormat.getFlipFlags() != -1) {
                this.brightnessMode = fillFormat.getFlipFlags();
            }
            this.sourceIndex = (int) indexMap.get(fillFormat.getRotation());
            fillFormat.getTileArea().getOrigin().copyTo(this.startMatrix);
            fillFormat.getTileSettings().copyTo(this.endMatrix);
        }
    }

    /**
     * Builds the brush from a PictureFillFormat on a picture: it loads linked images, uses
     * createBrushImage and the fill format's cache flag, and reads tile settings from the format's
     * state holder.
     */
    public PictureFillBrush(FillContext context, EffectFormat effectFormat, PictureFillFormat fillFormat, boolean useCache) {
        super(context, useCache);

        // The fill format is dereferenced throughout, so null is rejected at once here.
        if (fillFormat == null) {
            throw new ArgumentNullException("pictureFill");
        }

        this.fillType = 4;
        this.effectFormat = effectFormat;
        this.transform = context.worldMatrix;

        Picture pictureFrame = (Picture) fillFormat.getPicture();

        IPresentation presentation = pictureFrame.getPresentation();
        // A linked picture with no image yet is loaded from its link path into the presentation's
        // images and attached to the picture before the checks below.
        if (!StringExtensions.isNullOrEmpty(pictureFrame.getLinkPathLong()) && pictureFrame.getImage() == null) {
            pictureFrame.setImage(presentation.getImages().addFromLink(pictureFrame.getLinkPathLong(), null));
        }

        boolean hasPicture = false;

        PPImage image = (PPImage) pictureFrame.getImage();
        // Empty image data counts as no picture, so the placeholder is used.
        if (image != null && !image.getImageData().isEmpty()) {
            hasPicture = true;

            if (!StringExtensions.isNullOrEmpty(pictureFrame.getPictureData().getLinkAddress())) {
                // A link address on the picture data loads an SVG image and attaches it to the
                // image.
                image.setSvgImage(presentation.getImages().loadSvgImage(pictureFrame.getPictureData().getLinkAddress()));
            }

            if (fillFormat.getPictureFillMode() == PictureFillMode.Stretch) {
                RectangleF2 stretchOffsets = fillFormat.getContext().getTransform().copy();
                float newWidth = sourceRect.getWidth() * stretchOffsets.corner2.x;
                float newHeight = sourceRect.getHeight() * stretchOffsets.corner2.y;
                sourceRect = new RectangleF(sourceRect.getX() + stretchOffsets.corner1.x * sourceRect.getWidth(), sourceRect.getY() + stretchOffsets.corner1.y * sourceRect.getHeight(), newWidth, newHeight);
                rotated = EffectContainer.hasRotation(stretchOffsets.copy());
            }

            com.aspose.slides.RectangleF cropOffsets = fillFormat.getCropRect().copy();
            this.colorMatrix = new Matrix(cropOffsets.left / 100.0d, cropOffsets.right / 100.0d, cropOffsets.top / 100.0d, cropOffsets.bottom / 100.0d);

            if (image.isMetafile()) {
                this.colorMatrix = image.applyTransform(cropOffsets.copy(), this.colorMatrix);
                this.imageData = new Metafile(image.getBinaryData());
            }

            // Tells createBrushImage whether crop or metafile adjustments left a non-identity
            // matrix.
            boolean hasTransform = !colorMatrix.isIdentity();

            int scale = context.renderContext == null ? 72 : context.renderContext.getDepth();
            if (image.isMetafile() && image.getResolutionInfo().getHorizontalDpi() < scale) {
                scale = ValueConverter.toInt32(image.getResolutionInfo().getHorizontalDpi(), 13);
            }

            ShapeContext context2 = computeSourceSize(image, scale).copy().copy();
            context2 = computeFitSize(context2, cropOffsets.copy(), scale).copy();
            // Clamps the render size to at least 1 by 1, so a tiny or heavily scaled target still
            // produces an image.
            if (context2.getWidth() < 1) {
                context2.setWidth(1);
            }
            if (context2.getHeight() < 1) {
                context2.setHeight(1);
            }

            pictureFill = fillFormat;
            finalImage = pictureFrame.createBrushImage(context, context2.copy(), context.renderContext, context.useCache, hasTransform);
            // Read only after pictureFill is assigned, from the same fill format.
            isCached = pictureFill.isCacheEnabled();

            RectangleF clipRect = fillFormat.computeRect(finalImage.getImage().getWidth(), finalImage.getImage().getHeight());
            clipRect.copyTo(bounds);

            cacheKey = finalImage.getName();
            // Cleared here, unlike the effective-data constructors, which copy it from the picture
            // data.
            this.imageTransform = null;
        }

        if (!hasPicture) {
            initDummyImage();
        }

        this.imageIndex = -1;
        if (fillFormat.getPictureFillMode() == PictureFillMode.Stretch) {
            this.fillMode = 1;
        } else {
            this.fillMode = 0;
            // Tile settings come from the format's state holder: alignment, mirror mode through
            // indexMap, crop offset origin as tile offset, and stretch as tile scale.
            PictureFillStateHolder fillStateHolder = fillFormat.getContext();
            if (fillStateHolder.getTileAlignment() != -1) {
                this.brightnessMode = fillStateHolder.getTileAlignment();
            }
            this.sourceIndex = (int) indexMap.get(fillStateHolder.getMirrorMode());
            fillStateHolder.getCropOffsets().getOrigin().copyTo(this.startMatrix);
            fillStateHolder.getStretch().copyTo(this.endMatrix);
        }
    }

    /**
     * Delegates with caching turned off.
     */
    public PictureFillBrush(FillContext context, PictureFillFormat fillFormat) {
        this(context, fillFormat, false);
    }

    public PictureFillBrush(FillContext context, PictureFillFormat fillFormat, boolean useCache) {
        super(context, useCache);
        if (fillFormat == null) {
            // With a null fill format the brush keeps its field defaults: no image, null key, and
            // zero scale and offset points only where initialized, so getImageSize and
            // getPixelData return null.
            return;
        }

        this.fillType = 4;
        Picture pictureFrame = (Picture) fillFormat.getPicture();
        if (!StringExtensions.isNullOrEmpty(pictureFrame.getLinkPathLong()) && pictureFrame.getImage() == null) {
            pictureFrame.setImage(pictureFrame.getPresentation().getImages().addFromLink(pictureFrame.getLinkPathLong(), null));
        }
        boolean hasPicture = false;
        // Same steps as the constructor that takes an EffectFormat, but it sets neither
        // effectFormat, transform nor isCached.
        if (pictureFrame.getImage() != null && !((PPImage) pictureFrame.getImage()).getImageData().isEmpty()) {
            hasPicture = true;

            if (!StringExtensions.isNullOrEmpty(pictureFrame.getPictureData().getLinkAddress())) {
                pictureFrame.getImage().setSvgImage(pictureFrame.getPresentation().getImages().loadSvgImage(pictureFrame.getPictureData().getLinkAddress()));
            }

            if (fillFormat.getPictureFillMode() == PictureFillMode.Stretch) {
                RectangleF2 stretchOffsets = fillFormat.getContext().getTransform().copy();
                float newWidth = sourceRect.getWidth() * stretchOffsets.corner2.x;
                float newHeight = sourceRect.getHeight() * stretchOffsets.corner2.y;
                sourceRect = new RectangleF(sourceRect.getX() + stretchOffsets.corner1.x * sourceRect.getWidth(), sourceRect.getY() + stretchOffsets.corner1.y * sourceRect.getHeight(), newWidth, newHeight);
                rotated = EffectContainer.hasRotation(stretchOffsets.copy());
            }

            com.aspose.slides.RectangleF cropOffsets = fillFormat.getCropRect().copy();

            this.colorMatrix = new Matrix(cropOffsets.left / 100.0d, cropOffsets.right / 100.0d, cropOffsets.top / 100.0d, cropOffsets.bottom / 100.0d);

            PPImage image = (PPImage) pictureFrame.getImage();
            if (image.isMetafile()) {
                this.colorMatrix = image.applyTransform(cropOffsets.copy(), this.colorMatrix);
                this.imageData = new Metafile(image.getBinaryData());
            }

            boolean hasTransform = !this.colorMatrix.isIdentity();

            int scale = context.renderContext == null ? 72 : context.renderContext.getDepth();
            if (image.isMetafile() && image.getResolutionInfo().getHorizontalDpi() < scale) {
                scale = ValueConverter.toInt32(image.getResolutionInfo().getHorizontalDpi(), 13);
            }

            ShapeContext context2 = computeSourceSize(image, scale).copy().copy();
            // Reads the crop rectangle from the fill format again rather than reusing cropOffsets.
            context2 = computeFitSize(context2, fillFormat.getCropRect().copy(), scale).copy();
            if (context2.getWidth() < 1) {
                context2.setWidth(1);
            }
            if (context2.getHeight() < 1) {
                context2.setHeight(1);
            }

            pictureFill = fillFormat;
            finalImage = pictureFrame.createBrushImage(context, context2.copy(), context.renderContext, context.useCache, hasTransform);

            RectangleF clipRect = fillFormat.computeRect(finalImage.getImage().getWidth(), finalImage.getImage().getHeight());
            clipRect.copyTo(bounds);

            cacheKey = finalImage.getName();
            this.imageTransform = null;
        }

        if (!hasPicture) {
            initDummyImage();
        }

        this.imageIndex = -1;
        if (fillFormat.getPictureFillMode() == PictureFillMode.Stretch) {
            this.fillMode = 1;
        } else {

            this.fillMode = 0;
            PictureFillStateHolder fillStateHolder = fillFormat.getContext();
            if (fillStateHolder.getTileAlignment() != -1) {
                this.brightnessMode = fillStateHolder.getTileAlignment();
            }
            this.sourceIndex = (int) indexMap.get(fillStateHolder.getMirrorMode());
            fillStateHolder.getCropOffsets().getOrigin().copyTo(this.startMatrix);
            fillStateHolder.getStretch().copyTo(this.endMatrix);
        }
    }

    /**
     * Whether the mode darkens or lightens the picture: 2 and 3 lighten it, 4 and 5 darken it;
     * any other mode leaves it as it is.
     */
    private static boolean isDarkerLighter(byte mode) {
        // Only 2 to 5 qualify, matching the cases handled in the darker/lighter constructor.
        return mode >= 2 && mode <= 5;
    }

    /**
     * Fallback for a missing picture: a 16x16 bitmap with matching bounds and the "dummy" key,
     * which marks it as owned by the brush for dispose.
     */
    private void initDummyImage() {
        finalImage = new ImageSource(new Bitmap(16, 16));

        bounds = new RectangleF(0, 0, 16, 16);
        cacheKey = "dummy";
    }

    /**
     * Enlarges shape to the uncropped frame size, transforms it, and scales it by the resolution.
     * With crop sums of 101 or more on either axis, a 1x1 frame is used instead.
     */
    private ShapeContext computeFitSize(ShapeContext shape, com.aspose.slides.RectangleF cropOffsets, int scale) {
        float width = cropOffsets.right + cropOffsets.left;
        float height = cropOffsets.bottom + cropOffsets.top;

        RectangleF frameSize = new RectangleF(0, 0, 1, 1);
        if (width < 101 && height < 101) {
            // 100 percent cropped would divide by zero, so 0.99 keeps a small visible fraction.
            if (width == 100) {
                width = 0.99f;
            } else {
                width = 1 - width / 100;
            }

            if (height == 100) {
                height = 0.99f;
            } else {
                height = 1 - height / 100;
            }

            // Example: shape 300x200 with left 10, right 15, top 0 and bottom 20 keeps 0.75 by
            // 0.8, giving a 400x250 frame.
            frameSize = new RectangleF(0, 0, shape.getWidth() / width, shape.getHeight() / height);
        }

        // The frame passes through a new EffectContainer's transformRect before scaleByDpi
        // converts it for the given resolution.
        RectangleF frameRect = new EffectContainer().transformRect(frameSize.copy());
        ShapeContext result = ImageFormats.scaleByDpi(scale, frameRect.getSize().copy()).copy();

        // At low resolution, fall back to the unscaled size when the scaled one exceeds the page size
        if (scale <= 96 && context != null && context.pageSize != null && result.getWidth() > context.pageSize.getWidth()
                && result.getHeight() > context.pageSize.getHeight()) {
            // Used only when both scaled dimensions exceed the page size and scale is 96 or lower.
            return frameRect.getSize();
        }

        return result;
    }

    /**
     * Returns sourceRect's size unless an image is given and scale is 0; only then is the image's
     * own width and height used.
     */
    private ShapeContext computeSourceSize(IPPImage image, int scale) {
        if (image == null || scale != 0) {
            return sourceRect.getSize();
        }

        return new ShapeContext(image.getWidth(), image.getHeight());
    }

    /**
     * Disposes the image only when it is the placeholder; images with other keys are left to
     * whatever rendered or cached them. After that, finalImage is null, so getImageSize and
     * getPixelData return null.
     */
    @Override
    public final void dispose() {
        if (finalImage != null && finalImage.hasImage()) {
            if ("dummy".equals(cacheKey)) {
                finalImage.getImage().dispose();
                finalImage = null;
            }
        }
    }
}
