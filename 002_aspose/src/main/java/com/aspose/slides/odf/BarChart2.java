/*
 * Reads a bar chart group element from an XmlReader into a tree of child objects and writes it
 * back with the "c" prefix in a fixed child order. readElement dispatches each child element by
 * local name through elementNames. It keeps one object per single-valued child and appends the
 * repeatable ones (ser, serLines, axId) to lists that reset creates. initCallbacks wraps the
 * private create and set methods in delegate objects, which the get...Supplier and get...Writer
 * methods hand out so outside code can build the tree. writeElement relies on barDirection being
 * set and on axIds holding at least two entries, which finish supplies.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class BarChart2 extends ChartGroupBase {
	private BarDirection barDirection;
	private Grouping grouping;
	private BoolElement varyColors;
	/**
	 * Series are kept in the order they were read or added, and writeElement emits them in that
	 * order.
	 */
	private List<BarSeries> series;
	private DataLabels dataLabels;
	private GapAmount gapWidth;
	private ByteValue overlap;
	private List<ChartShapeProps> seriesLines;
	/**
	 * Only entries 0 and 1 are ever written, as the two axId children; any further entries read
	 * from the input stay in the list but are not written.
	 */
	private List<BreakValueProperty> axIds;
	private ExtensionList2 extensionList;
	/**
	 * Each supplier/writer pair from here down is filled by initCallbacks and forwards to the
	 * matching private create or set method of this instance.
	 */
	private Grouping.GroupingSupplier groupingSupplier;
	private Grouping.GroupingWriter groupingWriter;
	private BoolElement.ValueFactory varyColorsSupplier;
	private BoolElement.ValueSetter varyColorsWriter;
	private SeriesBase.SeriesFactory seriesSupplier;
	private BarSeries.ChartSeriesOp seriesWriter;
	private DataLabels.ResultGetter dataLabelsSupplier;
	private DataLabels.ValueSetter dataLabelsWriter;
	private GapAmount.Producer gapWidthSupplier;
	private GapAmount.Applier gapWidthWriter;
	private ByteValue.ByteValueSupplier overlapSupplier;
	private ByteValue.ByteValueWriter overlapWriter;
	private ChartShapeProps.ShapePropsFactory seriesLinesSupplier;
	private ChartShapeProps.ShapePropsVisitor seriesLinesWriter;
	private ExtensionBase.ExtensionFactory extensionListSupplier;
	private ExtensionBase.ExtensionSetter extensionListWriter;
	/**
	 * A name's position in this map is its case number in readElement's switch, so the order here
	 * and the cases there must change together.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap("barDir", "grouping", "varyColors", "ser", "dLbls", "gapWidth", "overlap", "serLines", "axId", "extLst");

	@Override
	protected void readElement(XmlReader reader) {
		// Captured before anything moves the reader, so the loop can recognise this element's own
		// end tag among the children.
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		// An empty element such as <c:barChart/> has no children and no end tag to wait for, so
		// every field keeps its reset state.
		if (reader.isEmptyElement()) {
			return;
		}
		boolean unknown = false;
		// After skip() the reader already sits on the node following the skipped subtree. While
		// unknown is set and input remains, read() is not called again, so that node is examined
		// rather than passed over.
		while (unknown && !reader.isAtEnd() || reader.read()) {
			// node type 15 closes this element, node type 1 opens a child element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
				break;
			}
			unknown = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (elementNames.getIndex(reader.getLocalName())) {
				case 0:
					// A repeated single-valued child replaces the earlier object, so the last
					// occurrence wins.
					barDirection = new BarDirection(reader);
					break;
				case 1:
					grouping = new Grouping(reader);
					break;
				case 2:
					varyColors = new BoolElement(reader);
					break;
				case 3:
					// ser, serLines and axId may occur many times, so each occurrence is appended
					// rather than stored.
					BarSeries barSeries = new BarSeries(reader);
					series.addItem(barSeries);
					break;
				case 4:
					dataLabels = new DataLabels(reader);
					break;
				case 5:
					gapWidth = new GapAmount(reader);
					break;
				case 6:
					overlap = new ByteValue(reader);
					break;
				case 7:
					ChartShapeProps chartShapeProps = new ChartShapeProps(reader);
					seriesLines.addItem(chartShapeProps);
					break;
				case 8:
					BreakValueProperty breakValueProperty = new BreakValueProperty(reader);
					axIds.addItem(breakValueProperty);
					break;
				case 9:
					extensionList = new ExtensionList2(reader);
					break;
				default:
					// Matching uses the local name only, so the namespace prefix plays no part;
					// any other child element is skipped together with its whole subtree.
					reader.skip();
					unknown = true;
					break;
				}
			}
		}
	}

	/**
	 * Reads nothing, so any attributes on the bar chart element are ignored and the reader stays
	 * on the element.
	 */
	private void parseAttributes(XmlReader reader) {
	}

	public BarChart2(XmlReader reader) {
		super(reader);
	}

	public BarChart2() {
	}

	@Override
	protected void reset() {
		// readElement, createSeries and writeElement all use these lists, so they must exist
		// before any of those runs; the single-valued fields stay null, which writeElement treats
		// as absent.
		series = new List();
		seriesLines = new List();
		axIds = new List();
	}

	@Override
	protected void initCallbacks() {
		// Each anonymous class captures this chart, so a delegate handed out by a getter always
		// acts on the chart that created it.
		groupingSupplier = new Grouping.GroupingSupplier() {
			@Override
			public Grouping createGrouping() {
				return BarChart2.this.createGrouping();
			}
		};
		groupingWriter = new Grouping.GroupingWriter() {
			@Override
			public void apply(Grouping grouping) {
				BarChart2.this.setGrouping(grouping);
			}
		};
		varyColorsSupplier = new BoolElement.ValueFactory() {
			@Override
			public BoolElement create() {
				return BarChart2.this.createVaryColors();
			}
		};
		varyColorsWriter = new BoolElement.ValueSetter() {
			@Override
			public void apply(BoolElement boolElement) {
				BarChart2.this.setVaryColors(boolElement);
			}
		};
		// Typed as a general SeriesBase factory, but the method it forwards to always creates and
		// appends a BarSeries.
		seriesSupplier = new SeriesBase.SeriesFactory() {
			@Override
			public SeriesBase create() {
				return BarChart2.this.createSeries();
			}
		};
		seriesWriter = new BarSeries.ChartSeriesOp() {
			@Override
			public void apply(BarSeries barSeries) {
				BarChart2.this.addSeries(barSeries);
			}
		};
		dataLabelsSupplier = new DataLabels.ResultGetter() {
			@Override
			public DataLabels get() {
				return BarChart2.this.createDataLabels();
			}
		};
		dataLabelsWriter = new DataLabels.ValueSetter() {
			@Override
			public void apply(DataLabels dataLabels) {
				BarChart2.this.setDataLabels(dataLabels);
			}
		};
		gapWidthSupplier = new GapAmount.Producer() {
			@Override
			public GapAmount produce() {
				return BarChart2.this.createGapWidth();
			}
		};
		gapWidthWriter = new GapAmount.Applier() {
			@Override
			public void apply(GapAmount gapWidth) {
				BarChart2.this.setGapWidth(gapWidth);
			}
		};
		overlapSupplier = new ByteValue.ByteValueSupplier() {
			@Override
			public ByteValue create() {
				return BarChart2.this.createOverlap();
			}
		};
		overlapWriter = new ByteValue.ByteValueWriter() {
			@Override
			public void apply(ByteValue byteValue) {
				BarChart2.this.setOverlap(byteValue);
			}
		};
		seriesLinesSupplier = new ChartShapeProps.ShapePropsFactory() {
			@Override
			public ChartShapeProps create() {
				return BarChart2.this.createSeriesLines();
			}
		};
		seriesLinesWriter = new ChartShapeProps.ShapePropsVisitor() {
			@Override
			public void handle(ChartShapeProps chartShapeProps) {
				BarChart2.this.addSeriesLines(chartShapeProps);
			}
		};
		extensionListSupplier = new ExtensionBase.ExtensionFactory() {
			@Override
			public ExtensionBase create() {
				return BarChart2.this.createExtensionList();
			}
		};
		// Forwards to setExtensionList, which casts, so only an ExtensionList2 or null can pass
		// through this setter.
		extensionListWriter = new ExtensionBase.ExtensionSetter() {
			@Override
			public void apply(ExtensionBase extensionBase) {
				BarChart2.this.setExtensionList(extensionBase);
			}
		};
	}

	@Override
	protected void finish() {
		// Replaces any bar direction already present with a new default one. The two blank axis
		// ids give getFirstAxisId and getSecondAxisId entries at positions 0 and 1.
		barDirection = new BarDirection();
		axIds.addItem(new BreakValueProperty());
		axIds.addItem(new BreakValueProperty());
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName) {
		// Child order is fixed: barDir, grouping, varyColors, every ser, dLbls, gapWidth, overlap,
		// every serLines, two axId, then extLst. Null optional children are left out.
		writer.writeStartElement(prefix, localName, null);
		// Written unconditionally, so a null barDirection throws NullPointerException here.
		barDirection.writeElement("c", writer, "barDir");
		if (grouping != null) {
			grouping.writeElement("c", writer, "grouping");
		}
		if (varyColors != null) {
			varyColors.writeElement("c", writer, "varyColors");
		}
		for (BarSeries barSeries : series) {
			barSeries.writeElement("c", writer, "ser");
		}
		if (dataLabels != null) {
			dataLabels.writeElement("c", writer, "dLbls");
		}
		if (gapWidth != null) {
			gapWidth.writeElement("c", writer, "gapWidth");
		}
		if (overlap != null) {
			overlap.writeElement("c", writer, "overlap");
		}
		for (ChartShapeProps chartShapeProps : seriesLines) {
			chartShapeProps.writeElement("c", writer, "serLines");
		}
		// Exactly two axId elements are written whatever the list size, so axIds must hold at
		// least two entries.
		getFirstAxisId().writeElement("c", writer, "axId");
		getSecondAxisId().writeElement("c", writer, "axId");
		if (extensionList != null) {
			extensionList.writeElement("c", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public Grouping.GroupingSupplier getGroupingSupplier() {
		return groupingSupplier;
	}

	public Grouping.GroupingWriter getGroupingWriter() {
		return groupingWriter;
	}

	/**
	 * Creates and stores a default grouping for the caller to fill in. A second call while one is
	 * present throws SystemException, whereas setGrouping replaces the old one silently.
	 */
	private Grouping createGrouping() {
		if (grouping != null) {
			throw new SystemException("Only one <grouping> element can be added.");
		}
		grouping = new Grouping();
		return grouping;
	}

	private void setGrouping(Grouping grouping) {
		this.grouping = grouping;
	}

	public BoolElement.ValueFactory getVaryColorsSupplier() {
		return varyColorsSupplier;
	}

	public BoolElement.ValueSetter getVaryColorsWriter() {
		return varyColorsWriter;
	}

	private BoolElement createVaryColors() {
		if (varyColors != null) {
			throw new SystemException("Only one <varyColors> element can be added.");
		}
		varyColors = new BoolElement();
		return varyColors;
	}

	private void setVaryColors(BoolElement varyColors) {
		this.varyColors = varyColors;
	}

	@Override
	public SeriesBase.SeriesFactory getSeriesFactory() {
		return seriesSupplier;
	}

	public BarSeries.ChartSeriesOp getSeriesWriter() {
		return seriesWriter;
	}

	/**
	 * Has no uniqueness check: each call appends and returns a fresh series, so two calls add two
	 * series.
	 */
	private SeriesBase createSeries() {
		BarSeries barSeries = new BarSeries();
		series.addItem(barSeries);
		return barSeries;
	}

	private void addSeries(BarSeries barSeries) {
		series.addItem(barSeries);
	}

	public DataLabels.ResultGetter getDataLabelsSupplier() {
		return dataLabelsSupplier;
	}

	public DataLabels.ValueSetter getDataLabelsWriter() {
		return dataLabelsWriter;
	}

	private DataLabels createDataLabels() {
		if (dataLabels != null) {
			throw new SystemException("Only one <dLbls> element can be added.");
		}
		dataLabels = new DataLabels();
		return dataLabels;
	}

	private void setDataLabels(DataLabels dataLabels) {
		this.dataLabels = dataLabels;
	}

	public GapAmount.Producer getGapWidthSupplier() {
		return gapWidthSupplier;
	}

	public GapAmount.Applier getGapWidthWriter() {
		return gapWidthWriter;
	}

	private GapAmount createGapWidth() {
		if (gapWidth != null) {
			throw new SystemException("Only one <gapWidth> element can be added.");
		}
		gapWidth = new GapAmount();
		return gapWidth;
	}

	private void setGapWidth(GapAmount gapWidth) {
		this.gapWidth = gapWidth;
	}

	public ByteValue.ByteValueSupplier getOverlapSupplier() {
		return overlapSupplier;
	}

	public ByteValue.ByteValueWriter getOverlapWriter() {
		return overlapWriter;
	}

	private ByteValue createOverlap() {
		if (overlap != null) {
			throw new SystemException("Only one <overlap> element can be added.");
		}
		overlap = new ByteValue();
		return overlap;
	}

	private void setOverlap(ByteValue overlap) {
		this.overlap = overlap;
	}

	public ChartShapeProps.ShapePropsFactory getSeriesLinesSupplier() {
		return seriesLinesSupplier;
	}

	public ChartShapeProps.ShapePropsVisitor getSeriesLinesWriter() {
		return seriesLinesWriter;
	}

	/**
	 * Like createSeries, each call appends another entry, so two calls write two serLines
	 * elements.
	 */
	private ChartShapeProps createSeriesLines() {
		ChartShapeProps chartShapeProps = new ChartShapeProps();
		seriesLines.addItem(chartShapeProps);
		return chartShapeProps;
	}

	private void addSeriesLines(ChartShapeProps chartShapeProps) {
		seriesLines.addItem(chartShapeProps);
	}

	@Override
	public ExtensionBase.ExtensionFactory getExtLstFactory() {
		return extensionListSupplier;
	}

	@Override
	public ExtensionBase.ExtensionSetter getExtLstSetter() {
		return extensionListWriter;
	}

	private ExtensionBase createExtensionList() {
		if (extensionList != null) {
			throw new SystemException("Only one <extLst> element can be added.");
		}
		extensionList = new ExtensionList2();
		return extensionList;
	}

	/**
	 * The cast makes any ExtensionBase other than an ExtensionList2 throw ClassCastException; null
	 * is accepted and removes the extension list.
	 */
	private void setExtensionList(ExtensionBase extensionBase) {
		extensionList = (ExtensionList2) extensionBase;
	}

	public BarDirection getBarDirection() {
		return barDirection;
	}

	public Grouping getGrouping() {
		return grouping;
	}

	public BoolElement getVaryColors() {
		return varyColors;
	}

	@Override
	public SeriesBase[] getSeries() {
		// Builds an array from the series list, in the order they were read or added.
		return series.toArray(new BarSeries[0]);
	}

	public DataLabels getDataLabels() {
		return dataLabels;
	}

	public GapAmount getGapWidth() {
		return gapWidth;
	}

	public ByteValue getOverlap() {
		return overlap;
	}

	public ChartShapeProps[] getSeriesLines() {
		return seriesLines.toArray(new ChartShapeProps[0]);
	}

	public BreakValueProperty getFirstAxisId() {
		// Requires axIds to hold at least one entry; position 0 is written as the first axId
		// child.
		return axIds.get_Item(0);
	}

	public BreakValueProperty getSecondAxisId() {
		return axIds.get_Item(1);
	}

	@Override
	public ExtensionBase getExtLst() {
		return extensionList;
	}

	/**
	 * schedule passes a call of visit(target) to AsyncInvoker.beginInvoke and returns its handle.
	 * complete gives that handle to endInvoke, so it takes the result that schedule returned.
	 */
	public static abstract class BarChartCallback extends MulticastDelegate {
		public abstract void visit(BarChart2 barChart2);

		public final AsyncResult schedule(final BarChart2 target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					BarChartCallback.this.visit(target);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
