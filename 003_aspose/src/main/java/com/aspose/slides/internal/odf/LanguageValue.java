/*
 * Holds a val attribute and an optional lang attribute, read from the current element while its
 * children are skipped. lang defaults to the empty string, and writeTo treats empty as absent, so
 * an element read without lang is written without one. val is written on every call.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LanguageValue extends ElementReader 
{
    /**
     * The empty string, not null, marks an absent language.
     */
    private String lang;
    private String value;
    private static final NameIndex langKeys = new NameIndex("lang", "val");
    
    public LanguageValue()
    {
        resetLang();
    }
    
    public LanguageValue(XmlReader reader)
    {
        resetLang();
        this.readAttributes(reader, new AttributeHandler() {
            
            @Override
            public boolean handle(String name, String value) 
            {
                switch (langKeys.indexOf(name))
                {
                    case 0:
                    {
                        lang = value;
                        return true;
                    }
                    case 1:
                    {
                        // The qualified name is needed because the handler parameter named value
                        // hides the field.
                        LanguageValue.this.value = value;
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
        // An empty lang is left out, so an explicitly empty lang attribute in the input is not
        // written back.
        if (!"".equals(lang))
        {
            writer.writeUriAttribute("lang", lang);                
        }

        writer.writeUriAttribute("val", value);

        writer.writeEndElement();
    }
    
    private void resetLang() 
    {
        lang = "";
    }
}
