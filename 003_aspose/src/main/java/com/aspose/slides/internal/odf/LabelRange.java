/*
 * Pairs a label cell range with a data cell range and an orientation, read from one element's
 * attributes. Orientation text passes through OrientationConverter in both directions, child
 * elements are skipped, and writeTo emits all three attributes with no defaults left out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
    Element pairing a label cell range with a data cell range and an orientation.
*/
public class LabelRange extends ElementReader
{
    private String labelCellRange;
    private String dataCellRange;
    private int orientation;

    public LabelRange(final XmlReader cd)
    {
        initDefaults();

        readAttributes(cd, new AttributeHandler()
        {
            @Override
            public boolean handle(final String name, final String value)
            {
                // Cases follow ATTRS order; any other attribute name returns false.
                switch (ATTRS.indexOf(name))
                {
                    case 0:
                        labelCellRange = value;
                        return true;

                    case 1:
                        dataCellRange = value;
                        return true;

                    case 2:
                        orientation = OrientationConverter.parse(value);
                        return true;
                }

                return false;
            }
        });

        skipChildren(cd);
    }

    public LabelRange() 
    {
        initDefaults();
    }

    private void initDefaults()
    {
        // Orientation 0 is used when the attribute is absent or the no-argument constructor is
        // used.
        orientation = 0;
    }

    @Override
    public void writeTo(final String namespace, final UriMappingXmlReader writer, final String elementName)
    {
        writer.writeAttribute(namespace, elementName, null);
        // Both range addresses go to the writer unchecked, null included.
        writer.writeUriAttribute("table:label-cell-range-address", labelCellRange);
        writer.writeUriAttribute("table:data-cell-range-address", dataCellRange);
        // Written even when it was never read, so the output always carries the formatted
        // orientation, default or not.
        writer.writeUriAttribute("table:orientation", OrientationConverter.format(orientation));
        writer.endElement();
    }

    private static final NameIndex ATTRS = new NameIndex("table:label-cell-range-address", "table:data-cell-range-address", "table:orientation");
}
