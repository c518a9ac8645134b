/*
 * Reads an ODF chart element into six string attributes and six child objects, then writes them
 * back. The constructor first runs readAttributes, whose handler keeps the known attributes by
 * their prefixed names. It then runs readChildren, whose handler builds one child object for each
 * known local name. An unknown name makes either handler return false, leaving that node to
 * ElementReader. writeTo opens the element, writes the non-null attributes through writeOptional
 * and then each present child, and closes it; the no-argument constructor leaves every field null,
 * so saving such an object gives an empty chart element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An ODF chart, chart:chart: its class (such as "chart:bar"), size, style and data mappings, and
 * the title, subtitle, footer, legend, plot area and local data table. The attribute values are
 * kept as read; a null one is left out on save. Children are written in schema order, absent ones
 * are skipped, and a repeated child replaces the earlier one.
 */
public class ChartDocument extends ElementReader {
    private String chartClass;
    private String width;
    private String height;
    private String styleName;
    private String columnMapping;
    private String rowMapping;
    private CellRangeFrame title;
    private CellRangeFrameCopy subtitle;
    private CellRangeFrameCopy footer;
    private ChartLegendProperties legend;
    private PlotArea3 plotArea;
    private Table2 table;

    /**
     * Positions are the case labels of the handlers: 0 to 5 attributes, 6 to 11 children.
     */
    private static final NameIndex names = new NameIndex(
            "chart:class", "svg:width", "svg:height", "chart:style-name", "chart:column-mapping",
            "chart:row-mapping", "title", "subtitle", "footer", "legend", "plot-area", "table");

    public ChartDocument(final XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Attribute names are matched with their prefix, so "class" without "chart:" is
                // not kept, and a child name such as "title" gives a position above 5 with no
                // case, so it returns false.
                switch (names.indexOf(name)) {
                    case 0:
                        chartClass = value;
                        return true;
                    case 1:
                        width = value;
                        return true;
                    case 2:
                        height = value;
                        return true;
                    case 3:
                        styleName = value;
                        return true;
                    case 4:
                        columnMapping = value;
                        return true;
                    case 5:
                        rowMapping = value;
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Children are matched by local name on the outer reader, which is taken to stand
                // on the same node as child, so the prefix is ignored and a title in any namespace
                // is read here.
                switch (names.indexOf(reader.getLocalName())) {
                    case 6:
                        title = new CellRangeFrame(reader);
                        return true;
                    case 7:
                        subtitle = new CellRangeFrameCopy(reader);
                        return true;
                    case 8:
                        footer = new CellRangeFrameCopy(reader);
                        return true;
                    case 9:
                        legend = new ChartLegendProperties(reader);
                        return true;
                    case 10:
                        plotArea = new PlotArea3(reader);
                        return true;
                    case 11:
                        table = new Table2(reader);
                        return true;
                }
                return false;
            }
        });
    }

    public ChartDocument() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // writeAttribute with a null value opens the element, paired with the writeEndElement at
        // the end, so the attributes are written before any child.
        writer.writeAttribute(prefix, name, null);
        writeOptional(writer, "chart:class", chartClass);
        writeOptional(writer, "svg:width", width);
        writeOptional(writer, "svg:height", height);
        writeOptional(writer, "chart:style-name", styleName);
        writeOptional(writer, "chart:column-mapping", columnMapping);
        writeOptional(writer, "chart:row-mapping", rowMapping);
        if (title != null)
            title.writeTo("chart", writer, "title");
        if (subtitle != null)
            subtitle.writeTo("chart", writer, "subtitle");
        if (footer != null)
            footer.writeTo("chart", writer, "footer");
        if (legend != null)
            legend.writeTo("chart", writer, "legend");
        if (plotArea != null)
            plotArea.writeTo("chart", writer, "plot-area");
        // Only the local data table is written with the "table" prefix; every other child uses
        // "chart".
        if (table != null)
            table.writeTo("table", writer, "table");
        writer.writeEndElement();
    }

    /**
     * Null marks an attribute that was absent or never set; an empty string is still written.
     */
    private static void writeOptional(UriMappingXmlReader writer, String name, String value) {
        if (value != null)
            writer.writeUriAttribute(name, value);
    }
}
