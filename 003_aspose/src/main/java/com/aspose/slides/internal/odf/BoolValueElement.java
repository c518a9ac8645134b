/*
 * Reads one element whose only recognized attribute is val into a boolean and writes it back out.
 * The reader constructor parses attributes and then skips any children, while the no-argument
 * constructor only applies defaults, for building an element in code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;

public class BoolValueElement extends ElementReader
{
    /**
     * Defaults to true, so an element read with no val attribute holds true.
     */
    private boolean _value;
    
    public BoolValueElement(XmlReader reader)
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
                        _value = NumberParser.parseBoolean(value);
                        return true;
                    
                }
                
                return false;
            }
        });
        
        skipChildren(reader);
    }
    
    public BoolValueElement()
    {
        initDefaults();
    }
    
    private void initDefaults()
    {
        _value = true;
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        
        // Only false is written, as val="0"; true is left implicit because it matches the default
        // a reader starts from.
        if (!_value)
            writer.writeUriAttribute("val", _value ? "1" : "0");
        
        writer.endElement();
    }
    
    private static final NameIndex attributeNames = new NameIndex("val");
}
