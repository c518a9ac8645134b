package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

/**
 * The handoutMaster element of a handout master part. The required children are cSld and
 * clrMap; the optional children are hf and extLst.
 */
public class HandoutMasterData extends ElementReader
{
	private static final com.aspose.slides.internal.conversion.NameIndex CHILD_NAMES = new com.aspose.slides.internal.conversion.NameIndex("cSld",
			"clrMap", "hf", "extLst");

	private CommonSlideData commonSlideData;

	public final CommonSlideData getCommonSlideData()
	{
		return commonSlideData;
	}

	private ColorMap colorMapping;

	public final ColorMap getColorMapping()
	{
		return colorMapping;
	}

	private HeaderFooter2 headerFooter;

	public final HeaderFooter2 getHeaderFooter()
	{
		return headerFooter;
	}

	/**
	 * Passing null drops hf from the output.
	 */
	public final void setHeaderFooter(HeaderFooter2 value)
	{
		headerFooter = value;
	}

	private ExtensionContainer extensionList;

	public final Extension getExtensionList()
	{
		return extensionList;
	}

	/**
	 * Passing null removes extLst; any other value must be an ExtensionContainer.
	 */
	public final void setExtensionList(Extension value)
	{
		extensionList = (ExtensionContainer)value;
	}

	public HandoutMasterData(XmlReader reader)
	{
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				// Each case number is the element's position in CHILD_NAMES.
				switch (CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						commonSlideData = new CommonSlideData(reader);
						break;
					case 1:
						colorMapping = new ColorMap(reader);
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

	/**
	 * A new element with empty cSld and clrMap, which are always written.
	 */
	public HandoutMasterData()
	{
		commonSlideData = new CommonSlideData();
		colorMapping = new ColorMap();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute("p", localName, "http://schemas.openxmlformats.org/presentationml/2006/main");
		// Prefixes are declared only when their namespace is not already in scope.
		if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeQualifiedAttribute("xmlns", "r", null,
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (writer.resolveValue("http://schemas.microsoft.com/office/powerpoint/2010/main") == null)
			writer.writeQualifiedAttribute("xmlns", "p14", null,
					"http://schemas.microsoft.com/office/powerpoint/2010/main");
		// Fixed child order: cSld, clrMap, then the optional hf and extLst.
		commonSlideData.writeTo("p", writer, "cSld");
		colorMapping.writeTo("p", writer, "clrMap");
		if (headerFooter != null)
			headerFooter.writeTo("p", writer, "hf");
		if (extensionList != null)
			extensionList.writeTo("p", writer, "extLst");
		writer.endElement();
	}
}
