/*
 * Reads an element with a prst attribute, converted to a byte by TextWarpPresetMapper, and an
 * optional avLst child kept as a GuideList, and writes both back. Both constructors start value at
 * -1 through init, and the reading constructor then runs readAttributes before readChildren.
 * writeTo opens the element, writes prst, then the list if there is one, and then closes the
 * element.
 */
package com.aspose.slides.internal.odf;

public class PresetShape2 extends ElementReader
{
	public PresetShape2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		init();
		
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
    	        			value = TextWarpPresetMapper.parse(attrValue);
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
	
	public PresetShape2()
	{
		init();
	}
	
	private void init()
	{
		this.value = (byte)-1;
	}
	
	@Override
	public void writeTo(String namespaceURI, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(namespaceURI, name, null);
		// prst is written unconditionally, so when no prst was read, value is still -1 and that is
		// what TextWarpPresetMapper.format receives.
		writer.writeUriAttribute("prst", TextWarpPresetMapper.format(value));

		if (avList != null)
		{
			avList.writeTo("a", writer, "avLst");
		}

		writer.endElement();
	}
	
	/**
	 * Only one list may exist; a second call, or a call after a list was read, throws instead of
	 * replacing it.
	 */
	public final GuideList createAvList()
    {
		if (avList != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <avLst> element can be added.");
        }
		
		avList = new GuideList();
		return avList;
    }
	
	public final byte getValue()
	{
		return value;
	}
	public final void setValue(byte value)
	{
		this.value = value;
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
	
	private byte value;
	private GuideList avList;
}
