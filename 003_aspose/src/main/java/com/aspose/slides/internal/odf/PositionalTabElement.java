/*
 * Reads a positional tab element's alignment, relativeTo and leader attributes, each parsed into
 * an int by its own converter, and writes all three back. The reading constructor resets the
 * fields to 0, fills them from the attributes by their index in attributeNames, then skips any
 * children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PositionalTabElement extends ElementReader {
    
    private int alignment;
    
    private int relativeTo;
    
    private int leader;
    
    /**
     * Indexes 0, 1 and 2 select alignment, relativeTo and leader in the switch below; other
     * attributes return false.
     */
    private static final NameIndex attributeNames = new NameIndex("w_Alignment", 
    "w_RelativeTo", 
    "w_Leader");
    
    public PositionalTabElement(XmlReader reader) 
    {
        this.resetFields();
        this.readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String attrValue) {
                switch (attributeNames.indexOf(attrName)) 
                {
                    case 0:
                    
                        alignment = PositionalTabAlignmentConverter.parse(attrValue);
                        return true;
                    
                    case 1:
                        
                        relativeTo = PositionalTabRelativeToConverter.parse(attrValue);
                        return true;
                    
                    case 2:
                        
                        leader = PositionalTabLeaderConverter.parse(attrValue);
                        return true;
                    default:
                        
                        return false;
                }
            }
        });
        this.skipChildren(reader);
    }
    
    public PositionalTabElement() {
        this.resetFields();
    }
    
    /**
     * An attribute missing from the input keeps 0 here, and writeTo still formats and writes that
     * 0.
     */
    private void resetFields() {
        this.alignment = 0;
        this.relativeTo = 0;
        this.leader = 0;
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // These three attributes are written unconditionally, unlike the zero-suppressed ones in
        // neighbouring element classes. A default-constructed tab therefore writes each
        // converter's format(0).
        writer.writeUriAttribute("w:alignment", PositionalTabAlignmentConverter.format(this.alignment));
        writer.writeUriAttribute("w:relativeTo", PositionalTabRelativeToConverter.format(this.relativeTo));
        writer.writeUriAttribute("w:leader", PositionalTabLeaderConverter.format(this.leader));
        writer.writeEndElement();
    }
}
