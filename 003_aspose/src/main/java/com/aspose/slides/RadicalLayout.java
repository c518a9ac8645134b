/*
 * Lays out a radical: a base placed under a bar path built by the style, with an optional degree.
 * The constructor builds the child layouts at raised script levels. computeBoxMetrics positions
 * the children, builds barLayout and sets origin. applyTo then draws that bar shifted by origin
 * before drawing the children, so computeBoxMetrics must run before applyTo.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

class RadicalLayout extends MathLayoutNode
{
	/**
	 * Snapshot of the incoming layout state taken before its script level is raised; its font size
	 * drives the radical's own scale.
	 */
	private final LayoutState2 MathRadicalBox = new LayoutState2();
	private final MathLayoutNode baseBox;
	private MathLayoutNode degreeBox;
	private CachedMetrics<RadicalMetrics> barLayout;
	private FloatPoint origin = new FloatPoint();

	public RadicalLayout(MathRadical radical, FormatContext2 _formatContext, LayoutState2 state)
	{
		super(radical, _formatContext);
		state.copyTo(MathRadicalBox);
		// This changes the caller's state object; the base child then gets a copy at the raised
		// level.
		state.scriptLevel = state.scriptLevel + 1;
		baseBox = createChild(radical.getBase(), state.copy());
		if (!radical.getHideDegree())
		{
			ScriptMetrics scriptMetrics = getFormatContext().getScriptMetrics(state.fontSize);
			LayoutState2 childLayoutState = state.copy();
			childLayoutState.scriptLevel = childLayoutState.scriptLevel + 1;
			// The degree sits one level above the base, and its font size is scaled by the factor
			// for moving from the base's level to that level.
			childLayoutState.fontSize =
					ScriptLayout.computeScaleFactor(state.scriptLevel, childLayoutState.scriptLevel, scriptMetrics) *
							state.fontSize;
			degreeBox = createChild(radical.getDegree(), childLayoutState.copy());
		}
	}

	public final MathRadical getRadical()
	{
		return (MathRadical) element;
	}

	@Override
	public void applyTo(TextStyleKey style)
	{
		Graphics canvas = style.first;
		IDisposable scope = new GraphicsScope(canvas);
		try
		{
			// The shift by origin, which computeBoxMetrics moved by dx and overlap, lines the bar
			// up with the offset children.
			canvas.translateTransform(origin.x, origin.y);
			barLayout.applyPath(canvas, style.second);
		}
		finally
		{
			if (scope != null) scope.dispose();
		}

		super.applyTo(style.duplicate());
	}

	@Override
	protected LayoutBox computeBoxMetrics(FloatPoint available)
	{
		// Lengths below are in units of a size-96 font: at fontSize 48 the scale is 0.5, so the
		// 4.0 gap becomes 2.
		float scale = MathRadicalBox.fontSize / 96.0f;
		LayoutBox baseLayout = baseBox.getBoxMetrics().copy();
		FloatBox baseTransform = baseLayout.transform.copy();
		float delta = baseTransform.getEnd();

		barLayout = getFormatContext().getStyle().buildRadical(MathRadicalBox.fontSize, delta, baseLayout.width);
		FloatPoint degreeOffset = new FloatPoint();
		LayoutBox barFrame = new LayoutBox();
		RadicalMetrics barTransform = barLayout.getValue().duplicate();
		float barBaseLine = barTransform.ruleThickness + 4.0f * scale;
		// Half of the spare bar height around the base, which centres the base vertically under
		// the bar.
		float verShift = (barTransform.height - barBaseLine - baseTransform.getEnd()) / 2.0f;
		float startY = barBaseLine + verShift;
		// Right-aligns the base within the bar width.
		FloatPoint bodyOffset = new FloatPoint(barTransform.width - baseLayout.width, startY);
		FloatPoint defaultDegreeOrigin = FloatPoint.ZERO;
		// origin is reset on each layout pass so that repeated calls do not add up shifts.
		defaultDegreeOrigin.copyTo(origin);
		startY += baseTransform.offset;
		LayoutBox topLayoutBox = barFrame;
		topLayoutBox.transform = new FloatBox(startY,
				IndexMath.max(barTransform.height, bodyOffset.y + baseTransform.getEnd()) - startY);
		topLayoutBox.width = bodyOffset.x + baseLayout.width;
		if (getRadical().getHideDegree())
		{
			baseBox.setOffsetXY(bodyOffset.x, bodyOffset.y);
			return barFrame;
		}
		else
		{
			LayoutBox btmLayoutBox = degreeBox.getBoxMetrics().copy();
			// At scale 1, a degree 30 wide gets x = 26 - 30 = -4. Then excess is 4 and dx = 4 + 7
			// = 11, which puts the degree at x 7 and shifts the base and origin right by 11.
			degreeOffset = new FloatPoint(26.0f * scale - btmLayoutBox.width,
					0.4f * barLayout.getValue().height - btmLayoutBox.transform.getEnd());
			float overlap = 0.0f;
			float[] overlapOut = new float[] {0.0f};
			// adjust returns the frame used for the result and writes a vertical shift into
			// overlapOut; that shift is added to both child offsets and to origin.y.
			FloatBox unclippedFrame =
					FloatBox.adjust(barFrame.transform.copy(), btmLayoutBox.transform.getEnd(), degreeOffset.y, overlapOut)
							.copy();
			overlap = overlapOut[0];
			float excess = 0.0f;
			if (degreeOffset.x < 0.0f)
				excess = -degreeOffset.x;
			float dx = excess + 7.0f * scale;
			degreeBox.setOffsetXY(degreeOffset.x + dx, degreeOffset.y + overlap);
			baseBox.setOffsetXY(bodyOffset.x + dx, bodyOffset.y + overlap);
			origin.y = origin.y + overlap;
			origin.x = origin.x + dx;
			LayoutBox result = new LayoutBox();
			unclippedFrame.copyTo(result.transform);
			result.width = barFrame.width + dx;
			return result;
		}
	}
}
