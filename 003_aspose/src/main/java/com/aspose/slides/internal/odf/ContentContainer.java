/*
 * Wraps exactly one effect container written as the cont child. Both constructors start it as an
 * empty container, so writeTo can always write it. The reading constructor replaces it with the
 * parsed cont child when one is present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ContentContainer extends ElementReader
{
	public ContentContainer(XmlReader reader)
	{
                // Set before reading, so content is never null even when no cont child appears.
                content = new EffectContainer2();
                readChildren(reader, new ChildHandler2() 
                {
                        @Override
                        public boolean handle(XmlReader reader0)
                        {
                            switch (NAMES.indexOf(reader.getLocalName()))
                            {
                                case 0: 
                                { 
                                    // A later cont child replaces an earlier one, so only the last
                                    // is kept.
                                    content = new EffectContainer2(reader); 
                                    
                                    return true; 
                                }
                            }
                            
                            return false;
                        }
                    });
	}
	
	public ContentContainer()
	{
		content = new EffectContainer2();
	}
	
	private EffectContainer2 content;
        
    private static final NameIndex NAMES = new NameIndex
    (
            "cont"
    );
	
	@Override
	public void writeTo(String prefixToWrite, UriMappingXmlReader writer, String elementNameToWrite)
	{
                writer.writeStartElement(prefixToWrite, elementNameToWrite, null);
		// If the reading constructor found no cont child, an empty cont is written.
		content.writeTo("a", writer, "cont");
                
                writer.writeEndElement();
	}
	
}
