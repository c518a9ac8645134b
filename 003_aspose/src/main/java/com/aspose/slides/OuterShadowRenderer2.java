/*
 * Draws a reflected copy of a text outline. renderShadow clones the path and mirrors, scales and
 * offsets it with the matrix from buildShadowTransform. It then fills and strokes the path into an
 * offscreen bitmap, applies the reflection alpha and an optional blur, and draws the bitmap onto
 * the target graphics. With a shape frame, the mirror line is the frame's bottom edge and the
 * graphics transform is folded into the path. Without one, the mirror line passes through the
 * paragraph origin and the distance is scaled by font size.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.openxml.MatrixUtil;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IndexMath;

class OuterShadowRenderer2 {
    private IReflectionEffectiveData effectiveData;

    public OuterShadowRenderer2(IReflectionEffectiveData reflectionEffectiveData)
    {
        if (reflectionEffectiveData == null)
            throw new ArgumentNullException("reflectionEffectiveData is null.");

        effectiveData = reflectionEffectiveData;
    }

    public final void renderShadow(GraphicsRenderer graphics, PathData outlinePath, TextRunStyle textRunStyle, PointF paragraphOrigin)
    {
        if (outlinePath == null)
            throw new ArgumentNullException("path is null.");

        if (outlinePath.getPointCount() == 0)
            return;

        // A zero scale returns early, which also keeps the sign values used in
        // buildShadowTransform non-zero.
        if (effectiveData.getScaleHorizontal() == 0 || effectiveData.getScaleVertical() == 0)
            return;

        // All later transforms and the final dispose act on this clone, not on outlinePath.
        PathData shadowPath = Operators.castAs(outlinePath.deepClone(), PathData.class);
        RectangleF shapeBounds = new RectangleF();

        // Stays true only in the shape-frame branch, where it decides whether the bitmap is drawn
        // with the graphics transform reset.
        boolean rectangularClipping = true;
        float fontSize = textRunStyle.getFontSizeFloat();

        boolean effectiveRotation = effectiveData.getRotateShadowWithShape();
        boolean useShapeFrame = textRunStyle.hasShapeBlock;
        if (useShapeFrame)
        {
            ShapeFrame shapeFrame = textRunStyle.shapeFrame;
            RectangleF frameRect = shapeFrame.getRectangleF().copy();

            // When the effect does not rotate with the shape, frameRect becomes the bounds of the
            // frame after its flips and rotation; a horizontal flip maps x to 2*cx - x, which
            // keeps the centre fixed.
            if (!effectiveRotation)
            {
                ShapeSource mirrorMat = new ShapeSource(shapeFrame.getFlipH() == NullableBool.True ? -1 : 1, 0, 0, shapeFrame.getFlipV() == NullableBool.True ? -1 : 1,
                    shapeFrame.getFlipH() == NullableBool.True ? shapeFrame.getCenterX() * 2 : 0,
                    shapeFrame.getFlipV() == NullableBool.True ? shapeFrame.getCenterY() * 2 : 0);

                if (!FloatChecker.isZero(shapeFrame.getRotation()))
                    mirrorMat.rotateAt(
                        shapeFrame.getFlipH() == NullableBool.True ^ shapeFrame.getFlipV() == NullableBool.True
                            ? -shapeFrame.getRotation() : shapeFrame.getRotation(),
                        new PointF(shapeFrame.getCenterX(), shapeFrame.getCenterY()),
                        0);

                Matrix mat = MatrixUtil.toMatrix(mirrorMat);
                PathData rectPd = new PathData();
                try
                {
                    rectPd.addRectangle(frameRect.copy());
                    rectPd.transform(mat);
                    rectPd.getBounds().copyTo(frameRect);
                }
                finally
                {
                    rectPd.dispose();
                }
            }

            Matrix matTrans = buildShadowTransform(new PointF(frameRect.getX(), frameRect.getY() + frameRect.getHeight()), 1);
            PathData rectPd = new PathData();
            try
            {
                // shapeBounds, which sizes the bitmap, is measured from the unflipped frame
                // rectangle before the graphics transform is combined into matTrans, while the
                // path itself is transformed by both.
                rectPd.addRectangle(shapeFrame.getRectangleF().copy());
                rectPd.transform(matTrans);
                rectPd.getBounds().copyTo(shapeBounds);

                matTrans.multiply(MatrixUtil.toMatrix(graphics.getTransform()), 0);
            }
            finally
            {
                rectPd.dispose();
            }

            shadowPath.transform(matTrans);
        }
        else
        {
            rectangularClipping = false;

            // In this branch the distance is scaled by a factor computed from the font size, and
            // the mirror line passes through the paragraph origin.
            float scale = ScaleCalculator.calculate(fontSize, 1, 18, 2);
            shadowPath.transform(buildShadowTransform(paragraphOrigin.copy(), scale));

            RectangleF bounds = shadowPath.getBounds().copy();

            float scaleCoef = 1.5F;
            // The bounds grow by 1.5, and when the origin lies more than 3 units below their top,
            // the top moves to the origin: origin y 20 and bounds y 10 give a top of 20.
            if (paragraphOrigin.getY() - bounds.getY() > 2 * scaleCoef)
            {
                shapeBounds = new RectangleF(bounds.getX(), paragraphOrigin.getY(), bounds.getWidth() * scaleCoef,
                    bounds.getHeight() * scaleCoef);
            }
            else
            {
                shapeBounds = new RectangleF(bounds.getX(), bounds.getY(), bounds.getWidth() * scaleCoef,
                    bounds.getHeight() * scaleCoef);
            }
        }

        boolean grayBackground = false;
        float shapeTransparent = 1;

        double dBlur = effectiveData.getBlurRadius();
        // The bitmap is padded by the blur radius on each side, so its top-left in drawing space
        // is the bounds corner minus the radius: x 50 with blur 4 gives 46.
        PointF offsetVector = new PointF(
            shapeBounds.getX() - (float) dBlur, shapeBounds.getY() - (float) dBlur);

        PathData alphaPath = shadowPath;
        try
        {
            // Width and height are rounded up after padding: width 100.2 with blur 4 gives
            // ceil(108.2) = 109 pixels.
            Bitmap image = new Bitmap(Operators.toInt32(
                Double.valueOf(IndexMath.ceiling(shapeBounds.getWidth() + 2 * dBlur)), 14),
                Operators.toInt32(Double.valueOf(IndexMath.ceiling(shapeBounds.getHeight() + 2 * dBlur)), 14)
                , 2498570);
            try
            {
                alphaPath.transform(new Matrix(1, 0, 0, 1, -offsetVector.getX(), -offsetVector.getY()));

                Graphics g = TextLayoutUtil.buildFormat(image, graphics);
                try
                {
                    if (textRunStyle.getFillState() != null && textRunStyle.getFillState().getFillType() != 0)
                    {
                        // For fill type 1, the transparency passed to the alpha step is the
                        // background alpha factor (1 unless the background fill is solid) times
                        // the fill opacity times 2. Opacity 0.5 on a non-solid background gives 1
                        // * 0.5 * 2 = 1.0, and grayBackground stays false because 0.5 < 0.6.
                        if (textRunStyle.getFillState().getFillType() == 1)
                        {
                            float inArgbAlpha = 1;
                            IBackgroundEffectiveData back = textRunStyle.slide.getBackground().getEffective();
                            if (back.getFillFormat().getFillType() == FillType.Solid)
                            {
                                inArgbAlpha = ((FillFormatData2) back.getFillFormat()).getSolidFillColor().getAlpha() * 2;
                            }

                            float fillTransparent = textRunStyle.getFillState().getOpacity();

                            grayBackground = fillTransparent >= 0.6;
                            shapeTransparent = inArgbAlpha * fillTransparent * 2;
                        }

                        Brush path = ShapeRenderer2.createGeometry(textRunStyle.getFillState());
                        try
                        {
                            g.fillPath(path, alphaPath);
                        }
                        finally
                        {
                            if (path != null)
                                path.dispose();
                        }
                    }

                    if (textRunStyle.getLineFormat() != null && textRunStyle.getLineFormat().isVisible())
                    {
                        StrokeStyle pen = textRunStyle.getLineFormat().toStroke();
                        try
                        {
                            g.drawPath(pen, alphaPath);
                        }
                        finally
                        {
                            if (pen != null)
                                pen.dispose();
                        }
                    }
                }
                finally
                {
                    if (g != null)
                        g.dispose();
                }

                // Alpha is applied after drawing, and only the shape-frame case passes
                // grayBackground and shapeTransparent.
                if (useShapeFrame)
                    ReflectionEffectRenderer.applyReflectionAlpha(image, image.getHeight(), effectiveData, grayBackground, shapeTransparent);
                else
                    ReflectionEffectRenderer.applyReflectionAlphaSimple(image, image.getHeight(), effectiveData);

                // Radii below 2 skip the blur; otherwise the radius is divided by 3 with a frame
                // and by 6 without, so blur 6 gives 2.0 or 1.0.
                if (dBlur >= 2)
                {
                    if (useShapeFrame)
                    {
                        BitmapBlur.blurBitmap(image, dBlur / 3.0, 3);
                    }
                    else
                    {
                        BitmapBlur.blurBitmap(image, dBlur / 6.0, 3);
                    }
                }

                // In the shape-frame case without rotation, the bitmap is drawn with the transform
                // reset, since the graphics transform was already combined into the path.
                if (effectiveRotation || !rectangularClipping)
                {
                    graphics.drawImageScaled(image, offsetVector.getX(), offsetVector.getY(), image.getWidth(),
                        image.getHeight());
                }
                else
                {
                    // Draw in untransformed space, then restore the previous transform
                    ShapeSource mSave = graphics.getTransform();
                    graphics.resetTransform();
                    graphics.drawImageScaled(image, offsetVector.getX(), offsetVector.getY(), image.getWidth(), image.getHeight());
                    graphics.setTransform(mSave);
                }
            }
            finally
            {
                image.dispose();
            }
        }
        finally
        {
            alphaPath.dispose();
        }
    }

    // Mirrors around the given point, scales by the effect's scale and shifts by its distance
    private Matrix buildShadowTransform(PointF vertexupperLeft, float scaleCoef) {
        // Scales are percentages: -100 gives -1.0 and 50 gives 0.5.
        float scaleX = (float) effectiveData.getScaleHorizontal() / 100f;
        float scaleY = (float) effectiveData.getScaleVertical() / 100f;

        // signX is 1 for any non-zero scale, so no horizontal flip happens. signY is -1 for a
        // negative vertical scale, and then matReflect maps y to 2*Y - y around the point's Y.
        float signX = IndexMath.abs(IndexMath.sign(scaleX));
        float signY = IndexMath.sign(scaleY);
        float y = 2 * vertexupperLeft.getY();

        Matrix matReflect = new Matrix(signX, 0, 0, signY, 0, y);
        Matrix matL = new Matrix();
        // Translate, scale, then translate back, so the scaling is centred on the given point.
        matL.translate(vertexupperLeft.getX(), vertexupperLeft.getY());
        matL.scale(IndexMath.abs(scaleX), IndexMath.abs(scaleY));
        matL.translate(-vertexupperLeft.getX(), -vertexupperLeft.getY());

        Matrix matTrans = new Matrix(1, 0, 0, 1, 0, (float) effectiveData.getDistance() * scaleCoef);

        Matrix matrix = new Matrix(1, 0, 0, 1, 0, 0);

        matrix.multiply(matReflect, 1);
        matrix.multiply(matTrans, 1);
        matrix.multiply(matL, 1);

        return matrix;
    }
}
