/*
 * Holds a bar-chart group variant that carries overlap and series-line parts plus exactly two
 * written axis IDs; it is parsed from XML children or built empty, and writeTo serializes it.
 * Single-valued parts are created at most once through add methods that throw on a second call,
 * while series and serLines collect in lists. No method here adds axis IDs. The no-argument
 * constructor seeds two, the parser appends one per axId child, and writeTo writes only the first
 * two.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

import java.util.Iterator;

public class BarChartWithOverlap extends DgmNodeBase implements IBarChartWithOverlap, ChartGroup, IChartElementContainer, ChartContainer {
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
	 * Throws when a grouping already exists. Otherwise it installs a new part with BarGrouping's
	 * default and returns it for the caller to set.
	 */
	public final BarGrouping addGrouping() {
		if (this.grouping != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <grouping> element can be added.");
		}

		this.setGrouping(new com.aspose.slides.internal.odf.BarGrouping());
		return this.grouping;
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

	private ZeroDefaultByteElement overlap;
	
	@Override
	public ZeroDefaultByteElement getOverlap() {
		return this.overlap;
	}

	private void setOverlap(ZeroDefaultByteElement value) {
		this.overlap = value;
	}

	public final ZeroDefaultByteElement addOverlap() {
		if (this.overlap != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <overlap> element can be added.");
		}

		this.setOverlap(new com.aspose.slides.internal.odf.ZeroDefaultByteElement());
		return this.overlap;
	}

	/**
	 * Series-line entries. Each is written as a serLines element in insertion order, after overlap
	 * and before the axis IDs.
	 */
	private List<GridlinesElement> serLines;
	
	@Override
	public GridlinesElement[] getSerLines() {
		return this.serLines.toArray(new GridlinesElement[0]);
	}

	private void setSerLines(List<GridlinesElement> value) {
		this.serLines = value;
	}

	public final GridlinesElement addSerLines() {
		GridlinesElement item = new com.aspose.slides.internal.odf.GridlinesElement();
		this.serLines.addItem(item);
		return item;
	}

	/**
	 * Read by position: index 0 backs getFirstAxId and index 1 backs getSecondAxId. The list
	 * therefore needs at least two entries before either getter is called or writeTo runs.
	 */
	private List<AxisId> axIds;
	
	@Override
	public AxisId getFirstAxId() {
		return this.axIds.get_Item(0);
	}

	@Override
	public AxisId getSecondAxId() {
		return this.axIds.get_Item(1);
	}

	private void setAxIds(List<AxisId> value) {
		this.axIds = value;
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
	 * Casts the given extension to ExtensionList4; a different implementation throws
	 * ClassCastException.
	 */
	@Override
	public void setExtLst(Extension extLst) {
		this.setExtLst((ExtensionList4) extLst);
	}

	/**
	 * Same index order as the handler's cases. Positions 6 and 7 hold overlap and serLines where
	 * BarChart has gapDepth and shape.
	 */
	private static final NameIndex childNames = new NameIndex("barDir", "grouping", "varyColors", "ser", "dLbls", "gapWidth", "overlap", "serLines", "axId", "extLst");

	/**
	 * Parses the children of the current element after creating the lists. Every axId child is
	 * appended, so three axId elements leave three entries, of which writeTo emits only the first
	 * two. A repeated single-valued child replaces the earlier value.
	 */
	public BarChartWithOverlap(XmlReader reader) {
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
						setOverlap(new ZeroDefaultByteElement(outerReader));
						return true;
					case 7: {
						GridlinesElement item = new GridlinesElement(outerReader);
						serLines.addItem(item);
						return true;
					}
					case 8: {
						AxisId item = new AxisId(outerReader);
						axIds.addItem(item);
						return true;
					}
					case 9:
						setExtLst(new ExtensionList4(outerReader));
						return true;
					// Unrecognised names are reported as not handled.
					default:
						return false;
				}
			}
		});
	}

	/**
	 * Builds an empty chart with the default bar direction and two fresh axis IDs. writeTo needs
	 * these because it writes barDir and both axId elements without checks.
	 */
	public BarChartWithOverlap() {
		this.initCollections();
		this.setBarDirection(new com.aspose.slides.internal.odf.BarDirection());
		axIds.addItem(new AxisId());
		axIds.addItem(new AxisId());
	}

	private void initCollections() {
		this.setSeries(new List<BarSeries>());
		this.setSerLines(new List<GridlinesElement>());
		this.setAxIds(new List<AxisId>());
	}

	/**
	 * Emits the children in childNames order under the c prefix and omits optional parts that are
	 * null; barDirection and the two axis IDs are written unconditionally.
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
			// Each list loop disposes its iterator in finally when the iterator implements
			// IDisposable, even if a child write throws.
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

		if (this.overlap != null) {
			this.overlap.writeTo("c", writer, "overlap");
		}

		{
			Iterator<GridlinesElement> e_iterator = this.serLines.iterator();
			try {
				while (e_iterator.hasNext()) {
					GridlinesElement e = e_iterator.next();
					e.writeTo("c", writer, "serLines");
				}
			}
			finally { if (ValueConverter.isDisposableIterator(e_iterator, com.aspose.slides.ms.System.IDisposable.class)) ((IDisposable)e_iterator).dispose(); }
		}

		// Exactly two axId elements are written, taken by position from the list.
		this.getFirstAxId().writeTo("c", writer, "axId");
		this.getSecondAxId().writeTo("c", writer, "axId");

		if (this.extensionList != null) {
			this.extensionList.writeTo("c", writer, "extLst");
		}

		writer.writeEndElement();
	}
}
