/*
 * Lays out an expression element as a single ExpressionBox. layout first builds the box and makes
 * it the current item, then hands over to the base layout. The box frame comes from a LayoutLine
 * over the element, widened by spacing measures taken from the element's owner. Its content is an
 * inline container that the subclass supplies through createBlock. resolveStyle and
 * getAttributeValue both rely on buildCase from the base class.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.boxes.ExpressionBox;
import com.aspose.slides.internal.elements.ExpressionElement;
import com.aspose.slides.internal.inlines.InlineContainer;
import com.aspose.slides.internal.layout.DocumentContainer;
import com.aspose.slides.internal.layout.StyleApplier;
import com.aspose.slides.internal.lines.LineSplit;
import com.aspose.slides.internal.metrics.FontData;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.nodes.ModelNode;
import com.aspose.slides.internal.styling.SpacingInfo;

public abstract class AbstractExpressionWriter extends LayoutBase {
    public AbstractExpressionWriter(ExpressionElement node) {
        super(node);
    }

    private ExpressionBox buildGotoStatement() {
        ExpressionElement ie = (ExpressionElement) this.element;

        FontData fd = new FontData
                (ie.getFontFamily(), ie.getFontSize());

        int reverse = ie.getFlags();

        LayoutLine lr = new LayoutLine(ie, this, fd.getMode());

        RectangleF bm = lr.getResult().getFrame();

        SpacingInfo se = ie.getOwner();

        // The frame is set before the measures below, which are also given this writer as context.
        setFrame(se);

        // The leading measure (slot 0 plus its extra) shifts the box right; the width then grows
        // by slot 3 or slot 2, depending on the flags.
        int startAdvance = se.measure(0, false, this);
        startAdvance += se.measureExtra(0, false);

        bm.setX(bm.getX() + startAdvance);

        // The -1 test matters because -1 has bit 0 set. Flags 5 take slot 3, while flags -1 or 4
        // take slot 2.
        if (reverse != -1 && (reverse & 1) != 0) {
            int closeAdvance = se.measure(3, false, this);
            closeAdvance += se.measureExtra(3, false);

            bm.setWidth(bm.getWidth() + closeAdvance);
        } else {
            int valueAdvance = se.measure(2, false, this);
            valueAdvance += se.measureExtra(2, false);

            bm.setWidth(bm.getWidth() + valueAdvance);
        }

        // Subclass hook. The container gets the element's attributes and is set up as the target
        // before the box wraps it.
        InlineContainer staticSink = createBlock();

        StyleApplier.attachAttributes(staticSink, ie.getAttributes());

        initTarget(staticSink);

        ExpressionBox exp = new ExpressionBox(staticSink, reverse);
        StyleApplier.attach(exp, ie.getStyleRef());
        StyleApplier.attachAttributes(exp, ie.getAttributes());

        exp.setStart(lr.getBounds().getStart());
        exp.setEnd(lr.getBounds().getEnd());
        // A copy is stored, so later changes to the line frame rectangle do not move the box.
        exp.setBounds(bm.copy());
        exp.setLevel(lr.getDepth());
        exp.setPriority(0);

        StyleApplier.applyLayout(exp, se, false, false, false, false, this);
        StyleApplier.applyMeasure(exp, se, false, false, false, false, this);
        StyleApplier.applyOwner(exp, se, this);

        return exp;
    }

    @Override
    public List<LineSplit> layout(DocumentContainer e, int priority) {
        // The box must be current before the base layout runs, so the base works on this freshly
        // built box.
        setCurrent(buildGotoStatement());
        return super.layout(e, priority);
    }

    @Override
    protected LineSegment resolveStyle(DocumentContainer e) {
        ExpressionElement ie = (ExpressionElement) this.element;

        // The segment length comes from the case built for this container, combined with the
        // element's style font, bold and italic flags, and the container's position.
        LineSegment s = new LineSegment(this.buildCase(e).getLength(),
                ie.getStyleFontFamily(), ie.getStyleFontSize(),
                ie.isBold(),
                ie.isItalic(),
                e.getPosition());

        return s;
    }

    protected abstract InlineContainer createBlock();

    @Override
    public int getAttributeValue(int id, ModelNode key) {
        // Ids 7 and 8 are read from the passed node, which must be an ExpressionElement. Id 12
        // builds a case with no container, and any other id falls back to the base lookup.
        switch (id) {
            case 7: {
                return ((ExpressionElement) key).getFontFamily();
            }
            case 8: {
                return ((ExpressionElement) key).getFontSize();
            }
            case 12: {
                return buildCase(null).getValue();
            }
            default: {
                return super.getAttributeValue(id, key);
            }
        }
    }
}
