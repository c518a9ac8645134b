/*
 * Reads and writes a sort-key element that holds a data type string and a sort order, with the
 * order converted through DataPilotSortOrder. setDefaults sets the order to ASCENDING before
 * attributes are read, so an element without table:order ends up ascending. writeTo leaves the
 * order out again when it equals ASCENDING. Children are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColumnSortKey extends ElementReader
{
    // #region Fields
    private String dataType;

    private int order;

    // #endregion

    // #region Constants
    public static final int ASCENDING = DataPilotSortOrder.parse(Constants.ASCENDING);
    // #endregion

    // #region ctors
    public ColumnSortKey(XmlReader reader)
    {
        setDefaults();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // Index 0 is table:data-type and index 1 is table:order, following the order of
                // ATTRIBUTE_NAMES.
                switch (ATTRIBUTE_NAMES.indexOf(name))
                {
                    case 0:
                    {
                        dataType = value;
                        return true;
                    }
                    case 1:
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

    public ColumnSortKey()
    {
        setDefaults();
    }
    // #endregion

    // #region Methods
    private void setDefaults()
    {
        // ASCENDING is the integer that DataPilotSortOrder.parse gives for "ascending". It is both
        // the default and the one order value writeTo does not write.
        order = ASCENDING;

    }
    // #endregion

    // #region Writing
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        // The data type is written whether or not it was read, because nothing gives it a default.
        writer.writeUriAttribute(Constants.DATA_TYPE, dataType);
        if (order != ASCENDING)
            writer.writeUriAttribute(Constants.ORDER, DataPilotSortOrder.format(order));
        writer.writeEndElement();
    }

    // #endregion

    // #region Constants/Attributes
    private static final class Constants
    {
        private static final String DATA_TYPE = "table:data-type";

        private static final String ORDER = "table:order";

        private static final String ASCENDING = "ascending";
    }

    private final static NameIndex ATTRIBUTE_NAMES = new NameIndex(Constants.DATA_TYPE, Constants.ORDER);
    // #endregion

}
