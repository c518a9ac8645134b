/*
 * Wraps a "table" element whose ref, id, displayName and name attributes are read and written with
 * an empty namespace. TableFactory creates these elements as Table.
 */
package com.aspose.slides.markup;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

public class Table extends XmlElement2
{
    public static final String ELEMENT_NAME = "table";

    public Table
    (
        String namespaceURI,
        String name,
        String qname,
        XmlDocument factory
    )
    {
        super(namespaceURI, name, qname, factory);
    }

    static ElementFactory newFactory() 
    {
        return new TableFactory();
    }

    public String getRef() 
    {
        return getAttribute("ref", "");
    }

    public void setRef(String value) 
    {
        setAttribute("ref", "", value);
    }

    public long getId() 
    {
        // id defaults to 0 and is widened to long.
        return getInt("id", "", 0);
    }

    public void setId(long value) 
    {
        // Only the low 32 bits are stored; values above 2147483647 reach setInt as negative ints.
        setInt("id", "", (int)(value & 0xFFFFFFFFL));
    }

    public String getDisplayName() 
    {
        return getAttribute("displayName", "");
    }

    public void setDisplayName(String value) 
    {
        setAttribute("displayName", "", value);
    }

    public String getName() 
    {
        return getAttribute("name", "");
    }

    public void setName(String value) 
    {
        setAttribute("name", "", value);
    }

    /**
     * Returned by newFactory so elements of this name are built as Table.
     */
    static class TableFactory implements ElementFactory 
    {
        @Override
        public XmlElement create(String uri, String name, String prefix, XmlDocument factory)
        {
            return new Table(uri, name, prefix, factory);
        }
    }
}
