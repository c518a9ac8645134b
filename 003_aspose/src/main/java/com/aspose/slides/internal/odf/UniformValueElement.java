/*
 * Reads and writes an element carrying a value string and a uniform flag that defaults to true.
 * The reading constructor sets the default, parses the uniform attribute with
 * NumberParser.parseBoolean, stores value as text and skips any children. writeTo writes uniform
 * only when it is false, and writes value on every call.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.NumberParser;

public class UniformValueElement extends com.aspose.slides.internal.odf.ElementReader {
    public UniformValueElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        initDefaults();
        readAttributes(reader, new com.aspose.slides.internal.odf.ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeKeys.indexOf(name)) {
                    case 0: {
                        UniformValueElement.this.uniform = NumberParser.parseBoolean(value);
                        return true;
                    }
                    case 1: {
                        UniformValueElement.this.value = value;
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

    public UniformValueElement() {
        initDefaults();
    }

    private void initDefaults() {
        // The default is applied before attributes are read, so a missing uniform attribute means
        // true.
        uniform = true;
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        // This line is reached only when uniform is false, so the nested conditional always yields
        // "0"; true is the default and is left out.
        if (uniform != true)
            writer.writeUriAttribute("uniform", (uniform ? 1 : 0) != 0 ? "1" : "0");

        // value is written even when null, for example on an instance made with the no-argument
        // constructor and never given a value.
        writer.writeUriAttribute("value", value);
        writer.writeEndElement();
    }

    public final boolean getUniform() {
        return uniform;
    }

    private boolean uniform;

    public final void setUniform(boolean uniform) {
        this.uniform = uniform;
    }

    public final String getValue() {
        return value;
    }

    private String value;

    public final void setValue(String value) {
        this.value = value;
    }


    private static final com.aspose.slides.internal.conversion.NameIndex attributeKeys = new com.aspose.slides.internal.conversion.NameIndex("uniform", "value");
}
