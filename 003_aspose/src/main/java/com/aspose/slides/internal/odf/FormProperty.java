/*
 * Reads a form property element: its form:property-name and office:value-type attributes and any
 * list-value children, each parsed as an OfficeValue, and writes them back. The value type is held
 * as an integer from ValueType.parse and turned back into text by ValueType.format. The list
 * values keep their document order through reading and writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class FormProperty extends ElementReader
{
    private String propertyName;
    private int valueType;
    private List<OfficeValue> values;

    /**
     * Index 2 is the list-value child element name. The first two entries are attributes.
     */
    private static final NameIndex attributes = new NameIndex(
            "form:property-name",
            "office:value-type",
            "list-value");

    public FormProperty(XmlReader reader)
    {
        initDefaults();

        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (attributes.indexOf(name))
                {
                case 0:
                    propertyName = value;
                    return true;
                case 1:
                    valueType = ValueType.parse(value);
                    return true;
                }

                return false;
            }
        });

        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                switch (attributes.indexOf(reader.getName()))
                {
                // Each list-value child is appended in turn, so repeats are all kept in document
                // order.
                case 2:
                    OfficeValue value = new OfficeValue(reader);
                    values.addItem(value);
                    return true;
                }

                return false;
            }
        });
    }

    public FormProperty()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        // Both constructors call this, so values is never null when children are added or written.
        valueType = 0;
        values = new List<OfficeValue>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);

        // Both attributes are written unconditionally, including when the source had none; the
        // value type then goes through ValueType.format(0).
        writer.writeUriAttribute("form:property-name", propertyName);
        writer.writeUriAttribute("office:value-type", ValueType.format(valueType));

        Iterator<OfficeValue> iterator = values.iterator();
        try
        {
            // The list values are written back in their stored order, and the iterator is disposed
            // afterwards if it implements IDisposable.
            while (iterator.hasNext())
                iterator.next().writeTo("", writer, "list-value");
        }
        finally
        {
            if (Operators.is(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.writeEndElement();
    }
}
