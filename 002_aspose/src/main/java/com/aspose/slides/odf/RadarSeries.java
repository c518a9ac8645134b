package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The c:ser element, a radar series. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class RadarSeries extends PreservedElement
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
