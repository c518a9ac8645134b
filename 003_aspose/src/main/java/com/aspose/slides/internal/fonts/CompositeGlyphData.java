package com.aspose.slides.internal.fonts;

/**
 * The 'hmtx' table as the glyph readers name it: a {@link PlotArea} whose long metrics are also
 * seen as (advance width, left side bearing) pairs and whose trailing left side bearings are the
 * contour ends of the plot area.
 */
public class CompositeGlyphData extends PlotArea
{
	/**
	 * One long horizontal metric: an advance width and a left side bearing.
	 */
	public static final class HorizontalMetric
	{
		private final int advanceWidth;
		private final short leftSideBearing;

		public HorizontalMetric(int advanceWidth, short leftSideBearing)
		{
			this.advanceWidth = advanceWidth;
			this.leftSideBearing = leftSideBearing;
		}

		/**
		 * Gets the advance width (unsigned 16-bit).
		 */
		public int getAdvanceWidth()
		{
			return advanceWidth;
		}

		public short getLeftSideBearing()
		{
			return leftSideBearing;
		}
	}

	/**
	 * The long horizontal metrics of the table.
	 */
	public final class MetricList
	{
		/**
		 * Gets the number of long metrics.
		 */
		public int getCount()
		{
			return getPoints().size();
		}

		/**
		 * Gets a long metric.
		 */
		public HorizontalMetric get(int index)
		{
			PlotArea.GlyphPoint point = getPoints().get(index);
			return new HorizontalMetric(point.getIndex(), point.getValue());
		}
	}

	private final MetricList metrics = new MetricList();

	public CompositeGlyphData(FontContext3 context, TrueTypeFont owner)
	{
		super(context, owner);
	}

	public CompositeGlyphData(FontFile2 source, long offset, long length, long checksum)
	{
		super(source, offset, length, checksum);
	}

	/**
	 * Gets the long horizontal metrics.
	 */
	public MetricList getMetrics()
	{
		return metrics;
	}

	/**
	 * Gets the left side bearings of the glyphs after the last long metric.
	 */
	public short[] getLeftSideBearings()
	{
		return getContourEnds();
	}
}
