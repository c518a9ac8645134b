package com.aspose.slides;

import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * Base of the frame drawers of a slide transition: the size of the frames they draw and the
 * picture the transition draws from, the slide it leaves (drawn whole under the new slide's
 * figure or filter, or through the box of the box drawer).
 */
abstract class TransitionRenderer
{
    /**
     * The frame size in pixels.
     */
    protected final ShapeContext size;

    private ImageBase sourceImage;

    protected TransitionRenderer(ShapeContext size)
    {
        this.size = size;
    }

    /**
     * The picture the transition draws from, or null when there is none.
     */
    public final ImageBase getSourceImage()
    {
        return sourceImage;
    }

    public final void setSourceImage(ImageBase value)
    {
        sourceImage = value;
    }
}
