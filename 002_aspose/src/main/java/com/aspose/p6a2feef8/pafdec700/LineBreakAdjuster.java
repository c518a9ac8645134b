/*
 * Fits the flexible elements of a layout context to one page of a page-breaking segment.
 * adjustElements walks the context's break elements and creates missing layouts. It handles
 * elements of earlier pages that have no owner or the root owner: it limits them, queues them, or
 * fully adjusts them. A full adjustment takes current bounds from the stretching and shrinking
 * lists built so far, prepares the element, then walks those lists backwards to choose its
 * adjustment and shift. The segment supplies page height, gap, width and context, and the getters
 * read it.
 */
package com.aspose.p6a2feef8.pafdec700;

import com.aspose.layout.managers.core.LayoutElement;
import com.aspose.layout.managers.core.PageBreaking;
import com.aspose.p6a2feef8.pafdec700.layout.MathLayout;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.convert.drawing.RectI;
import com.aspose.slides.ms.runtime.Casts;

/**
 *  Adjusts the stretchable and shrinkable elements of a layout context
 *  on a given page.
 */
public class LineBreakAdjuster {

    private LayoutContext2 context;
    private PageBreaking.Segment segment = null;

    public LineBreakAdjuster(LayoutContext2 context) {
        this.context = context;
    }

    public LayoutContext2 getContext() {
        return context;
    }

    public void setContext(LayoutContext2 context) {
        this.context = context;
    }

    int getSpacingBefore() {
        return segment.getPageHeight();
    }

    int getSpacingAfter() {
        return segment.getGap();
    }


    Constraints getPrimaryState() {
        return segment.state;
    }

    int getLineWidth() {
        return segment.getWidth();
    }

    /**
     * Takes the context from the segment. The getters above need this constructor, since the other
     * two leave segment null.
     */
    public LineBreakAdjuster(PageBreaking.Segment segment) {
        this.segment = segment;
        this.context = segment.getContext();
    }

    protected LineBreakAdjuster() {
    }

    /**
     *  Walks a list from its last item to its first.
     */
    static class ReverseIterator<T> {
        private List<T> list;
        private int index;

        /**
         * Starts at the last index. An empty list gives -1, so hasNext is false at once, and items
         * added after construction are not visited.
         */
        ReverseIterator(List<T> list) {
            this.list = list;
            index = list.size() - 1;
        }

        boolean hasNext() {
            return index != -1;
        }

        T next() {
            return list.get_Item(index--);
        }
    }

    /**
     * Returns (0, itop) at once when getBreakElements gives null.
     */
    public IntPair adjustElements(int si, int mainsc, int itop) {

        int ibottom = itop;
        int minr = 0;
        List val = context.getBreakElements();

        if (val == null) {
            return new IntPair(minr, ibottom);

        }
        // Offset of the page start. With si = 2 and page height 1000 this is 2000, and the page
        // rectangle below gets the arguments (0, 2000, loss, 3000).
        int spaceOnPageBefore = si * getSpacingBefore();
        int loss = context.getPublicBreakType();
        List<StackingLayout> shrinking = new List<StackingLayout>();
        List<StackingLayout> stretching = new List<StackingLayout>();
        // Not reset per element, so a shift can carry a value from an earlier element when the
        // inner loop makes no step.
        int totalSpace = 0;


        RectI subVal = new RectI(0, si * getSpacingBefore(), loss, (si + 1) * getSpacingBefore());

        for (int delim = 0; delim < val.size(); delim++) {
            LayoutElement delimiterEl = (LayoutElement) val.get_Item(delim);
            // Layouts are created lazily and linked back to the element and the host. Inside a
            // MathLayout host they are marked nested.
            if (delimiterEl.getLayout() == null) {
                delimiterEl.createLayout();
                delimiterEl.getLayout().setElement(delimiterEl);
                delimiterEl.setHost(context.getParentArea());
                if (Casts.isInstance(context.getParentArea(),
                        MathLayout.class)) {
                    delimiterEl.getLayout().setNested(true);
                }
            }
            StackingLayout lse = delimiterEl.getLayout();

            // Only elements placed before page mainsc, with no owner or the host's root owner, are
            // handled. All others are skipped.
            if (lse.getPageIndex() < mainsc
                    && (lse.getOwner() == null
                    || lse.getOwner() == context.getParentArea().getRootOwner())) {
                // A stretchable element in a fixed-layout table only gets itop as its limit and is
                // not queued.
                if (lse.isStretchable() && context.getTableContext() != null
                        && context.getTableContext().isFixedLayout()) {
                    lse.setLimit(itop);

                } else if (lse.isFixed()) {
                    // A fixed element is queued only if it starts after the page's start offset.
                    if (lse.getExtent().getPosition() > spaceOnPageBefore) {
                        distributeSpace(lse, stretching, shrinking);
                    }
                } else {
                        // Current bounds: minr is the largest length and ibottom the smallest end
                        // among queued items that meet the page rectangle. prepare receives their
                        // difference.
                        minr = accumulateWidth(si, shrinking,
                                subVal.copy(), new int[]{minr}, true);
                        ibottom = accumulateWidth(si, stretching,
                                subVal.copy(), new int[]{ibottom}, false);
                        lse.prepare(si, mainsc,
                                ibottom - minr, this);
                        lse.setPending(null);
                        if (lse.getAssignedOwner() == null) {
                            lse.setAssignedOwner(context.getParentArea().getRootOwner());
                        }

                        if (lse.getPageIndex() > 0) {
                            lse.setCurrentPage(si);
                        }
                        int partSum = lse.getOffset();
                        lse.setPageHeight(getSpacingBefore());

                        // parts walks the shrinking list and shrunk walks the stretching list,
                        // both starting from the most recently queued item.
                        ReverseIterator<StackingLayout> parts = new ReverseIterator<StackingLayout>(shrinking);
                        ReverseIterator<StackingLayout> shrunk = new ReverseIterator<StackingLayout>(stretching);
                        StackingLayout nextpart = parts.hasNext() ? parts.next() : null;
                        StackingLayout nextshrunk = shrunk.hasNext() ? shrunk.next() : null;
                        int pl;
                        int spl;
                        while (true) {
                            pl = nextpart != null
                                                    ? nextpart.getExtent().getLength()
                                                    : 0;
                            spl = nextshrunk != null ? nextshrunk.getStretch() : 0;

                            // Stops when the candidates give nothing, or when they fit in the
                            // limit minus the element's offset. With itop 500, offset 100, length
                            // 300 and stretch 50, 350 <= 400 stops. The limit is the page content
                            // width when a BreakContainer ancestor exists. Both lists empty gives
                            // 0 and stops.
                            if (pl + spl <= 0 || pl + spl <= (context.hasBreakAfterFlag() ? loss
                                                                                  : itop)
                                                                        - partSum) {
                                break;
                            }
                            int np = nextpart != null
                                            ? nextpart.getExtent().getPosition()
                                            : 0;
                            int ns = nextshrunk != null ? nextshrunk.getExtent().getPosition()
                                                        : 0;
                            int[] space = {totalSpace};
                            // && binds first. The stretching side advances when no shrinking
                            // candidate remains, or when its candidate's position is not above the
                            // shrinking one's. Each step consumes from an iterator, so the loop
                            // ends.
                            if (nextshrunk != null && np >= ns || nextpart == null) {
                                nextshrunk = nextCandidate(shrunk, nextshrunk, ns, space);
                            } else {
                                nextpart = nextCandidate(parts, nextpart, np, space);
                            }
                            totalSpace = space[0];
                        }

                        // Shrinkable elements take the last length read. Stretchable ones take the
                        // stretch minus the offset, or itop minus the offset when no stretch is
                        // left, for example 500 - 100 = 400.
                        if (lse.isShrinkable()) {
                            lse.setAdjustment(pl);
                        } else if (lse.isStretchable()) {
                            lse.setAdjustment(spl > 0 ? spl - partSum
                                                      : itop - partSum);
                        }
                        lse.setShift(totalSpace);
                        if (lse.pageNumber == -1) {
                            lse.pageNumber = si;
                        }
                        distributeSpace(lse, stretching, shrinking);

                        // The shift decreases by half the gap when there is no explicit element
                        // list and the element is not anchored, and increases otherwise. Integer
                        // division means a gap of 31 changes it by 15.
                        if (context.getElementList() == null && !lse.isAnchored()) {

                            lse.setShift(lse.getShift() - getSpacingAfter() / 2);
                        } else {

                            lse.setShift(lse.getShift() + getSpacingAfter() / 2);
                        }
                    }
                }
        }
        minr = accumulateWidth(si, shrinking,
                subVal.copy(), new int[]{minr}, true);
        ibottom = accumulateWidth(si, stretching,
                subVal.copy(), new int[]{ibottom}, false);


        return new IntPair(minr, ibottom);
    }

    /**
     *  Adds the element to the stretching or shrinking list, if it is flexible.
     *
     *  @param  lse            the element to add
     */
    private static void distributeSpace(StackingLayout lse,
                                         List<StackingLayout> stretching,
                                         List<StackingLayout> shrinking) {
        // Needs positive flexibility. Stretchable is checked first, so an element that is both
        // goes only to the stretching list.
        if (!(lse.getFlexibility() > 0)) {
            // Elements without flexibility are ignored
            return;
        }
        if (lse.isStretchable()) {

            stretching.addItem(lse);
        } else if (lse.isShrinkable()) {

            shrinking.addItem(lse);
        }
    }

    /**
     *  Combines the extents of all elements of the list that intersect the
     *  given page area with the accumulated value and assigns the page
     *  number to elements that have none yet.
     *
     *  @param  si                  the index of the current page
     *  @param  subVal              the area of the current page
     *  @param  accumulatedSpace    holder of the accumulated value
     *  @param  direction           <b>true</b> to take the maximum of the lengths,
     *                              <b>false</b> to take the minimum of the ends
     *  @return the new accumulated value
     */
    private static int accumulateWidth(int si, List<StackingLayout> nodeBrokenBoxList,
                                       RectI subVal,
                                       int[] accumulatedSpace, boolean direction) {

        // Each caller passes a fresh one-item array. The minimum of ends starts from the incoming
        // value, so ibottom never rises above itop.
        for (StackingLayout lse : nodeBrokenBoxList) {
            if (subVal.intersectsWith(lse.getExtent().copy())) {
                accumulatedSpace[0] = direction ? MathUtil.max(accumulatedSpace[0], lse.getExtent().getLength())
                                                : MathUtil.min(accumulatedSpace[0], lse.getExtent().getEnd());
                if (lse.pageNumber == -1) {
                    lse.pageNumber = si;
                }
            }

        }
        return accumulatedSpace[0];
    }

    /**
     *  Moves to the next element of the iterator whose position is greater
     *  than <b>in</b>.
     *
     *  @param  c       the current element
     *  @param  upto    holder that receives the position of the current element,
     *                  increased by <b>in</b> if a next element is found
     *
     *  @return the next element, or null if there is none
     */
    private static StackingLayout nextCandidate(ReverseIterator<StackingLayout> candidates,
                                    StackingLayout c,
                                    int in,
                                    int[] upto) {

        // The holder gets c's position, plus in when a later candidate is found. Position 120
        // therefore gives 240 in that case, or 120 if the iterator runs out. Candidates at or
        // below in are passed over and consumed.
        upto[0] = c.getExtent().getPosition();

        while (candidates.hasNext()) {
            StackingLayout tmp = candidates.next();
            if (tmp.getExtent().getPosition() > in) {
                upto[0] += in;

                return tmp;
            }
        }
        return null;
    }


}
