/*
 * Holds the child elements read from, and written to, an element in the DrawingML chart namespace,
 * one field per known child name. The reader constructor walks the element's children once, builds
 * each known child from the same reader and drops unknown ones; the no-argument constructor starts
 * with only an empty chart. Callers then add parts through the create methods, which refuse a
 * second instance, or through the set methods, which replace freely. writeTo declares any
 * namespaces the writer cannot yet resolve, then emits the present children in one fixed order,
 * whatever order they were read in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class ChartSpace2 extends ElementReader
{
	private VaryColors date1904;
	private StringValueElement3 lang;
	private VaryColors roundedCorners;
	private StyleContainer2 style;
	private ColorMap clrMapOvr;
	private PivotSourceElement pivotSource;
	private ProtectionElement protection;
	private ChartElement chart;
	private ShapeProperties2 spPr;
	private TextBody txPr;
	private ExternalDataRef externalData;
	private PrintSettingsElement printSettings;
	private RelationshipIdElement userShapes;
	private ExtensionList4 extLst;

	/**
	 * Positions in this list are the case numbers in the constructor's switch, so inserting or
	 * reordering a name shifts every later case; the list also matches the order in which writeTo
	 * emits children.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex elementNames =
			new com.aspose.slides.internal.conversion.NameIndex(
					"date1904",
					"lang",
					"roundedCorners",
					"style",
					"clrMapOvr",
					"pivotSource",
					"protection",
					"chart",
					"spPr",
					"txPr",
					"externalData",
					"printSettings",
					"userShapes",
					"extLst"
			);

	public ChartSpace2(com.aspose.slides.ms.System.Xml.XmlReader node)
	{
		// An empty element has no children to read, so every field, chart included, stays null.
		if (node.isEmptyElement())
			return;
		String nodeName = node.getLocalName();
		// When true, the child just handled has already moved the reader onto the next node, so
		// the loop tests that node instead of calling read() again; the isEof check ends the loop
		// if that move reached the end of input.
		boolean continueDraft = false;
		// node type 1 is an element, 15 an end element; reading stops at the end tag of this element
		while (((continueDraft && !node.isEof()) || node.read())
				&& (node.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(node.getLocalName(), nodeName)))
		{
			continueDraft = false;
			if (node.getNodeType() == XmlNodeType.Element)
			{
				// A child name that occurs twice replaces the earlier object, so the last one read
				// wins.
				switch (elementNames.indexOf(node.getLocalName()))
				{
					case 0:
					{
						date1904 = new VaryColors(node);
						break;
					}
					case 1:
					{
						lang = new StringValueElement3(node);
						break;
					}
					case 2:
					{
						roundedCorners = new VaryColors(node);
						break;
					}
					case 3:
					{
						style = new StyleContainer2(node);
						break;
					}
					case 4:
					{
						clrMapOvr = new ColorMap(node);
						break;
					}
					case 5:
					{
						pivotSource = new PivotSourceElement(node);
						// As after node.skip() in the default branch, the reader is past this
						// child, so read() must not run before the next test; the loop expects the
						// cases that leave continueDraft false to stop on the child's last node.
						continueDraft = true;
						break;
					}
					case 6:
					{
						protection = new ProtectionElement(node);
						continueDraft = true;
						break;
					}
					case 7:
					{
						chart = new ChartElement(node);
						break;
					}
					case 8:
					{
						spPr = new ShapeProperties2(node);
						break;
					}
					case 9:
					{
						txPr = new TextBody(node);
						break;
					}
					case 10:
					{
						externalData = new ExternalDataRef(node);
						break;
					}
					case 11:
					{
						printSettings = new PrintSettingsElement(node);
						continueDraft = true;
						break;
					}
					case 12:
					{
						userShapes = new RelationshipIdElement(node);
						break;
					}
					case 13:
					{
						extLst = new ExtensionList4(node);
						break;
					}
					default:
					{
						// Unknown children are dropped with their whole subtree, so writeTo never
						// reproduces them.
						node.skip();
						continueDraft = true;
						break;
					}
				}
			}
		}
	}

	public ChartSpace2()
	{
		// writeTo writes chart without a null check, so this constructor creates an empty one; the
		// reader constructor sets it only when a chart child is present.
		chart = new ChartElement();
	}

	@Override
	public void writeTo(String namespaceUri, com.aspose.slides.internal.openxml.UriMappingXmlReader writer,
	                         String localName)
	{
		// Pairs with the writeEndElement at the end; the element gets prefix c and the chart
		// namespace whatever namespaceUri was passed.
		writer.writeAttribute("c", localName, "http://schemas.openxmlformats.org/drawingml/2006/chart");
		// Each prefix below is declared only when resolveValue returns null for its URI, so a URI
		// the writer already resolves is not declared twice.
		if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			writer.writeQualifiedAttribute("xmlns", "a", null,
					"http://schemas.openxmlformats.org/drawingml/2006/main");
		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/math") == null)
			writer.writeQualifiedAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
		if (writer.resolveValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null)
			writer.writeQualifiedAttribute("xmlns", "w", null,
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		if (writer.resolveValue(
				"http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null)
			writer.writeQualifiedAttribute("xmlns", "wp", null,
					"http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
		if (writer.resolveValue(
				"http://schemas.microsoft.com/office/drawing/2010/main") == null)
			writer.writeQualifiedAttribute("xmlns", "a14", null,
					"http://schemas.microsoft.com/office/drawing/2010/main");

		// Children follow the order of elementNames, not the order read: a part that had spPr
		// before chart is written with chart first. Absent children are left out.
		if (date1904 != null)
			date1904.writeTo("c", writer, "date1904");
		if (lang != null)
			lang.writeTo("c", writer, "lang");
		if (roundedCorners != null)
			roundedCorners.writeTo("c", writer, "roundedCorners");
		if (style != null)
			style.writeTo("c", writer, "style");
		if (clrMapOvr != null)
			clrMapOvr.writeTo("c", writer, "clrMapOvr");
		if (pivotSource != null)
			pivotSource.writeTo("c", writer, "pivotSource");
		if (protection != null)
			protection.writeTo("c", writer, "protection");
		chart.writeTo("c", writer, "chart");
		if (spPr != null)
			spPr.writeTo("c", writer, "spPr");
		if (txPr != null)
			txPr.writeTo("c", writer, "txPr");
		if (externalData != null)
			externalData.writeTo("c", writer, "externalData");
		if (printSettings != null)
			printSettings.writeTo("c", writer, "printSettings");
		if (userShapes != null)
			userShapes.writeTo("c", writer, "userShapes");
		if (extLst != null)
			extLst.writeTo("c", writer, "extLst");
		writer.writeEndElement();
	}

	public final VaryColors createDate1904()
	{
		// Each create method throws when its child already exists, otherwise stores a new empty
		// child and returns it, so the caller fills the very object writeTo will write.
		if (date1904 != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <date1904> element can be added.");
		date1904 = new VaryColors();
		return date1904;
	}

	public final StringValueElement3 createLang()
	{
		if (lang != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <lang> element can be added.");
		lang = new StringValueElement3();
		return lang;
	}

	public final VaryColors createRoundedCorners()
	{
		if (roundedCorners != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <roundedCorners> element can be added.");
		roundedCorners = new VaryColors();
		return roundedCorners;
	}

	public final StyleContainer2 createStyle()
	{
		if (style != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
		style = new StyleContainer2();
		return style;
	}

	public final ColorMap createClrMapOverride()
	{
		if (clrMapOvr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <clrMapOvr> element can be added.");
		clrMapOvr = new ColorMap();
		return clrMapOvr;
	}

	public final void setPivotSource(NamespaceScope value)
	{
		// The cast throws ClassCastException for any other NamespaceScope subtype; null passes and
		// clears the child.
		pivotSource = (PivotSourceElement)value;
	}

	public final void setProtection(NamespaceScope value)
	{
		protection = (ProtectionElement)value;
	}

	public final ShapeProperties2 createShapeProperties()
	{
		if (spPr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		spPr = new ShapeProperties2();
		return spPr;
	}

	public final TextBody createTextProperties()
	{
		if (txPr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
		txPr = new TextBody();
		return txPr;
	}

	public final ExternalDataRef createExternalData()
	{
		if (externalData != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <externalData> element can be added.");
		externalData = new ExternalDataRef();
		return externalData;
	}

	public final void setExternalData(ExternalDataRef value)
	{
		// Unlike createExternalData, this replaces an existing child without a check, and null
		// clears it.
		externalData = value;
	}

	public final void setPrintSettings(NamespaceScope value)
	{
		printSettings = (PrintSettingsElement)value;
	}

	public final RelationshipIdElement createUserShapes()
	{
		if (userShapes != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <userShapes> element can be added.");
		userShapes = new RelationshipIdElement();
		return userShapes;
	}

	public final void setExtLst(Extension value)
	{
		// Only an ExtensionList4 or null passes the cast.
		extLst = (ExtensionList4)value;
	}

	/**
	 * Getters return the stored objects themselves, null for a child never read or created, so
	 * changes made through them appear in the next writeTo.
	 */
	public final VaryColors getDate1904()
	{
		return date1904;
	}

	public final StringValueElement3 getLang()
	{
		return lang;
	}

	public final VaryColors getRoundedCorners()
	{
		return roundedCorners;
	}

	public final StyleContainer2 getStyle()
	{
		return style;
	}

	public final ColorMap getClrMapOverride()
	{
		return clrMapOvr;
	}

	public final PivotSourceElement getPivotSource()
	{
		return pivotSource;
	}

	public final ProtectionElement getProtection()
	{
		return protection;
	}

	public final ChartElement getChart()
	{
		return chart;
	}

	public final ShapeProperties2 getShapeProperties()
	{
		return spPr;
	}

	public final TextBody getTextProperties()
	{
		return txPr;
	}

	public final ExternalDataRef getExternalData()
	{
		return externalData;
	}

	public final PrintSettingsElement getPrintSettings()
	{
		return printSettings;
	}

	public final RelationshipIdElement getUserShapes()
	{
		return userShapes;
	}

	public final Extension getExtLst()
	{
		return extLst;
	}


}
