package com.aspose.slides.internal.svg3;

import com.aspose.slides.internal.geometry.ClipRegion;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.svgcontext.RenderContext;
import com.aspose.slides.internal.svgdom.StyleContext;
import com.aspose.slides.internal.svg.LengthParser;
import com.aspose.slides.internal.svg.SvgProcessor;
import com.aspose.slides.internal.svgvalues.Angle;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Draws a shape element at a given point, rotated by a fixed angle or by the supplied marker
 * angle, and scaled into its own coordinate space.
 */
public class ShapeRenderer {
    public static void renderShape(RenderContext renderContext, ShapeContext shapeContext, StyleContext styleContext, com.aspose.slides.internal.svgelements.ShapeElement element, PointF position, double markerAngle){
        com.aspose.slides.internal.svgelements.ShapeElement prepared = prepareShape(styleContext, element);
        Matrix prevTransform = renderContext.getGraphics().getTransform();
        ClipRegion prevClip = renderContext.getGraphics().getClip();

        try{
            // The transform is cloned so that the graphics transform can be put back unchanged in
            // the finally block.
            Matrix matrix = prevTransform.clone();
            matrix.translate(position.getX(), position.getY());

            // "auto" follows the given angle; any other value is parsed as an angle
            if (StringExtensions.equals(StringExtensions.trim(prepared.getTransform()), "auto", (short) 3)){
                matrix.rotate((float)markerAngle);
            }
            else{
                matrix.rotate(Angle.parse(prepared.getTransform(), new Angle()).getDegrees());
            }

            LengthParser lengthParser = renderContext.getLengthParser();

            if (prepared.useUnits()){
                float num = lengthParser.resolveLength(styleContext.getBaseLength(), "xy", styleContext, shapeContext.getViewport());

                // A base length near zero would collapse the shape to nothing, so it falls back to
                // a scale of 1.
                if (IndexMath.abs(num) < 0.001){
                    num = 1;
                }

                matrix.scale(num, num);
            }

            float width = lengthParser.resolveLength(prepared.getX(), "x", styleContext, shapeContext.getViewport());
            float height = lengthParser.resolveLength(prepared.getY(), "y", styleContext, shapeContext.getViewport());

            RectangleF bounds = new RectangleF(PointF.EMPTY.copy(), new ShapeContext(width, height));
            RectangleF viewBoxBounds = bounds.copy();

            float num3 = 1;
            float num4 = 1;

            // Without a clip path both factors stay 1, so the translate and scale below leave the
            // content unscaled.
            if (prepared.getClipPath() != null){
                prepared.getClipPath().resolve(lengthParser).setBounds(viewBoxBounds);

                ShapeContext viewport = viewBoxBounds.getSize().getViewport();

                RectangleF viewBox = SvgProcessor.alignViewBox(prepared.getClipNode(), new RectangleF(PointF.EMPTY.copy(), viewport.getViewport()), bounds.copy()).deepClone();

                // Ratio of the aligned view box to the viewport, e.g. a 50-wide view box in a
                // 100-wide viewport gives 0.5; a zero-sized viewport yields infinity or NaN.
                num3 = viewBox.getWidth() / viewport.getWidth();
                num4 = viewBox.getHeight() / viewport.getHeight();
            }

            // The offset is multiplied by the scale factors because the scale is applied after
            // this translate.
            matrix.translate(-lengthParser.resolveLength(prepared.getTranslateX(), "x", styleContext, shapeContext.getViewport()) * num3, -lengthParser.resolveLength(prepared.getTranslateY(), "y", styleContext, shapeContext.getViewport()) * num4);
            matrix.scale(num3, num4);
            renderContext.getGraphics().setTransform(matrix);

            if (prepared.needsClip()){
                // The clip is set after the transform, so its size is divided by the scale factors
                // to cover width by height in device space.
                renderContext.getGraphics().setClip(new ClipRegion(new RectangleF(viewBoxBounds.getX(), viewBoxBounds.getY(), width / num3, height / num4)));
            }

            renderContext.renderElement(prepared, shapeContext.getViewport(), null);
        }
        finally{
            renderContext.getGraphics().setTransform(prevTransform);
            renderContext.getGraphics().setClip(prevClip);
        }
    }

    private static com.aspose.slides.internal.svgelements.ShapeElement prepareShape(StyleContext styleContext, com.aspose.slides.internal.svgelements.ShapeElement shapeElement){
        // The element is copied so that removing "display" and applying styles never changes the
        // source element.
        com.aspose.slides.internal.svgelements.ShapeElement shapeElement2 = (com.aspose.slides.internal.svgelements.ShapeElement) shapeElement.copy();
        shapeElement2.attributes.removeKey("display");
        SvgRenderer.applyStyles(shapeElement2);
        return shapeElement2;
    }
}
