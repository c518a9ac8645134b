/*
 * Represents one point of a level: an idx attribute plus its text content. The reading constructor
 * takes idx from the attributes and then, unless the element is empty, advances the reader once
 * and reads the text content. writeTo emits idx and the text inside a single element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartExPoint extends ElementReader
{
    private long idx;
    private String text;
    
    private static final NameIndex childNames = new NameIndex(new String [] {
            "idx"});
    
    public ChartExPoint(XmlReader reader)
    {
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (childNames.indexOf(name))
                {
                case 0:
                    idx = parseUnsignedInt(value);
                    return true;
                default:
                    return false;
                }
            }
        });
        
        // An empty element such as <pt idx="0"/> has no content, so the text read is skipped and
        // text stays null.
        if (reader.isEmptyElement()) //check exist content
        {
            return;
        }
        
        // Moves from the start element onto its content before readContentAsString collects the
        // text.
        reader.read();
        this.text = reader.readContentAsString();
    }
    
    public ChartExPoint()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // idx is always written, even when it is 0.
        writer.writeAttributeString("idx", NumberParser.toString(idx));
        writer.writeString(text);
        

        writer.writeEndElement();
    }
    
    /**
     * Data Point Index.
     */
    public final long getIdx()
    {
        return idx;
    }
    
    /**
     * Data Point Index.
     */
    public final void setIdx(long value)
    {
        idx = value;
    }
  
    public final String getText()
    {
        return text;
    }
    public final void setText(String value)
    {
        text = value;
    }
}
