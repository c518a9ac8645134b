/*
 * Models a line chart group. The reading constructor dispatches each child by its position in
 * CHILD_NAMES, putting it into a single field or appending it to the series or axis-id list.
 * writeTo emits everything in one fixed order, whatever the input order was. Programmatic building
 * uses the no-argument constructor and then the add methods, which allow one of each single
 * element but any number of series. writeTo reads axis-id positions 0 and 1 unconditionally.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class LineChart extends DgmNodeBase implements ChartGroup, ChartContainer, ChartGroupWriter
{
	private ChartGrouping2 grouping;
	private VaryColors varyColors;
	private List<LineSeries> series;
	private DataLabels dataLabels;
	private GridlinesElement dropLines;
	/**
	 * writeTo and the axis-id getters index positions 0 and 1, so this list needs at least two
	 * entries. Only those two are ever written or returned.
	 */
	private List<AxisId> axIds;
	private ExtensionList4 extLst;

	private static final NameIndex CHILD_NAMES = new NameIndex(
		"grouping",
		"varyColors",
		"ser",
		"dLbls",
		"dropLines",
		"axId",
		"extLst");

	public LineChart(final XmlReader reader)
	{
		initLists();

		super.readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				// Series and axId children are appended in document order. The other names
				// overwrite their field, so a repeated single element keeps its last occurrence.
				switch (CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						grouping = new ChartGrouping2(reader);
						break;
					case 1:
						varyColors = new VaryColors(reader);
						break;
					case 2:
						LineSeries lineSeries = new LineSeries(reader);
						series.addItem(lineSeries);
						break;
					case 3:
						dataLabels = new DataLabels(reader);
						break;
					case 4:
						dropLines = new GridlinesElement(reader);
						break;
					case 5:
						AxisId axId = new AxisId(reader);
						axIds.addItem(axId);
						break;
					case 6:
						extLst = new ExtensionList4(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});

	}
	public LineChart()
	{
		initLists();
		// Two empty axis ids are added because writeTo, getFirstAxId and getSecondAxId read
		// positions 0 and 1 without checking.
		axIds.addItem(new AxisId());
		axIds.addItem(new AxisId());
	}
	private void initLists()
	{
		series = new List<LineSeries>();
		axIds = new List<AxisId>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		if (grouping != null)
		{
			grouping.writeTo("c", writer, "grouping");
		}

		if (varyColors != null)
		{
			varyColors.writeTo("c", writer, "varyColors");
		}

		// Series are written in insertion order. The iterator is disposed in finally when it
		// implements IDisposable, even if a write throws.
		Iterator iterator = series.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((LineSeries) iterator.next()).writeTo("c", writer, "ser");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		if (dataLabels != null)
		{
			dataLabels.writeTo("c", writer, "dLbls");
		}

		if (dropLines != null)
		{
			dropLines.writeTo("c", writer, "dropLines");
		}

		// Written unconditionally, unlike the optional elements. If three or more axId children
		// were read, the extras are not written.
		getFirstAxId().writeTo("c", writer, "axId");
		getSecondAxId().writeTo("c", writer, "axId");

		if (extLst != null)
		{
			extLst.writeTo("c", writer, "extLst");
		}

		writer.endElement();
	}

	public final ChartGrouping2 addGrouping()
	{
		if (grouping != null)
			throw new Exception("Only one <grouping> element can be added.");
		grouping = new ChartGrouping2();
		return grouping;
	}

	public final VaryColors addVaryColors()
	{
		if (varyColors != null)
			throw new Exception("Only one <varyColors> element can be added.");
		varyColors = new VaryColors();
		return varyColors;
	}

	/**
	 * Places no limit on series, unlike the other add methods, which throw on a second call.
	 */
	@Override
	public AbstractDiagramPart addSeries()
	{
		LineSeries lineSer = new LineSeries();
		series.addItem(lineSer);
		return lineSer;
	}

	public final DataLabels addDataLabels()
	{
		if (dataLabels != null)
			throw new Exception("Only one <dLbls> element can be added.");
		dataLabels = new DataLabels();
		return dataLabels;
	}

	public final GridlinesElement addDropLines()
	{
		if (dropLines != null)
			throw new Exception("Only one <dropLines> element can be added.");
		dropLines = new GridlinesElement();
		return dropLines;
	}
	@Override
	public void setExtLst(Extension value)
	{
		// The cast throws ClassCastException for any Extension that is not an ExtensionList4. Null
		// is accepted and leaves extLst out of the output.
		extLst = (ExtensionList4)value;
	}

	public final ChartGrouping2 getGrouping()
	{
		return grouping;
	}
	@Override
	public VaryColors getVaryColors()
	{
		return varyColors;
	}
	@Override
	public AbstractDiagramPart[] getSeries()
	{
		return series.toArray(new LineSeries[0]);
	}
	@Override
	public DataLabels getDataLabels()
	{
		return dataLabels;
	}

	@Override
	public GridlinesElement getDropLines()
	{
		return dropLines;
	}

	@Override
	public AxisId getFirstAxId() {
			return this.axIds.get_Item(0);
	}

	@Override
	public AxisId getSecondAxId() {
			return this.axIds.get_Item(1);
	}

	@Override
	public Extension getExtLst()
	{
		return extLst;
	}
}
