package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

/**
 Represents a preset shape with two adjustment values.
 */
public class DualAdjustGeometry extends PresetShapeBase {
    private static final String ADJ1_KEY = "adj1";
    private static final String ADJ2_KEY = "adj2";

    /**
     Creates a new instance of this class.
     */
    public DualAdjustGeometry(ShapeContext shapeContext)
    {
        super(shapeContext);
    }

    /**
     Gets the number of shape type.
     */
    @Override
    public int getShapeType()
    {
        return 46;
    }

    /**
     Builds geometry of shape.
     */
    @Override
    public GeometryPath buildGeometry()
    {
        // guide1 caps adj2 so that the head length guide4 never exceeds getStartY. adj1 sets the
        // stem width as a share of getEndX.
        double guide1 = multiplyDivide(100000D, getShapeContext().getBoundingBox().getStartY(), MathHelper.max(getShapeContext().getBoundingBox().getStartY(), getShapeContext().getBoundingBox().getEndX()));
        double guide2 = clamp(0D, getAdjustValues().getValue(ADJ1_KEY), 100000D);
        double guide3 = clamp(0D, getAdjustValues().getValue(ADJ2_KEY), guide1);
        double guide4 = multiplyDivide(MathHelper.max(getShapeContext().getBoundingBox().getStartY(), getShapeContext().getBoundingBox().getEndX()), guide3, 100000D);
        double guide5 = addSubtract(0D, guide4, 0D);
        double guide6 = multiplyDivide(getShapeContext().getBoundingBox().getEndX(), guide2, 200000D);
        double guide7 = addSubtract(getShapeContext().getBoundingBox().getEndX() / 2D, 0D, guide6);
        double guide8 = addSubtract(getShapeContext().getBoundingBox().getEndX() / 2D, guide6, 0D);
        // guide9 is where the head's left slope, running from (0, guide5) to the tip, crosses the
        // stem edge x = guide7; the bounds start there. Example with getEndX 200, getStartY 200
        // and the default values: guide4 100, guide7 50, guide8 150, guide9 = 100 - 50*100/100 =
        // 50.
        double guide9 = addSubtract(guide5, 0D, multiplyDivide(guide7, guide4, getShapeContext().getBoundingBox().getEndX() / 2D));
        GeometryPath path = new GeometryPath(getShapeContext());
        path.addArc(getShapeContext().getBoundingBox().getEndX(), getShapeContext().getBoundingBox().getStartY(), 0, false, true);
        path.moveTo(0D, guide5);
        path.lineTo(getShapeContext().getBoundingBox().getEndX() / 2D, 0D);
        path.lineTo(getShapeContext().getBoundingBox().getEndX(), guide5);
        path.lineTo(guide8, guide5);
        path.lineTo(guide8, getShapeContext().getBoundingBox().getStartY());
        path.lineTo(guide7, getShapeContext().getBoundingBox().getStartY());
        path.lineTo(guide7, guide5);
        path.close();
        path.setBounds(new BoundingBox(guide7, guide9, guide8, getShapeContext().getBoundingBox().getStartY()));
        return path;
    }

    /**
     Initializes adjustment values of shape.
     */
    @Override
    protected void initAdjustValues(PresetGeometry2.AdjustmentValues values)
    {
        values.addAdjustValue(ADJ1_KEY, 50000.0);
        values.addAdjustValue(ADJ2_KEY, 50000.0);
    }
}
