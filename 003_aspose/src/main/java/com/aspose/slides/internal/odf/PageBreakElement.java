/*
 * Holds one page break: unsigned id, min and max values and two boolean flags, man and pt. All are
 * read from attributes, and children are skipped. Defaults are zero and false, and writeTo writes
 * each attribute only when it differs from that default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;

public class PageBreakElement extends ElementReader
{
    /**
     * Unsigned 32-bit value held in a long; min and max use the same encoding.
     */
    private long _id;
    private long _min;
    private long _max;
    private boolean _man;
    
    public PageBreakElement(XmlReader reader)
    {
        initDefaults();
        
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // Case indexes follow the order of attributeNames, including pt at 4; other names
                // return false.
                switch (attributeNames.indexOf(name))
                {
                    case 0: 
                        _id = parseLong(value);
                        return true;
                        
                    case 1: 
                        _min = parseLong(value);
                        return true;
                        
                    case 2: 
                        _max = parseLong(value);
                        return true;
                        
                    case 3: 
                        _man = NumberParser.parseBoolean(value);
                        return true;
                        
                    case 4: 
                        _pt = NumberParser.parseBoolean(value);
                        return true;
                    
                }
                
                return false;
            }
        });
        
        skipChildren(reader);
    }
    
    public PageBreakElement()
    {
        initDefaults();
    }
    
    private void initDefaults()
    {
        _id = 0L;
        _min = 0L;
        _max = 0L;
        _man = false;
        _pt = false;
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        
        // Only the low 32 bits are compared with zero, so 0x100000000L, whose low half is zero, is
        // omitted, while an id of 5 is written as id="5".
        if ((_id & 0xFFFFFFFFL) != 0L)
            writer.writeUriAttribute("id", NumberParser.formatUnsigned(_id));
        if ((_min & 0xFFFFFFFFL) != 0L)
            writer.writeUriAttribute("min", NumberParser.formatUnsigned(_min));
        if ((_max & 0xFFFFFFFFL) != 0L)
            writer.writeUriAttribute("max", NumberParser.formatUnsigned(_max));
        // Flags are written only when true, so a written flag is "1".
        if (_man)
            writer.writeUriAttribute("man", _man ? "1" : "0");
        if (_pt)
            writer.writeUriAttribute("pt", _pt ? "1" : "0");
        
        writer.endElement();
    }
    
    /**
     * Declared after writeTo, but initialized by initDefaults and set by the attribute handler
     * like the other fields.
     */
    private boolean _pt;
    
    private static final NameIndex attributeNames = new NameIndex("id", "min", "max", "man", "pt");
}
