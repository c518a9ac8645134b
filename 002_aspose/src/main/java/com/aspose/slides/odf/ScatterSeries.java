/*
 * Holds one scatter series from chart XML. It keeps index and order values, and optionally text,
 * shape properties, a marker, data labels, x and y value sources, a smoothing flag and an
 * extension list. It also keeps any number of data points, trendlines and error bars. readElement
 * dispatches each child element by name and stores or appends it, skipping unknown ones.
 * writeElement emits every present child in one fixed order under the "c" prefix, so children read
 * in any order come back out in that order. The three lists come from reset and the idx and order
 * defaults from finish. initCallbacks gives each child kind a factory that creates and attaches a
 * new child and a listener that attaches one supplied by the caller.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Scatter Series
 * 
 */
public class ScatterSeries extends SeriesBase {
	private LongValue idx;
	private LongValue order;
	private SeriesTextSerializer tx;
	private ShapeProperties2 spPr;
	private Marker marker;
	private List<DataPoint> dPts;
	private DataLabels dLbls;
	private List<Trendline> trendlines;
	private List<ErrorBars> errBars;
	private AxisDataSource xVal;
	private NumDataSource yVal;
	private BoolElement smooth;
	private ExtensionList2 extLst;
	private SeriesTextSerializer.TextChildFactory txFactory;
	private SeriesTextSerializer.TextChildWriter txListener;
	private ShapeProperties2.ShapePropertiesFactory spPrFactory;
	private ShapeProperties2.ShapePropertiesSetter spPrListener;
	private Marker.MarkerChildFactory markerFactory;
	private Marker.MarkerChildConsumer markerListener;
	private DataPoint.Getter dPtFactory;
	private DataPoint.Setter dPtListener;
	private DataLabels.ResultGetter dLblsFactory;
	private DataLabels.ValueSetter dLblsListener;
	private Trendline.TrendlineSupplier trendlineFactory;
	private Trendline.TrendlineProcessor trendlineListener;
	private ErrorBars.ErrorBarsResult errBarsFactory;
	private ErrorBars.ErrorBarsWriter errBarsListener;
	private AxisDataSource.AxisDataFactory xValFactory;
	private AxisDataSource.AxisDataHandler xValListener;
	private NumDataSource.ReadTask yValFactory;
	private NumDataSource.WriteTask yValListener;
	private BoolElement.ValueFactory smoothFactory;
	private BoolElement.ValueSetter smoothListener;
	private ExtensionBase.ExtensionFactory extLstFactory;
	private ExtensionBase.ExtensionSetter extLstListener;

	/**
	 * readElement's case numbers follow positions here, e.g. "dPt" is 5, "xVal" 9 and "extLst" 12;
	 * adding or reordering a name means renumbering the cases to match.
	 */
	private static final StringSwitchMap seriesChildNames = new StringSwitchMap("idx", "order", "tx", "spPr", "marker", "dPt", "dLbls", "trendline",
			"errBars", "xVal", "yVal", "smooth", "extLst");

	/**
	 * Read element from reader
	 * 
	 */
	@Override
	protected void readElement(XmlReader r) {

		// Kept so the loop ends at the end tag carrying this series' own name rather than at a
		// child's.
		String parentElement = r.getLocalName();
		readAttributes(r);

		// With no content there is no end tag to look for, so the method returns as soon as the
		// attributes are read.
		if (r.isEmptyElement()) {
			return;
		}
		boolean unknown = false;
		// When the previous pass called r.skip(), the reader is already on the next node. The
		// unknown flag lets the loop handle that node directly instead of reading past it, and
		// isEof stops the loop at the end of input.
		while ((unknown && !r.isEof()) || r.read()) {
			unknown = false;
			// node type 1 is an element start, 15 an element end
			if (r.getNodeType() == XmlNodeType.Element) {
				switch (seriesChildNames.indexOf(r.getLocalName())) {
				case 0:
				{
					// Single children such as idx, order and tx are replaced when they repeat, so
					// the last one read is kept; the private create methods throw on a second one
					// instead.
					idx = (new LongValue(r));
					break;
				}
				case 1:
				{
					order = (new LongValue(r));
					break;
				}
				case 2:
				{
					tx = (new SeriesTextSerializer(r));
					break;
				}
				case 3:
				{
					spPr = (new ShapeProperties2(r));
					break;
				}
				case 4:
				{
					marker = (new Marker(r));
					break;
				}
				case 5:
				{
					// dPt, trendline and errBars entries are appended, so each list keeps its
					// document order.
					DataPoint dPt = new DataPoint(r);
					dPts.addItem(dPt);
					break;
				}
				case 6:
				{
					dLbls = (new DataLabels(r));
					break;
				}
				case 7:
				{
					Trendline trendline = new Trendline(r);
					trendlines.addItem(trendline);
					break;
				}
				case 8:
				{
					ErrorBars errBar = new ErrorBars(r);
					errBars.addItem(errBar);
					break;
				}
				case 9:
				{
					xVal = (new AxisDataSource(r));
					break;
				}
				case 10:
				{
					yVal = (new NumDataSource(r));
					break;
				}
				case 11:
				{
					smooth = (new BoolElement(r));
					break;
				}
				case 12:
				{
					extLst = (new ExtensionList2(r));
					break;
				}
				default:
				{
					// A child whose name is not in seriesChildNames is skipped along with its
					// subtree.
					r.skip();
					unknown = true;
					break;
				}
				}
			} else if (r.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(r.getLocalName(), parentElement)) {
				// Ends only at the end tag whose name matches the element this read began on.
				break;
			}
		}

	}

	private void readAttributes(XmlReader r) {

	}

	/**
	 * Initialize new instance from reader
	 * 
	 */
	public ScatterSeries(XmlReader r) {
		super(r);
	}

	public ScatterSeries() {
		super();
	}

	/**
	 * Initialize collection properties
	 * 
	 */
	@Override
	protected void reset() {
		// readElement, the create and add methods, writeElement and the array getters all use
		// these lists, so they must exist before any of those run.
		dPts = new List<DataPoint>();
		trendlines = new List<Trendline>();
		errBars = new List<ErrorBars>();

	}

	/**
	 * Initialize delegates
	 * 
	 */
	@Override
	protected void initCallbacks() {
		// Every delegate calls back into this instance. Factories for single children throw
		// SystemException when one is already set, the dPt, trendline and errBars factories append
		// without limit, and the listeners set or append without any check.
		txFactory = new SeriesTextSerializer.TextChildFactory() {
			@Override
			public SeriesTextSerializer create() {
				return ScatterSeries.this.createTx();
			}
		};
		txListener = new SeriesTextSerializer.TextChildWriter() {
			@Override
			public void apply(SeriesTextSerializer ser) {
				ScatterSeries.this.setTx(ser);
			}
		};
		spPrFactory = new ShapeProperties2.ShapePropertiesFactory() {
			@Override
			public ShapeProperties2 create() {
				return ScatterSeries.this.createSpPr();
			}
		};
		spPrListener = new ShapeProperties2.ShapePropertiesSetter() {
			@Override
			public void apply(ShapeProperties2 ser) {
				ScatterSeries.this.setSpPr(ser);
			}
		};
		markerFactory = new Marker.MarkerChildFactory() {
			@Override
			public Marker create() {
				return ScatterSeries.this.createMarker();
			}
		};
		markerListener = new Marker.MarkerChildConsumer() {
			@Override
			public void accept(Marker child) {
				ScatterSeries.this.setMarker(child);
			}
		};
		dPtFactory = new DataPoint.Getter() {
			@Override
			public DataPoint create() {
				return ScatterSeries.this.createDPt();
			}
		};
		dPtListener = new DataPoint.Setter() {
			@Override
			public void apply(DataPoint child) {
				ScatterSeries.this.addDPt(child);
			}
		};
		dLblsFactory = new DataLabels.ResultGetter() {
			@Override
			public DataLabels get() {
				return ScatterSeries.this.createDLbls();
			}
		};
		dLblsListener = new DataLabels.ValueSetter() {
			@Override
			public void apply(DataLabels child) {
				ScatterSeries.this.setDLbls(child);
			}
		};
		trendlineFactory = new Trendline.TrendlineSupplier() {
			@Override
			public Trendline create() {
				return ScatterSeries.this.createTrendline();
			}
		};
		trendlineListener = new Trendline.TrendlineProcessor() {
			@Override
			public void process(Trendline trendline) { ScatterSeries.this.addTrendline(trendline); }
		};
		errBarsFactory = new ErrorBars.ErrorBarsResult() {
			@Override
			public ErrorBars getResult() { return ScatterSeries.this.createErrBars(); }
		};
		errBarsListener = new ErrorBars.ErrorBarsWriter() {
			@Override
			public void applyTo(ErrorBars errBar) { ScatterSeries.this.addErrBars(errBar); }
		};
		xValFactory = new AxisDataSource.AxisDataFactory() {
			@Override
			public AxisDataSource create() {
				return ScatterSeries.this.createXVal();
			}
		};
		xValListener = new AxisDataSource.AxisDataHandler() {
			@Override
			public void apply(AxisDataSource child) {
				ScatterSeries.this.setXVal(child);
			}
		};
		yValFactory = new NumDataSource.ReadTask() {
			@Override
			public NumDataSource execute() {
				return ScatterSeries.this.createYVal();
			}
		};
		yValListener = new NumDataSource.WriteTask() {
			@Override
			public void execute(NumDataSource child) {
				ScatterSeries.this.setYVal(child);
			}
		};
		smoothFactory = new BoolElement.ValueFactory() {
			@Override
			public BoolElement create() {
				return ScatterSeries.this.createSmooth();
			}
		};
		smoothListener = new BoolElement.ValueSetter() {
			@Override
			public void apply(BoolElement val) {
				ScatterSeries.this.setSmooth(val);
			}
		};
		extLstFactory = new ExtensionBase.ExtensionFactory() {
			@Override
			public ExtensionBase create() {
				return ScatterSeries.this.createExtLst();
			}
		};
		extLstListener = new ExtensionBase.ExtensionSetter() {
			@Override
			public void apply(ExtensionBase ext) {
				ScatterSeries.this.setExtLst(ext);
			}
		};
	}

	/**
	 * Initialize default values for members
	 * 
	 */
	@Override
	protected void finish() {
		// writeElement writes idx and order with no null check, so these defaults must be in place
		// whenever no value was read or set.
		idx = new LongValue();
		order = new LongValue();
	}

	/**
	 * Write element to writer
	 * 
	 */
	@Override
	public void writeElement(String ns, XmlWriter w, String elementName) {
		// Write order is idx, order, tx, spPr, marker, each dPt, dLbls, each trendline, each
		// errBars, xVal, yVal, smooth, extLst. Null single children are left out, and empty lists
		// write nothing.
		w.writeStartElement(ns, elementName, null);

		idx.writeElement("c", w, "idx");
		order.writeElement("c", w, "order");
		if (tx != null) {
			tx.writeElement("c", w, "tx");
		}
		if (spPr != null) {
			spPr.writeElement("c", w, "spPr");
		}
		if (marker != null) {
			marker.writeElement("c", w, "marker");
		}

		// Lists are written in stored order: data points read as dPt A then dPt B come out A then
		// B. They are written ahead of dLbls even when dLbls came first in the input.
		for (DataPoint item : dPts) {
			item.writeElement("c", w, "dPt");
		}

		if (dLbls != null) {
			dLbls.writeElement("c", w, "dLbls");
		}

		for (Trendline item : trendlines) {
			item.writeElement("c", w, "trendline");
		}
		for (ErrorBars item : errBars) {
			item.writeElement("c", w, "errBars");
		}
		if (xVal != null) {
			xVal.writeElement("c", w, "xVal");
		}
		if (yVal != null) {
			yVal.writeElement("c", w, "yVal");
		}
		if (smooth != null) {
			smooth.writeElement("c", w, "smooth");
		}
		if (extLst != null) {
			extLst.writeElement("c", w, "extLst");
		}

		w.writeEndElement();
	}

	/**
	 * Get tx child factory delegate for <tx> tag.
	 * 
	 */
	@Override
	public SeriesTextSerializer.TextChildFactory getTextFactory() {
		return txFactory;
	}

	/**
	 * Get tx child listener delegate for <tx> tag.
	 * 
	 */
	@Override
	public SeriesTextSerializer.TextChildWriter getTextSetter() {
		return txListener;
	}

	/**
	 * Creates, stores and returns the series text for the caller to fill in; with one already set
	 * it throws SystemException rather than replacing it.
	 */
	private SeriesTextSerializer createTx() {
		if (tx != null) {
			throw new SystemException("Only one <tx> element can be added.");
		}
		tx = new SeriesTextSerializer();
		return tx;
	}

	/**
	 * Replaces the current text without a check; passing null removes tx from writeElement output.
	 */
	private void setTx(SeriesTextSerializer child) {
		tx = child;
	}

	/**
	 * Get spPr child factory delegate for <spPr> tag.
	 * 
	 */
	@Override
	public ShapeProperties2.ShapePropertiesFactory getShapePropertiesFactory() {
		return spPrFactory;
	}

	/**
	 * Get spPr child listener delegate for <spPr> tag.
	 * 
	 */
	@Override
	public ShapeProperties2.ShapePropertiesSetter getShapePropertiesSetter() {
		return spPrListener;
	}

	/**
	 * Follows the same single-child rule as createTx: a second call throws and leaves the first
	 * ShapeProperties2 in place.
	 */
	private ShapeProperties2 createSpPr() {
		if (spPr != null) {
			throw new SystemException("Only one <spPr> element can be added.");
		}
		spPr = new ShapeProperties2();
		return spPr;
	}

	private void setSpPr(ShapeProperties2 child) {
		spPr = child;
	}

	/**
	 * Get marker child factory delegate for <marker> tag.
	 * 
	 */
	public Marker.MarkerChildFactory getMarkerFactory() {
		return markerFactory;
	}

	/**
	 * Get marker child listener delegate for <marker> tag.
	 * 
	 */
	public Marker.MarkerChildConsumer getMarkerListener() {
		return markerListener;
	}

	/**
	 * Throws if a marker already exists; otherwise the new marker is stored before it is returned,
	 * so the caller's edits land on the series.
	 */
	private Marker createMarker() {
		if (marker != null) {
			throw new SystemException("Only one <marker> element can be added.");
		}
		marker = new Marker();
		return marker;
	}

	private void setMarker(Marker child) {
		marker = child;
	}

	/**
	 * Get dPt child factory delegate for <dPt> tag.
	 * 
	 */
	public DataPoint.Getter getDPtFactory() {
		return dPtFactory;
	}

	/**
	 * Get dPt child listener delegate for <dPt> tag.
	 * 
	 */
	public DataPoint.Setter getDPtListener() {
		return dPtListener;
	}

	/**
	 * Data points have no limit: each call adds a new point at the end of dPts and returns it for
	 * the caller to fill.
	 */
	private DataPoint createDPt() {
		DataPoint child = new DataPoint();
		dPts.addItem(child);
		return child;
	}

	/**
	 * No duplicate check is made before appending.
	 */
	private void addDPt(DataPoint child) {
		dPts.addItem(child);
	}

	/**
	 * Get dLbls child factory delegate for <dLbls> tag.
	 * 
	 */
	public DataLabels.ResultGetter getDLblsFactory() {
		return dLblsFactory;
	}

	/**
	 * Get dLbls child listener delegate for <dLbls> tag.
	 * 
	 */
	public DataLabels.ValueSetter getDLblsListener() {
		return dLblsListener;
	}

	/**
	 * A series holds one data-labels child, so a second call throws instead of replacing the
	 * first.
	 */
	private DataLabels createDLbls() {
		if (dLbls != null) {
			throw new SystemException("Only one <dLbls> element can be added.");
		}
		dLbls = new DataLabels();
		return dLbls;
	}

	private void setDLbls(DataLabels child) {
		dLbls = child;
	}

	/**
	 * Get trendline child factory delegate for <trendline> tag.
	 * 
	 */
	public Trendline.TrendlineSupplier getTrendlineFactory() {
		return trendlineFactory;
	}

	/**
	 * Get trendline child listener delegate for <trendline> tag.
	 * 
	 */
	public Trendline.TrendlineProcessor getTrendlineListener() {
		return trendlineListener;
	}

	/**
	 * Like createDPt, each call appends a new trendline, so several can coexist on one series.
	 */
	private Trendline createTrendline() {
		Trendline child = new Trendline();
		trendlines.addItem(child);
		return child;
	}

	private void addTrendline(Trendline child) {
		trendlines.addItem(child);
	}

	/**
	 * Get errBars child factory delegate for <errBars> tag.
	 * 
	 */
	public ErrorBars.ErrorBarsResult getErrBarsFactory() {
		return errBarsFactory;
	}

	/**
	 * Get errBars child listener delegate for <errBars> tag.
	 * 
	 */
	public ErrorBars.ErrorBarsWriter getErrBarsListener() {
		return errBarsListener;
	}

	/**
	 * Appends a new ErrorBars entry on each call, allowing several per series.
	 */
	private ErrorBars createErrBars() {
		ErrorBars child = new ErrorBars();
		errBars.addItem(child);
		return child;
	}

	private void addErrBars(ErrorBars child) {
		errBars.addItem(child);
	}

	/**
	 * Get xVal child factory delegate for <xVal> tag.
	 * 
	 */
	public AxisDataSource.AxisDataFactory getXValFactory() {
		return xValFactory;
	}

	/**
	 * Get xVal child listener delegate for <xVal> tag.
	 * 
	 */
	public AxisDataSource.AxisDataHandler getXValListener() {
		return xValListener;
	}

	/**
	 * xVal is a single child: the method throws when one is present, else it stores and returns a
	 * new AxisDataSource.
	 */
	private AxisDataSource createXVal() {
		if (xVal != null) {
			throw new SystemException("Only one <xVal> element can be added.");
		}
		xVal = new AxisDataSource();
		return xVal;
	}

	private void setXVal(AxisDataSource child) {
		xVal = child;
	}

	/**
	 * Get yVal child factory delegate for <yVal> tag.
	 * 
	 */
	public NumDataSource.ReadTask getYValFactory() {
		return yValFactory;
	}

	/**
	 * Get yVal child listener delegate for <yVal> tag.
	 * 
	 */
	public NumDataSource.WriteTask getYValListener() {
		return yValListener;
	}

	/**
	 * yVal follows the same single-child rule as xVal.
	 */
	private NumDataSource createYVal() {
		if (yVal != null) {
			throw new SystemException("Only one <yVal> element can be added.");
		}
		yVal = new NumDataSource();
		return yVal;
	}

	private void setYVal(NumDataSource child) {
		yVal = child;
	}

	/**
	 * Get smooth child factory delegate for <smooth> tag.
	 * 
	 */
	public BoolElement.ValueFactory getSmoothFactory() {
		return smoothFactory;
	}

	/**
	 * Get smooth child listener delegate for <smooth> tag.
	 * 
	 */
	public BoolElement.ValueSetter getSmoothListener() {
		return smoothListener;
	}

	/**
	 * Only one smoothing flag per series; a second call throws SystemException.
	 */
	private BoolElement createSmooth() {
		if (smooth != null) {
			throw new SystemException("Only one <smooth> element can be added.");
		}
		smooth = new BoolElement();
		return smooth;
	}

	private void setSmooth(BoolElement child) {
		smooth = child;
	}

	/**
	 * Get extLst child factory delegate for <extLst> tag.
	 * 
	 */
	@Override
	public ExtensionBase.ExtensionFactory getExtLstFactory() {
		return extLstFactory;
	}

	/**
	 * Get extLst child listener delegate for <extLst> tag.
	 * 
	 */
	@Override
	public ExtensionBase.ExtensionSetter getExtLstSetter() {
		return extLstListener;
	}

	/**
	 * A second extension list is refused with SystemException.
	 */
	private ExtensionBase createExtLst() {
		if (extLst != null) {
			throw new SystemException("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList2();
		return extLst;
	}

	private void setExtLst(ExtensionBase child) {
		// Throws ClassCastException when given an ExtensionBase that is not an ExtensionList2.
		extLst = (ExtensionList2) child;
	}

	/**
	 * idx property.
	 * 
	 */
	@Override
	public LongValue getIndex() {
		return idx;
	}

	/**
	 * order property.
	 * 
	 */
	@Override
	public LongValue getOrder() {
		return order;
	}

	/**
	 * tx property.
	 * 
	 */
	@Override
	public SeriesTextSerializer getText() {
		return tx;
	}

	/**
	 * spPr property.
	 * 
	 */
	@Override
	public ShapeProperties2 getShapeProperties() {
		return spPr;
	}

	/**
	 * marker property.
	 * 
	 */
	public Marker getMarker() {
		return marker;
	}

	/**
	 * dPts property.
	 * 
	 */
	public DataPoint[] getDPts() {
		// Items come from dPts in stored order, which is also the order writeElement uses.
		return dPts.toArray(new DataPoint[0]);
	}

	/**
	 * dLbls property.
	 * 
	 */
	public DataLabels getDLbls() {
		return dLbls;
	}

	/**
	 * trendlines property.
	 * 
	 */
	public Trendline[] getTrendlines() {
		return trendlines.toArray(new Trendline[0]);
	}

	/**
	 * errBars property.
	 * 
	 */
	public ErrorBars[] getErrBars() {
		return errBars.toArray(new ErrorBars[0]);
	}

	/**
	 * xVal property.
	 * 
	 */
	public AxisDataSource getXVal() {
		return xVal;
	}

	/**
	 * yVal property.
	 * 
	 */
	public NumDataSource getYVal() {
		return yVal;
	}

	/**
	 * smooth property.
	 * 
	 */
	public BoolElement getSmooth() {
		return smooth;
	}

	/**
	 * extLst property.
	 * 
	 */
	@Override
	public ExtensionBase getExtLst() {
		return extLst;
	}

	/**
	 * Delegate taking a ScatterSeries, invocable asynchronously.
	 * 
	 */
	public static abstract class ScatterSeriesHandler extends MulticastDelegate {

		public abstract void apply(ScatterSeries obj);

		/**
		 * Wraps apply(obj) in an AsyncCall given to AsyncInvoker.beginInvoke; end passes the
		 * returned AsyncResult to AsyncInvoker.endInvoke.
		 */
		public final AsyncResult start(ScatterSeries obj, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ScatterSeriesHandler.this.apply(obj);
				}
			});
		}

		public final void end(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
