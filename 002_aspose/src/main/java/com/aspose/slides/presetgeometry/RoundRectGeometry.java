/*
 * Produces two open straight lines over the shape from one adjustment scaled by the height, and
 * supports copying through deepCopy and cloneT. getPathProps clamps adj and derives minsize. It
 * then draws one line from the top-left corner to the right edge at y1 and another from the left
 * edge at x1 to the bottom-right corner.
 */
package com.aspose.slides.presetgeometry;

public class RoundRectGeometry extends ShapeGeometry
{
    private final static String adjName = "adj";

    public int getPrst()
    {
        return 0x26;
    }

    public TextWarpShape deepCopy()
    {
        RoundRectGeometry ret = new RoundRectGeometry();
        // Copies just the adj entry into a new instance.
        ret.getAdjustValues().setAdjustValue(adjName, getAdjustValues().getAdjustValue(adjName));
        return ret;
    }

    public PathGeometry getPathProps()
    {
        // The lower bound 28569 keeps the offset from dropping below that share of the height; the
        // default 44445 falls inside 28569..100000.
        final double adj = clamp(28569, getAdjustValues().getAdjustValue(adjName), 100000);
        final double minsize = multiplyDivide(adj, getContext().getSize().getHeight(), 100000);
        final double x1 = addSubtract(0, minsize, 0);
        final double y1 = addSubtract(getContext().getSize().getHeight(), 0, minsize);

        PathGeometry internalResult = new PathGeometry(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        // Two beginFigure calls give two unclosed figures, so the result is two strokes rather
        // than a filled area.
        internalResult.beginFigure();
        internalResult.moveTo(0, 0);
        internalResult.lineTo(getContext().getSize().getWidth(), y1);

        internalResult.beginFigure();
        internalResult.moveTo(0, x1);
        internalResult.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        return internalResult;
    }

    protected void initAdjustValues(AdjustValueWriter tokenList)
    {
        tokenList.addAdjustValue(adjName, 44445);
    }


    public Object cloneT() {
        return this.deepCopy();
    }

}
