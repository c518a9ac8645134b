/*
 * Resolves a shape's effective picture (its image, link path and image transform effects) and
 * turns it into a rendered ImageSource. loadFromPicture or copyState fill the state, and
 * renderPicture then reads it. renderPicture builds cache keys from the image bytes and the
 * transforms, and gets transformed or rasterized data from createImageData. It then shrinks the
 * result in steps of the square root of two when it is far larger than the shape's output size.
 * Results go into the render context's image cache and, depending on the presentation's cache
 * level, into the presentation cache. isIdentityTransform decides whether the transforms change
 * any pixels, and both the cache key and the rendering path depend on that answer.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imageutils.EncoderLookup;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging.Encoder;
import com.aspose.slides.internal.imaging.EncoderParameter;
import com.aspose.slides.internal.imaging.EncoderParameters;
import com.aspose.slides.internal.codecs.ImageCodecInfo;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imagedetect.ImageFormatDetector;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imagecache.CacheKeyBuilder;
import com.aspose.slides.internal.imagecache.ImageSource;
import com.aspose.slides.internal.imagecache.ShrinkedKey;
import com.aspose.slides.internal.imagecache.StringKey;
import com.aspose.slides.internal.util.PathHelper;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.openxml.ImageFormats;
import com.aspose.slides.internal.openxml.MatrixUtil;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.convert.StringHelper;

import java.util.Iterator;

final class PictureEffectiveData extends EffectStyleBase<Picture, PictureEffectiveData> implements IPictureEffectiveData {
    /**
     * The effects are applied in createImageData. copyState and loadFromPicture replace this
     * collection with a new one instead of clearing it.
     */
    private ImageTransformEffects imageTransform = new ImageTransformEffects();
    /**
     * This is only copied and compared here; rendering reads image instead.
     */
    String linkPathLong = null;
    /**
     * This supplies both the bytes and the decoded image for rendering. renderPicture and
     * createImageData dereference it without a null check, so it must be set before rendering.
     */
    PPImage image;
    /**
     * Only loadFromPicture sets this. When it is null, renderPicture uses cache level 1 and never
     * reads or writes a presentation cache.
     */
    private Presentation presentation;

    /**
     * Clears the transforms in place and drops the link and the image, but keeps presentation, so
     * a later render still uses its cache level.
     */
    final void reset() {
        imageTransform.clear();
        linkPathLong = null;
        image = null;
    }

    @Override
    public final IPPImage getImage() {
        return image;
    }

    @Override
    public final String getLinkPathLong() {
        return linkPathLong;
    }

    @Override
    public final IImageTransformOCollectionEffectiveData getImageTransform() {
        return imageTransform;
    }

    /**
     * Renders the picture with image transforms and returns the final ImageSource,
     * shrinking it when it is much larger than the rendered shape needs.
     *
     * @param shapeSource The shape source for coordinate transformations
     * @param shapeContext The shape context with dimensions
     * @param renderContext The slide render context
     * @return The rendered image source
     */
    final ImageSource renderPicture(
            ShapeSource shapeSource,
            ShapeContext shapeContext,
            SlideRenderContext renderContext) {
        // The base key depends only on the image bytes, so identical pictures in different shapes
        // share their cached decodes.
        CacheKeyBuilder sourceKey = CacheKeyBuilder.of(image.getBinaryData());

        // When transforms exist, the key is tagged with the transform content.
        String pviKey = StringHelper.format("{0}:{1}PVI", image.getUniqueId().toString(), imageTransform.serialize());
        // Identity transforms leave the base key unchanged so that the untransformed decode is
        // reused. Effects that change pixels add the image id plus the serialized transforms.
        CacheKeyBuilder finalKey = !isIdentityTransform(imageTransform)
                ? CacheKeyBuilder.append(sourceKey, new StringKey(pviKey))
                : sourceKey;

        // The presentation-level key also encodes render settings, shape size and geometry, so a
        // cached result is only reused for the same output.
        String renderKey = PictureState.buildCacheKey(null, renderContext, shapeContext.getSize(), false, shapeSource);
        CacheKeyBuilder cacheKey = CacheKeyBuilder.append(finalKey, new StringKey(StringHelper.concat(pviKey, renderKey)));

        // scale is the presentation's cache level for this key. Above 2 the presentation cache is
        // checked first, and above 1 results are written back to it.
        int scale = presentation != null ? presentation.getImageCacheLevel(cacheKey) : 1;

        ImageSource[] cached = new ImageSource[1];
        // The && short-circuits, so the presentation cache is only touched when scale > 2, which
        // requires a non-null presentation.
        boolean fromCache = scale > 2 && presentation.getImageCache().tryGetValue(cacheKey, cached);
        ImageSource imageSource = cached[0];
        if (fromCache) {
            return imageSource;
        }

        // Not in cache: render picture from image source data.
        CacheKeyBuilder[] finalKeyRef = {finalKey};
        // createImageData takes the key in a one-element array and may replace it with a key built
        // from newly encoded bytes. finalKey is refreshed so that later caching uses that key.
        imageSource = createImageData(renderContext, finalKeyRef);
        finalKey = finalKeyRef[0];

        // createImageData can return bytes without a decoded image when no rendering was needed,
        // but the size checks below need pixels.
        if (!imageSource.hasImage()) {
            ImageBase loaded = ImageFormats.fromBytes(imageSource.getData());
            imageSource = new ImageSource(loaded, imageSource.getData());
        }

        // Without a render context, or with a NaN vertical scale, there is no target size, so the
        // full image is returned without being cached.
        if (renderContext != null && !FloatChecker.isNaN(renderContext.getScaleY())) {
            renderContext.getImageCache().set_Item(finalKey, imageSource);
            if (scale > 1) {
                presentation.cacheImage(finalKey, cacheKey, imageSource);
            }

            // Multi-page images are returned as they are, without resizing, when vectors are to be
            // preserved.
            if (renderContext.isPreserveVectors()
                    && ImageFormats.hasMultiplePages(imageSource.getImage())) {
                return imageSource;
            }

            float diagScaleW = Float.POSITIVE_INFINITY;
            float diagScaleH = Float.POSITIVE_INFINITY;
            if (shapeSource != null) {
                // Transform the unit vectors to get the pixel length per unit in each direction.
                PointF[] pts = (PointF[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(ValueConverter.typeOf(PointF.class), 2));
                pts[0] = new PointF(1.0f, 0.0f);
                pts[1] = new PointF(0.0f, 1.0f);

                MatrixUtil.transformPoints(shapeSource, pts);

                // Dividing the output scale by the length of each transformed unit vector gives
                // the scale per shape unit. For example, a transform that doubles x-lengths makes
                // diagScaleW half of getScaleY.
                diagScaleW = (renderContext.getScaleY() / IndexMath.sqrt(pts[0].getX()
                        * pts[0].getX() + pts[0].getY() * pts[0].getY()));
                diagScaleH = (renderContext.getScaleY() / IndexMath.sqrt(pts[1].getX()
                        * pts[1].getX() + pts[1].getY() * pts[1].getY()));
            } else {
                // With no shape geometry, both axes use the plain output scale.
                diagScaleW = diagScaleH = renderContext.getScaleY();
            }

            // Reduce by sqrt(2) steps until the image fits the target size.
            double REDUCE_FACTOR = IndexMath.sqrt(2.0);
            double scaleX = 1.0;
            // Non-positive shape sizes count as 1 so the limit stays positive. The extra
            // REDUCE_FACTOR gives one step of slack. Example: width 100 and diagScaleW 144 give
            // maxWidth of about 283. A 1000-pixel image then tries divisors 1, 1.41, 2 and 2.83
            // and stops at 4, giving 250 pixels.
            double maxWidth = (shapeContext.getWidth() > 0.0F ? shapeContext.getWidth() : 1.0F) * diagScaleW / 72.0F * REDUCE_FACTOR;
            double maxHeight = (shapeContext.getHeight() > 0.0F ? shapeContext.getHeight() : 1.0F) * diagScaleH / 72.0F * REDUCE_FACTOR;
            while ((float) imageSource.getImage().getWidth() / (float) scaleX > maxWidth) {
                scaleX *= REDUCE_FACTOR;
            }
            double scaleY = 1.0;
            while ((float) imageSource.getImage().getHeight() / (float) scaleY > maxHeight) {
                scaleY *= REDUCE_FACTOR;
            }
            // Snap scaleX/scaleY together when they differ by a single step.
            if (scaleX == scaleY * REDUCE_FACTOR) {
                scaleX = scaleY;
            } else if (scaleY == scaleX * REDUCE_FACTOR) {
                scaleY = scaleX;
            }

            // Neither axis needs shrinking, so the full-size image is returned without making a
            // resized copy.
            if (scaleX == 1 && scaleY == 1) {
                return imageSource;
            }

            // Cache key for the resized image
            CacheKeyBuilder resizedKey = CacheKeyBuilder.append(finalKey, new ShrinkedKey(scaleX, scaleY));
            ImageSource[] cachedResized = new ImageSource[1];
            boolean needResize = !renderContext.getImageCache().tryGetValue(resizedKey, cachedResized);
            ImageSource resizedImageSource = cachedResized[0];
            if (needResize) {
                // Resize the image, keeping at least 1 pixel in each dimension.
                ImageBase originalImage = imageSource.getImage();
                // Example: 1000 by 600 pixels with divisors 4 and 2 give 250 by 300. The clamps
                // below keep very small results at least 1 pixel on each side.
                IntSize newSize = new IntSize(
                        ValueConverter.toInt(Double.valueOf(IndexMath.round((float) originalImage.getWidth()
                                / (float) scaleX)), 14),
                        ValueConverter.toInt(Double.valueOf(IndexMath.round((float) originalImage.getHeight()
                                / (float) scaleY)), 14));
                if (newSize.getWidth() < 1) {
                    newSize.setWidth(1);
                }
                if (newSize.getHeight() < 1) {
                    newSize.setHeight(1);
                }
                Bitmap resizedBitmap = new Bitmap(originalImage, newSize.copy());
                resizedImageSource = new ImageSource(resizedBitmap);
                renderContext.getImageCache().set_Item(resizedKey, resizedImageSource);
            }

            // A resized image that was already in the render cache is still registered with the
            // presentation cache when the cache level allows.
            if (scale > 1) {
                presentation.cacheImage(resizedKey, cacheKey, resizedImageSource);
            }

            return resizedImageSource;
        }

        return imageSource;
    }

    /**
     * Creates image data with transforms applied.
     *
     * @param renderContext the render context
     * @param key the cache key (replaced by the key of the created data when it is cached)
     * @return the created image source
     */
    final ImageSource createImageData(SlideRenderContext renderContext, CacheKeyBuilder[] key) {
        // This is the default pixel budget when there is no render context; with a context, its
        // getMaxImagePixels value is used.
        float maxSize = 3E06F;
        ImageSource cached = null;
        if (renderContext != null) {
            maxSize = renderContext.getMaxImagePixels();
            ImageSource[] cachedHolder = {cached};
            // A hit under this key returns earlier transformed or decoded data without reading the
            // image bytes again.
            boolean found = renderContext.getImageCache().tryGetValue(key[0], cachedHolder);
            cached = cachedHolder[0];
            if (found) {
                return cached;
            }
        }
        if (cached != null) {
            return cached;
        }
        // This starts with the raw bytes only; the image is decoded below only when it is needed.
        ImageSource imageSource = new ImageSource(image.getBinaryData());

        boolean isMetafile = false;
        if (renderContext != null) {
            boolean show = false;
            // Downscaling needs decoded pixels, so the image is loaded here. Multi-page images are
            // never marked for downscaling.
            if (renderContext.isDownscaleEnabled() && !renderContext.isPreserveVectors()) {
                imageSource.setImage(((PPImage) getImage()).loadImage());
                if (!ImageFormats.hasMultiplePages(imageSource.getImage())) {
                    show = true;
                }
            }

            // Metafiles are downscaled only when the context also allows it. As a result,
            // isMetafile is true for any single-page image that may be downscaled, not only for
            // metafiles.
            if (show && ImageFormats.isMetafile(imageSource.getImage())) {
                show &= renderContext.isDownscaleMetafiles();
            }
            isMetafile = show;
        }

        // Work is needed when any effects exist (identity ones included) or when downscaling
        // applies. Otherwise the raw source is returned.
        boolean needsRendering = imageTransform.size() != 0 || isMetafile;

        if (needsRendering) {
            // Make sure imageSource has the image loaded
            if (!imageSource.hasImage()) {
                imageSource.setImage(((PPImage) getImage()).loadImage());
            }

            ImageBase bitmap = null;
            IntSize imageSize = imageSource.getImage().getSize().copy();
            boolean isTruncated = false;
            boolean isRasterized = false;

            // Metafiles are rasterized, limited to maxSize pixels.
            if (ImageFormats.isWmfOrEmfData(imageSource.getData())) {
                if ((float) imageSize.getWidth() * imageSize.getHeight() > maxSize) {
                    isTruncated = true;
                    float factor = IndexMath.sqrt(maxSize / imageSize.getWidth() / imageSize.getHeight());
                    imageSize = new IntSize(
                            ValueConverter.toInt(Double.valueOf(IndexMath.round(imageSize.getWidth() * factor)), 14),
                            ValueConverter.toInt(Double.valueOf(IndexMath.round(imageSize.getHeight() * factor)), 14));
                    if (imageSize.getWidth() < 1) {
                        imageSize.setWidth(1);
                    }
                    if (imageSize.getHeight() < 1) {
                        imageSize.setHeight(1);
                    }
                }
                Bitmap rasterBitmap = new Bitmap(imageSize.getWidth(), imageSize.getHeight(), 2498570);
                // This keeps the physical size unchanged: in the example above, a 96 dpi metafile
                // drawn at half size gets 48 dpi.
                if (isTruncated) {
                    // Scale the resolution by the size ratio.
                    rasterBitmap.setResolution(PathHelper.getHorizontalResolution(imageSource.getImage()) * rasterBitmap.getWidth()
                            / imageSource.getImage().getWidth(),
                            PathHelper.getVerticalResolution(imageSource.getImage()) * rasterBitmap.getHeight()
                            / imageSource.getImage().getHeight());
                } else {
                    rasterBitmap.setResolution(PathHelper.getHorizontalResolution(imageSource.getImage()),
                            PathHelper.getVerticalResolution(imageSource.getImage()));
                }
                // The graphics object is disposed in finally so that it is released even when
                // drawing throws.
                Graphics gr = Graphics.fromImage(rasterBitmap);
                try {
                    gr.drawImage(imageSource.getImage(), 0, 0);
                } finally {
                    if (gr != null) {
                        gr.dispose();
                    }
                }
                bitmap = rasterBitmap;
                isRasterized = true;
            }

            boolean isTransformed = false;
            // Effects run on the rasterized bitmap when there is one. Otherwise they run on a deep
            // clone, so the decoded source image is left unchanged.
            if (!isIdentityTransform(imageTransform)) {
                isTransformed = true;
                ImageBase transformSource = bitmap;
                if (transformSource == null) {
                    transformSource = (ImageBase) imageSource.getImage().deepClone();
                }
                bitmap = imageTransform.applyEffects(ValueConverter.as(transformSource, Bitmap.class), isMetafile);
            } else if (bitmap == null) {
                bitmap = ValueConverter.as(imageSource.getImage(), Bitmap.class);
            }

            // The bytes come from the context's stored image when one resolves, and from the
            // picture itself otherwise. They are only used here to choose the output encoding.
            ImageSource storedSource = SlideRenderContext.tryResolveImage(renderContext, key[0], image);
            byte[] sourceBytes;
            if (storedSource != null) {
                sourceBytes = storedSource.getData();
            } else {
                sourceBytes = image.getBinaryData();
            }

            boolean isReencoded = false;
            byte[] save;
            // Untransformed images of this detected type are encoded again and then decoded from
            // the new bytes, so the bitmap and the bytes match.
            if (sourceBytes != null && ImageFormatDetector.getImageType(sourceBytes) == 4 && !isTransformed) {
                // Re-encode as JPEG with quality 100.
                MemoryStream encStream = new MemoryStream();
                try {
                    ImageCodecInfo jpgEncoder = EncoderLookup.getEncoder(ImageFormat.getJpeg());
                    EncoderParameters jpgParams = new EncoderParameters();
                    jpgParams.getParams()[0] = new EncoderParameter(Encoder.QUALITY, 100L);
                    bitmap.save(encStream, jpgEncoder, jpgParams);
                    save = encStream.toArray();
                    bitmap = ImageFormats.fromBytes(save);
                } finally {
                    if (encStream != null) {
                        encStream.dispose();
                    }
                }
                isReencoded = true;
            } else if (!isTransformed && !isRasterized) {
                save = imageSource.getData();
            } else {
                save = ImageFormats.saveToBytes(bitmap);
            }

            // Any change produces new data, which is cached under a key built from the new bytes.
            // key[0] is replaced so that the caller caches its derived results under the same key.
            if (isTransformed || isRasterized || isReencoded) {
                ImageSource result = new ImageSource(bitmap, save);
                if (renderContext != null) {
                    key[0] = CacheKeyBuilder.of(save);
                    renderContext.getImageCache().set_Item(key[0], result);
                }
                return result;
            }
        }

        // This is reached when no work was needed or when rendering changed nothing. The returned
        // source may or may not hold a decoded image.
        return imageSource;
    }

    /**
     * Checks if all transforms in the collection are identity (no-op).
     * Returns true if there are no transforms or all transforms have identity values.
     */
    static boolean isIdentityTransform(ImageTransformEffects transforms) {
        // A null or empty collection counts as identity.
        if (transforms == null || transforms.size() == 0) {
            return true;
        }
        // Only these two effect types can count as identity, so any other effect makes the result
        // false. Example: alpha 100 plus luminance 0/0 gives 2 - 2 = 0, which is true. Adding a
        // third effect of another type gives 3 - 2 = 1, which is false.
        int identityCount = 0;
        Iterator iterator = transforms.iterator();
        try {
            while (iterator.hasNext()) {
                IEffectEffectiveData effect = (IEffectEffectiveData) iterator.next();
                if (ValueConverter.isInstanceOf(effect, AlphaModulateFixedEffectiveData.class)) {
                    // Identity if Amount == 100
                    if (ValueConverter.as(effect, AlphaModulateFixedEffectiveData.class).getAmount() == 100.0f) {
                        identityCount++;
                    }
                } else if (ValueConverter.isInstanceOf(effect, LuminanceEffect.class)) {
                    LuminanceEffect lum = ValueConverter.as(effect, LuminanceEffect.class);
                    // Identity if Brightness == 0 && Contrast == 0
                    if (lum.getBrightness() == 0.0f && lum.getContrast() == 0.0f) {
                        identityCount++;
                    }
                }
            }
        } finally {
            // Iterators that implement IDisposable are disposed in finally, here and in the loops
            // below.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return (transforms.size() - identityCount) <= 0;
    }

    /**
     * Copies the link path and the image reference, and adds each of the source's effects to a new
     * collection, so later additions to either list do not reach the other. presentation is not
     * copied.
     */
    final void copyState(BackgroundDataSource _source) {
        // The cast throws if the source is some other kind of data source.
        PictureEffectiveData effectiveData = (PictureEffectiveData)_source;

        linkPathLong = effectiveData.getLinkPathLong();
        image = (PPImage)effectiveData.getImage();
        imageTransform = new ImageTransformEffects();
        Iterator iterator = effectiveData.getImageTransform().iterator();
        try {
            while (iterator.hasNext()) {
                IEffectEffectiveData t = (IEffectEffectiveData) iterator.next();
                imageTransform.addEffect(t);
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    void copyFrom(BackgroundDataSource _source, Picture data) {
        // loadFromPicture then overwrites the link path, image and transforms with the picture's
        // values and sets presentation, so the picture's state wins.
        copyState(_source);
        loadFromPicture(data);
    }

    /**
     * This is the only place presentation is set, and renderPicture needs it to choose cache
     * levels.
     */
    final void loadFromPicture(Picture data) {
        presentation = (Presentation)data.getPresentation();
        linkPathLong = data.getLinkPathLong();
        image = (PPImage)data.getImage();
        imageTransform = new ImageTransformEffects();
        Iterator iterator = data.getImageTransform().iterator();
        try {
            while (iterator.hasNext()) {
                // Every item in the picture's transform collection must be an
                // ImageTransformOperation, or this cast throws.
                ImageTransformOperation op = (ImageTransformOperation) iterator.next();
                imageTransform.addEffect(op);
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    void applyToSlide(IBaseSlide sld, SlideContext slctx) {
        // Only effects that are EffectiveSource receive the slide change; all other effects are
        // skipped.
        Iterator iterator = imageTransform.iterator();
        try {
            while (iterator.hasNext()) {
                IEffectEffectiveData t = (IEffectEffectiveData) iterator.next();
                if (ValueConverter.isInstanceOf(t, EffectiveSource.class)) {
                    ((EffectiveSource)t).onSlideChanged(sld, slctx);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    boolean isEqualTo(PictureEffectiveData data) {
        // Images are compared with equals, transforms with their own isEqualTo and link paths
        // null-aware. presentation is not compared.
        if (data == null) {
            return false;
        }

        // Two null images count as equal, but a null image against a non-null one does not.
        if (image == null && data.getImage() != null) {
            return false;
        }

        if (image != null && !image.equals(data.getImage())) {
            return false;
        }

        if (!imageTransform.isEqualTo(data.imageTransform)) {
            return false;
        }

        if(!StringHelper.equals(linkPathLong, data.linkPathLong)) {
            return false;
        }

        return true;
    }
}
