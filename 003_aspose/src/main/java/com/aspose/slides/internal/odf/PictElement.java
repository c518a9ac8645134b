/*
 * Reads a picture element by walking its child nodes directly, keeping a movie child, a control
 * child and one other arbitrary child, and writes them back. The loop stops at the end tag whose
 * name matches the element's own. writeTo emits the arbitrary child first, then movie, then
 * control, whatever their order in the input.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PictElement extends ElementReader {
    
    private AnyElement objectData;
    
    private RelIdElement movie;
    
    private ObjectElement control;
    
    private static final NameIndex pictKeys = new NameIndex("movie", "control");
    
    public PictElement(XmlReader reader) 
    {
        // An empty element has no children or end tag, so the constructor returns before reading,
        // all three fields stay null, and writeTo produces a bare element.
        if (reader.isEmptyElement()) 
        {
            return;
        }
        String rootName = reader.name();
        // set when the reader already stands on the next node after reading unknown content
        boolean flag = false;
        // When flag is set and the input is not at its end, read() is not called, so the node
        // AnyElement left the reader on is examined first. Otherwise read() advances, and a false
        // result ends the loop.
        while (flag && !reader.isEof() || reader.read()) 
        {
            // node type 15: end element
            if (reader.nodeType() == 15 
            && StringExtensions.equalsValue(reader.name(), rootName)) 
            {
                break;
            }
            flag = false;
            // node type 1: start element
            if (reader.nodeType() == 1) 
            {
                switch (pictKeys.indexOf(reader.name())) 
                {
                    case 0:
                        
                        this.movie = new RelIdElement(reader);
                        break;
                    case 1:
                        
                        this.control = new ObjectElement(reader);
                        break;
                    default:
                        
                        // Each unrecognised child replaces the previous one in objectData, so only
                        // the last such child is kept.
                        this.objectData = new AnyElement(reader);
                        flag = true;
                        break;
                }
            }
        }
    }
    
    public PictElement() {
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        if (this.objectData != null) {
            this.objectData.writeTo("", writer, "");
        }
        if (this.movie != null) {
            this.movie.writeTo("w", writer, "movie");
        }
        if (this.control != null) {
            this.control.writeTo("w", writer, "control");
        }
        writer.writeEndElement();
    }
}
