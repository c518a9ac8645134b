/*
 * Holds one threshold given either as a number child, parsed as NumericValue, or as a percent
 * child, parsed as DoubleValueElement2. The content is wrapped in a NamedElement that keeps the
 * child name. The reading constructor keeps the last recognised child. writeTo switches on the
 * stored name to cast the content back and writes it under cx with that name. With no recognised
 * child, the element is written empty.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ThresholdValue extends ElementReader 
{
    private NamedElement value;
    /**
     * Position 0 is number and 1 is percent, and these positions tie the reading cases to the
     * casts in writeTo.
     */
    private static final NameIndex valueKeys = new NameIndex("number", "percent");
    
    public ThresholdValue()
    {        
    }
    
    public ThresholdValue(XmlReader reader)
    {
        this.readChildren(reader, new ChildHandler2() {
            
            @Override
            public boolean handle(XmlReader child) 
            {
                // Each case overwrites value, so a later number or percent child replaces an
                // earlier one.
                switch (valueKeys.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        value = new NamedElement("number", new NumericValue(reader));
                        break;
                    }
                    case 1:
                    {
                        value = new NamedElement("percent", new DoubleValueElement2(reader));
                        break;
                    }
                    default:
                    {
                        return false;
                    }
                }

                return true;
            }
        });    
    }
    
    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(ns, name, null);           
        if (value != null)
        {
            // value is only assigned in the constructor, together with its matching name, so each
            // cast below fits the stored object.
            switch (valueKeys.indexOf(value.getName()))                
            {
                case 0:
                {
                    ((NumericValue)value.getContent()).writeTo("cx", writer, value.getName());
                    break;
                }
                case 1:
                {
                    ((DoubleValueElement2)value.getContent()).writeTo("cx", writer, value.getName());
                    break;
                }
            }
        }            

        writer.writeEndElement();
    }
}
