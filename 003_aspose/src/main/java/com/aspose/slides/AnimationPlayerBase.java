package com.aspose.slides;

import java.awt.image.BufferedImage;

/**
 * A drawn player of the slide show export that runs as long as the animation it plays.
 */
abstract class AnimationPlayerBase extends RenderedAnimationPlayer
{
    private final Animation target;

    AnimationPlayerBase(Animation target)
    {
        this.target = target;
    }

    @Override
    public double getDuration()
    {
        return target.getDuration();
    }

    /**
     * The frame at the current time position as a picture.
     */
    public abstract BufferedImage getFrame();
}
