/*
 * Builds type 57 as one closed eleven-point outline from four adjust values. The values are
 * clamped in a fixed order because their bounds form a chain. adj2's bound comes from the height
 * and the smaller side, and adj1's bound comes from the clamped adj2. adj3's bound comes from the
 * width and the smaller side, and adj4's bound comes from 100000 and a term derived from the
 * clamped adj3. dx1 and dx2 set four heights around half the height. x5Position follows adj3 and
 * x6Position follows adj4, and together they fix the outline's two stepped columns.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class TrapezoidPreset extends PresetShapeBase {
	private static final String ADJ1_NAME = "adj1";
	private static final String ADJ2_NAME = "adj2";
	private static final String ADJ3_NAME = "adj3";
	private static final String ADJ4_NAME = "adj4";

	public TrapezoidPreset(ShapeContext shapeContext) {
		super(shapeContext);
	}

	@Override
	public int getTypeId() {
		return 57;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues avw) {
		// adj4 starts at 64977 while the other three start at 25000. Each default is still passed
		// through clamp in buildPath.
		avw.addAdjustValue(ADJ1_NAME, 25000.00000);
		avw.addAdjustValue(ADJ2_NAME, 25000.00000);
		avw.addAdjustValue(ADJ3_NAME, 25000.00000);
		avw.addAdjustValue(ADJ4_NAME, 64977.00000);
	}

	@Override
	public GeometryPath buildPath() {
		double adj2Max = multiplyDivide(50000.00000, getContext().getSize().getHeight(),
				MathHelper.min(getContext().getSize().getHeight(),
						getContext().getSize().getWidth()));
		double adj2Val = clamp(0.00000, getAdjustValues().getValue(ADJ2_NAME), adj2Max);
		// adj1Max is derived from adj2Val after it has been clamped. The adj2 clamp must therefore
		// stay ahead of the adj1 clamp.
		double x1 = multiplyDivide(adj2Val, 2.00000, 1.00000);
		double adj1Max = x1;
		double adj1Val = clamp(0.00000, getAdjustValues().getValue(ADJ1_NAME), adj1Max);
		double adj3Max = multiplyDivide(100000.00000, getContext().getSize().getWidth(),
				MathHelper.min(getContext().getSize().getHeight(),
						getContext().getSize().getWidth()));
		double adj3Val = clamp(0.00000, getAdjustValues().getValue(ADJ3_NAME), adj3Max);
		double x2 = MathHelper.min(getContext().getSize().getHeight(),
				getContext().getSize().getWidth());
		// adj4's upper bound is computed from x3, which uses the clamped adj3, the smaller side
		// and the width. For that reason adj3 is clamped before adj4.
		double x3 = multiplyDivide(adj3Val, x2, getContext().getSize().getWidth());
		double adj4Subtr = x3;
		double adj4Max = addSubtract(100000.00000, 0.00000, adj4Subtr);
		double adj4Val = clamp(0.00000, getAdjustValues().getValue(ADJ4_NAME), adj4Max);
		double x4 = MathHelper.min(getContext().getSize().getHeight(),
				getContext().getSize().getWidth());
		double x5 = adj2Val;
		double x6 = multiplyDivide(x4, x5, 100000.00000);
		double dx1 = x6;
		double x7 = MathHelper.min(getContext().getSize().getHeight(),
				getContext().getSize().getWidth());
		double x8 = adj1Val;
		double x9 = multiplyDivide(x7, x8, 200000.00000);
		double dx2 = x9;
		// Despite their names, these four values are used as y coordinates. x1Position and
		// x4Position are built from height / 2 and dx1, and x2Position and x3Position from height
		// / 2 and dx2. For a height of 200, the base value is 100.
		double x1Position = addSubtract((getContext().getSize().getHeight() / 2.00000),
				0.00000, dx1);
		double x2Position = addSubtract((getContext().getSize().getHeight() / 2.00000),
				0.00000, dx2);
		double x3Position = addSubtract((getContext().getSize().getHeight() / 2.00000), dx2,
				0.00000);
		double x4Position = addSubtract((getContext().getSize().getHeight() / 2.00000), dx1,
				0.00000);
		// The inner blocks keep their temporaries local. Only x5Position and x6Position leave each
		// block.
		double x5Position;
		{
			double x13 = MathHelper.min(getContext().getSize().getHeight(),
					getContext().getSize().getWidth());
			double x14 = adj3Val;
			double x15 = multiplyDivide(x13, x14, 100000.00000);
			double subtr = x15;
			x5Position = addSubtract(getContext().getSize().getWidth(), 0.00000, subtr);
		}
		double x6Position;
		{
			double x16 = getContext().getSize().getWidth();
			double x17 = adj4Val;
			double x18 = multiplyDivide(x16, x17, 100000.00000);
			double x19 = x18;
			x6Position = x19;
			// The halved value is computed but not used
			multiplyDivide(x19, 1.00000, 2.00000);
		}

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0,
				false, true);
		// The outline runs along the top edge to x6Position, steps in to x5Position at the dx2 and
		// dx1 heights, and meets the right edge at height / 2. It then mirrors those steps back
		// through x3Position and along the bottom edge.
		path.moveTo(0.00000, 0.00000);
		path.lineTo(x6Position, 0.00000);
		path.lineTo(x6Position, x2Position);
		path.lineTo(x5Position, x2Position);
		path.lineTo(x5Position, x1Position);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2.00000);
		path.lineTo(x5Position, x4Position);
		path.lineTo(x5Position, x3Position);
		path.lineTo(x6Position, x3Position);
		path.lineTo(x6Position, getContext().getSize().getHeight());
		path.lineTo(0.00000, getContext().getSize().getHeight());
		path.close();
		// The bounds end at x6Position rather than the full width, so the region right of
		// x6Position lies outside them.
		path.setBounds(new BoundingBox(0.00000, 0.00000, x6Position,
				getContext().getSize().getHeight()));
		return path;
	}
}
