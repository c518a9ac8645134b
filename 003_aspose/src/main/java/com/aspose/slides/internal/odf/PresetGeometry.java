/*
 * Reads a preset geometry element: a prst attribute turned into an int by PresetGeometryMapper,
 * and an optional avLst child held as a GuideList. writeTo emits the element, passing the
 * DrawingML namespace URI only when that namespace does not already resolve to prefix a, then
 * writes prst and the list if there is one. At most one avLst is held: if several are read the
 * last one wins, and createAvList refuses to add a second.
 */
package com.aspose.slides.internal.odf;

public class PresetGeometry extends ElementReader
{
	public PresetGeometry(com.aspose.slides.ms.System.Xml.XmlReader reader)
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
		        			preset = PresetGeometryMapper.parse(attrValue);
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
		        			avList = new GuideList(reader);
		        			return true;
		        		
		        		default:
		        			return false;
		            }
		        }
	        }
		);
	}

	public PresetGeometry()
	{
	}

	@Override
	public void writeTo(String namespaceURI, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{
		if (!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main")))
		{
			writer.writeAttribute(namespaceURI, name, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
	    else
	    {
	    	writer.writeAttribute(namespaceURI, name, null);
	    }

	    // prst is written even when it was never set; the no-argument constructor leaves preset at
	    // 0, which is then passed to PresetGeometryMapper.format.
	    writer.writeUriAttribute("prst", PresetGeometryMapper.format(this.preset));
		
	    if (avList != null)
	    {
	    	avList.writeTo("a", writer, "avLst");
	    }
		
	    writer.endElement();
	}
	
	/**
	 * Creates and attaches an empty GuideList, throwing if one is already present, whether it was
	 * read from the file or created earlier.
	 */
	public final GuideList createAvList()
	{
		if (avList != null)
	    {
			throw new com.aspose.slides.exceptions.Exception
				(
					"Only one <avLst> element can be added."
				);
        }

		avList = new GuideList();
	    return avList;
	}

	public final int getPreset()
	{
		return preset;
	}

	public final void setPreset(int value)
	{
		preset = value;
	}

	public final GuideList getAvList()
	{
		return avList;
	}

	private static final com.aspose.slides.internal.conversion.NameIndex names = new com.aspose.slides.internal.conversion.NameIndex
		(
			"prst",
			"avLst"
		);
	
	private int preset;
	private GuideList avList;
}
