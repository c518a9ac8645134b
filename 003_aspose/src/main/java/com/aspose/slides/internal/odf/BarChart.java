/*
 * Holds one bar-chart group element in memory. It is either parsed from XML children through
 * readChildren or built empty with a default bar direction, and writeTo serializes it back. The
 * add methods create the single-valued parts (grouping, varyColors, dLbls, gapWidth, gapDepth,
 * shape) and throw if the part already exists. Series and axis IDs collect in lists that
 * initCollections creates, so both constructors call it before anything is appended. writeTo emits
 * the children in a fixed order under the c prefix and skips optional parts that are null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

import java.util.Iterator;

public class BarChart extends DgmNodeBase implements ChartGroup, IBarChartOptions, IChartElementContainer, ChartContainer, IChartGroupAccess {
	/**
	 * writeTo writes this without a null check, so it must hold a value. The no-argument
	 * constructor sets one; the parsing constructor sets it only when a barDir child is read.
	 */
	private BarDirection barDirection;
	
	@Override
	public BarDirection getBarDirection() {
		return this.barDirection;
	}

	private void setBarDirection(BarDirection value) {
		this.barDirection = value;
	}

	private BarGrouping grouping;
	
	public final BarGrouping getGrouping() {
		return this.grouping;
	}

	private void setGrouping(BarGrouping value) {
		this.grouping = value;
	}

	/**
	 * Creates the grouping part with BarGrouping's default and returns it for the caller to fill
	 * in. It throws when a grouping already exists, so this and the other single-part add methods
	 * succeed at most once per chart. The getter returns null until then.
	 */
	public final BarGrouping addGrouping() {
		if (this.getGrouping() != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <grouping> element can be added.");
		}

		this.setGrouping(new com.aspose.slides.internal.odf.BarGrouping());
		return this.getGrouping();
	}

	private VaryColors varyColors;
	
	@Override
	public VaryColors getVaryColors() {
		return this.varyColors;
	}

	private void setVaryColors(VaryColors value) {
		this.varyColors = value;
	}

	public final VaryColors addVaryColors() {
		if (this.varyColors != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");
		}

		this.setVaryColors(new com.aspose.slides.internal.odf.VaryColors());
		return this.varyColors;
	}

	/**
	 * Appended to by addSeries and by the parser; writeTo emits the entries as ser elements in
	 * insertion order.
	 */
	private List<BarSeries> series;
	
	@Override
	public AbstractDiagramPart[] getSeries() {
		return this.series.toArray(new BarSeries[0]);
	}

	private void setSeries(List<BarSeries> value) {
		this.series = value;
	}

	@Override
	public AbstractDiagramPart addSeries() {
		BarSeries item = new com.aspose.slides.internal.odf.BarSeries();
		this.series.addItem(item);
		return item;
	}

	private DataLabels dataLabels;
	
	@Override
	public DataLabels getDataLabels() {
		return this.dataLabels;
	}

	private void setDataLabels(DataLabels value) {
		this.dataLabels = value;
	}

	public final DataLabels addDataLabels() {
		if (this.dataLabels != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
		}

		this.setDataLabels(new com.aspose.slides.internal.odf.DataLabels());
		return this.dataLabels;
	}

	/**
	 * gapWidth and gapDepth share the GapDepth type; only the element name passed to writeTo tells
	 * them apart.
	 */
	private GapDepth gapWidth;
	
	@Override
	public GapDepth getGapWidth() {
		return this.gapWidth;
	}

	private void setGapWidth(GapDepth value) {
		this.gapWidth = value;
	}

	public final GapDepth addGapWidth() {
		if (this.gapWidth != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <gapWidth> element can be added.");
		}

		this.setGapWidth(new com.aspose.slides.internal.odf.GapDepth());
		return this.gapWidth;
	}

	private GapDepth gapDepth;
	
	@Override
	public GapDepth getGapDepth() {
		return this.gapDepth;
	}

	private void setGapDepth(GapDepth value) {
		this.gapDepth = value;
	}

	public final GapDepth addGapDepth() {
		if (this.gapDepth != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <gapDepth> element can be added.");
		}

		this.setGapDepth(new com.aspose.slides.internal.odf.GapDepth());
		return this.gapDepth;
	}

	private ShapeType shape;
	
	@Override
	public ShapeType getShape() {
		return this.shape;
	}

	private void setShape(ShapeType value) {
		this.shape = value;
	}

	@Override
	public ShapeType addShape() {
		if (this.shape != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <shape> element can be added.");
		}

		this.setShape(new com.aspose.slides.internal.odf.ShapeType());
		return this.shape;
	}

	/**
	 * Axis ID list exposed through getChildren; any number of entries may be added, and writeTo
	 * writes every one.
	 */
	private List<AxisId> axIds;
	
	@Override
	public AxisId[] getChildren() {
		return this.axIds.toArray(new AxisId[0]);
	}

	private void setChildren(List<AxisId> value) {
		this.axIds = value;
	}

	public final AxisId addAxId() {
		AxisId item = new com.aspose.slides.internal.odf.AxisId();
		this.axIds.addItem(item);
		return item;
	}

	private ExtensionList4 extensionList;
	
	@Override
	public Extension getExtLst() {
		return this.extensionList;
	}

	private void setExtLst(ExtensionList4 value) {
		this.extensionList = value;
	}

	/**
	 * Narrows the interface value to ExtensionList4. Any other Extension implementation makes the
	 * cast throw ClassCastException, while null is stored as is.
	 */
	@Override
	public void setExtLst(Extension extLst) {
		this.setExtLst((ExtensionList4) extLst);
	}

	/**
	 * Each name's position is its case number in the parsing switch, and the list also matches the
	 * order in which writeTo emits the children.
	 */
	private static final NameIndex childNames = new NameIndex("barDir", "grouping", "varyColors", "ser", "dLbls", "gapWidth", "gapDepth", "shape", "axId", "extLst");

	/**
	 * Parses the child elements of the current element. initCollections runs first because the ser
	 * and axId cases append to the lists. A repeated single-valued child replaces the earlier one
	 * here, since the handler calls the private setters rather than the add methods that throw.
	 */
	public BarChart(XmlReader reader) {
		this.initCollections();

		final XmlReader outerReader = reader;

		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				switch (childNames.indexOf(outerReader.getLocalName())) {
					case 0:
						setBarDirection(new BarDirection(outerReader));
						return true;
					case 1:
						setGrouping(new BarGrouping(outerReader));
						return true;
					case 2:
						setVaryColors(new VaryColors(outerReader));
						return true;
					case 3: {
						BarSeries item = new BarSeries(outerReader);
						series.addItem(item);
						return true;
					}
					case 4:
						setDataLabels(new DataLabels(outerReader));
						return true;
					case 5:
						setGapWidth(new GapDepth(outerReader));
						return true;
					case 6:
						setGapDepth(new GapDepth(outerReader));
						return true;
					case 7:
						setShape(new ShapeType(outerReader));
						return true;
					case 8: {
						AxisId item = new AxisId(outerReader);
						axIds.addItem(item);
						return true;
					}
					case 9:
						setExtLst(new ExtensionList4(outerReader));
						return true;
					// Names outside childNames are reported to readChildren as not handled.
					default:
						return false;
				}
			}
		});
	}

	/**
	 * Builds an empty chart for writing. Only the bar direction is created, with its default, so
	 * writeTo has a barDir value to emit.
	 */
	public BarChart() {
		this.initCollections();
		this.setBarDirection(new com.aspose.slides.internal.odf.BarDirection());
	}

	private void initCollections() {
		this.setSeries(new List<BarSeries>());
		this.setChildren(new List<AxisId>());
	}

	/**
	 * Starts the ns:localName element, writes each present child under the c prefix, and closes
	 * the element with writeEndElement at the end.
	 */
	@Override
	public void writeTo(String ns, UriMappingXmlReader writer, String localName) {
		writer.writeAttribute(ns, localName, null);

		this.barDirection.writeTo("c", writer, "barDir");

		if (this.grouping != null) {
			this.grouping.writeTo("c", writer, "grouping");
		}

		if (this.varyColors != null) {
			this.varyColors.writeTo("c", writer, "varyColors");
		}

		{
			// The finally block disposes the iterator when it implements IDisposable, so it is
			// released even if a child write throws.
			Iterator<BarSeries> e_iterator = this.series.iterator();
			try {
				while (e_iterator.hasNext()) {
					BarSeries e = e_iterator.next();
					e.writeTo("c", writer, "ser");
				}
			}
			finally { if (ValueConverter.isDisposableIterator(e_iterator, com.aspose.slides.ms.System.IDisposable.class)) ((IDisposable)e_iterator).dispose(); }
		}

		if (this.dataLabels != null) {
			this.dataLabels.writeTo("c", writer, "dLbls");
		}

		if (this.gapWidth != null) {
			this.gapWidth.writeTo("c", writer, "gapWidth");
		}

		if (this.gapDepth != null) {
			this.gapDepth.writeTo("c", writer, "gapDepth");
		}

		if (this.shape != null) {
			this.shape.writeTo("c", writer, "shape");
		}

		{
			Iterator<AxisId> e_iterator = this.axIds.iterator();
			try {
				while (e_iterator.hasNext()) {
					AxisId e = e_iterator.next();
					e.writeTo("c", writer, "axId");
				}
			}
			finally { if (ValueConverter.isDisposableIterator(e_iterator, com.aspose.slides.ms.System.IDisposable.class)) ((IDisposable)e_iterator).dispose(); }
		}

		if (this.extensionList != null) {
			this.extensionList.writeTo("c", writer, "extLst");
		}

		writer.writeEndElement();
	}
}
