package com.aspose.slides.internal.state;

import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.blend.RenderContext;
import com.aspose.slides.internal.imaging3.Bitmap;

/**
 * Makes drawing states for a graphics context and its owner; it is kept pointing at the bitmap the
 * context draws into, which the context hands over whenever its bitmap changes.
 */
public class StateFactory
{
    private final GraphicsContext context;
    private final RenderContext owner;
    private Bitmap bitmap;

    public StateFactory(GraphicsContext context, RenderContext owner)
    {
        this.context = context;
        this.owner = owner;
    }

    public final void setBitmap(Bitmap value)
    {
        bitmap = value;
    }
}
