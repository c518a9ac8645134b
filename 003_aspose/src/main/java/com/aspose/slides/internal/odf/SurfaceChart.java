/*
 * Models a surface chart group: an optional wireframe, series, optional band formats, any number
 * of axis ids, and an optional extension list. The reading constructor walks children up to the
 * matching end tag, dispatches them by local name, and skips unknown ones. writeTo writes them
 * back in the fixed order wireframe, ser, bandFmts, axId, extLst. Axis ids start empty and are
 * written exactly as stored.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SurfaceChart extends DgmNodeBase implements ISurfaceChart, IChartGroupAccess
{
	public SurfaceChart(XmlReader reader)
	{
		// The lists are created before the empty check, so getSeries and getChildren work on an
		// empty element.
		initLists();

		if (reader.isEmptyElement())
			return;

		String name = reader.getLocalName();
		boolean isBodyReadingDone = false;
		// after a skipped element the reader already stands on the next node
		while (isBodyReadingDone && !reader.isEnd() || reader.read())
		{
			if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.same(reader.getLocalName(), name))
				break;
			isBodyReadingDone = false;
			if (reader.getNodeType() != XmlNodeType.Element)
				continue;

			String localName = reader.getLocalName();
			switch (attrNames.indexOf(localName))
			{
				case 0:
					wireframe = new VaryColors(reader);
					break;
				case 1:
					SeriesElement item0 = new SeriesElement(reader);
					series.addItem(item0);
					break;
				case 2:
					bandFormats = new BandFormats(reader);
					// The flag skips the next read(), so parsing continues from wherever
					// BandFormats left the reader.
					isBodyReadingDone = true;
					break;
				case 3:
					AxisId item1 = new AxisId(reader);
					// Every axId child is kept. For example, two in the file give two entries,
					// which are written back as two axId elements.
					axIds.addItem(item1);
					break;
				case 4:
					extLst = new ExtensionList4(reader);
					break;
				default:
					reader.skipElement();
					isBodyReadingDone = true;
					break;
			}
		}

	}

	public SurfaceChart()
	{
		// Starts with no axis ids. Callers add them with addAxId, and writeTo emits none until
		// they do.
		initLists();
	}
	
	private void initLists() 
	{
		series = new List<SeriesElement>();
		axIds = new List<AxisId>();
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		if (wireframe != null)
			wireframe.writeTo("c", writer, "wireframe");
		Iterator iterator = series.iterator();
		try
		{
			while (iterator.hasNext())
				((SeriesElement)iterator.next()).writeTo("c", writer, "ser");
		}
		finally
		{
			// Disposal runs in a finally block, so it happens even if writing a series throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		if (bandFormats != null)
			bandFormats.writeTo("c", writer, "bandFmts");
		Iterator axIdIterator = axIds.iterator();
		try
		{
			while (axIdIterator.hasNext())
				((AxisId)axIdIterator.next()).writeTo("c", writer, "axId");
		}
		finally
		{
			if (ValueConverter.isInstanceOf(axIdIterator, IDisposable.class))
				((IDisposable)axIdIterator).dispose();
		}
		if (extLst != null)
			extLst.writeTo("c", writer, "extLst");
		writer.writeEndElement();
	}

	public VaryColors addWireframe()
	{
		// Only one wireframe may be added. A second call, or a call after a wireframe child was
		// read, throws.
		if (wireframe != null)
			throw new com.aspose.slides.exceptions.Exception(String.format("Only one <%1$s> element can be added.", "wireframe"));
		wireframe = new VaryColors();
		return wireframe;
	}

	@Override
	public AbstractDiagramPart addSeries()
	{
		SeriesElement item0 = new SeriesElement();
		series.addItem(item0);
		return item0;
	}

	public final void setBandFormats(NamespaceScope value)
	{
		bandFormats = (BandFormats)value;
	}

	/**
	 * Each call appends a new axis id, so the written order matches the order of the calls.
	 */
	public final AxisId addAxId()
	{
		AxisId item0 = new AxisId();
		axIds.addItem(item0);
		return item0;
	}

	@Override
	public void setExtLst(Extension value)
	{
		extLst = (ExtensionList4)value;
	}

    public VaryColors getWireframe() 
    {
    	return wireframe;
    }

	@Override
	public AbstractDiagramPart[] getSeries()
	{
		return series.toArray(new SeriesElement[0]);
	}

	@Override
	public NamespaceScope getChartFormat()
	{
		// Band formats serve as this chart's format part. The value is null when none was read or
		// set.
		return getBandFormats();
	}

	public BandFormats getBandFormats()
	{
		return bandFormats;
	}

	@Override
    public AxisId[] getChildren() 
    { 
    	return axIds.toArray(new AxisId[0]);
    }

	@Override
    public Extension getExtLst() 
    {
    	return extLst;
    }


    private VaryColors wireframe;

    private List<SeriesElement> series;

    private BandFormats bandFormats;

    private List<AxisId> axIds;

    private ExtensionList4 extLst;

	private final static NameIndex attrNames = new NameIndex("wireframe", "ser", "bandFmts", "axId", "extLst");

}
