/*
 * Holds a picture fill's settings: a picture, crop and stretch state kept in a
 * PictureFillStateHolder, the fill mode, a dpi value and a rotate-with-shape flag. Crop and
 * stretch offsets are exposed in percent but stored in the holder as fractions, as a corner point
 * plus a second vector. The setters build that form and getCropRect and getStretchOffsetRect
 * unpack it. Every setter raises a private counter, and getVersion adds it to the picture's and
 * the holder's counters, so a change in any of the three changes the sum. copyFrom and
 * copyFromEffective pull state from another format or from computed effective data, and reset
 * returns to the constructor defaults.
 */
package com.aspose.slides;

import com.aspose.slides.RectangleF;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.conversion.ValueConverter;

class PictureFillFormatImpl implements IPictureFillFormat, IVersionedComponent, ParentComponent {
    /**
     * Starts at 96 and is stored only after passing through clampInt with the bounds -1 and
     * 1000000.
     */
    private int dpi;
    private int pictureFillMode;
    private final Picture picture;
    /**
     * The first constructor stores the caller's holder reference as is, so the caller and this
     * format work on the same crop and stretch state.
     */
    private final PictureFillStateHolder context;
    /**
     * Cached result of the ancestor lookup in getParent_IPresentationComponent; it stays null
     * until an ancestor is found.
     */
    private IPresentationComponent presentationComponent;
    /**
     * Own change counter raised by markChanged; only its low 32 bits count in getVersion.
     */
    private long version;
    /**
     * Defaults to true; reset, copyFrom and copyFromEffective leave it as it is.
     */
    private boolean rotateWithShape = true;

    private final ParentComponent parent;

    /**
     * Uses the caller's picture and state holder directly rather than creating new ones, with 96
     * dpi and fill mode 0.
     */
    PictureFillFormatImpl(final ParentComponent parent, final Picture picture, final PictureFillStateHolder context) {
        this.parent = parent;
        this.picture = picture;
        this.context = context;
        this.dpi = 96;
        this.pictureFillMode = 0;
    }

    /**
     * A picture fill with a new empty picture and crop state held by this format, 96 dpi and fill
     * mode 0.
     */
    PictureFillFormatImpl(final ParentComponent parent) {
        this.parent = parent;
        this.picture = new Picture(this);
        this.context = new PictureFillStateHolder(this);
        this.dpi = 96;
        this.pictureFillMode = 0;
    }

    @Override
    public final int getDpi() {
        return dpi;
    }

    @Override
    public final void setDpi(int value) {
        dpi = ValueHelper.clampInt(value, -1, 1000000);
        markChanged();
    }

    @Override
    public final int getPictureFillMode() {
        return pictureFillMode;
    }

    @Override
    public final void setPictureFillMode(int value) {
        pictureFillMode = value;
        markChanged();
    }

    @Override
    public final ISlidesPicture getPicture() {
        return this.picture;
    }

    @Override
    public final float getCropLeft() {
        return this.getCropRect().left;
    }

    @Override
    public final void setCropLeft(float value) {
        // Left crop goes into the tile state's X as a fraction, so 25 percent is stored as 0.25;
        // reading goes through getCropRect.
        this.getContext().getTileState().setX(value / 100f);
        markChanged();
    }

    @Override
    public final float getCropTop() {
        return this.getCropRect().top;
    }

    @Override
    public final void setCropTop(float value) {
        this.getContext().getTileState().setY(value / 100f);
        markChanged();
    }

    @Override
    public final float getCropRight() {
        return this.getCropRect().right;
    }

    @Override
    public final void setCropRight(float value) {
        // Right is stored as the remaining width, one minus the fraction, so a 25 percent crop
        // stores 0.75; bottom works the same way through the height.
        this.getContext().getTileState().setWidth(1f - (value / 100f));
        markChanged();
    }

    @Override
    public final float getCropBottom() {
        return this.getCropRect().bottom;
    }

    @Override
    public final void setCropBottom(float value) {
        this.getContext().getTileState().setHeight(1f - (value / 100f));
        markChanged();
    }

    public final RectangleF getCropRect() {
        // Left and top come from the matrix's first corner, and right and bottom from one minus
        // getCombined. Scaling by 100 turns the fractions into percent.
        RectangleF2 tmp = getContext().getTileState().getMatrix().copy();
        RectangleF trns = new RectangleF(tmp.corner1.copy(), FloatPoint.subtract(FloatPoint.ONE, tmp.getCombined()).copy());
        return RectangleF.scale(trns, 100f);
    }

    public final void setCropRect(final RectangleF cropRect) {
        // The corner holds left and top as fractions, and the vector is what remains of one after
        // taking both edges off. For left 10, top 20, right 30 and bottom 40 this stores corner
        // (0.1, 0.2) and vector (0.6, 0.4).
        final FloatPoint corner1 = FloatPoint.divide(new FloatPoint(cropRect.left, cropRect.top), 100).copy();
        final FloatPoint vector = FloatPoint.subtract(FloatPoint.subtract(FloatPoint.ONE, corner1), FloatPoint.divide(new FloatPoint(cropRect.right, cropRect.bottom), 100)).copy();
        RectangleF2 trns = new RectangleF2(corner1.copy(), vector.copy());
        // The whole matrix is written at once, so all four edges change in one step and the
        // version moves once.
        getContext().getTileState().copyToMatrix(trns.copy());
        markChanged();
    }

    @Override
    public final float getStretchOffsetLeft() {
        return this.getStretchOffsetRect().left;
    }

    @Override
    public final void setStretchOffsetLeft(float value) {
        // Reads all four edges, changes one and writes the rectangle back, so the other three keep
        // their values through the round trip, and markChanged runs once per call.
        RectangleF valueOffsetRect = getStretchOffsetRect().copy();
        valueOffsetRect.left = value;
        setStretchOffsetRect(valueOffsetRect.copy());
    }

    @Override
    public final float getStretchOffsetTop() {
        return this.getStretchOffsetRect().top;
    }

    @Override
    public final void setStretchOffsetTop(float value) {
        RectangleF valueOffsetRect = getStretchOffsetRect().copy();
        valueOffsetRect.top = value;
        setStretchOffsetRect(valueOffsetRect.copy());
    }

    @Override
    public final float getStretchOffsetRight() {
        return this.getStretchOffsetRect().right;
    }

    @Override
    public final void setStretchOffsetRight(float value) {
        RectangleF valueOffsetRect = getStretchOffsetRect().copy();
        valueOffsetRect.right = value;
        setStretchOffsetRect(valueOffsetRect.copy());
    }

    @Override
    public final float getStretchOffsetBottom() {
        return this.getStretchOffsetRect().bottom;
    }

    @Override
    public final void setStretchOffsetBottom(float value) {
        RectangleF valueOffsetRect = getStretchOffsetRect().copy();
        valueOffsetRect.bottom = value;
        setStretchOffsetRect(valueOffsetRect.copy());
    }

    public final RectangleF getStretchOffsetRect() {
        // Same unpacking as getCropRect, but from the holder's transform, where the stretch
        // offsets live, instead of the tile state.
        RectangleF2 contextRect = getContext().getTransform().copy();
        RectangleF trns = new RectangleF(contextRect.corner1.copy(), FloatPoint.subtract(FloatPoint.ONE, contextRect.getCombined()).copy());
        return RectangleF.scale(trns, 100f);
    }

    public final void setStretchOffsetRect(RectangleF value) {
        final FloatPoint corner1 = FloatPoint.divide(new FloatPoint(value.left, value.top), 100).copy();
        // Gives the same vector as setCropRect. Left 5, top 5, right 10 and bottom 0 store corner
        // (0.05, 0.05) and vector (0.85, 0.95).
        final FloatPoint vector = FloatPoint.subtract(FloatPoint.subtract(FloatPoint.ONE, FloatPoint.divide(new FloatPoint(value.right, value.bottom), 100)), corner1).copy();
        getContext().setTransform(new RectangleF2(corner1.copy(), vector.copy()));
        this.markChanged();
    }

    final PictureFillStateHolder getContext() {
        return context;
    }

    /**
     * Whether the picture turns with its shape (DrawingML rotWithShape). It is on unless a blip
     * fill says "0", so only false is written back.
     */
    final boolean isRotateWithShape() {
        return rotateWithShape;
    }

    final void setRotateWithShape(boolean value) {
        rotateWithShape = value;
        markChanged();
    }

    final com.aspose.slides.internal.imaging3.RectangleF computeRect(final int imageWidth, final int imageHeight) {
        // Maps the full image rectangle (0, 0, width, height) through the tile state, where the
        // crop is kept.
        return getContext().getTileState().transformRect(new com.aspose.slides.internal.imaging3.RectangleF(0f, 0f, imageWidth, imageHeight));
    }

    final void reset() {
        // Clears the holder's crop and stretch state and the picture before restoring mode 0 and
        // 96 dpi.
        this.getContext().reset();
        this.picture.reset();
        this.pictureFillMode = 0;
        this.dpi = 96;
        markChanged();
    }

    final void copyFrom(final IPictureFillFormat source) {
        // Crop and stretch state are copied only from these two implementations. For any other
        // IPictureFillFormat, only the picture, mode and dpi are taken. The picture is cast to
        // Picture, so a source holding another picture type throws ClassCastException.
        if (ValueConverter.isInstanceOf(source, PictureFillFormatImpl.class)) {
            this.getContext().copyFrom(((PictureFillFormatImpl) source).getContext());
        }
        else if (ValueConverter.isInstanceOf(source, PictureFillFormat.class))
        {
            this.getContext().copyFrom(((PictureFillFormat) source).getContext());
        }
        this.picture.copyFrom((Picture) source.getPicture());
        this.pictureFillMode = source.getPictureFillMode();
        this.dpi = source.getDpi();
        markChanged();
    }

    final void copyFromEffective(final IPictureFillFormatEffectiveData effectiveFormat) {
        // Crop, stretch and tile state are taken only from a PictureFillFormatEffectiveData; any
        // other effective data still supplies the picture, mode and dpi below.
        if (ValueConverter.isInstanceOf(effectiveFormat, PictureFillFormatEffectiveData.class)) {
            final PictureFillFormatEffectiveData effectiveFormatImpl = (PictureFillFormatEffectiveData) effectiveFormat;
            context.getTileState().copyToMatrix(effectiveFormatImpl.getCropOffsets().getMatrix().copy());
            context.setTransform(effectiveFormatImpl.getStretchOffsets().getMatrix().copy());
            context.setTileAlignment(effectiveFormatImpl.getFlipFlags());
            context.setMirrorMode(effectiveFormatImpl.getRotation());
            context.setCropOffsets(effectiveFormatImpl.getTileArea().copy());
            context.setStretch(effectiveFormatImpl.getTileSettings().copy());
        }
        picture.copyFromEffective(effectiveFormat.getPicture());
        pictureFillMode = effectiveFormat.getPictureFillMode();
        dpi = effectiveFormat.getDpi();
        markChanged();
    }

    // Sum of the own, picture and state versions, kept as an unsigned 32-bit value.
    @Override
    public final long getVersion() {
        // If the own counter is 0xFFFFFFFF and the picture's is 1, the mask wraps their sum to 0
        // before the state stamp is added.
        return ((version & 0xffffffffL) + (picture.getVersion() & 0xffffffffL) & 0xffffffffL)
                + (context.getVersionStamp() & 0xffffffffL) & 0xffffffffL;
    }

    private  void markChanged() {
        version++;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return this.parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The lookup runs lazily and its result is cached. If no ancestor is found, the field
        // stays null and the next call searches again. The one-element array carries the result
        // out of findAncestor.
        if (presentationComponent == null) {
            IPresentationComponent[] presentationComponentHolder = new IPresentationComponent[1];
            presentationComponentHolder[0] = presentationComponent;
            ComponentLookup.findAncestor(IPresentationComponent.class, this.parent, presentationComponentHolder);
            presentationComponent = presentationComponentHolder[0];
        }
        return presentationComponent;
    }
}
