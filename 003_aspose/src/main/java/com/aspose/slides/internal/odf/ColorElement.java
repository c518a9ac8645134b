/*
 * Reads a color-style element's five attributes from an XmlReader into fields and writes them back
 * as w:-prefixed attributes. The reading constructor first resets defaults, then lets
 * readAttributes pass each attribute to a handler that stores it by its position in
 * attributeNames, then skips the children. writeTo emits only attributes that hold a non-default
 * value, so an element read and written again gains no attributes it did not have.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorElement extends ElementReader {
    public ColorElement(final XmlReader reader) {
        // defaults
        resetDefaults();
        // process element content
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // The case numbers are positions in attributeNames, so reordering that list
                // changes which field each attribute fills. A name not in the list falls through
                // and returns false to readAttributes.
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        ColorElement.this.value = UnderlineType.parse(value);
                        return true;
                    case 1:
                        ColorElement.this.color = value;
                        return true;
                    case 2:
                        ColorElement.this.themeColor = ThemeColorType.parse(value);
                        return true;
                    case 3:
                        ColorElement.this.themeTint = value;
                        return true;
                    case 4:
                        ColorElement.this.themeShade = value;
                        return true;
                }
                return false;
            }
        });
        // The children carry nothing this class keeps, so they are skipped rather than read.
        skipChildren(reader);
    }

    public ColorElement() {
        // defaults
        resetDefaults();
    }

    private void resetDefaults() {
        // Zero means "not set" for both enum codes, and writeTo leaves out any attribute that is
        // still at zero. The string fields need no reset because null already means absent.
        value = 0;
        themeColor = 0;
    }

    private int value;
    private String color;
    private int themeColor;
    private String themeTint;
    private String themeShade;

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String xmlns) {
        writer.writeAttribute(prefix, xmlns, null);
        if (value != 0) {
            writer.writeUriAttribute("w:val", UnderlineType.format(value));
        }
        if (color != null) {
            writer.writeUriAttribute("w:color", color);
        }
        if (themeColor != 0) {
            writer.writeUriAttribute("w:themeColor", ThemeColorType.format(themeColor));
        }
        if (themeTint != null) {
            writer.writeUriAttribute("w:themeTint", themeTint);
        }
        if (themeShade != null) {
            writer.writeUriAttribute("w:themeShade", themeShade);
        }
        writer.writeEndElement();
    }

    /**
     * The order here must match the case labels in the constructor's handler.
     */
    private final static NameIndex attributeNames = new NameIndex(
            "w_Val",
            "w_Color",
            "w_ThemeColor",
            "w_ThemeTint",
            "w_ThemeShade");
}
