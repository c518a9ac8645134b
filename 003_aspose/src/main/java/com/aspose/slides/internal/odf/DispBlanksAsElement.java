/*
 * Holds one integer code, parsed by DispBlanksAs from the val attribute, that defaults to the code
 * for "zero". Both constructors reset to that default first, so a missing val keeps it, and
 * writeTo writes val only when the value differs from it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DispBlanksAsElement extends ElementReader {

    private int value;

    /**
     * Default value; writeTo compares against it, so an element holding the default is written
     * without a val attribute.
     */
    public static final int ZERO = DispBlanksAs.parse("zero");

    private static final NameIndex valNames = new NameIndex(new String[] {"val"});

    public DispBlanksAsElement(final XmlReader reader) {
        resetDefault();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Only val is recognised, and other attributes return false. skipChildren then
                // passes over any child content.
                switch (valNames.indexOf(name)) {
                    case 0:
                        DispBlanksAsElement.this.value = DispBlanksAs.parse(value);
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public DispBlanksAsElement() {
        resetDefault();
    }

    private void resetDefault() {
        value = ZERO;
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        {
            if (value != ZERO)
                writer.writeUriAttribute("val", DispBlanksAs.format(value));
        }
        writer.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    /**
     * Setting ZERO makes writeTo omit val again.
     */
    public final void setValue(int value) {
        this.value = value;
    }
}
