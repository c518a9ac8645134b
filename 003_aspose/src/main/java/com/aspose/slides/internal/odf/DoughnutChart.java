/*
 * Models a doughnut chart group, built either by parsing its children from an XmlReader or empty
 * and filled through the add methods. The single children varyColors, dLbls, firstSliceAng,
 * holeSize and extLst sit in one field each, while ser elements collect in a list in document
 * order. writeTo emits them with the c prefix in a fixed order, skipping null fields, whatever
 * order they were read in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DoughnutChart extends DgmNodeBase implements ChartGroup, ChartContainer, IChartContainer
{
	private VaryColors varyColors;
	private List<PieSeries> series;
	private DataLabels dataLabels;
	private FirstSliceAngle firstSliceAngle;
	private ByteValue2 holeSize;
	private ExtensionList4 extensions;
		
	/**
	 * Each name's position in this index is the case number used by the reader constructor's
	 * switch, so reordering the names breaks parsing.
	 */
	private static final NameIndex childNames = new NameIndex("varyColors",
			"ser",
			"dLbls",
			"firstSliceAng",
			"holeSize",
			"extLst"
			);
	
	public DoughnutChart(XmlReader reader)
	{
		// The list must exist before readChildren runs, since the handler appends each ser to it.
		initSeries();
		readChildren(reader, new ElementReader.ChildHandler2() 
			{	@Override
				public boolean handle(XmlReader child)
				{
					// A name outside childNames returns false, leaving the element to
					// readChildren; a repeated single child replaces the one read earlier.
					switch (childNames.indexOf(reader.getLocalName()))
					{
					case 0: // <varyColors>
						varyColors = new VaryColors(reader);
						break;
					case 1: // <ser>
						// ser may repeat; each one is appended, keeping document order for
						// writeTo.
						PieSeries ser = new PieSeries(reader);
						series.addItem(ser);					
						break;
					case 2: // <dLbls>
						dataLabels = new DataLabels(reader);
						break;
					case 3: // <firstSliceAng>
						firstSliceAngle = new FirstSliceAngle(reader);
						break;
					case 4: // <holeSize>
						holeSize = new ByteValue2(reader);
						break;
					case 5: // <extLst>
						extensions = new ExtensionList4(reader);
						break;
					default:
						return false;
					}
					return true;
				}
			});
	}

	public DoughnutChart()
	{
		initSeries();
	}

	private void initSeries()
	{
		series = new List<PieSeries>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (varyColors != null)
		{
			varyColors.writeTo("c", writer, "varyColors");
		}
		// The finally block disposes the iterator when it is disposable, even if writing a series
		// throws.
		Iterator<PieSeries> iter = series.iterator();
		try {
			while(iter.hasNext())
				iter.next().writeTo("c", writer, "ser");		
		} finally {
			if (ValueConverter.isDisposableIterator(iter, IDisposable.class))
				((IDisposable)iter).dispose();
		}
		if (dataLabels != null)
		{
			dataLabels.writeTo("c", writer, "dLbls");
		}
		if (firstSliceAngle != null)
		{
			firstSliceAngle.writeTo("c", writer, "firstSliceAng");
		}		
		if (holeSize != null)
		{
			holeSize.writeTo("c", writer, "holeSize");
		}		
		if (extensions != null)
			extensions.writeTo("c", writer, "extLst");
		writer.endElement();
	}
	
	/**
	 * Each single-valued add method creates its child once and throws if it is already set, so
	 * callers must check the getter first.
	 */
	public final VaryColors addVaryColors()
	{
		if (varyColors != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");
		varyColors = new VaryColors();
		return varyColors;
	}

	@Override
	public AbstractDiagramPart addSeries()
	{
		// Series have no limit; each call appends a new empty PieSeries and returns it for
		// filling.
		PieSeries ser = new PieSeries();
		series.addItem(ser);
		return ser;
	}

	public final DataLabels addDataLabels()
	{
		if (dataLabels != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
		dataLabels = new DataLabels();
		return dataLabels;
	}

	public final FirstSliceAngle addFirstSliceAngle()
	{
		if (firstSliceAngle != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <firstSliceAng> element can be added.");
		firstSliceAngle = new FirstSliceAngle();
		return firstSliceAngle;
	}
	
	public final ByteValue2 addHoleSize()
	{
		if (holeSize != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <holeSize> element can be added.");
		holeSize = new ByteValue2();
		return holeSize;
	}
	
	@Override
	public void setExtLst(Extension value)
	{
		// The argument must be an ExtensionList4 or the cast throws ClassCastException; null
		// passes and clears the extension list.
		extensions = (ExtensionList4)(ElementReader)(Object)(value);
	}
	
	@Override
	public VaryColors getVaryColors()
	{
		return varyColors;
	}

	@Override
	public AbstractDiagramPart[] getSeries()
	{
		// Returns the series as a PieSeries array typed as AbstractDiagramPart.
		return 	series.toArray(new PieSeries[0]);
	}

	@Override
	public DataLabels getDataLabels()
	{
		return dataLabels;
	}

	@Override
	public FirstSliceAngle getFirstSliceAngle()
	{
		return firstSliceAngle;
	}

	@Override
	public ByteValue2 getHoleSize()
	{
		return holeSize;
	}

	@Override
	public Extension getExtLst()
	{
		return extensions;
	}
}
