/*
 * Builds a shape whose top and bottom edges are cubic curves at y1 and H - y1, joined by straight
 * sides. adj1 sets the curve height in 100000ths of the height, and adj2 shifts the two edges
 * horizontally against each other. The text bounds keep to the horizontal span both edges cover
 * and are pulled in by twice the curve offset at the top and bottom.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class PresetGeometry129 extends PresetShapeBase
{
    private static final String ADJ1_KEY = "adj1";
	private static final String ADJ2_KEY = "adj2";

    public PresetGeometry129(ShapeContext context) 
	{
    	super(context);
    }

    @Override
    public int getTypeId() 
	{
        return 129;
    }

	@Override
	public GeometryPath buildPath()
	{
    	// adj1 is clamped to 0..20000 and adj2 to -10000..10000, so y1 is at most a fifth of the
    	// height.
    	double f1 = clamp(0.0, getAdjustValues().getValue( ADJ1_KEY), 2000.0 * 10.0);
    	double f2 = clamp(-1000.0 * 10.0, getAdjustValues().getValue(ADJ2_KEY), 1000.0 * 10.0);

        double y1 = multiplyDivide(getContext().getSize().getHeight(), f1, 1.0 * 100.0 * 1000.0);
        // Control points sit y2 = y1 * 10 / 3 above and below each edge; a 1000-high shape with
        // the default 12500 gives y1 = 125 and controls at about -291.7 and 541.7.
        double y2 = multiplyDivide(y1, 10.0 , 3.0);

        double y6 = addSubtract(y1, 0, y2);
        double y7 = addSubtract(y1, y2, 0);

        double y9 = addSubtract(getContext().getSize().getHeight(), 0, y1);
        double y10 = addSubtract(y9, 0, y2);
        double y11 = addSubtract(y9, y2, 0);

        double y8 = multiplyDivide(getContext().getSize().getWidth(), f2, 1.0 * 100.0 * 1000.0);

        double x9 = multiplyDivide(getContext().getSize().getWidth(), f2, 0.5 * 100.0 * 1000.0);
        double dx1 = MathHelper.sqrt(y8);
        // x9 is adj2 applied to the width over 50000, and dx3 and dx5 split it so that one is 0.
        // The top edge then spans -dx3 to W - dx5 and the bottom edge spans dx5 to W + dx3; with
        // the default 0, both span 0 to W.
        double dx3 = conditional(x9, 0.0, x9);
        double dx4 = addSubtract(0.0, 0, dx3);
        double dx5 = conditional(x9, x9, 0.0);
        double dx6 = addSubtract(getContext().getSize().getWidth(), 0, dx5);

        double dx7 = addDivide(dx3, dx6, 3.0);

        double x21 = addSubtract(dx4, dx7, 0);
        double x23 = addDivide(x21, dx6, 2.0);

        double x25 = addSubtract(0.0, dx5, 0);
        double x27 = addSubtract(getContext().getSize().getWidth(), dx3, 0);
        double x28 = addSubtract(x25, dx7, 0);
        double x30 = addDivide(x28, x27, 2.0);

        double x39 = addSubtract(getContext().getSize().getWidth(), 0, dx1);
        double x40 = addSubtract(getContext().getSize().getWidth()/2.0, y8, 0);
        double x41 = addSubtract(getContext().getSize().getWidth()/2.0, 0, y8);


        double x50 = MathHelper.max(dx4, x25);
        double x51 = MathHelper.min(dx6, x27);

        // y50 is twice y1, giving text bounds at 250 and 750 for the 1000-high default.
        double y50 = multiplyDivide(getContext().getSize().getHeight(), f1, 0.5 * 100.0 * 1000.0);
        double y51 = addSubtract(getContext().getSize().getHeight(), 0, y50);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
				
		path.moveTo(dx4, y1);
		path.cubicTo(new PathPoint2(x21, y6), new PathPoint2(x23, y7), new PathPoint2(dx6, y1));
		path.lineTo(x27, y9);
		path.cubicTo(new PathPoint2(x30, y11), new PathPoint2(x28, y10), new PathPoint2(x25, y9));
		path.close();

        path.setBounds(new BoundingBox(x50, y50, x51, y51));
		return path;
    }

	@Override
	protected void setDefaultAdjustments(AdjustmentValues writer)
	{
		writer.addAdjustValue(ADJ1_KEY, (12.5) * 1000);
		writer.addAdjustValue(ADJ2_KEY, 0.0);
    }
}
