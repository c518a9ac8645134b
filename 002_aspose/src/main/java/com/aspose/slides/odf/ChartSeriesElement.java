/*
 * Holds one chart series: five string attributes, among them the values cell range and the
 * attached axis, plus domain, mean-value, regression-curve, error-indicator and data-point
 * children. readAttributes fills the strings, and readElement builds each child from the same
 * reader and stores it in a list or a single field. writeElement emits all attributes and then the
 * children in one fixed order. reset allocates the two lists, and initCallbacks builds creator and
 * adder delegates that route to the private create, add and set methods, so other code can
 * assemble the same tree without parsing. The nested delegate types wrap apply or produce calls
 * for a whole series.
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
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeIndex;

public class ChartSeriesElement extends ElementBase2
{
	private String valuesCellRange;
	private String labelCellAddress;
	private String className;
	private String attachedAxis;
	private String styleName;
	/**
	 * Allocated only in reset(), yet readElement, writeElement, getDomains and the domain
	 * callbacks all dereference it, so reset must run before any of them; dataPoints below follows
	 * the same rule.
	 */
	private List<CellRangeElement> domains;
	/**
	 * This field and the next two are single-valued children: null means absent, and writeElement
	 * skips a null one.
	 */
	private StyleNameAttributes meanValue;
	private ChartStyleElement2 regressionCurve;
	private ChartStyleElement errorIndicator;
	private List<ChartRepeatedElement> dataPoints;
	
	/**
	 * These delegates are assigned only in initCallbacks, so each getter returns null before that
	 * runs.
	 */
	private CellRangeElement.ElementFactory domainCreator;
	private CellRangeElement.ElementVisitor domainAdder;
	private StyleNameAttributes.StyleNameCreator meanValueCreator;
	private StyleNameAttributes.StyleNameHandler meanValueAdder;
	private ChartStyleElement2.ChartStyleFactory regressionCurveCreator;
	private ChartStyleElement2.ChartStyleAdder regressionCurveAdder;
	private ChartStyleElement.ElementFactory errorIndicatorCreator;
	private ChartStyleElement.ElementProcessor errorIndicatorAdder;
	private ChartRepeatedElement.ElementFactory dataPointCreator;
	private ChartRepeatedElement.ElementVisitor dataPointAdder;
	
	/**
	 * Indices 0 to 4 are child element names looked up in readElement, and 5 to 9 are attribute
	 * names looked up in readAttributes. Both switches hard-code these positions, so inserting a
	 * name shifts every case after it.
	 */
	private final static AttributeIndex attributeNames = new AttributeIndex(
		"domain",
		"mean-value",
		"regression-curve",
		"error-indicator",
		"data-point",
		"chart:values-cell-range-address",
		"chart:label-cell-address",
		"chart:class",
		"chart:attached-axis",
		"chart:style-name"
	);
	
	@Override
	protected void readElement(XmlReader reader)
	{
		// <chart:series>
		//   <chart:domain chart:cell-range-address="Tabelle1.A1:.A4" />
		//   <chart:domain chart:cell-range-address="Tabelle1.B1:.B4" />
		//   <chart:data-point chart:repeated="2" />
		//   <chart:data-point />
		//   <chart:mean-value />
		//   <chart:regression-curve />
		//   <chart:error-indicator chart:attached-axis="values-x" />
		// </chart:series>
		
		String startName = reader.getName();
		readAttributes(reader);
		
		if (reader.isEmptyElement())
			return;
		
		boolean unknown = false;
		while ((unknown && !reader.isEof()) || reader.hasNextChild())
		{
			// stop at the end tag matching the start element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isSameName(reader.getName(), startName))
				break;
			
			unknown = false;
			
			if (reader.getNodeType() == XmlNodeType.Element)
				switch (attributeNames.indexOf(reader.getName()))
				{
				// Each domain child is appended, so several are kept in document order; the
				// example above yields a list of two.
				case 0:
					// <chart:domain>
					CellRangeElement domain = new CellRangeElement(reader);
					domains.addItem(domain);
					break;
				// A second mean-value child silently replaces the first here, whereas
				// createMeanValue throws in the same situation; regression-curve and
				// error-indicator behave the same way.
				case 1:
					// <chart:mean-value>
					meanValue = new StyleNameAttributes(reader);
					break;
				case 2:
					// <chart:regression-curve>
					regressionCurve = new ChartStyleElement2(reader);
					break;
				case 3:
					// <chart:error-indicator>
					errorIndicator = new ChartStyleElement(reader);
					break;
				// Appended like domains, so the example's two data-point elements give two
				// entries; no repeat expansion happens here.
				case 4:
					// <chart:data-point>
					ChartRepeatedElement dataPoint = new ChartRepeatedElement(reader);
					dataPoints.addItem(dataPoint);
					break;
				// An unlisted child is skipped whole, and unknown makes the next pass examine the
				// node the skip stopped on.
				default:
					reader.skip();
					unknown = true;
					break;
				}
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
		// chart:values-cell-range-address="Tabelle1.B2:.B4"
		// chart:label-cell-address="Tabelle1.B1"
		// chart:class="chart:bar"
		// chart:attached-axis="primary-x"
		while (reader.hasNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			
			// The switch has no default branch, so a name not in the table is dropped. So is one
			// with an index from 0 to 4: an attribute literally named domain gets index 0 and
			// matches no case.
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
			case 5:
				valuesCellRange = reader.getAttributeValue();
				break;
			case 6:
				labelCellAddress = reader.getAttributeValue();
				break;
			case 7:
				className = reader.getAttributeValue();
				break;
			case 8:
				attachedAxis = reader.getAttributeValue();
				break;
			case 9:
				styleName = reader.getAttributeValue();
				break;
			}
		}
		reader.finishAttributes();
	}
	
	public ChartSeriesElement(XmlReader reader)
	{
		super(reader);
	}
	
	public ChartSeriesElement()
	{
		super();
	}
	
	@Override
	protected void reset()
	{
		// Fresh empty lists replace any earlier ones and discard their contents.
		domains = new List<CellRangeElement>();
		dataPoints = new List<ChartRepeatedElement>();
	}
	
	@Override
	protected void initCallbacks()
	{
		// Each creator builds a new child and attaches it in one step, while each adder attaches a
		// child built elsewhere.
		domainCreator = new CellRangeElement.ElementFactory()
		{
			@Override
			public CellRangeElement create()
			{
				return createDomain();
			}
		};
		domainAdder = new CellRangeElement.ElementVisitor()
		{
			@Override
			public void visit(CellRangeElement domain)
			{
				addDomain(domain);
			}
		};
		
		// Unlike the list-backed pairs, this creator throws if a mean value already exists, while
		// the adder overwrites it without checking.
		meanValueCreator = new StyleNameAttributes.StyleNameCreator()
		{
			@Override
			public StyleNameAttributes create()
			{
				return createMeanValue();
			}
		};
		meanValueAdder = new StyleNameAttributes.StyleNameHandler()
		{
			@Override
			public void handle(StyleNameAttributes meanValue)
			{
				setMeanValue(meanValue);
			}
		};
		
		regressionCurveCreator = new ChartStyleElement2.ChartStyleFactory()
		{
			@Override
			public ChartStyleElement2 build()
			{
				return createRegressionCurve();
			}
		};
		regressionCurveAdder = new ChartStyleElement2.ChartStyleAdder()
		{
			@Override
			public void handle(ChartStyleElement2 regressionCurve)
			{
				setRegressionCurve(regressionCurve);
			}
		};
		
		errorIndicatorCreator = new ChartStyleElement.ElementFactory()
		{
			@Override
			public ChartStyleElement create()
			{
				return createErrorIndicator();
			}
		};
		errorIndicatorAdder = new ChartStyleElement.ElementProcessor()
		{
			@Override
			public void process(ChartStyleElement errorIndicator)
			{
				setErrorIndicator(errorIndicator);
			}
		};
		
		dataPointCreator = new ChartRepeatedElement.ElementFactory()
		{
			@Override
			public ChartRepeatedElement create()
			{
				return createDataPoint();
			}
		};
		dataPointAdder = new ChartRepeatedElement.ElementVisitor()
		{
			@Override
			public void visit(ChartRepeatedElement dataPoint)
			{
				addDataPoint(dataPoint);
			}
		};
	}
	
	@Override
	protected void finish()
	{
	}
	
	@Override
	public void writeElement(String namespace, XmlWriter writer, String elementName)
	{
		// Every attribute is added while only the start tag is open, before the first child
		// element is written.
		writer.startElement(namespace, elementName, null);
		
		// chart:values-cell-range-address="Tabelle1.B2:.B4"
		if (valuesCellRange != null)
			writer.addAttribute("chart:values-cell-range-address", valuesCellRange);
		
		// chart:label-cell-address="Tabelle1.B1"
		if (labelCellAddress != null)
			writer.addAttribute("chart:label-cell-address", labelCellAddress);
		
		// chart:class="chart:bar"
		if (className != null)
			writer.addAttribute("chart:class", className);
		
		// chart:attached-axis="primary-x"
		if (attachedAxis != null)
			writer.addAttribute("chart:attached-axis", attachedAxis);
		
		// chart:style-name="S1"
		if (styleName != null)
			writer.addAttribute("chart:style-name", styleName);
		
		// <chart:domain>
		for (CellRangeElement domain : domains)
			domain.writeElement("chart", writer, "domain");
		
		// <chart:mean-value>
		if (meanValue != null)
			meanValue.writeElement("chart", writer, "mean-value");
		
		// <chart:regression-curve>
		if (regressionCurve != null)
			regressionCurve.writeElement("chart", writer, "regression-curve");
		
		// <chart:error-indicator>
		if (errorIndicator != null)
			errorIndicator.writeElement("chart", writer, "error-indicator");
		
		// <chart:data-point>
		for (ChartRepeatedElement dataPoint : dataPoints)
			dataPoint.writeElement("chart", writer, "data-point");
		
		writer.endElement();
	}
	
	public CellRangeElement.ElementFactory getDomainCreator()
	{
		return domainCreator;
	}
	
	public CellRangeElement.ElementVisitor getDomainAdder()
	{
		return domainAdder;
	}
	
	/**
	 * The new domain is already in the list when it is returned, so the caller fills it in place;
	 * any number may be added.
	 */
	private CellRangeElement createDomain()
	{
		CellRangeElement domain = new CellRangeElement();
		domains.addItem(domain);
		return domain;
	}
	
	private void addDomain(CellRangeElement domain)
	{
		domains.addItem(domain);
	}
	
	public StyleNameAttributes.StyleNameCreator getMeanValueCreator()
	{
		return meanValueCreator;
	}
	
	public StyleNameAttributes.StyleNameHandler getMeanValueAdder()
	{
		return meanValueAdder;
	}
	
	/**
	 * A second call throws SystemException, but setMeanValue has no such check and may even set
	 * the field back to null, after which this creator works again.
	 */
	private StyleNameAttributes createMeanValue()
	{
		if (meanValue != null)
			throw new SystemException("Only one <mean_value> element can be added.");
		else
			meanValue = new StyleNameAttributes();
		return meanValue;
	}
	
	private void setMeanValue(StyleNameAttributes meanValue)
	{
		this.meanValue = meanValue;
	}
	
	public ChartStyleElement2.ChartStyleFactory getRegressionCurveCreator()
	{
		return regressionCurveCreator;
	}
	
	public ChartStyleElement2.ChartStyleAdder getRegressionCurveAdder()
	{
		return regressionCurveAdder;
	}
	
	/**
	 * Same one-only rule as createMeanValue, applied to the regression curve.
	 */
	private ChartStyleElement2 createRegressionCurve()
	{
		if (regressionCurve != null)
			throw new SystemException("Only one <regression_curve> element can be added.");
		else
			regressionCurve = new ChartStyleElement2();
		return regressionCurve;
	}
	
	private void setRegressionCurve(ChartStyleElement2 regressionCurve)
	{
		this.regressionCurve = regressionCurve;
	}
	
	public ChartStyleElement.ElementFactory getErrorIndicatorCreator()
	{
		return errorIndicatorCreator;
	}
	
	public ChartStyleElement.ElementProcessor getErrorIndicatorAdder()
	{
		return errorIndicatorAdder;
	}
	
	/**
	 * Same one-only rule again, applied to the error indicator.
	 */
	private ChartStyleElement createErrorIndicator()
	{
		if (errorIndicator != null)
			throw new SystemException("Only one <error_indicator> element can be added.");
		else
			errorIndicator = new ChartStyleElement();
		return errorIndicator;
	}
	
	private void setErrorIndicator(ChartStyleElement errorIndicator)
	{
		this.errorIndicator = errorIndicator;
	}
	
	public ChartRepeatedElement.ElementFactory getDataPointCreator()
	{
		return dataPointCreator;
	}
	
	public ChartRepeatedElement.ElementVisitor getDataPointAdder()
	{
		return dataPointAdder;
	}
	
	/**
	 * Like createDomain, the new data point joins the list before it is returned.
	 */
	private ChartRepeatedElement createDataPoint()
	{
		ChartRepeatedElement dataPoint = new ChartRepeatedElement();
		dataPoints.addItem(dataPoint);
		return dataPoint;
	}
	
	private void addDataPoint(ChartRepeatedElement dataPoint)
	{
		dataPoints.addItem(dataPoint);
	}
	
	public String getValuesCellRange()
	{
		return valuesCellRange;
	}
	
	public void setValuesCellRange(String valuesCellRange)
	{
		this.valuesCellRange = valuesCellRange;
	}
	
	public String getLabelCellAddress()
	{
		return labelCellAddress;
	}
	
	public void setLabelCellAddress(String labelCellAddress)
	{
		this.labelCellAddress = labelCellAddress;
	}
	
	public String getClassName()
	{
		return className;
	}
	
	public void setClassName(String className)
	{
		this.className = className;
	}
	
	public String getAttachedAxis()
	{
		return attachedAxis;
	}
	
	public void setAttachedAxis(String axis)
	{
		attachedAxis = axis;
	}
	
	public String getStyleName()
	{
		return styleName;
	}
	
	public void setStyleName(String styleName)
	{
		this.styleName = styleName;
	}
	
	/**
	 * Builds an array from the list's current contents; an empty list gives an empty array.
	 */
	public CellRangeElement[] getDomains()
	{
		return domains.toArray(new CellRangeElement[0]);
	}
	
	public StyleNameAttributes getMeanValue()
	{
		return this.meanValue;
	}
	
	public ChartStyleElement2 getRegressionCurve()
	{
		return this.regressionCurve;
	}
	
	public ChartStyleElement getErrorIndicator()
	{
		return this.errorIndicator;
	}
	
	public ChartRepeatedElement[] getDataPoints()
	{
		return dataPoints.toArray(new ChartRepeatedElement[0]);
	}
	/**
	 * apply runs inside the AsyncCall that enqueue hands to beginInvoke, and execute passes the
	 * token to endInvoke; SeriesVisitor below is identical in shape.
	 */
	public static abstract class SeriesHandler extends MulticastDelegate
	{
		public abstract void apply(ChartSeriesElement instance);

		public final AsyncResult enqueue(ChartSeriesElement instance, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke() {
					SeriesHandler.this.apply(instance);
				}
			});
		}
		
		public final void execute(AsyncResult token) {
			AsyncInvoker.endInvoke(this, token);
		}
	}

	public static abstract class SeriesVisitor extends MulticastDelegate
	{
		public abstract void apply(ChartSeriesElement instance);

		public final AsyncResult enqueue(ChartSeriesElement instance, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke() {
					SeriesVisitor.this.apply(instance);
				}
			});
		}
		
		public final void execute(AsyncResult token) {
			AsyncInvoker.endInvoke(this, token);
		}
	}

	/**
	 * The produced series is stored with pushResult while the call runs, and execute reads it with
	 * peekResult only after endInvoke returns.
	 */
	public static abstract class SeriesFactory extends MulticastDelegate
	{
		public abstract ChartSeriesElement produce();

		public final AsyncResult enqueue(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke() {
					SeriesFactory.this.pushResult(SeriesFactory.this.produce());
				}
			});
		}
		
		public final ChartSeriesElement execute(AsyncResult token) {
			AsyncInvoker.endInvoke(this, token);
			return (ChartSeriesElement) peekResult();
		}
	}

	/**
	 * Makes a new ChartSeriesElement for its owner.
	 */
	public abstract static class SeriesSupplier extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		/**
		 * Declares only produce, with none of the begin and end wrappers that SeriesFactory has.
		 */
		public abstract ChartSeriesElement produce();
	}

	/**
	 * Hands a value to its owner.
	 */
	public abstract static class SeriesAction extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		/**
		 * Likewise only apply is declared, with no asynchronous wrapper.
		 */
		public abstract void apply(ChartSeriesElement series);
	}
}
