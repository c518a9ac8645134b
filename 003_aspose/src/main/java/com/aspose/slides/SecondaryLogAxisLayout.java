/*
 * Lays out value labels along a logarithmic axis by converting each label value with fromLogScale
 * and interpolating linearly between the converted scale ends. layout creates the labels, reverses
 * them unless plot order is reversed, measures one item and sets the size and margins. layoutTicks
 * grows an automatic major unit until labels fit and records the first and last label values.
 * valueToPosition uses those recorded values as the axis ends; until layoutTicks has stored them
 * from at least two labels, both fields hold 0.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.ShapeContext;

/// <summary>
/// Lays out the labels of a logarithmic value axis.
/// </summary>
class SecondaryLogAxisLayout extends ValueAxisScale
{
	/** Values of the first and the last tick label, set when the ticks are laid out. */
	private double firstValue;

	private double lastValue;

	public  ShapeContext getLabelSize()
	{
		return getLayoutBounds();
	}

	SecondaryLogAxisLayout(AxisFormatter af)
	{
		super(af);
	}
	
	protected  void layout(ShapeContext availSize)
	{
		super.clearChildren();
		createValueLabels(availSize);
		if (!getAxisFormatter().getAxis().isPlotOrderReversed())
		{
			// computeMargins reverses the labels again around its loop and back afterwards, so
			// this order is restored when it returns.
			super.labels.reverse();
		}
		ShapeContext sz = super.measureItem(availSize).copy();
		
		super.setWidth(availSize.getWidth());
		super.setHeight(sz.getHeight() + super.getLabelOffset());
		super.applyLayoutSize(sz.copy());
		computeMargins(availSize);
	}
	
	protected  void positionLabels(ShapeContext availSize)
	{
		// adjust min and max value to linear scale
		double curMinVal = this.getAxisFormatter().fromLogScale(getScaleMin());
		double curMaxVal = this.getAxisFormatter().fromLogScale(getScaleMax());
		
		for (int i = 0; i < super.labels.size(); i++)
		{
			TextAxisLabel l = super.labels.get_Item(i);
						
			double value = this.getAxisFormatter().fromLogScale(ValueConverter.castNonNull(l.getData(), double.class));
			
			float pos;
			// depending on values order and plotting order corresponding values positioning
			if(!this.getAxisFormatter().getAxis().isPlotOrderReversed())
			{
				// The fraction of the min-to-max span gives the distance, measured from the far
				// end in normal order: converted min 0, max 4, value 1, length 200 gives fraction
				// 0.25, so pos 150 normally and 50 when reversed.
				pos = getAxisLength() - (float)((curMinVal - value) / (curMinVal - curMaxVal) * getAxisLength());
			}
			else
			{
				pos = (float)((curMinVal - value) / (curMinVal - curMaxVal) * getAxisLength());
			}
			
			float startPos = pos - (l.getExtent() / 2);
			
			l.setOffset((super.getLabelSide() == 0) ? super.getLabelOffset() : super.getAreaWidth() - getLabelOffset() - l.getLabelSize());
			l.setPosition(startPos);
		}
		
		
		
		for (ChartElement ie : getChildren())
		{
			ie.markDirty();
		}
	}
	
	protected void layoutTicks(ShapeContext fullRect)
	{
		float lineExtent = fullRect.getWidth();
		float actualExtent = measureItem(fullRect).getHeight() * (labels.size() - 1);
		
		// The major unit grows by 1 and the labels are rebuilt while one item height per gap
		// exceeds the width: 6 labels 15 high need 75, more than a width of 60. The recursion
		// needs an automatic major unit and more than two labels.
		if (getAxisFormatter().isAutomaticMajorUnit() && labels.size() > 2 && actualExtent > lineExtent)
		{
			majorUnit += 1.0;
			rebuildLabels();
			layoutTicks(fullRect);
		}
		if (labels.size() >= 2)
		{
			firstValue = ValueConverter.castNonNull(labels.get_Item(0).getData(), Double.TYPE);
			lastValue = ValueConverter.castNonNull(labels.get_Item(labels.size() - 1).getData(), Double.TYPE);
			
			// An automatic minor unit becomes a tenth of the major unit in use: the grown one when
			// automatic, the formatter's otherwise.
			if (getAxisFormatter().isAutomaticMinorUnit())
			{
				getAxisFormatter().setMinorUnit(getAxisFormatter().isAutomaticMajorUnit() ? majorUnit / 10.0 : (getAxisFormatter().getMajorUnit()) / 10.0);
			}
		}
		
	}

	protected  void prepareLayout()
	{
		super.resetLayout();
	}

	protected void computeMargins(ShapeContext availSize)
	{
		startMargin = 0;
		endMargin = 0;
		if (!isVisible2())
		{
			return;
		}
		
		float curLeftOverflow = 0;
		float curRightOverflow = 0;
		
		// linear step between labels
		float linOffset = getAxisLength() / (float)(labels.size() - 1);
		
		if(!this.getAxisFormatter().getAxis().isPlotOrderReversed())
		{
			this.labels.reverse();
		}

		for (int i = 0; i < labels.size(); i++)
		{
			float tickMarkPos = linOffset * i;	
			
			float itemPos = 0;
			float itemEnd = 0;			
			
			if (getAxisFormatter().getRotationAngle2() == 0 || ((getAxisFormatter().getRotationAngle2()) %  90) == 0)
			{
				float lblSize = labels.get_Item(i).getExtent();
				itemPos = tickMarkPos - lblSize / 2;
				itemEnd = tickMarkPos + lblSize / 2;	
			}
			else
			{
				float lblSize = labels.get_Item(i).getExtent();
				if (getAxisFormatter().getRotationAngle2() > 0)
				{
					itemPos = (tickMarkPos + getLabelGap()) - lblSize;
					itemEnd = (getLabelGap());
				}
				else
				{
					itemPos = (getLabelGap() * -1.0f);
					itemEnd = (tickMarkPos - getLabelGap() + lblSize);
				}
			}
			// Only the largest overflow on each side is kept: the most negative start and the
			// farthest end past the width.
			if (itemPos < 0)
			{
				if (itemPos < curLeftOverflow)
				{
					curLeftOverflow = itemPos;
				}
			}
			if (itemEnd > availSize.getWidth())
			{
				if ((itemEnd - availSize.getWidth()) > curRightOverflow)
				{
					curRightOverflow = (itemEnd - availSize.getWidth());
				}
			}
			}
	if(!this.getAxisFormatter().getAxis().isPlotOrderReversed())
	{
		this.labels.reverse();
	}
	
	startMargin = curLeftOverflow * -1;
	endMargin = curRightOverflow;
	}
	
	float valueToPosition(double value)
	{
		// A value equal to the converted firstValue lands at 0 in normal order and at the full
		// length when reversed.
		double curMinVal = this.getAxisFormatter().fromLogScale(lastValue);
		double curMaxVal = this.getAxisFormatter().fromLogScale(firstValue);
		
		float pos;
		
		if(getAxisFormatter().getAxis().isPlotOrderReversed())
		{
			pos = this.getAxisLength() - (float)((value - curMaxVal) / (curMinVal - curMaxVal) * this.getAxisLength());
		}
		else
		{
			pos = (float)((value - curMaxVal) / (curMinVal - curMaxVal) * this.getAxisLength());
		}
		
		return pos;
	}
}
