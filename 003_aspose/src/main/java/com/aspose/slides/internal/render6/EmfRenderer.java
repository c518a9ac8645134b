package com.aspose.slides.internal.render6;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.GraphicsState;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.metafile2.MetafileImage;
import com.aspose.slides.internal.raster.MetafileRasterizer;
import com.aspose.slides.internal.raster.RasterizerOptions;

/**
 * Renders an enhanced metafile (EMF): MetafileRasterizer plays its records onto the target
 * graphics through the target transform, so a graphics that records vectors gets the drawing as
 * vectors; the graphics' transform and clip are restored afterwards.
 */
public class EmfRenderer extends MetafileRenderer {
    public EmfRenderer(MetafileImage metafile, RenderSettings settings) {
        super(metafile, settings);
    }

    @Override
    public void drawRecord(Object graphics, Matrix combinedTransform) {
        Graphics context = ValueConverter.as(graphics, Graphics.class);
        GraphicsState saved = context.save();
        try {
            new MetafileRasterizer((MetafileImage) getMetafile(),
                    RasterizerOptions.getDefault()).play(context, combinedTransform.getAffineTransform());
        } finally {
            context.restore(saved);
        }
    }
}
