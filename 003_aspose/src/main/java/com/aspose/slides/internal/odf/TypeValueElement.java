/*
 * Reads an element with a single w:type attribute, parsed into an int by TypeValueConverter, and
 * writes it back; child content is skipped on read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TypeValueElement extends ElementReader {
    
    private int type;
    
    /**
     * Index 0, w_Type, is the only attribute the handler accepts; others return false.
     */
    private static final NameIndex typeKeys = new NameIndex("w_Type");
    
    public TypeValueElement(XmlReader reader) 
    {
        this.resetFields();
        this.readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String attrValue) {
                switch (typeKeys.indexOf(attrName)) 
                {
                    case 0:
                        
                        type = TypeValueConverter.parse(attrValue);
                        return true;
                    default:
                        
                        return false;
                }
            }
        });
        this.skipChildren(reader);
    }
    
    public TypeValueElement() {
        this.resetFields();
    }
    
    /**
     * If w:type is absent from the input, type stays 0.
     */
    private void resetFields() {
        this.type = 0;
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // Written unconditionally, so a missing or default type still produces w:type with
        // TypeValueConverter.format(0).
        writer.writeUriAttribute("w:type", TypeValueConverter.format(this.type));
        writer.writeEndElement();
    }
}
