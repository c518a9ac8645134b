/*
 * Reads an element's text:style-name and text:bibliography-data-field attributes and skips any
 * children it has. It writes those attributes back between writeAttribute(prefix, name, null) and
 * endElement(). The data field is kept as an int index from BibliographyFields2.indexOfName and
 * turned back into text by BibliographyFields2.nameOf.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BibliographyField extends ElementReader
{
    private String styleName;
    /**
     * Index from BibliographyFields2.indexOfName. resetFields sets it to 0 before parsing, so it
     * stays 0 when the attribute is absent.
     */
    private int dataField;

    private void resetFields()
    {
        this.dataField = 0;
    }

    private static final NameIndex attributes = new NameIndex("text:style-name"
            , "text:bibliography-data-field"
    );

    public BibliographyField(XmlReader reader)
    {
        this.resetFields();
        readAttributes(reader, new AttributeHandler() {
            @Override public boolean handle(String name, String value)
            {
                // The case labels are positions in the attributes table. Returning false tells
                // readAttributes that this attribute was not taken here.
                switch (attributes.indexOf(name))
                {
                    case 0: //style-name
                        styleName = value;
                        return true;
                    case 1: //bibliography-data-field
                        dataField = BibliographyFields2.indexOfName(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public BibliographyField()
    {
        this.resetFields();
    }

    @Override public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        if ((this.styleName != null))
            writer.writeUriAttribute("text:style-name", this.styleName);
        // Unlike style-name, this attribute is written on every call. When none was read, it is
        // written from nameOf(0).
        writer.writeUriAttribute("text:bibliography-data-field", BibliographyFields2.nameOf(dataField));
        writer.endElement();
    }
}
