/*
 * Reads the six optional children of the presentation-properties element into typed fields.
 * writeTo writes back whichever are present, in a fixed order: htmlPubPr, webPr, prnPr, showPr,
 * clrMru, extLst. The no-argument constructor leaves every child null, so a new instance writes an
 * empty element carrying only namespace declarations until setShowProps or addExtensionList fills
 * it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresentationProperties extends ElementReader
{
	private HtmlPublishProperties htmlPublishProps;
	private WebOptions webProps;
	private ShowPropertiesElement printProps;
	private ShowProperties showProps;
	private ColorChoiceList colorMru;
	private ExtensionList extensionList;


	/**
	 * Position in this list is the switch case in the reading constructor.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex(
		"htmlPubPr", "webPr", "prnPr", "showPr", "clrMru", "extLst");


	public PresentationProperties(final XmlReader reader)
	{
		readChildren(reader, new ChildHandler2() { @Override public boolean handle(XmlReader childReader) {
			switch (CHILD_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					PresentationProperties.this.htmlPublishProps = new HtmlPublishProperties(reader);
					break;
				case 1:
					PresentationProperties.this.webProps = new WebOptions(reader);
					break;
				case 2:
					PresentationProperties.this.printProps = new ShowPropertiesElement(reader);
					break;
				case 3:
					PresentationProperties.this.showProps = new ShowProperties(reader);
					break;
				case 4:
					PresentationProperties.this.colorMru = new ColorChoiceList(reader);
					break;
				case 5:
					PresentationProperties.this.extensionList = new ExtensionList(reader);
					break;
				default:
					return false;
			}
			return true;
		}});
	}


	public PresentationProperties()
	{
	}


	@Override
	public void writeTo(String defaultPrefix, UriMappingXmlReader writer, String localName)
	{
		// The p prefix and the PresentationML namespace are passed regardless of defaultPrefix.
		writer.writeAttribute("p", localName, "http://schemas.openxmlformats.org/presentationml/2006/main");

		// The r and a prefixes are declared only when they are not already in scope, so children
		// using relationship or DrawingML names resolve without redundant declarations.
		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

		// Every child is optional, and the write order matches the order of CHILD_NAMES.
		if (htmlPublishProps != null)
			htmlPublishProps.writeTo("p", writer, "htmlPubPr");

		if (webProps != null)
			webProps.writeTo("p", writer, "webPr");

		if (printProps != null)
			printProps.writeTo("p", writer, "prnPr");

		if (showProps != null)
			showProps.writeTo("p", writer, "showPr");

		if (colorMru != null)
			colorMru.writeTo("p", writer, "clrMru");

		if (extensionList != null)
			extensionList.writeTo("p", writer, "extLst");

		writer.endElement();
	}


	public final void setShowProps(ShowProperties value)
	{
		showProps = value;
	}


	/**
	 * Throws if an extLst was already read or added; otherwise creates, stores and returns an
	 * empty one for the caller to fill.
	 */
	public final Extension addExtensionList()
	{
		if (extensionList != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

		extensionList = new ExtensionList();

		return extensionList;
	}

	public final ShowProperties getShowProps()
	{
		return showProps;
	}

	public final Extension getExtensionList()
	{
		return extensionList;
	}
}
