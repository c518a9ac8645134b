/*
 * Keeps an auto shape: a geometry shape that may carry a text frame, plus its SmartArt drawing
 * data, hidden properties and a lazily made renderer. When the text frame uses autofit type 2,
 * refreshGeometry resizes the shape to its laid-out text. It runs only when getRevision, the shape
 * revision plus the text content version, differs from the value saved by updateCachedHash after
 * the last fit. A flag keeps the fit from running inside itself. computeShapeSize searches for a
 * frame whose text rectangle has the requested aspect, and fitFrame applies that size in place.
 * renderTo draws the geometry through the superclass and then the text. The fill paths swap in the
 * slide background, or no fill, when useBackgroundFill is set, and they differ between portable
 * and other builds.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.RenderContext;
import com.aspose.slides.gradientfill.RenderState;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.FloatColor;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath;

public class AutoShape extends GeometryShape implements IAutoShape {
    /**
     * When true, renderFill takes its fill from the slide background, or draws no fill in a
     * portable build, and writeFill writes an empty fill snapshot.
     */
    private boolean useBackgroundFill;
    /**
     * Set for the duration of refreshGeometry so that the frame changes it makes do not start
     * another fit inside the running one.
     */
    private boolean autofitInProgress;

    private TextFrame textFrame;
    private final HiddenShapeProperties hiddenProperties = new HiddenShapeProperties();
    private SmartArtShape.DrawingProperties drawingInfo;

    /**
     * The SmartArt drawing data kept for this shape when it shows a diagram point, such as the
     * transform of its text box; created on first use.
     */
    final SmartArtShape.DrawingProperties getDrawingInfo() {
        if (drawingInfo == null) {
            drawingInfo = new SmartArtShape.DrawingProperties();
        }
        return drawingInfo;
    }

    /**
     * The lock installed here is an AutoShapeLock, which the casts in getShapeLock_AutoShape_New
     * and getAutoShapeLock expect.
     */
    AutoShape(ParentComponent parent) {
        super(parent, new AutoShapeStyleFormat());
        useBackgroundFill = false;
        autofitInProgress = false;

        super.setShapeLock(new AutoShapeLock());
    }

    /**
     * Returns the same object as getAutoShapeLock.
     */
    public IAutoShapeLock getShapeLock_AutoShape_New() {
        return (IAutoShapeLock) super.getShapeLock();
    }

    @Override
    public IAutoShapeLock getAutoShapeLock() {
        return (IAutoShapeLock) super.getShapeLock();
    }

    /**
     * The data object the shape was read into, which also tells where its formats came from.
     */
    final AutoShapeStyleFormat getSourceInfo() {
        return getShapeFormatData();
    }

    /**
     * Applies normal autofit to text that was replaced after loading: the font scale and line
     * spacing reduction stored for the former text no longer fit it, so they are cleared and the
     * text is laid out at full size until a fit is computed for it.
     */
    final void applyAutofit() {
        // Only autofit type 1 is handled here; NaN marks the font scale and spacing reduction as
        // not set.
        if (textFrame == null || textFrame.getTextFrameFormat().getAutofitType() != 1)
            return;
        textFrame.getTextFrameFormat().setFontScale(Float.NaN);
        textFrame.getTextFrameFormat().setLineSpacingReduction(Float.NaN);
    }

    AutoShapeStyleFormat getShapeFormatData() {
        return (AutoShapeStyleFormat) super.getFormatData();
    }

    /**
     * Marks the shape as a placeholder copy that keeps its own place: a copied shape whose
     * placeholder was dropped because the target slide already holds that placeholder.
     */
    void setLockedPlaceholder(boolean value) {
        getShapeFormatData().setLocked(value);
    }

    /**
     * Whether the shape is marked as such a placeholder copy (see setLockedPlaceholder).
     */
    boolean isLockedPlaceholder() {
        return getShapeFormatData().isLocked();
    }

    @Override
    public ITextFrame getTextFrame() {
        return textFrame;
    }

    TextFrame getTextFrameInternal() {
        return textFrame;
    }

    /**
     * Whether the text of the frame begins with a field: the first portion of the first paragraph
     * carries one (a date, slide number ... placeholder that shows generated text rather than
     * text of its own). False without a text frame or text.
     */
    boolean hasTextFrame() {
        // The checks run in order and stop at the first false one, so the item lookups never run
        // on an empty collection.
        return textFrame != null
                && textFrame.getParagraphs().getCount() > 0
                && textFrame.getParagraphs().get_Item(0).getPortions().getCount() > 0
                && textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getField() != null;
    }

    /**
     * Same as getTextFrameInternal (the name many callers use).
     */
    TextFrame getTextFrameImpl() {
        return getTextFrameInternal();
    }

    void setTextFrame(TextFrame value) {
        textFrame = value;
    }

    /**
     * Saves the current revision in noIndex; refreshGeometry compares against it to skip a fit
     * when nothing has changed since the last one.
     */
    void updateCachedHash() {
        noIndex = getRevision();
    }

    @Override
    void refreshGeometry() {
        // A shape with no frame or no paragraphs has nothing to fit.
        if (textFrame == null || textFrame.getParagraphs().getCount() == 0)
            return;
        // Only autofit type 2 resizes the shape itself; other types leave the frame alone.
        if (textFrame.getTextFrameFormat().getAutofitType() != 2)
            return;
        if (autofitInProgress)
            return;
        // An unchanged revision means neither the shape nor its text changed since
        // updateCachedHash ran at the end of the last fit.
        if (TypeConverter.convert(Long.valueOf(noIndex), 10) == TypeConverter.convert(Long.valueOf(getRevision()), 10))
            return;
        if (Connector.connectorShapeTypes.containsKey(getShapeType()))
            return;
        if (((Presentation) getPresentation()).isLayoutSuspended())
            return;
        // From here on, each early exit must clear this flag again, as the NaN branch below does;
        // otherwise later fits would be blocked.
        autofitInProgress = true;
        float htmlAlignX = 0;
        float htmlAlignY = 0;
        // Alignment codes 1 and 3 put the horizontal anchor at the middle of the text rectangle,
        // code 2 at its right edge, and any other code at its left edge (0).
        switch (textFrame.getParagraphs().get_Item(0).getParagraphFormat().getAlignment()) {
            case 1:
            case 3:
                htmlAlignX = 0.5f;
                break;
            case 2:
                htmlAlignX = 1;
                break;
            default:
                break;
        }

        // Anchoring 2 puts the vertical anchor at the bottom, 1 and 4 at the middle, and any other
        // value at the top.
        switch (textFrame.getTextFrameFormat().getAnchoringType()) {
            case 2:
                htmlAlignY = 1;
                break;
            case 1:
            case 4:
                htmlAlignY = 0.5f;
                break;
            default:
                break;
        }

        ShapeFrame sf = getAbsoluteFrame();
        // A NaN centre means the frame cannot be placed, so the fit is abandoned with the flag
        // cleared.
        if (FloatUtils.isNaN(sf.getCenterX() + sf.getCenterY())) {
            autofitInProgress = false;
            return;
        }

        float ml = .0f;
        float mt = .0f;
        float mr = .0f;
        float mb = .0f;
        Shape[] pd = findMatchingShapes();
        TextFrame[] sp = null;
        float[] refMl = new float[]{ml};
        float[] refMt = new float[]{mt};
        float[] refMr = new float[]{mr};
        float[] refMb = new float[]{mb};
        TextFrame[][] refSp = new TextFrame[][]{sp};
        // calculateTextRect returns the text rectangle and passes the four margins and the text
        // frame array back through the one-element arrays.
        Bounds bs = textFrame.calculateTextRect(sf, pd, refMl, refMt, refMr, refMb, refSp).copy();
        ml = refMl[0];
        mt = refMt[0];
        mr = refMr[0];
        mb = refMb[0];
        sp = refSp[0];
        AffineMatrix pb = textFrame.getTextTransform(sf, bs.copy(), ml, mt, mr, mb, (byte) 0, 0);
        // The anchor point, taken as fractions of the text rectangle, is mapped into slide space
        // by the text transform and saved in gz before the resize.
        Point2[] np = new Point2[]{new Point2(htmlAlignX * bs.getWidth(), htmlAlignY * bs.getHeight())};
        pb.transformPoints(np);
        Point2 gz = np[0].copy();

        // The text is laid out in the rectangle less its margins; the layout size plus the margins
        // is the outer size that fitFrame must provide.
        textFrame.layoutText(bs.getWidth() - ml - mr, bs.getHeight() - mt - mb, getShapeStyle(), null);
        Dimension2 sz = textFrame.getLayoutSize().copy();
        fitFrame(pd, sz.getWidth() + ml + mr, sz.getHeight() + mt + mb);

        // The frame has changed, so the text rectangle, margins and transform are computed again
        // for the new size.
        sf = getAbsoluteFrame();
        refMl[0] = ml;
        refMt[0] = mt;
        refMr[0] = mr;
        refMb[0] = mb;
        refSp[0] = sp;
        textFrame.calculateTextRect(sf, pd, refMl, refMt, refMr, refMb, refSp).copyTo(bs);
        ml = refMl[0];
        mt = refMt[0];
        mr = refMr[0];
        mb = refMb[0];
        sp = refSp[0];
        pb = textFrame.getTextTransform(sf, bs.copy(), ml, mt, mr, mb, (byte) 0, 0);
        // Same anchor fractions on the resized rectangle. For example, centred text whose anchor
        // was at x=100 and now lands at x=120 moves the frame 20 to the left, so the text stays
        // where it was.
        np[0].setX(htmlAlignX * bs.getWidth());
        np[0].setY(htmlAlignY * bs.getHeight());
        pb.transformPoints(np);
        // Keep the anchor point of the text in place after resizing
        applyFrame(new ShapeFrame(sf.getX() + gz.getX() - np[0].getX(), sf.getY() + gz.getY() - np[0].getY(), sf.getWidth(), sf.getHeight(), sf.getFlipH(), sf.getFlipV(), sf.getRotation()));

        // A portable build with no cached layout builds one from scratch; otherwise the existing
        // layout is updated.
        if (BuildOptions.portable && textFrame.getCachedLayout() == null)
            textFrame.rebuildLayout(null);
        else
            textFrame.updateLayout(null);

        autofitInProgress = false;
        // Saving the revision last makes the next call with unchanged content return early.
        updateCachedHash();
    }

    // Searches for a size with the requested aspect ratio in which the text fits
    private Dimension2 computeShapeSize(Shape[] pd, float minWidth, float minHeight) {
        // The margins and text frame array are filled in by calculateTextRectAt and passed back to
        // it on each pass.
        float ml = .0f;
        float mt = .0f;
        float mr = .0f;
        float mb = .0f;
        TextFrame[] sp = null;

        // Sizes below 1 are raised to 1, so the aspect ratios below never divide by zero.
        if (minWidth < 1) {
            minWidth = 1;
        }
        if (minHeight < 1) {
            minHeight = 1;
        }

        float[] refMl = new float[]{ml};
        float[] refMt = new float[]{mt};
        float[] refMr = new float[]{mr};
        float[] refMb = new float[]{mb};
        TextFrame[][] refSp = new TextFrame[][]{sp};
        Bounds tb = textFrame.calculateTextRectAt(0, 0, minWidth, minHeight, pd, refMl, refMt, refMr, refMb, refSp).copy();
        ml = refMl[0];
        mt = refMt[0];
        mr = refMr[0];
        mb = refMb[0];
        sp = refSp[0];
        if (tb.getWidth() < 1) {
            tb.setWidth(1);
        }
        if (tb.getHeight() < 1) {
            tb.setHeight(1);
        }
        // w is the target aspect. cw starts as the aspect of the text rectangle at the minimum
        // size.
        double w = ((double) minWidth) / minHeight;
        double scale = 1;
        double cw = ((double) tb.getWidth()) / tb.getHeight();
        double rate;
        double wpct = w / cw;
        // The first step is the squared aspect error. For example, w=2 and cw=1 give rate=4, so
        // the scale jumps from 1 to 4.
        rate = wpct * wpct;
        while (true) {
            // The width grows by scale and the height shrinks by it, so the frame aspect changes
            // by scale squared.
            float ew = (float) (minWidth * scale);
            float eh = (float) (minHeight / scale);

            refMl[0] = ml;
            refMt[0] = mt;
            refMr[0] = mr;
            refMb[0] = mb;
            refSp[0] = sp;
            textFrame.calculateTextRectAt(0, 0, ew, eh, pd, refMl, refMt, refMr, refMb, refSp).copyTo(tb);
            ml = refMl[0];
            mt = refMt[0];
            mr = refMr[0];
            mb = refMb[0];
            sp = refSp[0];

            double nw = ((double) tb.getWidth()) / tb.getHeight();

            // Once the aspects match, both sides are multiplied by k so the text rectangle becomes
            // about minWidth wide. For example, a text width of 50 with minWidth 100 gives
            // k=2.001; the 0.001 adds a little slack.
            if (MathHelper.abs(nw - w) < 1E-4) {
                float k = minWidth / tb.getWidth() + (float) 0.001;
                return new Dimension2(ew * k, eh * k);
            }
            // When the aspect has crossed the target since the last pass, the step is reversed and
            // shrunk. For example, rate 4 becomes 0.5, which halves the step on a log scale.
            if ((nw < w && cw > w) || (nw > w && cw < w))
                rate = 1 / MathHelper.sqrt(rate);

            cw = nw;
            scale *= rate;

            // An infinite or zero scale means the search diverged; it ends with
            // ImageOutputException instead of looping forever.
            if (DoubleHelper.isInfinity(scale) || scale == 0) {
               throw new ImageOutputException("Unexpected error calculating shape size. Please contact Example Corp.");
            }
        }
    }


    /**
     * minWidth and minHeight are the text size plus margins. The new frame keeps the position,
     * flips and rotation and takes only the computed width and height.
     */
    void fitFrame(Shape[] pd, float minWidth, float minHeight) {
        if (textFrame == null)
            return;
        Dimension2 sz = computeShapeSize(pd, minWidth, minHeight).copy();

        ShapeFrame sf = (ShapeFrame) getFrame();
        ShapeFrame nf = new ShapeFrame(sf.getX(), sf.getY(), sz.getWidth(), sz.getHeight(), sf.getFlipH(), sf.getFlipV(), sf.getRotation());

        setFrame(nf);
    }

    @Override
    long getRevision() {
        // Adds the text content version to the shape revision, so editing the text changes the
        // result even when the shape itself does not change. A missing frame adds 0.
        return TypeConverter.convert(TypeConverter.convert(revision, 10) + TypeConverter.convert(textFrame != null ? textFrame.content.getVersion() : 0L, 10), 10);
    }


    /**
     * The renderer that draws this shape on a graphics renderer; made on first use and kept.
     */
    AutoShapeRenderer getRenderer() {
        if (renderer == null) {
            renderer = new AutoShapeRenderer(this);
        }
        return renderer;
    }

    private AutoShapeRenderer renderer;

    /**
     * An auto shape builds its fills with its own renderer, which can take the background fill.
     */
    @Override
    SmartArtShapeBase getGeometryRenderer() {
        return getRenderer();
    }

    @Override
    void renderTo(ShapeComponent flow, ShapeRenderContext context) {
        try {
            // The hyperlink is set before the geometry and text are drawn, and the outer finally
            // clears it on every exit, including an exception.
            context.setHyperlink(getHyperlinkClick());
            boolean changeShape = false;
            // Keeps the gradient direction that was in place before the temporary change, so it
            // can be put back after drawing.
            int rotate = -1;
            // Gradient shape 3 is drawn as shape 2 with direction 4, then restored
            if (getGeometry().getTemplateIndex() == 0 && getFillFormat().getFillType() == FillType.Gradient
                    && getFillFormat().getGradientFormat() != null && getFillFormat().getGradientFormat().getGradientShape() == GradientShapeKind.PATH) {
                changeShape = true;
                getFillFormat().getGradientFormat().setGradientShape((byte) 2);
                rotate = getFillFormat().getGradientFormat().getGradientDirection();
                getFillFormat().getGradientFormat().setGradientDirection(4);
            }
            super.renderTo(flow, context);
            if (changeShape) {
                getFillFormat().getGradientFormat().setGradientShape((byte) 3);
                getFillFormat().getGradientFormat().setGradientDirection(rotate);
            }

            // Text is drawn only for visible shapes that have a text frame, unless the picture is asked for without it.
            if (!getHidden() && textFrame != null && !withoutText) {
                // The text gets its own transform, separate from the geometry's.
                AffineMatrix pb = textFrame.getRenderTransform(context);

                try {
                    // Text with effects goes through a TextEffectRenderer that takes the transform
                    // itself and is disposed even if rendering throws. Plain text pushes the
                    // transform onto the flow.
                    if (textFrame.hasTextEffects()) {
                        TextEffectRenderer start = null;
                        try {
                            start = new TextEffectRenderer(null);
                            start.render(flow, context, this, textFrame, pb);
                        } finally {
                            if (start != null) start.dispose();
                        }

                    } else {
                        flow.pushTransform(pb);
                        textFrame.renderText(flow, context);
                    }
                } finally {
                    // The pop pairs with the push made only in the branch without effects.
                    if (!textFrame.hasTextEffects()) flow.popTransform();
                    // Closes the hyperlink opened for the text, so the outer finally only has the
                    // context left to reset.
                    if (context.getHyperlink() != null) {
                        context.setHyperlink(null);
                        flow.closeHyperlink();
                    }
                }
            }
        } finally {
            context.setHyperlink(null);
        }
    }

    @Override
    RenderState renderFill(ShapeComponent end, ShapeFrame frame, GraphicsPath transformed, RenderState[] path, byte base, IFillParamSource befores, Shape[] e, ShapeRenderContext context) {
        // A portable build draws nothing for a background-filled shape. Other builds pass the
        // slide background in as the fill source.
        if (BuildOptions.portable) {
            if (useBackgroundFill)
                return context.getEmptyState();

            return super.renderFill(end, frame, transformed, path, base, befores, e, context);
        } else {
            if (useBackgroundFill) {
                return super.renderFill(end, frame, transformed, path, base, (Background) getBackgroundSlide().getBackground(), e, context);
            } else {
                return super.renderFill(end, frame, transformed, path, base, befores, e, context);
            }
        }
    }

    /**
     * The fill drawn in place of the shape's text when the text cannot be drawn (a picture of the
     * text); null while the shape has none.
     */
    private IFillFormat substituteFill;

    IFillFormat getSubstituteFill() {
        return substituteFill;
    }

    /**
     * The shape size, with the shape's current aspect, in which text of the given size (plus
     * margins) fits the shape's text rectangle; see fitFrame.
     */
    com.aspose.slides.internal.imaging3.ShapeContext fitTextSize(com.aspose.slides.internal.imaging3.ShapeContext textSize) {
        // Uses the same aspect search as fitFrame, with the shapes returned by findMatchingShapes.
        Dimension2 sz = computeShapeSize(findMatchingShapes(), textSize.getWidth(), textSize.getHeight()).copy();
        return new com.aspose.slides.internal.imaging3.ShapeContext(sz.getWidth(), sz.getHeight());
    }

    /**
     * The fill and effects the file keeps hidden for this shape.
     */
    HiddenShapeProperties getHiddenProperties() {
        return hiddenProperties;
    }

    @Override
    public boolean getUseBackgroundFill() {
        return useBackgroundFill;
    }

    @Override
    public void setUseBackgroundFill(boolean value) {
        useBackgroundFill = value;
    }

    public boolean isTextBox() {
        return getShapeFormatData().isTextBox();
    }

    void setTextBox(boolean value) {
        getShapeFormatData().setTextBox(value);
    }

    /**
     * Needs a text frame on this shape. The returned rectangle is not used; only the margins and
     * the text frame array it reports are used.
     */
    void applyTextMargins(TextFrame nf) {
        Shape[] pd = findMatchingShapes();
        TextFrame[] sp = null;
        ShapeFrame sh = getAbsoluteFrame();

        float ml = .0f;
        float mt = .0f;
        float mr = .0f;
        float mb = .0f;
        float[] refMl = new float[]{ml};
        float[] refMt = new float[]{mt};
        float[] refMr = new float[]{mr};
        float[] refMb = new float[]{mb};
        TextFrame[][] refSp = new TextFrame[][]{sp};
        textFrame.calculateTextRect(sh, pd, refMl, refMt, refMr, refMb, refSp).copy();
        ml = refMl[0];
        mt = refMt[0];
        mr = refMr[0];
        mb = refMb[0];
        sp = refSp[0];
        // The margins computed for this shape become fixed margins on nf, before the content is
        // copied along with the text frame array.
        nf.getTextFrameFormat().setMarginLeft(ml);
        nf.getTextFrameFormat().setMarginTop(mt);
        nf.getTextFrameFormat().setMarginRight(mr);
        nf.getTextFrameFormat().setMarginBottom(mb);

        textFrame.copyContentTo(sp, nf);
    }

    @Override
    public ITextFrame addTextFrame(String text) {
        // The first call creates the frame. Later calls keep the same frame and replace its text.
        if (textFrame == null) {
            textFrame = new TextFrame(this);
        }
        textFrame.getParagraphs().setText(text);
        return getTextFrame();
    }

    @Override
    void writeShapeProperties(BackgroundStyleContainer oref, BackgroundStyleContainer diff, RenderContext doc, AttributeSource style) {
        super.writeShapeProperties(oref, diff, doc, style);

        // Text frame properties are written only when there is an oref container to write them
        // into.
        if (oref != null) {
            ((TextFrame) getTextFrame()).writeProperties(style, oref, diff);
        }
    }

    @Override
    void writeFill(BackgroundStyleContainer styleDeclaration, RenderContext context, Shape[] list) {
        if (BuildOptions.portable) {
            // Fill sources of the matching shapes, followed by this shape's own
            IFillParamSource[] sources = new IFillParamSource[list.length * 2 + 2];
            int count = 0;
            for (int i = 0; i < list.length; i++) {
                GeometryShape shape = TypeConverter.safeCast(list[i], GeometryShape.class);
                if (shape != null) {
                    // A matching shape that is not a GeometryShape adds no style source, so that
                    // slot is left null at the end of the array.
                    sources[count++] = shape.getStyleFillSource(getSlide());
                }
                sources[count++] = list[i].getFillFormat();
            }
            sources[count++] = getStyleFillSource(getSlide());
            sources[count++] = getFillFormat();
            // A background-filled shape is written with an empty snapshot instead of these
            // sources.
            FillFormatSnapshot doc = getUseBackgroundFill() ? new FillFormatSnapshot() : new FillFormatSnapshot(sources);
            doc.writeFill(styleDeclaration.getShapePropertiesElement().getFillElement(), (BaseSlide) getSlide(), context, FloatColor.EMPTY);
        } else {
            // Other builds use the resolved fill data directly instead of a list of sources.
            FillFormatData2 fillSources = fillFormat.getEffectiveData();
            FillFormatSnapshot target = getUseBackgroundFill() ? new FillFormatSnapshot() : new FillFormatSnapshot(fillSources);
            target.writeFillWithSlide(styleDeclaration.getShapePropertiesElement().getFillElement(), (BaseSlide) getSlide(), context);
        }
    }

    @Override
    void writeTextBody(BackgroundStyleContainer styleDeclaration, RenderContext context, AttributeSource attrProvider) {
        super.writeTextBody(styleDeclaration, context, attrProvider);
        ((TextFrame) getTextFrame()).writeBody(context, attrProvider, (ShapeXmlElement) styleDeclaration.getParentNode(), styleDeclaration);
    }

    @Override
    ShapeFormatData getFormatData() {
        return getShapeFormatData();
    }

    @Override
    ShapeIdHolder getIdHolder() {
        return getShapeFormatData();
    }

}
