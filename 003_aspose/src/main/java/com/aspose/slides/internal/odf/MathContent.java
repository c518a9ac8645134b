/*
 * Holds at most one math child, either oMathPara or oMath, together with the name it was read or
 * created under. The reading constructor wraps the last recognised child, and createMathContent
 * creates an empty one once. writeTo casts the stored element back by its name and writes it with
 * the m prefix inside the container element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathContent extends ElementReader
{
	public MathContent(XmlReader reader)
	{
                readChildren(reader, new ChildHandler2() 
                {
                        @Override
                        public boolean handle(XmlReader reader0)
                        {
                            switch (NAMES.indexOf(reader.getLocalName()))
                            {
                                case 0: 
                                { 
                                    // A later oMathPara or oMath child replaces an earlier one, so
                                    // only the last survives.
                                    mathContent = new NamedElement("oMathPara", new OMathPara(reader)); 
                                    
                                    break; 
                                }
                                case 1: 
                                { 
                                    mathContent = new NamedElement("oMath", new OMath(reader)); 
                                    
                                    break; 
                                }
                                default: { return false; }
                            }
                            
                            return true;
                        }
                });
	}
	
	public MathContent()
	{
	}
	
	private NamedElement mathContent;
	
	public final NamedElement getMathContent() { return mathContent; }
        
    private static final NameIndex NAMES = new NameIndex
    (
            "oMathPara",
            "oMath"
    );
	
	@Override
	public void writeTo(String prefixToWrite, UriMappingXmlReader writer, String elementNameToWrite)
	{
                writer.writeStartElement(prefixToWrite, elementNameToWrite, null);                        
		// With no math content the container is written empty.
		if (mathContent != null)
		{
			// The stored name picks the cast, so it must match the class paired with that name in
			// the constructor and createMathContent.
			switch (NAMES.indexOf(mathContent.getName()))
			{
				case 0: 
				{
					((OMathPara)mathContent.getElement()).writeTo("m", writer, mathContent.getName());
					break;
				}
				case 1: 
				{
					((OMath)mathContent.getElement()).writeTo("m", writer, mathContent.getName());
					break;
				}
			}
		}
                
                writer.writeEndElement();
	}
	
	/**
	 * Can be called only once per instance, including on an instance that already read content,
	 * and it throws for names other than oMathPara and oMath.
	 */
	public final NamedElement createMathContent(String elementName)
	{
		if (mathContent != null)
		{
			throw new com.aspose.slides.exceptions.Exception("MathContent already is initialized.");
		}
		switch (NAMES.indexOf(elementName))
		{
			case 0: { mathContent = new NamedElement("oMathPara", new OMathPara()); break; }
			case 1: { mathContent = new NamedElement("oMath", new OMath()); break; }
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", elementName));
		}
		return mathContent;
	}
}
