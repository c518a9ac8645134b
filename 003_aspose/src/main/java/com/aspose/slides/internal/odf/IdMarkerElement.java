/*
 * Reads an element that carries an id and a displacedByCustomXml attribute, and writes it back in
 * the same shape. The reading constructor resets the fields. It then passes each attribute to a
 * handler that switches on the attribute's position in attributeNames, and skips any child
 * content. writeTo places its output between writeAttribute(prefix, localName, null) and
 * writeEndElement. It writes id every time and displacedByCustomXml only when nonzero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IdMarkerElement extends ElementReader {
    
    private String id;
    
    private int displacedByCustomXml;
    
    /**
     * Positions here are the switch cases below: 0 is w_Id and 1 is w_DisplacedByCustomXml. Any
     * other attribute falls to default, and the handler returns false for it.
     */
    private static final NameIndex attributeNames = new NameIndex("w_Id", 
    "w_DisplacedByCustomXml");
    
    public IdMarkerElement(XmlReader reader) 
    {
        this.resetFields();
        this.readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String attrValue) {
                switch (attributeNames.indexOf(attrName)) 
                {
                    case 0:
                    
                        id = attrValue;
                        return true;
                    
                    case 1:
                        
                        displacedByCustomXml = DisplacedByCustomXmlConverter.parse(attrValue);
                        return true;
                    default:
                        
                        return false;
                }
            }
        });
        this.skipChildren(reader);
    }
    
    public IdMarkerElement() {
        this.resetFields();
    }
    
    private void resetFields() {
        this.displacedByCustomXml = 0;
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        writer.writeUriAttribute("w:id", this.id);
        // Zero is the reset value and stands for an absent attribute, so a value that parses to 0
        // is not written back.
        if (this.displacedByCustomXml != 0) {
            writer.writeUriAttribute("w:displacedByCustomXml", DisplacedByCustomXmlConverter.format(this.displacedByCustomXml));
        }
        writer.writeEndElement();
    }
}
