/*
 * Builds a closed twenty-point outline from the context size and three adjustments. adj1 and adj3
 * set vertical offsets around the horizontal centre line. adj2 is offset by 5400000 into r5400k,
 * which feeds scaleAngleSin and the conditional picks that place the tip points.
 * setDefaultAdjustments seeds all three values, and buildPath clamps them before use.
 */
package com.aspose.slides.presetgeometry;

public class ThreeAdjustGridShape extends PresetShapeBase {
	
	private static final String ADJ1_NAME = "adj1";
	private static final String ADJ2_NAME = "adj2";
	private static final String ADJ3_NAME = "adj3";

	/**
	 * Initializes a new instance of the {@link ThreeAdjustGridShape} class.
	 * 
	 * @param container Shape's shape context.
	 */
	public ThreeAdjustGridShape(ShapeContext container) {
		super(container);
	}

	/**
	 * Gets shape's type. This property is read-only.
	 * 
	 * @return Shape's type.
	 */
	@Override
	public int getTypeId() {
		return 181;
	}

	/**
	 * Default shape adjustments.
	 * 
	 * @param adjValues Sets adjustments values.
	 */
	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjValues) {
		adjValues.addAdjustValue(ADJ1_NAME, 23520);
		adjValues.addAdjustValue(ADJ2_NAME, 6600 * 1000D);
		adjValues.addAdjustValue(ADJ3_NAME, 11760);
	}

	/**
	 * Creates shape's geometry path.
	 * 
	 * @return Shape's geometry path.
	 */
	@Override
	public GeometryPath buildPath() {
		double adj1 = clamp(1000 * 0, getAdjustValues().getValue(ADJ1_NAME), 1000 * 50);
		// adj2 is clamped to 4200000 through 6600000, so r5400k below runs from -1200000 to
		// 1200000; the default of 6600000 gives 1200000.
		double adj2 = clamp(4200 * 1000D, getAdjustValues().getValue(ADJ2_NAME), 6600 * 1000D);
		// adj3 is clamped after adj1 because its upper limit shrinks as adj1 grows. With the
		// default adj1 of 23520 the limit is 100000 minus 47040, or 52960, so the default adj3 of
		// 11760 is kept.
		double adj3 = clamp(0D, getAdjustValues().getValue(ADJ3_NAME), addSubtract(100 * 1000D, 0D, multiplyDivide(adj1, 2, 1)));		
		
		double x2 = multiplyDivide(getContext().getSize().getHeight(), adj1, 100000);
		double y2 = multiplyDivide(getContext().getSize().getHeight(), adj3, 200000);
		// y2m, y8 and y4 come from the width and serve as x coordinates in the path, despite their
		// names.
		double y2m = multiplyDivide(getContext().getSize().getWidth(), 73490, 200000);		
		double y8 = addSubtract(getContext().getSize().getWidth() / 2, 0, y2m);
		double y4 = addSubtract(getContext().getSize().getWidth() / 2, y2m, 0);		
		double y5 = addSubtract(getContext().getSize().getHeight() / 2, 0, y2);
		double ym = addSubtract(getContext().getSize().getHeight() / 2, y2, 0);		
		double y3 = addSubtract(y5, 0, x2);
		double y2d = addSubtract(ym, x2, 0);		
		double r5400k = addSubtract(adj2, 0, 54 * 100 * 1000D);
		double sine = scaleAngleSin(getContext().getSize().getHeight() / 2, r5400k);
		double b49 = distance(sine, getContext().getSize().getHeight() / 2, 0);
		double r1 = multiplyDivide(b49, x2, getContext().getSize().getHeight() / 2);
		double b113 = multiplyDivide(r1, 1, 2);
		double cx16 = addSubtract(getContext().getSize().getWidth() / 2, sine, b113);		
		double y4m = addSubtract(cx16, 0, multiplyDivide(sine, y3, getContext().getSize().getHeight() / 2));
		double y6 = addSubtract(cx16, 0, multiplyDivide(sine, y5, getContext().getSize().getHeight() / 2));
		double y6m = addSubtract(cx16, 0, multiplyDivide(sine, ym, getContext().getSize().getHeight() / 2));
		double y4d = addSubtract(cx16, 0, multiplyDivide(sine, y2d, getContext().getSize().getHeight() / 2));
		double xf = addSubtract(cx16, 0, multiplyDivide(sine, 2, 1));
		double x6 = addSubtract(cx16, r1, 0);
		double x7 = addSubtract(y4m, r1, 0);
		double y8m = addSubtract(y6, r1, 0);
		double x9 = addSubtract(y6m, r1, 0);
		double y7 = addSubtract(y4d, r1, 0);
		// guide value the path does not use
		addSubtract(xf, r1, 0);
		double y6nd = multiplyDivide(x2, getContext().getSize().getHeight() / 2, b49);
		double y5nd = addSubtract(cx16, y6nd, 0);
		double y6nd2 = addSubtract(x6, 0, y6nd);
		// Each conditional call uses r5400k to settle one coordinate of the four tip points
		// visited between the y3 and y2d edges.
		double y6d = conditional(r5400k, y5nd, x6);
		double y6d2 = conditional(r5400k, cx16, y6nd2);
		double y2e = multiplyDivide(x2, sine, b49);
		double y2e1 = addSubtract(0, 0, y2e);
		double y2e2 = conditional(r5400k, y2e, 0);
		double y2d2 = conditional(r5400k, 0, y2e1);
		// xnf, xnf2, y5nr and y5nl mirror the tip coordinates across the width and height to give
		// the opposite pair of tips.
		double xnf = addSubtract(getContext().getSize().getWidth(), 0, y6d);
		double xnf2 = addSubtract(getContext().getSize().getWidth(), 0, y6d2);
		double y5nr = addSubtract(getContext().getSize().getHeight(), 0, y2e2);
		double y5nl = addSubtract(getContext().getSize().getHeight(), 0, y2d2);
		// guide values the path does not use
		addDivide(y6d, y6d2, 2);
		addDivide(xnf2, xnf, 2);
		addDivide(y2e2, y2d2, 2);		
		addDivide(y3, y5, 2);
		addDivide(ym, y2d, 2);
		addDivide(y5nl, y5nr, 2);
		
		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(y8, y3);
		path.lineTo(y4m, y3);		
		path.lineTo(y6d2, y2d2);
		path.lineTo(y6d, y2e2);
		path.lineTo(x7, y3);		
		path.lineTo(y4, y3);
		path.lineTo(y4, y5);
		path.lineTo(y8m, y5);
		path.lineTo(x9, ym);
		path.lineTo(y4, ym);
		path.lineTo(y4, y2d);
		path.lineTo(y7, y2d);
		path.lineTo(xnf2, y5nl);
		path.lineTo(xnf, y5nr);
		path.lineTo(y4d, y2d);
		path.lineTo(y8, y2d);
		path.lineTo(y8, ym);
		path.lineTo(y6m, ym);
		path.lineTo(y6, y5);
		path.lineTo(y8, y5);		
		path.close();
		// The bounds span the width-based x limits y8 to y4 and the outer rows y3 to y2d, leaving
		// out the tip points.
		path.setBounds(new BoundingBox(y8, y3, y4, y2d));
		
		
		return path;
	}
}
