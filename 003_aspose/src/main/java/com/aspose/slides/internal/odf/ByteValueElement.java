/*
 * Holds one byte read from the val attribute of an element, converted by PresetLineDashCodec, and
 * writes it back as an element with the same attribute. Both constructors start from -1 through
 * init, and writeTo leaves val out while the value is still -1; children are skipped on read.
 */
package com.aspose.slides.internal.odf;

public class ByteValueElement extends ElementReader
{
	public ByteValueElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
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
    	        			value = PresetLineDashCodec.parse(attrValue);
    	        			return true;
    	        		
    	        		default:
    	        			return false;
    	            }
    	        }
            }
        );
		
		skipChildren(reader);
	}
	
	public ByteValueElement()
	{
		init();
	}
	
	private void init()
	{
		// -1 is the unset marker tested in writeTo, so a parsed val that maps to -1 is also
		// dropped on write.
		this.value = (byte)-1;
	}
	
	@Override
	public void writeTo(String namespaceURI, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(namespaceURI, name, null);
		if (this.value != (byte)-1)
		{
			writer.writeUriAttribute("val", PresetLineDashCodec.format(this.value));
		}
		
		writer.endElement();
	}
	
	public final byte getValue()
	{
		return value;
	}
	public final void setValue(byte value)
	{
		this.value = value;
	}

	private static final com.aspose.slides.internal.conversion.NameIndex names = new com.aspose.slides.internal.conversion.NameIndex
		(
			"val"
		);
	
	private byte value;
}
