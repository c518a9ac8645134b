/*
 * Builds the outline for a preset whose four adjust values place two points in the frame. Each
 * value is a share of the width or height, where 100000 is the full size. buildPath emits three
 * subpaths, each opened by addArc: a closed rectangle over the frame, a vertical line at the adj2
 * x position, and a segment from (adj2, adj1) to (adj4, adj3).
 */
package com.aspose.slides.presetgeometry;

public class FourAdjustShape extends PresetShapeBase
{
	private final static String ADJ1_KEY = "adj1";
	private final static String ADJ2_KEY = "adj2";
	private final static String ADJ3_KEY = "adj3";
	private final static String ADJ4_KEY = "adj4";

	public FourAdjustShape(ShapeContext shapeContext)
	{
		super(shapeContext);
	}
	@Override
	public int getTypeId() {
		return 114;
	}

	@Override
	public GeometryPath buildPath()
	{
		// Odd adjusts scale by the height and even ones by the width; with height 400, the default
		// adj3 of 112500 gives 450, below the frame.
		double adj1Scaled = this.multiplyDivide(this.getContext().getSize().getHeight(), this.getAdjustValues().getValue("adj1"), 100000.0D);
		double adj2Scaled = this.multiplyDivide(this.getContext().getSize().getWidth(), this.getAdjustValues().getValue("adj2"), 100000.0D);
		double adj3Scaled = this.multiplyDivide(this.getContext().getSize().getHeight(), this.getAdjustValues().getValue("adj3"), 100000.0D);
		double adj4Scaled = this.multiplyDivide(this.getContext().getSize().getWidth(), this.getAdjustValues().getValue("adj4"), 100000.0D);
		GeometryPath path = new GeometryPath(this.getContext());
		path.addArc(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(0.0D, 0.0D);
		path.lineTo(this.getContext().getSize().getWidth(), 0.0D);
		path.lineTo(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight());
		path.lineTo(0.0D, this.getContext().getSize().getHeight());
		path.close();
		path.addArc(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(adj2Scaled, 0.0D);
		path.lineTo(adj2Scaled, this.getContext().getSize().getHeight());
		path.addArc(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(adj2Scaled, adj1Scaled);
		path.lineTo(adj4Scaled, adj3Scaled);
		// The bounds stay the frame even when the line's points lie outside it, as they do with
		// the negative default adj2 and adj4.
		path.setBounds(new BoundingBox(0.0D, 0.0D, this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight()));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues values)
	{
		values.addAdjustValue("adj1", 18750.0D);
		values.addAdjustValue("adj2", -8333.0D);
		values.addAdjustValue("adj3", 112500.0D);
		values.addAdjustValue("adj4", -38333.0D);
	}
}
