package com.aspose.slides.presetgeometry;

/**
 * Preset geometry made of two straight lines controlled by "adj".
 */
public class FoldedCornerGeometry3 extends ShapeGeometry
{
    private final static String adjName = "adj";

    public int getTypeId()
    {
        return 0x25;
    }

    /**
     * Only "adj" is carried over to the new instance.
     */
    public TextWarpShape copyShape()
    {
        FoldedCornerGeometry3 ret = new FoldedCornerGeometry3();
        ret.getAdjustValues().setAdjustValue(adjName, getAdjustValues().getAdjustValue(adjName));
        return ret;
    }

    public PathGeometry buildPath()
    {
        // The default of 55555 sits inside these bounds, so it is used as is.
        final double adj = clamp(0.0, getAdjustValues().getAdjustValue(adjName), 71431.0);

        // With height 100 and adj 55555, minsize is about 55.6, so y1 is about 44.4.
        final double minsize = multiplyDivide(adj, getShapeContext().getSize().getHeight(), 100000);
        final double x1 = addSubtract(0, minsize, 0);
        final double y1 = addSubtract(getShapeContext().getSize().getHeight(), 0, minsize);

        PathGeometry internalResult = new PathGeometry(getShapeContext().getSize().getWidth(), getShapeContext().getSize().getHeight(), 0, false, true);

        // This figure runs from the left edge at height x1 up to the top-right corner.
        internalResult.beginFigure();
        internalResult.moveTo(0, x1);
        internalResult.lineTo(getShapeContext().getSize().getWidth(), 0);

        // The second figure is separate, from the bottom-left corner to the right edge at y1.
        internalResult.beginFigure();
        internalResult.moveTo(0, getShapeContext().getSize().getHeight());
        internalResult.lineTo(getShapeContext().getSize().getWidth(), y1);
        return internalResult;
    }

    protected void applyDefaults(Adjustments.AdjustmentValues tokenList)
    {
        tokenList.addAdjustValue(adjName, 55555);
    }


    public Object cloneT() {
        return this.copyShape();
    }

}
