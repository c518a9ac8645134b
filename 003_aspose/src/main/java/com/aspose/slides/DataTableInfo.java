/*
 * Lays out the tick labels of an axis whose label values are integers, each placed by its distance
 * from the axis minimum in base units. layout sets the width and clears the children, and stops
 * there if the area has zero width or height. Otherwise it creates labels, fits them with
 * arrangeLabels, lays out ticks, measures the labels and computes start and end margins. Fitting
 * either changes the rotation between 0, 45 and 90 degrees or calls advanceUnit, then re-enters
 * itself until no overflow test fires. Rotation and units live on the shared AxisFormatter, so
 * each fitting step changes what later measuring and positioning read.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.IndexMath;

/// <summary>
/// Lays out the labels of a date axis.
/// </summary>
class DataTableInfo  extends AxisTickLayout2
{
	
	
	DataTableInfo(AxisFormatter af)
	{
		super(af);
	}
	
	protected  void prepareLayout()
	{
		super.resetLayout();
	}

	protected  void layout(ShapeContext size)
	{
		super.setWidth(size.getWidth());
		super.clearChildren();
		
		// A zero-sized area ends with no children and without setHeight being called.
		if (size.getWidth() == 0 || size.getHeight() == 0)
		{
			return;
		}
		
		updateAutoScale(size);
		
		super.createLabels();
		
		// Fitting runs before ticks are laid out, so any rotation or unit change it makes is
		// already on the formatter when ticks and sizes are computed.
		arrangeLabels(size);
		super.layoutTicks(size);
		
		// Each label is measured against an equal share of the width: a 600-wide area with 12
		// labels gives 50 per label.
		ShapeContext labelSize = new ShapeContext(size.getWidth() / super.labels.size(), size.getHeight());
		ShapeContext sz = super.measureLabels(labelSize).copy();
		
		super.setHeight(sz.getHeight() + super.getLabelOffset());
		super.applyLayoutSize(sz.copy());
		computeMargins(size);
	}
	
	/** Where to put next label */
	final float getLabelSpacing()
	{
		// The axis length is split into the count of base-unit intervals, e.g. 300 over 12
		// intervals gives 25 per label.
		int baseUnits = getIntervalCount(getAxisFormatter().getAxis().getBaseUnitScale());
		return getAxisLength() / (float) baseUnits;

	}

	protected  void positionLabels(ShapeContext availSize)
	{
		float tickSpacing = getLabelSpacing();
		
		for (int i = 0; i < super.labels.size(); i++)
		{
			TextAxisLabel l = super.labels.get_Item(i);
			// When the axis crosses between categories, the label sits mid-slot, half a spacing
			// past its tick; otherwise it sits on the tick.
			float pos = getAxisFormatter().getAxis().getAxisBetweenCategories() ? valueToPosition(((Integer) l.getAxisObject()).intValue()) +  tickSpacing / 2.f : valueToPosition(((Integer) l.getAxisObject()).intValue());
			
			// Unrotated and right-angle labels are centred on pos; at other angles one end is
			// anchored near pos, shifted by the label gap, and the anchored end flips with the
			// angle's sign and again with reversed plot order, so the two flips cancel.
			if (getAxisFormatter().getRotationAngle2() == 0 || (getAxisFormatter().getRotationAngle2()) %  90 == 0)
			{
				l.setPosition(pos - l.getExtent() / 2);
			}
			else
			{
				if (this.getAxisFormatter().getRotationAngle2() < 0)
				{
					if (this.getAxisFormatter().getAxis().isPlotOrderReversed())
					{
						l.setPosition(pos - l.getExtent() + getLabelGap());
					}
					else
					{
						l.setPosition(pos - getLabelGap());
					}
				}
				else
				{

					if (this.getAxisFormatter().getAxis().isPlotOrderReversed())
					{
						l.setPosition(pos - getLabelGap());
					}
					else
					{
						l.setPosition(pos - l.getExtent() + getLabelGap());
					}
				}
			}
			
			
			// Side 0 puts the label at the offset from the near edge; otherwise its far edge sits
			// the offset in from the area's far edge.
			l.setOffset((super.getLabelSide() == 0) ? super.getLabelOffset() : super.getAreaWidth() - getLabelOffset() - l.getLabelSize());
		}
		
		
		
		for (ChartElement ie : getChildren())
		{
			ie.markDirty();
		}
			
		
	}

	protected final void arrangeLabels(ShapeContext size)
	{
		// A hidden axis, or tick label position 3, skips fitting entirely.
		if (!getAxisFormatter().getAxis().isVisible() || getAxisFormatter().getAxis().getTickLabelPosition() == 3)
		{
			return;
		}
		
		// Auto placement fits by rotating; otherwise adjustLabelSpacing works on the units
		// instead.
		if (getAxisFormatter().isAutoPlacement())
		{
			fitLabelsRotated(size, getAxisFormatter().getAxis().getBaseUnitScale());
			
		}
		else
		{
			adjustLabelSpacing(size, getAxisFormatter().getAxis().getBaseUnitScale());
		}

	}

	/** Rotates the labels or changes the units until the labels fit */
	protected final void fitLabelsRotated(ShapeContext avail, int newUnit)
	{
		// availSpacing is the width per tick, and singleLabelSize is measured against the whole
		// chart under the current rotation.
		float availSpacing = addUnit(avail, countTicks()).getWidth();
		float singleLabelSize = measureLabelExtent(new ShapeContext(getAxisFormatter().getChartContext().getChartWidth(), getAxisFormatter().getChartContext().getChartHeight()));
		
		// Horizontal text needing more than its slot with a 20% margin switches to 45 degrees: a
		// 40-wide label needs 48, so a 45-wide slot triggers it, and the recursive call then
		// compares the 45-degree estimate.
		if (getAxisFormatter().getRotationAngle2() == 0 ||
			(getAxisFormatter().getRotationAngle2()) %  180 == 0)
		{
			if (1.2 * singleLabelSize > availSpacing)
			{
				getAxisFormatter().setRotationAngle(45);
				this.fitLabelsRotated(avail, newUnit);
			}
		}
		//Orientation is vertical
		else if ((getAxisFormatter().getRotationAngle2()) %  90 == 0)
		{
			// Vertical text higher than 1.14 times the slot either advances the unit (both units
			// automatic) or picks a label interval (only the major unit automatic), resetting
			// rotation to 0 before retrying; with neither, nothing changes.
			if (getAxisFormatter().getChartTextLayout().getHeight() > 1.14F * availSpacing)
			{
				if (getAxisFormatter().getAxis().isAutomaticMajorUnit() && getAxisFormatter().getAxis().isAutomaticMinorUnit())
				{
					int[] newUnitReference = {newUnit};
					this.advanceUnit(newUnitReference);
					newUnit = newUnitReference[0];
					getAxisFormatter().setRotationAngle(0);
					fitLabelsRotated(avail, newUnit);
				}
				else if (getAxisFormatter().getAxis().isAutomaticMajorUnit() && (!getAxisFormatter().getAxis().isAutomaticMinorUnit()))
				{
					int curSpan = countTicks();
					// The interval is the ceiling of ticks over labels that fit across the width:
					// 30 ticks and 7 fitting labels give 30 % 7 = 2, so 30 / 7 + 1 = 5; Math.max
					// keeps the divisor at least 1.
					int newSpan = Math.max(1, ValueConverter.toInt32(avail.getWidth() / singleLabelSize, 13));
					
					int modSpan = curSpan % newSpan;
					if (modSpan == 0)
					{
						newSpan = curSpan / newSpan;
					}
					else
					{
						newSpan = curSpan / newSpan + 1;
					}
					setLabelInterval(newSpan);
					getAxisFormatter().setRotationAngle(0);
					fitLabelsRotated(avail, newUnit);
				}
			}
		}
		else
		{
			// Diagonal text whose estimate, scaled by 0.847, exceeds the slot goes to 90 degrees,
			// so the next call reaches the vertical branch.
			if (0.847 * singleLabelSize > availSpacing)
			{
				getAxisFormatter().setRotationAngle(90);
				this.fitLabelsRotated(avail, newUnit);
			}
		}
	}

	private float measureLabelExtent(ShapeContext availSize)
	{
		float rc = 0.0f;
		// Horizontal labels use the height of a label built for the minimum value, vertical labels
		// an item's height plus 30%, and other angles the rotated estimate.
		if (getAxisFormatter().getRotationAngle2() == 0 || (getAxisFormatter().getRotationAngle2()) %  180 == 0)
		{
			rc = measureLabel(availSize);
		}
			//Orientation is vertical
		else if ((getAxisFormatter().getRotationAngle2()) %  90 == 0)
		{
			rc = measureItem(availSize).getHeight() * 1.3f;
		}
		else
		{
			rc = estimateLabelExtent();
		}
		return rc;
	}
	
	protected ShapeContext addUnit(ShapeContext availSize, int n)
	{
		// The division is in double, so n of 0 gives an infinite width rather than an exception.
		float w = (float) (availSize.getWidth() / (double)n);
		float h = availSize.getHeight() - super.getLabelOffset();
		return new ShapeContext(w,h);
	}

	/** Given rotated text, estimate maximum height it may claim */
	private float estimateLabelExtent()
	{
		// Text height over the sine of the absolute angle: height 10 at 45 degrees gives about
		// 14.1. This is reached only for angles that are not multiples of 90, so the sine is never
		// zero.
		double denom = (IndexMath.abs(getAxisFormatter().getRotationAngle2()) * Math.PI / 180.0);
		return (float) (getAxisFormatter().getChartTextLayout().getHeight() / IndexMath.sin(denom));
	}

	protected final void adjustLabelSpacing(ShapeContext avail, int newUnit)
	{
		ShapeContext availSize = new ShapeContext(getAxisFormatter().getChartContext().getChartWidth(), getAxisFormatter().getChartContext().getChartHeight());
		int tminVal = ValueConverter.toInt32(getAxisFormatter().getMinValue(), 14);
		// slotSize is the axis distance from the minimum to the next major tick after it, the room
		// one label gets.
		float slotSize = valueToPosition(AxisLabelFormatter.nextTickValue(getAxisFormatter().getAxis().getBaseUnitScale(), getAxisFormatter().getMajorUnitScale(), ValueConverter.toInt32(getAxisFormatter().getMajorUnit(), 14), tminVal, false)) - valueToPosition(tminVal);
		float labelExtent = measureLabelExtent(availSize);
		
		// With both units automatic, the unit is advanced and the method re-entered while labels
		// overflow: horizontal labels may fill 85% of the slot, vertical ones all of it, other
		// angles about 118% of it (1 / 0.847).
		if (getAxisFormatter().isAutomaticMajorUnit() && getAxisFormatter().isAutomaticMinorUnit())
		{
			if ((getAxisFormatter().getRotationAngle2() == 0 || getAxisFormatter().getRotationAngle2() % 180 == 0) &&
				labelExtent > slotSize * 0.85f)
			{
				int[] newUnitReference = {newUnit};
				this.advanceUnit(newUnitReference);
				newUnit = newUnitReference[0];
				this.adjustLabelSpacing(avail, newUnit);
			}
			else if (getAxisFormatter().getRotationAngle2() % 90 == 0 && labelExtent > slotSize)
			{
				int[] newUnitReference = {newUnit};
				this.advanceUnit(newUnitReference);
				newUnit = newUnitReference[0];
				this.adjustLabelSpacing(avail, newUnit);
			}
			else if (0.847 * labelExtent > slotSize)
			{
				int[] newUnitReference = {newUnit};
				advanceUnit(newUnitReference);
				newUnit = newUnitReference[0];
				this.adjustLabelSpacing(avail, newUnit);
			}
		}
		else if (!getAxisFormatter().isAutomaticMajorUnit() && getAxisFormatter().isAutomaticMinorUnit())
		{
			// Half the major unit, converted by toInt32, with 1 when that gives 0: major 8 gives
			// minor 4; the minor scale copies the major scale.
			getAxisFormatter().setMinorUnit(ValueConverter.toInt32(Double.valueOf(getAxisFormatter().getMajorUnit() / 2.0), 14) == 0 
				? 1
				: ValueConverter.toInt32(Double.valueOf(getAxisFormatter().getMajorUnit() / 2.0), 14));
			getAxisFormatter().setMinorUnitScale(getAxisFormatter().getMajorUnitScale());
		}
		else if (getAxisFormatter().isAutomaticMajorUnit() && !getAxisFormatter().isAutomaticMinorUnit())
		{
			if (labelExtent > slotSize)
			{
				// Same ceiling division as in fitLabelsRotated, but over the minor-unit interval
				// count; afterwards the minor unit stops being automatic.
				int curSpan = getIntervalCount(getAxisFormatter().getAxis().getMinorUnitScale());
				int newSpan = Math.max(1, ValueConverter.toInt32(avail.getWidth() / labelExtent, 13));
				
				int modSpan = curSpan % newSpan;
				if (modSpan == 0)
				{
					newSpan = curSpan / newSpan;
				}
				else
				{
					newSpan = curSpan / newSpan + 1;
				}
				adjustMinorUnits(newSpan);
				getAxisFormatter().setAutomaticMinorUnit(false);
			}
		}
	}

	/** 
				 Calculates value position on chart.
				 @param value Some value which should be positioned on chart.
				 */
	float valueToPosition(double value)
	{
		// The value, converted to an integer, is placed by its base-unit distance from the minimum
		// over the interval count times the axis length: 3 units of 12 on a 240 axis gives 60, or
		// 180 with reversed plot order.
		int minVal = ValueConverter.toInt32(getAxisFormatter().getMinValue(), 14);
		int nOfUnits = getIntervalCount(getAxisFormatter().getAxis().getBaseUnitScale());
		if (getAxisFormatter().getAxis().isPlotOrderReversed())
		{
			return getAxisLength() - (float)AxisLabelFormatter.distanceBetween(getAxisFormatter().getAxis().getBaseUnitScale(), ValueConverter.toInt32(value, 14), minVal, false) / nOfUnits * getAxisLength();
		}
		else
		{
			return (float)AxisLabelFormatter.distanceBetween(getAxisFormatter().getAxis().getBaseUnitScale(), ValueConverter.toInt32(value, 14), minVal, false) / nOfUnits * getAxisLength();
		}
	}

	public  ShapeContext getLabelSize()
	{
		return getLayoutBounds();
	}

	protected void computeMargins(ShapeContext fullRect)
	{
		// Margins are reset first so a hidden axis reports none.
		startMargin = 0;
		endMargin = 0;
		if (!isVisible2())
		{
			return;
		}
		
		float macroThreshold = Float.NaN;
		float firstPos = Float.NaN;
		float tickSpacing = getLabelSpacing();
		TextAxisLabel firstItem = this.labels.get_Item(0);
		TextAxisLabel lastItem = this.labels.get_Item(this.labels.size() - 1);
		
		// The end labels are placed the same way positionLabels places them.
		float firstItemPosition = getAxisFormatter().getAxis().getAxisBetweenCategories() ? valueToPosition(((Integer) firstItem.getAxisObject()).intValue()) +  tickSpacing / 2.f : valueToPosition(((Integer) firstItem.getAxisObject()).intValue());
		float lastItemPosition = getAxisFormatter().getAxis().getAxisBetweenCategories() ? valueToPosition(((Integer) lastItem.getAxisObject()).intValue()) +  tickSpacing / 2.f : valueToPosition(((Integer) lastItem.getAxisObject()).intValue());
		
		float firstItemPos = 0;
		float lastItemPos = 0;
		
		// At angle 0 the labels are centred and overhang by half their extent; other right angles
		// leave both ends at 0 and add no margin, while non-right angles add angle / 90 times the
		// label-bounds height, e.g. 45 degrees with height 20 adds 10.
		if (getAxisFormatter().getRotationAngle2() == 0)
		{
			firstItemPos = (firstItemPosition - firstItem.getExtent() / 2);
			lastItemPos = (lastItemPosition + lastItem.getExtent() / 2);
		}
		else if ((getAxisFormatter().getRotationAngle2()) %  90 != 0)
		{
			float labelThreshold = getAxisFormatter().computeLabelBounds().getHeight();
			float additionalLabelOffset = IndexMath.abs(((float)(getAxisFormatter().getRotationAngle2())/90) * labelThreshold);
			if (getAxisFormatter().getRotationAngle2() > 0)
			{
				firstItemPos = (firstItemPosition + getLabelGap() - firstItem.getExtent()) + additionalLabelOffset;
				lastItemPos = (lastItemPosition + getLabelGap()) + additionalLabelOffset;
			}
			else
			{
				firstItemPos = (firstItemPosition + getLabelGap() * -1.0f) - additionalLabelOffset;
				lastItemPos = (lastItemPosition - getLabelGap() + lastItem.getExtent()) - additionalLabelOffset;
			}
		}
		
		// A first label starting left of 0 gives the start margin; a last label ending past the
		// full width gives the end margin.
		if (firstItemPos < 0)
		{
			startMargin = firstItemPos * -1;
		}
		
		if (lastItemPos > fullRect.getWidth())
		{
			endMargin = (lastItemPos - fullRect.getWidth());
		}
		
		// Area charts with unrotated labels and an auto-calculated plot area use the start margin
		// on both sides.
		if (ChartTypeCharacterizer.isChartTypeArea(getAxisFormatter().getAxis().getChart().getType()) && getAxisFormatter().getRotationAngle2() == 0 && ValueConverter.castTo(getAxisFormatter().getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated())
		{
			endMargin = startMargin;
		}
	}

	/** Measures a label created for the minimum value */
	protected final float measureLabel(ShapeContext labelSize)
	{

		// The label is added only to be measured by its multiline height and is then removed from
		// the labels.
		TextAxisLabel label = addLabel(this.getAxisFormatter().getMinValue());
		float rc = label.measureMultiline(labelSize).getHeight();
		this.removeLabel(label);
		return rc;
	}
}
