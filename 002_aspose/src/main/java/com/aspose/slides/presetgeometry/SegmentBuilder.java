/*
 * Stacks LineList segments top to bottom, keeping their summed height in runningTotal and the
 * widest segment's width in maxValue. getResult reports these as width and height. addSegment
 * places each list at the current running height before laying it out. takeSegment removes the
 * first segment and subtracts its height.
 */
package com.aspose.slides.presetgeometry;

final class SegmentBuilder extends LayoutBase {
    private final StyleResolver source;
    private final PathContext context;
    private double runningTotal;
    private double maxValue;

    public SegmentBuilder(StyleResolver source, PathContext context) {
        this.source = source;
        this.context = context;
        this.runningTotal = 0D;
        this.maxValue = 0D;
    }

    @Override
    public Extent getResult() {
        return new Extent(this.maxValue, this.runningTotal);
    }

    public LineList buildSegment() {
        // With no index the count is 1, and with index 2 it is 3, so the default step is 347663 *
        // 3 = 1042989. A nonzero direction forces the start to 0.
        int num = this.source.getIndex() != null ? this.source.getIndex().getValue() + 1 : 1;
        double step = this.source.getStep() != null ? this.source.getStep().getValue() : 347663 * (int)(num);
        double start = getDirection() != 0 ? 0 :
                (source.getStart() != null ? source.getStart().getValue() : -342900);
        double size = this.source.getOffset() != null ? this.source.getOffset().getValue() : 0;
        return new LineList(start, step, size);
    }

    public void addSegment(LineList list) {
        list.setPosition(new LinePosition(0, runningTotal));
        this.layout(list);
        this.runningTotal += list.getExtent().getY();
        updateMaxValue();
    }

    public LineList takeSegment() {
        LineSegment segment = removeFirstSegment();
        runningTotal -= segment.getExtent().getY();
        updateMaxValue();
        return (LineList)segment;
    }

    private void updateMaxValue()
    {
        // Recomputed over the remaining segments, so a removal can shrink the width; with no
        // segments it stays 0.
        maxValue = 0;
        for (LineSegment segment : getSegments())
        {
            if (segment.getExtent().getX() > maxValue)
                maxValue = segment.getExtent().getX();
        }
    }
}
