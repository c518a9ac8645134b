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
        this.docPart = new StringValueElement();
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
        // Both constructors create the child so writeTo never hits null; the reading constructor
        // replaces it with the docPart child it reads.
        this.docPart = new StringValueElement();
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // If the reading constructor found no docPart child, an empty one is written.
        this.docPart.writeTo("w", writer, "docPart");
        writer.writeEndElement();
    }
}
