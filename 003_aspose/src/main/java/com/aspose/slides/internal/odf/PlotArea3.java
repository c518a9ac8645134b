/*
 * Reads a chart plot-area element: position, size, style, cell range, data-label mode and 3D view
 * settings. It also reads lights, axes, series, stock markers, wall and floor, each handed to its
 * own reader class. Some fields start at sentinel values such as UNSET_LABELS, 0 and 0xFFFFFFFF,
 * and writeTo leaves out any attribute still at its sentinel. Repeated children (light, axis,
 * series) are collected in lists in document order. The single children each keep only the last
 * one read. writeTo emits attributes first, then lights, axes and series, then the stock markers,
 * wall and floor.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeChecks;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PlotArea3 extends ElementReader {
	private String positionX;
	private String positionY;
	private String width;
	private String height;
	private String styleName;
	private String cellRangeAddress;

	/**
	 * Holds a code from DataLabelsModes, not the raw attribute text.
	 */
	private int dataLabelsMode;
	private String vrp;
	private String vpn;
	private String vup;
	/**
	 * A value of 0 counts as unset and is not written.
	 */
	private int projection;
	private String distance;
	private String focalLength;
	/**
	 * Stored in a long so the full unsigned 32-bit range from parseUnsignedInt fits.
	 */
	private long shadowSlant;
	private int shadeMode;
	private String ambientColor;
	/**
	 * Has no unset state: it defaults to false and is always written.
	 */
	private boolean lightingMode;
	private String transform;
	private List<Light3dProperties> lights;

	private List<ChartContent> axes;
	private List<Series> seriesList;
	private StockGainMarker stockGainMarker;
	private StockLossMarker stockLossMarker;
	private StockRangeLine stockRangeLine;
	private Wall wall;
	private SvgWidthAttributes floor;

	/**
	 * Used as the sentinel for "no data-label mode". An attribute explicitly set to "none" equals
	 * this value and is therefore not written back.
	 */
	public static final int UNSET_LABELS = DataLabelsModes.parseMode("none");

	/**
	 * Entries 0 to 17 are attribute names, handled in readAttributes. Entries 18 to 25 are child
	 * element local names, handled in readChildren.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("svg:x", "svg:y",
		"svg:width", "svg:height", "chart:style-name", "table:cell-range-address",
		"chart:data-source-has-labels", "dr3d:vrp", "dr3d:vpn", "dr3d:vup", "dr3d:projection",
		"dr3d:distance", "dr3d:focal-length", "dr3d:shadow-slant", "dr3d:shade-mode",
		"dr3d:ambient-color", "dr3d:lighting-mode", "dr3d:transform",
		"light", "axis", "series", "stock-gain-marker", "stock-loss-marker", "stock-range-line", "wall", "floor");

	public PlotArea3(XmlReader reader) {
		// Must run before readChildren, because the child handler adds to the lists created here.
		initFields();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (ATTRIBUTE_NAMES.indexOf(name)) {
					case 0:
						positionX = value;
						return true;
					case 1:
						positionY = value;
						return true;
					case 2:
						width = value;
						return true;
					case 3:
						height = value;
						return true;
					case 4:
						styleName = value;
						return true;
					case 5:
						cellRangeAddress = value;
						return true;
					case 6:
						dataLabelsMode = DataLabelsModes.parseMode(value);
						return true;
					case 7:
						vrp = value;
						return true;
					case 8:
						vpn = value;
						return true;
					case 9:
						vup = value;
						return true;
					case 10:
						projection = ProjectionConverter.parse(value);
						return true;
					case 11:
						distance = value;
						return true;
					case 12:
						focalLength = value;
						return true;
					case 13:
						// For example, "30" becomes 30, which differs from the unset marker, so it
						// is written back.
						shadowSlant = ElementReader.parseUnsignedInt(value);
						return true;
					case 14:
						shadeMode = ShadeModeConverter.parse(value);
						return true;
					case 15:
						ambientColor = value;
						return true;
					case 16:
						lightingMode = NumberParser.parseBoolean(value);
						return true;
					case 17:
						transform = value;
						return true;
					default:
						return false;
				}
			}
		});
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// Matched by local name, so any namespace prefix on the child is ignored.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
					case 18:
						Light3dProperties light = new Light3dProperties(reader);
						lights.addItem(light);
						break;
					case 19:
						ChartContent axis = new ChartContent(reader);
						axes.addItem(axis);
						break;
					case 20:
						Series series = new Series(reader);
						seriesList.addItem(series);
						break;
					case 21:
						stockGainMarker = new StockGainMarker(reader);
						break;
					case 22:
						stockLossMarker = new StockLossMarker(reader);
						break;
					case 23:
						stockRangeLine = new StockRangeLine(reader);
						break;
					case 24:
						wall = new Wall(reader);
						break;
					case 25:
						floor = new SvgWidthAttributes(reader);
						break;

					// Returns false for unknown children. Every recognised case breaks to the
					// shared return true below.
					default:
						return false;
				}
				return true;
			}
		});
	}

	public PlotArea3() {
		initFields();
	}

	private void initFields() {
		// Every sentinel is set here, so both constructors start from the same unset state.
		this.dataLabelsMode = UNSET_LABELS;
		this.projection = 0;
		// 0xFFFFFFFF marks a shadow slant that was not set
		this.shadowSlant = 0xFFFFFFFFL;
		this.shadeMode = 0;
		this.lights = new List<>();
		this.axes = new List<>();
		this.seriesList = new List<>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		if (this.positionX != null) writer.writeUriAttribute("svg:x", this.positionX);
		if (this.positionY != null) writer.writeUriAttribute("svg:y", this.positionY);
		if (this.width != null) writer.writeUriAttribute("svg:width", this.width);
		if (this.height != null) writer.writeUriAttribute("svg:height", this.height);
		if (this.styleName != null) writer.writeUriAttribute("chart:style-name", this.styleName);
		if (this.cellRangeAddress != null) writer.writeUriAttribute("table:cell-range-address", this.cellRangeAddress);
		// Written only when the mode differs from the sentinel. A parsed "none" is therefore
		// dropped.
		if (this.dataLabelsMode != UNSET_LABELS)
			writer.writeUriAttribute("chart:data-source-has-labels", DataLabelsModes.formatMode(this.dataLabelsMode));
		if (this.vrp != null) writer.writeUriAttribute("dr3d:vrp", this.vrp);
		if (this.vpn != null) writer.writeUriAttribute("dr3d:vpn", this.vpn);
		if (this.vup != null) writer.writeUriAttribute("dr3d:vup", this.vup);
		// A projection or shade mode of 0, whether it was parsed or never set, is left out.
		if (this.projection != 0)
			writer.writeUriAttribute("dr3d:projection", ProjectionConverter.format(this.projection));
		if (this.distance != null) writer.writeUriAttribute("dr3d:distance", this.distance);
		if (this.focalLength != null) writer.writeUriAttribute("dr3d:focal-length", this.focalLength);
		// Only the low 32 bits are compared. So 0xFFFFFFFF means unset, while a parsed 30 passes
		// the test and is formatted as unsigned.
		if ((this.shadowSlant & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("dr3d:shadow-slant", NumberParser.formatUnsigned(this.shadowSlant));
		if (this.shadeMode != 0)
			writer.writeUriAttribute("dr3d:shade-mode", ShadeModeConverter.format(this.shadeMode));
		if (this.ambientColor != null) writer.writeUriAttribute("dr3d:ambient-color", this.ambientColor);
		// Always emitted. With no attribute in the input, "false" is written.
		writer.writeUriAttribute("dr3d:lighting-mode", this.lightingMode ? "true" : "false");
		if (this.transform != null) writer.writeUriAttribute("dr3d:transform", this.transform);

		// Each list is walked with its iterator. The finally block disposes the iterator if it
		// implements IDisposable, even when a writeTo throws.
		Iterator lightIterator = this.lights.iterator();
		try {
			while (lightIterator.hasNext()) {
				((Light3dProperties) lightIterator.next()).writeTo("dr3d", writer, "light");
			}
		} finally {
			if (TypeChecks.isInstance(lightIterator, IDisposable.class)) {
				((IDisposable) lightIterator).dispose();
			}
		}
		// Axes follow lights, and series follow axes, so child order in the output is fixed by
		// this method, not by the input order.
		Iterator axisIterator = this.axes.iterator();
		try {
			while (axisIterator.hasNext()) {
				((ChartContent) axisIterator.next()).writeTo("chart", writer, "axis");
			}
		} finally {
			if (TypeChecks.isInstance(axisIterator, IDisposable.class)) {
				((IDisposable) axisIterator).dispose();
			}
		}
		Iterator seriesIterator = this.seriesList.iterator();
		try {
			while (seriesIterator.hasNext()) {
				((Series) seriesIterator.next()).writeTo("chart", writer, "series");
			}
		} finally {
			if (TypeChecks.isInstance(seriesIterator, IDisposable.class)) {
				((IDisposable) seriesIterator).dispose();
			}
		}
		// Each single child is written only if it was read. A null one leaves no element.
		if (this.stockGainMarker != null)
			this.stockGainMarker.writeTo("chart", writer, "stock-gain-marker");
		if (this.stockLossMarker != null)
			this.stockLossMarker.writeTo("chart", writer, "stock-loss-marker");
		if (this.stockRangeLine != null)
			this.stockRangeLine.writeTo("chart", writer, "stock-range-line");
		if (this.wall != null)
			this.wall.writeTo("chart", writer, "wall");
		if (this.floor != null)
			this.floor.writeTo("chart", writer, "floor");
		writer.writeEndElement();
	}
}
