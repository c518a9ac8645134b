/*
 * Holds an integer mode read from a val attribute through ValueModeMap, with the code for "norm"
 * as the default. The default is computed once in a static initializer. It is used both when
 * resetting and when deciding whether to write val, so a mode equal to the default is left out on
 * output and reads back as the default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueMode extends ElementReader 
{
    private int value;
    /**
     * DEFAULT is the code ValueModeMap returns for "norm". It is fixed when the class loads,
     * before any instance is built.
     */
    public static final int DEFAULT;
    private static final NameIndex valueKeys = new NameIndex("val");
    
    static {
    	DEFAULT = ValueModeMap.parse("norm");
    }
    
    public ValueMode()
    {
        resetValue();
    }
    
    public ValueMode(XmlReader reader)
    {
        resetValue();
        this.readAttributes(reader, new AttributeHandler() {
            
            @Override
            public boolean handle(String name, String value) 
            {
                switch (valueKeys.indexOf(name))
                {
                    case 0:
                    {
                        // The qualified name is needed because the handler parameter named value
                        // hides the field.
                        ValueMode.this.value = ValueModeMap.parse(value);
                        return true;
                    }
                }
                return false;
            }
        });
        this.skipChildren(reader);
    }
    
    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(ns, name, null); 
        // A missing val reads back as DEFAULT, so writing only non-default values keeps the
        // meaning when the element is read again.
        if (value != DEFAULT)
        {
            writer.writeUriAttribute("val", ValueModeMap.format(value));                
        }

        writer.writeEndElement();               
    }

    private void resetValue() 
    {
        value = DEFAULT;
    }
    
    public final int getValue() 
    {
        return value;
    }
    
    public final void setValue(int value) 
    {
        this.value = value;
    }
}
