package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The math run script m:scr (roman, script, fraktur, double-struck, sans-serif, monospace), held
 * as a code of MathScriptConverter. 0 means m:val was absent, and it is then left out on save.
 */
public class ScriptElement extends ElementReader {
    private int value;

    private static final NameIndex attributeNames = new NameIndex("m:val");

    public ScriptElement(XmlReader reader) {
        value = 0;
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String text) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        value = MathScriptConverter.parse(text);
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public ScriptElement() {
        value = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        if (value != 0) {
            writer.writeUriAttribute("m:val", MathScriptConverter.format(value));
        }
        writer.writeEndElement();
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
