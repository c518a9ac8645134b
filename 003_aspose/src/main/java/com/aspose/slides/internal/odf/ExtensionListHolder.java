/*
 * Wraps one optional extLst child, which is parsed into an ExtensionListXml and written back as a
 * cx extLst child. The reading constructor reads only children and reports any other child as
 * unhandled. The setter lets a caller attach a list for output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExtensionListHolder extends ElementReader 
{
    private ExtensionListXml extList;
    private static final NameIndex extKeys = new NameIndex("extLst");
    
    public ExtensionListHolder()
    {        
    }
    
    public ExtensionListHolder(XmlReader reader)
    {
        this.readChildren(reader, new ChildHandler2() {
            
            @Override
            public boolean handle(XmlReader child) 
            {
                // Only extLst, at position 0, is consumed, and a second extLst child replaces the
                // first.
                switch (extKeys.indexOf(reader.getLocalName()))
                {
                    case 0:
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
        // With no list the element is written with no children.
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
    
    public final ExtensionListXml getExtList() 
    {
        return extList;
    }
}
