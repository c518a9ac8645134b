/*
 * Holds a segment's normal, leading and rest bit states with the StateMerger that combines them
 * with another set's. The combine methods differ in what they write: mergeFrom puts each non-null
 * merge into both sets, assignFrom only into this one, and updateFrom stores the result even when
 * it is null.
 */
package com.aspose.engine.nodes.layout.lines;

import com.aspose.engine.state.layout.StateMerger;
import com.aspose.slides.ms.convert.StringHelper;

public class SegmentBoxes
{
    public static final int NORMAL  = 0;
    public static final int LEADING = 1;
    public static final int REST    = 2;

    public BitState normal,leading,rest;
    private StateMerger breakMarks;

    private SegmentBoxes(BitState normal, BitState leading,BitState rest,StateMerger breakMarks) {
        this.normal = normal;
        this.leading = leading;
        this.rest = rest;
        this.breakMarks = breakMarks;
    }

    /**
     * leading shares normal's object, and rest is a fresh empty state when normal's kind is
     * nullable and otherwise shares that object too.
     */
    public SegmentBoxes(BitState normal,StateMerger breakMarks)
    {
        this.normal = normal;
        this.leading = this.normal;
        if (normal.getFlags().getKind().isNullable()) {
            this.rest = BitState.empty();
        }
        else{
            this.rest = this.leading;
        }
        this.breakMarks = breakMarks;
    }

    public void mergeFrom(SegmentBoxes other, boolean first, boolean middle, boolean last)
    {
        if (first){
            // A null merge leaves both sides as they were.
            BitState state = breakMarks.merge(this.normal, other.normal);
            if (state != null)
            { this.normal = other.normal = state; }
        }
        if (middle){
            BitState state = breakMarks.merge(this.leading, other.leading);
            if (state != null)
            { this.leading = other.leading = state; }
        }
        if (last){
            BitState state = breakMarks.merge(this.rest, other.rest);
            if (state != null)
            { this.rest = other.rest = state; }

        }
    }

    public void assignFrom(SegmentBoxes other, boolean first, boolean middle, boolean last)
    {
        if (first){
            BitState state = breakMarks.merge(this.normal, other.normal);
            if (state != null)
            { this.normal = state; }
        }
        if (middle){
            BitState state = breakMarks.merge(this.leading, other.leading);
            if (state != null)
            { this.leading = state; }
        }
        if (last){
            BitState state = breakMarks.merge(this.rest, other.rest);
            if (state != null)
            { this.rest = state; }

        }
    }

    public void updateFrom(SegmentBoxes other, boolean first, boolean middle, boolean last)
    {
        if (first) this.normal = breakMarks.merge(this.normal, other.normal);
        if (middle) this.leading = breakMarks.merge(this.leading, other.leading);
        if (last) this.rest = breakMarks.merge(this.rest, other.rest);
    }

    /**
     * The copy is shallow and shares the same BitState objects and merger.
     */
    public SegmentBoxes copy()
    {
        return new SegmentBoxes(this.normal,this.leading,this.rest,this.breakMarks);
    }

    @Override
    public String toString()
    {
        return StringHelper.do__54("{normal: ", normal, ", leading: ", leading, ", rest: ", rest, "}");
    }

    public static SegmentBoxes create(StateMerger breakMarks)
    {
        // All three fields start as the same empty instance.
        BitState empty = BitState.empty();
        return new SegmentBoxes(empty, empty, empty, breakMarks);
    }
}
