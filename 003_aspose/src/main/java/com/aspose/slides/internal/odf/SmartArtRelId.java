/*
 * Carries four relationship ids read from the r:dm, r:lo, r:qs and r:cs attributes of a diagram
 * element, and writes them back under the dgm prefix in the diagram namespace. Reading matches
 * attribute names with their r: prefix and skips any children. Writing declares the relationships
 * namespace under r when the writer cannot resolve it, then writes all four ids.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SmartArtRelId extends ElementReader
{
    private String dataRelId;
    private String layoutRelId;
    private String quickStyleRelId;
    private String colorsRelId;

    /**
     * Entries include the r: prefix, so indexOf must receive the qualified attribute name to find
     * a match.
     */
    private static final NameIndex relAttributeNames = new NameIndex("r:dm", "r:lo", "r:qs", "r:cs");

    public SmartArtRelId(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (relAttributeNames.indexOf(name))
                {
                    case 0:
                        dataRelId = value;
                        return true;
                    case 1:
                        layoutRelId = value;
                        return true;
                    case 2:
                        quickStyleRelId = value;
                        return true;
                    case 3:
                        colorsRelId = value;
                        return true;                                              
                    default:
                        return false;
                }
            }
        });

        skipChildren(reader);
    }

    /**
     * Leaves all four ids null until their setters run. writeTo writes every id without a null
     * check.
     */
    public SmartArtRelId()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
		// The prefix argument is ignored: the element is always dgm in the diagram namespace, and
		// endElement at the end closes it.
		writer.writeAttribute("dgm", localName, "http://schemas.openxmlformats.org/drawingml/2006/diagram");

		// The same resolveValue guard on the relationships URI comes before each r: attribute, so
		// xmlns:r is written only while the writer cannot resolve that URI.
		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		// The four ids are written in the fixed order dm, lo, qs, cs, each under its r:-prefixed
		// name.
		writer.writeUriAttribute("r:dm", dataRelId);

		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		writer.writeUriAttribute("r:lo", layoutRelId);

		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		writer.writeUriAttribute("r:qs", quickStyleRelId);

		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		writer.writeUriAttribute("r:cs", colorsRelId);		                                                                  

        writer.endElement();		
    }
    
    public final String getDataRelId()
    {
        return dataRelId;
    }
    public final void setDataRelId(String value)
    {
        dataRelId = value;
    }

    public final String getLayoutRelId()
    {
        return layoutRelId;
    }
    public final void setLayoutRelId(String value)
    {
        layoutRelId = value;
    }

    public final String getQuickStyleRelId()
    {
        return quickStyleRelId;
    }
    public final void setQuickStyleRelId(String value)
    {
        quickStyleRelId = value;
    }

    public final String getColorsRelId()
    {
        return colorsRelId;
    }
    public final void setColorsRelId(String value)
    {
        colorsRelId = value;
    }        
}
