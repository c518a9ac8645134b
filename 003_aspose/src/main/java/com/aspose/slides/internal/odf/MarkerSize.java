/*
 * Holds a marker size read from a val attribute and written back as one, with 5 as the value kept
 * when the attribute is absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MarkerSize extends ElementReader
{
    public MarkerSize( XmlReader reader)
    {
        initDefaults();
        readAttributes( reader, new AttributeHandler()
        {
            @Override
            public boolean handle ( String name,String value)
            {
                switch ( childNames.indexOf ( name))  {
                    case 0:
                        // Parsed with NumberParser.parseInt; any other attribute returns false and
                        // leaves the default in place.
                        MarkerSize.this.value = NumberParser.parseInt(value);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
        // Any child elements are skipped, so only the val attribute contributes to the object.
        skipChildren( reader);
    }

    public MarkerSize()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        value = 5;
    }

    @Override
    public void writeTo( String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute ( prefix, name, null);
        // Omits val when the low 16 bits equal the default 5: a value of 5 is left out, and 7 is
        // written as val="7".
        if ( ( value & 0xffff) != 5)
        {
            writer.writeUriAttribute( "val", NumberParser.formatInt ( value));
        }
        writer.endElement();
    }

    private int value;

    public final int getValue()
    {
        return value;
    }
    public final void setValue( int value)
    {
        this.value = value;
    }

    private static final NameIndex childNames = new NameIndex( "val");
}
