/*
 * Reads a chart series element. It takes five attributes: values range, label cell, class,
 * attached axis and style name. It also collects domain and data-point children in lists and keeps
 * single mean-value, regression-curve and error-indicator children. initFields must create both
 * lists before readChildren appends to them, and both constructors call it first. writeTo emits
 * the non-null attributes, then domains, mean value, regression curve, error indicator and data
 * points in that fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeChecks;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Series extends ElementReader {
	private String valuesRange;
	private String labelAddress;
	private String chartClass;
	private String attachedAxis;
	private String styleName;
	private List<CellRangeAddressAttributes> domains;
	private ChartStyleProperties meanValue;
	private RegressionCurve regressionCurve;
	private ChartStyleNameAttributes errorIndicator;
	private List<ChartRepeatAttributes> dataPoints;

	/**
	 * Entries 0 to 4 are attribute names. Entries 5 to 9 are child element local names.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("chart:values-cell-range-address",
		"chart:label-cell-address", "chart:class", "chart:attached-axis", "chart:style-name",
		"domain", "mean-value", "regression-curve", "error-indicator", "data-point");

	public Series(XmlReader reader) {
		initFields();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (ATTRIBUTE_NAMES.indexOf(name)) {
					case 0:
						valuesRange = value;
						return true;
					case 1:
						labelAddress = value;
						return true;
					case 2:
						chartClass = value;
						return true;
					case 3:
						attachedAxis = value;
						return true;
					case 4:
						styleName = value;
						return true;
					// Unrecognised attributes return false and are left to readAttributes.
					default:
						return false;
				}
			}
		});
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// Matched by local name, so the child prefix plays no part in the match.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
					case 5:
						// Domains may repeat. Each one is appended, keeping document order.
						CellRangeAddressAttributes domain = new CellRangeAddressAttributes(reader);
						domains.addItem(domain);
						break;
					case 6:
						// A second mean-value, regression-curve or error-indicator child replaces
						// the first.
						meanValue = new ChartStyleProperties(reader);
						break;
					case 7:
						regressionCurve = new RegressionCurve(reader);
						break;
					case 8:
						errorIndicator = new ChartStyleNameAttributes(reader);
						break;
					case 9:
						// Data points accumulate in order, alongside domains.
						ChartRepeatAttributes dataPoint = new ChartRepeatAttributes(reader);
						dataPoints.addItem(dataPoint);
						break;
					// Unknown children return false. Every matched case breaks to the shared
					// return true.
					default:
						return false;
				}
				return true;
			}
		});
	}

	public Series() {
		initFields();
	}

	/**
	 * Only the lists need setting up. All other fields may stay null, and writeTo skips them when
	 * they are null.
	 */
	private void initFields() {
		this.domains = new List<>();
		this.dataPoints = new List<>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		// Opens the output element. It is closed at the end, after every child has been written.
		writer.writeAttribute(prefix, elementName, null);
		if (this.valuesRange != null)
			writer.writeUriAttribute("chart:values-cell-range-address", this.valuesRange);
		if (this.labelAddress != null)
			writer.writeUriAttribute("chart:label-cell-address", this.labelAddress);
		if (this.chartClass != null)
			writer.writeUriAttribute("chart:class", this.chartClass);
		if (this.attachedAxis != null)
			writer.writeUriAttribute("chart:attached-axis", this.attachedAxis);
		if (this.styleName != null)
			writer.writeUriAttribute("chart:style-name", this.styleName);
		// Domains are written before the single children, and data points last, whatever order
		// they had when read.
		Iterator domainIterator = this.domains.iterator();
		try {
			while (domainIterator.hasNext()) {
				((CellRangeAddressAttributes) domainIterator.next()).writeTo("chart", writer, "domain");
			}
		} finally {
			// Disposes the iterator only when it implements IDisposable. Being in finally, this
			// also runs if a domain's writeTo throws.
			if (TypeChecks.isInstance(domainIterator, IDisposable.class)) {
				((IDisposable) domainIterator).dispose();
			}
		}
		if (this.meanValue != null)
			this.meanValue.writeTo("chart", writer, "mean-value");
		if (this.regressionCurve != null)
			this.regressionCurve.writeTo("chart", writer, "regression-curve");
		if (this.errorIndicator != null)
			this.errorIndicator.writeTo("chart", writer, "error-indicator");
		// With no data points the loop body never runs, and only the disposal check happens.
		Iterator dataPointIterator = this.dataPoints.iterator();
		try {
			while (dataPointIterator.hasNext()) {
				((ChartRepeatAttributes) dataPointIterator.next()).writeTo("chart", writer, "data-point");
			}
		} finally {
			if (TypeChecks.isInstance(dataPointIterator, IDisposable.class)) {
				((IDisposable) dataPointIterator).dispose();
			}
		}
		writer.writeEndElement();
	}
}
