/*
 * Holds a chart formula reference: the text of an f child, an optional cached number literal and
 * an optional extension list. The reading constructor assembles the formula string from the f
 * element's text nodes and creates typed objects for the other two. writeTo writes f first, then
 * the other present children, under the "c" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormulaData extends ElementReader
{
    public FormulaData( XmlReader reader)
    {
        readChildren( reader, new ChildHandler2()
        {
            @Override
            public boolean handle (XmlReader current)
            {
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // Starts with the start element's own text. For a non-empty element it
                        // then reads node by node, appending each node's text, until the end
                        // element is reached. The end element's text is appended too, because the
                        // read happens before the check.
                        formula = reader.getText();
                        if ( reader.isEmptyElement())
                            break;

                        // collect the text up to the end element (node type 15)
                        while ( reader.getNodeType() != XmlNodeType.EndElement)
                        {
                            reader.read();
                            formula = Strings.concat(formula,reader.getText());
                        }
                        break;
                    case 1:
                        numCache = new NumLiteral( reader);
                        break;
                    case 2:
                        extensionList = new ExtensionList4( reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    /**
     * Leaves formula null until setFormula is called; writeTo passes it to writeStringElement as
     * it is.
     */
    public FormulaData(){}

    @Override
    public void writeTo( String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute ( prefix,name, null);
        writeStringElement( "c",writer, "f", formula, false);
        if ( numCache != null)
            numCache.writeTo ( "c" ,writer, "numCache");
        if ( extensionList != null)
            extensionList.writeTo ( "c" ,writer, "extLst");
        writer.endElement();
    }

    /**
     * Creates the numCache child once; a second call, or a call after reading a numCache, throws.
     */
    public final NumLiteral addNumCache()
    {
        if ( numCache != null)
        {
            throw new com.aspose.slides.exceptions.Exception( "Only one <numCache> element can be added.");
        }
        numCache = new NumLiteral();
        return numCache;
    }

    private String formula;
    private NumLiteral numCache;
    private ExtensionList4 extensionList;

    public final String getFormula()
    {
        return formula;
    }
    public final void setFormula( String value)
    {
        formula = value;
    }
    public final NumLiteral getNumCache()
    {
        return numCache;
    }
    public final Extension getExtensionList()
    {
        return extensionList;
    }

    private static final NameIndex childNames = new NameIndex( "f", "numCache", "extLst");
}
