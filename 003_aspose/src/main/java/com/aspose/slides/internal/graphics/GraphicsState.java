package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.wrappers.WrappedGraphics;

/**
 * A {@link WrappedGraphics} under the name the metafile recorder gives it: the surface whose
 * clip, state id, smoothing mode and transform mirror the settings recorded so far.
 */
public class GraphicsState extends WrappedGraphics {
    public GraphicsState(Graphics graphics) {
        super(graphics);
    }

    /**
     * A state over a graphics of the image.
     */
    public static GraphicsState fromImage(ImageBase image) {
        return new GraphicsState(Graphics.fromImage(image));
    }
}
