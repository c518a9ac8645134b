/*
 * Reads and writes a range that carries a cell range address attribute and an optional filter
 * child. The attribute and the unprefixed filter element share one NameIndex: index 0 for
 * table:cell-range-address and index 1 for filter. The child is parsed as a FilterDefinition.
 * writeTo writes the address unconditionally and then, if one was read, the filter as a
 * table-prefixed filter element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FilterRange extends ElementReader
{
    // #region Fields
    private String cellRangeAddress;

    private FilterDefinition filter;
    // #endregion

    public FilterRange(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (ATTRIBUTE_NAMES.indexOf(name))
                {
                    case 0:
                    {
                        cellRangeAddress = value;
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader r)
            {
                // A second filter child replaces the first, so only the last one read is kept.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    case 1:
                    {
                        filter = new FilterDefinition(reader);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Leaves both fields null, so writeTo emits no filter child.
     */
    public FilterRange()
    {
    }
    // #endregion

    // #region Writing
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        writer.writeUriAttribute(Constants.CELL_RANGE_ADDRESS, cellRangeAddress);
        if (filter != null)
            filter.writeTo(Constants.PREFIX, writer, Constants.FILTER);
        writer.writeEndElement();
    }

    // #endregion

    // #region Constants/Attributes
    private final static class Constants
    {
        private static final String PREFIX = "table";

        private static final String CELL_RANGE_ADDRESS = Constants.PREFIX + ":cell-range-address";

        private static final String FILTER = "filter";

    }

    /**
     * The indices here must match the cases in both handlers.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(Constants.CELL_RANGE_ADDRESS, Constants.FILTER);
    // #endregion

}
