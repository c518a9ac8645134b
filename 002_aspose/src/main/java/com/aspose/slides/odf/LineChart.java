/*
 * Holds one line chart group for chart XML: grouping, series, data labels, drop lines, high-low
 * lines, up-down bars, marker and smooth elements, two axis ids and an extension list. readElement
 * fills these fields from an XmlReader by child name, and writeElement writes them back under the
 * "c" prefix in that same order. initCallbacks builds factory and setter objects that route
 * outside creation or replacement to private methods here. reset must create the series and axIds
 * lists before reading, creating or finish runs. finish sets a default grouping and appends two
 * axis ids, the number that writeElement always emits.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class LineChart extends ChartGroupBase {
	/**
	 * Required on output, because writeElement writes it without a null check. It therefore has to
	 * come from the reader or from finish.
	 */
	private StandardElement grouping;
	private BoolElement varyColors;
	/**
	 * Series in document order. Each one read, created or added is appended here and later written
	 * as one "ser" element.
	 */
	private List<LineSeries> series;
	private DataLabels dataLabels;
	private ChartShapeProps dropLines;
	/**
	 * Has the same type as dropLines but is a separate slot with its own factory, setter and
	 * only-one check.
	 */
	private ChartShapeProps hiLowLines;
	/**
	 * Read and written under the name "upDownBars" but held as a BarChart3, which its constructor
	 * builds from the reader.
	 */
	private BarChart3 upDownBars;
	private BoolElement marker;
	private BoolElement smooth;
	/**
	 * writeElement uses only the first two entries. A third id, whether read or appended, stays in
	 * this list but is never written.
	 */
	private List<BreakValueProperty> axIds;
	private ExtensionList2 extLst;

	/**
	 * Built by initCallbacks and null until it runs. Each factory creates a child under the
	 * only-one rule, except the series factory, which has no limit. Each setter replaces or
	 * appends without checks.
	 */
	private BoolElement.ValueFactory varyColorsFactory;
	private BoolElement.ValueSetter varyColorsSetter;
	private SeriesBase.SeriesFactory seriesFactory;
	private LineSeries.SeriesCallback seriesSetter;
	private DataLabels.ResultGetter dataLabelsFactory;
	private DataLabels.ValueSetter dataLabelsSetter;
	private ChartShapeProps.ShapePropsFactory dropLinesFactory;
	private ChartShapeProps.ShapePropsHandler dropLinesSetter;
	private ChartShapeProps.ShapePropsFactory hiLowLinesFactory;
	private ChartShapeProps.ShapePropsHandler hiLowLinesSetter;
	private BarChart3.BarChartSupplier upDownBarsFactory;
	private BarChart3.BarChartConsumer upDownBarsSetter;
	private BoolElement.ValueFactory markerFactory;
	private BoolElement.ValueSetter markerSetter;
	private BoolElement.ValueFactory smoothFactory;
	private BoolElement.ValueSetter smoothSetter;
	private ExtensionBase.ExtensionFactory extLstFactory;
	private ExtensionBase.ExtensionSetter extLstSetter;

	/**
	 * The eleven names map to case labels 0 to 10 in readElement, so the two must change together.
	 * Any name not listed here is skipped while reading.
	 */
	private static final NameIndex childOrder = new NameIndex("grouping", "varyColors", "ser", "dLbls", "dropLines",
			"hiLowLines", "upDownBars", "marker", "smooth", "axId", "extLst");

	@Override
	protected void readElement(XmlReader reader) {
		// Kept so the loop ends at the closing tag carrying this element's own name, and not at a
		// closing tag of a nested child.
		String endTag = reader.getName();
		readHeader(reader);

		// An empty element has no children to read, so the lists stay empty unless something else
		// fills them.
		if (reader.isEmptyElement()) {
			return;
		}

		// Marks that skip has just run. While the reader is not at its end, the next loop test
		// then goes straight to the current event and does not call hasNext.
		boolean unsupported = false;

		while ((unsupported && !reader.isEnd()) || reader.hasNext()) {
			unsupported = false;

			// stop at the closing tag of this element
			if ((reader.getEventType() == 15) && StringHelper.equals(reader.getName(), endTag)) {
				return;

			} else if (reader.getEventType() == 1) {
				// A second occurrence of a single child such as marker or smooth silently replaces
				// the first. Every ser and every axId is appended instead.
				switch (childOrder.indexOf(reader.getName())) {
				case 0:
					grouping = new StandardElement(reader);
					continue;

				case 1:
					varyColors = new BoolElement(reader);
					continue;

				case 2:
					{
						LineSeries item = new LineSeries(reader);
						series.addItem(item);
						continue;
					}

				case 3:
					dataLabels = new DataLabels(reader);
					continue;

				case 4:
					dropLines = new ChartShapeProps(reader);
					continue;

				case 5:
					hiLowLines = new ChartShapeProps(reader);
					continue;

				case 6:
					upDownBars = new BarChart3(reader);
					continue;

				case 7:
					marker = new BoolElement(reader);
					continue;

				case 8:
					smooth = new BoolElement(reader);
					continue;

				case 9:
					{
						BreakValueProperty item = new BreakValueProperty(reader);
						axIds.addItem(item);
						continue;
					}

				case 10:
					extLst = new ExtensionList2(reader);
					continue;

				// An unrecognised child is skipped with all its content and does not appear when
				// the chart is written again.
				default:
					reader.skip();
					unsupported = true;
				}
			}
		}
	}

	private void readHeader(XmlReader reader) {
	}

	public LineChart(XmlReader reader) {
		super(reader);
	}

	public LineChart() {
	}

	/**
	 * Gives series and axIds their empty lists. Nothing else in the class creates them, and
	 * appending to them before this runs would fail on null.
	 */
	@Override
	protected void reset() {
		series = new List<LineSeries>();
		axIds = new List<BreakValueProperty>();
	}

	@Override
	protected void initCallbacks() {
		// The adapters reach the private create and set methods through LineChart.this, so each
		// one acts on the instance whose initCallbacks built it.
		varyColorsFactory = new BoolElement.ValueFactory() {
			@Override
			public BoolElement create() {
				return LineChart.this.createVaryColors();
			}
		};

		varyColorsSetter = new BoolElement.ValueSetter() {
			@Override
			public void apply(BoolElement value) {
				LineChart.this.setVaryColors(value);
			}
		};

		seriesFactory = new SeriesBase.SeriesFactory() {
			@Override
			public SeriesBase create() {
				return LineChart.this.createSeries();
			}
		};

		seriesSetter = new LineSeries.SeriesCallback() {
			@Override
			public void handle(LineSeries series) {
				LineChart.this.addSeries(series);
			}
		};

		dataLabelsFactory = new DataLabels.ResultGetter() {
			@Override
			public DataLabels get() {
				return LineChart.this.createDataLabels();
			}
		};

		dataLabelsSetter = new DataLabels.ValueSetter() {
			@Override
			public void apply(DataLabels value) {
				LineChart.this.setDataLabels(value);
			}
		};

		dropLinesFactory = new ChartShapeProps.ShapePropsFactory() {
			@Override
			public ChartShapeProps create() {
				return LineChart.this.createDropLines();
			}
		};

		dropLinesSetter = new ChartShapeProps.ShapePropsHandler() {
			@Override
			public void handle(ChartShapeProps value) {
				LineChart.this.setDropLines(value);
			}
		};

		hiLowLinesFactory = new ChartShapeProps.ShapePropsFactory() {
			@Override
			public ChartShapeProps create() {
				return LineChart.this.createHiLowLines();
			}
		};

		hiLowLinesSetter = new ChartShapeProps.ShapePropsHandler() {
			@Override
			public void handle(ChartShapeProps value) {
				LineChart.this.setHiLowLines(value);
			}
		};

		upDownBarsFactory = new BarChart3.BarChartSupplier() {
			@Override
			public BarChart3 get() {
				return LineChart.this.createUpDownBars();
			}
		};

		upDownBarsSetter = new BarChart3.BarChartConsumer() {
			@Override
			public void accept(BarChart3 value) {
				LineChart.this.setUpDownBars(value);
			}
		};

		markerFactory = new BoolElement.ValueFactory() {
			@Override
			public BoolElement create() {
				return LineChart.this.createMarker();
			}
		};

		markerSetter = new BoolElement.ValueSetter() {
			@Override
			public void apply(BoolElement value) {
				LineChart.this.setMarker(value);
			}
		};

		smoothFactory = new BoolElement.ValueFactory() {
			@Override
			public BoolElement create() {
				return LineChart.this.createSmooth();
			}
		};

		smoothSetter = new BoolElement.ValueSetter() {
			@Override
			public void apply(BoolElement value) {
				LineChart.this.setSmooth(value);
			}
		};

		extLstFactory = new ExtensionBase.ExtensionFactory() {
			@Override
			public ExtensionBase create() {
				return LineChart.this.createExtLst();
			}
		};

		extLstSetter = new ExtensionBase.ExtensionSetter() {
			@Override
			public void apply(ExtensionBase value) {
				LineChart.this.setExtLst(value);
			}
		};
	}

	@Override
	protected void finish() {
		// Overwrites any grouping that was read, and appends two default ids after any already
		// held. If one id was read, for example, writeElement writes that id and then the first
		// default.
		this.grouping = new StandardElement();
		axIds.addItem(new BreakValueProperty());
		axIds.addItem(new BreakValueProperty());
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		// The outer tag uses the caller's prefix and name, and the children follow in childOrder
		// order. Null optional children such as hiLowLines or smooth are left out.
		writer.writeStartElement(prefix, name, null);

		grouping.writeElement("c", writer, "grouping");

		if (varyColors != null) {
			varyColors.writeElement("c", writer, "varyColors");
		}

		for (LineSeries item : series) {
			item.writeElement("c", writer, "ser");
		}

		if (dataLabels != null) {
			dataLabels.writeElement("c", writer, "dLbls");
		}

		if (dropLines != null) {
			dropLines.writeElement("c", writer, "dropLines");
		}

		if (hiLowLines != null) {
			hiLowLines.writeElement("c", writer, "hiLowLines");
		}

		if (upDownBars != null) {
			upDownBars.writeElement("c", writer, "upDownBars");
		}

		if (marker != null) {
			marker.writeElement("c", writer, "marker");
		}

		if (smooth != null) {
			smooth.writeElement("c", writer, "smooth");
		}

		// Always writes exactly two axId elements, so axIds must hold at least two entries by this
		// point.
		getFirstAxId().writeElement("c", writer, "axId");
		getSecondAxId().writeElement("c", writer, "axId");

		if (extLst != null) {
			extLst.writeElement("c", writer, "extLst");
		}

		writer.writeEndElement();
	}

	public BoolElement.ValueFactory getVaryColorsFactory() {
		return varyColorsFactory;
	}

	public BoolElement.ValueSetter getVaryColorsSetter() {
		return varyColorsSetter;
	}

	/**
	 * Returns a new BoolElement for the caller to fill. The call throws SystemException if
	 * varyColors already exists, whether it came from reading, an earlier create or the setter.
	 */
	private BoolElement createVaryColors() {
		if (this.varyColors != null) {
			throw new SystemException("Only one <varyColors> element can be added.");
		}
		this.varyColors = new BoolElement();
		return this.varyColors;
	}

	private void setVaryColors(BoolElement value) {
		this.varyColors = value;
	}

	@Override
	public SeriesBase.SeriesFactory getSeriesFactory() {
		return seriesFactory;
	}

	public LineSeries.SeriesCallback getSeriesSetter() {
		return seriesSetter;
	}

	/**
	 * Builds a new, empty LineSeries, appends it so it will be written, and returns it for the
	 * caller to fill.
	 */
	private SeriesBase createSeries() {
		LineSeries item = new LineSeries();
		this.series.addItem(item);
		return item;
	}

	/**
	 * Appends whatever is passed, with no check for a series that is already in the list.
	 */
	private void addSeries(LineSeries series) {
		this.series.addItem(series);
	}

	public DataLabels.ResultGetter getDataLabelsFactory() {
		return dataLabelsFactory;
	}

	public DataLabels.ValueSetter getDataLabelsSetter() {
		return dataLabelsSetter;
	}

	private DataLabels createDataLabels() {
		if (this.dataLabels != null) {
			throw new SystemException("Only one <dLbls> element can be added.");
		}
		this.dataLabels = new DataLabels();
		return this.dataLabels;
	}

	private void setDataLabels(DataLabels value) {
		this.dataLabels = value;
	}

	public ChartShapeProps.ShapePropsFactory getDropLinesFactory() {
		return dropLinesFactory;
	}

	public ChartShapeProps.ShapePropsHandler getDropLinesSetter() {
		return dropLinesSetter;
	}

	private ChartShapeProps createDropLines() {
		if (this.dropLines != null) {
			throw new SystemException("Only one <dropLines> element can be added.");
		}
		this.dropLines = new ChartShapeProps();
		return this.dropLines;
	}

	private void setDropLines(ChartShapeProps value) {
		this.dropLines = value;
	}

	public ChartShapeProps.ShapePropsFactory getHiLowLinesFactory() {
		return hiLowLinesFactory;
	}

	public ChartShapeProps.ShapePropsHandler getHiLowLinesSetter() {
		return hiLowLinesSetter;
	}

	/**
	 * Follows the same only-one rule as createDropLines but guards only hiLowLines. Having drop
	 * lines present does not block creating high-low lines.
	 */
	private ChartShapeProps createHiLowLines() {
		if (this.hiLowLines != null) {
			throw new SystemException("Only one <hiLowLines> element can be added.");
		}
		this.hiLowLines = new ChartShapeProps();
		return this.hiLowLines;
	}

	private void setHiLowLines(ChartShapeProps value) {
		this.hiLowLines = value;
	}

	public BarChart3.BarChartSupplier getUpDownBarsFactory() {
		return upDownBarsFactory;
	}

	public BarChart3.BarChartConsumer getUpDownBarsSetter() {
		return upDownBarsSetter;
	}

	/**
	 * Throws if up-down bars are already present. Otherwise it stores a new BarChart3 and returns
	 * it.
	 */
	private BarChart3 createUpDownBars() {
		if (this.upDownBars != null) {
			throw new SystemException("Only one <upDownBars> element can be added.");
		}
		this.upDownBars = new BarChart3();
		return this.upDownBars;
	}

	private void setUpDownBars(BarChart3 value) {
		this.upDownBars = value;
	}

	public BoolElement.ValueFactory getMarkerFactory() {
		return markerFactory;
	}

	public BoolElement.ValueSetter getMarkerSetter() {
		return markerSetter;
	}

	private BoolElement createMarker() {
		if (this.marker != null) {
			throw new SystemException("Only one <marker> element can be added.");
		}
		this.marker = new BoolElement();
		return this.marker;
	}

	private void setMarker(BoolElement value) {
		this.marker = value;
	}

	public BoolElement.ValueFactory getSmoothFactory() {
		return smoothFactory;
	}

	public BoolElement.ValueSetter getSmoothSetter() {
		return smoothSetter;
	}

	/**
	 * Throws when smooth already exists, and otherwise stores and returns a new BoolElement.
	 * setSmooth, by contrast, can replace it or clear it with null.
	 */
	private BoolElement createSmooth() {
		if (this.smooth != null) {
			throw new SystemException("Only one <smooth> element can be added.");
		}
		this.smooth = new BoolElement();
		return this.smooth;
	}

	private void setSmooth(BoolElement value) {
		this.smooth = value;
	}

	@Override
	public ExtensionBase.ExtensionFactory getExtLstFactory() {
		return extLstFactory;
	}

	@Override
	public ExtensionBase.ExtensionSetter getExtLstSetter() {
		return extLstSetter;
	}

	private ExtensionBase createExtLst() {
		if (this.extLst != null) {
			throw new SystemException("Only one <extLst> element can be added.");
		}
		this.extLst = new ExtensionList2();
		return this.extLst;
	}

	/**
	 * A value of any ExtensionBase type other than ExtensionList2 fails this cast with
	 * ClassCastException.
	 */
	private void setExtLst(ExtensionBase value) {
		this.extLst = (ExtensionList2) value;
	}

	public StandardElement getGrouping() {
		return grouping;
	}

	public BoolElement getVaryColors() {
		return varyColors;
	}

	@Override
	public SeriesBase[] getSeries() {
		// Returns the series in list order, as an array whose runtime type is LineSeries[].
		return series.toArray(new LineSeries[0]);
	}

	public DataLabels getDataLabels() {
		return dataLabels;
	}

	public ChartShapeProps getDropLines() {
		return dropLines;
	}

	public ChartShapeProps getHiLowLines() {
		return hiLowLines;
	}

	public BarChart3 getUpDownBars() {
		return upDownBars;
	}

	public BoolElement getMarker() {
		return marker;
	}

	public BoolElement getSmooth() {
		return smooth;
	}

	/**
	 * Reads fixed index 0 of axIds, and getSecondAxId reads index 1. Both depend on reading or
	 * finish having supplied the entries.
	 */
	public BreakValueProperty getFirstAxId() {
		return axIds.get_Item(0);
	}

	public BreakValueProperty getSecondAxId() {
		return axIds.get_Item(1);
	}

	@Override
	public ExtensionBase getExtLst() {
		return extLst;
	}

	/**
	 * Delegate taking a LineChart. wrap passes an AsyncCall that runs handle(target) to
	 * AsyncInvoker.beginInvoke, and finish must then receive the AsyncResult that wrap returned so
	 * that it can pass it to endInvoke.
	 */
	public static abstract class ChartElementHandler extends MulticastDelegate {
		public abstract void handle(LineChart target);

		public final AsyncResult wrap(final LineChart target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ChartElementHandler.this.handle(target);
				}
			});
		}

		public final void finish(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}
}
