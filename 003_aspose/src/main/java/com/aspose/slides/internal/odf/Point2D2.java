/*
 * Holds a point's x and y attributes as unparsed strings, which are read as is and written back as
 * is. The reading constructor skips any children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Point2D2 extends ElementReader
{
	public Point2D2(XmlReader reader)
	{
                {
                    readAttributes(reader, new AttributeHandler() 
                    {
                        @Override 
                        public boolean handle(String localName, String value)
                        {
                            switch (NAMES.indexOf(localName))
                            {
                                case 0: 
                                { 
                                    // Values are kept as raw text, with no numeric parsing, so
                                    // their exact form is what gets written back.
                                    x = value; 
                                    
                                    return true; 
                                }
                                case 1: 
                                { 
                                    y = value; 
                                    
                                    return true; 
                                }
                            }
                            
                            return false;
                        }
                    });
                }
                // Any child elements are consumed and discarded.
                skipChildren(reader);
	}
	
	public Point2D2()
	{
	}
	private String x;
	
	public final String getX() { return x; }
	
	public final void setX(String value) { x = value; }
	
	private String y;
	
	public final String getY() { return y; }
	
	public final void setY(String value) { y = value; }
        
    private static final NameIndex NAMES = new NameIndex
    (
            "x",
            "y"
    );
        
	@Override
	public void writeTo(String prefixToWrite, UriMappingXmlReader writer, String elementNameToWrite)
	{
                writer.writeStartElement(prefixToWrite, elementNameToWrite, null);
		// Both attributes are passed to the writer on every call, even when they were never read
		// or set.
		writer.writeUriAttribute("x", x);
		writer.writeUriAttribute("y", y);
                
                writer.writeEndElement();
	}
	
}
