/*
 * Renders a text frame as extruded 3D geometry when the shape or its text has camera settings.
 * renderTextFrame resolves camera and bevel settings and drops bevels that are too small. It lays
 * the text out into glyph paths through ShapeRefresher and ShapeRenderer5, builds one mesh element
 * per usable path with face and side textures, and may add a flat element holding the text effects
 * image. It widens a shared extent from each element's rotated bounds and hands everything to
 * renderScene. A false return means nothing was drawn in 3D. True means the frame was handled,
 * even if no element was produced.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * 3D shape renderer. Renders text with 3D bevel effects of various types.
 */
class ThreeDShapeRenderer extends BaseRenderer {
    /**
     * Bevel size floor: a top or bottom bevel whose width or height is at most 1 is removed.
     */
    private static final com.aspose.slides.internal.geometry.Vector2 unitPoint = new com.aspose.slides.internal.geometry.Vector2(1.0f, 1.0f);
    /**
     * Shape size floor: bevels are dropped only when the shape is below 8 in both width and
     * height.
     */
    private static final com.aspose.slides.internal.geometry.Vector2 thresholdPoint = new com.aspose.slides.internal.geometry.Vector2(8.0f, 8.0f);

    /**
     * Initializes a 3D shape renderer with a resolution.
     *
     * @param dpi The resolution.
     */
    public ThreeDShapeRenderer(float dpi) {
        super(dpi, 100f);
    }

    /**
     * Renders shape and frame with their respective 3D graphics.
     *
     * @param renderer The renderer.
     * @param context  The render context.
     * @param shape    The shape.
     * @param frame    The frame.
     * @return True if the frame was rendered in 3D.
     */
    public final boolean renderTextFrame(GraphicsRenderer renderer, SlideRenderContext context, GeometryShape shape, TextFrame frame) {
        if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(frame.getRawText())) return false;
        BaseRenderer.CameraBaseSettings shapeCamera = getCameraSettings(shape);
        BaseRenderer.CameraBaseSettings frameCamera = getTextCameraSettings(frame);
        if ((frameCamera == null) && (shapeCamera == null)) return false;
        BevelSettings shapeBevel = getBevelSettings(shape);
        BevelSettings frameBevel = getTextBevelSettings(frame);
        boolean noFrontBevel = true;
        if (frameBevel != null) {
            // Bevels are dropped on very small shapes and when they are too thin to be visible
            if ((shape.getWidth() < thresholdPoint.getX()) && (shape.getHeight() < thresholdPoint.getY())) {
                frameBevel.setTopBevel(null);
                frameBevel.setBottomBevel(null);
            } else {
                // A top bevel of 5 by 1 is removed because one of its sides is not above 1.
                if ((frameBevel.getTopBevel() != null) && ((frameBevel.getTopBevel().getWidth() <= unitPoint.getX()) || (frameBevel.getTopBevel().getHeight() <= unitPoint.getY())))
                    frameBevel.setTopBevel(null);
                if ((frameBevel.getBottomBevel() != null) && ((frameBevel.getBottomBevel().getWidth() <= unitPoint.getX()) || (frameBevel.getBottomBevel().getHeight() <= unitPoint.getY())))
                    frameBevel.setBottomBevel(null);
            }
            // This flag is passed to computeAngles, so removing the top bevel can change the
            // preset angles.
            noFrontBevel = frameBevel.getTopBevel() == null;
        }
        // The shape camera takes precedence over the text camera; the check above guarantees at
        // least one of them is non-null.
        float[] presetRotation = (shapeCamera != null) ? this.computeAngles(shapeCamera.getPresetType(), shapeCamera.getRotation(), shapeCamera.getFov(), noFrontBevel) : this.computeAngles(frameCamera.getPresetType(), frameCamera.getRotation(), frameCamera.getFov(), noFrontBevel);
        if (presetRotation == null) return false;
        float depth = (frameBevel != null) ? frameBevel.getDepth() : 0;
        // The extrusion is offset only when the shape has both a bevel and a camera; e.g. a depth
        // offset of 10 and a text depth of 5 give 15, otherwise the offset is 0.
        float zOffset = (shapeBevel != null) && (shapeCamera != null) ? shapeBevel.getDepthOffset() + depth : 0;
        // Without a text bevel the fill option is an empty Nullable.
        com.aspose.slides.ms.System.Nullable fillOption = ((frameBevel != null) ? frameBevel.getFillOption() : new com.aspose.slides.ms.System.Nullable<>()).copy();
        int shaderType = resolveBevelMode(frameBevel, false);
        // Side shading from the fill option applies only for shader types 2 and 3.
        boolean fillOptionShading = com.aspose.slides.ms.System.Nullable.notEquals(fillOption, null) && ((shaderType == 2) || (shaderType == 3));
        com.aspose.slides.internal.geometry.Matrix4x4 rotationMatrix = createMatrixFromArray(presetRotation).copy();
        ShapeFrame shapeFrame = null;
        com.aspose.slides.internal.imaging3.RectangleF layoutBounds = new com.aspose.slides.internal.imaging3.RectangleF();
        // Single-element arrays act as out parameters, and each result is copied back after the
        // call.
        ShapeFrame[] shapeFrameRef = {shapeFrame};
        com.aspose.slides.internal.imaging3.RectangleF[] layoutBoundsRef = {layoutBounds};
        ShapeRefresher.refresh(frame.layout, shapeFrameRef, layoutBoundsRef, null);
        ShapeFrame frameLayout = shapeFrameRef[0];
        layoutBoundsRef[0].copyTo(layoutBounds);
        com.aspose.slides.internal.geometry3.ShapeSource shapeSource = ShapeRefresher.createShapeSource(frame.layout, context);
        com.aspose.slides.internal.imaging3.RectangleF textBounds = new com.aspose.slides.internal.imaging3.RectangleF();
        List[] runStylesRef = {null};
        com.aspose.slides.internal.imaging3.RectangleF[] textBoundsRef = {textBounds};
        // Returns the glyph paths and, through runStylesRef, a list of run styles that the loop
        // reads at the same index as each path.
        com.aspose.slides.internal.drawing2d.PathData[] paths = ShapeRenderer5.layoutAndCollect(renderer, context, shape, frame, frameLayout, shapeSource, runStylesRef, textBoundsRef);
        List runStyles = runStylesRef[0];
        textBoundsRef[0].copyTo(textBounds);
        // With no paths there is no geometry, so the frame is reported as not rendered.
        if (paths == null || paths.length == 0) return false;

        com.aspose.slides.internal.geometry.Vector2 center = new com.aspose.slides.internal.geometry.Vector2();
        com.aspose.slides.internal.imaging3.RectangleF frameRect = new com.aspose.slides.internal.imaging3.RectangleF();

        // Without text effects the rectangle comes from the layout: the origin is the shape
        // position plus effective insets plus layout offset. For example, x 100, left inset 7 and
        // offset 0 give 107, and text 200 wide then centres at 207.
        if (!frame.hasTextEffects()) {
            LayoutEngine layoutEngine = frame.layout;
            FloatPoint offset = layoutEngine.getOffset().copy();

            com.aspose.slides.RectangleF insets = frame.getEffectiveInsets(shape);

            com.aspose.slides.internal.geometry.Vector2 origin = new com.aspose.slides.internal.geometry.Vector2(shape.getX() + insets.left + offset.x, shape.getY() + insets.top + offset.y);
            // Height is the height of the laid-out text (see ShapeRefresher.getTextHeight).
            com.aspose.slides.internal.geometry.Vector2 size = new com.aspose.slides.internal.geometry.Vector2(layoutEngine.getTextSize().x, ShapeRefresher.getTextHeight(layoutEngine));

            // With a shape camera the centre is the shape's centre instead of the text's.
            com.aspose.slides.internal.geometry.Vector2 textCenter = (shapeCamera == null) ? new com.aspose.slides.internal.geometry.Vector2(origin.getX() + size.getX() / 2f, origin.getY() + size.getY() / 2f) : new com.aspose.slides.internal.geometry.Vector2(shape.getX() + shape.getWidth() / 2f, shape.getY() + shape.getHeight() / 2f);

            textCenter.copyTo(center);

            frameRect = new com.aspose.slides.internal.imaging3.RectangleF(origin.getX(), origin.getY(), size.getX(), size.getY());
        } else {
            // With text effects the laid-out text bounds supply both the centre and the rectangle
            // later used for gradients.
            com.aspose.slides.internal.geometry.Vector2 textCenter = (shapeCamera == null) ? new com.aspose.slides.internal.geometry.Vector2(textBounds.getX() + textBounds.getWidth() / 2f, textBounds.getY() + textBounds.getHeight() / 2f) : new com.aspose.slides.internal.geometry.Vector2(shape.getX() + shape.getWidth() / 2f, shape.getY() + shape.getHeight() / 2f);
            textCenter.copyTo(center);
            textBounds.copyTo(frameRect);
        }

        // Inside a group, the group frame's centre replaces any centre computed above.
        if (this.isInGroup()) {
            center = new com.aspose.slides.internal.geometry.Vector2(shape.getParentGroup().getFrame().getCenterX(), shape.getParentGroup().getFrame().getCenterY());
        }

        // The starting half-extents are half the text bounds and the full depth; each element
        // below can only enlarge them.
        com.aspose.slides.internal.geometry.Vector3 extent = new com.aspose.slides.internal.geometry.Vector3(textBounds.getWidth() / 2f, textBounds.getHeight() / 2f, depth);
        List elements = new List();
        for (int i = 0; i < paths.length; i++) {
            com.aspose.slides.internal.drawing2d.PathData path = paths[i];
            // Run styles are read at the same index as paths, so the list must be at least as long
            // as the path array.
            TextRunStyle runStyle = (TextRunStyle) runStyles.get_Item(i);
            if (path.getPointCount() == 0) continue;
            BaseRenderer.RenderElement element = new BaseRenderer.RenderElement();
            element.setShaderType(shaderType);
            // Gradients on the face and on the outline get the whole text rectangle as bounds
            // rather than the bounds of this single path.
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(runStyle.getFillState(), GradientFill.class)) com.aspose.slides.internal.conversion.ValueConverter.castTo(runStyle.getFillState(), GradientFill.class).setBounds(frameRect.copy());
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(runStyle.getLineFormat().fillData, GradientFill.class)) com.aspose.slides.internal.conversion.ValueConverter.castTo(runStyle.getLineFormat().fillData, GradientFill.class).setBounds(frameRect.copy());
            FillFormatCore fill = runStyle.getFillState();
            // Fill types 0 and -1 give no texture. Type 1 uses the fill's colour, and other types
            // are generated from the path.
            if (fill != null && fill.getFillType() != 0 && fill.getFillType() != -1)
                element.setTexture1((fill.getFillType() != 1) ? createFillTexture(renderer, path, fill) : createColorTexture(fill.getFillColor().toColor()));

            // The side texture is the fill-option colour when present; otherwise it repeats the
            // face texture.
            element.setTexture2((com.aspose.slides.ms.System.Nullable.notEquals(fillOption, null)) ? createColorTexture(((com.aspose.slides.internal.imaging3.CaseOption) fillOption.getValue()).toColor()) : element.getTexture1());
            // A visible outline with a fill type other than 0 or -1 replaces the side texture only
            // when there is no fill option. The face then falls back to the side texture if it has
            // none of its own.
            if (com.aspose.slides.ms.System.Nullable.areEqual(fillOption, null)) {
                LineGeometry lineFormat = runStyle.getLineFormat();
                if ((lineFormat != null) && lineFormat.isVisible() && (lineFormat.getFillData() != null) && (lineFormat.getFillData().getFillType() != 0) && (lineFormat.getFillData().getFillType() != -1)) {
                    lineFormat.getFillFormat().toColor();
                    element.setTexture2((lineFormat.getFillData().getFillType() != 1) ? createFillTexture(renderer, path, lineFormat.getFillData()) : createColorTexture(lineFormat.getFillFormat().toColor()));
                }
                if (element.getTexture1() == null) element.setTexture1(element.getTexture2());
            }
            // Runs with neither texture produce no element and do not affect the extent.
            if ((element.getTexture1() == null) && (element.getTexture2() == null)) continue;
            com.aspose.slides.internal.geometry.MeshEmitter frontProfile = null;
            com.aspose.slides.internal.geometry.MeshEmitter backProfile = null;
            // Bevels are only built for runs with a large enough font
            if ((frameBevel != null) && (((TextRunStyle) runStyles.get_Item(i)).getFontSizeRounded() >= 40f)) {
                if (frameBevel.getTopBevel() != null) {
                    BaseRenderer.BevelPair[] frontPairRef = {null};
                    // A bevel type missing from bevelPairs leaves that side without a profile
                    // instead of failing.
                    boolean hasFrontPair = bevelPairs.tryGetValue(frameBevel.getTopBevel().getBevelType(), frontPairRef);
                    BaseRenderer.BevelPair frontPair = frontPairRef[0];
                    if (hasFrontPair)
                        frontProfile = new com.aspose.slides.internal.geometry.MeshEmitter((float) frameBevel.getTopBevel().getWidth(), (float) frameBevel.getTopBevel().getHeight(), frontPair.getPoints(), frontPair.getFlags());

                }
                if (frameBevel.getBottomBevel() != null) {
                    BaseRenderer.BevelPair[] backPairRef = {null};
                    boolean hasBackPair = bevelPairs.tryGetValue(frameBevel.getBottomBevel().getBevelType(), backPairRef);
                    BaseRenderer.BevelPair backPair = backPairRef[0];
                    if (hasBackPair)
                        backProfile = new com.aspose.slides.internal.geometry.MeshEmitter((float) frameBevel.getBottomBevel().getWidth(), (float) frameBevel.getBottomBevel().getHeight(), backPair.getPoints(), backPair.getFlags());
                }
            }
            // BevelData is built only when at least one side has a profile; null means a plain
            // extrusion.
            com.aspose.slides.internal.geometry.BevelData bevelData = (frontProfile == null) && (backProfile == null) ? null : new com.aspose.slides.internal.geometry.BevelData(frontProfile, backProfile);
            element.setMeshTypeMask(6);
            element.setNormalSmoothingMode(0);
            // The mesh receives the path, zOffset, depth, the optional bevel data, the fill-option
            // shading flag and the shared centre.
            element.setModel(new com.aspose.slides.internal.geometry.MeshBuilder(path, zOffset, depth, element.getMeshTypeMask(), element.getNormalSmoothingMode(), bevelData, fillOptionShading, false, new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.geometry.Vector2>(center.copy())));
            elements.addItem(element);

            com.aspose.slides.internal.geometry.Vector3 boundsMin = new com.aspose.slides.internal.geometry.Vector3();
            com.aspose.slides.internal.geometry.Vector3 boundsMax = new com.aspose.slides.internal.geometry.Vector3();
            com.aspose.slides.internal.geometry.Vector3[] boundsMinRef = {boundsMin};
            com.aspose.slides.internal.geometry.Vector3[] boundsMaxRef = {boundsMax};
            // Bounds are measured after the preset rotation, and each axis of the extent keeps the
            // largest absolute coordinate seen. For example, an x extent of 50 with rotated bounds
            // from -60 to 40 becomes 60.
            element.getModel().computeBounds(rotationMatrix.copy(), boundsMinRef, boundsMaxRef);
            boundsMinRef[0].copyTo(boundsMin);
            boundsMaxRef[0].copyTo(boundsMax);
            extent.setX(com.aspose.slides.internal.geometry.GeometryHelper.max(extent.getX(), com.aspose.slides.ms.System.IndexMath.abs(boundsMin.getX()), com.aspose.slides.ms.System.IndexMath.abs(boundsMax.getX())));
            extent.setY(com.aspose.slides.internal.geometry.GeometryHelper.max(extent.getY(), com.aspose.slides.ms.System.IndexMath.abs(boundsMin.getY()), com.aspose.slides.ms.System.IndexMath.abs(boundsMax.getY())));
            extent.setZ(com.aspose.slides.internal.geometry.GeometryHelper.max(extent.getZ(), com.aspose.slides.ms.System.IndexMath.abs(boundsMin.getZ()), com.aspose.slides.ms.System.IndexMath.abs(boundsMax.getZ())));
        }

        // Text effects are rendered to an image and placed as a separate flat element
        if (hasTextEffects(frame)) {
            com.aspose.slides.internal.imaging3.RectangleF effectBounds = new com.aspose.slides.internal.imaging3.RectangleF();
            ShapeRenderer5 textRenderer = new ShapeRenderer5(null);
            com.aspose.slides.internal.imaging3.Bitmap effectImage;
            // The helper renderer is disposed in finally, even when rendering to the image throws.
            try {
                com.aspose.slides.internal.imaging3.RectangleF[] effectBoundsRef = {effectBounds};
                effectImage = textRenderer.renderToImageWithOptions(context, shape, frame, effectBoundsRef, true);
                effectBoundsRef[0].copyTo(effectBounds);
            } finally {
                if (textRenderer != null) textRenderer.dispose();
            }
            com.aspose.slides.internal.geometry.Vector2 effectCenter = ((shapeCamera == null) ? new com.aspose.slides.internal.geometry.Vector2(effectBounds.getX() + effectBounds.getWidth() / 2f, effectBounds.getY() + effectBounds.getHeight() / 2f) : new com.aspose.slides.internal.geometry.Vector2(shape.getX() + shape.getWidth() / 2f, shape.getY() + shape.getHeight() / 2f)).copy();
            BaseRenderer.RenderElement effectElement = new BaseRenderer.RenderElement();
            // The effect element uses shader type 0 whatever the bevel mode, with the same image
            // in both texture slots.
            effectElement.setShaderType(0);
            effectElement.setTexture1(effectImage);
            effectElement.setTexture2(effectImage);
            com.aspose.slides.internal.geometry3.ShapeSource effectSource = new com.aspose.slides.internal.geometry3.ShapeSource();
            // The effect plane is placed at zOffset minus depth, minus the top bevel height when
            // there is one; e.g. zOffset 15, depth 5 and a top bevel 3 high give 7.
            float effectOffset = zOffset - depth;
            if ((frameBevel != null) && (frameBevel.getTopBevel() != null)) effectOffset -= (float) frameBevel.getTopBevel().getHeight();
            effectElement.setModel(createModel(effectCenter.copy(), effectOffset, effectBounds.copy(), false, modelOptions, effectSource));
            com.aspose.slides.internal.geometry.Vector3 boundsMin = new com.aspose.slides.internal.geometry.Vector3();
            com.aspose.slides.internal.geometry.Vector3 boundsMax = new com.aspose.slides.internal.geometry.Vector3();
            com.aspose.slides.internal.geometry.Vector3[] boundsMinRef = {boundsMin};
            com.aspose.slides.internal.geometry.Vector3[] boundsMaxRef = {boundsMax};
            effectElement.getModel().computeBounds(rotationMatrix.copy(), boundsMinRef, boundsMaxRef);
            boundsMinRef[0].copyTo(boundsMin);
            boundsMaxRef[0].copyTo(boundsMax);
            extent.setX(com.aspose.slides.internal.geometry.GeometryHelper.max(extent.getX(), com.aspose.slides.ms.System.IndexMath.abs(boundsMin.getX()), com.aspose.slides.ms.System.IndexMath.abs(boundsMax.getX())));
            extent.setY(com.aspose.slides.internal.geometry.GeometryHelper.max(extent.getY(), com.aspose.slides.ms.System.IndexMath.abs(boundsMin.getY()), com.aspose.slides.ms.System.IndexMath.abs(boundsMax.getY())));
            extent.setZ(com.aspose.slides.internal.geometry.GeometryHelper.max(extent.getZ(), com.aspose.slides.ms.System.IndexMath.abs(boundsMin.getZ()), com.aspose.slides.ms.System.IndexMath.abs(boundsMax.getZ())));
            elements.addItem(effectElement);
        }
        // Returns true even when every path was skipped, so the frame still counts as handled.
        if (elements.size() == 0) return true;

        // Lighting comes from the text bevel when present, otherwise from the shape bevel.
        com.aspose.slides.internal.geometry.Lighting lighting = Shape3DFactory.createShape3D((frameBevel != null) ? frameBevel : shapeBevel);
        renderScene(renderer, shape, elements, rotationMatrix.copy(), center.copy(), extent.copy(), shaderType, presetRotation, lighting);
        return true;
    }


    /**
     * Checks if the frame has text effects (such as shadow or glow).
     *
     * @param frame The text frame.
     * @return True if the frame has text effects.
     */
    public static boolean hasTextEffects(TextFrame frame) {
        if (frame == null) return false;
        // Returns true at the first portion whose effective effect format is not "no effects".
        // Both iterators are disposed in finally blocks, including on that early return.
        Iterator paragraphs = frame.getParagraphs().iterator();
        try {
            while (paragraphs.hasNext()) {
                Iterator portions = ((IParagraph) paragraphs.next()).getPortions().iterator();
                try {
                    while (portions.hasNext()) {
                        if (!((IPortion) portions.next()).getPortionFormat().getEffective().getEffectFormat().isNoEffects()) return true;
                    }
                } finally {
                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(portions, IDisposable.class)) ((IDisposable) portions).dispose();
                }
            }
            return false;
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(paragraphs, IDisposable.class)) ((IDisposable) paragraphs).dispose();
        }
    }

    /**
     * Checks if the frame has a frame bevel.
     *
     * @param frame The text frame.
     * @return True if the frame has a bevel.
     */
    public static boolean hasFrameBevel(TextFrame frame) {
        // Only a top bevel counts; text bevel settings that have just a bottom bevel give false.
        BevelSettings bevel = getTextBevelSettings(frame);
        if (bevel != null) {
            return bevel.getTopBevel() != null;
        }
        return false;
    }
}
