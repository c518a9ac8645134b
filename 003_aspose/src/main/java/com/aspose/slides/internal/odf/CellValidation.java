/*
 * Reads a cell range address, a direction, an error flag and an invalid mark from one element's
 * attributes and writes back only those that differ from their defaults. initDefaults runs in both
 * constructors before any attribute is read, so absent attributes keep direction 0, no error and
 * an unset mark. Child elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
    Element describing a cell range with direction, error and invalid marks.
*/
public class CellValidation extends ElementReader
{
    private String cellRangeAddress;
    private int direction;
    private boolean containsError;
    /**
     * Three states: -1 unset, otherwise the result of parseBoolean; writeTo prints 1 as true and
     * any other set value as false.
     */
    private byte markedInvalid;

    public CellValidation(final XmlReader cd)
    {
        initDefaults();

		readAttributes(cd, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (ATTRS.indexOf(name))
                {
                    case 0:
                        cellRangeAddress = value;
                        return true;
                    case 1:
                        // SourceKind turns the text into an int here and back into text in
                        // writeTo; 0 is the default and is never written.
                        direction = SourceKind.parse(value);
                        return true;
                    case 2:
                        containsError = NumberParser.toBoolean(value);
                        return true;
                    case 3:
                        markedInvalid = parseBoolean(value);
                        return true;
                }

                return false;
            }
        });
        skipChildren(cd);
    }

    public CellValidation() 
    {
        initDefaults();
    }

    private void initDefaults()
    {
        direction = 0;
        containsError = false;
        // -1 means the attribute is not set
        markedInvalid = -1;
    }

    @Override
    public void writeTo(final String namespace, final UriMappingXmlReader writer, final String elementName)
    {
        writer.writeAttribute(namespace, elementName, null);
        // A range address is optional; a null one, as after the no-argument constructor, is
        // omitted.
        if (cellRangeAddress != null)
        {
            writer.writeUriAttribute("table:cell-range-address", cellRangeAddress);
        }

        if (direction != 0)
        {
            writer.writeUriAttribute("table:direction", SourceKind.format(direction));
        }

        // Only a true flag is written, so contains-error="false" on input is dropped on write.
        if (containsError)
        {
            writer.writeUriAttribute("table:contains-error", containsError ? "true" : "false");
        }

        if (markedInvalid != -1)
        {
            writer.writeUriAttribute("table:marked-invalid", markedInvalid == 1 ? "true" : "false");
        }

        writer.endElement();
    }

    private static final NameIndex ATTRS = new NameIndex("table:cell-range-address", "table:direction", "table:contains-error", "table:marked-invalid");
}
