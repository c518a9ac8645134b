/*
 * Holds the effective formatting of a table part: one fill and eight line formats covering the
 * four outer borders, two diagonals and the inside horizontal and vertical lines. Table-style
 * regions are resolved against the owning slide and copied into these members through
 * applyFillFrom and applyStyle. The static has* and isFillDefined checks answer whether a region
 * would supply anything, without changing state. Each per-member operation (copyFrom,
 * applyToSlide, isEqualTo) runs over all nine members in the same order.
 */
package com.aspose.slides;

abstract class BaseTableFormat <
	TLocalData,
	TEffectiveData extends BaseTableFormat<TLocalData, TEffectiveData> & IBaseTableFormatEffectiveData>
	extends ShapeEffectiveData
	implements IBaseTableFormatEffectiveData
{
	FillFormatData2 fillFormat;
	LineFormatEffective borderLeft;
	LineFormatEffective borderTop;
	LineFormatEffective borderRight;
	LineFormatEffective borderBottom;
	LineFormatEffective borderDiagonalDown;
	LineFormatEffective borderDiagonalUp;
	/**
	 * Despite its name, this member holds the inside horizontal border: applyStyle fills it from
	 * getInsideH and getHorizontalInnerBorderData returns it.
	 */
	LineFormatEffective shadowFormat;
	/**
	 * Despite its name, this member holds the inside vertical border: applyStyle fills it from
	 * getInsideV and getVerticalInnerBorderData returns it.
	 */
	LineFormatEffective glowFormat;


	/**
	 * Each member gets its own instance owned by this object, so the later copyFrom and apply
	 * calls write into data that belongs to this format alone.
	 */
	BaseTableFormat(Object localDataObject) {
		super(localDataObject);
		fillFormat = new FillFormatData2(this);
		borderLeft = new LineFormatEffective(this);
		borderTop = new LineFormatEffective(this);
		borderRight = new LineFormatEffective(this);
		borderBottom = new LineFormatEffective(this);
		borderDiagonalDown = new LineFormatEffective(this);
		borderDiagonalUp = new LineFormatEffective(this);
		shadowFormat = new LineFormatEffective(this);
		glowFormat = new LineFormatEffective(this);
	}




	@Override
	public final IFillFormatEffectiveData getFillFormat() {
		return fillFormat;
	}

	@Override
	public final ILineFormatEffectiveData getBorderLeft() {
		return borderLeft;
	}

	@Override
	public final ILineFormatEffectiveData getBorderTop() {
		return borderTop;
	}

	@Override
	public final ILineFormatEffectiveData getBorderRight() {
		return borderRight;
	}

	@Override
	public final ILineFormatEffectiveData getBorderBottom() {
		return borderBottom;
	}

	@Override
	public final ILineFormatEffectiveData getBorderDiagonalDown() {
		return borderDiagonalDown;
	}

	@Override
	public final ILineFormatEffectiveData getBorderDiagonalUp() {
		return borderDiagonalUp;
	}

	final FillFormatData2 getFillFormatData() {
		return fillFormat;
	}

	final LineFormatEffective getBorderLeftData() {
		return borderLeft;
	}

	final LineFormatEffective getBorderTopData() {
		return borderTop;
	}

	final LineFormatEffective getBorderRightData() {
		return borderRight;
	}

	final LineFormatEffective getBorderBottomData() {
		return borderBottom;
	}

	final LineFormatEffective getBorderDiagonalDownData() {
		return borderDiagonalDown;
	}

	final LineFormatEffective getBorderDiagonalUpData() {
		return borderDiagonalUp;
	}

	final LineFormatEffective getHorizontalInnerBorderData() {
		return shadowFormat;
	}

	final LineFormatEffective getVerticalInnerBorderData() {
		return glowFormat;
	}

	/**
	 * Replaces the member references with shared static instances instead of copying into them.
	 * The four outer borders and both inside borders get tableDefaultFormat, while the two
	 * diagonals get defaultFormat.
	 */
	static <TEffectiveData extends BaseTableFormat>
	void resetDefaults(TEffectiveData tableFormat)
	{
		tableFormat.fillFormat = FillFormatData2.defaultEffective;
		tableFormat.borderLeft = LineFormatEffective.tableDefaultFormat;
		tableFormat.borderTop = LineFormatEffective.tableDefaultFormat;
		tableFormat.borderRight = LineFormatEffective.tableDefaultFormat;
		tableFormat.borderBottom = LineFormatEffective.tableDefaultFormat;
		tableFormat.borderDiagonalDown = LineFormatEffective.defaultFormat;
		tableFormat.borderDiagonalUp = LineFormatEffective.defaultFormat;
		tableFormat.shadowFormat = LineFormatEffective.tableDefaultFormat;
		tableFormat.glowFormat = LineFormatEffective.tableDefaultFormat;
	}

	/**
	 * The source must be a BaseTableFormat, or the cast throws ClassCastException. Values are
	 * copied into this object's existing members, so their references stay unchanged.
	 */
	final void copyFrom(BackgroundDataSource source)
	{
		BaseTableFormat another = (BaseTableFormat) source;

		fillFormat.copyFrom(another.fillFormat);
		borderLeft.copyFrom(another.borderLeft);
		borderTop.copyFrom(another.borderTop);
		borderRight.copyFrom(another.borderRight);
		borderBottom.copyFrom(another.borderBottom);
		borderDiagonalDown.copyFrom(another.borderDiagonalDown);
		borderDiagonalUp.copyFrom(another.borderDiagonalUp);
		shadowFormat.copyFrom(another.shadowFormat);
		glowFormat.copyFrom(another.glowFormat);
	}

	/**
	 * Reports whether the region's themeable fill resolves to a fill other than NoFill on the
	 * component's slide; a null fill gives false.
	 */
	static boolean matchesFill(IVersionedComponent component, TableStyleRegions tableStyleRegionData)
	{
		return isFillDefined(component, tableStyleRegionData.getThemeableFill());
	}

	final boolean applyFillFrom(TableStyleRegions tableStyleRegionData)
	{
		return applyFillOverride(
			(IVersionedComponent) getLocalData(),
			fillFormat,
			tableStyleRegionData.getThemeableFill());
	}

	/**
	 * Non-short-circuit | makes every side of the region apply even after an earlier one succeeds.
	 * For example, a region defining only Left and InsideH copies both and returns true.
	 */
	final boolean applyStyle(TableStyleRegions tableRegion)
	{
		return applyLineOverride(borderLeft, tableRegion.getLeft())
			| applyLineOverride(borderTop, tableRegion.getTop())
			| applyLineOverride(borderRight, tableRegion.getRight())
			| applyLineOverride(borderBottom, tableRegion.getBottom())
			| applyLineOverride(borderDiagonalDown, tableRegion.getTl2br())
			| applyLineOverride(borderDiagonalUp, tableRegion.getTr2bl())
			| applyLineOverride(shadowFormat, tableRegion.getInsideH())
			| applyLineOverride(glowFormat, tableRegion.getInsideV());
	}

	/**
	 * Uses | like applyStyle, so all eight region lines are resolved. The result is true if any of
	 * them resolves to a non-null line style.
	 */
	static boolean hasAnyFormat(IVersionedComponent component, TableStyleRegions e)
	{
		return hasLineOverride(component, e.getLeft())
				| hasLineOverride(component, e.getTop())
				| hasLineOverride(component, e.getRight())
				| hasLineOverride(component, e.getBottom())
				| hasLineOverride(component, e.getTl2br())
				| hasLineOverride(component, e.getTr2bl())
				| hasLineOverride(component, e.getInsideH())
				| hasLineOverride(component, e.getInsideV());
	}

	static boolean hasFillOverride(IVersionedComponent component, FillFormatData fillFormat)
	{
		if (fillFormat != null)
		{
			IBaseSlide slide = findSlide(component);

			FillFormatData2 ffee = fillFormat.resolveFillType(slide);
			if (ffee != null && ffee.getFillType() != FillType.NoFill)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Gives the same answer as hasFillOverride: true only when the fill is non-null and resolves
	 * on the component's slide to a type other than NoFill.
	 */
	static boolean isFillDefined(IVersionedComponent component, FillFormatData fillFormat)
	{
		if (fillFormat != null)
		{
			IBaseSlide slide = findSlide(component);

			FillFormatData2 ffee = fillFormat.resolveFillType(slide);
			if (ffee != null && ffee.getFillType() != FillType.NoFill)
			{
				return true;
			}
		}
		return false;

	}

	/**
	 * Resolves the region fill on the component's slide and, if it resolves to something other
	 * than NoFill, copies it over the target. It returns false and leaves the target untouched
	 * when the fill is null, unresolved or NoFill.
	 */
	static boolean applyFillOverride(IVersionedComponent component, FillFormatData2 overriddenFormat, FillFormatData fillFormat)
	{
		if (fillFormat != null)
		{
			IBaseSlide slide = findSlide(component);

			FillFormatData2 ffee = fillFormat.resolveFillType(slide);
			if (ffee != null && ffee.getFillType() != FillType.NoFill)
			{
				overriddenFormat.copyFrom(ffee);
				// When the source fill's type code is 2 and the copied fill is solid, the source's
				// own color format replaces the copied color; other copied fill types keep the
				// resolved values.
				if (fillFormat.getFillType() == 2)
				{

					switch (overriddenFormat.getFillType())
					{
						case FillType.Solid:
							overriddenFormat.getSolidFill().setDirectColor((ColorFormat) fillFormat.getColorFormat());
							break;
					}
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Unlike the fill checks, any non-null resolved line style counts here, with no test on its
	 * fill type.
	 */
	static boolean hasLineOverride(IVersionedComponent component, LineFormatData fmt)
	{
		if (fmt != null)
		{
			IBaseSlide s = findSlide(component);

			LineFormatEffective lfe = fmt.resolveLineStyle(s);
			if (lfe != null)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Resolves against this object's getSlide2 rather than a component's slide. The target line is
	 * overwritten only when resolution succeeds, and then the method returns true.
	 */
	final boolean applyLineOverride(LineFormatEffective lfe, LineFormatData lineFormat)
	{
		if (lineFormat != null)
		{
			IBaseSlide s = getSlide2();

			LineFormatEffective ffee = lineFormat.resolveLineStyle(s);
			if (ffee != null)
			{
				lfe.copyFrom(ffee);
				// Line type code 2 with a solid line fill makes the line's own color format
				// replace the copied solid color.
				if (lineFormat.getLineType() == 2)
				{

					switch (lfe.getFillFormat().getFillType())
					{
						case FillType.Solid:
							((FillFormatAdapter) lfe.getFillFormat()).getSolidFill().setDirectColor((ColorFormat) lineFormat.getColorFormat());
							break;
					}
				}
				return true;
			}
		}
		return false;
	}

	@Override
	void applyToSlide(IBaseSlide slide, SlideContext slideContext) 
	{
		fillFormat.applyToSlide(slide, slideContext);
		borderLeft.applyToSlide(slide, slideContext);
		borderTop.applyToSlide(slide, slideContext);
		borderRight.applyToSlide(slide, slideContext);
		borderBottom.applyToSlide(slide, slideContext);
		borderDiagonalDown.applyToSlide(slide, slideContext);
		borderDiagonalUp.applyToSlide(slide, slideContext);
		shadowFormat.applyToSlide(slide, slideContext);
		glowFormat.applyToSlide(slide, slideContext);
	}

	boolean isEqualTo(TEffectiveData otherFormat)
	{
		// The fields are compared in declaration order, and && stops at the first member that
		// differs.
		if (otherFormat == null)
			return false;

		return fillFormat.isEqualTo(otherFormat.fillFormat) &&
			borderLeft.isEqualTo(otherFormat.borderLeft) &&
			borderTop.isEqualTo(otherFormat.borderTop) &&
			borderRight.isEqualTo(otherFormat.borderRight) &&
			borderBottom.isEqualTo(otherFormat.borderBottom) &&
			borderDiagonalDown.isEqualTo(otherFormat.borderDiagonalDown) &&
			borderDiagonalUp.isEqualTo(otherFormat.borderDiagonalUp) &&
			shadowFormat.isEqualTo(otherFormat.shadowFormat) &&
			glowFormat.isEqualTo(otherFormat.glowFormat);
	}

	@Override
	boolean isEqualTo(EffectStyleBase o)
	{
		// An argument that is not a BaseTableFormat makes this cast throw ClassCastException.
		return isEqualTo((TEffectiveData) (BaseTableFormat) o);
	}
}
