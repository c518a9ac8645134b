package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * A legend entry for a trendline: a line key in the trendline's line format and the trendline's
 * display name.
 */
class PointLegendEntry extends LegendKeyGeometry
{
	PointLegendEntry(LegendEntryProperties legendEntry, TrendlineView trendline)
	{
		super(legendEntry);
		setMarkerBox(new LegendTextMeasurer(trendline.getDisplayName()));
		setLabelBox(new TrendlineKey(trendline));
		addChild(getSortedTree());
		addChild(isVisibleInHierarchy());
	}

	/**
	 * The key of a trendline entry: a line across the key, without a marker.
	 */
	private static final class TrendlineKey extends LabelLayout
	{
		private final TrendlineView trendline;

		TrendlineKey(TrendlineView trendline)
		{
			this.trendline = trendline;
		}

		/**
		 * 2 for a dashed line, 1 otherwise.
		 */
		@Override
		public int getMarkerSize()
		{
			return hasDashedLine() ? 2 : 1;
		}

		@Override
		protected LineFormat getLineFormat()
		{
			return (LineFormat) trendline.getTrendline().getFormat().getLine();
		}

		@Override
		protected boolean isVisibleInHierarchy()
		{
			return true;
		}

		@Override
		protected void drawContent(PathData path)
		{
			applyLineFormat(getLineFormat(), trendline.getOwner().getChartGroup(), CaseOption.DEFAULT.copy(),
					getInnerHeight());
		}
	}
}
