/*
 * Holds the resolved state of a picture fill: the effective picture, crop and stretch matrices,
 * fill mode, tile values, rotation, flip flags and dpi. copyFrom first copies another instance
 * with copyState, then loadFromFormat overwrites the state from a PictureFillFormat unless that
 * format is null. The crop matrix feeds the crop getters and clipToSize. writePicture emits the
 * fill to ODF output, and isEqualTo compares every field in turn.
 */
package com.aspose.slides;

import com.aspose.slides.RectangleF;

final class PictureFillFormatEffectiveData extends EffectStyleBase<PictureFillFormat, PictureFillFormatEffectiveData> implements IPictureFillFormatEffectiveData {
    private PictureEffectiveData picture;
    private EffectContainer cropOffsets;
    private EffectContainer stretchOffsets;
    private int pictureFillMode;
    private PointD tileArea = new PointD();
    private FloatPoint tileSettings = new FloatPoint();
    private int rotation;
    private byte flipFlags;
    private int dpi;

    /**
     * The fillFormat argument is not read. State starts with a fresh picture, new matrices, tile
     * settings of FloatPoint.ONE, and zero rotation and flips.
     */
    PictureFillFormatEffectiveData(FillFormatData2 fillFormat) {
        picture = new PictureEffectiveData();
        cropOffsets = new EffectContainer();
        stretchOffsets = new EffectContainer();
        FloatPoint.ONE.copyTo(tileSettings);
        rotation = 0;
        flipFlags = 0;
    }

    /**
     * Restores the constructor's defaults and also zeros dpi, while the fill mode and tile area
     * keep their values.
     */
    final void reset() {
        picture.reset();
        cropOffsets.reset();
        stretchOffsets.reset();
        FloatPoint.ONE.copyTo(tileSettings);
        rotation = 0;
        flipFlags = 0;
        dpi = 0;
    }

    @Override
    public final int getDpi() {
        return dpi;
    }

    @Override
    public final int getPictureFillMode() {
        return pictureFillMode;
    }

    @Override
    public final IPictureEffectiveData getPicture() {
        return picture;
    }

    @Override
    public final float getCropLeft() {
        // Each crop getter rebuilds the whole region from a fresh copy of the matrix.
        return getCropRegion().left;
    }

    @Override
    public final float getCropTop() {
        return getCropRegion().top;
    }

    @Override
    public final float getCropRight() {
        return getCropRegion().right;
    }

    @Override
    public final float getCropBottom() {
        return getCropRegion().bottom;
    }

    /**
     * Uses corner1 as the rectangle's origin and ONE minus the combined point as its size, then
     * scales everything by 100. Example: corner1 (0.1, 0.2) gives left 10 and top 20.
     */
    public final RectangleF getCropRegion() {
        RectangleF2 clonedCrop = cropOffsets.getMatrix().copy();
        return RectangleF.scale(new RectangleF(clonedCrop.corner1.copy(), FloatPoint.subtract(FloatPoint.ONE, clonedCrop.getCombined()).copy()), 100.0F);
    }

    final EffectContainer getCropOffsets() {
        return cropOffsets;
    }

    final EffectContainer getStretchOffsets() {
        return stretchOffsets;
    }

    final PointD getTileArea() {
        return tileArea;
    }

    final FloatPoint getTileSettings() {
        return tileSettings;
    }

    final int getRotation() {
        return rotation;
    }

    final byte getFlipFlags() {
        return flipFlags;
    }

    final PictureEffectiveData getPictureData() {
        return picture;
    }

    /**
     * Maps a width-by-height rectangle at the origin through the crop matrix.
     */
    final com.aspose.slides.internal.imaging3.RectangleF clipToSize(int width, int height) {
        return cropOffsets.transformRect(new com.aspose.slides.internal.imaging3.RectangleF(0.0F, 0.0F, width, height));
    }

    /**
     * The source must be a PictureFillFormatEffectiveData or the cast throws. The matrices are
     * copied before storing, so the two instances do not share them.
     */
    final void copyState(BackgroundDataSource _source) {
        PictureFillFormatEffectiveData effectiveData = (PictureFillFormatEffectiveData)_source;
        picture.copyState(effectiveData.picture);
        cropOffsets.copyToMatrix(effectiveData.cropOffsets.getMatrix().copy());
        pictureFillMode = effectiveData.getPictureFillMode();
        stretchOffsets.copyToMatrix(effectiveData.stretchOffsets.getMatrix().copy());
        effectiveData.getTileArea().copyTo(tileArea);
        effectiveData.getTileSettings().copyTo(tileSettings);
        rotation = effectiveData.getRotation();
        flipFlags = effectiveData.getFlipFlags();
        dpi = effectiveData.getDpi();
    }

    @Override
    void copyFrom(BackgroundDataSource _source, PictureFillFormat data) {
        copyState(_source);
        loadFromFormat(data);
    }

    /**
     * A null format returns early and leaves the copied state in place. Values map across
     * differing names: the tile state matrix becomes cropOffsets, transform becomes
     * stretchOffsets, crop offsets become tileArea, stretch becomes tileSettings, mirror mode
     * becomes rotation and tile alignment becomes flipFlags.
     */
    final void loadFromFormat(PictureFillFormat fillFormat) {
        if (fillFormat == null) {
            return;
        }

        picture.loadFromPicture((Picture) fillFormat.getPicture());
        cropOffsets.copyToMatrix(fillFormat.getContext().getTileState().getMatrix().copy());
        pictureFillMode = fillFormat.getPictureFillMode();
        stretchOffsets.copyToMatrix(fillFormat.getContext().getTransform().copy());
        fillFormat.getContext().getCropOffsets().copyTo(tileArea);
        fillFormat.getContext().getStretch().copyTo(tileSettings);
        rotation = fillFormat.getContext().getMirrorMode();
        flipFlags = fillFormat.getContext().getTileAlignment();
        dpi = fillFormat.getDpi();
    }

    @Override
    void applyToSlide(IBaseSlide sld, SlideContext slctx) {
        picture.applyToSlide(sld, slctx);
    }

    @Override
    boolean isEqualTo(PictureFillFormatEffectiveData data) {
        // Fields are checked in order and the first difference returns false; matrices use
        // equalsMatrix and points use their inequality helpers.
        if (data == null) {
            return false;
        }

        if(!picture.isEqualTo(data.picture)) {
            return false;
        }

        if(!cropOffsets.equalsMatrix(data.cropOffsets)) {
            return false;
        }

        if(!stretchOffsets.equalsMatrix(data.stretchOffsets)) {
            return false;
        }
        if(pictureFillMode != data.pictureFillMode) {
            return false;
        }

        if(PointD.isNotEqual(tileArea, data.tileArea)) {
            return false;
        }

        if(FloatPoint.areNotEqual(tileSettings, data.tileSettings)) {
            return false;
        }

        if(rotation != data.rotation) {
            return false;
        }

        if(flipFlags != data.flipFlags) {
            return false;
        }

        if(dpi != data.dpi) {
            return false;
        }

        return true;
    }

    /**
     * Writes this resolved picture fill as an ODF image fill (tiled or stretched as the fill mode
     * says); a fill without an image is written as no fill.
     */
    final void writePicture(FillOutput output, com.aspose.slides.internal.odf.RenderContext context) {
        IPPImage image = picture.getImage();
        if (image == null) {
            output.setFillType(FillType.NONE);
            return;
        }
        // The tile flag is true only for PictureFillMode.Tile, and every other mode passes false.
        output.setFillImage(context, image.getBinaryData(), getPictureFillMode() == PictureFillMode.Tile);
    }

}
