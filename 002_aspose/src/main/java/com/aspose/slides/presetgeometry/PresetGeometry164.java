/*
 * Builds a fixed preset shape from the box size alone: a full-box rectangle, a large centred
 * circle, and inside it a small circle above a stepped outline. buildPath splits these into
 * sub-paths, and addArc calls with different indexes and flags start the groups that follow them.
 * Every coordinate comes from the shape size held in the context, so another call after a resize
 * gives matching geometry. setDefaultAdjustments registers nothing because buildPath reads no
 * adjustment value.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class PresetGeometry164 extends PresetShapeBase {
	public PresetGeometry164(ShapeContext context) {
		super(context);
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues writer) {

	}

	@Override
	public int getTypeId() {
		return 164;
	}

	@Override
	public GeometryPath buildPath() {
		// The circle radius is 3/8 of the box's shorter side, so its diameter g4 is 3/4 of that side.
		// Example: a 300 × 400 box has shorter side 300, radius 112.5 and g4 = 225.
		double g1 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3, 8);
		// g2 and g3 are the top and left of the big circle's square, the half-height and
		// half-width each moved back by the radius g1; with width 300 and height 400 that gives g2
		// = 200 − 112.5 = 87.5 and g3 = 150 − 112.5 = 37.5.
		double g2 = addSubtract(getContext().getSize().getHeight() / 2, 0, g1);
		double g3 = addSubtract(getContext().getSize().getWidth() / 2, 0, g1);
		double g4 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3, 4);
		// g5 to g12 are fixed fractions of the diameter g4, mostly in 32nds; with g4 = 225, g5 ≈
		// 7.03 and g12 = 196.875.
		double g5 = multiplyDivide(g4, 1, 32);
		double g6 = multiplyDivide(g4, 5, 16);
		double g7 = multiplyDivide(g4, 3, 8);
		double g8 = multiplyDivide(g4, 13, 32);
		double g9 = multiplyDivide(g4, 19, 32);
		double g10 = multiplyDivide(g4, 11, 16);
		double g11 = multiplyDivide(g4, 13, 16);
		double g12 = multiplyDivide(g4, 7, 8);
		// Vertical offsets are added to the circle's top g2 and horizontal ones to its left g3, so
		// the inner figure moves and scales with the circle, e.g. g13 ≈ 87.5 + 7.03 = 94.53.
		double g13 = addSubtract(g2, g5, 0);
		double g14 = addSubtract(g2, g6, 0);
		double g15 = addSubtract(g2, g7, 0);
		double g16 = addSubtract(g2, g11, 0);
		double g17 = addSubtract(g2, g12, 0);
		double g18 = addSubtract(g3, g6, 0);
		double g19 = addSubtract(g3, g8, 0);
		double g20 = addSubtract(g3, g9, 0);
		double g21 = addSubtract(g3, g10, 0);
		// g22 is the small circle's radius (about 21.09 when g4 = 225); that circle starts at g13,
		// just g5 below the big circle's top.
		double g22 = multiplyDivide(g4, 3, 32);

		GeometryPath path = new GeometryPath(getContext());
		// The first group is the rectangle covering the whole box.
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
		path.moveTo(0, 0);
		path.lineTo(getContext().getSize().getWidth(), 0);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.lineTo(0, getContext().getSize().getHeight());
		path.close();

		// The big circle starts at its top centre (half-width, g2) and takes g1 for both of its
		// radius values.
		path.moveTo(getContext().getSize().getWidth() / 2, g2);
		path.quadTo(g1, g1, 16200000, 21600000);
		path.close();

		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 1, false, false);
		path.moveTo(getContext().getSize().getWidth() / 2, g2);
		path.quadTo(g1, g1, 16200000, 21600000);
		path.close();

		// The inner figure is the small circle followed by a closed outline whose x values step
		// between g18 and g21 and whose y values step between g14 and g17.
		path.moveTo(getContext().getSize().getWidth() / 2, g13);
		path.quadTo(g22, g22, 16200000, 21600000);
		path.moveTo(g18, g14);
		path.lineTo(g18, g15);
		path.lineTo(g19, g15);
		path.lineTo(g19, g16);
		path.lineTo(g18, g16);
		path.lineTo(g18, g17);
		path.lineTo(g21, g17);
		path.lineTo(g21, g16);
		path.lineTo(g20, g16);
		path.lineTo(g20, g14);
		path.close();

		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 3, false, false);
		path.moveTo(getContext().getSize().getWidth() / 2, g13);
		path.quadTo(g22, g22, 16200000, 21600000);
		// This outline visits the same corners as the earlier one in reverse order, from the same
		// starting corner.
		path.moveTo(g18, g14);
		path.lineTo(g20, g14);
		path.lineTo(g20, g16);
		path.lineTo(g21, g16);
		path.lineTo(g21, g17);
		path.lineTo(g18, g17);
		path.lineTo(g18, g16);
		path.lineTo(g19, g16);
		path.lineTo(g19, g15);
		path.lineTo(g18, g15);
		path.close();

		// The last groups repeat the big circle, the inner figure and the full rectangle under
		// addArc index 5 with the last flag set.
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(getContext().getSize().getWidth() / 2, g2);
		path.quadTo(g1, g1, 16200000, 21600000);
		path.close();

		path.moveTo(getContext().getSize().getWidth() / 2, g13);
		path.quadTo(g22, g22, 16200000, 21600000);
		path.moveTo(g18, g14);
		path.lineTo(g20, g14);
		path.lineTo(g20, g16);
		path.lineTo(g21, g16);
		path.lineTo(g21, g17);
		path.lineTo(g18, g17);
		path.lineTo(g18, g16);
		path.lineTo(g19, g16);
		path.lineTo(g19, g15);
		path.lineTo(g18, g15);
		path.close();

		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(0, 0);
		path.lineTo(getContext().getSize().getWidth(), 0);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.lineTo(0, getContext().getSize().getHeight());
		path.close();

		// The bounds are the whole box, so they do not depend on the inner figure.
		path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
		return path;
	}
}
