/*
 * Holds the table:execute flag of an error-macro element, which defaults to true when the
 * attribute is absent, and writes the attribute back only when it is false; any children are
 * skipped on read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ErrorMacro extends ElementReader {
    private boolean execute;
    private static final NameIndex attributeNames = new NameIndex("table:execute");

    public ErrorMacro(XmlReader reader) {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    execute = NumberParser.parseBoolean(value);
                    break;

                default:
                    return false;
                }

                return true;
            }
        });

        skipChildren(reader);
    }

    public ErrorMacro() {
    	initDefaults();
    }

    private void initDefaults() {
        execute = true;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);

        // Inside this branch execute is always false, so the conditional always yields the string
        // false; a true value is left implicit, matching the default.
        if (!execute) {
            writer.writeUriAttribute("table:execute", execute ? "true" : "false");
        }

        writer.endElement();
    }
}
