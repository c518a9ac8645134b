/*
 * Reads and writes one sort key: a field number, a data type string and a sort order. The field
 * number is parsed into a long by the inherited parseLong, and the order into an int through
 * DataPilotSortOrder. setDefaults makes the order ASCENDING before attributes are read, and
 * children are skipped. writeTo writes the field number and data type unconditionally and the
 * order only when it differs from ASCENDING, so an ascending key and a key with no table:order
 * attribute are written the same way.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SortKey extends ElementReader
{
    // #region Fields
    private long fieldNumber;

    private String dataType;

    private int order;

    // #endregion

    // #region Constants
    public static final int ASCENDING = DataPilotSortOrder.parse(Constants.ASCENDING);
    // #endregion

    // #region ctors
    public SortKey(XmlReader reader)
    {
        setDefaults();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // Cases 0, 1 and 2 are table:field-number, table:data-type and table:order,
                // following ATTRIBUTE_NAMES.
                switch (ATTRIBUTE_NAMES.indexOf(name))
                {
                    case 0:
                    {
                        fieldNumber = parseLong(value);
                        return true;
                    }
                    case 1:
                    {
                        dataType = value;
                        return true;
                    }
                    case 2:
                    {
                        order = DataPilotSortOrder.parse(value);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });

        skipChildren(reader);
    }

    public SortKey()
    {
        setDefaults();
    }

    // #endregion

    // #region Methods
    private void setDefaults()
    {
        // ASCENDING is the DataPilotSortOrder code for "ascending". It serves as the default and
        // as the one order value that is not written.
        order = ASCENDING;
    }
    // #endregion

    // #region Writing
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        // Written even when absent on read; in that case the long default 0 is formatted.
        writer.writeUriAttribute(Constants.FIELD_NUMBER, NumberParser.formatLong(fieldNumber));
        writer.writeUriAttribute(Constants.DATA_TYPE, dataType);
        if (order != ASCENDING)
            writer.writeUriAttribute(Constants.ORDER, DataPilotSortOrder.format(order));
        writer.writeEndElement();
    }

    // #endregion

    // #region Constants/Attributes
    private static final class Constants
    {
        private static final String FIELD_NUMBER = "table:field-number";

        private static final String DATA_TYPE = "table:data-type";

        private static final String ORDER = "table:order";

        private static final String ASCENDING = "ascending";

    }

    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
            Constants.FIELD_NUMBER,
            Constants.DATA_TYPE,
            Constants.ORDER);
    // #endregion

}
