package com.aspose.slides.internal.render6;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.metafile2.MetafileImage;
import com.aspose.slides.internal.raster.MetafileRasterizer;
import com.aspose.slides.internal.raster.RasterizerOptions;

/**
 * Renders an enhanced metafile (EMF): MetafileRasterizer plays its records onto a picture as
 * fine as the target transform needs, and the picture is drawn over the metafile's bounds through
 * that transform.
 */
public class EmfRenderer extends MetafileRenderer {
    public EmfRenderer(MetafileImage metafile, RenderSettings settings) {
        super(metafile, settings);
    }

    @Override
    public void drawRecord(Object graphics, Matrix combinedTransform) {
        Graphics context = ValueConverter.as(graphics, Graphics.class);
        MetafileImage metafile = (MetafileImage) getMetafile();
        float[] elements = combinedTransform.getElements();
        float scale = (float) Math.max(Math.hypot(elements[0], elements[1]), Math.hypot(elements[2], elements[3]));
        if (!(scale > 0)) {
            // A transform that collapses the picture leaves nothing to draw.
            return;
        }
        Bitmap picture = new MetafileRasterizer(metafile,
                new RasterizerOptions(CaseOption.fromArgb(0, 0, 0, 0), scale)).rasterize();
        Matrix saved = context.getTransform();
        try {
            context.setTransform(combinedTransform);
            context.drawImage(picture, new RectangleF(metafile.getLeft(), metafile.getTop(),
                    picture.getWidth() / scale, picture.getHeight() / scale));
        } finally {
            context.setTransform(saved);
            picture.dispose();
        }
    }
}
