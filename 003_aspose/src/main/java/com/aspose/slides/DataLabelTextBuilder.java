package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Data label of one statistic of a box-and-whisker point. The kind tells which statistic it
 * shows: 0 the upper whisker, 1 the lower whisker, 2 the third quartile, 3 the first quartile,
 * 4 the mean and 5 the median. The text joins the series name and that value, each only if the
 * label shows it.
 */
class DataLabelTextBuilder extends DataLabelBase
{
	private final BoxWhiskerStatistics point;
	private final DataLabelWrapper owner;
	private final int kind;

	DataLabelTextBuilder(BoxWhiskerStatistics point, DataLabelWrapper owner, int kind)
	{
		super(owner);
		this.point = point;
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	protected String getFallbackText()
	{
		List<String> parts = new List<String>();
		IDataLabelFormat format = owner.getLabel().getDataLabelFormat();
		// The label's own separator, else the series default, else ", " as the other data labels use.
		String separator = getSeparator3(", ");

		if (format.getShowSeriesName())
			parts.addItem(point.getChartSeries().getCachedName());
		if (format.getShowValue())
			parts.addItem(FloatHelper.getFloatText(getStatistic()));

		return StringExtensions.join(separator, parts.toArray(new String[0]));
	}

	private double getStatistic()
	{
		switch (kind)
		{
			case 0:
				return point.getUpperWhisker();
			case 1:
				return point.getLowerWhisker();
			case 2:
				return point.getQ3();
			case 3:
				return point.getQ1();
			case 4:
				return point.getMean();
			default:
				return point.getMedian();
		}
	}
}
