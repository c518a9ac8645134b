package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * Base of the renderers that draw a geometry shape (auto shape, picture frame, SmartArt shape):
 * builds the shape's elements from its geometry and draws them with their fills, outline and
 * effects under the frame's flip and rotation.
 */
class SmartArtShapeBase extends FrameRendererBase
{
    /**
     * Lock shared by all instances; renderPictureFill holds it while it draws fills.
     */
    private static final Object fillLock = new Object();

    SmartArtShapeBase(GeometryShape shape)
    {
        super(shape);
    }

    /**
     * The geometry shape drawn by this renderer.
     */
    @Override
    GeometryShape getShape()
    {
        return (GeometryShape) super.getShape();
    }

    /**
     * The presentation the shape belongs to.
     */
    final Presentation getOwnerPresentation()
    {
        return (Presentation) getShape().getPresentation();
    }

    @Override
    final void render(GraphicsRenderer renderer, SlideRenderContext renderContext, InterruptionToken token)
    {
        renderElement(renderer, renderContext, token);
    }

    /**
     * Grows or moves the shape to fit its content before drawing; shapes without text to fit keep
     * their bounds, so the base does nothing.
     */
    void applyAutofit()
    {
    }

    /**
     * True only when effect data exists and reports at least one effect.
     */
    static boolean hasVisibleEffects(IEffectFormatEffectiveData effectData)
    {
        return effectData != null && !effectData.isNoEffects();
    }

    /**
     * True when nothing stops the fill from being drawn directly: no fill overlay, no blur with a
     * nonzero radius and no soft edge with a positive radius. Null data counts as true.
     */
    static boolean hasNoGlowOrEdgeEffects(IEffectFormatEffectiveData effectData)
    {
        return effectData == null
                || (effectData.getFillOverlayEffect() == null
                && (effectData.getBlurEffect() == null || effectData.getBlurEffect().getRadius() == 0.0)
                && (effectData.getSoftEdgeEffect() == null || !(effectData.getSoftEdgeEffect().getRadius() > 0.0)));
    }

    /**
     * True when there is no blur and no soft edge with a nonzero radius; controls whether the
     * outline is drawn.
     */
    static boolean hasNoBlurOrSoftEdge(IEffectFormatEffectiveData effectData)
    {
        return effectData == null || ((effectData.getBlurEffect() == null || effectData.getBlurEffect().getRadius() == 0.0)
                && (effectData.getSoftEdgeEffect() == null || effectData.getSoftEdgeEffect().getRadius() == 0.0));
    }

    /**
     * The slide whose theme overrides the shape's own while fills and strokes are built: the
     * render context's slide when it differs from the shape's and has its theme override on.
     */
    private Slide getOverrideSlide(SlideRenderContext context)
    {
        Slide slide = (context != null && context.getSlide() != getSlide())
                ? ValueConverter.castTo(context.getSlide(), Slide.class) : null;
        return slide != null && slide.getThemeManager().isOverrideThemeEnabled() ? slide : null;
    }

    /**
     * Returns the brush for one fill source and caches it in fills, indexed by the source read as
     * an unsigned byte. A cached brush is returned as is, and source 0 yields null without being
     * cached.
     */
    FillFormatCore getFillElement(GraphicsRenderer graphics, ShapeFrame frame, PathData pathData, FillFormatCore[] fills,
            byte fillSource, IFillParamSource fillParam, SlideRenderContext context)
    {
        FillFormatCore fillBrush = fills[(int) fillSource & 0xFF];
        if (fillBrush != null)
        {
            return fillBrush;
        }
        else if (fillSource == 0)
        {
            return null;
        }

        if (ValueConverter.isInstanceOf(fillParam, FillFormat.class))
        {
            FillFormatData2 data;
            FillFormat fillFormat = getShape().fillFormat;
            if (fillFormat.getFillType() == FillType.Gradient
                    && fillFormat.getGradientFormat() != null
                    && fillFormat.getGradientFormat().getGradientStops().size() == 0)
            {
                // A gradient without stops is drawn as a linear white-to-black gradient at the
                // same angle.
                FillFormat tmpFillFormat = new FillFormat(getShape());
                tmpFillFormat.setFillType(FillType.Gradient);
                tmpFillFormat.getGradientFormat().setGradientShape((byte) 0);
                tmpFillFormat.getGradientFormat().getGradientStops().add(0f, java.awt.Color.WHITE);
                tmpFillFormat.getGradientFormat().getGradientStops().add(1f, java.awt.Color.BLACK);
                tmpFillFormat.getGradientFormat().setLinearGradientAngle(fillFormat.getGradientFormat().getLinearGradientAngle());
                data = (FillFormatData2) tmpFillFormat.getEffective();
            }
            else
            {
                data = (FillFormatData2) fillFormat.getEffective();
            }

            // The theme override is applied only while the brush is built and is reverted just
            // after; both calls stay paired.
            Slide slide = getOverrideSlide(context);
            if (slide != null)
            {
                data.applyToSlide(slide, SlideContext.EMPTY);
            }

            // A fill taken from the group spans the whole group: the group's frame, no path.
            IShapeFrame fillFrame;
            PathData extPathData;
            if (data.isInheritsFromGroup() && getShape().isGrouped())
            {
                fillFrame = getShape().getGroupParent().getFrame();
                extPathData = null;
            }
            else
            {
                fillFrame = frame;
                extPathData = pathData;
            }

            fillBrush = FillFormatCore.createFromEffect(new FillContext((ShapeFrame) fillFrame.cloneT(), graphics, extPathData, getSlide(),
                    getShape().getShapeType(), context), data, fillSource, getShape().getEffectFormatInternal());

            if (slide != null)
            {
                data.applyToSlide(getSlide(), SlideContext.EMPTY);
            }

            // A gradient inside a group with a gradient fill is moved into group space: the
            // child's flip and rotation transform is combined with the group's.
            if (data.getFillType() == FillType.Gradient && getShape().isGrouped()
                    && ValueConverter.isInstanceOf(getShape().getParentGroup().getFillFormat(), FillFormat.class))
            {
                IFillFormatEffectiveData groupEffectiveData = ((FillFormat) getShape().getParentGroup().getFillFormat()).getEffective();
                if (ValueConverter.isInstanceOf(fillBrush, GradientFill.class) && groupEffectiveData.getFillType() == FillType.Gradient)
                {
                    Matrix childTransform = createFrameTransform(getShape().getFrame());
                    // The group transform is only combined when the child transform can be
                    // inverted.
                    if (childTransform.isInvertible())
                    {
                        Matrix groupTransform = createFrameTransform(getShape().getParentGroup().getFrame());
                        childTransform.invert();
                        childTransform.multiply(groupTransform, 0);
                        ((GradientFill) fillBrush).setRotation(childTransform);
                    }
                }
            }
        }
        else if (ValueConverter.isInstanceOf(fillParam, PictureFillFormat.class))
        {
            PictureFillFormat pictureFill = (PictureFillFormat) fillParam;
            fillBrush = new PictureFillBrush(new FillContext(frame.cloneT(), graphics, pathData, getSlide(), getShape().getShapeType(), context),
                    getShape().getEffectFormatInternal(), pictureFill, !pictureFill.isDefined());
        }
        else if (ValueConverter.isInstanceOf(fillParam, Background.class))
        {
            FillFormatData2 data = (FillFormatData2) ((Background) fillParam).getEffective().getFillFormat();
            IShapeFrame fillFrame;
            PathData extPathData;
            if (data.isInheritsFromGroup() && getShape().isGrouped())
            {
                fillFrame = getShape().getGroupParent().getFrame();
                extPathData = null;
            }
            else
            {
                fillFrame = frame;
                extPathData = pathData;
            }

            fillBrush = FillFormatCore.createFromEffect(new FillContext((ShapeFrame) fillFrame.cloneT(), graphics.getTransformCopy(), extPathData, getSlide(), context),
                    data, fillSource, getShape().getEffectFormatInternal());
        }

        // Cached even when null, so a fill parameter of an unknown type is not looked up again for
        // this source.
        fills[(int) fillSource & 0xFF] = fillBrush;
        return fillBrush;
    }

    /**
     * The flip and rotation of a frame about its center: a negative scale on a flipped axis,
     * shifted by twice the center, then the rotation, negated when exactly one axis is flipped.
     */
    private static ShapeSource createFrameTransform(IShapeFrame frame)
    {
        boolean flipH = frame.getFlipH() == NullableBool.True;
        boolean flipV = frame.getFlipV() == NullableBool.True;
        ShapeSource matrix = new ShapeSource(flipH ? -1.0f : 1.0f, 0, 0, flipV ? -1.0f : 1.0f,
                flipH ? frame.getCenterX() * 2 : 0, flipV ? frame.getCenterY() * 2 : 0);
        if (!Float.isNaN(frame.getRotation()))
        {
            matrix.rotateAt(flipH ^ flipV ? -frame.getRotation() : frame.getRotation(),
                    new PointF(frame.getCenterX(), frame.getCenterY()), 0);
        }
        return matrix;
    }

    /**
     * Builds the stroke from effective line data, with the same temporary theme override that the
     * fill uses. Strokes resolve against the override slide when there is one, otherwise against
     * the shape's own slide.
     */
    final LineGeometry createLineGeometry(ShapeFrame frame, ShapeSource graphicsTransform, PathData pathData, SlideRenderContext context)
    {
        LineFormatEffective effectiveData = (LineFormatEffective) getShape().getLineFormatInternal().getEffective();
        Slide slide = getOverrideSlide(context);
        if (slide != null)
        {
            effectiveData.applyToSlide(slide, SlideContext.EMPTY);
        }

        LineGeometry stroke = new LineGeometry(new FillContext(frame.cloneT(), graphicsTransform, pathData,
                slide != null ? slide : getSlide(), context), effectiveData, 0);

        if (slide != null)
        {
            effectiveData.applyToSlide(getSlide(), SlideContext.EMPTY);
        }
        return stroke;
    }

    /**
     * Draws the shape; hidden shapes draw nothing, not even their hyperlink region.
     */
    void renderElement(GraphicsRenderer graphics, SlideRenderContext context, InterruptionToken token)
    {
        if (getShape().getHidden())
        {
            return;
        }
        renderFrame(graphics, context, getFrame());
    }

    /**
     * Draws in a fixed order: outer effects (flag 0x2), then fill (0x1), then inner effects (0x4),
     * then outline (0x1). Changing the order changes which layer ends up on top.
     */
    void renderEffects(GraphicsRenderer graphics, SlideRenderContext context, ShapeElement[] elements, ShapeFrame frame,
            IEffectFormatEffectiveData effectData, byte mask)
    {
        if ((mask & 0x2) != 0 && hasVisibleEffects(effectData))
        {
            applyEffects(graphics, context, elements, frame, getShape().getFillFormat(), effectData, true);
        }

        if ((mask & 0x1) != 0 && hasNoGlowOrEdgeEffects(effectData))
        {
            IPictureFillFormat pictureFillFormat = ValueConverter.castTo(getShape().getFillFormat(), IPictureFillFormat.class);
            if (pictureFillFormat == null)
            {
                FillFormat fillFormat = ValueConverter.castTo(getShape().getFillFormat(), FillFormat.class);
                if (fillFormat != null)
                {
                    pictureFillFormat = fillFormat.getPictureFillFormat();
                }
            }
            renderPictureFill(graphics, context, elements, frame, getShape().getFillFormat(), pictureFillFormat);
        }

        if ((mask & 0x4) != 0 && hasVisibleEffects(effectData))
        {
            applyEffects(graphics, context, elements, frame, getShape().getFillFormat(), effectData, false);
        }

        if ((mask & 0x1) != 0 && hasNoBlurOrSoftEdge(effectData))
        {
            renderBackgroundFill(graphics, context, elements, frame);
        }
    }

    /**
     * Draws the effects of each element. Reflection, outer shadow, glow, blur, soft edge and fill
     * overlay are drawn only in the outer pass; inner shadow only in the inner pass. Each fill
     * source gets one slot in a cache of six brushes, shared across the elements of one call.
     */
    final void applyEffects(GraphicsRenderer graphics, SlideRenderContext context, ShapeElement[] elements, ShapeFrame frame,
            IFillParamSource fillSource, IEffectFormatEffectiveData effectData, boolean isOuter)
    {
        if (effectData == null || elements.length == 0)
        {
            return;
        }

        FillFormatCore[] fills = new FillFormatCore[6];
        for (ShapeElement element : elements)
        {
            // An element with neither fill nor stroke is skipped.
            if (element.getStrokeSource() == 0 && element.getFillSource() == 0)
            {
                continue;
            }

            FillFormatCore fill = null;
            LineGeometry stroke = null;
            if (element.getFillSource() != 0 && element.path.getPointCount() != 0)
            {
                fill = getFillElement(graphics, frame, element.path, fills, element.getFillSource(), fillSource, context);
            }
            if (element.getStrokeSource() != 0 && element.path.getPointCount() != 0)
            {
                stroke = createLineGeometry(frame, graphics.getTransformCopy(), element.path, context).copy();
            }

            PathData outlinePath = element.path;

            if (effectData.getReflectionEffect() != null && isOuter)
            {
                new ReflectionEffectRenderer(effectData.getReflectionEffect()).render(graphics, outlinePath, fill, stroke, frame);
            }

            if (effectData.getInnerShadowEffect() != null && !isOuter)
            {
                new InnerShadowRenderer(effectData.getInnerShadowEffect()).render(graphics, outlinePath, fill, stroke, frame);
            }

            if (effectData.getOuterShadowEffect() != null && isOuter)
            {
                new OuterShadowRenderer(effectData.getOuterShadowEffect()).render(graphics, outlinePath, fill, stroke);
            }

            if (effectData.getGlowEffect() != null && isOuter)
            {
                new GlowEffectRenderer(effectData.getGlowEffect()).render(graphics, outlinePath, fill, stroke);
            }

            if (effectData.getBlurEffect() != null && effectData.getBlurEffect().getRadius() != 0.0 && isOuter)
            {
                new BlurEffectRenderer(effectData.getBlurEffect()).render(graphics, outlinePath, fill, stroke, frame);
            }

            if (effectData.getSoftEdgeEffect() != null && effectData.getSoftEdgeEffect().getRadius() != 0.0 && isOuter)
            {
                new SoftEdgeEffectRenderer(effectData.getSoftEdgeEffect()).render(graphics, outlinePath, fill, stroke);
            }

            if (effectData.getFillOverlayEffect() != null && isOuter)
            {
                new FillOverlayRenderer(effectData.getFillOverlayEffect()).apply(graphics, outlinePath, fill, stroke, frame);
            }

            releasePictureBrush(fill, context);
        }
    }

    /**
     * A picture brush is disposed unless the render context still references its image.
     */
    private static void releasePictureBrush(FillFormatCore fill, SlideRenderContext context)
    {
        if (ValueConverter.isInstanceOf(fill, PictureFillBrush.class))
        {
            PictureFillBrush picBrush = (PictureFillBrush) fill;
            ImageSource image = picBrush.getFinalImage();
            if (image != null && context.findMatchingKey(image.getImage()) == null)
            {
                picBrush.dispose();
            }
        }
    }

    /**
     * Fills the elements. A picture fill stretches over the union of the frame bounds and the
     * bounds of the elements that are filled but not stroked, rather than over the frame alone.
     */
    final void renderPictureFill(GraphicsRenderer graphics, SlideRenderContext context, ShapeElement[] elements, ShapeFrame frame,
            IFillParamSource fillSource, IPictureFillFormat source)
    {
        FillFormatCore[] fills = new FillFormatCore[6];
        RectangleF bounds = frame.getRectangleF().copy();
        RectangleF contentBounds = RectangleF.EMPTY.copy();

        for (ShapeElement element : elements)
        {
            if (element.getStrokeSource() != 0 || element.getFillSource() == 0)
            {
                continue;
            }

            PathData pathData = (PathData) element.getPathData().deepClone();
            pathData.flatten();
            if (contentBounds.isEmpty())
            {
                pathData.getBounds().copyTo(contentBounds);
            }
            else
            {
                RectangleF.union(contentBounds.copy(), pathData.getBounds().copy()).copyTo(contentBounds);
            }
            pathData.dispose();
        }

        if (bounds.equals(contentBounds.copy()))
        {
            contentBounds.copyTo(bounds);
        }
        else
        {
            RectangleF.union(bounds.copy(), contentBounds.copy()).copyTo(bounds);
        }

        // A zero width or height leaves nothing to fill.
        if (bounds.getWidth() == 0f || bounds.getHeight() == 0f)
        {
            return;
        }

        ShapeFrame newFrame = new ShapeFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(),
                frame.getFlipH(), frame.getFlipV(), frame.getRotation());

        // Drawing of fills is serialized across all shapes.
        synchronized (fillLock)
        {
            for (ShapeElement element : elements)
            {
                if (element.getFillSource() == 0 || element.path.getPointCount() == 0)
                {
                    continue;
                }

                FillFormatCore fillElement = getFillElement(graphics, newFrame, element.path, fills, element.getFillSource(), fillSource, context);

                // The pixel offset mode saved here is restored after each fill; four-point paths
                // are drawn with mode 3.
                int restoreMode = graphics.getGraphics().getPixelOffsetMode();
                if (element.path.getPointCount() == 4)
                {
                    graphics.getGraphics().setPixelOffsetMode(3);
                }
                graphics.drawPath(element.path, null, fillElement);
                graphics.getGraphics().setPixelOffsetMode(restoreMode);

                releasePictureBrush(fillElement, context);
            }
        }
    }

    /**
     * Draws the outline: one stroke, built from the first element's path, is used for every
     * element that has a stroke source.
     */
    final void renderBackgroundFill(GraphicsRenderer graphics, SlideRenderContext context, ShapeElement[] elements, ShapeFrame frame)
    {
        if (elements.length == 0)
        {
            return;
        }

        LineGeometry outline = createLineGeometry(frame, graphics.getTransformCopy(), elements[0].path, context);
        for (ShapeElement element : elements)
        {
            if (element.getStrokeSource() != 0 && element.path.getPointCount() != 0)
            {
                graphics.drawPath(element.path, outline, null);
            }
        }
    }

    private void renderFrame(GraphicsRenderer graphics, SlideRenderContext context, ShapeFrame frame)
    {
        if (getShape().getHyperlinkClick() != null)
        {
            graphics.endHyperlink(getShape().getHyperlinkClick());
        }

        // A frame with zero width and zero height is skipped. A line, which has only one zero
        // dimension, is still drawn.
        if (frame.getWidth() == 0 && frame.getHeight() == 0)
        {
            return;
        }

        float shapeX = frame.getX();
        float shapeY = frame.getY();
        float shapeW = frame.getWidth();
        float shapeH = frame.getHeight();
        if (Float.isNaN(shapeX) || Float.isNaN(shapeY) || Float.isNaN(shapeW) || Float.isNaN(shapeH))
        {
            return;
        }

        ShapeSource matrix = createFrameTransform(frame);

        Shape[] shapes = getShape().getChildShapes();
        GeometryDefinition geometry = getShape().getGeometry();

        // Index -1 means no geometry is defined. The shape's sub-shapes are then searched for the
        // first usable one, or for a sketch geometry.
        if (geometry.getIndex() == -1)
        {
            for (int i = 0; i < shapes.length; i++)
            {
                GeometryShape shape = ValueConverter.castTo(shapes[i], GeometryShape.class);
                if (shape != null && shape.getGeometry().getIndex() != -1)
                {
                    if (getShape().getLineFormat() == null || getShape().getLineFormat().getSketchFormat().getSketchType() != 0)
                    {
                        geometry = shape.getGeometry();
                        break;
                    }

                    if (shape.getLineFormat() == null || ((SketchFormat) shape.getLineFormat().getSketchFormat()).getGeometry().getIndex() != -1)
                    {
                        geometry = ((SketchFormat) shape.getLineFormat().getSketchFormat()).getGeometry();
                        break;
                    }
                }
            }
        }

        // Offsets smaller than 0.26 are snapped to zero, so tiny position drift does not shift the
        // geometry.
        if (Math.abs(shapeX) < 0.26f)
        {
            shapeX = 0;
        }
        if (Math.abs(shapeY) < 0.26f)
        {
            shapeY = 0;
        }

        ShapeElement[] elements = geometry.createElements(getShape(), shapeX, shapeY, shapeW, shapeH);
        IEffectFormatEffectiveData effectiveData = elements.length > 0 ? getShape().getEffectFormatInternal().getEffective() : null;

        boolean rendered = false;
        if (hasNoGlowOrEdgeEffects(effectiveData))
        {
            rendered = ShapeRenderer6.renderGeometry(graphics, context, getShape(), elements, frame, getShape().getFillFormat());
        }

        // When the geometry renderer has drawn the shape, the transform and the passes here are
        // skipped. Otherwise the transform pushed here is popped at the end.
        if (!rendered)
        {
            graphics.multiplyTransform(matrix);
            renderEffects(graphics, context, elements, frame, effectiveData, (byte) (0x1 | 0x2 | 0x4));
        }

        if (getShape().getHyperlinkClick() != null)
        {
            graphics.endGroup();
        }

        if (!rendered)
        {
            graphics.popTransform();
        }
    }
}
