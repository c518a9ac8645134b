/*
 * Reads a single val attribute into an int through RelTypeConverter, skips children, and writes
 * the value back. The value parsed from "rel" is both the default and the omitted value, so an
 * element without val and one holding the default are both written with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelTypeValue extends ElementReader {
    private int val;

    public static final int defaultValue = RelTypeConverter.parse("rel");

    private static final NameIndex attributeNames = new NameIndex(/* 0 */ "val");

    public RelTypeValue(XmlReader xmlReader) {
        initDefaults();

        readAttributes(xmlReader,
                new AttributeHandler() {
                    @Override
                    public boolean handle(String name, String value) {
                        switch (attributeNames.indexOf(name)) {
                            case 0:
                                val = RelTypeConverter.parse(value);
                                return true;
                            default:
                                return false;
                        }
                    }
                });
        skipChildren(xmlReader);
    }

    public RelTypeValue() {
        initDefaults();
    }

    private void initDefaults() {
        // Set before reading so that a missing val leaves the default rather than 0.
        val = defaultValue;
    }

    @Override
    public void writeTo(String tag, UriMappingXmlReader xmlReader, String name) {
        xmlReader.writeAttribute(tag, name, null);
        // Example: while val still equals defaultValue, writeTo emits no val; any other code is
        // formatted back to text through RelTypeConverter.
        if (val != defaultValue)
            xmlReader.writeUriAttribute("val", RelTypeConverter.format(val));
        xmlReader.endElement();
    }

    public final int getVal() {
        return val;
    }
}
