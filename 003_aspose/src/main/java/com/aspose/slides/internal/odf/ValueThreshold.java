/*
 * Holds one threshold in one of three child forms: extremeValue as an EmptyMarkElement, number as
 * NumericValue, or percent as DoubleValueElement2. Each form is wrapped in a NamedElement with its
 * child name, so writeTo can cast it back and write it under cx with the same name. Reading keeps
 * only the last recognised child, and an element with none is written empty. ThresholdValue has
 * the same shape but without the extremeValue form.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueThreshold extends ElementReader 
{
    private NamedElement value;
    /**
     * Positions 0 to 2 must match both the reading cases and the casts in writeTo.
     */
    private static final NameIndex thresholdKeys = new NameIndex("extremeValue", "number", "percent");
    
    public ValueThreshold()
    {
    }
    
    public ValueThreshold(XmlReader reader)
    {
        this.readChildren(reader, new ChildHandler2() {
            
            @Override
            public boolean handle(XmlReader child) 
            {
                // Every case overwrites value, so a later recognised child replaces an earlier
                // one.
                switch (thresholdKeys.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        value = new NamedElement("extremeValue", new EmptyMarkElement(reader));
                        break;
                    }
                    case 1:
                    {
                        value = new NamedElement("number", new NumericValue(reader));
                        break;
                    }
                    case 2:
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
            // value is only assigned in the constructor, together with its name, so the cast
            // chosen by the name always fits the stored object.
            switch (thresholdKeys.indexOf(value.getName()))                
            {
                case 0:
                {
                    ((EmptyMarkElement)value.getContent()).writeTo("cx", writer, value.getName());
                    break;
                }
                case 1:
                {
                    ((NumericValue)value.getContent()).writeTo("cx", writer, value.getName());
                    break;
                }
                case 2:
                {
                    ((DoubleValueElement2)value.getContent()).writeTo("cx", writer, value.getName());
                    break;
                }
            }
        }            

        writer.writeEndElement();                
    }
}
