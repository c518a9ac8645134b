/*
 * Sends geometry and text-frame drawing to the camera and 3D renderers, guarded by one static
 * switch shared by all callers. A render method returns false when the switch is off, when an
 * early check fails, or when a RuntimeException is thrown and swallowed; otherwise it returns what
 * the chosen renderer returns. The render scale is the context's vertical scale divided by 96.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.openxml.ValueHelper;

/**
 * Dispatches shape geometry and text frame rendering to the 3D renderers.
 */
class ShapeRenderer6 {
    /**
     * Whether these renderers should be used for rendering.
     */
    private static boolean enabled = true;

    /**
     * Gets a value indicating whether new renderers should be used for rendering.
     * @return Whether new renderers are used for rendering
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets a value indicating whether new renderers should be used for rendering.
     * @param value Whether new renderers should be used for rendering
     */
    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Same as renderGeometryGrouped, with the camera renderer not forced.
     */
    public static boolean renderGeometry(GraphicsRenderer g, SlideRenderContext renderContext, GeometryShape shape,
                                          ShapeElement[] elems, ShapeFrame frame, IFillParamSource fillParamSource) {
        return renderGeometryGrouped(g, renderContext, shape, elems, frame, fillParamSource, false);
    }

    public static boolean renderGeometryGrouped(GraphicsRenderer g, SlideRenderContext renderContext,
                                                 GeometryShape shape, ShapeElement[] elems, ShapeFrame frame,
                                                 IFillParamSource fillParamSource, boolean forceCameraRenderer) {
        try {
            if (!isEnabled()) {
                return false;
            }

            // When the camera renderer is forced, or CameraShapeRenderer.isEmptyCamera holds for
            // the shape, the given elements are drawn in the given frame unchanged.
            if (forceCameraRenderer || CameraShapeRenderer.isEmptyCamera(shape)) {
                CameraShapeRenderer sr6 = new CameraShapeRenderer(getScaleFactor(renderContext));
                return sr6.renderShapeElements(g, renderContext, shape, elems, frame, fillParamSource);
            } else {
                ShapeFrame f = frame;
                ShapeElement[] e = elems;
                boolean useParentFrame = false;
                // A grouped shape is drawn in its parent group's frame when it is SmartArt or the
                // group's effective camera type is not -1. In that case its elements are rebuilt
                // from its own absolute frame and the renderer is marked grouped.
                if (shape.isGrouped()) {
                    IThreeDFormatEffectiveData threeD = shape.getParentGroup().getThreeDFormat().getEffective();
                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, SmartArtShape.class)
                            || threeD.getCamera().getCameraType() != -1) {
                        f = (ShapeFrame)shape.getParentGroup().getFrame();
                        ShapeFrame rotf = shape.getAbsoluteFrame();
                        e = shape.getGeometry().createElements(shape, rotf.getX(), rotf.getY(),
                                rotf.getWidth(), rotf.getHeight());
                        useParentFrame = true;
                    }
                }

                CameraShapeRenderer sr6 = new CameraShapeRenderer(getScaleFactor(renderContext));
                sr6.setGrouped(useParentFrame);
                return sr6.renderShapeElements(g, renderContext, shape, e, f, fillParamSource);
            }
        } catch (RuntimeException ex) {
            // Any RuntimeException ends up here, and the method falls through to return false.
            ValueHelper.swallow(ex);
        }

        return false;
    }

    public static boolean renderTextFrame(GraphicsRenderer g, SlideRenderContext renderContext, GeometryShape shape,
                                           TextFrame frame) {
        try {
            if (!isEnabled()) {
                return false;
            }

            if (BaseRenderer.shouldSkip(frame)) {
                return false;
            }

            // The first test that matches wins. When hasNoVisibleText holds, the camera text
            // renderer is used, marked grouped only if the shape is grouped and its camera is not
            // empty. When hasFrameBevel holds, the 3D renderer runs at a fixed scale of 2.0,
            // ignoring the context. Every other frame uses the 3D renderer at the context scale.
            if (CameraTextRenderer.hasNoVisibleText(frame)) {
                CameraTextRenderer sr6 = new CameraTextRenderer(getScaleFactor(renderContext));
                sr6.setGrouped(shape.isGrouped() && !CameraShapeRenderer.isEmptyCamera(shape));
                return sr6.renderTextFrame(g, renderContext, shape, frame);
            } else if (ThreeDShapeRenderer.hasFrameBevel(frame)) {
                ThreeDShapeRenderer sr6 = new ThreeDShapeRenderer(2.0F);
                sr6.setGrouped(shape.isGrouped());
                return sr6.renderTextFrame(g, renderContext, shape, frame);
            } else {
                ThreeDShapeRenderer sr6 = new ThreeDShapeRenderer(getScaleFactor(renderContext));
                sr6.setGrouped(shape.isGrouped());
                return sr6.renderTextFrame(g, renderContext, shape, frame);
            }
        } catch (RuntimeException ex) {
            ValueHelper.swallow(ex);
        }

        return false;
    }

    /**
     * For a geometry shape while the switch is on, this uses the camera renderer's bounds at scale
     * 1; otherwise it uses the shape's own position and size. Unlike the render methods, it
     * catches no exceptions.
     */
    public static RectangleF getRenderBounds(Shape shape) {
        if (isEnabled() && com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, GeometryShape.class)) {
            GeometryShape gshape = (GeometryShape)shape;
            ShapeFrame frame = (ShapeFrame)shape.getFrame();
            return new CameraShapeRenderer(1.0F).computeBounds(gshape, frame);
        } else {
            return new RectangleF(shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight());
        }
    }

    private static float getScaleFactor(SlideRenderContext renderContext) {
        float renderScale = 1.0F;
        // A vertical scale of 192 gives 2.0 and 96 gives 1.0; a zero or negative scale leaves the
        // factor at 1.0.
        if (renderContext.getScaleY() > 0.0F) {
            renderScale = renderContext.getScaleY() / 96.0F;
        }

        return 1.0F * renderScale;
    }
}
