package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The WordprocessingML run colour w:color (CT_Color): a hex colour or "auto" in w:val, and an
 * optional theme colour with its tint and shade. The strings are kept as read; a null string or a
 * theme colour of 0 means the attribute was absent and is left out on save.
 */
public class ColorElement2 extends ElementReader {
    private String value;
    private int themeColor;
    private String themeTint;
    private String themeShade;

    /**
     * Positions are the case labels of the attribute handler.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "w:val",
            "w:themeColor",
            "w:themeTint",
            "w:themeShade");

    public ColorElement2(final XmlReader reader) {
        themeColor = 0;
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String text) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        value = text;
                        return true;
                    case 1:
                        themeColor = ThemeColorType.parse(text);
                        return true;
                    case 2:
                        themeTint = text;
                        return true;
                    case 3:
                        themeShade = text;
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        if (value != null) {
            writer.writeUriAttribute("w:val", value);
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
}
