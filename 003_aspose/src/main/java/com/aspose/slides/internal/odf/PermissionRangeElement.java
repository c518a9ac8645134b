/*
 * Reads and writes an element describing an editing permission range: editor group, editor, first
 * and last column, id and displacedByCustomXml. The reading constructor resets the int fields to 0
 * and maps each attribute to a field by its index in permKeys. It parses edGrp and
 * displacedByCustomXml through their converters and the columns with XmlValueConverter, then skips
 * children. writeTo writes id every time and each other attribute only when it differs from its
 * reset value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;

public class PermissionRangeElement extends ElementReader {
    
    private int edGrp;
    
    private String ed;
    
    private int colFirst;
    
    private int colLast;
    
    private String id;
    
    private int displacedByCustomXml;
    
    /**
     * Index order matches the switch: 0 edGrp, 1 ed, 2 colFirst, 3 colLast, 4 id, 5
     * displacedByCustomXml.
     */
    private static final NameIndex permKeys = new NameIndex("w_EdGrp", 
    "w_Ed", 
    "w_ColFirst", 
    "w_ColLast", 
    "w_Id", 
    "w_DisplacedByCustomXml");
    
    public PermissionRangeElement(XmlReader reader) 
    {
        this.resetFields();
        this.readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String attrValue) {
                switch (permKeys.indexOf(attrName)) 
                {
                    case 0:
                        
                        edGrp = EditorGroupConverter.parse(attrValue);
                        return true;
                    
                    case 1:
                    
                        ed = attrValue;
                        return true;
                    
                    case 2:
                        
                        colFirst = XmlValueConverter.parseInt(attrValue);
                        return true;
                    
                    case 3:
                    
                        colLast = XmlValueConverter.parseInt(attrValue);
                        return true;
                    
                    case 4:
                    
                        id = attrValue;
                        return true;
                    
                    case 5:
                        
                        displacedByCustomXml = DisplacedByCustomXmlConverter.parse(attrValue);
                        return true;
                    default:
                        
                        return false;
                }
            }
        });
        this.skipChildren(reader);
    }
    
    public PermissionRangeElement() {
        this.resetFields();
    }
    
    /**
     * ed and id are not set here, so they stay null until their attributes are read.
     */
    private void resetFields() {
        this.edGrp = 0;
        this.colFirst = 0;
        this.colLast = 0;
        this.displacedByCustomXml = 0;
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // Each int attribute uses 0 as absent, so a colFirst read as 0 is kept as 0 but not
        // written out again.
        if (this.edGrp != 0) {
            writer.writeUriAttribute("w:edGrp", EditorGroupConverter.format(this.edGrp));
        }
        // ed is a string, so its absent marker is null rather than 0; an empty string is still
        // written.
        if (this.ed != null) {
            writer.writeUriAttribute("w:ed", this.ed);
        }
        if (this.colFirst != 0) {
            writer.writeUriAttribute("w:colFirst", XmlValueConverter.formatInt(this.colFirst));
        }
        if (this.colLast != 0) {
            writer.writeUriAttribute("w:colLast", XmlValueConverter.formatInt(this.colLast));
        }
        writer.writeUriAttribute("w:id", this.id);
        if (this.displacedByCustomXml != 0) {
            writer.writeUriAttribute("w:displacedByCustomXml", DisplacedByCustomXmlConverter.format(this.displacedByCustomXml));
        }
        writer.writeEndElement();
    }
}
