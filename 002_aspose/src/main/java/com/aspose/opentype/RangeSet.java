/*
 * Bounds check built from two groups of coordinate limits: each row of a limits array is read as
 * consecutive pairs, each pair becoming a SegmentRange and each row one ElementList. isInside and
 * adjust search the outer lists first, then the inner ones, and act on the first range containing
 * the coordinate.
 */
package com.aspose.opentype;

class RangeSet implements BoundsCheck {
    private ElementList[] outerRanges;
    private ElementList[] innerRanges;

    /**
     * limitsA feeds outerRanges and limitsB innerRanges, one list per row. The ++k in the second
     * index moves the loop onto the pair's second value, so a row {10, 20, 30, 40} yields ranges
     * from (10, 20) and (30, 40).
     */
    public RangeSet(double[][] limitsA, double[][] limitsB) {
        outerRanges = new ElementList[com.aspose.slides.ms.System.ArrayBase.wrap(limitsA, 1, true).getLength()];
        innerRanges = new ElementList[com.aspose.slides.ms.System.ArrayBase.wrap(limitsB, 1, true).getLength()];
        for (int i = 0; i < com.aspose.slides.ms.System.ArrayBase.wrap(limitsA, 1, true).getLength(); i++) {
            outerRanges[i] = new ElementList();
            for (int k = 0; k < com.aspose.slides.ms.System.ArrayBase.wrap(limitsA[i]).getLength(); k++) {
                outerRanges[i].add(new SegmentRange(limitsA[i][k], limitsA[i][++k]));
            }
        }
        for (int a = 0; a < com.aspose.slides.ms.System.ArrayBase.wrap(limitsB, 1, true).getLength(); a++) {
            innerRanges[a] = new ElementList();
            for (int j = 0; j < com.aspose.slides.ms.System.ArrayBase.wrap(limitsB[a]).getLength(); j++) {
                innerRanges[a].add(new SegmentRange(limitsB[a][j], limitsB[a][++j]));
            }
        }
    }

    public ElementList[] getOuterRanges() {
        return outerRanges;
    }

    public ElementList[] getInnerRanges() {
        return innerRanges;
    }

    /**
     * Returns true as soon as any range in either group contains coord, and false when none does,
     * including when both groups are empty.
     */
    @Override
    public boolean isInside(double coord) {
        ElementList[] ranges = outerRanges;
        for (ElementList list : ranges) {
            for (Element element : list) {
                SegmentRange range = (SegmentRange) element;
                if (range.isInside(coord)) {
                    return true;
                }
            }
        }
        ranges = innerRanges;
        for (ElementList list : ranges) {
            for (Element element : list) {
                SegmentRange range = (SegmentRange) element;
                if (range.isInside(coord)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first containing range, outer before inner, decides the result, so where ranges overlap
     * their order in the arrays picks which adjust applies. Coordinates outside every range come
     * back unchanged.
     */
    @Override
    public double adjust(double coord) {
        for (ElementList list : outerRanges) {
            for (Element element : list) {
                SegmentRange range = (SegmentRange) element;
                if (range.isInside(coord)) {
                    return range.adjust(coord);
                }
            }
        }
        for (ElementList list : innerRanges) {
            for (Element element : list) {
                SegmentRange range = (SegmentRange) element;
                if (range.isInside(coord)) {
                    return range.adjust(coord);
                }
            }
        }
        return coord;
    }
}
