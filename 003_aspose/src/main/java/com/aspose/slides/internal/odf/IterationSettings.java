/*
 * Holds an iteration status, a step count and a maximum difference read from one element's
 * attributes, and writes back only values that differ from the defaults set by initDefaults.
 * Status text is converted through StatusConverter, and DISABLED is the int that converter gives
 * for disable.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
    Element with iteration status, step count and maximum difference.
*/
public class IterationSettings extends ElementReader
{
    private int status;
    private long steps;
    private double maximumDifference;

    public IterationSettings(final XmlReader cd)
    {
        initDefaults();

		readAttributes(cd, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // Indexes 0 to 2 follow ATTRS; unknown names return false, and child elements are
                // skipped afterwards.
                switch (ATTRS.indexOf(name))
                {
                    case 0:
                        status = StatusConverter.parse(value);
                        return true;

                    case 1:
                        steps = parseLong(value);
                        return true;

                    case 2:
                        maximumDifference = parseDouble(value);
                        return true;
                }

                return false;
            }
        });

        skipChildren(cd);
    }

    public IterationSettings() 
    {
        initDefaults();
    }

    private void initDefaults()
    {
        // Both constructors start from these values, which are also the values writeTo leaves out.
        status = DISABLED;
        steps = 100;
        maximumDifference = 0.001;
    }

    @Override
    public void writeTo(final String namespace, final UriMappingXmlReader writer, final String elementName)
    {
        writer.writeAttribute(namespace, elementName, null);
        if (status != DISABLED)
        {
            writer.writeUriAttribute("table:status", StatusConverter.format(status));
        }

        // steps is an unsigned 32-bit value
        if ((steps & 0xFFFFFFFFL) != 100)
        {
            // Reached when the low 32 bits differ from 100: a step count of 250 is written, while
            // 100 is left out.
            writer.writeUriAttribute("table:steps", NumberParser.toString(steps));
        }

        // Compared exactly against the default literal, so only a value equal to 0.001 as a double
        // is omitted.
        if (maximumDifference != 0.001)
        {
            writer.writeUriAttribute("table:maximum-difference", NumberParser.toString(maximumDifference));
        }

        writer.endElement();
    }

    private static final NameIndex ATTRS = new NameIndex("table:status", "table:steps", "table:maximum-difference");

    public static final int DISABLED = StatusConverter.parse("disable");
}
