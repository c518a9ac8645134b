/*
 * Carries the settings and shared state for drawing one slide. Its constructor copies flags and
 * numbers from a ChartSettings, and the image cache map is shared with the caller. The render
 * rectangle and hyperlink can change while drawing. Shapes and text frames are drawn through it,
 * and the static helpers look up images in its cache before falling back to the image itself.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.OperationCanceledException;
import com.aspose.slides.internal.collections.TypedDictionary;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.openxml.WarningException;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imagecache.CacheKeyBuilder;
import com.aspose.slides.internal.imagecache.ImageSource;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ObjectEquality;

class SlideRenderContext {
    private final IWarningCallback warningCallback;
    /**
     * This map is shared with whoever passed it in; this class itself only reads it, in
     * findMatchingKey and the image helpers.
     */
    private final TypedDictionary<CacheKeyBuilder, ImageSource> resourceMap;

    private RectangleF renderState = new RectangleF();

    private final boolean clipToBounds;
    private final IBaseSlide slide;

    private final boolean drawBackground;

    private final boolean drawNotes;
    private final float scaleX;
    private final int alpha;
    private final float scaleY;
    private final int depth;
    private final boolean drawShapes;

    private final boolean drawHidden;

    public final IBaseSlide getSlide() {
        return slide;
    }

    public final CacheKeyBuilder findMatchingKey(ImageBase key) {
        // Scans linearly and returns the first key, in iteration order, whose source holds an
        // image equal to the given one, or null when none does.
        for (KeyValuePair<CacheKeyBuilder, ImageSource> pair : resourceMap.entries()) {
            if (pair.getValue().hasImage() && ObjectEquality.areEqual(key, pair.getValue().getImage())) {
                return pair.getKey();
            }
        }

        return null;
    }

    public final boolean isDownscaleEnabled() {
        return clipToBounds;
    }

    public final boolean isDownscaleMetafiles() {
        return drawBackground;
    }

    public final boolean isPreserveVectors() {
        return drawNotes;
    }

    public final boolean isDrawHidden() {
        return drawHidden;
    }

    public SlideRenderContext(IBaseSlide slide, TypedDictionary<CacheKeyBuilder, ImageSource> resourceMap, ChartSettings options) {
        this.slide = slide;
        this.resourceMap = resourceMap;
        this.clipToBounds = options.visible;
        this.warningCallback = options.warningCallback;
        this.scaleX = options.maxLimit;
        this.drawBackground = options.smoothing;
        this.drawNotes = options.hasMargins;
        // Masked to the low 8 bits, so the quality level lies in 0 to 255; an option of 300 gives
        // 44.
        this.alpha = options.alpha & 0xFF;
        this.scaleY = options.pixelsPerInch;
        this.depth = options.pointsPerInch;
        this.drawShapes = options.showGridlines;
        this.drawHidden = options.roundValues;
    }

    public final float getMaxImagePixels() {
        return scaleX;
    }

    public final int getQualityLevel() {
        return alpha;
    }

    public final float getScaleY() {
        return scaleY;
    }

    private IHyperlink hyperlink;

    public final IHyperlink getHyperlink() {
        return hyperlink;
    }

    public final void setHyperlink(IHyperlink value) {
        hyperlink = value;
    }

    public final int getDepth() {
        return depth;
    }

    public final boolean isDrawShapes() {
        return drawShapes;
    }

    public final TypedDictionary<CacheKeyBuilder, ImageSource> getImageCache() {
        return resourceMap;
    }

    /**
     * Both accessors copy, so a caller cannot change the stored rectangle through a returned or
     * passed object. Passing null to the setter throws when copy is called on it.
     */
    public final RectangleF getRenderState() {
        return renderState.copy();
    }

    public final void setRenderState(RectangleF value) {
        renderState = value.copy();
    }

    /**
     * Draws one shape. A warning is rethrown, wrapped in a PptxException when the renderer is a
     * GraphicsRenderer2, and cancellation is rethrown unchanged. Any other runtime exception is
     * swallowed, so the call returns normally.
     */
    public void renderThumbnail(GraphicsRenderer renderer, Shape shape, InterruptionToken token) {
        try {
            shape.getShapeRenderer().render(renderer, this, token);
        } catch (WarningException renderCtx) {
            if (ValueConverter.isInstanceOf(renderer, GraphicsRenderer2.class)) {
                throw new PptxException("Thumbnail drawing aborted.", renderCtx);
            } else {
                throw renderCtx;
            }
        } catch (OperationCanceledException e) {
            // Cancellation is rethrown here rather than reaching the general catch below.
            throw e;
        } catch (RuntimeException ignored) {
            ValueHelper.swallow(ignored);
        }
    }

    public boolean renderFrame(GraphicsRenderer renderer, TextFrame frame, ShapeSource transform) {
        // The frame's transform is pushed before rendering and popped in finally, so the
        // renderer's transform stack stays balanced even if render throws.
        renderer.multiplyTransform(transform);

        try {
            return frame.layout.render(renderer, this);
        } finally {
            renderer.popTransform();
        }
    }

    public void renderPortion(LineRun portion, Portion locator, TextFrame port) {
    }

    static ImageSource resolveImage(SlideRenderContext ctx, CacheKeyBuilder key, PPImage image) {
        ImageSource src = null;

        if (ctx != null) {
            ImageSource[] tmp1 = new ImageSource[]{src};
            ctx.getImageCache().tryGetValue(key, tmp1);
            src = tmp1[0];
        }

        // A cached source with neither data nor an image counts as a miss. A fresh source is then
        // built from the image's loaded picture and bytes, and it is returned without being stored
        // in the cache.
        if (src == null || !src.hasData() && !src.hasImage()) {
            src = new ImageSource(image.getOrLoadImage(), image.getBinaryData());
        }
        return src;
    }

    static ImageSource tryResolveImage(SlideRenderContext ctx, CacheKeyBuilder key, PPImage image) {
        ImageSource src = null;

        if (ctx != null) {
            ImageSource[] tmp1 = new ImageSource[]{src};
            ctx.getImageCache().tryGetValue(key, tmp1);
            src = tmp1[0];
        }

        // Does the same lookup as resolveImage, but a miss or a null context returns null instead
        // of building a source.
        if (src == null || !src.hasData() && !src.hasImage()) {
            src = null;
        }

        return src;
    }
}
