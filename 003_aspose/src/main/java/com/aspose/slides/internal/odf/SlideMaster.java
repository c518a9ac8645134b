/*
 * Reads a slide master element from XML and writes it back. The master holds a required cSld and
 * clrMap and an optional hf and extLst. The XmlReader constructor fills only the child parts named
 * in its table and reads no attributes. The no-argument constructor creates both required parts so
 * that writeTo can write them without null checks. writeTo opens the element, declares missing
 * namespaces and writes the children in table order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideMaster extends ElementReader
{
	private CommonSlideData commonSlideData;
	private ColorMap colorMap;
	private HeaderFooter2 headerFooter;
	private ExtensionContainer extensionList;

	/**
	 * Positions 0 to 3 in this table are the case numbers used by the child handler below.
	 */
	private static final NameIndex childElementNames = new NameIndex(
		"cSld",
		"clrMap",
		"hf",
		"extLst");

	//#region Factory&Initialization

	public SlideMaster(XmlReader reader)
	{
		// No attributes are read here. A repeated child replaces the earlier one of the same name,
		// and an unknown name returns false as unhandled.
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch (childElementNames.getIndex(reader.getLocalName()))
				{
					case 0:
						commonSlideData = new CommonSlideData(reader);
						break;
					case 1:
						colorMap = new ColorMap(reader);
						break;
					case 2:
						headerFooter = new HeaderFooter2(reader);
						break;
					case 3:
						extensionList = new ExtensionContainer(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public SlideMaster()
	{
		// Both parts are created because writeTo writes cSld and clrMap unconditionally.
		commonSlideData = new CommonSlideData();
		colorMap = new ColorMap();
	}

	//#endregion

	//#region Save

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		// The element opened here is closed by writeEndElement at the end of this method, so the
		// namespace declarations must come before any child.
		writer.writeAttribute("p", name, "http://schemas.openxmlformats.org/presentationml/2006/main");

		// Declare the namespaces the content may use, unless already in scope.
		if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/math") == null)
			writer.writeQualifiedAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");

		if (writer.resolveValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null)
			writer.writeQualifiedAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");

		if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null)
			writer.writeQualifiedAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");

		if (writer.resolveValue("http://schemas.microsoft.com/office/drawing/2010/main") == null)
			writer.writeQualifiedAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");

		if (writer.resolveValue("http://schemas.openxmlformats.org/markup-compatibility/2006") == null)
			writer.writeQualifiedAttribute("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");

		// This list stops at p14, while the Slide writer also declares p15 and p159.
		if (writer.resolveValue("http://schemas.microsoft.com/office/powerpoint/2010/main") == null)
			writer.writeQualifiedAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");


		// cSld and then clrMap are always written, followed by hf and extLst when set, which
		// matches the table order.
		commonSlideData.writeTo("p", writer, "cSld");
		colorMap.writeTo("p", writer, "clrMap");

		if (headerFooter != null)
			headerFooter.writeTo("p", writer, "hf");
		if (extensionList != null)
			extensionList.writeTo("p", writer, "extLst");

		writer.writeEndElement();
	}

	//#endregion

	//#region Properties

	public final void setHeaderFooter(HeaderFooter2 value)
	{
		// Passing null leaves hf out of the saved output.
		headerFooter = value;
	}
	public final void setExtensionList(Extension value)
	{
		// Any Extension other than an ExtensionContainer makes this cast throw, and null drops
		// extLst.
		extensionList = (ExtensionContainer)value;
	}
	public final CommonSlideData getCommonSlideData()
	{
		return commonSlideData;
	}
	public final ColorMap getColorMap()
	{
		return colorMap;
	}
	public final HeaderFooter2 getHeaderFooter()
	{
		return headerFooter;
	}
	public final Extension getExtensionList()
	{
		return extensionList;
	}

	//#endregion
}
