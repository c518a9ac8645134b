package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The WordprocessingML run border w:bdr (CT_Border): the line style in w:val, its colour (hex or
 * "auto") and theme colour, width in eighths of a point (w:sz), spacing in points (w:space) and
 * the shadow and frame flags. Only the attributes that were read are written back: a style,
 * theme colour or flag code of 0, a null string or a length of -1 means absent.
 */
public class BorderElement extends ElementReader {
    private int style;
    private String color;
    private int themeColor;
    private String themeTint;
    private String themeShade;
    private long size;
    private long space;
    private int shadow;
    private int frame;

    /**
     * Positions are the case labels of the attribute handler.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "w:val",
            "w:color",
            "w:themeColor",
            "w:themeTint",
            "w:themeShade",
            "w:sz",
            "w:space",
            "w:shadow",
            "w:frame");

    public BorderElement(final XmlReader reader) {
        resetFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String text) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        style = BorderStyle.parse(text);
                        return true;
                    case 1:
                        color = text;
                        return true;
                    case 2:
                        themeColor = ThemeColorType.parse(text);
                        return true;
                    case 3:
                        themeTint = text;
                        return true;
                    case 4:
                        themeShade = text;
                        return true;
                    case 5:
                        size = NumberParser.parseLong(text);
                        return true;
                    case 6:
                        space = NumberParser.parseLong(text);
                        return true;
                    case 7:
                        // on/off values keep their spelling through the ST_OnOff codes
                        shadow = BorderStyleCodec.parse(text);
                        return true;
                    case 8:
                        frame = BorderStyleCodec.parse(text);
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    private void resetFields() {
        style = 0;
        themeColor = 0;
        size = -1;
        space = -1;
        shadow = 0;
        frame = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        if (style != 0) {
            writer.writeUriAttribute("w:val", BorderStyle.format(style));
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
        if (size != -1) {
            writer.writeUriAttribute("w:sz", NumberParser.formatLong(size));
        }
        if (space != -1) {
            writer.writeUriAttribute("w:space", NumberParser.formatLong(space));
        }
        if (shadow != 0) {
            writer.writeUriAttribute("w:shadow", BorderStyleCodec.format(shadow));
        }
        if (frame != 0) {
            writer.writeUriAttribute("w:frame", BorderStyleCodec.format(frame));
        }
        writer.writeEndElement();
    }
}
