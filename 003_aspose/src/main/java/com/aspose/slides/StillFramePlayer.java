package com.aspose.slides;

/**
 * A still picture of the slide show export (a slide between its animations), shown for its
 * duration in milliseconds.
 */
class StillFramePlayer implements IPresentationAnimationPlayer
{
    final com.aspose.slides.internal.imaging3.Bitmap source;
    private final double duration;

    StillFramePlayer(com.aspose.slides.internal.imaging3.Bitmap source, double duration)
    {
        this.source = source;
        this.duration = duration;
    }

    @Override
    public double getDuration()
    {
        return duration;
    }

    /**
     * A still picture looks the same at every position.
     */
    @Override
    public void setTimePosition(double position)
    {
    }
}
