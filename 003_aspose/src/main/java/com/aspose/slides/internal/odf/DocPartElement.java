package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Wrapper around a single w:docPart string child.
 */
public class DocPartElement extends ElementReader {
    
    private StringValueElement docPart;
    
    private static final NameIndex docPartKeys = new NameIndex("docPart");
    
    public DocPartElement(XmlReader reader) 
    {
        this.readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // The switch reads the outer reader, not the child parameter. Both must be
                // positioned on the same node.
                switch (docPartKeys.indexOf(reader.name())) 
                {
                    case 0:
                        
                        docPart = new StringValueElement(reader);
                        return true;
                    default:
                        
                        return false;
                }
            }
        });
    }
    
    public DocPartElement() {
        // The no-argument constructor creates the child so writeTo never hits null. The reading
        // constructor sets it only if a docPart child exists.
        this.docPart = new StringValueElement();
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // If the reading constructor found no docPart child, this call throws a
        // NullPointerException.
        this.docPart.writeTo("w", writer, "docPart");
        writer.writeEndElement();
    }
}
