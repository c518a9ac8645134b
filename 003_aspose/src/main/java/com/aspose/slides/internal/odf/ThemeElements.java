/*
 * Holds the three optional parts of theme elements: a color scheme, a font scheme and a format
 * scheme. The reader constructor fills whichever clrScheme, fontScheme and fmtScheme children
 * appear, and a repeated one replaces the earlier. The default constructor leaves all three null
 * for callers to create through the add methods. writeTo emits the element in the a namespace,
 * declaring r only if the writer cannot resolve it, and writes the parts that are present in that
 * fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class ThemeElements extends ElementReader {
    private ColorScheme colorScheme;
    private FontScheme fontScheme;
    private FormatScheme formatScheme;

    public ThemeElements(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(final com.aspose.slides.ms.System.Xml.XmlReader childReader) {
                // Names not in the index match no case and return false, so such children are not
                // stored here.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        colorScheme = new ColorScheme(reader);
                        return true;
                    }
                    case 1: {
                        fontScheme = new FontScheme(reader);
                        return true;
                    }
                    case 2: {
                        formatScheme = new FormatScheme(reader);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public ThemeElements() {
    }


    private static final com.aspose.slides.internal.conversion.NameIndex attributeNames =
            new com.aspose.slides.internal.conversion.NameIndex("clrScheme", "fontScheme", "fmtScheme");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String nameOverride) {
        writer.writeAttribute("a", nameOverride, "http://schemas.openxmlformats.org/drawingml/2006/main");

        // xmlns:r is declared only when the writer cannot already resolve the relationships URI,
        // which avoids a duplicate.
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        // A null part writes nothing, so an element built by the default constructor with no add
        // calls is written with no children.
        if (colorScheme != null) {
            colorScheme.writeTo("a", writer, "clrScheme");
        }
        if (fontScheme != null) {
            fontScheme.writeTo("a", writer, "fontScheme");
        }
        if (formatScheme != null) {
            formatScheme.writeTo("a", writer, "fmtScheme");
        }

        writer.endElement();
    }


    /**
     * Creates the color scheme on the first call and returns it; a second call, or a call after
     * one was parsed, throws. addFontScheme and addFormatScheme follow the same rule.
     */
    public final ColorScheme addColorScheme() {
        if (colorScheme != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <clrScheme> element can be added.");
        }
        colorScheme = new ColorScheme();
        return colorScheme;
    }


    public final FontScheme addFontScheme() {
        if (fontScheme != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <fontScheme> element can be added.");
        }
        fontScheme = new FontScheme();
        return fontScheme;
    }


    public final FormatScheme addFormatScheme() {
        if (formatScheme != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <fmtScheme> element can be added.");
        }
        formatScheme = new FormatScheme();
        return formatScheme;
    }


    public final ColorScheme getColorScheme() {
        return colorScheme;
    }

    public final FontScheme getFontScheme() {
        return fontScheme;
    }

    public final FormatScheme getFormatScheme() {
        return formatScheme;
    }
}
