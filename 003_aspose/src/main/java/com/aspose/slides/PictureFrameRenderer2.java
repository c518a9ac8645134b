/*
 * Draws a picture frame shape by building its flip and rotation transform and picking the geometry
 * that supplies its outline. It then creates that geometry's elements and draws them either
 * through a direct geometry path or through effect-aware rendering. renderElement manages
 * hyperlink grouping and the transform stack. It calls renderEffects with a bit mask that selects
 * stages: 2 for effects before the fills, 1 for picture and background fills, 4 for effects after.
 * Only the effect-aware path pushes a transform, and only that path pops it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.ms.System.Single;

class PictureFrameRenderer2 extends SmartArtShapeBase {
    public PictureFrameRenderer2(PictureFrame pictureFrame) {
        super(pictureFrame);
    }

    public final PictureFrame getPictureFrame() {
        return (PictureFrame) super.getShape();
    }

    @Override
    void renderElement(GraphicsRenderer renderer, SlideRenderContext context, InterruptionToken iToken) {
        // A PNG image that carries an SVG image is passed to applySvgFallback first, and this
        // happens even for hidden shapes.
        if (getPictureFrame().getPictureFormat().getPicture().getImage() != null
                && getPictureFrame().getPictureFormat().getPicture().getImage().getSvgImage() != null
                && "image/png".equals(getPictureFrame().getPictureFormat().getPicture().getImage().getContentType())) {
            getPictureFrame().applySvgFallback(getPictureFrame().getPictureFormat().getPicture().getImage());
        }
        if (getShape().getHidden())
            return;
        if (getShape().getHyperlinkClick() != null)
            renderer.beginHyperlink(getShape().getHyperlinkClick());
        ShapeFrame shapeFrame = getFrame();
        float x = shapeFrame.getX();
        float y = shapeFrame.getY();
        float width = shapeFrame.getWidth();
        float height = shapeFrame.getHeight();
        // A NaN or infinite position or size makes the frame undrawable, so nothing further is
        // drawn.
        if (Single.isNonFinite(x) || Single.isNonFinite(y) || Single.isNonFinite(width) || Single.isNonFinite(height))
            return;
        // mirror around the frame centre for flipped shapes
        ShapeSource shapeSource = new ShapeSource(shapeFrame.getFlipH() == NullableBool.True ? -1.0f : 1f, 0.0f, 0.0f, shapeFrame.getFlipV() == NullableBool.True ? -1.0f : 1f, shapeFrame.getFlipH() == NullableBool.True ? shapeFrame.getCenterX() * 2 : 0.0f, shapeFrame.getFlipV() == NullableBool.True ? shapeFrame.getCenterY() * 2 : 0.0f);
        // When exactly one axis is flipped, the mirror reverses the turn direction, so the angle
        // is negated; a non-finite rotation is skipped.
        if (!Single.isNonFinite(shapeFrame.getRotation()))
            shapeSource.rotateAt(shapeFrame.getFlipH() == NullableBool.True ^ shapeFrame.getFlipV() == NullableBool.True ? -shapeFrame.getRotation() : shapeFrame.getRotation(), new PointF(shapeFrame.getCenterX(), shapeFrame.getCenterY()), 0);
        // With flipH and centerX 50, the matrix maps x to -x + 100, so x 0 goes to 100 and x 100
        // goes to 0, a mirror about the centre.
        ShapeSource transform = shapeSource;
        Shape[] allNestedShapes = getShape().findMatchingShapes();
        GeometryDefinition geometry = getPictureFrame().getGeometry();
        // Geometry index -1 is replaced by the first nested GeometryShape with a different index;
        // if there is none, the -1 geometry is used as is.
        if (geometry.getIndex() == -1) {
            for (int index = 0; index < allNestedShapes.length; index++) {
                GeometryShape geometryShape = ValueConverter.<GeometryShape>castTo(allNestedShapes[index], GeometryShape.class);
                if (geometryShape != null && geometryShape.getGeometry().getIndex() != -1) {
                    geometry = geometryShape.getGeometry();
                    break;
                }
            }
        }
        ShapeElement[] elements = geometry.createElements(getShape(), x, y, width, height);
        // Effective effect data is fetched only when there are elements; otherwise null is passed
        // on.
        IEffectFormatEffectiveData effective = elements.length > 0 ? getShape().getEffectFormatInternal().getEffective() : null;
        boolean rendered = false;
        // The direct path is tried only without glow or edge effects: an empty camera tries
        // grouped rendering first, and plain renderGeometry runs only if that did not draw.
        if (hasNoGlowOrEdgeEffects(effective)) {
            if (CameraShapeRenderer.isEmptyCamera(getPictureFrame()))
                rendered = ShapeRenderer6.renderGeometryGrouped(renderer, context, getPictureFrame(), elements, shapeFrame, getShape().getFillFormat(), true);
            if (!rendered)
                rendered = ShapeRenderer6.renderGeometry(renderer, context, getPictureFrame(), elements, shapeFrame, getPictureFrame().getPictureFormat());
        }
        // Mask 7 sets all three stage bits, so the fallback draws the pre-effects, the fills and
        // the post-effects under the shape transform.
        if (!rendered) {
            renderer.multiplyTransform(transform);
            renderEffects(renderer, context, elements, shapeFrame, effective, (byte) 7);
        }
        // The hyperlink group is closed before the early return, so it stays paired with
        // beginHyperlink on both paths.
        if (getShape().getHyperlinkClick() != null)
            renderer.endGroup();
        if (rendered)
            return;
        renderer.popTransform();
    }

    @Override
    void renderEffects(GraphicsRenderer ctx, SlideRenderContext slideCtx, ShapeElement[] elements, ShapeFrame shapeFrame, IEffectFormatEffectiveData effectData, byte mask) {
        // The fill format and then the picture format each get their pre-fill effects.
        if (((mask & 2) != 0) && hasVisibleEffects(effectData)) {
            applyEffects(ctx, slideCtx, elements, shapeFrame, getShape().getFillFormat(), effectData, true);
            applyEffects(ctx, slideCtx, elements, shapeFrame, getPictureFrame().getPictureFormat(), effectData, true);
        }
        if (((mask & 1) != 0) && hasNoGlowOrEdgeEffects(effectData)) {
            // The renderer state is saved here and restored after both fills; it is switched off
            // for any image whose content type is neither EMF nor WMF.
            boolean state = ctx.isStateSet();
            if (getPictureFrame().getPictureFormat().getPicture().getImage() != null) {
                String contentType = getPictureFrame().getPictureFormat().getPicture().getImage().getContentType();
                if (!"image/x-emf".equals(contentType) && !"image/x-wmf".equals(contentType))
                    ctx.setState(false);
            }
            // The picture fill source is the fill format itself when it implements
            // IPictureFillFormat, otherwise the picture fill of a FillFormat, and otherwise null.
            IPictureFillFormat source = ValueConverter.<IPictureFillFormat>castTo(getShape().getFillFormat(), IPictureFillFormat.class);
            if (source == null) {
                FillFormat fillType = ValueConverter.castTo(getShape().getFillFormat(), FillFormat.class);
                if (fillType != null)
                    source = fillType.getPictureFillFormat();
            }
            // The shape's fill format is rendered first, then the picture format.
            renderPictureFill(ctx, slideCtx, elements, shapeFrame, getShape().getFillFormat(), source);
            renderPictureFill(ctx, slideCtx, elements, shapeFrame, getPictureFrame().getPictureFormat(), getPictureFrame().getPictureFormat());
            ctx.setState(state);
        }
        if (((mask & 4) != 0) && hasVisibleEffects(effectData))
            applyEffects(ctx, slideCtx, elements, shapeFrame, getPictureFrame().getPictureFormat(), effectData, false);
        // The background fill needs the 1 bit and no blur or soft edge; a mask of 6, or a blurred
        // effect, returns here.
        if (((mask & 1) == 0) || !hasNoBlurOrSoftEdge(effectData))
            return;
        renderBackgroundFill(ctx, slideCtx, elements, shapeFrame);
    }
}
