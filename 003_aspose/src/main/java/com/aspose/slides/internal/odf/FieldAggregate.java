/*
 * Reads and writes an element that pairs a field number with a function name. The field number is
 * parsed into a long by the inherited parseLong, and the function is kept as raw text; children
 * are skipped. writeTo writes both attributes unconditionally, so an element lacking
 * table:field-number is written back with the long default of 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FieldAggregate extends ElementReader
{
    // #region Fields
    private long fieldNumber;

    private String function;

    // #endregion

    // #region ctors
    public FieldAggregate(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // Index 0 is table:field-number and index 1 is table:function, in ATTRIBUTE_NAMES
                // order.
                switch (ATTRIBUTE_NAMES.indexOf(name))
                {
                    case 0:
                    {
                        fieldNumber = parseLong(value);
                        return true;
                    }
                    case 1:
                    {
                        function = value;
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    /**
     * Leaves fieldNumber at 0 and function null.
     */
    public FieldAggregate()
    {
    }
    // #endregion

    // #region Writing
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        // The long is turned back into text with formatLong, the counterpart of the parseLong used
        // on read.
        writer.writeUriAttribute(Constants.FIELD_NUMBER, NumberParser.formatLong(fieldNumber));
        writer.writeUriAttribute(Constants.FUNCTION, function);
        writer.writeEndElement();
    }

    // #endregion

    // #region Constants/Attributes
    private final static class Constants
    {
        private static final String FIELD_NUMBER = "table:field-number";

        private static final String FUNCTION = "table:function";

    }
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(Constants.FIELD_NUMBER, Constants.FUNCTION);
    // #endregion

}
