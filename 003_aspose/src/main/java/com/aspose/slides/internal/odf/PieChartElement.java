/*
 * Models a pie chart group that is either read from XML or built empty and filled through the add
 * methods. The reading constructor sends each child to a branch chosen by childKeys, and writeTo
 * emits the children again. Both constructors call initList first, so the series list exists
 * before anything is added to it. The add methods for single children throw when that child is
 * already set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * The &lt;pie3DChart&gt; chart group: varyColors, ser, dLbls and extLst children (a 3-D pie has
 * no first slice angle; its rotation comes from the chart's view3D).
 */
public class PieChartElement extends DgmNodeBase implements ChartGroup, ChartContainer {
	private VaryColors varyColors;
	private List<PieSeries> seriesList;
	private DataLabels dataLabels;
	private ExtensionList4 extLst;
	
	/**
	 * Each name's position is the case number in the reader's switch, so reordering this list
	 * changes which branch handles which child.
	 */
	private static final NameIndex childKeys = new NameIndex("varyColors",
		"ser", "dLbls", "extLst");

	public PieChartElement(XmlReader reader)
	{
		initList();
		// Returning false hands an unrecognized child back to readChildren as unhandled.
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				switch (childKeys.indexOf(reader.getName())) {
					case 0 : { //'varyColors' 
						varyColors = new VaryColors(reader);
						break;
					}
					case 1 : { //'ser' 
						// Each ser is appended, so repeated series accumulate in document order,
						// while a repeated varyColors, dLbls or extLst replaces the one read
						// earlier.
						PieSeries v = new PieSeries(reader);
						seriesList.addItem(v);
						break;
					}
					case 2 : { //'dLbls' 
						dataLabels = new DataLabels(reader);
						break;
					}
					case 3 : { //'extLst' 
						extLst = new ExtensionList4(reader);
						break;
					}
					default: return false;
				}
				return true;
			}
		});
	}

	public PieChartElement()
	{
		initList();
	}

	private void initList()
	{
		seriesList = new List<PieSeries>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer,
		String tagName)
	{
		// Children are always written in the order varyColors, ser, dLbls, extLst,
		// whatever order they were read or added in. Optional children that are null are skipped.
		writer.writeAttribute(prefix, tagName, null);
		if (varyColors != null)
			varyColors.writeTo("c", writer, "varyColors");
		{
			Iterator<PieSeries> tempIterator_0 = seriesList.iterator();
			try {
				while (tempIterator_0.hasNext()) {
					PieSeries ser = tempIterator_0.next();
					ser.writeTo("c", writer, "ser");
				}
			} finally {
				// The iterator is disposed only if it implements IDisposable, and this happens
				// even when writing a series throws.
				if (ValueConverter.isDisposableIterator(tempIterator_0, IDisposable.class)) {
					((IDisposable)tempIterator_0).dispose();
				}
			}
		}
		if (dataLabels != null)
			dataLabels.writeTo("c", writer, "dLbls");
		if (extLst != null)
			extLst.writeTo("c", writer, "extLst");
		writer.endElement();
	}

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
		PieSeries ser = new PieSeries();
		seriesList.addItem(ser);
		return ser;
	}

	public final DataLabels addDataLabels()
	{
		if (dataLabels != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");

		dataLabels = new DataLabels();
		return dataLabels;
	}

	@Override
	public void setExtLst(Extension value)
	{
		// The value must be an ExtensionList4 or null, since any other Extension type fails the
		// cast; null clears the list.
		extLst = (ExtensionList4)value;
	}

	@Override
	public VaryColors getVaryColors()
	{
		return varyColors;
	}

	@Override
	public AbstractDiagramPart[] getSeries()
	{
		return seriesList.toArray(new PieSeries[0]);
	}

	@Override
	public DataLabels getDataLabels()
	{
		return dataLabels;
	}

	@Override
	public Extension getExtLst()
	{
		return extLst;
	}
}
