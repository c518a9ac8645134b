/*
 * Holds a single rPr child. The reading constructor keeps the RunPropertiesElement read from an
 * rPr child, and writeTo writes the element with that child nested as w:rPr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RunPropertiesWrapper extends ElementReader {
    
    private RunPropertiesElement runProperties;
    
    private static final NameIndex rPrKeys = new NameIndex("rPr");
    
    public RunPropertiesWrapper(XmlReader reader) 
    {
        this.readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (rPrKeys.indexOf(reader.name())) 
                {
                    case 0:
                        
                        // Each rPr child replaces the previous one, so only the last is kept;
                        // other children return false.
                        runProperties = new RunPropertiesElement(reader);
                        return true;
                    default:
                        
                        return false;
                }
            }
        });
    }
    
    /**
     * A new wrapper starts with an empty RunPropertiesElement, so writeTo has a child to write.
     */
    public RunPropertiesWrapper() {
        this.runProperties = new RunPropertiesElement();
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        this.runProperties.writeTo("w", writer, "rPr");
        writer.writeEndElement();
    }
}
