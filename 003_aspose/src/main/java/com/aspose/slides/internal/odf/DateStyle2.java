package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** Reads and writes an element with the number:style and number:calendar attributes.
 */
public class DateStyle2 extends ElementReader 
{
/** Value of the number:style attribute.
 */
    private int numberStyle;

/** Value of the number:calendar attribute.
 */
    private String calendar;

    /*
    * Default value of the number:style attribute ("short")
    */
    public static final int SHORT_STYLE = NumberStyleLengthConverter.parse("short");

    /**
     * Case labels below are positions in this list; keep them in step.
     */
    private static final NameIndex ATTRIBUTES = new NameIndex("number:style", "number:calendar");

    /**
     * Only attributes are read. readContent deals with whatever follows the attributes.
     */
    public DateStyle2(XmlReader reader) 
    {
        initFields();
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (ATTRIBUTES.indexOf(name)) {
                case 0:
                    // The style string is mapped to an int by NumberStyleLengthConverter. writeContent turns
                    // it back into a string with NumberStyleLengthConverter.format.
                    numberStyle = NumberStyleLengthConverter.parse(value);
                    return true;
                case 1:
                    calendar = value;
                    return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public DateStyle2() 
    {
        initFields();
    }

    /**
     * numberStyle starts at SHORT_STYLE so that an element without number:style writes nothing for
     * it. calendar stays null.
     */
    private void initFields() {
        numberStyle = SHORT_STYLE;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {

        writer.writeAttribute(prefix, localName, null);
        // The default "short" style is left out on write.
        if (numberStyle != SHORT_STYLE) {
            writer.writeUriAttribute("number:style", NumberStyleLengthConverter.format(numberStyle));
        }
        if (calendar != null) {
            // The namespace is declared only if the writer cannot resolve it yet.
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
            }
            writer.writeUriAttribute("number:calendar", calendar);
        }
        writer.writeEndElement();
    }

}
