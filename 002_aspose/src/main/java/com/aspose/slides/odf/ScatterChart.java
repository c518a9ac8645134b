/*
 * Holds a scatter chart group from chart XML. It keeps a scatter style, an optional vary-colors
 * flag, any number of series, optional data labels, a list of axis ids and an optional extension
 * list. readElement walks the element's children and stores each by name, and writeElement emits
 * them back in one fixed order under the "c" prefix. The lists come from reset and the defaults (a
 * scatter style and two axis ids) from finish; readElement appends into those lists, so they must
 * exist before it runs. For building a chart in code, initCallbacks makes a pair of delegates per
 * child kind: a factory that creates and attaches a new child, and a listener that attaches one
 * handed to it.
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
 * Scatter Chart
 * 
 */
public class ScatterChart extends ChartGroupBase {
	private ScatterStyle scatterStyle;
	private BoolElement varyColors;
	private List<ScatterSeries> series;
	private DataLabels dLbls;
	private List<BreakValueProperty> axIds;
	private ExtensionList2 extLst;
	private BoolElement.ValueFactory varyColorsFactory;
	private BoolElement.ValueSetter varyColorsListener;
	private SeriesBase.SeriesFactory seriesFactory;
	private ScatterSeries.ScatterSeriesHandler seriesListener;
	private DataLabels.ResultGetter dLblsFactory;
	private DataLabels.ValueSetter dLblsListener;
	private ExtensionBase.ExtensionFactory extLstFactory;
	private ExtensionBase.ExtensionSetter extLstListener;

	/**
	 * The position of each name here is its case number in readElement's switch, e.g. "ser" is 2
	 * and "axId" is 4, so inserting or reordering a name means renumbering every case after it.
	 */
	private static final StringSwitchMap childNames = new StringSwitchMap("scatterStyle", "varyColors", "ser", "dLbls", "axId", "extLst");

	/**
	 * Read element from reader
	 * 
	 */
	@Override
	protected void readElement(XmlReader r) {

		// Saved so the loop stops at this element's own end tag and passes over end tags of other
		// names.
		String parentElement = r.getLocalName();
		readAttributes(r);

		// An empty element has no children and no end tag to wait for, so reading ends once the
		// attributes are read.
		if (r.isEmptyElement()) {
			return;
		}
		boolean unknown = false;
		// After r.skip() the reader already sits on the node that follows the skipped subtree. The
		// unknown flag makes the next pass examine that node without calling r.read(), which would
		// step over it; isEof ends the loop once input is used up.
		while ((unknown && !r.isEof()) || r.read()) {
			unknown = false;
			// node type 1 is an element start, 15 an element end
			if (r.getNodeType() == XmlNodeType.Element) {
				switch (childNames.indexOf(r.getLocalName())) {
				case 0:
				{
					// A repeated single child overwrites the previous one, so the last one read
					// wins; the private create methods instead throw on a second one.
					scatterStyle = (new ScatterStyle(r));
					break;
				}
				case 1:
				{
					varyColors = (new BoolElement(r));
					break;
				}
				case 2:
				{
					// Each <ser>, like each <axId> below, is appended, so the lists keep document
					// order.
					ScatterSeries ser = new ScatterSeries(r);
					series.addItem(ser);
					break;
				}
				case 3:
				{
					dLbls = (new DataLabels(r));
					break;
				}
				case 4:
				{
					BreakValueProperty axId = new BreakValueProperty(r);
					axIds.addItem(axId);
					break;
				}
				case 5:
				{
					extLst = (new ExtensionList2(r));
					break;
				}
				default:
				{
					// An unrecognised child is passed over together with its whole subtree instead
					// of failing the read.
					r.skip();
					unknown = true;
					break;
				}
				}
			} else if (r.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(r.getLocalName(), parentElement)) {
				// Only the end tag matching parentElement ends the read.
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
	public ScatterChart(XmlReader r) {
		super(r);
	}

	public ScatterChart() {
		super();
	}

	/**
	 * Initialize collection properties
	 * 
	 */
	@Override
	protected void reset() {
		// readElement, createSeries, addSeries, finish and writeElement all use these lists, so
		// they must be created here before any of those run.
		series = new List<ScatterSeries>();
		axIds = new List<BreakValueProperty>();
	}

	/**
	 * Initialize delegates
	 * 
	 */
	@Override
	protected void initCallbacks() {
		// Each delegate forwards to a private method of this instance. The varyColors, dLbls and
		// extLst factories refuse a second child, while the series factory appends without limit.
		varyColorsFactory = new BoolElement.ValueFactory() {
			@Override
			public BoolElement create() {
				return ScatterChart.this.createVaryColors();
			}
		};
		varyColorsListener = new BoolElement.ValueSetter() {
			@Override
			public void apply(BoolElement val) {
				ScatterChart.this.setVaryColors(val);
			}
		};
		seriesFactory = new SeriesBase.SeriesFactory() {
			@Override
			public SeriesBase create() {
				return ScatterChart.this.createSeries();
			}
		};
		seriesListener = new ScatterSeries.ScatterSeriesHandler() {
			@Override
			public void apply(ScatterSeries ser) {
				ScatterChart.this.addSeries(ser);
			}
		};
		dLblsFactory = new DataLabels.ResultGetter() {
			@Override
			public DataLabels get() {
				return ScatterChart.this.createDLbls();
			}
		};
		dLblsListener = new DataLabels.ValueSetter() {
			@Override
			public void apply(DataLabels val) {
				ScatterChart.this.setDLbls(val);
			}
		};
		extLstFactory = new ExtensionBase.ExtensionFactory() {
			@Override
			public ExtensionBase create() {
				return ScatterChart.this.createExtLst();
			}
		};
		extLstListener = new ExtensionBase.ExtensionSetter() {
			@Override
			public void apply(ExtensionBase obj) {
				ScatterChart.this.setExtLst(obj);
			}
		};
	}

	/**
	 * Initialize default values for members
	 * 
	 */
	@Override
	protected void finish() {
		scatterStyle = new ScatterStyle();
		// Two placeholder ids are added because getFirstAxId and getSecondAxId read positions 0
		// and 1, and writeElement writes exactly two axId elements.
		axIds.addItem(new BreakValueProperty());
		axIds.addItem(new BreakValueProperty());
	}

	/**
	 * Write element to writer
	 * 
	 */
	@Override
	public void writeElement(String ns, XmlWriter w, String elementName) {
		// Children go out in a fixed order, whatever order they were read in. They use the "c"
		// prefix, while only the outer element uses ns. scatterStyle is written with no null
		// check, so it must be set, as finish does.
		w.writeStartElement(ns, elementName, null);

		scatterStyle.writeElement("c", w, "scatterStyle");
		if (varyColors != null) {
			varyColors.writeElement("c", w, "varyColors");
		}

		for (ScatterSeries item : series) {
			item.writeElement("c", w, "ser");
		}

		if (dLbls != null) {
			dLbls.writeElement("c", w, "dLbls");
		}
		// Only the first two entries of axIds are written; a third one read from input stays in
		// the list but is not written.
		getFirstAxId().writeElement("c", w, "axId");
		getSecondAxId().writeElement("c", w, "axId");
		if (extLst != null) {
			extLst.writeElement("c", w, "extLst");
		}

		w.writeEndElement();
	}

	/**
	 * Get varyColors child factory delegate for <varyColors> tag.
	 * 
	 */
	public BoolElement.ValueFactory getVaryColorsFactory() {
		return varyColorsFactory;
	}

	/**
	 * Get varyColors child listener delegate for <varyColors> tag.
	 * 
	 */
	public BoolElement.ValueSetter getVaryColorsListener() {
		return varyColorsListener;
	}

	/**
	 * Creates and stores the single varyColors child for a caller to fill afterwards; when one is
	 * already present it throws SystemException instead of replacing it.
	 */
	private BoolElement createVaryColors() {
		if (varyColors != null) {
			throw new SystemException("Only one <varyColors> element can be added.");
		}
		varyColors = new BoolElement();
		return varyColors;
	}

	/**
	 * Replaces any existing value without a check; setting null makes writeElement leave the
	 * element out.
	 */
	private void setVaryColors(BoolElement child) {
		varyColors = child;
	}

	/**
	 * Get series child factory delegate for <ser> tag.
	 * 
	 */
	@Override
	public SeriesBase.SeriesFactory getSeriesFactory() {
		return seriesFactory;
	}

	/**
	 * Get series child listener delegate for <ser> tag.
	 * 
	 */
	public ScatterSeries.ScatterSeriesHandler getSeriesListener() {
		return seriesListener;
	}

	/**
	 * The new series is appended before it is returned, so a caller's later changes to it show up
	 * in getSeries and writeElement.
	 */
	private SeriesBase createSeries() {
		ScatterSeries child = new ScatterSeries();
		series.addItem(child);
		return child;
	}

	private void addSeries(ScatterSeries child) {
		series.addItem(child);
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

	private ExtensionBase createExtLst() {
		if (extLst != null) {
			throw new SystemException("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList2();
		return extLst;
	}

	private void setExtLst(ExtensionBase child) {
		// Throws ClassCastException for an ExtensionBase of any other type.
		extLst = (ExtensionList2) child;
	}

	/**
	 * ScatterStyle property.
	 * 
	 */
	public ScatterStyle getScatterStyle() {
		return scatterStyle;
	}

	/**
	 * varyColors property.
	 * 
	 */
	public BoolElement getVaryColors() {
		return varyColors;
	}

	/**
	 * series property.
	 * 
	 */
	@Override
	public SeriesBase[] getSeries() {
		// The override declares SeriesBase[], but every item comes from a list of ScatterSeries.
		return series.toArray(new ScatterSeries[0]);
	}

	/**
	 * dLbls property.
	 * 
	 */
	public DataLabels getDLbls() {
		return dLbls;
	}

	/**
	 * axIds property.
	 * 
	 */
	public BreakValueProperty getFirstAxId() {
		// Requires axIds to hold at least one item; finish provides two.
		return axIds.get_Item(0);
	}

	/**
	 * axIds property.
	 * 
	 */
	public BreakValueProperty getSecondAxId() {
		return axIds.get_Item(1);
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
	 * Delegate taking a ScatterChart, invocable asynchronously.
	 * 
	 */
	public static abstract class ScatterChartHandler extends MulticastDelegate {

		public abstract void apply(ScatterChart obj);

		/**
		 * Wraps apply(obj) in an AsyncCall handed to AsyncInvoker.beginInvoke with the given
		 * context and state; end passes the returned AsyncResult to AsyncInvoker.endInvoke.
		 */
		public final AsyncResult start(ScatterChart obj, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ScatterChartHandler.this.apply(obj);
				}
			});
		}

		public final void end(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
