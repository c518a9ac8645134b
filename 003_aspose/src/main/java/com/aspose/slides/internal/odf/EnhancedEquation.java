/*
 * Holds one equation of a custom shape's geometry, a name and a formula string. The reading
 * constructor fills both from the current XML element's draw:name and draw:formula attributes, and
 * writeTo writes back an element with only the attributes that are set. EnhancedGeometry creates
 * these from its equation children or through addEquation, and writes each one under the draw
 * prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class EnhancedEquation extends ElementReader
{
    private String name;
    private String formula;
    /**
     * Each entry's position here is its case number in the switch below: "draw:name" is 0 and
     * "draw:formula" is 1.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(new String[]{"draw:name", "draw:formula"});

    public EnhancedEquation(XmlReader reader)
    {
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String attributeName, String value)
            {
                switch(EnhancedEquation.ATTRIBUTE_NAMES.indexOf(attributeName))
                {
                    case 0: EnhancedEquation.this.name = value; return true;
                    case 1: EnhancedEquation.this.formula = value; return true;
                    // Any other attribute name returns false, and the matching field keeps its
                    // null value.
                    default: return false;
                }
            }
        });
        skipChildren(reader);
    }

    public EnhancedEquation()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if(name != null) writer.writeUriAttribute("draw:name", name);
        if(formula != null) writer.writeUriAttribute("draw:formula", formula);
        // An equation with both fields null is written as an empty element.
        writer.writeEndElement();
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String isName)
    {
        name = isName;
    }

    public final String getFormula()
    {
        return formula;
    }

    public final void setFormula(String isFormula)
    {
        formula = isFormula;
    }
}
