/*
 * Holds an integer chart type, read from the type attribute through ChartTypeMap, plus an optional
 * extLst child parsed as ExtensionListXml. The reading constructor resets type to 0, reads the
 * attributes, then reads the children. writeTo leaves out the type attribute while type is 0, the
 * reset value. It then writes the extension list under cx when one is present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TypedExtension extends ElementReader 
{
    private int type;
    private ExtensionListXml extList;
    /**
     * Position 0 is only checked in the attribute pass and position 1 only in the child pass.
     */
    private static final NameIndex typeKeys = new NameIndex("type", "extLst");
    
    public TypedExtension(){
        resetType();
    }
    
    public TypedExtension(XmlReader reader)
    {
        resetType();
        this.readAttributes(reader, new AttributeHandler() {
            
            @Override
            public boolean handle(String name, String value) 
            {
                switch (typeKeys.indexOf(name))
                {
                    case 0:
                    {
                        // ChartTypeMap turns the attribute text into the integer code, and
                        // ChartTypeMap.format turns it back on output.
                        type = ChartTypeMap.parse(value);
                        return true;
                    }
                }
                return false;
            }
        });
        this.readChildren(reader, new ChildHandler2() {
            
            @Override
            public boolean handle(XmlReader child) 
            {
                switch (typeKeys.indexOf(reader.getLocalName()))
                {
                    case 1:
                    {
                        extList = new ExtensionListXml(reader);
                        return true;
                    }
                }
                return false;
            }
        }); 
    }
    
    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(ns, name, null);           
        // 0 is the value from resetType, so a type that was never set produces no attribute.
        if (type != 0)
        {
            writer.writeUriAttribute("type", ChartTypeMap.format(type));                
        }

        if (extList != null)
        {
            extList.writeTo("cx", writer, "extLst");                
        }

        writer.writeEndElement();
    }

    
    
    public final void setExtList(ExtensionListXml value) 
    {
        extList = value;
    }

    public final int getType() 
    {
        return type;
    }
    
    /**
     * Takes the integer code directly, and writeTo formats it through ChartTypeMap.
     */
    public final void setType(int value) 
    {
        type = value;
    }
    
    public final ExtensionListXml getExtList() 
    {
        return extList;
    }

    private void resetType()
    {
        type = 0;
    }
}
