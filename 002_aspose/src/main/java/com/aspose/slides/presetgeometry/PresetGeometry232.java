/*
 * Builds a 16-pointed star as one closed polygon of 32 vertices that alternate between outer and
 * inner points. The outer points depend only on the box size through three fixed fractions of each
 * half-dimension. The inner points use four more fractions of radii scaled by adj. A separate pair
 * of points derived from adj sets the text bounds.
 */
package com.aspose.slides.presetgeometry;

public class PresetGeometry232 extends PresetShapeBase {
	private static final String ADJ_KEY = "adj";

	public PresetGeometry232(ShapeContext context) {
		super(context);

	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues writer) {
		writer.addAdjustValue(ADJ_KEY, 37500);
	}


	@Override
	public int getTypeId() {
		return 23;
	}

	@Override
	public GeometryPath buildPath() {
		// adj is held to 0..50000, so g19 and g20 never exceed the half-width and half-height.
		double adj = clamp(0, getAdjustValues().getValue(ADJ_KEY), 50000);

		// The same three fractions scale the half-width (g1–g3) and the half-height (g4–g6); for
		// width 200, g1 = 92.388.
		double g1 = multiplyDivide(getContext().getSize().getWidth() / 2, 92388, 100000);
		double g2 = multiplyDivide(getContext().getSize().getWidth() / 2, 70711, 100000);
		double g3 = multiplyDivide(getContext().getSize().getWidth() / 2, 38268, 100000);
		double g4 = multiplyDivide(getContext().getSize().getHeight() / 2, 92388, 100000);
		double g5 = multiplyDivide(getContext().getSize().getHeight() / 2, 70711, 100000);
		double g6 = multiplyDivide(getContext().getSize().getHeight() / 2, 38268, 100000);
		// g7–g12 and g13–g18 mirror those offsets about the centre (g7 = 7.612 and g12 = 192.388
		// for width 200); the outline pairs the largest x offset with the smallest y offset, as in
		// (g7, g15).
		double g7 = addSubtract(getContext().getSize().getWidth() / 2, 0, g1);
		double g8 = addSubtract(getContext().getSize().getWidth() / 2, 0, g2);
		double g9 = addSubtract(getContext().getSize().getWidth() / 2, 0, g3);
		double g10 = addSubtract(getContext().getSize().getWidth() / 2, g3, 0);
		double g11 = addSubtract(getContext().getSize().getWidth() / 2, g2, 0);
		double g12 = addSubtract(getContext().getSize().getWidth() / 2, g1, 0);
		double g13 = addSubtract(getContext().getSize().getHeight() / 2, 0, g4);
		double g14 = addSubtract(getContext().getSize().getHeight() / 2, 0, g5);
		double g15 = addSubtract(getContext().getSize().getHeight() / 2, 0, g6);
		double g16 = addSubtract(getContext().getSize().getHeight() / 2, g6, 0);
		double g17 = addSubtract(getContext().getSize().getHeight() / 2, g5, 0);
		double g18 = addSubtract(getContext().getSize().getHeight() / 2, g4, 0);
		// g19 and g20 scale the half-dimensions by adj/50000; the default 37500 gives 75 and 37.5
		// for a 200 × 100 box, and g21–g28 apply four further fractions to them.
		double g19 = multiplyDivide(getContext().getSize().getWidth() / 2, adj, 50000);
		double g20 = multiplyDivide(getContext().getSize().getHeight() / 2, adj, 50000);
		double g21 = multiplyDivide(g19, 98079, 100000);
		double g22 = multiplyDivide(g19, 83147, 100000);
		double g23 = multiplyDivide(g19, 55557, 100000);
		double g24 = multiplyDivide(g19, 19509, 100000);
		double g25 = multiplyDivide(g20, 98079, 100000);
		double g26 = multiplyDivide(g20, 83147, 100000);
		double g27 = multiplyDivide(g20, 55557, 100000);
		double g28 = multiplyDivide(g20, 19509, 100000);
		// Inner x values g29–g36 and y values g37–g44 are mirrored about the centre; the vertices
		// pair them in reverse factor order, e.g. (g29, g40) joins factor 98079 across with 19509
		// down.
		double g29 = addSubtract(getContext().getSize().getWidth() / 2, 0, g21);
		double g30 = addSubtract(getContext().getSize().getWidth() / 2, 0, g22);
		double g31 = addSubtract(getContext().getSize().getWidth() / 2, 0, g23);
		double g32 = addSubtract(getContext().getSize().getWidth() / 2, 0, g24);
		double g33 = addSubtract(getContext().getSize().getWidth() / 2, g24, 0);
		double g34 = addSubtract(getContext().getSize().getWidth() / 2, g23, 0);
		double g35 = addSubtract(getContext().getSize().getWidth() / 2, g22, 0);
		double g36 = addSubtract(getContext().getSize().getWidth() / 2, g21, 0);
		double g37 = addSubtract(getContext().getSize().getHeight() / 2, 0, g25);
		double g38 = addSubtract(getContext().getSize().getHeight() / 2, 0, g26);
		double g39 = addSubtract(getContext().getSize().getHeight() / 2, 0, g27);
		double g40 = addSubtract(getContext().getSize().getHeight() / 2, 0, g28);
		double g41 = addSubtract(getContext().getSize().getHeight() / 2, g28, 0);
		double g42 = addSubtract(getContext().getSize().getHeight() / 2, g27, 0);
		double g43 = addSubtract(getContext().getSize().getHeight() / 2, g26, 0);
		double g44 = addSubtract(getContext().getSize().getHeight() / 2, g25, 0);
		// g45–g50 are a separate corner pair from scaleAngle/scaleAngleSin on g19 and g20, and
		// only the bounds use them.
		double g45 = scaleAngle(g19, 2700000);
		double g46 = scaleAngleSin(g20, 2700000);
		double g47 = addSubtract(getContext().getSize().getWidth() / 2, 0, g45);
		double g48 = addSubtract(getContext().getSize().getHeight() / 2, 0, g46);
		double g49 = addSubtract(getContext().getSize().getWidth() / 2, g45, 0);
		double g50 = addSubtract(getContext().getSize().getHeight() / 2, g46, 0);
		// computed but not used
		addSubtract(getContext().getSize().getHeight() / 2, 0, g20);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		// The outline starts at the left edge midpoint and goes over the top to the right
		// midpoint, then along the bottom and back, with outer and inner vertices taking turns.
		path.moveTo(0, getContext().getSize().getHeight() / 2);
		path.lineTo(g29, g40);
		path.lineTo(g7, g15);
		path.lineTo(g30, g39);
		path.lineTo(g8, g14);
		path.lineTo(g31, g38);
		path.lineTo(g9, g13);
		path.lineTo(g32, g37);
		path.lineTo(getContext().getSize().getWidth() / 2, 0);
		path.lineTo(g33, g37);
		path.lineTo(g10, g13);
		path.lineTo(g34, g38);
		path.lineTo(g11, g14);
		path.lineTo(g35, g39);
		path.lineTo(g12, g15);
		path.lineTo(g36, g40);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2);
		path.lineTo(g36, g41);
		path.lineTo(g12, g16);
		path.lineTo(g35, g42);
		path.lineTo(g11, g17);
		path.lineTo(g34, g43);
		path.lineTo(g10, g18);
		path.lineTo(g33, g44);
		path.lineTo(getContext().getSize().getWidth() / 2, getContext().getSize().getHeight());
		path.lineTo(g32, g44);
		path.lineTo(g9, g18);
		path.lineTo(g31, g43);
		path.lineTo(g8, g17);
		path.lineTo(g30, g42);
		path.lineTo(g7, g16);
		path.lineTo(g29, g41);
		path.close();

		// Because g47–g50 derive from g19 and g20, the bounds grow and shrink with adj like the
		// inner vertices do.
		path.setBounds(new BoundingBox(g47, g48, g49, g50));
		return path;
	}
}
