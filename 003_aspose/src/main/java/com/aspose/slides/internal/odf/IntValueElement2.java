/*
 * Reads one element whose only kept attribute, w:val, is parsed with BorderStyleCodec into an int,
 * and skips its children. On write, the attribute is left out when the value is 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValueElement2 extends ElementReader {
    
    private int value;
    
    private static final NameIndex attributeNames = new NameIndex("w_Val");
    
    public IntValueElement2(XmlReader reader) 
    {
        this.resetFields();
        this.readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String attrValue) {
                switch (attributeNames.indexOf(attrName)) 
                {
                    case 0:
                        
                        // Only w_Val, at index 0, is kept; the handler returns false for any other
                        // attribute.
                        value = BorderStyleCodec.parse(attrValue);
                        return true;
                    default:
                        
                        return false;
                }
            }
        });
        this.skipChildren(reader);
    }
    
    public IntValueElement2() {
        this.resetFields();
    }
    
    private void resetFields() {
        this.value = 0;
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // 0 is both the reset value and the absent marker, so a missing val and one that parses to
        // 0 both produce an element with no attribute.
        if (this.value != 0) {
            writer.writeUriAttribute("w:val", BorderStyleCodec.format(this.value));
        }
        writer.writeEndElement();
    }
}
