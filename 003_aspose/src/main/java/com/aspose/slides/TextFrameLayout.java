/*
 * Lays out, measures and draws the text of one TextFrame. updateLayout rebuilds the layout on each
 * call: it takes a slide number from the render context, builds bullet parameters, and sets either
 * a MathFrameLayout or a FontResolverUtils line layout. The math layout is chosen when the frame
 * has math content and every math paragraph is simple; the line layout may be shrunk to fit. The
 * two layout fields are never both set. Measuring and drawing dispatch to whichever exists, while
 * isFitted, getLines, getLineEndIndices and getFittingText read the line layout directly.
 * shrinkToFit searches font and line spacing scales and stores the result in the frame's
 * TextFrameFormat. Excluded paragraphs are kept in a dictionary that neither updateLayout nor
 * reset clears.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class TextFrameLayout implements LayoutEngine {
    /**
     * Line layout from the last updateLayout; null after reset and when the math layout was
     * chosen.
     */
    private FontResolverUtils textLayout;
    /**
     * Math layout from the last updateLayout; set only when textLayout is null.
     */
    private MathFrameLayout autofitLayout;
    private final TextFrame textFrame;
    /**
     * Created on the first updateLayout and reused by every later one.
     */
    private TextRunLayout presentationContext;
    /**
     * Rebuilt by each updateLayout for the current slide number.
     */
    private BulletParameters[] lineFormats;
    /**
     * Used as a set: the keys are the excluded paragraphs and the values are always null.
     */
    private final Dictionary<IParagraph, Object> excludedParagraphs = new Dictionary<IParagraph, Object>();

    // Registers default-instance factories for the value types used in the result arrays.
    static {
        com.aspose.slides.internal.conversion.ValueConverter.registerActivator(LayoutState.class, new com.aspose.slides.internal.conversion.InstanceFactory() {
            public LayoutState createLayoutState() {
                return new LayoutState();
            }

            @Override
            public Object create() {
                return createLayoutState();
            }
        });
        com.aspose.slides.internal.conversion.ValueConverter.registerActivator(MutableIntValue.class, new com.aspose.slides.internal.conversion.InstanceFactory() {
            public MutableIntValue createIntValue() {
                return new MutableIntValue();
            }

            @Override
            public Object create() {
                return createIntValue();
            }
        });
    }

    /**
     * Throws ArgumentNullException for a null frame. By the first updateLayout the frame's slide
     * must belong to a Presentation, as the cast requires.
     */
    public TextFrameLayout(TextFrame textFrame) {
        if (textFrame == null) {
            throw new ArgumentNullException("textFrame");
        }

        this.textFrame = textFrame;
    }

    @Override
    public final TextFrame getTextFrame() {
        return textFrame;
    }

    @Override
    public final void updateLayout(FloatPoint position, SlideRenderContext renderContext) {
        // The slide number is 0 without a context or when the context has no slide, the render
        // number for a Slide, and the parent slide's number for a NotesSlide. It is -1 for any
        // other slide object.
        int slideNumber = 0;
        if (renderContext != null) {
            Slide slide = (renderContext.getSlide() instanceof Slide) ? (Slide) ((renderContext.getSlide() instanceof Slide) ? renderContext.getSlide() : null) : null;
            if (slide != null) {
                slideNumber = slide.getRenderSlideNumber();
            } else {
                NotesSlide notesSlide = (renderContext.getSlide() instanceof NotesSlide) ? (NotesSlide) ((renderContext.getSlide() instanceof NotesSlide) ? renderContext.getSlide() : null) : null;
                if (notesSlide != null) {
                    slideNumber = notesSlide.getParentSlide().getSlideNumber();
                } else {
                    if (renderContext.getSlide() != null) {
                        slideNumber = -1;
                    }
                }
            }
        }
        // The run context is made on first layout: a frame may not be on a slide when it is created.
        if (presentationContext == null) {
            presentationContext = new TextRunLayout((Presentation) textFrame.getSlide().getPresentation());
        }
        lineFormats = BulletParameters.createForFrame(getTextFrame(), slideNumber);
        // Both layouts are cleared first so a result from the previous call never survives; only
        // one of them is set below.
        autofitLayout = null;
        textLayout = null;
        // isMathOnly is consulted only when the frame reports math content; it returns false at
        // the first math portion whose paragraph is not simple.
        if (getTextFrame().hasMathContent() && isMathOnly(getTextFrame())) {
            PortionFontResolver fontResolver = new PortionFontResolver((BaseSlide) getTextFrame().getSlide(), ((Presentation) getTextFrame().getSlide().getPresentation()).getLoadOptions(), getTextFrame(), position.copy());
            autofitLayout = new MathFrameLayout(getTextFrame(), lineFormats, fontResolver, presentationContext);
            autofitLayout.layout(position.copy());
        } else {
            textLayout = new FontResolverUtils(getTextFrame(), position.copy(), getTextFrame().getSlide(), presentationContext, lineFormats);
            ITextFrameFormatEffectiveData data = getTextFrame().getTextFrameFormat().getEffective();
            ParentComponent parentComponent = getTextFrame().getParent_Immediate();
            if (parentComponent instanceof Shape) {
                Shape slideShape = (Shape) parentComponent;
                // Shrinking runs only for autofit type 1 and only when the shape's id differs from
                // its originalId; both ids are masked to unsigned values before comparing. The
                // vertical position is passed in as the height bound.
                if (data.getAutofitType() == 1 && (slideShape.getId() & 0xffffffffL) != (slideShape.originalId & 0xffffffffL)) {
                    shrinkToFit(textLayout, position.y, slideShape.getPlaceholder());
                }
            }
        }
    }

    @Override
    public final FloatPoint getOffset() {
        if (textLayout != null) {
            LineLayoutInfo[] lineLayoutInfos = textLayout.getLines();
            float minX = Float.MAX_VALUE;
            // The leftmost line start becomes x; with no lines, minX stays at Float.MAX_VALUE.
            for (LineLayoutInfo info : lineLayoutInfos) {
                minX = Math.min(minX, info.getLeft());
            }
            return new FloatPoint(minX, textLayout.getOffset().y);
        }

        // Also returned for the math layout, which has no line offset.
        return FloatPoint.ZERO;
    }

    @Override
    public final FloatPoint getLayoutSize() {
        if (textLayout != null) {
            // x is the widest line and y comes from getUsedWidth; the math layout reports its own
            // bounds instead.
            return new FloatPoint(textLayout.getMaxLineWidth(), textLayout.getUsedWidth());
        } else if (autofitLayout != null) {
            return autofitLayout.getBounds();
        }

        return FloatPoint.ZERO;
    }

    @Override
    public final boolean isFitted() {
        return textLayout.hasOverflow();
    }

    @Override
    public final LayoutState[] getLines() {
        LineLayoutInfo[] lineLayoutInfos = textLayout.getLines();

        // A null line array gives an empty result rather than null.
        if (lineLayoutInfos == null) {
            return (LayoutState[]) com.aspose.slides.ms.System.ArrayHelper.toJavaArray(com.aspose.slides.ms.System.ArrayHelper.createInstance(com.aspose.slides.ms.lang.Operators.typeOf(LayoutState.class), 0));
        }

        LayoutState[] results = (LayoutState[]) com.aspose.slides.ms.System.ArrayHelper.toJavaArray(com.aspose.slides.ms.System.ArrayHelper.createInstance(com.aspose.slides.ms.lang.Operators.typeOf(LayoutState.class), lineLayoutInfos.length));
        for (int i = 0; i < results.length; i++) {
            LineLayoutInfo lineLayoutInfo = lineLayoutInfos[i];
            results[i] = new LayoutState();
            lineLayoutInfo.getPosition().copyTo(results[i].origin);
            lineLayoutInfo.size.copyTo(results[i].size);
            // The line's top and bottom spacing go into the width and height fields of
            // LayoutState.
            results[i].width = lineLayoutInfo.getTopSpace();
            results[i].height = lineLayoutInfo.getBottomSpace();
            // A line counts as visible only when its start and end anchors differ, so an empty
            // line is hidden.
            results[i].visible = !lineLayoutInfo.startAnchor.isAt(lineLayoutInfo.endAnchor);
        }

        return results;
    }

    @Override
    public final MutableIntValue[] getLineEndIndices() {
        int[] starts = textLayout.getColumnStarts();
        MutableIntValue [] ends = (MutableIntValue[]) com.aspose.slides.ms.System.ArrayHelper.toJavaArray(com.aspose.slides.ms.System.ArrayHelper.createInstance(com.aspose.slides.ms.lang.Operators.typeOf(MutableIntValue.class), starts.length));

        for (int i = 0; i < starts.length; i++) {
            // Each entry takes the column start at the same index, so the result has one entry per
            // column start.
            ends[i].value = starts[i];
        }

        return ends;
    }

    @Override
    public final String getFittingText(float width, float height, boolean kerning) {
        return textLayout.truncateWithEllipsis(width, height, kerning);
    }

    @Override
    public final boolean render(GraphicsRenderer graphics, SlideRenderContext renderContext) {
        // The math layout draws at the render state's location, or at the origin when there is no
        // context, and always reports success.
        if (autofitLayout != null) {
            FloatPoint position = FloatPoint.ZERO.copy();
            if (renderContext != null) {
                com.aspose.slides.internal.imaging3.PointF pointF = renderContext.getRenderState().copy().getLocation();
                position = new FloatPoint(pointF.getX(), pointF.getY());
            }
            autofitLayout.draw(graphics, position.copy());
            return true;
        } else if (textLayout != null) {
            // The line layout draws only when ShapeRefresher allows it; false is also returned
            // when no layout exists.
            if (ShapeRefresher.canRender(getTextFrame())) {
                textLayout.drawLines(graphics, renderContext, this);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final FloatPoint getTextSize() {
        if (textLayout != null) {
            FloatPoint insets = FloatPoint.ZERO.copy();
            FloatPoint layoutSize = getLayoutSize().copy();
            // With wrapping, the frame width counts; otherwise the measured layout width does.
            float textWidth = textLayout.isWrapText() ? textLayout.getFrameWidth() : layoutSize.x;
            // Vertical text directions swap the width and height contributions
            switch (textFrame.textFrameFormat.getTextVerticalType()) {
                case 1:
                case 2:
                case 4:
                case 5:
                case 3:
                case 6:
                    // Example: a wrapped frame 300 wide with a layout height of 120 gives (300,
                    // 120) for horizontal text and (120, 300) for types 1 to 6.
                    insets.x += layoutSize.y;
                    insets.y += textWidth;
                    break;
                default:
                    insets.x += textWidth;
                    insets.y += layoutSize.y;
                    break;
            }


            return insets;
        }

        return FloatPoint.ZERO;
    }

    @Override
    public final void reset() {
        autofitLayout = null;
        textLayout = null;
    }

    /**
     * Whether the last updateLayout made a line layout: not after reset, nor with the math layout.
     */
    final boolean hasLineLayout() {
        return textLayout != null;
    }

    @Override
    public final void markParagraphs(int startIndex, int endIndex, boolean markAsExcluded) {
        // Both ends of the range are included, and each index is looked up in the frame's
        // paragraph list.
        for (int i = startIndex; i <= endIndex; i++) {
            IParagraph p = getTextFrame().getParagraphs().get_Item(i);
            if (markAsExcluded) {
                // Marking a paragraph again keeps a single entry, since the paragraph is the key.
                excludedParagraphs.set_Item(p, null);
            } else {
                excludedParagraphs.removeItemByKey(p);
            }
        }
    }

    @Override
    public final RectangleF2 measure(Portion portion, boolean excludeLeadingSpaces) {
        return getActiveLayout().getPortionBounds(portion, excludeLeadingSpaces);
    }

    @Override
    public final RectangleF2 getParagraphLayout(Paragraph paragraph) {
        return getActiveLayout().getParagraphBounds(paragraph);
    }

    /**
     * The line layout made by the last updateLayout; null before the first layout, after reset
     * and for a frame laid out as math.
     */
    final FontResolverUtils getResult() {
        return textLayout;
    }

    /**
     * Prefers the line layout; otherwise returns the math layout, which is null after reset.
     */
    private TextLayoutBase getActiveLayout() {
        if (textLayout != null) {
            return textLayout;
        } else {
            return autofitLayout;
        }
    }

    /**
     * Searches for a font scale and line spacing reduction that make the laid-out text fit the
     * height bound, relaying out the given layout at each try, and stores the chosen pair in the
     * frame's TextFrameFormat. The measured extent is layout.getTextWidth, compared against
     * height.
     */
    private void shrinkToFit(FontResolverUtils layout, float height, IPlaceholder placeholder) {
        TextFrameFormat format = getTextFrame().textFrameFormat;
        EffectiveTextFrameFormat effectiveFormat = format.getEffectiveData();
        final float fontStep = 0.025F;
        final float spaceScaleStep = 0.2F;
        final float textFlowScaleStep = 0.1F;
        // Starts from the effective font scale and the effective getSpacingAfter value, the latter
        // used as the spacing reduction.
        float fontScale = effectiveFormat.getFontScale();
        float spaceScale = effectiveFormat.getSpacingAfter();
        // When the text is already shrunk, this first tries one font step larger with no spacing
        // reduction. If that makes fitting text overflow, the stored scale and reduction are
        // restored and the search ends. Example: at scale 0.9 the width is 95 and the height 100;
        // a relayout at 0.925 gives 102, so the stored values are kept.
        if (fontScale < 1 || spaceScale > 0) {
            float previousSize = layout.getTextWidth();
            fontScale = fontScale < 1 ? fontScale + fontStep : fontScale;
            layout.relayout(fontScale, 0);
            if (layout.getTextWidth() > height && previousSize < height) {
                layout.relayout(format.getFontScale(), format.getLineSpacingReduction());
                return;
            }
            // Otherwise the search restarts from full size with no reduction.
            fontScale = 1;
            spaceScale = 0;
        }

        // The autofit type is written back as 1 whether or not shrinking is needed.
        format.setAutofitType((byte) 1);
        // Text that already fits keeps fontScale and spaceScale and goes straight to the final
        // write.
        if (layout.getTextWidth() > height) {
            boolean title = false;
            if (placeholder != null) {
                title = ((TextFrame.placeholderTypeMap.get_Item(placeholder.getType()).intValue() == 1) ? true : false);
            }

            // A title placeholder is not searched: it gets a fixed scale of 0.9 with the current
            // spacing.
            if (title) {
                fontScale = 0.9F;
                layout.relayout(fontScale, spaceScale);
            } else {
                float low = 0.25F, high = 1F;
                // Binary search for the largest font scale that still fits
                while (high - low > 0.0251F) {
                    // mid sits on a 0.025 grid above low. Example: with low 0.25 and high 1, 0.75
                    // / 0.025 / 2 gives 15 steps, so mid is 0.625. The loop stops when high and
                    // low are one step apart.
                    float mid = (low + fontStep * com.aspose.slides.ms.convert.MathHelper.round((high - low) / fontStep / 2));
                    layout.relayout(mid, 0.2F);
                    if (layout.getTextWidth() > height) {
                        high = mid;
                    } else {
                        low = mid;
                    }
                }

                // high is either 1 or the last scale that overflowed with 0.2 spacing, and the
                // scan below starts there with no spacing reduction.
                fontScale = high;
                layout.relayout(fontScale, 0.0F);
                while (fontScale >= low) {
                    // Spacing reductions of 0, 0.1 and 0.2 are tried for each font scale, starting
                    // from the current scale and moving down in 0.025 steps.
                    while (spaceScale <= 0.2F) {
                        layout.arrangeLines(height, spaceScale);
                        // This is the ratio of height to text extent; above 1.05 the text leaves
                        // roughly 5% of the height free. Example: height 100 and text 90 gives
                        // 1.11, which is accepted; text 96 gives 1.04, which is rejected.
                        float textFlowScale = height / layout.getTextWidth();
                        if (textFlowScale > 1.05F) {
                            float lastFontScale = fontScale;
                            float lastSpaceScale = spaceScale;
                            // At the largest reduction, this also tries smaller fonts with 0.1
                            // spacing, going a few steps below the accepted scale. It keeps one
                            // only if its ratio is lower than the accepted one but still above
                            // 1.05; otherwise the accepted pair is restored.
                            if (spaceScale == spaceScaleStep) {
                                float optimalSpaceScale = textFlowScaleStep;
                                while (fontScale >= lastFontScale - 3 * fontStep) {
                                    fontScale -= fontStep;
                                    layout.relayout(fontScale, optimalSpaceScale);
                                    float newTextFlowScale = height / layout.getTextWidth();
                                    if (newTextFlowScale < textFlowScale) {
                                        if (newTextFlowScale > 1.05F) {
                                            format.setFontScale(fontScale);
                                            format.setLineSpacingReduction(optimalSpaceScale);
                                            return;
                                        }

                                        break;
                                    }
                                }

                                fontScale = lastFontScale;
                                spaceScale = lastSpaceScale;
                            }

                            format.setFontScale(fontScale);
                            format.setLineSpacingReduction(spaceScale);
                            LineLayoutInfo[] lines = layout.getLines();
                            // A frame that lays out as a single line always stores the full 0.2
                            // reduction.
                            if (lines != null && lines.length == 1) {
                                format.setLineSpacingReduction(spaceScaleStep);
                            }

                            return;
                        }

                        spaceScale += 0.1F;
                    }

                    // No spacing worked at this scale, so the font shrinks one step and spacing
                    // restarts at 0.
                    fontScale -= fontStep;
                    spaceScale = 0;
                    layout.relayout(fontScale, spaceScale);
                }

                // Reached when the scan has tried every scale down to low; the last scale is
                // stored with 0.2 spacing.
                spaceScale = 0.2F;
            }
        }

        // The title, no-overflow and exhausted-scan paths all end here. The returns inside the
        // scan write their own values, and the early return after the grow test writes nothing.
        format.setFontScale(fontScale);
        format.setLineSpacingReduction(spaceScale);
    }

    final boolean isParagraphIncluded(IParagraph paragraph) {
        // True for any paragraph not marked through markParagraphs.
        return !excludedParagraphs.containsKey(paragraph);
    }

    private static boolean isMathOnly(TextFrame textFrame) {
        // Non-math portions are skipped, so a frame without math portions returns true.
        Iterator paragraphs = textFrame.getParagraphs().iterator();
        try {
            while (paragraphs.hasNext()) {
                Iterator portions = ((IParagraph) paragraphs.next()).getPortions().iterator();
                try {
                    while (portions.hasNext()) {
                        IPortion port = (IPortion) portions.next();
                        MathPortion mathPortion = (port instanceof MathPortion) ? (MathPortion) ((port instanceof MathPortion) ? port : null) : null;
                        if (mathPortion != null) {
                            if (!FormatContext.isSimpleParagraph(mathPortion.getMathParagraph())) {
                                return false;
                            }
                        }
                    }
                } finally {
                    // Iterators are disposed even on the early false return.
                    if (portions instanceof IDisposable) {
                        ((IDisposable) portions).dispose();
                    }
                }
            }
        } finally {
            if (paragraphs instanceof IDisposable) {
                ((IDisposable) paragraphs).dispose();
            }
        }

        return true;
    }
}
