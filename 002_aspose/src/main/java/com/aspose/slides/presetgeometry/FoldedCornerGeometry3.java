/*
 * Produces two separate open line figures across the shape from one adjustment scaled by the
 * height, and supports copying through deepCopy and cloneT. getPathProps clamps adj and derives
 * the height offset minsize. It then draws one line from the left edge at x1 to the top-right
 * corner and one from the bottom-left corner to the right edge at y1.
 */
package com.aspose.slides.presetgeometry;

public class FoldedCornerGeometry3 extends ShapeGeometry
{
    private final static String adjName = "adj";

    public int getPrst()
    {
        return 0x25;
    }

    public TextWarpShape deepCopy()
    {
        FoldedCornerGeometry3 ret = new FoldedCornerGeometry3();
        // Only the adj entry is carried over; everything else in the copy comes from its
        // no-argument constructor.
        ret.getAdjustValues().setAdjustValue(adjName, getAdjustValues().getAdjustValue(adjName));
        return ret;
    }

    public PathGeometry getPathProps()
    {
        // The upper bound 71431 caps how far the offset reaches; the default 55555 lies inside the
        // range.
        final double adj = clamp(0.0, getAdjustValues().getAdjustValue(adjName), 71431.0);

        final double minsize = multiplyDivide(adj, getContext().getSize().getHeight(), 100000);
        final double x1 = addSubtract(0, minsize, 0);
        final double y1 = addSubtract(getContext().getSize().getHeight(), 0, minsize);

        PathGeometry internalResult = new PathGeometry(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        // Each beginFigure starts a new figure and neither figure is closed, so the result is two
        // strokes rather than an area.
        internalResult.beginFigure();
        internalResult.moveTo(0, x1);
        internalResult.lineTo(getContext().getSize().getWidth(), 0);

        internalResult.beginFigure();
        internalResult.moveTo(0, getContext().getSize().getHeight());
        internalResult.lineTo(getContext().getSize().getWidth(), y1);
        return internalResult;
    }

    protected void initAdjustValues(AdjustValueWriter tokenList)
    {
        tokenList.addAdjustValue(adjName, 55555);
    }


    public Object cloneT() {
        return this.deepCopy();
    }

}
