/*
 * Holds the placement state of a picture fill and reports changes to it: a transform rectangle,
 * tile state, crop offsets, stretch, mirror mode and tile alignment. Most setters, reset and
 * copyFrom write only on a real difference, then call notifyChanged. notifyChanged bumps a
 * counter, invalidates the owning fill format when it is a PVIObject and forwards to handlers
 * registered on notifyGuard. getVersionStamp combines that counter with the tile state's own
 * version, so comparing two stamps shows whether anything changed in between.
 */
package com.aspose.slides;

class PictureFillStateHolder extends BaseElement {
    /**
     * Assigned while notifyGuard is initialized. It has no initializer of its own, so that
     * assignment is not overwritten later.
     */
    private ChangeHandler changeListener;

    /**
     * All field initializers, including the one that installs changeListener, run before this
     * body. The fill format stored here is the object invalidated on each change.
     */
    public PictureFillStateHolder(IPictureFillFormat fillFormat) {
        this.fillFormat = fillFormat;
    }

    public final RectangleF2 getTransform() {
        return transform;
    }

    /**
     * Unlike the other setters, it does not compare first, so every call counts as a change and
     * moves the version stamp.
     */
    public final void setTransform(RectangleF2 value) {
        value.copyFrom(transform);
        notifyChanged();
    }

    public final EffectContainer getTileState() {
        return tileState;
    }

    public final PointD getCropOffsets() {
        return cropOffsets;
    }

    /**
     * Notifies only when the new offsets differ, so setting an equal value leaves the change count
     * and the version stamp as they were.
     */
    public final void setCropOffsets(PointD value) {
        if (PointD.isNotEqual(cropOffsets, value)) {
            value.copyTo(cropOffsets);
            notifyChanged();
        }
    }

    public final FloatPoint getStretch() {
        return stretch;
    }

    public final void setStretch(FloatPoint value) {
        if (FloatPoint.areNotEqual(stretch, value)) {
            value.copyTo(stretch);
            notifyChanged();
        }
    }

    public final int getMirrorMode() {
        return mirrorMode;
    }

    public final void setMirrorMode(int value) {
        if (!com.aspose.slides.internal.openxml.ValueHelper.floatsEqual(mirrorMode, value)) {
            mirrorMode = value;
            notifyChanged();
        }
    }

    public final byte getTileAlignment() {
        return tileAlignment;
    }

    public final void setTileAlignment(byte value) {
        if (!com.aspose.slides.internal.openxml.ValueHelper.floatsEqual(tileAlignment, value)) {
            tileAlignment = value;
            notifyChanged();
        }
    }

    /**
     * Restores every default tested in the condition: identity transform and tile matrix, zero
     * crop offsets, a stretch of 1 on both axes, and mirror mode and tile alignment of 0. It then
     * notifies once. When everything is already at its default, nothing is written and no
     * notification is sent.
     */
    void reset() {
        if (RectangleF2.areNotEqual(transform, identityTransform)
                || !com.aspose.slides.internal.openxml.ValueHelper
                .objectsEqual(tileState.getMatrix(), EffectContainer.identityMatrix)
                || !com.aspose.slides.internal.openxml.ValueHelper.doublesEqual(cropOffsets.x, 0d)
                || !com.aspose.slides.internal.openxml.ValueHelper.doublesEqual(cropOffsets.y, 0d)
                || !com.aspose.slides.internal.openxml.ValueHelper.floatsEqual(stretch.x, 1f)
                || !com.aspose.slides.internal.openxml.ValueHelper.floatsEqual(stretch.y, 1f)
                || !com.aspose.slides.internal.openxml.ValueHelper.floatsEqual(mirrorMode, 0)
                || !com.aspose.slides.internal.openxml.ValueHelper.floatsEqual(tileAlignment, 0f)) {
            identityTransform.copyFrom(transform);
            tileState.reset();
            cropOffsets = new PointD();
            FloatPoint.ONE.copyTo(stretch);
            mirrorMode = 0;
            tileAlignment = 0;
            notifyChanged();
        }
    }

    /**
     * Copies all six parts only when at least one differs, with a single notification for the
     * whole copy; an identical source leaves the count untouched. The tile state is compared as a
     * whole object here, while reset compares only its matrix. A null source throws
     * NullPointerException at the first field access.
     */
    public final void copyFrom(PictureFillStateHolder source) {
        if (RectangleF2.areNotEqual(this.transform, source.transform)
                || !com.aspose.slides.internal.openxml.ValueHelper.objectsEqual(this.tileState, source.tileState)
                || !com.aspose.slides.internal.openxml.ValueHelper.doublesEqual(this.cropOffsets.x, source.cropOffsets.x)
                || !com.aspose.slides.internal.openxml.ValueHelper.doublesEqual(this.cropOffsets.y, source.cropOffsets.y)
                || !com.aspose.slides.internal.openxml.ValueHelper.floatsEqual(this.stretch.x, source.stretch.x)
                || !com.aspose.slides.internal.openxml.ValueHelper.floatsEqual(this.stretch.y, source.stretch.y)
                || !com.aspose.slides.internal.openxml.ValueHelper.floatsEqual(this.mirrorMode, source.mirrorMode)
                || !com.aspose.slides.internal.openxml.ValueHelper.floatsEqual(this.tileAlignment,
                source.tileAlignment)) {
            source.transform.copyFrom(this.transform);
            this.tileState.copyToMatrix(source.tileState.getMatrix().copy());
            source.cropOffsets.copyTo(this.cropOffsets);
            source.stretch.copyTo(this.stretch);
            this.mirrorMode = source.mirrorMode;
            this.tileAlignment = source.tileAlignment;
            notifyChanged();
        }
    }

    /**
     * The counter and the invalidation run on every call, even when no handler is registered. The
     * listener runs only when notifyGuard holds at least one handler.
     */
    private void notifyChanged() {
        ++changeCount;
        if (fillFormat instanceof PVIObject)
            ((PVIObject) fillFormat).invalidate();
        ChangeHandler handler = changeListener;
        if (handler != null && !notifyGuard.isEmpty())
            handler.invoke();
    }

    // Installs the listener that forwards a change to every handler registered with the guard.
    final com.aspose.slides.internal.conversion.Event<ChangeHandler> notifyGuard =
            new com.aspose.slides.internal.conversion.Event<ChangeHandler>() {
        {
            changeListener = new ChangeHandler() {
                @Override
                public void invoke() {
                    // Null entries in the handler list are skipped, so the remaining handlers
                    // still run.
                    for (ChangeHandler obj : handlers) {
                        if (obj != null)
                            obj.invoke();
                    }
                }
            };
        }
    };

    /**
     * Static and shared by every instance; transform starts from a copy of it, and reset compares
     * against it.
     */
    final private static RectangleF2 identityTransform = new RectangleF2(FloatPoint.ZERO.copy(), FloatPoint.ONE.copy());

    private final EffectContainer tileState = new EffectContainer();
    private RectangleF2 transform = identityTransform.copy();
    private PointD cropOffsets = new PointD();
    private FloatPoint stretch = FloatPoint.ONE.copy();
    private int mirrorMode = 0;
    private byte tileAlignment = 0;
    /**
     * Incremented by each notifyChanged call. Only its low 32 bits enter getVersionStamp.
     */
    private long changeCount;
    /**
     * Set once in the constructor. It is invalidated on each change when it is a PVIObject.
     */
    private final IPictureFillFormat fillFormat;

    /**
     * Sums the change count and the tile state version modulo 2^32, so a change to the tile state moves
     * the stamp even without a notification. For example, 0xFFFFFFFF changes plus version 2 gives
     * 1.
     */
    final long getVersionStamp() {
        return ((changeCount & 0xFFFFFFFFL) + (tileState.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }
}
