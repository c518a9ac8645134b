/*
 * Holds one element whose only content is a floating-point "val" attribute. It reads that
 * attribute and skips any child elements, and it writes the attribute back on output. When the
 * attribute is missing the value stays NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DoubleValue2 extends ElementReader
{


    private static final NameIndex childNames = new NameIndex("val");

    private double value;

    public DoubleValue2(XmlReader reader)
    {
        setDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String k, String v)
            {
                switch (childNames.indexOf(k))
                {
                    case 0:
                        // Only "val" is recognised; other attributes make the handler return
                        // false.
                        value = parseDouble(v);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Child elements carry no data here and are read past, so the reader ends up after this
        // element.
        skipChildren(reader);
    }

    public DoubleValue2()
    {
        setDefaults();
    }

    private void setDefaults()
    {

        // NaN marks that no "val" was read or set.
        value = Double.NaN;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // Unlike IntValue5, the attribute is always written, even when the value is still NaN.
        writer.writeUriAttribute("val", NumberParser.formatDouble(value));

        writer.writeEndElement();
    }

    public final double getValue()
    {
        return this.value;
    }

    public final void setValue(double value)
    {
        this.value = value;
    }

}
