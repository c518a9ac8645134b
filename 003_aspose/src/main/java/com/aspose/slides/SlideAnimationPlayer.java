package com.aspose.slides;

import java.awt.image.BufferedImage;

class SlideAnimationPlayer extends AnimationPlayerBase implements IPresentationAnimationPlayer {
    private final PresentationAnimationsGenerator generator;
    private final Animation timeline;
    private final PlayingContext slideContext;

    SlideAnimationPlayer(PresentationAnimationsGenerator generator, PlayingContext slideContext, Animation timeline)
    {
        // The timeline must be non-null here: the base plays it.
        super(timeline);
        this.generator = generator;
        this.slideContext = slideContext;
        this.timeline = timeline;
    }

    public final ISlide getSlide() {
        return (ISlide)slideContext.getSlideObject();
    }

    @Override
    public final void setTimePosition(double position)
    {
        // The slide context is refreshed before seeking, so the seek is applied to current slide
        // state.
        slideContext.refresh();
        timeline.seek(position);
    }

    @Override
    public final BufferedImage getFrame()
    {
        return com.aspose.slides.internal.imaging3.Bitmap.unwrapImage(renderFrame());
    }

    com.aspose.slides.internal.imaging3.Bitmap renderFrame()
    {
        // Rendering draws the slide as this player's context has left it, at the generator's
        // frame size.
        return this.slideContext.renderFrame(generator.frameSize.copy());
    }
}
