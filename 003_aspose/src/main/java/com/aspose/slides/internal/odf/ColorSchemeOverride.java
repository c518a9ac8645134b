/*
 * Pairs a color scheme with an optional color map, read and written as two children of one
 * element. The no-argument constructor supplies an empty ColorScheme. The color map exists only
 * after a clrMap child is read or createColorMap is called.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorSchemeOverride extends ElementReader {
    public ColorSchemeOverride() {
        colorScheme = new ColorScheme();
    }

    public ColorSchemeOverride(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // A repeated clrScheme or clrMap child replaces the earlier one.
                switch (sectionNames.indexOf(reader.getLocalName())) {
                    case 0:
                        colorScheme = new ColorScheme(reader);
                        break;
                    case 1:
                        colorMap = new ColorMap(reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);

        // The scheme is written without a null check and always before the map, which is skipped
        // when absent.
        colorScheme.writeTo("a", writer, "clrScheme");

        if (colorMap != null)
            colorMap.writeTo("a", writer, "clrMap");

        writer.endElement();
    }

    /**
     * Allows only one map: a second call, or a call after a clrMap child was read, throws. The new
     * map is returned empty for the caller to fill.
     */
    public final ColorMap createColorMap() {
        if (colorMap != null)
            throw new Exception("Only one <clrMap> element can be added.");

        colorMap = new ColorMap();
        return colorMap;
    }

    public final ColorScheme getColorScheme() {
        return colorScheme;
    }

    public final ColorMap getColorMap() {
        return colorMap;
    }

    private ColorScheme colorScheme;
    private ColorMap colorMap;

    private static final NameIndex sectionNames = new NameIndex("clrScheme", "clrMap");
}
