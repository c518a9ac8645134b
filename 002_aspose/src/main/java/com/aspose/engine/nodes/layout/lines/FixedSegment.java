/*
 * Segment variant with no layout result of its own and box sets that start empty. It reports
 * itself as breakable and last in line, so the solver links it to the following segment and
 * applies a LayoutContext to its slot 1 with state output on.
 */
package com.aspose.engine.nodes.layout.lines;

import com.aspose.slides.exceptions.NotImplementedException;

public class FixedSegment extends Segment {
    public FixedSegment(ParentContext source, LayoutContext layoutContext, int shardIndex) {
        super(source, 0, 0);
        init(layoutContext);
    }

    @Override
    protected void initFields() {
        this.lineBoxes = SegmentBoxes.create(this.merger);
        this.boxes = SegmentBoxes.create(this.merger);
        this.normalState = BitState.empty();
        this.leadingState = BitState.empty();
    }

    @Override
    public LayoutResult getLayoutResult() {
        throw new NotImplementedException();
    }

    @Override
    public boolean isFixed() {
        return false;
    }

    @Override
    public boolean isBreakable() {
        return true;
    }

    @Override
    public boolean isLastInLine() {
        return true;
    }
}
