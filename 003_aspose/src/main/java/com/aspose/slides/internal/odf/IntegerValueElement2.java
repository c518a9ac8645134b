/*
 * Reads one integer from an element's w_Val attribute, skipping its children, and writes it back
 * as w:val only when it is non-zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntegerValueElement2 extends ElementReader
{
    private int value;

    private static final NameIndex nameTable = new NameIndex("w_Val");

    public IntegerValueElement2(XmlReader reader)
    {
        initFields();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (nameTable.indexOf(name)) {
                    case 0 :
                    {
                        // The qualified name is needed because the handler's parameter value
                        // shadows the field.
                        IntegerValueElement2.this.value = DateMappingTypeConverter.parse(value);
                        return true;
                    }
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public IntegerValueElement2()
    {
        initFields();
    }

    private void initFields()
    {
        value = 0;
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(ns, name, null);
        // Zero doubles as "not set": an element read with a value of 0, or with no attribute at
        // all, is written back without w:val.
        if (value != 0)
            writer.writeUriAttribute("w:val", DateMappingTypeConverter.format(value));
        writer.writeEndElement();
    }
}
