/*
 * Draws a prepared copy of a shape element at a given point, oriented, scaled and clipped, and
 * then restores the canvas. renderShape starts from the canvas's current transform and translates
 * to the position. It rotates by the marker angle or by the parsed orient value, and it can scale
 * by a resolved base length. With a clip path, it fits the clip path's rectangle into the shape's
 * size and offsets by the translate values. Transform and clip are restored in a finally block,
 * even when rendering throws.
 */
package com.aspose.slides.internal.svg3;

import com.aspose.slides.internal.imaging3.ClipRegion;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.rendering.RenderContext;
import com.aspose.slides.internal.svgdom.SvgNode;
import com.aspose.slides.internal.svg.LengthParser;
import com.aspose.slides.internal.svg.SvgProcessor;
import com.aspose.slides.internal.svgvalues.Angle;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

public class ShapeRenderer {
    /**
     * markerAngle is in degrees and is used only when orient is "auto"; position is in the
     * canvas's current coordinate space.
     */
    public static void renderShape(RenderContext renderContext, ShapeContext shapeContext, SvgNode styleContext, com.aspose.slides.internal.svgelements.ShapeElement element, PointF position, double markerAngle){
        // Every later read uses the prepared element, not the argument.
        com.aspose.slides.internal.svgelements.ShapeElement prepared = prepareShape(styleContext, element);
        Matrix prevTransform = renderContext.getCanvas().getTransform();
        com.aspose.slides.internal.imaging3.Region prevClip = renderContext.getCanvas().getClip();

        try{
            // Starting from a clone of the current transform places the shape relative to whatever
            // transform the canvas already has.
            Matrix matrix = prevTransform.clone();
            matrix.translate(position.getX(), position.getY());

            // "auto" follows the given angle; any other value is parsed as an angle
            if (StringExtensions.equals(StringExtensions.trim(prepared.getOrient()), "auto", (short) 3)){
                matrix.rotate((float)markerAngle);
            }
            else{
                matrix.rotate(Angle.parse(prepared.getOrient(), new Angle()).getDegrees());
            }

            LengthParser lengthParser = renderContext.getLengthResolver();

            if (prepared.useUnits()){
                // The base length is resolved as "xy". A result near zero falls back to 1 so the
                // shape does not collapse, and a result of 2 doubles everything drawn.
                float num = lengthParser.resolve(styleContext.getBaseLength(), "xy", styleContext, shapeContext.getSize());

                if (IndexMath.abs(num) < 0.001){
                    num = 1;
                }

                matrix.scale(num, num);
            }

            // width and height are the resolved x and y values, used as the size of a rectangle at
            // the origin.
            float width = lengthParser.resolve(prepared.getX(), "x", styleContext, shapeContext.getSize());
            float height = lengthParser.resolve(prepared.getY(), "y", styleContext, shapeContext.getSize());

            RectangleF bounds = new RectangleF(PointF.EMPTY.copy(), new ShapeContext(width, height));
            RectangleF viewBoxBounds = bounds.copy();

            float num3 = 1;
            float num4 = 1;

            if (prepared.getClipPath() != null){
                prepared.getClipPath().toRectangle(lengthParser).copyTo(viewBoxBounds);

                ShapeContext viewport = viewBoxBounds.getSize().getSize();

                // The clip path rectangle is aligned into the bounds, and the aligned size over
                // the source size gives the scale factors. If a 100 by 50 source aligns to 20 by
                // 10, both factors are 0.2.
                RectangleF viewBox = SvgProcessor.alignViewBox(prepared.getClipNode(), new RectangleF(PointF.EMPTY.copy(), viewport.getSize()), bounds.copy()).copy();

                num3 = viewBox.getWidth() / viewport.getWidth();
                num4 = viewBox.getHeight() / viewport.getHeight();
            }

            // The translate values are resolved in the shape's space and multiplied by the
            // factors, so they are applied in canvas units before the scale.
            matrix.translate(-lengthParser.resolve(prepared.getTranslateX(), "x", styleContext, shapeContext.getSize()) * num3, -lengthParser.resolve(prepared.getTranslateY(), "y", styleContext, shapeContext.getSize()) * num4);
            matrix.scale(num3, num4);
            renderContext.getCanvas().setTransform(matrix);

            if (prepared.needsClip()){
                // The clip is set after the scale, so the size is divided back by the factors. A
                // width of 20 with a factor of 0.2 gives a clip 100 units wide.
                renderContext.getCanvas().setClip(new ClipRegion(new RectangleF(viewBoxBounds.getX(), viewBoxBounds.getY(), width / num3, height / num4)));
            }

            renderContext.renderElement(prepared, shapeContext.getSize(), null);
        }
        finally{
            renderContext.getCanvas().setTransform(prevTransform);
            renderContext.getCanvas().setClip(prevClip);
        }
    }

    private static com.aspose.slides.internal.svgelements.ShapeElement prepareShape(SvgNode styleContext, com.aspose.slides.internal.svgelements.ShapeElement shapeElement){
        // The display attribute is removed from the copy before styles are applied to it.
        com.aspose.slides.internal.svgelements.ShapeElement shapeElement2 = (com.aspose.slides.internal.svgelements.ShapeElement) shapeElement.copy();
        shapeElement2.attributes.removeKey("display");
        SvgRenderer.applyStyles(shapeElement2);
        return shapeElement2;
    }
}
