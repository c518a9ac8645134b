/*
 * Models a 3-D surface chart group: an optional wireframe flag, series, optional band formats,
 * axis ids, and an optional extension list. The reading constructor walks child elements until the
 * matching end tag, dispatches each by local name through attrNames, and skips unknown ones.
 * writeTo emits the children in a fixed order and always writes the entries at axis id indices 0
 * to 2. An instance therefore needs at least three axis ids before it is written.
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

public class Surface3DChart extends DgmNodeBase implements ISurfaceChart
{
	public Surface3DChart(XmlReader reader)
	{
		// Runs before the empty-element return, so series and axIds are never null, even for an
		// empty element.
		initLists();

		if (reader.isEmptyElement())
			return;

		String name = reader.getLocalName();
		boolean isBodyReadingDone = false;
		// after a skipped element the reader already stands on the next node
		while (isBodyReadingDone && !reader.isEnd() || reader.read())
		{
			// The loop ends at the end tag whose local name matches the element being read. Other
			// end tags are passed over.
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
					// As after skipElement, the next node is tested without a read() call, so the
					// loop relies on BandFormats leaving the reader on the node that follows
					// bandFmts.
					isBodyReadingDone = true;
					break;
				case 3:
					AxisId item1 = new AxisId(reader);
					// Parsed axis ids are appended in order. More than three are kept, but only
					// the first three are written.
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

	public Surface3DChart()
	{
		initLists();
		// The parameterless constructor seeds the three axis ids that the index 0 to 2 getters and
		// writeTo depend on.
		axIds.addItem(new AxisId());
		axIds.addItem(new AxisId());
		axIds.addItem(new AxisId());

	}

	private void initLists() {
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
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		if (bandFormats != null)
			bandFormats.writeTo("c", writer, "bandFmts");
		// Exactly three axId elements are written, whatever the list length.
		getFirstAxId().writeTo("c", writer, "axId");
		getSecondAxId().writeTo("c", writer, "axId");
		getThirdAxId().writeTo("c", writer, "axId");
		if (extLst != null)
			extLst.writeTo("c", writer, "extLst");
		writer.writeEndElement();
	}

	public VaryColors addWireframe()
	{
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
		// The cast throws ClassCastException for any NamespaceScope that is not a BandFormats.
		// Null is accepted.
		bandFormats = (BandFormats)value;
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
		return getBandFormats();
	}

	public BandFormats getBandFormats()
	{
		return bandFormats;
	}

	@Override
    public AxisId getFirstAxId() 
    {
    	return axIds.get_Item(0);
    }
	@Override
    public AxisId getSecondAxId() 
    {
    	return axIds.get_Item(1);
    }
	@Override
    public AxisId getThirdAxId() 
    {
    	return axIds.get_Item(2);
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
