/*
 * Carries one relationship id, read from the r:id attribute, and an optional extension list read
 * from a child element. It writes them back as an element, declaring the r namespace only where
 * needed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NotesMasterId extends ElementReader
{
	private String relId;
	private ExtensionList extLst;

	/**
	 * r:id is matched as an attribute (case 0) and extLst as a child element name (case 1).
	 */
	private static final NameIndex attributeNames = new NameIndex("r:id", "extLst");

	public NotesMasterId(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler() { @Override public boolean handle(String key, String value) { switch (attributeNames.indexOf(key))
		{
			case 0:
				relId = value; return true;
			default:
				return false;
		}}});
		readChildren(reader, new ChildHandler2() { @Override public boolean handle(XmlReader child) { switch (attributeNames.indexOf(reader.getLocalName()))
		{
			case 1:
				extLst = new ExtensionList(reader); return true;
			default:
				return false;
		}}});
		
	}

	public NotesMasterId()
	{
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader u1, String localName)
	{
		u1.writeAttribute(prefix, localName, null);
		
		// The r prefix is declared on this element only when the relationships namespace is not
		// already in scope, so a parent's declaration is not repeated.
		if (u1.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			u1.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		u1.writeUriAttribute("r:id", relId);

		if (extLst != null)
			extLst.writeTo("p", u1, "extLst");
		
		u1.writeEndElement();
	}
	
	/**
	 * The value must be an ExtensionList at run time, or the cast throws ClassCastException.
	 */
	public final void setExtLst(Extension value) { extLst = (ExtensionList)value; }
	public final String getRelId() { return relId; }
	public final void setRelId(String value) { relId = value; }

	public final Extension getExtLst() { return extLst; }
}
