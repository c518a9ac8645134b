/*
 * Lays out a math element that has both a subscript and a superscript, placed either before the
 * base (left form) or after it (right form). The constructor builds the three child nodes, with
 * both scripts one script level deeper and scaled down. computeBoxMetrics then picks the left or
 * right routine. Each routine gets the vertical shifts from computeOffsets, positions the
 * children, and returns a box whose width spans all three and whose vertical extent comes from
 * interpolating the child boxes.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IndexMath;

final class SubSuperscriptLayout extends MathLayoutNode
{
	private final ScriptMetrics metrics;
	private final MathLayoutNode baseNode;
	private final MathLayoutNode superscriptNode;
	private final MathLayoutNode subscriptNode;

	public SubSuperscriptLayout(BaseScript script, FormatContext2 format, LayoutState2 state)
	{
		super(script, format);

		// Metrics are taken at the base font size, before the script size is derived. Both layouts
		// reuse them for gaps and shifts.
		metrics = getFormatContext().getScriptMetrics(state.fontSize);
		baseNode = createChild(script.getBase(), state.copy());

		LayoutState2 childState = state.copy();
		childState.scriptLevel++;
		// The script size is the base size times the scale factor between the old and the new
		// script level. Each script receives its own copy of this state.
		childState.fontSize = ScriptLayout.computeScaleFactor(state.scriptLevel, childState.scriptLevel, metrics) * state.fontSize;

		subscriptNode = createChild(getSubscript2(), childState.copy());
		superscriptNode = createChild(getSuperscript2(), childState.copy());
	}

	public final IMathElement getSuperscript2()
	{
		if (ValueConverter.isInstanceOf(element, MathRightSubSuperscriptElement.class))
		{
			return ((MathRightSubSuperscriptElement)element).getSuperscript();
		}
		if (ValueConverter.isInstanceOf(element, MathLeftSubSuperscriptElement.class))
		{
			return ((MathLeftSubSuperscriptElement)element).getSuperscript();
		}
		// Only the right and left sub-superscript element types are supported; any other element
		// type throws NotImplementedException.
		throw new NotImplementedException();
	}

	public final IMathElement getSubscript2()
	{
		if (ValueConverter.isInstanceOf(element, MathRightSubSuperscriptElement.class))
		{
			return ((MathRightSubSuperscriptElement)element).getSubscript();
		}
		if (ValueConverter.isInstanceOf(element, MathLeftSubSuperscriptElement.class))
		{
			return ((MathLeftSubSuperscriptElement)element).getSubscript();
		}
		throw new NotImplementedException();
	}

	@Override
	protected LayoutBox computeBoxMetrics(FloatPoint availableSize)
	{
		// Only the left form is tested here; every other element, including the right form, takes
		// the right layout.
		if (ValueConverter.isInstanceOf(element, MathLeftSubSuperscriptElement.class))
		{
			return layoutLeftSubSuperscript();
		}
		else
		{
			return layoutRightSubSuperscript();
		}
	}

	private LayoutBox layoutLeftSubSuperscript()
	{
		LayoutBox baseBox = baseNode.getBoxMetrics().copy();
		LayoutBox subBox = subscriptNode.getBoxMetrics().copy();
		LayoutBox superBox = superscriptNode.getBoxMetrics().copy();

		float dx = 0;
		float dy = 0;

		float[] superOff_ref = {0};
		float[] subOff_ref = {dy};
		computeOffsets(superOff_ref, subOff_ref);
		float superOffset = superOff_ref[0];
		float subOffset = subOff_ref[0];

		FloatBox scriptBB = ScriptOffsetCalculator.interpolateRect(baseBox.transform.copy(), subBox.transform.copy(), superBox.transform.copy(), subOffset, superOffset).copy();
		// Each script is first aligned to the base's offset. The superscript then moves by minus
		// superOffset and the subscript by plus subOffset, and baseDy shifts all three so they sit
		// inside the interpolated box.
		float superDy = baseBox.transform.offset - superBox.transform.offset - superOffset;
		float subDy = baseBox.transform.offset - subBox.transform.offset + subOffset;

		float baseDy = scriptBB.offset - baseBox.transform.offset;

		// Scripts start one underbar gap in from the left edge of the box.
		float dx2 = metrics.getUnderbarGap();

		superscriptNode.setOffsetXY(dx2, superDy + baseDy);
		subscriptNode.setOffsetXY(dx2, subDy + baseDy);

		// the scripts sit on the left, so the base follows the wider of them
		float baseX = dx2
			+ IndexMath.max(superBox.width, subBox.width)
			+ metrics.getUnderbarGap();
		baseNode.setOffsetXY(baseX, baseDy);

		LayoutBox box = new LayoutBox();
		// With a gap of 2, scripts 5 and 7 wide and a base 10 wide, the base starts at 2 + 7 + 2 =
		// 11 and the box is 11 + 10 = 21 wide.
		box.width = baseX + baseBox.width;

		scriptBB.copyTo(box.transform);
		return box;
	}

	private LayoutBox layoutRightSubSuperscript()
	{
		LayoutBox baseBox = baseNode.getBoxMetrics().copy();
		LayoutBox subBox = subscriptNode.getBoxMetrics().copy();
		LayoutBox superBox = superscriptNode.getBoxMetrics().copy();

		float dx = 0;
		float dy = 0;

		float[] superOff_ref = {0};
		float[] subOff_ref = {dy};
		computeOffsets(superOff_ref, subOff_ref);
		float superOffset = superOff_ref[0];
		float subOffset = subOff_ref[0];

		FloatBox scriptBB = ScriptOffsetCalculator.interpolateRect(baseBox.transform.copy(), subBox.transform.copy(), superBox.transform.copy(), subOffset, superOffset).copy();

		// Scripts begin one gap past the base's right edge. A base 10 wide with a gap of 2 puts
		// them at 12, and scripts 5 and 7 wide make the box 12 + 7 = 19 wide.
		float dx2 = baseBox.width + metrics.getUnderbarGap();

		float superDy = baseBox.transform.offset - superBox.transform.offset - superOffset;
		float subDy = baseBox.transform.offset - subBox.transform.offset + subOffset;

		float baseDy = scriptBB.offset - baseBox.transform.offset;

		superscriptNode.setOffsetXY(dx2, superDy + baseDy);
		subscriptNode.setOffsetXY(dx2, subDy + baseDy);

		baseNode.setOffsetXY(0, baseDy);

		LayoutBox box = new LayoutBox();
		scriptBB.copyTo(box.transform);
		box.width = dx2 + IndexMath.max(superBox.width, subBox.width);
		return box;
	}

	/**
	 * Returns both shifts through one-element arrays. The superscript shift comes from the base
	 * and superscript boxes plus rule thickness, skew and italic correction. The subscript shift
	 * comes from the subscript box and three gap metrics.
	 */
	private void computeOffsets(float[] superOffset, float[] subOffset)
	{
		LayoutBox baseBox = baseNode.getBoxMetrics().copy();
		LayoutBox subBox = subscriptNode.getBoxMetrics().copy();
		LayoutBox superBox = superscriptNode.getBoxMetrics().copy();

		ScriptSpacing superParam = new ScriptSpacing();
		superParam.ruleThickness = metrics.getRuleThickness();
		superParam.skew = metrics.getSkew();
		superParam.italicCorrection = metrics.getItalicCorrection();

		superOffset[0] = ScriptOffsetCalculator.calcSuperscriptShift(
			baseBox.transform.copy(),
			superBox.transform.copy(),
			superParam.copy());

		Vector3 subParam = new Vector3();
		subParam.z = metrics.getFractionGap();
		subParam.x = metrics.getDisplayGap();
		subParam.y = metrics.getLimitGap();

		FloatBox baseBB = baseBox.transform.copy();
		// The base passes only a zero length into the subscript shift calculation.
		baseBB.originalLength = 0;
		subOffset[0] = ScriptOffsetCalculator.calcSubscriptShift(
			baseBB.originalLength,
			subBox.transform.copy(),
			subParam.copy());
	}
}
