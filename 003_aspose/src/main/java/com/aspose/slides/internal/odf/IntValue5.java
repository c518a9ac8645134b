/*
 * Holds one element with an integer "val" attribute that MeasureConstraints parses and formats. A
 * missing attribute leaves the value at DEFAULT_VALUE, and writeTo leaves the attribute out when
 * the value equals that default. Reading an element and writing it back therefore gives the same
 * result whether or not "val" was present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValue5 extends ElementReader
{


    /**
     * The default comes from the same parser used for the attribute, so it compares equal to a
     * value read from that same text.
     */
    public static final int DEFAULT_VALUE = MeasureConstraints.parse("r");

    private static final NameIndex childNames = new NameIndex("val");

    private int value;

    public IntValue5(XmlReader reader)
    {
        setDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String k, String v)
            {
                switch (childNames.indexOf(k))
                {
                    case 0:
                        // Parsing goes through MeasureConstraints both here and for DEFAULT_VALUE,
                        // which keeps the check in writeTo consistent.
                        value = MeasureConstraints.parse(v);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Any child elements are read past and discarded.
        skipChildren(reader);
    }

    public IntValue5()
    {
        setDefaults();
    }

    private void setDefaults()
    {
        value = DEFAULT_VALUE;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // the default value is implied and not written
        if (value != DEFAULT_VALUE)
            writer.writeUriAttribute("val", MeasureConstraints.format(value));

        writer.writeEndElement();
    }

    public final int getValue()
    {
        return this.value;
    }

    public final void setValue(int value)
    {
        // Setting DEFAULT_VALUE makes writeTo emit the element with no "val" attribute.
        this.value = value;
    }

}
