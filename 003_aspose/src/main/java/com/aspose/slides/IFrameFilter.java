package com.aspose.slides;

/**
 * A frame filter of a transition or effect: paints, in black on a mask of the frame, the part of
 * the frame that shows at a progress.
 */
public interface IFrameFilter {
    /**
     * Paints the part of the frame that shows at the position, from 0 (start) to 1 (end), onto
     * the mask's graphics.
     */
    void calculatePoints(float position, com.aspose.slides.internal.imaging3.Graphics edge);

    /**
     * Frees what the filter holds.
     */
    void dispose();
}
