/*
 * Holds a link attribute (r:link) and an optional extension list read from an element, and writes
 * both back. Reading runs readAttributes and then readChildren on the same reader. writeTo opens
 * the element, declares the relationships namespace as prefix r when it is not yet bound, writes
 * r:link and then the extension list, and closes the element.
 */
package com.aspose.slides.internal.odf;

public class ImageLink extends ElementReader
{	
	public ImageLink(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.readAttributes
        (
			reader,
			new AttributeHandler()
            {
	            @Override
	            public final boolean handle(String name, String attrValue)
	            {
	    			switch (names.indexOf(name))
	                {
	            		case 0:
	            			link = attrValue;
	            			return true;
	            		
	            		default:
	            			return false;
	                }
	            }
            }
		);
		
		this.readChildren
        (
			reader,
			new ChildHandler2()
	        {
		        @Override
		        public final boolean handle(com.aspose.slides.ms.System.Xml.XmlReader childReader)
		        {
		        	switch (names.indexOf(reader.getLocalName()))
		            {
		        		case 1:
		        			extList = new ExtensionList3(reader);
		        			return true;
		        		
		        		default:
		        			return false;
		            }
		        }
	        }
		);
	}

	public ImageLink()
	{
	}
	
	@Override
	public void writeTo(String namespaceURI, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(namespaceURI, name, null);
		// declare the relationships prefix if it is not in scope yet
		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		writer.writeUriAttribute("r:link", link);
		if (extList != null)
		{
			// The extension list is always written with the a prefix and the tag extLst, whatever
			// prefix this element used.
			extList.writeTo("a", writer, "extLst");
		}
		
		writer.endElement();
	}

	/**
	 * Positions matter: 0 is matched against attribute names and 1 against child local names.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex names = new com.aspose.slides.internal.conversion.NameIndex
		(
			"r:link",
			"extLst"
		);

	private String link;
	private ExtensionList3 extList;
}
