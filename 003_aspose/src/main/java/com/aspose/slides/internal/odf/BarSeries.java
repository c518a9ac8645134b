/*
 * Holds one bar-chart series: index and order, title text, shape properties, data points, labels,
 * trendlines, error bars, category and value data, shape and extensions. The parsing constructor
 * walks the XML children with its own read loop instead of readChildren and dispatches on
 * childNames. writeTo emits the parts in that same order under the c prefix. Several interface
 * methods named get... create a part: they throw if the part already exists and otherwise install
 * and return a new one, while the dPt and trendline lists grow by one entry per call.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

import java.util.Iterator;

public class BarSeries extends AbstractDiagramPart implements ISeriesData, SeriesContainer, ISeriesMembers {
	/**
	 * writeTo writes this without a null check, and the same holds for order. The no-argument
	 * constructor creates both; the parser creates them only when idx and order children appear.
	 */
	private IndexValue index;
	
	@Override
	public IndexValue getPrimaryNode() {
		return this.index;
	}

	private void setPrimaryNode(IndexValue value) {
		this.index = value;
	}

	private IndexValue order;
	
	@Override
	public IndexValue getSecondaryNode() {
		return this.order;
	}

	private void setSecondaryNode(IndexValue value) {
		this.order = value;
	}

	private SeriesText text;
	
	@Override
	public SeriesText getPrimaryParagraph() {
		return this.text;
	}

	private void setPrimaryParagraph(SeriesText value) {
		this.text = value;
	}

	/**
	 * Creates the tx part rather than reading it. It throws if tx is already set; otherwise it
	 * stores a new SeriesText and returns it, so a second call throws.
	 */
	@Override
	public SeriesText getSecondaryParagraph() {
		if (this.text != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
		}

		this.setPrimaryParagraph(new com.aspose.slides.internal.odf.SeriesText());
		return this.text;
	}

	private ShapeProperties2 shapeProperties;
	
	@Override
	public ShapeProperties2 getPrimaryGroup() {
		return this.shapeProperties;
	}

	private void setPrimaryGroup(ShapeProperties2 value) {
		this.shapeProperties = value;
	}

	@Override
	public ShapeProperties2 getSecondaryGroup() {
		if (this.shapeProperties != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		}

		this.setPrimaryGroup(new com.aspose.slides.internal.odf.ShapeProperties2());
		return this.shapeProperties;
	}

	private VaryColors invertIfNegative;
	
	@Override
	public VaryColors getEffects() {
		return this.invertIfNegative;
	}

	private void setEffects(VaryColors value) {
		this.invertIfNegative = value;
	}

	@Override
	public final VaryColors addInvertIfNegative() {
		if (this.invertIfNegative != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <invertIfNegative> element can be added.");
		}

		this.setEffects(new com.aspose.slides.internal.odf.VaryColors());
		return this.invertIfNegative;
	}

	private PictureOptions pictureOptions;
	
	@Override
	public PictureOptions getStyleRef() {
		return this.pictureOptions;
	}

	private void setStyleRef(PictureOptions value) {
		this.pictureOptions = value;
	}

	/**
	 * Casts the XmlFragment to PictureOptions; any other fragment type throws ClassCastException.
	 */
	@Override
	public final void setPictureOptions(XmlFragment pictureOptions) {
		this.setStyleRef((PictureOptions) pictureOptions);
	}

	/**
	 * dPt entries. getTransform appends a new entry on each call and returns it, and getTransforms
	 * returns the entries as an array.
	 */
	private List<ChartSeriesData> dataPoints;
	
	@Override
	public ChartSeriesData[] getTransforms() {
		return this.dataPoints.toArray(new ChartSeriesData[0]);
	}

	private void setTransforms(List<ChartSeriesData> value) {
		this.dataPoints = value;
	}

	@Override
	public ChartSeriesData getTransform() {
		ChartSeriesData item = new com.aspose.slides.internal.odf.ChartSeriesData();
		this.dataPoints.addItem(item);
		return item;
	}

	private DataLabels dataLabels;
	
	@Override
	public DataLabels getBackground() {
		return this.dataLabels;
	}

	private void setBackground(DataLabels value) {
		this.dataLabels = value;
	}

	@Override
	public DataLabels getBackgroundStyle() {
		if (this.dataLabels != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
		}

		this.setBackground(new com.aspose.slides.internal.odf.DataLabels());
		return this.dataLabels;
	}

	private List<Trendline> trendlines;
	
	@Override
	public Trendline[] getShapes() {
		return this.trendlines.toArray(new Trendline[0]);
	}

	private void setShapes(List<Trendline> value) {
		this.trendlines = value;
	}

	/**
	 * Appends a new trendline on every call, so it never returns an existing entry.
	 */
	@Override
	public Trendline getShape() {
		Trendline item = new com.aspose.slides.internal.odf.Trendline();
		this.trendlines.addItem(item);
		return item;
	}

	private ErrorBars errorBars;
	
	@Override
	public ErrorBars getChildShape() {
		return this.errorBars;
	}

	private void setChildShape(ErrorBars value) {
		this.errorBars = value;
	}

	@Override
	public ErrorBars getChildShapeAlt() {
		if (this.errorBars != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <errBars> element can be added.");
		}

		this.setChildShape(new com.aspose.slides.internal.odf.ErrorBars());
		return this.errorBars;
	}

	private AxisDataSource categories;
	
	@Override
	public AxisDataSource getFill() {
		return this.categories;
	}

	private void setFill(AxisDataSource value) {
		this.categories = value;
	}

	/**
	 * Like the other single-part creators, this throws when cat is already set, whereas the
	 * parser's setFill path replaces the part without throwing.
	 */
	@Override
	public final AxisDataSource addCategories() {
		if (this.categories != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <cat> element can be added.");
		}

		this.setFill(new com.aspose.slides.internal.odf.AxisDataSource());
		return this.categories;
	}

	private ValueData values;
	
	@Override
	public ValueData getLine() {
		return this.values;
	}

	private void setLine(ValueData value) {
		this.values = value;
	}

	@Override
	public final ValueData addValues() {
		if (this.values != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <val> element can be added.");
		}

		this.setLine(new com.aspose.slides.internal.odf.ValueData());
		return this.values;
	}

	private ShapeType shape;
	
	@Override
	public ShapeType getParagraph() {
		return this.shape;
	}

	private void setParagraph(ShapeType value) {
		this.shape = value;
	}

	@Override
	public ShapeType getParagraphAlt() {
		if (this.shape != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <shape> element can be added.");
		}

		this.setParagraph(new com.aspose.slides.internal.odf.ShapeType());
		return this.shape;
	}

	private ExtensionList4 extensionList;
	
	@Override
	public Extension getPrimaryConnection() {
		return this.extensionList;
	}

	private void setPrimaryConnection(ExtensionList4 value) {
		this.extensionList = value;
	}

	/**
	 * Creates the extLst part and throws if one exists. setConnection instead casts any given
	 * extension to ExtensionList4 and stores it, replacing the current one.
	 */
	@Override
	public Extension getSecondaryConnection() {
		if (this.extensionList != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		this.setPrimaryConnection(new com.aspose.slides.internal.odf.ExtensionList4());
		return this.extensionList;
	}

	@Override
	public void setConnection(Extension effectList) {
		this.setPrimaryConnection((ExtensionList4) effectList);
	}

	/**
	 * The index order gives the switch case numbers and matches the order of writeTo's output.
	 */
	private static final NameIndex childNames = new NameIndex("idx", "order", "tx", "spPr", "invertIfNegative", "pictureOptions", "dPt", "dLbls", "trendline", "errBars", "cat", "val", "shape", "extLst");

	/**
	 * Creates the lists before reading because dPt and trendline children are appended to them.
	 */
	public BarSeries(XmlReader reader) {
		this.initCollections();

		// A self-closing series has no end tag for the loop to stop at, so it returns with only
		// the empty lists set.
		if (reader.isEmptyElement()) {
			return;
		}

		String elementName = reader.getLocalName();
		// Set when the reader already sits on the node after the child just handled. The loop
		// condition must then not call read() again, or that node would be passed over.
		boolean alreadyAtNext = false;

		// node type 15 is an end element, 1 is an element
		while ((alreadyAtNext && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !com.aspose.slides.ms.System.StringExtensions.equals(reader.getLocalName(), elementName))) {
			alreadyAtNext = false;

			// Only element nodes are dispatched; the next read() passes over text, whitespace and
			// other node types.
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (childNames.indexOf(reader.getLocalName())) {
					case 0:
						setPrimaryNode(new IndexValue(reader));
						break;
					case 1:
						setSecondaryNode(new IndexValue(reader));
						break;
					case 2:
						setPrimaryParagraph(new SeriesText(reader));
						break;
					case 3:
						setPrimaryGroup(new ShapeProperties2(reader));
						break;
					case 4:
						setEffects(new VaryColors(reader));
						break;
					case 5:
						setStyleRef(new PictureOptions(reader));
						// After PictureOptions the reader is treated as already on the following
						// node, so the next pass does not read again.
						alreadyAtNext = true;
						break;
					case 6: {
						ChartSeriesData item = new ChartSeriesData(reader);
						dataPoints.addItem(item);
						break;
					}
					case 7:
						setBackground(new DataLabels(reader));
						break;
					case 8: {
						Trendline item = new Trendline(reader);
						trendlines.addItem(item);
						break;
					}
					case 9:
						setChildShape(new ErrorBars(reader));
						break;
					case 10:
						setFill(new AxisDataSource(reader));
						break;
					case 11:
						setLine(new ValueData(reader));
						break;
					case 12:
						setParagraph(new ShapeType(reader));
						break;
					case 13:
						setPrimaryConnection(new ExtensionList4(reader));
						break;
					default:
						// Unknown children are skipped whole. skip() leaves the reader on the next
						// node, hence alreadyAtNext.
						reader.skip();
						alreadyAtNext = true;
						break;
				}
			}
		}

	}

	/**
	 * Builds an empty series with idx and order present, since writeTo writes both
	 * unconditionally; all other parts stay unset.
	 */
	public BarSeries() {
		this.initCollections();
		this.setPrimaryNode(new com.aspose.slides.internal.odf.IndexValue());
		this.setSecondaryNode(new com.aspose.slides.internal.odf.IndexValue());
	}

	private void initCollections() {
		this.setTransforms(new List<ChartSeriesData>());
		this.setShapes(new List<Trendline>());
	}

	/**
	 * Writes idx and order first, then each set optional part and every list entry in childNames
	 * order; null parts produce no element.
	 */
	@Override
	public void writeTo(String ns, UriMappingXmlReader writer, String localName) {
		writer.writeAttribute(ns, localName, null);

		this.index.writeTo("c", writer, "idx");
		this.order.writeTo("c", writer, "order");

		if (this.text != null) {
			this.text.writeTo("c", writer, "tx");
		}

		if (this.shapeProperties != null) {
			this.shapeProperties.writeTo("c", writer, "spPr");
		}

		if (this.invertIfNegative != null) {
			this.invertIfNegative.writeTo("c", writer, "invertIfNegative");
		}

		if (this.pictureOptions != null) {
			this.pictureOptions.writeTo("c", writer, "pictureOptions");
		}

		{
			// Iterators are disposed in finally when they implement IDisposable, even if a child
			// write throws.
			Iterator<ChartSeriesData> e_iterator = this.dataPoints.iterator();
			try {
				while (e_iterator.hasNext()) {
					ChartSeriesData e = e_iterator.next();
					e.writeTo("c", writer, "dPt");
				}
			}
			finally { if (ValueConverter.isDisposableIterator(e_iterator, com.aspose.slides.ms.System.IDisposable.class)) ((IDisposable)e_iterator).dispose(); }
		}

		if (this.dataLabels != null) {
			this.dataLabels.writeTo("c", writer, "dLbls");
		}

		{
			Iterator<Trendline> e_iterator = this.trendlines.iterator();
			try {
				while (e_iterator.hasNext()) {
					Trendline e = e_iterator.next();
					e.writeTo("c", writer, "trendline");
				}
			}
			finally { if (ValueConverter.isDisposableIterator(e_iterator, com.aspose.slides.ms.System.IDisposable.class)) ((IDisposable)e_iterator).dispose(); }
		}

		if (this.errorBars != null) {
			this.errorBars.writeTo("c", writer, "errBars");
		}

		if (this.categories != null) {
			this.categories.writeTo("c", writer, "cat");
		}

		if (this.values != null) {
			this.values.writeTo("c", writer, "val");
		}

		if (this.shape != null) {
			this.shape.writeTo("c", writer, "shape");
		}

		if (this.extensionList != null) {
			this.extensionList.writeTo("c", writer, "extLst");
		}

		writer.writeEndElement();
	}
}
