/*
 * Holds an int that is read from and written back to a val attribute through
 * CrossBetweenConverter; both constructors start it at -1.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValElement2 extends ElementReader
{
    public IntValElement2(final XmlReader reader) {
        // Set before the attributes are read, so a source without a val attribute leaves -1 rather
        // than 0.
        this.resetValue();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(final String name, final String value) {
                switch (IntValElement2.valNames.indexOf(name)) {
                    case 0: {
                        IntValElement2.this.value = CrossBetweenConverter.parse(value);
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        skipChildren(reader);
    }

    public IntValElement2() {
        this.resetValue();
    }

    /**
     * Shared by both constructors so read and empty instances start from the same value.
     */
    private void resetValue() {
        this.value = -1;
    }

    @Override
    public void writeTo(final String nsPrefix, final UriMappingXmlReader writer, final String localName) {
        writer.writeAttribute(nsPrefix, localName, null);
        // val is always written, so a value still at -1 also goes through
        // CrossBetweenConverter.format.
        writer.writeUriAttribute("val", CrossBetweenConverter.format(this.value));
        writer.writeEndElement();
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(final int value) {
        this.value = value;
    }

    private int value;
    private static final NameIndex valNames;

    static {
        valNames = new NameIndex("val");
    }
}
