/*
 * Opens and sizes output pages for a recognition pass and gives subclasses helpers to use while
 * filling them. layoutLine first checks whether the incoming page size or content bounds differ
 * from the top page. It then closes an unterminated paragraph with a "\r" paragraph, and only
 * after that may start a new Page whose width, height and clamped margins come from the arguments.
 * tryRecognize passes a LayoutBlock to the subclass's applyLayout, createSegment and addNode move
 * the context's current node down and back, and layoutParagraph moves the context offset past each
 * placed picture.
 */
package com.aspose.recognition;

import com.aspose.apsrender.ElementNode;
import com.aspose.apsrender.LayoutUtils;
import com.aspose.apsrender.RenderContext;
import com.aspose.layout.text.Cluster;
import com.aspose.layout.text.Element2;
import com.aspose.layout.text.LayoutBlock;
import com.aspose.layout.text.PictureNode;
import com.aspose.layout.text.StreamContext;
import com.aspose.layout.text.SelectionSet;
import com.aspose.layout.text.TextLine;
import com.aspose.geometry.ShapeComparer;
import com.aspose.document.nodes.AttributeMap;
import com.aspose.document.nodes.Container;
import com.aspose.document.nodes.Page;
import com.aspose.document.nodes.Paragraph;
import com.aspose.document.nodes.ShapeElement;
import com.aspose.document.nodes.Text;
import com.aspose.apsrender.drawing.CurveFitter;
import com.aspose.apsrender.drawing.PathOptimizer;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.lang.TypeConverter;

public abstract class LineLayouter extends RecognitionStrategy {
    private static final float minFraction = 0.25f;
    /**
     * Multiplier on the element scale that createMetrics uses to pad the stored width (attribute
     * 6); descentFactor below pads the height (attribute 7) the same way.
     */
    private static final float ascentFactor = 1.5f;
    private static final float descentFactor = 1.5f;
    /**
     * Tolerance within which hasWrapOverflow treats a stored top or left margin as unchanged.
     */
    private static final float wrapWidth = 30f;
    /**
     * Once set, makes layoutLine open a new page on every call until setPendingBreak(false) is
     * called.
     */
    private boolean pendingBreak = false;

    public LineLayouter(RecognitionContext recognitionContext) {
        super(null, recognitionContext);
    }

    public void layoutLine(Dimension2 pageSize, Bounds contentBounds) {
        // Evaluated before ensureLineBreak and emitLine change the page list, so it compares
        // against the page that was on top when the call began.
        boolean overflow = hasWrapOverflow(pageSize.copy(), contentBounds.copy());
        // Offset and scale are reset to zero before any line is laid out against the page.
        context.setOffset(0);
        context.setScale(0);
        boolean positioned = true;
        ensureLineBreak();
        // The child-count test must stay before needsRelayout, which reads the top page's width
        // and height attributes and so needs a page to exist.
        if (overflow || context.getPages().getChildCount() == 0 || needsRelayout(pageSize.copy()) || pendingBreak) {
            emitLine(pageSize.copy(), contentBounds.copy(), positioned);
        }
    }

    private void ensureLineBreak() {
        // Runs only when a top page with content exists; a last Text of length 0 or 1, or one that
        // already ends in '\r', leaves the page as it is.
        if (context.getPages().getChildCount() != 0 && context.getTopPage().getChildCount() != 0) {
            Paragraph paragraph = TypeConverter.tryCast(context.getTopLayer(), Paragraph.class);
            if (paragraph == null || paragraph.getChildCount() == 0
                    || !(paragraph.getChild(paragraph.getChildCount() - 1) instanceof Text)) {
                return;
            }
            Text last = (Text) paragraph.getChild(paragraph.getChildCount() - 1);
            if (last.getText().length() <= 1 || last.getText().charAt(last.getText().length() - 1) == '\r') {
                return;
            }
            Paragraph p = new Paragraph(new AttributeMap());
            Text text = new Text("\r", new AttributeMap(), null);
            p.addChild(text);
            context.getTopPage().addChild(p);
        }
    }

    @Override
    public boolean tryRecognize(Element2 element) {
        LayoutBlock root = TypeConverter.tryCast(element, LayoutBlock.class);
        // Only a null element is rejected here, not an element whose cast to LayoutBlock fails.
        if (element == null) {
            throw new ArgumentException(StringHelper.concat("Please report exception. Invalid root element in",
                    this.toString()));
        }
        boolean result = applyLayout(root, new StreamContext());
        // The value returned is exactly applyLayout's result.
        return true & result;
    }

    private boolean needsRelayout(Dimension2 size) {
        // Attributes 6 and 7 hold the width and height that emitLine wrote.
        float width = (Float) context.getTopPage().getAttributes().getAttribute(6);
        float height = (Float) context.getTopPage().getAttributes().getAttribute(7);
        return !ShapeComparer.approxEquals(width, size.getWidth())
                || !ShapeComparer.approxEquals(height, size.getHeight());
    }

    private boolean hasWrapOverflow(Dimension2 size, Bounds bounds) {
        boolean needsBreak = false;
        if (context.getPages().getChildCount() != 0) {
            // A page without a stored top margin (attribute 4) counts as needing a break, and so
            // does an empty page list.
            if (context.getTopPage().getAttributes().hasAttribute(4)) {
                needsBreak |= !ShapeComparer.isClose((float) context.getTopPage().getAttributes().getAttribute(4),
                        bounds.getTop(), wrapWidth);
                needsBreak |= !ShapeComparer.isClose((float) context.getTopPage().getAttributes().getAttribute(2),
                        bounds.getLeft(), wrapWidth);
            } else if (!context.getTopPage().getAttributes().hasAttribute(4)) {
                needsBreak = true;
            }
        } else {
            needsBreak = true;
        }
        return needsBreak;
    }

    private void emitLine(Dimension2 size, Bounds bounds, boolean positioned) {
        AttributeMap attr = new AttributeMap();
        attr.addAttribute(6, size.getWidth());
        attr.addAttribute(7, size.getHeight());
        if (positioned) {
            attr.addAttribute(4, LayoutUtils.max(bounds.getTop(), 0));
            // Margins are distances from the page edges, clamped at zero: a height of 792 with a
            // bottom bound of 742 gives a bottom margin of 50, and a bottom bound past the page
            // gives 0.
            attr.addAttribute(5, LayoutUtils.max(size.getHeight() - bounds.getBottom(), 0));
            // The clamped left margin is also stored as the context ratio, the value that
            // TextLayouter passes to toLocalPoint.
            context.setRatio(LayoutUtils.max(bounds.getLeft(), 0));
            attr.addAttribute(2, TypeConverter.box(context.getRatio()));
            attr.addAttribute(3, LayoutUtils.max(size.getWidth() - bounds.getRight(), 0));
        }
        Page page = new Page(attr);
        context.getPages().addChild(page);
        context.setCurrent(page);
    }

    protected abstract boolean applyLayout(LayoutBlock block, StreamContext runs);

    public static void runPasses(SelectionSet selection, StreamContext runs) {
        boolean changes = false;
        // The three passes are joined with a non-short-circuit | so each one runs on every
        // iteration; because changes only accumulates, the loop stops early only when the first
        // iteration changes nothing, and otherwise runs to the default limit.
        for (int i = 0; i < PathOptimizer.getDefaultLimit(); i++) {
            changes |= PathOptimizer.simplifyWith(selection, runs) | CurveFitter.splitLongCurves(selection, runs)
                    | PathOptimizer.straightenWith(selection, runs);
            if (!changes) {
                break;
            }
            selection.trimEmpty();
        }
    }

    public void setPendingBreak(boolean pendingBreak) {
        this.pendingBreak = pendingBreak;
    }


    protected AttributeMap createMetrics(Element2 element) {
        Cluster root = TypeConverter.tryCast(element, Cluster.class);
        float offset = 0;
        // In vertical writing mode the stored y is shifted back by the anchor of the cluster's
        // first text line.
        if (RenderContext.getInstance().getWritingMode().isVertical() && root != null) {
            TextLine topLine = TypeConverter.tryCast(root.entryAt(0, 0).getItem(), TextLine.class);
            if (topLine != null) {
                offset = topLine.computeAnchor();
            }
        }
        AttributeMap attr = new AttributeMap();
        attr.addAttribute(1, element.getTransform().getY() - offset);
        // Height is padded by 1.5 times the scale: height 20 and scale 10 give 35.
        attr.addAttribute(7, element.getTransform().getHeight()
                + element.getScale() * descentFactor);
        attr.addAttribute(0, element.getTransform().getX());
        // Width is at least the rotation value and is padded by the larger of 1.5 times the scale
        // or 15% of itself: width 100, rotation 0 and scale 10 give 100 + max(15, 15) = 115.
        float extent = MathHelper.max(element.getRotation(), element.getTransform().getWidth());
        attr.addAttribute(6, extent + MathHelper.max(element.getScale() * ascentFactor, extent * 0.15f));
        return attr;
    }

    /**
     * Returns the node that was current before the new Container took its place, so the caller can
     * restore it with addNode once the segment is filled.
     */
    public com.aspose.document.nodes.Element2 createSegment(ElementNode node) {
        Container segment = new Container();
        segment.getAttributes().addAttribute(33, node.getName());
        context.getCurrent().addChild(segment);
        com.aspose.document.nodes.Element2 previous = context.getCurrent();
        context.setCurrent(segment);
        return previous;
    }

    public void addNode(com.aspose.document.nodes.Element2 node) {
        context.setCurrent(node);
    }

    protected void layoutParagraph(PictureNode picture) {
        AttributeMap map = createMetrics(picture);
        context.getCurrent().addChild(new ShapeElement(picture, false, true, picture.isSelected(), map));
        // The next line's vertical gap is measured from this bottom edge.
        context.setOffset(picture.getTransform().getBottom());
    }


}
