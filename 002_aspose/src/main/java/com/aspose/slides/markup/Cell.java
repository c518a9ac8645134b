/*
 * Wraps a cell element "c": its type, reference and style live in attributes t, r and s, and its
 * value is the text of a child v in the same namespace. CellFactory is the hook that creates
 * elements of this name as Cell.
 */
package com.aspose.slides.markup;

import com.aspose.slides.gradientfill.NameArray;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.globalization.CultureInfo;

public class Cell extends XmlElement2
{
    public static final String ELEMENT_NAME = "c";

    public static final NameArray TYPE_NAMES = new NameArray
    (
        new String[] {"b","n","e","s","str","inlineStr"}
    );

    public Cell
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
        return new CellFactory();
    }

    public byte getType() 
    {
        // 1 is the fallback, and setType(1) removes t, so a missing attribute reads back as 1, the
        // position of "n" in TYPE_NAMES.
        return (byte)getEnumValueOr(TYPE_NAMES, "t", "", 1);
    }

    public void setType(byte value) 
    {
        if (value == 1) removeAttribute("t", "");
        else if (value != 1) setEnumValue(TYPE_NAMES, "t", "", value);
    }


    public String getValue()
    {
        XmlElement2 element = findChild("v", getNamespaceURI());

        // Null when the cell has no v child.
        if (element != null)
            return element.getInnerText();

        return null;
    }

    public void setValue(Object value)
    {
        // A null value leaves any existing v untouched.
        if (value == null)
            return;

        XmlElement2 element = addElement("v", getNamespaceURI());
        element.setPrefix("");

        // The invariant culture keeps number text independent of the current locale.
        element.setInnerText
        (
            ValueConverter.toString2
            (
                value,
                CultureInfo.getInvariantCulture()
            )
        );
    }

    
    public String getReference() 
    {
        return getAttribute("r", "");
    }

    public void setReference(String value) 
    {
        setAttribute("r", "", value);
    }
    
    public long getStyle() 
    {
        return getInt("s", "", 0);
    }

    public void setStyle(long value) 
    {
        // Keeps the low 32 bits, so 4294967295 is stored as int -1.
        setInt("s", "", (int)(value & 0xFFFFFFFFL));
    }

    static class CellFactory implements ElementFactory 
    {
        @Override
        public XmlElement create(String uri, String name, String prefix, XmlDocument factory)
        {
            return new Cell(uri, name, prefix, factory);
        }
    }
}
