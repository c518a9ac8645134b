package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An axis of an ODF chart plot area, chart:axis: its dimension (x, y or z), name and style, and
 * its title, categories range and grids. The attribute values are kept as read; a null one is
 * left out on save. Children are written in schema order, grids in document order.
 */
public class ChartContent extends ElementReader {
    private String dimension;
    private String name;
    private String styleName;
    private CellRangeFrame title;
    private CellRangeAddressAttributes categories;
    private final List<ChartGrid> grids = new List<ChartGrid>();

    /**
     * Positions are the case labels of the handlers: 0 to 2 attributes, 3 to 5 children.
     */
    private static final NameIndex names = new NameIndex(
            "chart:dimension", "chart:name", "chart:style-name", "title", "categories", "grid");

    public ChartContent(final XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String value) {
                switch (names.indexOf(attributeName)) {
                    case 0:
                        dimension = value;
                        return true;
                    case 1:
                        name = value;
                        return true;
                    case 2:
                        styleName = value;
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (names.indexOf(reader.getLocalName())) {
                    case 3:
                        title = new CellRangeFrame(reader);
                        return true;
                    case 4:
                        categories = new CellRangeAddressAttributes(reader);
                        return true;
                    case 5:
                        grids.addItem(new ChartGrid(reader));
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        if (dimension != null)
            writer.writeUriAttribute("chart:dimension", dimension);
        if (name != null)
            writer.writeUriAttribute("chart:name", name);
        if (styleName != null)
            writer.writeUriAttribute("chart:style-name", styleName);
        if (title != null)
            title.writeTo("chart", writer, "title");
        if (categories != null)
            categories.writeTo("chart", writer, "categories");
        for (ChartGrid grid : grids)
            grid.writeTo("chart", writer, "grid");
        writer.writeEndElement();
    }
}
