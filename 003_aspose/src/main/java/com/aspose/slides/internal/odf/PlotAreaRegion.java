/*
 * Models a plot area with an optional plot surface, any number of series kept in order, and an
 * optional extension list. The reading constructor sends each child, by its local name, to the
 * matching reader type. The add and set methods build the same parts for writing. writeTo writes
 * them under "cx" in a fixed order: plot surface, series, then extension list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PlotAreaRegion extends ElementReader
{
	private PlotSurface plotSurface;
	/**
	 * Created by both constructors, so it is non-null; series keep the order in which they were
	 * read or added.
	 */
	private List<com.aspose.slides.internal.odf.ChartExSeries> series;
	private ExtensionListXml extensionList;

	public PlotAreaRegion(final XmlReader reader)
	{
		initSeries();

		readChildren(reader, new ChildHandler2()
		{
			@Override public boolean handle(XmlReader child1)
			{
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// A repeated plotSurface child replaces the earlier one, whereas
						// addPlotSurface throws when one already exists.
						PlotAreaRegion.this.plotSurface = new PlotSurface(reader);
						break;

					case 1:
						{
							ChartExSeries series1 = new ChartExSeries(reader);
							PlotAreaRegion.this.series.addItem(series1);
						}

						break;

					case 2:
						PlotAreaRegion.this.extensionList = new ExtensionListXml(reader);
						break;

					default:
						// An unrecognised child returns false and is left to readChildren.
						return false;
				}

				return true;
			}

		});
	}

	public PlotAreaRegion()
	{
		initSeries();
	}

	private void initSeries()
	{
		series = new List<com.aspose.slides.internal.odf.ChartExSeries>();
	}

	/**
	 * Throws when a surface is already present, whether it was read from input or added earlier.
	 */
	public final PlotSurface addPlotSurface()
	{
		if (plotSurface != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <plotSurface> element can be added.");

		plotSurface = new PlotSurface();
		return plotSurface;
	}

	/**
	 * Appends the new series after any series already read or added, so it is written last.
	 */
	public final ChartExSeries addSeries()
	{
		ChartExSeries series1 = new ChartExSeries();
		series.addItem(series1);
		return series1;
	}

	public final void setExtensionList(ExtensionListXml value)
	{
		extensionList = value;
	}

	public final PlotSurface getPlotSurface()
	{
		return plotSurface;
	}

	public final ChartExSeries[] getSeriesArray()
	{
		return series.toArray(new ChartExSeries[0]);
	}

	public final ExtensionListXml getExtensionList()
	{
		return extensionList;
	}

	@Override public void writeTo(String prefix, UriMappingXmlReader writer, String namespaceUri1)
	{
		writer.writeStartElement(prefix, namespaceUri1, null);

		if (plotSurface != null)
			plotSurface.writeTo("cx", writer, "plotSurface");
		// The finally block disposes the iterator if it implements IDisposable, so it is released
		// even when a series write throws.
		Iterator iterator = series.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((ChartExSeries) iterator.next()).writeTo("cx", writer, "series");
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		if (extensionList != null)
			extensionList.writeTo("cx", writer, "extLst");

		writer.writeEndElement(); // PlotAreaRegion
	}
	private static final NameIndex childNames = new NameIndex("plotSurface", "series", "extLst");

}
