/*
 * Draws a text frame in 3D: the text is rasterized into a texture, put on a model turned by the
 * camera and drawn through renderScene. The shape's camera is used when present, otherwise the
 * text frame's own. Plain text is drawn straight from the layout by renderLayoutToTexture, while
 * text with effects goes through ShapeRenderer5.renderToImage; either way the rasterized area sets
 * the model's rectangle and the scene box. hasNoVisibleText tells whether the text's bevel
 * settings give it no extrusion and no top bevel.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.geometry.GeometryHelper;
import com.aspose.slides.internal.geometry.Matrix4x4;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;

final class CameraTextRenderer extends BaseRenderer {

    public CameraTextRenderer(float dpiX) {
        super(dpiX, 100f);
    }

    /**
     * Returns false when the raw text is null or empty, when neither the shape nor the text frame
     * has camera settings, or when the chosen camera yields no angles; otherwise it draws and
     * returns true.
     */
    public final boolean renderTextFrame(
            GraphicsRenderer gfx,
            SlideRenderContext renderContext,
            GeometryShape shape,
            TextFrame textFrame) {
        if (StringHelper.isNullOrEmpty(textFrame.getRawText()))
        {
            return false;
        }

        CameraBaseSettings baseSettings = getCameraSettings(shape);
        CameraBaseSettings textBoxTextSettings = getTextCameraSettings(textFrame);
        // the text camera settings are used when the shape has none
        if (textBoxTextSettings == null && baseSettings == null)
        {
            return false;
        }

        float[] angles =
                baseSettings != null
                        ? computeAngles(baseSettings.getPresetType(), baseSettings.getRotation(), baseSettings.getFov())
                        : computeAngles(
                        textBoxTextSettings.getPresetType(),
                        textBoxTextSettings.getRotation(),
                        textBoxTextSettings.getFov());
        if (angles == null)
        {
            return false;
        }

        BevelSettings bevelSettings = getBevelSettings(shape);
        // Bevel depth applies only when the shape itself has a camera; text shown through its own
        // camera stays flat.
        float depth = bevelSettings != null && baseSettings != null ? bevelSettings.getDepth() : 0.0f;

        // The shader type is fixed at 1 here, whereas the shape renderer derives it from the
        // bevel.
        int shaderType = 1;

        Matrix4x4 perspective = createMatrixFromArray(angles).copy();

        ShapeFrame updatedFrame = null;
        RectangleF bounds = new RectangleF();

        ShapeFrame[] updatedFrameRef = new ShapeFrame[] { updatedFrame };
        RectangleF[] boundsRef = new RectangleF[] { bounds };
        // refresh reports the text frame's bounds through boundsRef; the text's top-left below is
        // measured from their origin.
        ShapeRefresher.refresh(
                textFrame.layout, updatedFrameRef, boundsRef, renderContext);
        ShapeFrame updatedFrameResult = updatedFrameRef[0];
        boundsRef[0].copyTo(bounds);
        renderContext.setRenderState(new RectangleF(0, 0, shape.getWidth(), shape.getHeight()));

        Bitmap texture;
        RectangleF rasterizedTextFrameBounds = new RectangleF();
        Vector2 objectCenter = new Vector2();
        if (!textFrame.hasTextEffects())
        {
            // Getting portion position and size in text frame coordinates.
            LayoutEngine layout = textFrame.layout;

            // Calculating top left corner of the text in txbox.
            FloatPoint textoffset = layout.getOffset();
            com.aspose.slides.RectangleF layoutInsets = textFrame.getEffectiveInsets(shape);
            // The top-left is the bounds origin plus the left/top insets plus the layout offset;
            // for example, bounds at (100,50), insets of (7,4) and an offset of (2,3) give
            // (109,57).
            Vector2 topleft =
                    new Vector2(
                            bounds.getX() + layoutInsets.left + textoffset.x,
                            bounds.getY() + layoutInsets.top + textoffset.y);
            Vector2 textSize = new Vector2(layout.getTextSize().x, ShapeRefresher.getTextHeight(layout));
            // With a shape camera the model turns around the shape's centre; with only a text
            // camera it turns around the centre of the text itself.
            objectCenter =
                    baseSettings == null
                            ? new Vector2(
                            topleft.getX() + textSize.getX() / 2.0f, topleft.getY() + textSize.getY() / 2.0f)
                            : new Vector2(
                            shape.getX() + shape.getWidth() / 2.0f, shape.getY() + shape.getHeight() / 2.0f);

            RectangleF[] rasterizedBoundsRef = new RectangleF[] { rasterizedTextFrameBounds };

            // Fills rasterizedTextFrameBounds with the slide area the texture covers.
            texture = renderLayoutToTexture(gfx, renderContext, shape, textFrame, topleft.copy(), textSize.copy(),
                                rasterizedBoundsRef);
            rasterizedBoundsRef[0].copyTo(rasterizedTextFrameBounds);
        }
        else
        {
            ShapeRenderer5 textboxRenderer = new ShapeRenderer5(null);
            try
            {
                RectangleF[] rasterizedBoundsRef = new RectangleF[] { rasterizedTextFrameBounds };
                texture = textboxRenderer.renderToImage(
                        renderContext, shape, textFrame, rasterizedBoundsRef);
                rasterizedBoundsRef[0].copyTo(rasterizedTextFrameBounds);
            }
            finally
            {
                if (textboxRenderer != null)
                {
                    textboxRenderer.dispose();
                }
            }
            // The same choice of centre as the plain-text path, but the text centre is taken from
            // the bounds of the rasterized image.
            objectCenter =
                    baseSettings == null
                            ? new Vector2(
                            rasterizedTextFrameBounds.getX() + rasterizedTextFrameBounds.getWidth() / 2.0f,
                            rasterizedTextFrameBounds.getY() + rasterizedTextFrameBounds.getHeight() / 2.0f)
                            : new Vector2(
                            shape.getX() + shape.getWidth() / 2.0f, shape.getY() + shape.getHeight() / 2.0f);
        }

        RenderElement renderElement = new RenderElement();
        renderElement.setShaderType(shaderType);
        renderElement.setTexture1(texture);
        renderElement.setTexture2(texture);
        // Inside a group the parent group's frame centre overrides both choices above.
        if (isInGroup())
        {
            objectCenter =
                    new Vector2(
                            shape.getParentGroup().getFrame().getCenterX(),
                            shape.getParentGroup().getFrame().getCenterY());
        }

        renderElement.setModel(
                createModel(
                        objectCenter.copy(),
                        depth,
                        rasterizedTextFrameBounds.copy(),
                        true,
                        modelOptions));

        // Half the rasterized width and height are the minimum half-extents of the scene box,
        // which then grow to the model's projected corners.
        float boxDepth = rasterizedTextFrameBounds.getWidth() / 2.0f;
        float boxHeight = rasterizedTextFrameBounds.getHeight() / 2.0f;
        Vector3 boxSize = new Vector3(boxDepth, boxHeight, 0.0f);

        Vector3 p1 = new Vector3();
        Vector3 p2 = new Vector3();
        Vector3[] p1Ref = {p1};
        Vector3[] p2Ref = {p2};
        renderElement.getModel().computeBounds(
                perspective.copy(), p1Ref, p2Ref);
        p1Ref[0].copyTo(p1);
        p2Ref[0].copyTo(p2);

        boxSize.setX(GeometryHelper.max(boxSize.getX(), MathHelper.abs(p1.getX()), MathHelper.abs(p2.getX())));
        boxSize.setY(GeometryHelper.max(boxSize.getY(), MathHelper.abs(p1.getY()), MathHelper.abs(p2.getY())));

        List<RenderElement> elements = new List<>();

        elements.addItem(renderElement);

        renderScene(
                gfx, shape, elements, perspective.copy(), objectCenter.copy(), boxSize.copy(),
                shaderType, angles, Shape3DFactory.createDefaultShape3D());

        return true;
    }

    private Bitmap renderLayoutToTexture(
            GraphicsRenderer gfx,
            SlideRenderContext renderContext,
            GeometryShape shape,
            TextFrame textFrame,
            Vector2 topleft,
            Vector2 textSize,
            RectangleF[] rasterizedTextFrameBounds) {

        // the text bounds are widened by the text frame insets to avoid clipping
        FloatPoint offset = textFrame.layout.getOffset();
        // insetsSize is the smaller of the two layout offsets, used as one equal margin on all
        // four sides.
        float insetsSize = MathHelper.min(offset.x, offset.y);
        // For example, a top-left of (20,30), a text size of 100×40 and an offset of (5,3) give a
        // margin of 3 and bounds of (17,27,106,46).
        rasterizedTextFrameBounds[0] =
                new RectangleF(
                        topleft.getX() - insetsSize, topleft.getY() - insetsSize,
                        textSize.getX() + insetsSize * 2.0f, textSize.getY() + insetsSize * 2.0f);

        Graphics contextTransform =
                gfx.getGraphics();
        // The x and y scale entries of the target transform set the bitmap's pixel size, or 1
        // without Graphics; scale 2 on a width of 106 gives 212 pixels after rounding.
        float scaleX =
                contextTransform != null ? contextTransform.getTransform().getElements()[0] : 1.0f;
        float scaleY =
                contextTransform != null ? contextTransform.getTransform().getElements()[3] : 1.0f;

        Bitmap rasterizedText =
                new Bitmap(
                        Operators.castToInt(rasterizedTextFrameBounds[0].getWidth() * scaleX + 0.5f, 13),
                        Operators.castToInt(rasterizedTextFrameBounds[0].getHeight() * scaleY + 0.5f, 13),
                        2498570);
        // The bitmap is cleared to transparent first, so any area the text does not draw stays
        // transparent on the texture.
        rasterizedText.setResolution(96.0f, 96.0f);
        {
            Graphics g = Graphics.fromImage(rasterizedText);
            try
            {
                g.clear(CaseOption.getTransparent().copy());
            }
            finally
            {
                if (g != null)
                {
                    g.dispose();
                }
            }
        }
        GraphicsRenderer2 renderer =
                new GraphicsRenderer2(
                        rasterizedText,
                        rasterizedTextFrameBounds[0].getWidth(),
                        rasterizedTextFrameBounds[0].getHeight());

        try
        {
            {
                // the layout offset is removed before rendering
                FloatPoint loff = textFrame.layout.getOffset();
                // This is only a translation: it subtracts the layout offset and adds the margin,
                // so the layout point at the offset lands insetsSize in from the texture's corner;
                // an offset of (5,3) with margin 3 gives (-2,0).
                ShapeSource removeLayoutRotationAndOffset =
                        new ShapeSource(
                                1.0f,
                                0.0f,
                                0.0f,
                                1.0f,
                                -loff.x + insetsSize,
                                -loff.y + insetsSize);
                renderer.setTransform(removeLayoutRotationAndOffset);
            }

            textFrame.layout.render(renderer, renderContext);
        }
        finally
        {
            // The renderer is disposed even when layout rendering throws; the bitmap is returned
            // to the caller.
            if (renderer != null)
            {
                renderer.dispose();
            }
        }

        return rasterizedText;
    }

    /**
     * True when the text's extrusion height is zero and, if text bevel settings exist, there is no
     * top bevel. Without settings the height is taken as 0, so the result is true. The bottom
     * bevel is not checked.
     */
    public static boolean hasNoVisibleText(TextFrame textFrame) {
        BevelSettings bevelTextSettings = getTextBevelSettings(textFrame);
        float z =
                bevelTextSettings != null ? bevelTextSettings.getExtrusionHeight() : 0.0f;
        return bevelTextSettings != null
                ? MathHelper.abs(z) < Float.MIN_VALUE && bevelTextSettings.getTopBevel() == null
                : MathHelper.abs(z) < Float.MIN_VALUE;
    }
}
