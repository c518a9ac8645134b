/*
 * Captures an element's shading attributes (pattern, colours, theme colours and their tint and
 * shade strings) and writes them back as w:-prefixed attributes. Three values are parsed into ints
 * through PatternType and ThemeColorType, and the rest are kept as raw strings; children are
 * skipped. On write, null strings and zero ints are left out, except the pattern, which is always
 * emitted.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShadingElement extends ElementReader {

    /**
     * pattern, themeColor and themeFill use zero as the unset value; the string fields stay null
     * when their attribute is absent.
     */
    private int pattern;
    private String color;
    private int themeColor;
    private String themeTint;
    private String themeShade;
    private String fill;
    private int themeFill;
    private String themeFillTint;
    private String themeFillShade;

    /**
     * Positions here must match the case numbers in the handler: index 0 is the pattern, and
     * indexes 2 and 6 are the theme colours parsed by ThemeColorType.
     */
    private static final NameIndex ATTR_NAMES = new NameIndex(
            "w_Val",
            "w_Color",
            "w_ThemeColor",
            "w_ThemeTint",
            "w_ThemeShade",
            "w_Fill",
            "w_ThemeFill",
            "w_ThemeFillTint",
            "w_ThemeFillShade"
    );

    public ShadingElement(XmlReader reader) {
        initFields();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String ns, String name) {
                // ns holds the attribute key and name holds its text; for a w_Fill attribute the
                // key gives index 5 and the text is stored unchanged in fill.
                switch (ATTR_NAMES.indexOf(ns)) {
                    case 0 : {
                        pattern = PatternType.parse(name);
                        return true;
                    }
                    case 1 : {
                        color = name;
                        return true;
                    }
                    case 2 : {
                        themeColor = ThemeColorType.parse(name);
                        return true;
                    }
                    case 3 : {
                        themeTint = name;
                        return true;
                    }
                    case 4 : {
                        themeShade = name;
                        return true;
                    }
                    case 5 : {
                        fill = name;
                        return true;
                    }
                    case 6 : {
                        themeFill = ThemeColorType.parse(name);
                        return true;
                    }
                    case 7 : {
                        themeFillTint = name;
                        return true;
                    }
                    case 8 : {
                        themeFillShade = name;
                        return true;
                    }
                    default : {
                        return false;
                    }
                }
            }
        });
        skipChildren(reader);
    }

    public ShadingElement() {
        initFields();
    }

    /**
     * The string fields are not set here, so both constructors leave them null until an attribute
     * supplies them.
     */
    private void initFields() {
        pattern = 0;
        themeColor = 0;
        themeFill = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(prefix, ns, null);
        // w:val is written even when no pattern attribute was read, formatting the zero default
        // through PatternType.
        writer.writeUriAttribute("w:val", PatternType.format(pattern));
        if (color != null) {
            writer.writeUriAttribute("w:color", color);
        }
        // A theme colour that parsed to zero looks the same as unset and is not written back.
        if (themeColor != 0) {
            writer.writeUriAttribute("w:themeColor", ThemeColorType.format(themeColor));
        }
        if (themeTint != null) {
            writer.writeUriAttribute("w:themeTint", themeTint);
        }
        if (themeShade != null) {
            writer.writeUriAttribute("w:themeShade", themeShade);
        }
        if (fill != null) {
            writer.writeUriAttribute("w:fill", fill);
        }
        if (themeFill != 0) {
            writer.writeUriAttribute("w:themeFill", ThemeColorType.format(themeFill));
        }
        if (themeFillTint != null) {
            writer.writeUriAttribute("w:themeFillTint", themeFillTint);
        }
        if (themeFillShade != null) {
            writer.writeUriAttribute("w:themeFillShade", themeFillShade);
        }
        writer.writeEndElement();
    }

}
