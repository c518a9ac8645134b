/*
 * Reads and writes a link element that carries an "r:link" relationship attribute and an optional
 * extension-list child. The reading constructor takes attributes first, then children. writeTo
 * makes sure the relationships namespace is declared for the "r" prefix before writing "r:link",
 * then writes the extension list if one is present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HyperlinkRef extends ElementReader
{
	public HyperlinkRef(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler() 
		{
			public final boolean handle(String name, String value)
			{
				// One key table serves both passes. Only index 0 is accepted as an attribute here
				// and only index 1 as a child below, so "extLst" as an attribute or "r:link" as a
				// child is rejected.
				switch (attributeKeys.indexOf(name))
				{
				case 0 : // r:link
					linkTarget = value;
					return true;
				}

				return false;
			}
		});
		readChildren(reader, new ChildHandler2() 
		{
			public final boolean handle(XmlReader child)
			{
				switch (attributeKeys.indexOf(reader.getLocalName()))
				{
				case 1 : // extLst
					extensionList = new ExtensionList3(reader);
					return true;
				default :
					return false;
				}
			}
		});
	}

	public HyperlinkRef()
	{
	}

	private static final NameIndex attributeKeys = new NameIndex
	(
		"r:link",	//0
		"extLst"	//1
	);

	private String linkTarget;
	private ExtensionList3 extensionList;

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		// The "r" prefix is declared on this element only when the writer cannot already resolve
		// that namespace, so an enclosing declaration is reused rather than repeated.
		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		writer.writeUriAttribute("r:link", linkTarget);
		if (extensionList != null)
			extensionList.writeTo("a", writer, "extLst");

		writer.writeEndElement();
	}

	public final String getLinkTarget()
	{
		return linkTarget;
	}
	public final void setLinkTarget(String value)
	{
		linkTarget = value;
	}
}
