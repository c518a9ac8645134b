/*
 * Lays out and draws the paragraphs of a text frame that holds math portions. layout must run
 * before draw or the bounds queries. It rebuilds the line renderers paragraph by paragraph through
 * a ParagraphLayouter and records each paragraph's half-open range of lines. It then shifts the
 * lines for middle or bottom anchoring and derives paragraph and portion bounds from the placed
 * lines. draw replays those renderers under a translated transform, and createMathLayout builds
 * the layouter for one MathPortion with a font size, a fill resolver and a measurer that calls
 * back into measureText.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.PointF;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.boxing.ProjectionFunction;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.DefaultValues;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class MathFrameLayout extends TextLayoutBase {

    /**
     * Paragraphs are laid out in array order, so the position of each entry must match its
     * Paragraph.getIndex(); getParagraphBounds looks up line ranges by that index.
     */
    private final BulletParameters[] mathParagraphs;
    /**
     * Renderers from the most recent layout, in paragraph order; a paragraph's bullet renderer
     * comes before its text lines.
     */
    private final List<Renderer> lines = new List<Renderer>();
    private final List<LineRange> lineRanges;
    /**
     * Filled only in the final pass of layout, after anchoring, so the rectangles are final
     * positions.
     */
    private final Dictionary<Portion, PortionBounds> portionBounds;
    private FloatPoint bounds = new FloatPoint();
    /**
     * Set at the start of each layout; createMathLayoutChild and measureText read it, so they use
     * the scale of the most recent layout.
     */
    private float autofitScale = 1;
    final TextRunLayout mathContext;

    public final FloatPoint getBounds() {
        return bounds;
    }
    private final PortionFontResolver measurer;

    /**
     * bounds starts at zero, and lineRanges is sized for one entry per paragraph.
     */
    public MathFrameLayout(TextFrame textFrame, BulletParameters[] mathParagraphs, PortionFontResolver measurer, TextRunLayout context) {
        super(textFrame);
        this.mathParagraphs = mathParagraphs;
        FloatPoint.ZERO.copyTo(this.bounds);
        this.measurer = measurer;
        this.mathContext = context;
        this.lineRanges = new List<LineRange>(mathParagraphs.length);
        this.portionBounds = new Dictionary<Portion, PortionBounds>();
    }

    public final void layout(FloatPoint layoutBounds) {
        // All three collections are cleared so that repeated layout calls neither add to old lines
        // nor keep stale bounds.
        lines.clear();
        lineRanges.clear();
        portionBounds.clear();

        EffectiveTextFrameFormat textFrameFormat = textFrame.getTextFrameFormat().getEffectiveData();
        // Only autofit type 1 applies the frame's font scale. For example, a scale of 0.8 shrinks
        // every run resolved during this layout to 80%, and any other type uses 1.
        autofitScale = textFrameFormat.getAutofitType() == 1 ? textFrameFormat.getFontScale() : 1;
        final ParagraphLayouter layouter = new ParagraphLayouter(layoutBounds.copy(), textFrameFormat.getWrapText());


        for (BulletParameters bullet : mathParagraphs) {
            final int lineIndex = lines.size();
            final ParagraphEffectiveData effectiveFormat = bullet.format;
            LineMetrics spaceShift = new LineMetrics(0, 0);
            List<PortionContext> bulletPortions = bullet.getPortions();
            if (bulletPortions.size() > 0) {
                int mathOffset = 0;
                // Leading math portions are skipped. The first non-math portion, if any, supplies
                // the font whose line metrics set the bullet's ascent and descent. If every
                // portion is math, spaceShift stays (0, 0).
                while (mathOffset < bulletPortions.size() && ValueConverter.isInstanceOf(bulletPortions.get_Item(mathOffset).portion, MathPortion.class)) {
                    mathOffset++;
                }

                if (mathOffset < bulletPortions.size()) {
                    ParagraphCursor p = new ParagraphCursor(bullet, mathOffset, 0);
                    TextRunStyle run = measurer.resolveRun(p, autofitScale);
                    LineSpacing measureResult = TextRunLayout.computeSpacing(run.getFont().getFace());
                    // Ascent is height minus descent; for example, height 24 and descent 5 give
                    // ascent 19 and descent 5.
                    spaceShift = new LineMetrics(measureResult.height - measureResult.descent, measureResult.descent);

                    // The value is used as a percentage. For example, 80 scales ascent 19 and
                    // descent 5 down to 15.2 and 4, and a value of 0 or less leaves them
                    // unchanged.
                    if (effectiveFormat.hasFontSchemeChanged() > 0) {
                        float fraction = effectiveFormat.hasFontSchemeChanged() * 0.01f;
                        spaceShift.ascent *= fraction;
                        spaceShift.descent *= fraction;
                    }
                }
                // When a bullet renderer is created, it opens the line and is recorded ahead of
                // the text. Otherwise the line starts empty at the left margin with the same
                // metrics.
                BulletPortion bulletPortion = BulletPortion.create(bullet, measurer, mathContext, autofitScale, spaceShift);
                if (bulletPortion != null) {
                    layouter.appendLine(bulletPortion, effectiveFormat);
                    lines.addItem(bulletPortion);
                } else {
                    layouter.startLine(spaceShift, effectiveFormat.getMarginLeft(), effectiveFormat);
                }
            } else {
                // A paragraph with no portions starts a line at its left margin with zero metrics.
                layouter.startLine(spaceShift, effectiveFormat.getMarginLeft(), effectiveFormat);
            }

            // nextBlock writes each renderer into the one-slot array and returns false when the
            // paragraph has no more. Each renderer is placed by the layouter before it is
            // recorded.
            BlocksIterator it = new BlocksIterator(bullet, this);
            final Renderer[] line = {null};
            while (it.nextBlock(line)) {
                Renderer l = line[0];
                layouter.placeLine(l);
                lines.addItem(l);
            }

            layouter.endParagraph();
            lineRanges.addItem(new LineRange(lineIndex, lines.size()));
        }

        // bounds is the layouter's total extent after all paragraphs; it is the content size
        // compared with the frame below.
        layouter.getBounds().copyTo(bounds);

        //Second pass
        byte anchoringType = textFrameFormat.getAnchoringType();
        // Type 1 moves lines down by half the free height and type 2 by all of it; any other type
        // leaves them in place. For example, a frame height of 100 and content of 60 give 20 and
        // 40. Content taller than the frame gives a negative shift.
        if (anchoringType == 1 || anchoringType == 2) {
            FloatPoint offset = FloatPoint.ZERO.copy();
            if (anchoringType == 1) {
                offset.y = (layoutBounds.y - bounds.y) / 2;
            } else if (anchoringType == 2) {
                offset.y = layoutBounds.y - bounds.y;
            }

            Iterator iterator = lines.iterator();
            try {
                while (iterator.hasNext()) {
                    Renderer l = (Renderer) iterator.next();
                    l.setOffset(FloatPoint.add(l.getOffset(), offset).copy());
                }
            } finally {
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        // Paragraph bounds are computed after the anchoring shift, so they include it.
        Iterator rangeIterator = lineRanges.iterator();
        try {
            while (rangeIterator.hasNext()) {
                LineRange line = (LineRange) rangeIterator.next();
                RectangleF2 lineBounds = getLineBounds(lines, line.range.start.intValue(), line.range.end.intValue());
                lineBounds.copyTo(line.bounds);
            }
        } finally {
            if (ValueConverter.isInstanceOf(rangeIterator, IDisposable.class)) {
                ((IDisposable) rangeIterator).dispose();
            }
        }

        Iterator lineIterator = lines.iterator();
        try {
            while (lineIterator.hasNext()) {
                Renderer line = (Renderer) lineIterator.next();
                Portion portion;
                // A text line maps to its source portion, and a spacing renderer maps to the
                // MathPortion that owns its paragraph. Any other renderer, such as a bullet,
                // belongs to no portion and is skipped.
                if (ValueConverter.isInstanceOf(line, LineLayouter.class)) {
                    LineLayouter l = (LineLayouter) line;
                    portion = l.textSource.portion;
                } else if (ValueConverter.isInstanceOf(line, LineSpacingRenderer.class)) {
                    LineSpacingRenderer l = (LineSpacingRenderer) line;
                    portion = (MathPortion) l.owner.paragraph.getParent_Immediate();
                } else {
                    continue;
                }

                if (portion == null) continue;

                // A line's rectangle is its offset as origin with its placement as size.
                RectangleF2 lineBounds = new RectangleF2(line.getOffset().copy(), line.getPlacement().toPointF());
                PortionBounds[] mapLineBounds = {null};
                boolean found = portionBounds.tryGetValue(portion, mapLineBounds);

                // The first line seen for a portion sets both rectangles. Later lines only widen
                // bounds, so extendedBounds stays the rectangle of the first line.
                if (!found) {
                    //New group
                    PortionBounds pb = new PortionBounds();
                    lineBounds.copyTo(pb.bounds);
                    lineBounds.copyTo(pb.extendedBounds);
                    portionBounds.addItem(portion, pb);
                } else {
                    //Adding parts
                    RectangleF2.union(mapLineBounds[0].bounds.copy(), lineBounds.copy()).copyTo(mapLineBounds[0].bounds);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(lineIterator, IDisposable.class)) {
                ((IDisposable) lineIterator).dispose();
            }
        }
    }

    /**
     * Translates by fixedOffset on top of the existing transform and renders every line. The
     * previous transform is restored in finally, so it comes back even if rendering throws. When
     * there was no transform, a new ShapeSource is used and null is restored.
     */
    public final void draw(GraphicsRenderer graphicsRenderer, FloatPoint fixedOffset) {
        ShapeSource oldTransform = graphicsRenderer.getTransformCopy();
        ShapeSource newTransform = oldTransform != null ? oldTransform.copy() : new ShapeSource();
        newTransform.translate(fixedOffset.x, fixedOffset.y);
        graphicsRenderer.setTransform(newTransform);
        try {
            Iterator iterator = lines.iterator();
            try {
                while (iterator.hasNext()) {
                    ((Renderer) iterator.next()).render(graphicsRenderer);
                }
            } finally {
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        } finally {
            graphicsRenderer.setTransform(oldTransform);
        }
    }

    @Override
    public RectangleF2 getParagraphBounds(Paragraph paragraph) {
        // Requires a prior layout and an index within the laid-out paragraphs. The stored
        // rectangle is returned itself, not a copy.
        int paragraphIndex = paragraph.getIndex();
        return lineRanges.get_Item(paragraphIndex).bounds;
    }

    @Override
    public RectangleF2 getPortionBounds(Portion portion, boolean responsibleOnly) {
        // A portion not seen in the last layout, or any portion before the first layout, gets an
        // empty rectangle at the origin. responsibleOnly selects the first-line rectangle.
        PortionBounds[] holder = {null};
        boolean found = portionBounds.tryGetValue(portion, holder);
        PortionBounds pb = holder[0];

        if (found) {
            return responsibleOnly ? pb.extendedBounds : pb.bounds;
        } else {
            return new RectangleF2(FloatPoint.ZERO.copy(), FloatPoint.ZERO.copy());
        }
    }

    //Evaluator factory method
    final MathParagraphLayouter createMathLayout(final MathPortion mathPortion, final PortionContext context, boolean measureOnly) {
        // NaN marks the size as unresolved. It is filled, in order, from the first math text that
        // has a font height, then from the portion's effective height, then with 18.
        final LayoutState2 state = new LayoutState2();
        state.fontSize = Float.NaN;

        MathParagraph p = (MathParagraph) mathPortion.getMathParagraph();

        List elements = new List<>();
        Iterator iterator = p.iterator();
        try {
            while (iterator.hasNext()) {
                // The paragraph's blocks seed the search list.
                elements.addItem((IMathBlock) iterator.next());
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        //Use the first text element that has a font height to determine the paragraph's font
        for (int i = 0; i < elements.size(); i++) {
            // The list grows while it is traversed, because each visited element appends its
            // children. This gives a breadth-first search that stops at the first MathematicalText
            // whose font height is not NaN.
            IMathElement ime = (IMathElement) elements.get_Item(i);
            if (ValueConverter.isInstanceOf(ime, MathematicalText.class)) {
                state.fontSize = ((MathematicalText) ime).getFormat().getFontHeight();
                if (!FloatChecker.isNaN(state.fontSize)) break;
            }
            elements.addRange(ArrayBase.asGenericList(ime.getChildren()));
        }

        if (FloatChecker.isNaN(state.fontSize)) {
            state.fontSize = ((EffectivePortionFormat) mathPortion.getPortionFormat().getEffective()).getFontHeight();
        }

        if (FloatChecker.isNaN(state.fontSize)) state.fontSize = 18f;

        // The portion's resolved solid fill is the brush returned for a null format.
        CaseOption paDefaultColor = ((FillFormatData2) context.format.getFillFormat()).getSolidFill().getResolvedOutput();
        final SolidBrush paDefaultFill = new SolidBrush(paDefaultColor);
        ProjectionFunction inheritColor = new ProjectionFunction() {
            public Brush resolveFill(PortionFormat pf) {
                if (pf == null) return paDefaultFill;
                // A format with an undefined fill takes the math portion's own colour when that
                // portion has a solid fill.
                if (pf.getFillFormat().getFillType() == FillType.NotDefined && mathPortion.getPortionFormat().getFillFormat().getFillType() == FillType.Solid) {
                    CaseOption res = ((ColorFormat) mathPortion.getPortionFormat().getFillFormat().getSolidFillColor()).getColorData();
                    return new SolidBrush(res);
                }

                //Create dummy shape for additional formatting
                AutoShape shape = new AutoShape(p);
                shape.setShapeType(5);
                shape.addTextFrame(StringExtensions.concat("Text", StringExtensions.valueOf(DefaultValues.getValue())));
                ((TextFrame) shape.getTextFrame()).getTextFrameFormat().copyFrom(textFrame.getTextFrameFormat());
                ((TextFrame) shape.getTextFrame()).getTextFrameFormat().setWrapText((byte) 0);

                Paragraph par = (Paragraph) ((TextFrame) shape.getTextFrame()).getParagraphs().get_Item(0);
                IParagraphFormat paragraphFormat = par.getParagraphFormat();
                // An undefined bullet type is set to type 0 before the parameters are built.
                if (paragraphFormat.getBullet().getType() == BulletType.NotDefined) {
                    paragraphFormat.getBullet().setType((byte) 0);
                }

                ((PortionFormat) paragraphFormat.getDefaultPortionFormat()).copyFrom(pf);
                BulletParameters param = BulletParameters.createFor(par, 0).get_Item(0);
                PortionContext gi = param.getPortions().get_Item(0);
                CaseOption res = ((FillFormatData2) gi.format.getFillFormat()).getSolidFill().getResolvedOutput();
                return new SolidBrush(res);
            }

            @Override
            public Object invoke(Object o) {
                return resolveFill((PortionFormat) o);
            }
        };
        FormatContext mathFormatContext = new FormatContext(
                p,
                state.fontSize,
                inheritColor,
                new FormatContext.TextMeasurer() {
                    @Override
                    public LongOption measure(MathematicalText text, byte style, float sz) {
                        // Every measurement goes back to measureText with the portion from the
                        // context.
                        return MathFrameLayout.this.measureText(text, style, sz, context.portion);
                    }
                },
                measureOnly
        );

        // The layouter gets a copy of state rather than the instance filled above.
        return new MathParagraphLayouter(p, mathFormatContext, state.copy());
    }

    final TextRunStyle createMathLayoutChild(BulletParameters paragraph, int charOffset) {
        ParagraphCursor p = new ParagraphCursor(paragraph, charOffset, 0);
        // Resolves the run at charOffset with the current autofitScale.
        return measurer.resolveRun(p, autofitScale);
    }

    private LongOption measureText(MathematicalText text, byte style, float sz, Portion portion) {
        IPortionFormat format = text.getFormat();
        // Style 3 measures with the symbol font, falling back to the Latin font. The resolved face
        // keeps its own size, but a bold face is rebuilt with style 0.
        if (style == 3) {
            FontData measurer = (FontData) format.getSymbolFont();
            if (measurer == null) measurer = (FontData) format.getLatinFont();
            EffectivePortionFormat styles = (EffectivePortionFormat) format.getEffective();
            TextRunStyle run = this.measurer.resolveSymbolRun(null, portion, styles, measurer, autofitScale);
            LongOption res = run.getFont().getFace();
            if (res.isBold()) res = new LongOption(res, 0);
            return res;
        } else {
            LongOption fontSz;
            // For other styles, a Latin font is resolved through a run; without one, the default
            // font at size sz is used.
            if (format.getLatinFont() != null) {
                EffectivePortionFormat af = (EffectivePortionFormat) format.getEffective();
                TextRunStyle run = this.measurer.createRun(null, portion, af, (FontData) format.getLatinFont(), autofitScale);
                fontSz = run.getFont().getFace();
                // A bold run is measured with the bold style of its font.
                if (run.isBold() && !fontSz.isBold()) fontSz = new LongOption(fontSz, 1);
            } else {
                fontSz = LongOption.create(FontContext.getInstance().getDefaultFont(), sz, 0);
            }

            // Only the font family and bold style are taken from the resolved font. The size is always sz.
            return fontSz.isBold() ? LongOption.create(fontSz.getFamily(), sz, 1) : LongOption.create(fontSz.getFamily(), sz, 0);
        }
    }

    /**
     * Returns the union of the line rectangles in [line, end). For example, lines at (0,0) sized
     * 50x10 and at (5,10) sized 40x12 give origin (0,0) and size 50x22. An empty range gives a
     * zero rectangle.
     */
    private static RectangleF2 getLineBounds(IGenericList<Renderer> source, int line, int end) {
        if (line < end) {
            FloatPoint min = new FloatPoint(Float.MAX_VALUE, Float.MAX_VALUE);
            FloatPoint max = new FloatPoint(-Float.MAX_VALUE, -Float.MAX_VALUE);
            for (int layoutIndex = line; layoutIndex < end; layoutIndex++) {
                Renderer l = source.get_Item(layoutIndex);
                FloatPoint.componentMin(min.copy(), l.getOffset().copy()).copyTo(min);
                FloatPoint.componentMax(max.copy(), FloatPoint.add(l.getOffset(), l.getPlacement().toPointF()).copy()).copyTo(max);
            }
            return new RectangleF2(min.copy(), FloatPoint.subtract(max, min).copy());
        } else {
            return new RectangleF2(FloatPoint.ZERO.copy(), FloatPoint.ZERO.copy());
        }
    }

    /**
     * The half-open range [start, end) of lines a paragraph takes, and their bounds.
     */
    private static final class LineRange {
        final com.aspose.slides.internal.ranges.Range<Integer> range;
        final RectangleF2 bounds = new RectangleF2();

        LineRange(int start, int end) {
            range = new com.aspose.slides.internal.ranges.Range<Integer>(start, end);
        }
    }

    /**
     * The bounds of one portion: bounds over its lines and extendedBounds of its first line.
     */
    private static final class PortionBounds {
        final RectangleF2 bounds = new RectangleF2();
        final RectangleF2 extendedBounds = new RectangleF2();
    }
}
