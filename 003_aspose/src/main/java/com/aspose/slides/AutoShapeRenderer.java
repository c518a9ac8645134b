/*
 * Renders an auto shape: the base class draws the geometry, sometimes with the shape moved for a
 * moment to a prepared frame, and then the text frame goes through a chain of text renderers. If
 * no renderer in the chain draws the frame, renderWithFill draws the shape again with a substitute
 * or default picture fill. Before drawing, applyAutofit can resize the shape to fit its laid-out
 * text, using resizeShape, and then shift it so the aligned text point stays where it was. After
 * each render the text layout, the measure cache and every paragraph layout are reset, so the next
 * render lays the text out again.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

final class AutoShapeRenderer extends SmartArtShapeBase
{
    /**
     * Set while applyAutofit is resizing, so a reentrant call returns early at its guard; cleared
     * when autofit finishes or when the shape center is infinite.
     */
    private boolean autofitApplied = false;

    public AutoShapeRenderer(AutoShape autoShape)
    {
        super(autoShape);

    }

    public final AutoShape getAutoShape()
    {
        return (AutoShape)super.getShape();
    }


    /**
     * Lays the text out in the geometry bounds minus the effective insets. For example, bounds of
     * 200 x 100 with insets of 10 left, 10 right, 5 top and 5 bottom give a text area of 180 x 90.
     */
    final void alignTextFrame()
    {
        TextFrame textFrame = getAutoShape().getTextFrameInternal();
        com.aspose.slides.RectangleF insets = textFrame.getEffectiveInsets(getAutoShape()).copy();
        GeometryDefinition shapePath = getAutoShape().getGeometry();
        ShapeBounds2 bounds = getShape().getTransform().copy();
        RectangleF surface = shapePath.getBounds(new FloatPoint((float)bounds.getX(), (float)bounds.getY()), new FloatPoint((float)bounds.getWidth(), (float)bounds.getHeight())).copy();

        ShapeRefresher.applyTextBounds(textFrame.layout, surface.getWidth() - insets.left - insets.right,
                surface.getHeight() - insets.top - insets.bottom, null);
    }

    /**
     * When the shape uses the background fill, both the frame and the fill parameter source come
     * from the background source, so the fill is worked out as if the background drew it;
     * otherwise the arguments pass through unchanged.
     */
    @Override
    FillFormatCore getFillElement(GraphicsRenderer r, ShapeFrame shapeFrame, PathData path, FillFormatCore[] fills, byte shapeThemeRef, IFillParamSource fillParamSource, SlideRenderContext slideRenderContext)
    {
        if (getAutoShape().getUseBackgroundFill())
        {
            // take frame and fill from the background source instead of the shape itself
            return super.getFillElement(r, getBackgroundSource().toShapeFrame(), path, fills, shapeThemeRef, getBackgroundSource().getBackground(), slideRenderContext);
        }

        return super.getFillElement(r, shapeFrame, path, fills, shapeThemeRef, fillParamSource, slideRenderContext);
    }

    @Override
    void renderElement(GraphicsRenderer r, SlideRenderContext slideRenderContext, InterruptionToken interruptionToken)
    {
        try
        {
            if (getShape().getPlaceholder() != null)
            {
                // Placeholder type 6 is tagged "Footer" and type 7 "Header" in the renderer
                // output; the outer finally flushes the renderer for the same two types.
                if (getShape().getPlaceholder().getType() == 6)
                    r.addComment("Footer");
                else if (getShape().getPlaceholder().getType() == 7)
                    r.addComment("Header");
            }

            if (slideRenderContext != null)
                slideRenderContext.setHyperlink(getShape().getHyperlinkClick());

            ShapeFrame shapeFrameAfterChanges = null;

            TextFrame textFrame = getAutoShape().getTextFrameInternal();
            // prepareFrames hands back the prepared frame through this one-element array.
            ShapeFrame[] temp_shapeFrameAfterChanges = new ShapeFrame[] { shapeFrameAfterChanges };
            // True only when the text is non-null and not blank after trimming, the font
            // substitution rule list is non-empty, and prepareFrames returns false. Because of the
            // && chain, prepareFrames is not called when an earlier test fails, and the array
            // entry stays null.
            boolean noTextWrapNoFixedSize = textFrame != null && (textFrame.getText() != null) && !"".equals(StringExtensions.trim(textFrame.getText())) &&
                                            getShape().getSlide().getPresentation().getFontsManager().getFontSubstRuleList().size() != 0 &&
                                            !ShapeRefresher.prepareFrames(textFrame.layout, temp_shapeFrameAfterChanges, slideRenderContext);
            shapeFrameAfterChanges = temp_shapeFrameAfterChanges[0];

            if (noTextWrapNoFixedSize)
            {
                // Autofit runs first, and then the shape takes the prepared frame's position,
                // size, rotation and flips for the base render. The saved bounds are applied again
                // afterwards, so rendering leaves the stored transform as it was.
                applyAutofit();
                ShapeBounds2 bounds = getShape().getTransform().copy();
                FlipState flipState = new FlipState();
                flipState.rotation = shapeFrameAfterChanges.getRotation();
                flipState.flipH = shapeFrameAfterChanges.getFlipH() == NullableBool.True;
                flipState.flipV = shapeFrameAfterChanges.getFlipV() == NullableBool.True;
                getShape().setTransform(new PointD(shapeFrameAfterChanges.getX(), shapeFrameAfterChanges.getY()),
                                    new PointD(shapeFrameAfterChanges.getWidth(), shapeFrameAfterChanges.getHeight()), flipState);
                super.renderElement(r, slideRenderContext, interruptionToken);
                getShape().applyTransform(bounds.copy());
            }
            else
                super.renderElement(r, slideRenderContext, interruptionToken);

            // Text is drawn only for visible shapes that have a text frame.
            if (getShape().getHidden()==false && textFrame != null)
            {
                LayoutBatch textBatch = null;

                // Overflow mode 2 wraps text drawing in a LayoutBatch with the frame's
                // rotation; begin and end may swap the renderer, hence the array hand-off.
                if (ValueConverter.castTo(textFrame.getTextFrameFormat(), TextFrameFormat.class).getOverflowMode() == 2)
                {
                    textBatch = new LayoutBatch();
                    GraphicsRenderer[] temp_r = new GraphicsRenderer[] { r };
                    textBatch.begin(temp_r, ((ShapeFrame)getShape().getFrame()).getRotationTransform().copy());
                    r = temp_r[0];
                }

                // Built before the try so that every renderer in the chain below can use the same
                // shape source.
                ShapeSource shapeSource = ShapeRefresher.createShapeSource(textFrame.layout, slideRenderContext);
                try
                {
                    // Each renderer returns true when it drew the text; the next one is tried only
                    // when the previous one returned false.
                    if (!TextEffectRenderer.renderTextEffects(r, slideRenderContext, getAutoShape(), textFrame)
                        && !ShapeRenderer6.renderTextFrame(r, slideRenderContext, getAutoShape(), textFrame))
                    {
                        // Frames with text effects go to ShapeRenderer5, which is disposed in
                        // finally even if rendering throws.
                        if (textFrame.hasTextEffects())
                        {
                            ShapeRenderer5 renderer = new ShapeRenderer5(null);
                            try
                            {
                                renderer.renderFrame(r, slideRenderContext, getAutoShape(), textFrame, shapeSource);
                            }
                            finally
                            {
                                if (renderer != null)
                                    renderer.dispose();
                            }
                        }
                        else
                        {
                            boolean frameRendered = false;

                            boolean useRendering5 = true;
                            // useRendering5 stays true unless the frame is non-empty, auto-sized,
                            // has no math content and the shape has a substitute fill.
                            if (!textFrame.isEmpty() && textFrame.isAutoSize() && !textFrame.hasMathContent())
                            {
                                IFillFormat fillFormat = getAutoShape().getSubstituteFill();
                                if (fillFormat != null)
                                {
                                    Presentation presentation = (Presentation)getAutoShape().getSlide().getPresentation();
                                    boolean hasDefaultImage = fillFormat.getPictureFillFormat().getPicture().getImage() == presentation.getImages().getDefaultImage();
                                    // Since useRendering5 is still true here, this evaluates to
                                    // hasDefaultImage. When the substitute fill's picture is not
                                    // the default image, the direct frame render is skipped,
                                    // frameRendered stays false, and renderWithFill draws the
                                    // shape.
                                    useRendering5 = !useRendering5 || hasDefaultImage;
                                }
                            }

                            if (useRendering5)
                            {
                                // With a context, the render state is set to the shape's own
                                // rectangle from 0,0 to its width and height before the context
                                // draws the frame. Without one, the shape source transform is
                                // pushed, the layout renders itself, and the transform is popped.
                                if (slideRenderContext != null)
                                {
                                    slideRenderContext.setRenderState(new RectangleF(0, 0, getShape().getWidth(), getShape().getHeight()));
                                    frameRendered = slideRenderContext.renderFrame(r, textFrame, shapeSource);
                                }
                                else
                                {
                                    r.multiplyTransform(shapeSource);
                                    frameRendered = textFrame.layout.render(r, slideRenderContext);
                                    r.popTransform();
                                }

                            }

                            // When no path drew the frame, the shape is drawn again with a
                            // substitute or default picture fill.
                            if (!frameRendered)
                            {
                                renderWithFill(r, slideRenderContext, interruptionToken);
                            }
                        }
                    }
                }
                finally
                {
                    // When the context still carries a hyperlink, the hyperlink is cleared and the
                    // renderer's current group is ended.
                    if (slideRenderContext != null && slideRenderContext.getHyperlink() != null)
                    {
                        slideRenderContext.setHyperlink(null);
                        r.endGroup();
                    }

                    // end takes the renderer through an array and may replace it, in the same way
                    // as begin.
                    if (textBatch != null)
                    {
                        GraphicsRenderer[] temp_r2 = new GraphicsRenderer[] { r };
                        textBatch.end(temp_r2);
                        r = temp_r2[0];
                    }
                }
            }
        }
        finally
        {
            // Runs even if drawing throws, so a later shape rendered with the same context does
            // not inherit the hyperlink.
            if (slideRenderContext != null)
                slideRenderContext.setHyperlink(null);

            if (getShape().getPlaceholder() != null && (getShape().getPlaceholder().getType() == 6 || getShape().getPlaceholder().getType() == 7))
            {
                r.flush();
            }
        }

        // drop the cached text layout after rendering
        if (getAutoShape().getTextFrameInternal() != null)
        {
            // The measure cache may be null; the layout and each paragraph's layout are reset
            // either way.
            if (getAutoShape().getTextFrameInternal().measureCache != null)
            {
                getAutoShape().getTextFrameInternal().measureCache.clear();
            }
            getAutoShape().getTextFrameInternal().layout.reset();

            Iterator iterator = getAutoShape().getTextFrameInternal().getParagraphs().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    ((Paragraph)iterator.next()).resetLayout();
                }
            }
            finally
            {
                // The iterator is disposed only when it implements IDisposable.
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                {
                    ((IDisposable)iterator).dispose();
                }
            }

        }

    }

    /**
     * Fits the shape to its text while keeping the text's alignment point fixed on the slide. It
     * measures the text in the current bounds, resizes the shape to the text size plus the insets,
     * and then moves the shape by the difference between the aligned point before and after the
     * resize.
     */
    @Override
    void applyAutofit()
    {
        TextFrame textFrame = getAutoShape().getTextFrameInternal();

        if (textFrame == null)
            return;

        TextFrameFormat textFrameFormat = textFrame.getTextFrameFormat();
        EffectiveTextFrameFormat textFrameEffectiveFormat = textFrameFormat.getEffectiveData();

        // With no paragraphs there is nothing to measure, and alignment is read from paragraph 0
        // below, so the method returns early.
        if (textFrame.getParagraphs().getCount() == 0)
            return;

        // Goes on only when the effective autofit type is 2. It returns when autofit is already
        // running, when noIndex equals the revision, for connector shape types, while the
        // presentation's layout is suspended, or when the shape is excluded from autofit.
        if (textFrameEffectiveFormat.getAutofitType() != 2
            || autofitApplied
            || getShape().noIndex == getShape().getRevision()
            || Connector.connectorShapeTypes.containsKey(getAutoShape().getShapeType())
            || getOwnerPresentation().isLayoutSuspended()
            || getShape().isAutofitExcluded())
        {
            return;
        }

        // Set before resizing so that any reentrant call returns at the guard above.
        autofitApplied = true;

        float alignX = 0;
        float alignY = 0;

        // Find horizontal align
        IParagraph paragraph = textFrame.getParagraphs().get_Item(0);
        // Horizontal fraction of the bounds used as the anchor: alignment 1, 3 or 4 gives 0.5,
        // alignment 2 gives 1, and any other value gives 0.
        int paragraphAlign = paragraph.getParagraphFormat().getEffective().getAlignment();

        switch (paragraphAlign)
        {
            case 1:
            case 3:
            case 4:
                {
                    alignX = 0.5f;
                    break;
                }

            case 2:
                {
                    alignX = 1;
                    break;
                }

            default:
                break;
        }

        // Find vertical align
        int anchorType = textFrameEffectiveFormat.getAnchoringType();

        // Vertical fraction: anchoring 1 or 4 gives 0.5, anchoring 2 gives 1, and any other value
        // gives 0. For example, alignment 2 with anchoring 1 fixes the point at full width and
        // half height.
        switch (anchorType)
        {
            case 1:
            case 4:
                {
                    alignY = 0.5f;
                    break;
                }

            case 2:
                {
                    alignY = 1;
                    break;
                }

            default:
                break;
        }

        ShapeBounds2 shapeBounds = getShape().getTransform().copy();
        // The center is the position plus half the size; x 100, y 50, width 200 and height 80 give
        // (200, 90). An infinite sum means the bounds are unusable, so the guard is cleared and
        // nothing changes.
        FloatPoint shapeCenter = FloatPoint.add(new FloatPoint((float)shapeBounds.getX(), (float)shapeBounds.getY()), FloatPoint.divide(new FloatPoint((float)shapeBounds.getWidth(), (float)shapeBounds.getHeight()), 2)).copy();
        if (FloatChecker.isInfinity(shapeCenter.x + shapeCenter.y))
        {
            autofitApplied = false;
            return;
        }

        boolean wrapText = textFrameEffectiveFormat.getWrapText();
        boolean autoSize = textFrameEffectiveFormat.isAutoSize();

        ShapeSource shapeSource;
        RectangleF srcBounds;
        float expandScale;

        com.aspose.slides.RectangleF textFrameInsets = textFrame.getEffectiveInsets(getAutoShape()).copy();

        srcBounds = getAutoShape().getGeometry().getBounds(new FloatPoint((float)shapeBounds.getX(), (float)shapeBounds.getY()), new FloatPoint((float)shapeBounds.getWidth(), (float)shapeBounds.getHeight())).copy();

        // Text position before resizing
        shapeSource = ShapeRefresher.createShapeSource(shapeBounds.toTransform().copy(), srcBounds.copy(), textFrameInsets.copy(), (byte)0, 0, (byte)(wrapText ? 1 : 0), (byte)(autoSize ? 1 : 0));
        // The aligned point within the geometry bounds is mapped to slide space by the shape
        // source. For example, alignX 0.5 on bounds 200 wide gives 100 before the transform.
        PointF[] alignPoints = new PointF[] { new PointF(alignX * srcBounds.getWidth(), alignY * srcBounds.getHeight()) };
        shapeSource.transformPoints(alignPoints);
        PointF srcTextPos = alignPoints[0].copy();
        // With neither wrap nor auto size, the fitted size is enlarged by 1 percent. For example,
        // text 150 wide with insets of 10 and 10 gives 170 * 1.01 = 171.7.
        expandScale = !wrapText && !autoSize ? 1.01f : 1.0f;

        // Lays the text out in the current bounds minus the insets, so getTextSize gives the text
        // size before resizing.
        ShapeRefresher.applyTextBounds(textFrame.layout, srcBounds.getWidth() - textFrameInsets.left - textFrameInsets.right,
                srcBounds.getHeight() - textFrameInsets.top - textFrameInsets.bottom,
                null);
        FloatPoint originalTextBounds = textFrame.layout.getTextSize().copy();
        resizeShape(expandScale * (originalTextBounds.x + textFrameInsets.left + textFrameInsets.right), expandScale * (originalTextBounds.y + textFrameInsets.top + textFrameInsets.bottom));

        // Text position after resizing
        shapeBounds.copyFrom(getShape().getTransform());

        // The bounds and the shape source are rebuilt from the resized transform so that the same
        // fractional point can be mapped again.
        getAutoShape().getGeometry().getBounds(new FloatPoint((float)shapeBounds.getX(), (float)shapeBounds.getY()), new FloatPoint((float)shapeBounds.getWidth(), (float)shapeBounds.getHeight())).copyTo(srcBounds);
        shapeSource = ShapeRefresher.createShapeSource(shapeBounds.toTransform().copy(), srcBounds.copy(), textFrameInsets.copy(), (byte)0, 0, (byte)(wrapText ? 1 : 0), (byte)(autoSize ? 1 : 0));

        alignPoints[0].setX(alignX * srcBounds.getWidth());
        alignPoints[0].setY(alignY * srcBounds.getHeight());
        shapeSource.transformPoints(alignPoints);
        // Moves x and y by the old aligned point minus the new one. If the point was at x 300 and
        // is now at 320, the shape moves 20 left and the text anchor stays in place.
        shapeBounds.setBounds(shapeBounds.getX() + srcTextPos.getX() - alignPoints[0].getX(), shapeBounds.getY(), shapeBounds.getWidth(), shapeBounds.getHeight());
        shapeBounds.setBounds(shapeBounds.getX(), shapeBounds.getY() + srcTextPos.getY() - alignPoints[0].getY(), shapeBounds.getWidth(), shapeBounds.getHeight());

        getShape().applyTransform(shapeBounds.copy());

        // The layout was measured for the old size, so it is reset; then the guard is released and
        // the cached hash is refreshed after the geometry change.
        textFrame.layout.reset();
        autofitApplied = false;

        getAutoShape().updateCachedHash();
    }

    /**
     * fitTextSize may adjust the requested size. The frame keeps its position, flips and rotation
     * and takes only the new width and height.
     */
    private void resizeShape(float width, float height)
    {
        if (getAutoShape().getTextFrameInternal() == null)
            return;

        ShapeContext shapeContext = new ShapeContext(width, height);
        shapeContext = getAutoShape().fitTextSize(shapeContext);

        ShapeFrame shapeFrame = (ShapeFrame)getShape().getFrame();
        getShape().setFrame(new ShapeFrame(shapeFrame.getX(), shapeFrame.getY(), shapeContext.getWidth(), shapeContext.getHeight(), shapeFrame.getFlipH(), shapeFrame.getFlipV(), shapeFrame.getRotation()));
    }

    /**
     * Fallback used when the text path drew nothing. With math content it logs a warning and draws
     * with the default image as a picture fill, using fill type 4 and picture fill mode 1.
     * Otherwise it draws with the substitute fill if there is one. The fill is copied first and
     * restored in finally, so rendering leaves it unchanged.
     */
    private void renderWithFill(GraphicsRenderer r, SlideRenderContext slideRenderContext, InterruptionToken interruptionToken)
    {
        TextFrame textFrame = getAutoShape().getTextFrameInternal();
        if (textFrame != null && textFrame.hasMathContent())
        {
            // math content is drawn as the default picture fill
            Presentation presentation = ValueConverter.castTo(getShape().getPresentation(), Presentation.class);
            presentation.getLoadOptions().warn("Rasterization of the current OMML content (mathematical data) is not supported", 1);

            FillFormat fillFormat = (FillFormat)getShape().getFillFormat();
            FillFormat savedFillFormat = fillFormat.copy();
            try
            {
                getShape().getFillFormat().setFillType((byte)4);
                getShape().getFillFormat().getPictureFillFormat().getPicture().setImage(((getOwnerPresentation().getImages())).getDefaultImage());
                getShape().getFillFormat().getPictureFillFormat().setPictureFillMode(1);
                super.renderElement(r, slideRenderContext, interruptionToken);
            }
            finally
            {
                fillFormat.assignFrom(savedFillFormat);
            }
        }
        else
        {
            if (getAutoShape().getSubstituteFill() != null)
            {
                FillFormat fillFormat = (FillFormat)getShape().getFillFormat();
                FillFormat savedFillFormat = fillFormat.copy();
                boolean invisibleWorkaround = false;
                // Fill type 1 is set to -1 while the substitute fill is drawn and set back to 1
                // afterwards.
                if (getShape().getFillState().getFillType() == 1)
                {
                    invisibleWorkaround = true;
                    getShape().getFillState().setFillType((byte)-1);
                }

                // The fill is restored even if rendering throws, and the fill state type goes back
                // to 1 only when it was changed above.
                try
                {
                    fillFormat.assignFrom(getAutoShape().getSubstituteFill());
                    super.renderElement(r, slideRenderContext, interruptionToken);
                }
                finally
                {
                    fillFormat.assignFrom(savedFillFormat);
                    if (invisibleWorkaround)
                        getShape().getFillState().setFillType((byte)1);
                }
            }
            else
                super.renderElement(r, slideRenderContext, interruptionToken);
        }
    }
}
