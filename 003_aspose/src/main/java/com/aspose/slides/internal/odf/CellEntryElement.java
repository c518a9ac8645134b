/*
 * Represents one entry element with a string reference r, an int i and four boolean flags s, l, t
 * and a. The reader constructor reads these attributes and skips children. writeTo always writes r
 * and writes the rest only when they differ from their defaults of 0 and false.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;

public class CellEntryElement extends ElementReader
{
    /**
     * Not set in initDefaults, so it stays null unless the r attribute is read; writeTo passes it
     * through as is.
     */
    private String _r;
    private int _i;
    private boolean _s;
    private boolean _l;
    private boolean _t;
    private boolean _a;
    
    public CellEntryElement(XmlReader reader)
    {
        initDefaults();
        
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (attributeNames.indexOf(name))
                {
                    case 0: 
                        _r = value;
                        return true;
                    
                    case 1: 
                        _i = NumberParser.parseInt(value);
                        return true;
                    
                    case 2: 
                        _s = NumberParser.parseBoolean(value);
                        return true;
                    
                    case 3: 
                        _l = NumberParser.parseBoolean(value);
                        return true;
                    
                    case 4: 
                        _t = NumberParser.parseBoolean(value);
                        return true;
                    
                    case 5: 
                        _a = NumberParser.parseBoolean(value);
                        return true;
                    
                }
                
                return false;
            }
        });
        
        skipChildren(reader);
    }
    
    public CellEntryElement()
    {
        initDefaults();
    }
    
    private void initDefaults()
    {
        _i = 0;
        _s = false;
        _l = false;
        _t = false;
        _a = false;
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        
        // r is written unconditionally, with no default check, so every written entry carries
        // whatever r holds.
        writer.writeUriAttribute("r", _r);
        // Zero is the default and is not written; an i of 4, for example, is written as i="4".
        if (_i != 0)
            writer.writeUriAttribute("i", NumberParser.formatInt(_i));
        // Each flag is written only when true, so the conditional expression yields "1".
        if (_s)
            writer.writeUriAttribute("s", _s ? "1" : "0");
        if (_l)
            writer.writeUriAttribute("l", _l ? "1" : "0");
        if (_t)
            writer.writeUriAttribute("t", _t ? "1" : "0");
        if (_a)
            writer.writeUriAttribute("a", _a ? "1" : "0");
        
        writer.endElement();
    }
    
    private static final NameIndex attributeNames = new NameIndex("r", "i", "s", "l", "t", "a");
}
