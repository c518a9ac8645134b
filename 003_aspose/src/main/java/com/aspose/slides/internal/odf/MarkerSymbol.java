/*
 * Holds a marker symbol as an int. It converts from the val attribute's name with
 * MarkerSymbolMapper.fromName when reading and back with toName when writing, and skips any
 * children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MarkerSymbol extends ElementReader
{
    public MarkerSymbol( XmlReader reader)
    {
        initDefaults();
        readAttributes( reader, new AttributeHandler()
        {
            @Override
            public boolean handle ( String name,String value)
            {
                switch ( childNames.indexOf ( name))  {
                    case 0:
                        MarkerSymbol.this.value = MarkerSymbolMapper.fromName(value);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
        skipChildren( reader);
    }

    public MarkerSymbol()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        // -1 is the value when no val attribute is read and nothing is set.
        value = -1;
    }

    @Override
    public void writeTo( String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute ( prefix, name, null);
        // Unlike MarkerSize, val is written unconditionally, even when the value is still the -1
        // default, so the output depends on what toName returns for it.
        writer.writeUriAttribute( "val", MarkerSymbolMapper.toName ( value));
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
