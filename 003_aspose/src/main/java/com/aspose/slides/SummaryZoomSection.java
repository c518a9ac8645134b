package com.aspose.slides;

/**
 * One section tile of a summary zoom frame: a section zoom placed by the frame's layout. The
 * offset factors shift the tile from its grid cell and the scale factors size it, both in percent
 * (offsets 0 and scales 100 fill the cell).
 */
public class SummaryZoomSection extends SectionZoomFrame implements ISummaryZoomSection {
    private float offsetFactorX;
    private float offsetFactorY;
    private float scaleFactorX = 100;
    private float scaleFactorY = 100;
    private int contentMode;

    /**
     * The tile sits in the shape collection of its frame without being listed there, so its frame
     * is placed on the slide like the frame's own and size changes refit no group.
     */
    SummaryZoomSection(SummaryZoomFrame parent) {
        super(parent.getShapeCollection());
    }

    /**
     * The content mode of the tile as its zoom properties keep it.
     */
    final int getContentModeInternal() {
        return contentMode;
    }

    final void setContentModeInternal(int value) {
        contentMode = value;
    }

    final float getOffsetFactorX() {
        return offsetFactorX;
    }

    final void setOffsetFactorX(float value) {
        offsetFactorX = value;
    }

    final float getOffsetFactorY() {
        return offsetFactorY;
    }

    final void setOffsetFactorY(float value) {
        offsetFactorY = value;
    }

    final float getScaleFactorX() {
        return scaleFactorX;
    }

    final void setScaleFactorX(float value) {
        scaleFactorX = value;
    }

    final float getScaleFactorY() {
        return scaleFactorY;
    }

    final void setScaleFactorY(float value) {
        scaleFactorY = value;
    }

    /**
     * The horizontal shift of the tile in percent of its x position (the x offset factor).
     */
    final float getXShiftPercent() {
        return offsetFactorX;
    }

    /**
     * The vertical shift of the tile in percent of its y position (the y offset factor).
     */
    final float getYShiftPercent() {
        return offsetFactorY;
    }

    /**
     * The width of the tile in percent of its grid cell (the x scale factor).
     */
    final float getWidthPercent() {
        return scaleFactorX;
    }

    /**
     * The height of the tile in percent of its grid cell (the y scale factor).
     */
    final float getHeightPercent() {
        return scaleFactorY;
    }
}
