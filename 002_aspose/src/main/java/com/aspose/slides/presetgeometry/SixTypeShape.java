package com.aspose.slides.presetgeometry;

public class SixTypeShape
        extends ShapeGeometry
{
    private static final String adjKey = "adj";

    @Override
    public int getShapeType()
    {
        return 6;
    }

    @Override
    public TextWarpShape deepCopy()
    {
        // The copy carries only the adj value.
        SixTypeShape result = new SixTypeShape();
        result.getAdjustValues().setValue(adjKey, getAdjustValues().getValue(adjKey));
        return result;
    }

    @Override
    public PathGeometry createPath()
    {
        // adj is held between 50000 and 100000, so adj2 is at least half the height and adj3 =
        // height - adj2 is at most half.
        double adj1 = clamp(50000.0, getAdjustValues().getValue(adjKey), 100000.0);
        // Example: height 100 and the default 75000 give adj2 = 75 and adj3 = 25.
        double adj2 = multiplyDivide(adj1, getShapeContext().getSize().getHeight(), 100000.0);
        double adj3 = addSubtract(getShapeContext().getSize().getHeight(), 0.0, adj2);
        PathGeometry gp = new PathGeometry(getShapeContext().getSize().getWidth(), getShapeContext().getSize().getHeight(), 0, false, true);

        // Two open V figures: top corners down to (w/2, adj3), then (0, adj2) down to (w/2, h).
        gp.startFigure();
        gp.moveTo(0.0, 0.0);
        gp.lineTo(getShapeContext().getSize().getWidth() / 2.0, adj3);
        gp.lineTo(getShapeContext().getSize().getWidth(), 0.0);


        gp.startFigure();
        gp.moveTo(0.0, adj2);
        gp.lineTo(getShapeContext().getSize().getWidth() / 2.0, getShapeContext().getSize().getHeight());
        gp.lineTo(getShapeContext().getSize().getWidth(), adj2);
        return gp;
    }

    @Override
    protected void initAdjustValues(PresetGeometry2.AdjustmentValues adjustValues)
    {
        adjustValues.addAdjustValue(adjKey, 75000.0);
    }

    @Override
    public Object cloneT()
    {
        return deepCopy();
    }
}
