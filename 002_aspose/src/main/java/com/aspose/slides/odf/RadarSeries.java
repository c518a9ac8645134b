package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The c:ser element of a radar chart. Its children (idx, order, tx, spPr, marker, dPt, dLbls,
 * cat, val, extLst) are those of a line chart series less the line-only ones, so it is read and
 * written as a LineSeries; the line-only children stay unset and are not written.
 */
public class RadarSeries extends LineSeries
{
	public RadarSeries()
	{
	}

	public RadarSeries(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Hands a RadarSeries to its owner.
	 */
	public abstract static class SeriesAdder extends MulticastDelegate
	{
		public abstract void apply(RadarSeries radarSeries);
	}
}
