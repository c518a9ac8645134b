/*
 * Reads and writes a chart-space element of extended chart markup. The reading constructor fills
 * up to eight child parts from an XmlReader, picking each one by its position in CHILD_NAMES.
 * writeTo emits them back in a fixed order under the cx prefix. The no-argument constructor
 * creates an empty chart data part and chart body, the two parts that writeTo writes without a
 * null check. Callers add or replace the other parts through addSpPr and the setters before
 * writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartSpace extends ElementReader {

	private ExternalDataContainer chartData;
	private ChartBody chart;
	private ShapeProperties2 spPr;
	private TextBody txPr;
	private ColorMap clrMapOvr;
	private FormatOverridesXml fmtOvrs;
	private PrintSettings2 printSettings;
	private ExtensionListXml extLst;
	private boolean roundedCorners;
	private boolean autoTitleDeleted;

	/**
	 * The case numbers in the child handler are positions in this list, so inserting or reordering
	 * names here changes which field each element is stored in.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex("chartData",
			"chart", "spPr", "txPr", "clrMapOvr", "fmtOvrs", "printSettings",
			"extLst");

	public ChartSpace(XmlReader reader) {
		// Each recognised child is passed to its part's reading constructor, and names not in the
		// list make the handler return false. A repeated child replaces the earlier one, because
		// each case simply assigns the field.
		readChildren(reader, new ChildHandler2() {

			@Override
			public boolean handle(XmlReader element) {
				switch (CHILD_NAMES.indexOf(reader.getName())) {
				case 0:
					chartData = new ExternalDataContainer(reader);
					break;
				case 1:
					chart = new ChartBody(reader);
					break;
				case 2:
					spPr = new ShapeProperties2(reader);
					break;
				case 3:
					txPr = new TextBody(reader);
					break;
				case 4:
					clrMapOvr = new ColorMap(reader);
					break;
				case 5:
					fmtOvrs = new FormatOverridesXml(reader);
					break;
				case 6:
					printSettings = new PrintSettings2(reader);
					break;
				case 7:
					extLst = new ExtensionListXml(reader);
					break;
				default:
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * writeTo needs chartData and chart to be non-null, and this constructor ensures that; the
	 * reading constructor assigns them only when those elements are present in the markup.
	 */
	public ChartSpace() {
		chartData = new ExternalDataContainer();
		chart = new ChartBody();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer,
			String localName) {

		// The element always gets the cx prefix and the chartex namespace, whatever prefix the
		// caller passes; only localName comes from the arguments.
		writer.writeAttribute("cx", localName,
				"http://schemas.microsoft.com/office/drawing/2014/chartex");

		// Each namespace is declared only when the writer cannot already resolve it, so a chart
		// space written inside output that already declares r, a, m and the others does not repeat
		// those declarations.
		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
			writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/math") == null) {
			writer.writeQualifiedAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
		}
		if (writer.resolveValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null) {
			writer.writeQualifiedAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		}
		if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null) {
			writer.writeQualifiedAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
		}
		if (writer.resolveValue("http://schemas.microsoft.com/office/drawing/2010/main") == null) {
			writer.writeQualifiedAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
		}
		if (writer.resolveValue("http://www.w3.org/2001/XMLSchema") == null) {
			writer.writeQualifiedAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
		}

		// The output order is set by these calls, not by the order the elements were read:
		// chartData, then chart, then each optional part that is non-null.
		chartData.writeTo("cx", writer, "chartData");
		chart.writeTo("cx", writer, "chart");
		if (spPr != null)
			spPr.writeTo("cx", writer, "spPr");
		if (txPr != null)
			txPr.writeTo("cx", writer, "txPr");
		if (clrMapOvr != null)
			clrMapOvr.writeTo("cx", writer, "clrMapOvr");
		if (fmtOvrs != null)
			fmtOvrs.writeTo("cx", writer, "fmtOvrs");
		if (printSettings != null)
			printSettings.writeTo("cx", writer, "printSettings");
		if (extLst != null)
			extLst.writeTo("cx", writer, "extLst");

		writer.endElement();
	}

	/**
	 * Throws if shape properties already exist, whether they were read from markup or added
	 * earlier, so an instance built from a reader should be checked with getSpPr first.
	 */
	public final ShapeProperties2 addSpPr() {
		if (spPr != null) {
			throw new com.aspose.slides.exceptions.Exception(
					"Only one <spPr> element can be added.");
		}
		spPr = new ShapeProperties2();
		return spPr;
	}

	public final void setFmtOvrs(FormatOverridesXml value)
	{
		fmtOvrs = value;
	}

	public final void setExtLst(ExtensionListXml value)
	{
		extLst = value;
	}
	public final ExternalDataContainer getChartData() {
		return chartData;
	}

	public final ChartBody getChart() {
		return chart;
	}

	public final ShapeProperties2 getSpPr() {
		return spPr;
	}

	public final ColorMap getClrMapOvr() {
		return clrMapOvr;
	}

	public final FormatOverridesXml getFmtOvrs() {
		return fmtOvrs;
	}

	public final ExtensionListXml getExtLst() {
		return extLst;
	}

	/**
	 * Whether the chart frame has rounded corners. The extended chart markup has no place for it,
	 * so the value lives with this element only.
	 */
	public final boolean getRoundedCorners() {
		return roundedCorners;
	}

	public final void setRoundedCorners(boolean value) {
		roundedCorners = value;
	}

	/**
	 * Whether the automatic title of the chart is deleted; kept with this element only, like
	 * getRoundedCorners.
	 */
	public final boolean getAutoTitleDeleted() {
		return autoTitleDeleted;
	}

	public final void setAutoTitleDeleted(boolean value) {
		autoTitleDeleted = value;
	}
}
