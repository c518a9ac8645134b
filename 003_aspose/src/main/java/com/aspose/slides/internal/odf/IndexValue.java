/*
 * Models an element that carries one val attribute: the reader constructor parses val as an
 * unsigned integer into a long and skips any children, and writeTo writes the value back through
 * NumberParser.formatLong.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IndexValue extends ElementReader {

    // private fields

    private long value;

    private static final NameIndex valueKeys = new NameIndex
    (
        "val"
    );

    // constructors

    public IndexValue(final XmlReader reader) {
        readAttributes
        (
            reader,
            new AttributeHandler()
            {
                @Override
                public boolean handle(String name, String value)
                {
                    switch (valueKeys.indexOf(name))
                    {
                        case 0:
                            // The parsed unsigned value is stored in the long field of the
                            // enclosing instance.
                            IndexValue.this.value = ElementReader.parseUnsignedInt(value);
                            return true;
                    }

                    // Any attribute other than val is reported as unhandled.
                    return false;
                }
            }
        );

        // Child elements are skipped, so val is the only data kept.
        skipChildren(reader);
    }

    /**
     * value stays 0 until setValue is called.
     */
    public IndexValue() {
        // empty constructor
    }

    // override methods

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // val is always written; if it was never read or set, it is written as 0.
        writer.writeUriAttribute("val", NumberParser.formatLong(value));
        writer.writeEndElement();
    }

    // public properties

    public final long getValue()
    {
        return value;
    }

    public final void setValue(long value)
    {
        this.value = value;
    }

}
