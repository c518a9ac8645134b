/*
 * Renders a reflection for a shape frame. The mirror transform comes from the frame's rectangle,
 * with each coordinate rounded up, rather than from the path's own bounds. A clone of the path is
 * mapped through the shadow transform and then that mirror transform. It is drawn by the base
 * renderBlurredShadow, which sizes its bitmap from the mirrored frame rectangle.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.System.IndexMath;

class ShapeFrameReflectionRenderer extends ReflectionEffectRenderer {

    public ShapeFrameReflectionRenderer(IReflectionEffectiveData reflectionEffectiveData) {
        super(reflectionEffectiveData);
    }

    @Override
    public void render(GraphicsRenderer graphics, PathData path, FillFormatCore fillFormat, ShadowFormat shadow, IShapeFrame shapeFrame) {
        if (path == null) {
            throw new ArgumentNullException("path is null.");
        }
        if (path.getPointCount() == 0) return;

        // shapeFrame is read only inside this branch, so it must be non-null whenever a fill or a
        // visible shadow format triggers drawing.
        if ((fillFormat != null) && (fillFormat.getFillType() != 0) || ((shadow != null) && shadow.isVisible())) {
            PathData shapeMirroredPath = new PathData();
            shapeMirroredPath.addRectangle(
                    new RectangleF(
                            IndexMath.ceiling(shapeFrame.getRectangle().getX()),
                            IndexMath.ceiling(shapeFrame.getRectangle().getY()),
                            IndexMath.ceiling(shapeFrame.getRectangle().getWidth()),
                            IndexMath.ceiling(shapeFrame.getRectangle().getHeight())
                    ).copy()
            );

            // One mirror matrix serves both the frame rectangle and the path. Unlike the base
            // render, the matrix handed to renderBlurredShadow does not include the shadow
            // transform.
            Matrix rootToMirrorMatrix = getReflectionTransform(shapeMirroredPath, shadow);
            shapeMirroredPath.transform(rootToMirrorMatrix);

            PathData shadowPath = path.deepClone();
            try {
                Matrix shadowToRootMatrix = getShadowTransform(graphics);
                shadowPath.transform(shadowToRootMatrix);

                shadowPath.transform(rootToMirrorMatrix);

                renderBlurredShadow(shadowPath, shapeMirroredPath.getBounds().getRectangle().copy(), rootToMirrorMatrix, shadow, fillFormat, graphics);
            } finally {
                if (shadowPath != null)
                    shadowPath.dispose();
            }
        }
    }
}
