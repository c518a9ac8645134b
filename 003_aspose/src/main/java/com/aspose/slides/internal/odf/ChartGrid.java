package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A grid of an ODF chart axis, chart:grid: its class (major or minor) and its style name, kept as
 * read; a null value is left out on save.
 */
public class ChartGrid extends ElementReader {
    private String gridClass;
    private String styleName;

    private static final NameIndex attributeNames = new NameIndex("chart:class", "chart:style-name");

    public ChartGrid(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        gridClass = value;
                        return true;
                    case 1:
                        styleName = value;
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
        if (gridClass != null)
            writer.writeUriAttribute("chart:class", gridClass);
        if (styleName != null)
            writer.writeUriAttribute("chart:style-name", styleName);
        writer.writeEndElement();
    }
}
