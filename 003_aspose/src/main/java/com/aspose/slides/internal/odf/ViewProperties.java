/*
 * Holds a slide view properties child and an optional extension list, read from child elements and
 * written back in that order inside this element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ViewProperties extends ElementReader
{
	private PresentationViewProperties cSldViewPr;
	private ExtensionList extLst;

	private static final NameIndex attributeNames = new NameIndex("cSldViewPr", "extLst");

	public ViewProperties(final XmlReader reader)
	{
		// Each recognised child builds its object from the reader. Unknown names return false and
		// are left to readChildren.
		readChildren(reader, new ChildHandler2() { @Override public boolean handle(XmlReader child) { switch (attributeNames.indexOf(reader.getLocalName()))
		{
			case 0:
				cSldViewPr = new PresentationViewProperties(reader); return true;
			case 1:
				extLst = new ExtensionList(reader); return true;
				default:
				return false;
		}}});
		
	}

	public ViewProperties ()
	{
		// The view properties child is created up front because writeTo writes it without a null
		// check.
		cSldViewPr = new PresentationViewProperties();
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader u1, String localName)
	{
		u1.writeAttribute(prefix, localName, null);

		cSldViewPr.writeTo("p", u1, "cSldViewPr");
		
		if (extLst != null)
			extLst.writeTo("p", u1, "extLst");

		u1.writeEndElement();
	}
	
	public final PresentationViewProperties getCSldViewPr() { return cSldViewPr; }
}
