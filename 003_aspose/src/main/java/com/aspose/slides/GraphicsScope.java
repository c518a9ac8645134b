package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.GraphicsState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Saves the state of a graphics surface (transform, clip, offsets) when made and puts it back when
 * disposed, so changes made inside a try/finally block do not leak to what is drawn after it.
 */
class GraphicsScope implements IDisposable
{
    private final Graphics graphics;
    private final GraphicsState state;

    GraphicsScope(Graphics graphics)
    {
        this.graphics = graphics;
        this.state = graphics.save();
    }

    /**
     * Restores the state saved by the constructor.
     */
    public void dispose()
    {
        graphics.restore(state);
    }
}
