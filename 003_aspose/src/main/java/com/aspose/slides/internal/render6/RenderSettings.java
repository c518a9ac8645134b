/*
 * Holds rendering options shared by the metafile renderers: a canvas option used to clear the
 * bitmap, a default output size, a scale, and seven optional integer graphics modes. getInstance
 * hands out one lazily created default kept in a static InstanceHolder, and other instances come
 * from the public constructors. The mode setters write into fields whose names differ from the
 * modes, and the renderers read them back through the matching getters.
 */
package com.aspose.slides.internal.render6;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.runtime.InstanceHolder;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.ValueHolder;

public class RenderSettings {
    private final static InstanceHolder<RenderSettings> instanceHolder = new InstanceHolder<RenderSettings>(null);

    public ShapeContext scale;
    /**
     * Default size of 1600 by 900, copied into defaultSize by the no-argument constructor.
     */
    private final IntSize canvasSize = new IntSize(1600, 900);
    private final CaseOption defaultCanvas;
    private final IntSize defaultSize;
    private ValueHolder<Integer> pageWidth;
    private ValueHolder<Integer> pageHeight;
    private ValueHolder<Integer> left;
    private ValueHolder<Integer> top;
    private ValueHolder<Integer> right;
    private ValueHolder<Integer> bottom;
    private ValueHolder<Integer> depth;

    {
        // The instance initializer runs before every constructor body, so all holders exist even
        // for the constructor that skips this().
        scale = (new ShapeContext(1.0f, 1.0f));
        defaultCanvas = CaseOption.DEFAULT.copy();
        defaultSize = IntSize.empty.copy();
        pageWidth = new ValueHolder<Integer>();
        pageHeight = new ValueHolder<Integer>();
        left = new ValueHolder<Integer>();
        top = new ValueHolder<Integer>();
        right = new ValueHolder<Integer>();
        bottom = new ValueHolder<Integer>();
        depth = new ValueHolder<Integer>();
    }

    private RenderSettings() {
        this.canvasSize.copyTo(this.defaultSize);
    }

    public final ShapeContext getScale() {
        return this.scale;
    }

    public final void applyScale(ShapeContext context) {
        context.copyTo(this.scale);
    }

    /**
     * Goes through this(), so the default size is 1600 by 900.
     */
    public RenderSettings(CaseOption canvas) {
        this();
        canvas.copyTo(this.defaultCanvas);
    }

    /**
     * Does not call this(), so defaultSize starts as a copy of IntSize.empty and is then
     * overwritten from size, while the canvas stays at CaseOption.DEFAULT.
     */
    public RenderSettings(IntSize size) {
        size.copyTo(this.defaultSize);
    }

    public RenderSettings(CaseOption canvas, IntSize size) {
        // Gets the 1600 by 900 size first through the constructor chain, then replaces it with
        // size.
        this(canvas.copy());
        size.copyTo(this.defaultSize);
    }

    public static RenderSettings getInstance() {
        // Creates the default instance on the first call, when the holder is empty, and returns
        // the stored one on later calls.
        RenderSettings settings = instanceHolder.get();
        if (settings == null) {
            instanceHolder.set(new RenderSettings());
            settings = instanceHolder.get();
        }
        return settings;
    }

    public final CaseOption getCanvas() {
        return defaultCanvas;
    }

    public final IntSize getDefaultSize() {
        return defaultSize;
    }

    /**
     * The compositing mode the renderer sets on the graphics; no value leaves the graphics' own.
     */
    public final void setCompositingMode(Nullable<Integer> value) {
        value.copyTo(pageWidth);
    }

    /**
     * Stored in pageHeight, which MetafileRenderer applies as compositing quality.
     */
    public final void setCompositingQuality(Nullable<Integer> value) {
        value.copyTo(pageHeight);
    }

    /**
     * Stored in left, applied as interpolation mode; the following setters likewise use top,
     * right, bottom and depth.
     */
    public final void setInterpolationMode(Nullable<Integer> value) {
        value.copyTo(left);
    }

    public final void setPixelOffsetMode(Nullable<Integer> value) {
        value.copyTo(top);
    }

    public final void setSmoothingMode(Nullable<Integer> value) {
        value.copyTo(right);
    }

    public final void setTextRenderingHint(Nullable<Integer> value) {
        value.copyTo(bottom);
    }

    public final void setTextContrast(Nullable<Integer> value) {
        value.copyTo(depth);
    }

    /**
     * Each getter returns the held object itself, not a copy, so changes made through it alter
     * these settings; the matching copy method instead fills a holder the caller supplies.
     */
    public final ValueHolder<Integer> getPageWidth() {
        return pageWidth;
    }

    public final void copyPageWidthTo(ValueHolder<Integer> dest) {
        dest.copyFrom(pageWidth);
    }

    public final ValueHolder<Integer> getPageHeight() {
        return pageHeight;
    }

    public final void copyPageHeightTo(ValueHolder<Integer> dest) {
        dest.copyFrom(pageHeight);
    }

    public final ValueHolder<Integer> getLeft() {
        return left;
    }

    public final void copyLeftTo(ValueHolder<Integer> dest) {
        dest.copyFrom(left);
    }

    public final ValueHolder<Integer> getTop() {
        return top;
    }

    public final void copyTopTo(ValueHolder<Integer> dest) {
        dest.copyFrom(top);
    }

    public final ValueHolder<Integer> getRight() {
        return right;
    }

    public final void copyRightTo(ValueHolder<Integer> dest) {
        dest.copyFrom(right);
    }

    public final ValueHolder<Integer> getBottom() {
        return bottom;
    }

    public final void copyBottomTo(ValueHolder<Integer> dest) {
        dest.copyFrom(bottom);
    }

    public final ValueHolder<Integer> getDepth() {
        return depth;
    }

    public final void copyDepthTo(ValueHolder<Integer> dest) {
        dest.copyFrom(depth);
    }
}
