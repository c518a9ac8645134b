/*
 * Draws a geometry shape under its frame's flip and rotation. renderElement skips hidden shapes.
 * renderFrame builds the frame matrix and picks a geometry, borrowing one from a matching shape
 * when its own index is -1. It then creates the elements and either lets
 * ShapeRenderer6.renderGeometry draw them or pushes the matrix and runs renderEffects.
 * renderEffects draws outer effects, then fills, then inner effects, then the outline, each pass
 * gated by a flag bit and by the effect data. Fill brushes come from getFillElement, which caches
 * one brush per fill source in a per-pass array; outlines come from createLineGeometry. Both
 * temporarily apply a context slide's theme override and then reapply this renderer's slide.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * Base of the renderers that draw a geometry shape (auto shape, picture frame, SmartArt shape):
 * builds the shape's elements from its geometry and draws them with their fills, outline and
 * effects under the frame's flip and rotation.
 */
class SmartArtShapeBase extends FrameRendererBase {
    SmartArtShapeBase(GeometryShape sourceShape) {
        super(sourceShape);
    }

    /**
     * Narrows the base getter to GeometryShape, the type the constructor takes.
     */
    @Override
    GeometryShape getShape() {
        return (GeometryShape) super.getShape();
    }

    /**
     * The presentation the shape belongs to.
     */
    final Presentation getOwnerPresentation() {
        return (Presentation) getShape().getPresentation();
    }

    /**
     * The slide whose background a shape set to use the background fill shows through.
     */
    final BaseSlide getBackgroundSource() {
        return (BaseSlide) getSlide();
    }

    /**
     * Grows or moves the shape to fit its text before drawing; only renderers of shapes with
     * text to fit override it, a plain geometry shape keeps its bounds.
     */
    void applyAutofit() {
    }

    /**
     * Delegates to renderElement, which is not final, so a subclass can override the drawing step.
     */
    @Override
    void render(GraphicsRenderer renderer, SlideRenderContext renderContext, InterruptionToken token) {
        renderElement(renderer, renderContext, token);
    }

    /**
     * Gates both applyEffects passes in renderEffects: there must be data, and it must not report
     * no effects.
     */
    static boolean hasVisibleEffects(IEffectFormatEffectiveData effectData) {
        return effectData != null && !effectData.isNoEffects();
    }

    /**
     * True for null data, or when there is no fill overlay, the blur is absent or has radius
     * exactly 0, and the soft edge is absent or has a radius that is not positive. A NaN or
     * negative soft edge radius therefore counts as none. For example, a blur of radius 2 makes it
     * false, so renderFrame skips ShapeRenderer6 and renderEffects skips the fill pass.
     */
    static boolean hasNoGlowOrEdgeEffects(IEffectFormatEffectiveData effectData) {
        return effectData == null
                || (effectData.getFillOverlayEffect() == null
                && (effectData.getBlurEffect() == null || effectData.getBlurEffect().getRadius() == 0.0)
                && (effectData.getSoftEdgeEffect() == null || !(effectData.getSoftEdgeEffect().getRadius() > 0.0)));
    }

    /**
     * Like hasNoGlowOrEdgeEffects, but it ignores the fill overlay and tests the soft edge radius
     * with == 0. A NaN soft edge radius therefore makes this false while the other test stays
     * true. renderEffects uses it to gate the outline pass.
     */
    static boolean hasNoBlurOrSoftEdge(IEffectFormatEffectiveData effectData) {
        return effectData == null || ((effectData.getBlurEffect() == null || effectData.getBlurEffect().getRadius() == 0.0)
                && (effectData.getSoftEdgeEffect() == null || effectData.getSoftEdgeEffect().getRadius() == 0.0));
    }

    /**
     * Lock shared by all instances; renderPictureFill holds it while it draws fills.
     */
    private static final Object fillLock = new Object();

    /**
     * Returns the brush for one fill source, caching it in fillElementList under that source. It
     * builds the brush from the shape's fill format, a picture fill format or a slide background,
     * depending on the type of fillParam. Any other fillParam type leaves the brush null. A null
     * brush is cached too, but a null slot is rebuilt on the next call.
     */
    FillFormatCore getFillElement(GraphicsRenderer graphics, ShapeFrame frame, PathData pathData, FillFormatCore[] fillElementList, byte fillSource, IFillParamSource fillParam, SlideRenderContext context) {
        // The byte is masked so it is read as an unsigned index.
        FillFormatCore fillBrush = fillElementList[(int) fillSource & 0xFF];
        if (fillBrush != null) {
            return fillBrush;
        } else if (fillSource == 0) {
            return null;
        }

        // The value of fillSource selects which brush FillFormatCore.createFromEffect builds from
        // the fill data chosen here.
        if (ValueConverter.isInstanceOf(fillParam, FillFormat.class)) {
            FillFormatData2 data = null;
            // A gradient fill whose stop list is empty is replaced by a temporary gradient with
            // white at 0 and black at 1, at the shape's own linear angle.
            if (getShape().getFillFormat().getFillType() == FillType.Gradient
                    && getShape().getFillFormat().getGradientFormat() != null
                    && getShape().getFillFormat().getGradientFormat().getGradientStops().size() == 0) {
                FillFormat tmpFillFormat = new FillFormat(getShape());

                tmpFillFormat.setFillType(FillType.Gradient);
                tmpFillFormat.getGradientFormat().setGradientShape((byte) 0);
                ((GradientStopCollection) tmpFillFormat.getGradientFormat().getGradientStops()).addStop(0f, CaseOption.getWhite().copy());
                ((GradientStopCollection) tmpFillFormat.getGradientFormat().getGradientStops()).addStop(1f, CaseOption.getBlack().copy());

                tmpFillFormat.getGradientFormat().setLinearGradientAngle(getShape().getFillFormat().getGradientFormat().getLinearGradientAngle());
                data = (FillFormatData2) tmpFillFormat.getEffective();
            } else {
                data = (FillFormatData2) getShape().fillFormat.getEffective();
            }

            // A slide is used only when the render context names a slide other than this
            // renderer's own.
            Slide slide = (context != null && context.getSlide() != this.getSlide()) ? ValueConverter.castTo(context.getSlide(), Slide.class) : null;

            boolean useOverride = slide != null && slide.getThemeManager().isOverrideThemeEnabled();
            if (useOverride) {
                data.applyToSlide(slide, SlideContext.EMPTY);
            }

            IShapeFrame fillFrame;
            PathData extPathData;

            // When the fill asks for it and the shape is grouped, the fill uses the frame from
            // getGroupParent() with no path, so one gradient or picture spans the whole group.
            if (data.isInheritsFromGroup() && getShape().isGrouped()) {
                fillFrame = getShape().getGroupParent().getFrame();
                extPathData = null;
            } else {
                fillFrame = frame;
                extPathData = pathData;
            }

            // The brush gets a cloned frame, the fill source and the shape's effect format; the
            // fill source decides which brush createFromEffect builds.
            fillBrush = FillFormatCore.createFromEffect(new FillContext((ShapeFrame) fillFrame.cloneT(), graphics, extPathData, this.getSlide(), getShape().getShapeType(), context), data, fillSource, (EffectFormat) getShape().getEffectFormat());

            if (useOverride) {
                data.applyToSlide(this.getSlide(), SlideContext.EMPTY);
            }

            // A gradient in a grouped shape whose group also has a gradient fill is turned by the
            // inverse of the child's flip and rotation, combined with the group's. This makes the
            // gradient take the group's orientation rather than the child's.
            if ((data.getFillType() == FillType.Gradient) && getShape().isGrouped()
                    && ValueConverter.isInstanceOf(getShape().getParentGroup().getFillFormat(), FillFormat.class)) {
                IFillFormatEffectiveData groupEffectiveData = ((FillFormat) getShape().getParentGroup().getFillFormat()).getEffective();
                if (ValueConverter.isInstanceOf(fillBrush, GradientFill.class) && groupEffectiveData.getFillType() == FillType.Gradient) {

                    IShapeFrame childFrame = getShape().getFrame();
                    // Mirrors the child around its center. For flipH with center x 50, the scale
                    // is -1 and the x offset is 100, so x maps to 100 - x. An unflipped axis keeps
                    // scale 1 and offset 0.
                    ShapeSource childMatrix = new ShapeSource(childFrame.getFlipH() == NullableBool.True ? -1.0f : 1.0f, 0, 0, childFrame.getFlipV() == NullableBool.True ? -1.0f : 1.0f, childFrame.getFlipH() == NullableBool.True ? childFrame.getCenterX() * 2 : 0, childFrame.getFlipV() == NullableBool.True ? childFrame.getCenterY() * 2 : 0);
                    if (!Float.isNaN(childFrame.getRotation())) {
                        // When exactly one axis is flipped (the xor), the rotation is negated,
                        // because a mirror reverses the direction of turn. A NaN rotation adds
                        // none.
                        childMatrix.rotateAt(childFrame.getFlipH() == NullableBool.True ^ childFrame.getFlipV() == NullableBool.True ? -childFrame.getRotation() : childFrame.getRotation(), new PointF(childFrame.getCenterX(), childFrame.getCenterY()), 0);
                    }

                    Matrix childTransform = childMatrix;
                    // The group transform is only combined when isInvertible() on the child transform
                    // returns true.
                    if (childTransform.isInvertible()) {
                        IShapeFrame groupFrame = getShape().getParentGroup().getFrame();
                        ShapeSource groupMatrix = new ShapeSource(groupFrame.getFlipH() == NullableBool.True ? -1.0f : 1.0f, 0, 0, groupFrame.getFlipV() == NullableBool.True ? -1.0f : 1.0f, groupFrame.getFlipH() == NullableBool.True ? groupFrame.getCenterX() * 2 : 0, groupFrame.getFlipV() == NullableBool.True ? groupFrame.getCenterY() * 2 : 0);
                        if (!Float.isNaN(groupFrame.getRotation())) {
                            groupMatrix.rotateAt(groupFrame.getFlipH() == NullableBool.True ^ groupFrame.getFlipV() == NullableBool.True ? -groupFrame.getRotation() : groupFrame.getRotation(), new PointF(groupFrame.getCenterX(), groupFrame.getCenterY()), 0);
                        }

                        Matrix groupTransform = groupMatrix;
                        // childTransform is the same object as childMatrix, so invert and multiply
                        // change it in place before it is handed to setRotation.
                        childTransform.invert();
                        childTransform.multiply(groupTransform, 0);
                        ValueConverter.castTo(fillBrush, GradientFill.class).setRotation(childTransform);
                    }
                }
            }
        } else if (ValueConverter.isInstanceOf(fillParam, PictureFillFormat.class)) {
            // A picture fill always uses this element's frame and path, never the group frame. The
            // last argument is true when the picture fill format is not defined.
            fillBrush = new PictureFillBrush(new FillContext(frame.cloneT(), graphics, pathData, this.getSlide(), getShape().getShapeType(), context), (EffectFormat) getShape().getEffectFormat(), (PictureFillFormat) fillParam, !((PictureFillFormat) fillParam).isDefined());
        } else if (ValueConverter.isInstanceOf(fillParam, Background.class)) {
            // A background fill follows the same group rule as the fill format branch. It is built
            // with a copy of the graphics transform and without the shape type.
            FillFormatData2 data = ((FillFormatData2) ((Background) fillParam).getEffective().getFillFormat());
            IShapeFrame fillFrame;
            PathData extPathData;

            if (data.isInheritsFromGroup() && getShape().isGrouped()) {
                fillFrame = getShape().getGroupParent().getFrame();
                extPathData = null;
            } else {
                fillFrame = frame;
                extPathData = pathData;
            }

            fillBrush = FillFormatCore.createFromEffect(new FillContext((ShapeFrame) fillFrame.cloneT(), graphics.getTransformCopy(), extPathData, this.getSlide(), context), data, fillSource, (EffectFormat) getShape().getEffectFormat());
        }

        // Whatever was built, including null, is stored under the fill source.
        fillElementList[(int) fillSource & 0xFF] = fillBrush;
        return fillBrush;
    }

    /**
     * Builds the outline stroke from the shape's effective line format, applying the context
     * slide's theme override around the construction just as getFillElement does.
     */
    final LineGeometry createLineGeometry(ShapeFrame frame, ShapeSource graphicsTransform, PathData pathData, SlideRenderContext context) {
        LineFormatEffective effectiveData = (LineFormatEffective) getShape().getLineFormatInternal().getEffective();
        Slide slide = (context != null && context.getSlide() != this.getSlide()) ? ValueConverter.castTo(context.getSlide(), Slide.class) : null;

        boolean useOverride = slide != null && slide.getThemeManager().isOverrideThemeEnabled();
        if (useOverride) {
            effectiveData.applyToSlide(slide, SlideContext.EMPTY);
        }

        // Unlike the fill path, the stroke's context takes the context slide itself when there is
        // one, and this renderer's slide otherwise.
        LineGeometry stroke = new LineGeometry(new FillContext(frame.cloneT(), graphicsTransform, pathData, slide != null ? slide : this.getSlide(), context), effectiveData, 0);

        if (useOverride) {
            effectiveData.applyToSlide(this.getSlide(), SlideContext.EMPTY);
        }

        return stroke;
    }

    void renderElement(GraphicsRenderer graphics, SlideRenderContext context, InterruptionToken token) {
        // A hidden shape draws nothing, not even its hyperlink.
        if (getShape().getHidden()) {
            return;
        }

        renderFrame(graphics, context, getFrame());
    }

    /**
     * Flag bits: 0x2 runs outer effects, 0x1 runs the fill pass and the outline, and 0x4 runs
     * inner effects. They run in that order, so outer effects are drawn before the fill, inner
     * effects after it, and the outline last.
     */
    void renderEffects(GraphicsRenderer graphics, SlideRenderContext context, ShapeElement[] childList, ShapeFrame parentFrame, IEffectFormatEffectiveData effectFormatData, byte renderFlags) {
        if ((renderFlags & 0x2) != 0 && hasVisibleEffects(effectFormatData)) {
            applyEffects(graphics, context, childList, parentFrame, getShape().getFillFormat(), effectFormatData, true);
        }

        if ((renderFlags & 0x1) != 0 && hasNoGlowOrEdgeEffects(effectFormatData)) {
            // The picture format is taken from the fill format itself, or else from its picture
            // fill. It may stay null, in which case renderPictureFill skips only the direct image
            // drawing.
            IPictureFillFormat pictureFillFormat = ValueConverter.castTo(getShape().getFillFormat(), IPictureFillFormat.class);
            if (pictureFillFormat == null) {
                FillFormat fillFormat = ValueConverter.castTo(getShape().getFillFormat(), FillFormat.class);
                if (fillFormat != null) {
                    pictureFillFormat = fillFormat.getPictureFillFormat();
                }
            }

            // Despite its name, this pass draws every element's fill, not only picture fills.
            renderPictureFill(graphics, context, childList, parentFrame, getShape().getFillFormat(), pictureFillFormat);
        }

        if ((renderFlags & 0x4) != 0 && hasVisibleEffects(effectFormatData)) {
            applyEffects(graphics, context, childList, parentFrame, getShape().getFillFormat(), effectFormatData, false);
        }

        // The outline is skipped when a blur or soft edge applies; applyEffects has already passed
        // the stroke to those renderers.
        if ((renderFlags & 0x1) != 0 && hasNoBlurOrSoftEdge(effectFormatData)) {
            renderBackgroundFill(graphics, context, childList, parentFrame);
        }
    }

    /**
     * For each element it builds a fill and a stroke, then hands the path, fill and stroke to each
     * effect present. The inner shadow runs only when isOuter is false. Reflection, outer shadow,
     * glow, blur, soft edge and fill overlay run only when it is true. A fresh six-slot cache per
     * call keeps brushes from being shared across passes.
     */
    final void applyEffects(GraphicsRenderer graphics, SlideRenderContext context, ShapeElement[] childList, ShapeFrame parentFrame, IFillParamSource fillSourceData, IEffectFormatEffectiveData effectFormatData, boolean isOuter) {
        if (effectFormatData == null || childList.length == 0) {
            return;
        }

        FillFormatCore[] fillLists = new FillFormatCore[6];
        for (int l = 0; l < childList.length; l++) {
            // An element with neither fill nor stroke is skipped. One with an empty path still
            // reaches the effect renderers, with a null fill and stroke.
            if (childList[l].getStrokeSource() == 0 && childList[l].getFillSource() == 0) {
                continue;
            }

            FillFormatCore fill = null;
            LineGeometry stroke = null;
            if (childList[l].getFillSource() != 0 && childList[l].path.getPointCount() != 0) {
                fill = getFillElement(graphics, parentFrame, childList[l].path, fillLists, childList[l].getFillSource(), fillSourceData, context);
            }

            if (childList[l].getStrokeSource() != 0 && childList[l].path.getPointCount() != 0) {
                stroke = createLineGeometry(parentFrame, graphics.getTransformCopy(), childList[l].path, context).copy();
            }

            PathData outlinePathData = childList[l].path;

            if (effectFormatData.getReflectionEffect() != null && isOuter) {
                ReflectionEffectRenderer reflection = new ReflectionEffectRenderer(effectFormatData.getReflectionEffect());
                reflection.render(graphics, outlinePathData, fill, stroke, parentFrame);
            }

            if (effectFormatData.getInnerShadowEffect() != null && !isOuter) {
                InnerShadowRenderer innerShadow = new InnerShadowRenderer(effectFormatData.getInnerShadowEffect());
                innerShadow.render(graphics, outlinePathData, fill, stroke, parentFrame);
            }

            if (effectFormatData.getOuterShadowEffect() != null && isOuter) {
                OuterShadowRenderer outerShadow = new OuterShadowRenderer(effectFormatData.getOuterShadowEffect());
                outerShadow.render(graphics, outlinePathData, fill, stroke);
            }

            if (effectFormatData.getGlowEffect() != null && isOuter) {
                GlowRenderer glow = new GlowRenderer(effectFormatData.getGlowEffect());
                glow.render(graphics, outlinePathData, fill, stroke);
            }

            if (effectFormatData.getBlurEffect() != null && effectFormatData.getBlurEffect().getRadius() != 0.0 && isOuter) {
                ShapeEdgeEffectRenderer.renderBlur(graphics, outlinePathData, fill, stroke, effectFormatData.getBlurEffect());
            }

            if (effectFormatData.getSoftEdgeEffect() != null && effectFormatData.getSoftEdgeEffect().getRadius() != 0.0 && isOuter) {
                ShapeEdgeEffectRenderer.renderSoftEdge(graphics, outlinePathData, fill, stroke, effectFormatData.getSoftEdgeEffect());
            }

            if (effectFormatData.getFillOverlayEffect() != null && isOuter) {
                FillOverlayRenderer overlayRenderer = new FillOverlayRenderer(effectFormatData.getFillOverlayEffect());
                overlayRenderer.apply(graphics, outlinePathData, fill, stroke, parentFrame);
            }

            // A picture brush is disposed after use when the context has no key matching its final
            // image; an image the context finds is left undisposed.
            if (ValueConverter.isInstanceOf(fill, PictureFillBrush.class)) {
                PictureFillBrush picBrush = (PictureFillBrush) fill;

                com.aspose.slides.internal.imagecache.ImageSource pbrushImage = picBrush.getFinalImage();
                if (pbrushImage != null && context.findMatchingKey(pbrushImage.getImage()) == null) {
                    picBrush.dispose();
                }
            }
        }
    }

    /**
     * Widens the fill frame so a fill covers geometry drawn outside the frame. The frame rectangle
     * is united with the flattened bounds of the filled elements, and the brushes get a frame with
     * those bounds and the original flip and rotation. For example, a frame at x 0 with width 100
     * and a path spanning x -10 to 110 give a fill frame at x -10 with width 120.
     */
    final void renderPictureFill(GraphicsRenderer graphics, SlideRenderContext context, ShapeElement[] childList, ShapeFrame parentFrame, IFillParamSource fillSourceData, IPictureFillFormat source) {
        FillFormatCore[] fillLists = new FillFormatCore[6];
        RectangleF bounds = parentFrame.getRectangleF().copy();
        RectangleF contentBounds = RectangleF.EMPTY.copy();

        for (int l = 0; l < childList.length; l++) {
            // Only elements of type 0 that have a fill contribute to the bounds.
            if (childList[l].getType() != 0 || childList[l].getFillSource() == 0) {
                continue;
            }

            // The path is deep-cloned so that flattening leaves the element's own path unchanged.
            // The clone is disposed after its bounds are read.
            PathData pathData = childList[l].getPathData().deepClone();
            pathData.flatten();

            // The first bounds are copied rather than united, so the empty starting rectangle does
            // not pull the union toward the origin.
            if (contentBounds.isEmpty()) {
                pathData.getBounds().copyTo(contentBounds);
            } else {
                RectangleF.union(contentBounds.copy(), pathData.getBounds().copy()).copyTo(contentBounds);
            }

            pathData.dispose();
        }

        if (bounds.equals(contentBounds.copy())) {
            contentBounds.copyTo(bounds);
        } else {
            RectangleF.union(bounds.copy(), contentBounds.copy()).copyTo(bounds);
        }

        // A fill frame with zero width or zero height draws nothing.
        if ((bounds.getWidth() == 0f) || (bounds.getHeight() == 0f)) {
            return;
        }

        GraphicsRenderer paintGraphics = ValueConverter.castTo(graphics, GraphicsRenderer.class);
        ShapeFrame newFrame = new ShapeFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), parentFrame.getFlipH(), parentFrame.getFlipV(), parentFrame.getRotation());

        // fillLock is static, so only one thread at a time, across all these renderers, runs this
        // fill loop.
        synchronized (fillLock) {
            for (int l = 0; l < childList.length; l++) {
                if (childList[l].getFillSource() == 0 || childList[l].path.getPointCount() == 0) {
                    continue;
                }

                FillFormatCore fillElement = getFillElement(graphics, newFrame, childList[l].path, fillLists, childList[l].getFillSource(), fillSourceData, context);

                // The picture can be drawn directly only when its image transform is the identity.
                boolean drawAsImageTest = source != null && PictureState.hasIdentityTransform(source.getPicture().getImageTransform());
                // Direct drawing needs a GraphicsRenderer with no state set and a picture that has
                // an image. Both direct branches return, which ends the whole method after this
                // element.
                if (paintGraphics != null && !paintGraphics.isStateSet() && drawAsImageTest && source.getPicture().getImage() != null) {
                    com.aspose.slides.internal.imageprocessing.Matrix bkTransform = fillElement.getExtraData();

                    if (ValueConverter.isInstanceOf(fillElement, PictureFillBrush.class) && ValueConverter.castTo(fillElement, PictureFillBrush.class).isCached()) {
                        // The part of the picture that its crop leaves (in the picture's pixels)
                        // is drawn into the brush's frame.
                        paintGraphics.drawPPImage(source.getPicture().getImage(), ValueConverter.castTo(fillElement, PictureFillBrush.class).getFrame(), ((PictureFillFormatImpl) source).computeRect(source.getPicture().getImage().getWidth(), source.getPicture().getImage().getHeight()), new PictureFillImageOptions(getOwnerPresentation(), paintGraphics.getDpi(), bkTransform));
                        return;
                    } else if (source.getPicture().getImage().getSvgImage() != null) {
                        RectangleF imageBounds = new RectangleF();
                        if (ValueConverter.isInstanceOf(fillElement, PictureFillBrush.class)) {
                            ValueConverter.castTo(fillElement, PictureFillBrush.class).getBounds().copyTo(imageBounds);
                        } else {
                            imageBounds = new RectangleF(0f, 0f, 0f, 0f);
                        }

                        // The SVG is added to the presentation's images only for this draw and
                        // removed right after, so the collection ends as it began. A brush that is
                        // not a picture brush draws into an all-zero rectangle.
                        IPPImage image = getOwnerPresentation().getImages().addImage(source.getPicture().getImage().getSvgImage());
                        paintGraphics.drawImage(image, imageBounds.copy(), new PictureFillImageOptions(getOwnerPresentation(), paintGraphics.getDpi(), bkTransform));
                        getOwnerPresentation().getImages().removeImage(image);
                        return;
                    }
                }

                // The pixel offset mode is saved here and restored after drawPath, so the change
                // below affects only this path.
                int restoreCookie = graphics.getGraphics().getPixelOffsetMode();

                // A path of exactly four points is drawn with pixel offset mode 3. The exception
                // is a cached picture brush whose image passed the identity test and whose extra
                // transform is the identity.
                if (childList[l].path.getPathPoints().length == 4
                        && (!ValueConverter.isInstanceOf(fillElement, PictureFillBrush.class)
                        || !ValueConverter.castTo(fillElement, PictureFillBrush.class).isCached()
                        || !drawAsImageTest || !fillElement.getExtraData().isIdentity())) {
                    graphics.getGraphics().setPixelOffsetMode(3);
                }
                graphics.drawPath(childList[l].path, null, fillElement);

                graphics.getGraphics().setPixelOffsetMode(restoreCookie);

                // Picture brushes are disposed under the same rule as in applyEffects.
                if (ValueConverter.isInstanceOf(fillElement, PictureFillBrush.class)) {
                    PictureFillBrush picBrush = (PictureFillBrush) fillElement;

                    com.aspose.slides.internal.imagecache.ImageSource pbrushImage = picBrush.getFinalImage();
                    if (pbrushImage != null && context.findMatchingKey(pbrushImage.getImage()) == null) {
                        picBrush.dispose();
                    }
                }
            }
        }
    }

    /**
     * Despite its name, it draws only outlines: each element with a stroke source and a non-empty
     * path is stroked with no fill.
     */
    final void renderBackgroundFill(GraphicsRenderer graphics, SlideRenderContext context, ShapeElement[] childList, ShapeFrame parentFrame) {
        if (childList.length == 0) {
            return;
        }

        // One stroke is built from the first element's path before any sketch replacement, and
        // that stroke is used for every element drawn.
        LineGeometry outlineElement = createLineGeometry(parentFrame, graphics.getTransformCopy(), childList[0].path, context);
        childList = sketchOutline(childList, parentFrame);
        for (int l = 0; l < childList.length; l++) {
            if (childList[l].getStrokeSource() != 0 && childList[l].path.getPointCount() != 0) {
                graphics.drawPath(childList[l].path, outlineElement, null);
            }
        }
    }
    /**
     * The elements the outline is drawn along: for a line with a hand-drawn look (sketch type 1
     * curved, 2 freehand, 3 scribble) the sketch geometry over the frame, the one read with the
     * line or else one built from the elements with the sketch's seed; otherwise the elements.
     */
    private ShapeElement[] sketchOutline(ShapeElement[] childList, ShapeFrame parentFrame) {
        ILineFormat line = getShape().getLineFormat();
        // A missing line format gives -1, which returns the elements unchanged. The type is read
        // from the effective sketch format, while the geometry comes from the line's own sketch
        // format.
        int sketchType = line == null ? -1 : line.getEffective().getSketchFormat().getSketchType();
        if (sketchType < 1 || sketchType > 3) {
            return childList;
        }

        SketchFormat sketch = (SketchFormat) line.getSketchFormat();
        RectangleF bounds = parentFrame.getRectangleF();
        GeometryDefinition geometry = sketch.getGeometry();
        // With no stored sketch geometry, paths are generated from the current elements. A random
        // source seeded with the sketch id makes the same id produce the same paths on each
        // render.
        if (geometry == null || geometry.getPaths() == null) {
            geometry = new GeometryDefinition();
            geometry.setShapeType(0);
            geometry.setPoints(new AdjustValue[0]);
            geometry.setGuides(new GeometryFormula[0]);
            geometry.setPaths(SketchPathBuilder.buildSketchPaths(
                    new com.aspose.slides.ms.convert.SubtractiveRandom((int) sketch.getSketchId()), bounds, childList, sketchType));
        }

        // The sketch geometry is laid out over the frame's full rectangle.
        return geometry.createElements(getShape(), bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    private void renderFrame(GraphicsRenderer graphics, SlideRenderContext context, ShapeFrame frame) {
        if (getShape().getHyperlinkClick() != null) {
            graphics.beginHyperlink(getShape().getHyperlinkClick());
        }

        // Only a frame that is zero in both width and height is skipped; a frame with one zero
        // dimension, such as a straight line, is still drawn.
        if (frame.getWidth() == 0 && frame.getHeight() == 0) {
            return;
        }

        float shapeX = frame.getX();
        float shapeY = frame.getY();
        float shapeW = frame.getWidth();
        float shapeH = frame.getHeight();

        // A NaN position or size draws nothing.
        if (Float.isNaN(shapeX) || Float.isNaN(shapeY) || Float.isNaN(shapeW) || Float.isNaN(shapeH)) {
            return;
        }

        // Flip and rotation of the frame around its center.
        ShapeSource matrix = new ShapeSource(frame.getFlipH() == NullableBool.True ? -1.0f : 1.0f, 0, 0, frame.getFlipV() == NullableBool.True ? -1.0f : 1.0f, frame.getFlipH() == NullableBool.True ? frame.getCenterX() * 2 : 0, frame.getFlipV() == NullableBool.True ? frame.getCenterY() * 2 : 0);
        if (!Float.isNaN(frame.getRotation())) {
            matrix.rotateAt(frame.getFlipH() == NullableBool.True ^ frame.getFlipV() == NullableBool.True ? -frame.getRotation() : frame.getRotation(), new PointF(frame.getCenterX(), frame.getCenterY()), 0);
        }

        ShapeElement[] childList;
        Shape[] shapes = getShape().findMatchingShapes();
        GeometryDefinition geometryDefinition = getShape().getGeometry();

        // A geometry index of -1 makes the renderer search the matching shapes for one whose
        // geometry index is set. If this shape has no line or has a nonzero sketch type, that
        // shape's geometry is taken. Otherwise that shape's sketch geometry is taken when the
        // sketch geometry's index is not -1.
        if (geometryDefinition.getIndex() == -1) {
            for (int i = 0; i < shapes.length; i++) {
                GeometryShape shape = ValueConverter.castTo(shapes[i], GeometryShape.class);
                if (shape != null && shape.getGeometry().getIndex() != -1) {
                    if (getShape().getLineFormat() == null || getShape().getLineFormat().getSketchFormat().getSketchType() != 0) {
                        geometryDefinition = shape.getGeometry();
                        break;
                    }

                    if (shape.getLineFormat() == null || ((SketchFormat) shape.getLineFormat().getSketchFormat()).getGeometry().getIndex() != -1) {
                        geometryDefinition = ((SketchFormat) shape.getLineFormat().getSketchFormat()).getGeometry();
                        break;
                    }
                }
            }
        }

        // An x or y within 0.26 of zero is snapped to 0. For example, 0.2 and -0.25 become 0,
        // while 0.3 is kept.
        if (Math.abs(shapeX) < 0.26f) {
            shapeX = 0;
        }

        if (Math.abs(shapeY) < 0.26f) {
            shapeY = 0;
        }

        childList = geometryDefinition.createElements(getShape(), shapeX, shapeY, shapeW, shapeH);

        // Effect data is read only when there are elements. Null data makes the effect checks
        // treat the shape as having no blur, soft edge or overlay.
        IEffectFormatEffectiveData effectiveData = childList.length > 0 ? getShape().getEffectFormatInternal().getEffective() : null;

        boolean reflectionOverlayAplied = false;
        // ShapeRenderer6 gets the first chance only when there is no fill overlay, blur or soft
        // edge. If it reports that it drew the shape, no matrix is pushed and renderEffects is
        // skipped.
        if (hasNoGlowOrEdgeEffects(effectiveData)) {
            reflectionOverlayAplied = ShapeRenderer6.renderGeometry(graphics, context, getShape(), childList, frame, getShape().getFillFormat());
        }

        if (!reflectionOverlayAplied) {
            graphics.multiplyTransform(matrix);
            renderEffects(graphics, context, childList, frame, effectiveData, (byte) (0x1 | 0x2 | 0x4));
        }

        if (getShape().getHyperlinkClick() != null) {
            // The hyperlink group is closed before the transform is popped.
            graphics.endGroup();
        }

        if (!reflectionOverlayAplied) {
            graphics.popTransform();
        }
    }
}
