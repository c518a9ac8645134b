/*
 * Draws a shape through a 3D camera. Its elements are first drawn flat into a texture, which is
 * placed on a model turned by the camera angles, and the scene is then drawn to the target
 * graphics. renderShapeElements resolves the angles and bevel depth, scans the elements to size a
 * border around the frame and an arrowhead offset, rasterizes the shape with renderToTexture,
 * builds one render element and hands it to renderScene. computeBounds repeats the camera and
 * model steps without drawing, to report the slide area the 3D picture covers. isEmptyCamera tells
 * whether the shape's bevel settings add no depth.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry.GeometryHelper;
import com.aspose.slides.internal.geometry.Matrix4x4;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.util.StateHelper;
import com.aspose.slides.ms.convert.MathHelper;

class CameraShapeRenderer extends BaseRenderer {

    public CameraShapeRenderer(float dpiX) {
        super(dpiX, 100f);
    }

    /**
     * Returns false and draws nothing when there are no elements, no camera settings or no angles
     * for the camera's preset; otherwise it draws and returns true. Without bevel settings the
     * model gets depth 0.
     */
    public final boolean renderShapeElements(
            GraphicsRenderer graphicsRenderer,
            SlideRenderContext renderContext,
            GeometryShape shape,
            ShapeElement[] shapeElements,
            ShapeFrame frame,
            IFillParamSource stubFillParams) {
        if (shapeElements.length == 0)
        {
            return false;
        }

        CameraBaseSettings baseSettings = getCameraSettings(shape);
        if (baseSettings == null)
        {
            return false;
        }

        float[] angles = computeAngles(
                baseSettings.getPresetType(), baseSettings.getRotation(), baseSettings.getFov());
        if (angles == null)
        {
            return false;
        }

        BevelSettings bevelSettings = getBevelSettings(shape);
        float depth = (bevelSettings != null) ? bevelSettings.getDepth() : 0.0f;
        int shaderType = resolveBevelMode(bevelSettings, true);

        // The camera matrix made from the angles; computeBounds and renderScene each receive a
        // copy of it.
        Matrix4x4 perspective = createMatrixFromArray(angles).copy();

        renderContext.setRenderState(new RectangleF(0, 0, shape.getWidth(), shape.getHeight()));
        // widthBorder is the margin added on each side of the frame for the texture. It starts at
        // 1 and only grows: to the widest visible stroke and, for arrowed lines with no fill, to
        // the smaller side of the stroked outline's bounds.
        float widthBorder = 1.0f;
        FillFormatCore[] fills = new FillFormatCore[6];
        // tex1Offset holds the arrowhead shift (end offset minus start offset) of the last element
        // that had one; it is applied only if dummy ends at exactly 1.
        Vector2 tex1Offset = new Vector2(0.0f);
        // dummy counts the elements that have a stroke source and end up filled or visibly
        // stroked; a count of exactly 1 enables the texture offset below.
        int dummy = 0;
        for (ShapeElement element : shapeElements)
        {
            // Elements with no points are skipped, so they neither widen the border nor add to the
            // count.
            if (element.path.getPointCount() == 0)
            {
                continue;
            }

            // filling
            boolean hasFill = false;
            if (element.getFillSource() != 0)
            {
                FillFormatCore fill = shape
                        .getGeometryRenderer()
                        .getFillElement(
                                graphicsRenderer,
                                frame,
                                element.path,
                                fills,
                                element.getFillSource(),
                                stubFillParams,
                                renderContext);
                // A null fill, and fill types 0 and -1, all count as no fill.
                hasFill =
                        fill != null
                                && fill.getFillType() != 0
                                && fill.getFillType() != -1;
            }

            // stroking
            if (element.getStrokeSource() != 0)
            {
                LineGeometry lineGeometry =
                        shape.getGeometryRenderer().createLineGeometry(frame, graphicsRenderer.getTransformCopy(),
                                element.path, renderContext);
                // Only a visible stroke whose fill type is neither 0 nor -1 counts; it then widens
                // the border and marks the element as drawn.
                if (lineGeometry != null
                        && lineGeometry.isVisible()
                        && lineGeometry.getFillData() != null
                        && lineGeometry.getFillData().getFillType() != 0
                        && lineGeometry.getFillData().getFillType() != -1)
                {
                    widthBorder = MathHelper.max(widthBorder, (float)lineGeometry.getWidth());

                    // Arrowheads can stick out past the path, so for an unfilled line the path is
                    // stroked with the contour pen, and the smaller side of the result's bounds
                    // becomes a candidate border; for example, stroked bounds of 120×6 give at
                    // least 6.
                    if (!hasFill && (lineGeometry.getBeginArrowheadStyle() > 0 || lineGeometry.getEndArrowheadStyle() > 0))
                    {
                        // the stroke overflows the shape, so the pen offsets are taken into account
                        StrokeStyle contourStroke = lineGeometry.toStroke();
                        PathData pathClone = element.path.deepClone();
                        StateHelper.applySuper(pathClone, contourStroke);
                        RectangleF testBounds = pathClone.getBounds().copy();
                        widthBorder = MathHelper.max(widthBorder, MathHelper.min(testBounds.getWidth(), testBounds.getHeight()));
                        Vector2 imageSize = new Vector2(frame.getWidth(), frame.getHeight());
                        Vector2 overStart = ArrowheadCalculator.computeArrowOffset(lineGeometry.getBeginArrowheadLength(), lineGeometry.getBeginArrowheadStyle(), imageSize.copy(), (float) lineGeometry.getWidth()).copy();
                        Vector2 overEnd = ArrowheadCalculator.computeArrowOffset(lineGeometry.getEndArrowheadLength(), lineGeometry.getEndArrowheadStyle(), imageSize.copy(), (float) lineGeometry.getWidth()).copy();
                        // For example, a start offset of (3,0) and an end offset of (7,0) give a
                        // shift of (4,0).
                        Vector2.subtract(overEnd, overStart).copyTo(tex1Offset);
                    }

                    hasFill = true;
                }

                if (hasFill)
                {
                    dummy++;
                }
            }
        }

        RectangleF bounds = new RectangleF();
        ShapeFrame frameToRender = frame;
        // Inside a group the texture is drawn from the shape's absolute frame, while the centre
        // and box sizes below still use frame.
        if (isInGroup())
        {
            frameToRender = shape.getAbsoluteFrame();
        }

        RectangleF[] boundsRef = {bounds};
        // The value 7 sets all three bits that renderToTexture lists, so fill, outline, outer and
        // inner effects all go into the texture; boundsRef receives the textured area in slide
        // coordinates.
        Bitmap texture = renderToTexture(
                graphicsRenderer,
                renderContext,
                shape,
                shapeElements,
                frameToRender,
                widthBorder,
                (byte) 7,
                boundsRef);
        boundsRef[0].copyTo(bounds);
        // boxDepth and boxHeight are half the frame's width and height, the smallest half-extents
        // the scene box may have.
        float boxDepth = frame.getRectangleF().getWidth() / 2.0f;
        float boxHeight = frame.getRectangleF().getHeight() / 2.0f;
        Vector3 boxSize = new Vector3(boxDepth, boxHeight, 0);

        Vector2 center = new Vector2(frame.getCenterX(), frame.getCenterY());
        // With a single counted element the centre moves by the arrowhead shift, negated on each
        // flipped axis; for example, a shift of (4,0) with a horizontal flip moves the centre 4 to
        // the left.
        if (dummy == 1)
        {
            // we have only one element to draw
            // so we can use texture coordinate offsets especially for it
            // the offsets are flipped along with the frame
            if (frame.getFlipH() == NullableBool.True)
            {
                tex1Offset.setX(-tex1Offset.getX());
            }
            if (frame.getFlipV() == NullableBool.True)
            {
                tex1Offset.setY(-tex1Offset.getY());
            }

            Vector2.add(center, tex1Offset).copyTo(center);
        }
        else
        {
            tex1Offset = new Vector2(0.0f);
        }

        RenderElement renderElement = new RenderElement();
        renderElement.setShaderType(shaderType);
        renderElement.setTexture1(texture);
        renderElement.setTexture2(texture);

        // Mirrors the texture on each flipped axis and translates it by twice the shift on that
        // axis (minus x for a horizontal flip, plus y for a vertical one). For example, an x shift
        // of -4 after a flip gives a translation of 8; when the shift was reset to zero, the
        // translation is 0.
        ShapeSource textureTransform =
                new ShapeSource(
                        frame.getFlipH() == NullableBool.True ? -1.0f : 1.0f,
                        0.0f,
                        0.0f,
                        frame.getFlipV() == NullableBool.True ? -1.0f : 1.0f,
                        frame.getFlipH() == NullableBool.True ? -tex1Offset.getX() * 2.0f : 0.0f,
                        frame.getFlipV() == NullableBool.True ? tex1Offset.getY() * 2.0f : 0.0f);
        renderElement.setModel(createModel(center.copy(), depth, bounds.copy(),
                true, modelOptions, textureTransform));

        Vector3 p1DummyStart = new Vector3();
        Vector3 p2DummyStart = new Vector3();
        Vector3[] p1Ref = {p1DummyStart};
        Vector3[] p2Ref = {p2DummyStart};
        // The model's corners under the camera matrix come back through the one-element arrays
        // p1Ref and p2Ref.
        renderElement.getModel().computeBounds(perspective.copy(), p1Ref, p2Ref);
        p1Ref[0].copyTo(p1DummyStart);
        p2Ref[0].copyTo(p2DummyStart);

        // Each half-extent of the box is the largest of the half frame size and the absolute x or
        // y of both model corners; for example, a half width of 50 with corners at x -62 and 58
        // gives 62.
        boxSize.setX(GeometryHelper.max(boxDepth, MathHelper.abs(p1DummyStart.getX()),
                MathHelper.abs(p2DummyStart.getX())));
        boxSize.setY(GeometryHelper.max(boxHeight, MathHelper.abs(p1DummyStart.getY()),
                MathHelper.abs(p2DummyStart.getY())));


        List<RenderElement> elements = new List<>();

        elements.addItem(renderElement);
        // The default 3D shape settings are passed here, not the shape's own.
        renderScene(
                graphicsRenderer,
                shape,
                elements,
                perspective.copy(),
                center.copy(),
                boxSize.copy(),
                shaderType,
                angles,
                Shape3DFactory.createDefaultShape3D());

        return true;
    }

    /**
     * Draws the shape's elements into a transparent texture (the parts renderFlags selects, as
     * SmartArtShapeBase.renderEffects takes them: 1 fill and outline, 2 outer effects, 4 inner
     * effects). The texture covers the frame widened by border on each side, at the scale of the
     * target graphics; bounds[0] gets that area in slide coordinates.
     */
    private Bitmap renderToTexture(
            GraphicsRenderer graphicsRenderer,
            SlideRenderContext renderContext,
            GeometryShape shape,
            ShapeElement[] shapeElements,
            ShapeFrame frame,
            float border,
            byte renderFlags,
            RectangleF[] bounds) {
        // For example, a frame at (10,20) sized 100×50 with a border of 2 gives bounds of
        // (8,18,104,54).
        bounds[0] = new RectangleF(frame.getX() - border, frame.getY() - border,
                frame.getWidth() + border * 2.0f, frame.getHeight() + border * 2.0f);
        com.aspose.slides.internal.imaging3.Graphics graphics = graphicsRenderer.getGraphics();
        // The scale is the absolute x and y scale entry of the target transform, or 1 when there
        // is no Graphics; scale 2 on the bounds above gives a 208×108 bitmap after rounding, and
        // neither side is ever less than 1.
        float scaleX = graphics != null ? MathHelper.abs(graphics.getTransform().getElements()[0]) : 1.0f;
        float scaleY = graphics != null ? MathHelper.abs(graphics.getTransform().getElements()[3]) : 1.0f;
        Bitmap texture = new Bitmap(
                Math.max(1, (int) (bounds[0].getWidth() * scaleX + 0.5f)),
                Math.max(1, (int) (bounds[0].getHeight() * scaleY + 0.5f)),
                2498570);
        GraphicsRenderer2 target = new GraphicsRenderer2(texture, bounds[0].getWidth(), bounds[0].getHeight());
        try {
            // Translating by minus the bounds origin puts the widened frame's top-left corner at
            // the texture's origin.
            target.setTransform(new ShapeSource(1.0f, 0.0f, 0.0f, 1.0f, -bounds[0].getX(), -bounds[0].getY()));
            shape.getGeometryRenderer().renderEffects(target, renderContext, shapeElements, frame,
                    shape.getEffectFormatInternal().getEffective(), renderFlags);
        } finally {
            // The renderer is disposed even if drawing throws; the bitmap itself goes back to the
            // caller.
            target.dispose();
        }
        return texture;
    }

    /**
     * The area on the slide the shape takes when drawn in 3D: the picture renderShapeElements
     * draws, centred on the frame, sized to hold the frame's model turned by the camera. Without a
     * camera (or camera angles) it is the frame's own rectangle.
     */
    final RectangleF computeBounds(GeometryShape shape, ShapeFrame frame) {
        RectangleF frameRect = frame.getRectangleF().copy();
        CameraBaseSettings baseSettings = getCameraSettings(shape);
        if (baseSettings == null) {
            return frameRect;
        }
        float[] angles = computeAngles(baseSettings.getPresetType(), baseSettings.getRotation(), baseSettings.getFov());
        if (angles == null) {
            return frameRect;
        }
        BevelSettings bevelSettings = getBevelSettings(shape);
        // Depth is 0 without bevel settings, as in renderShapeElements.
        float depth = (bevelSettings != null) ? bevelSettings.getDepth() : 0.0f;
        Vector2 center = new Vector2(frame.getCenterX(), frame.getCenterY());

        Vector3[] p1Ref = {new Vector3()};
        Vector3[] p2Ref = {new Vector3()};
        // The model is built from the frame rectangle rather than from a rendered texture, so
        // nothing is drawn here.
        createModel(center.copy(), depth, frameRect.copy(), true, modelOptions)
                .computeBounds(createMatrixFromArray(angles).copy(), p1Ref, p2Ref);
        Vector3 boxSize = new Vector3(
                GeometryHelper.max(frameRect.getWidth() / 2.0f, MathHelper.abs(p1Ref[0].getX()), MathHelper.abs(p2Ref[0].getX())),
                GeometryHelper.max(frameRect.getHeight() / 2.0f, MathHelper.abs(p1Ref[0].getY()), MathHelper.abs(p2Ref[0].getY())),
                0);

        float[] distance = {0.0f};
        com.aspose.slides.internal.geometry.IntVector2[] imageSize = {new com.aspose.slides.internal.geometry.IntVector2()};
        // computeTransform fills distance and imageSize through their arrays. Only imageSize is
        // used, as the size of the rectangle centred on the frame; for example, an image size of
        // 300×200 around centre (150,100) gives (0,0,300,200).
        computeTransform(angles, Matrix4x4.identity(), boxSize,
                new com.aspose.slides.internal.geometry.IntVector2((int) shape.getWidth(), (int) shape.getHeight()),
                distance, imageSize);
        return new RectangleF(center.getX() - imageSize[0].getX() / 2.0f, center.getY() - imageSize[0].getY() / 2.0f,
                imageSize[0].getX(), imageSize[0].getY());
    }

    /**
     * True when the shape has no bevel settings, or when it has neither a top nor a bottom bevel
     * and an extrusion height whose absolute value is below Float.MIN_VALUE, which in effect only
     * a zero height meets.
     */
    public static boolean isEmptyCamera(GeometryShape shape) {
        BevelSettings settings = getBevelSettings(shape);
        if (settings == null) {
            return true;
        }

        return settings.getTopBevel() == null && settings.getBottomBevel() == null
                && MathHelper.abs(settings.getExtrusionHeight()) < Float.MIN_VALUE;
    }
}
