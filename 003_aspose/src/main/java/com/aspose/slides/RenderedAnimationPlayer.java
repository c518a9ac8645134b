package com.aspose.slides;

/**
 * A player of the slide show export whose frames are drawn anew at each time position; the
 * caller owns and disposes each frame it gets.
 */
abstract class RenderedAnimationPlayer implements IPresentationAnimationPlayer
{
    /**
     * Draws the frame at the current time position.
     */
    abstract com.aspose.slides.internal.imaging3.Bitmap renderFrame();
}
