package com.aspose.slides;

import com.aspose.slides.internal.packaging2.PackageEntry;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads an embedded ODF chart object (a draw:object whose "Object N/content.xml" holds an
 * office:chart) into a chart of the slide: the chart class and its plot-area options, the title,
 * the series with their names and values and the categories, taken from the cells of the chart's
 * local table (copied to the workbook's Sheet1 at the same places), and the legend position.
 */
final class OdpChartReader {
    static final String OFFICE = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";
    static final String CHART = "urn:oasis:names:tc:opendocument:xmlns:chart:1.0";
    static final String TABLE = "urn:oasis:names:tc:opendocument:xmlns:table:1.0";
    static final String TEXT = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
    static final String STYLE = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";
    static final String FO = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0";
    static final String SHEET = "Sheet1";

    private OdpChartReader() {
    }

    /**
     * Adds the chart of the object to the shapes at the frame's place; null when the object is
     * not an embedded chart (no office:chart in its content part), so it is read as an OLE object.
     */
    static Chart readChart(ShapeCollection shapes, com.aspose.slides.internal.odf.DrawShape frame,
                           com.aspose.slides.internal.odf.ObjectElement3 object, OdpContext context) {
        if (object.getHref() == null || object.getShow() != 1)
            return null;
        String name = "/" + object.getHref().replace("./", "") + "/content.xml";
        byte[] content = null;
        for (PackageEntry entry : context.getPackageEntries())
            if (name.equals(entry.getName()))
                content = entry.getData();
        if (content == null)
            return null;
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(content)).getDocumentElement();
        } catch (Exception e) {
            return null;
        }
        Element chartElement = first(first(first(root, OFFICE, "body"), OFFICE, "chart"), CHART, "chart");
        if (chartElement == null)
            return null;
        Element plotArea = first(chartElement, CHART, "plot-area");
        Element options = first(findStyle(root, plotArea == null ? "" : plotArea.getAttributeNS(CHART, "style-name")), STYLE, "chart-properties");

        com.aspose.slides.internal.imaging3.RectangleF bounds =
                CssValues.parseRectangle(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight()).copy();
        int type = chartType(chartElement.getAttributeNS(CHART, "class"), options);
        Chart chart = shapes.createChart(type);
        chart.setFrame(new ShapeFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (byte) 0, (byte) 0, 0.0F));

        ChartData data = (ChartData) chart.getChartData();
        ChartDataWorkbook workbook = new ChartDataWorkbook(data);
        workbook.attachWorkbook(new com.aspose.slides.internal.io.MemoryStream());
        readTable(first(chartElement, TABLE, "table"), workbook);

        if (plotArea != null) {
            for (Element child : children(plotArea)) {
                if (CHART.equals(child.getNamespaceURI()) && "axis".equals(child.getLocalName())
                        && "x".equals(child.getAttributeNS(CHART, "dimension"))) {
                    Element categories = first(child, CHART, "categories");
                    if (categories != null && categories.hasAttributeNS(TABLE, "cell-range-address")) {
                        String range = toSheetRange(categories.getAttributeNS(TABLE, "cell-range-address"));
                        ChartCategoryCollection collection = (ChartCategoryCollection) data.getCategories();
                        collection.setUseCells(true);
                        collection.setFormula(range);
                        CategoryWriter.fillFromCellCollection(collection, range, workbook, false);
                    }
                } else if (CHART.equals(child.getNamespaceURI()) && "series".equals(child.getLocalName())
                        && child.hasAttributeNS(CHART, "values-cell-range-address")) {
                    ChartSeries series = (ChartSeries) data.getSeries().addSeries(type, false);
                    series.getSeriesData().setIndex(data.getSeries().size() - 1);
                    if (child.hasAttributeNS(CHART, "label-cell-address")) {
                        series.setNameRef(toSheetRange(child.getAttributeNS(CHART, "label-cell-address")));
                        series.getName().setAsCells(workbook.getCellCollection(series.getNameRef(), false));
                        series.nameCache.addItem(series.getName().toString());
                    }
                    ChartDataPointCollection points = (ChartDataPointCollection) series.getDataPoints();
                    points.setValueRef(toSheetRange(child.getAttributeNS(CHART, "values-cell-range-address")));
                    IChartCellCollection cells = workbook.getCellCollection(points.getValueRef(), false);
                    for (int i = 0; i < cells.getCount(); i++)
                        points.getOrCreateDataPointByIdx(i).getValue().setAsCell(cells.get_Item(i));
                    points.setPointCount(cells.getCount());
                }
            }
        }

        Element title = first(chartElement, CHART, "title");
        chart.setTitle(title != null);
        if (title != null) {
            ITextFrame titleText = chart.getChartTitle().addTextFrameForOverriding(text(title));
            Element textProperties = first(findStyle(root, title.getAttributeNS(CHART, "style-name")), STYLE, "text-properties");
            if (textProperties != null) {
                // The title style's size and weight go on its runs, which come over the title's defaults.
                String size = textProperties.getAttributeNS(FO, "font-size");
                String weight = textProperties.getAttributeNS(FO, "font-weight");
                for (int i = 0; i < titleText.getParagraphs().getCount(); i++)
                    for (int j = 0; j < titleText.getParagraphs().get_Item(i).getPortions().getCount(); j++) {
                        IPortionFormat format = titleText.getParagraphs().get_Item(i).getPortions().get_Item(j).getPortionFormat();
                        if (size.endsWith("pt"))
                            format.setFontHeight(Float.parseFloat(size.substring(0, size.length() - 2)));
                        format.setFontBold("bold".equals(weight) ? NullableBool.True : NullableBool.False);
                    }
            }
        }
        Element legend = first(chartElement, CHART, "legend");
        chart.setLegend(legend != null);
        if (legend != null)
            chart.getLegend().setPosition(legendPosition(legend.getAttributeNS(CHART, "legend-position")));
        return chart;
    }

    /**
     * The chart type code of an ODF chart class with the plot area's vertical, stacked and
     * percentage options: "chart:bar" gives the clustered, stacked or percent-stacked columns, or
     * bars when vertical; lines and areas likewise; pies, doughnuts, scatter and radar charts.
     */
    static int chartType(String chartClass, Element options) {
        boolean stacked = options != null && "true".equals(options.getAttributeNS(CHART, "stacked"));
        boolean percent = options != null && "true".equals(options.getAttributeNS(CHART, "percentage"));
        boolean vertical = options != null && "true".equals(options.getAttributeNS(CHART, "vertical"));
        int grouping = percent ? 2 : stacked ? 1 : 0;
        switch (chartClass.substring(chartClass.indexOf(':') + 1)) {
            case "line":
                return new int[] {19, 20, 21}[grouping];
            case "area":
                return new int[] {47, 48, 49}[grouping];
            case "circle":
                return 26;
            case "ring":
                return 66;
            case "scatter":
                return 54;
            case "radar":
                return 70;
            default:
                return vertical ? new int[] {34, 35, 32}[grouping] : new int[] {0, 1, 2}[grouping];
        }
    }

    /**
     * The legend position code of an ODF legend position: start left, top top, bottom and the
     * bottom corners bottom, top-end top right, top-start top, end (the default) right.
     */
    private static int legendPosition(String position) {
        switch (position) {
            case "start":
                return 1;
            case "top":
            case "top-start":
                return 3;
            case "bottom":
            case "bottom-start":
            case "bottom-end":
                return 0;
            case "top-end":
                return 4;
            default:
                return 2;
        }
    }

    /**
     * Writes the cells of the local table (header rows and columns included, in document order)
     * to Sheet1 from A1: floats as numbers, other cells with text as their text.
     */
    private static void readTable(Element table, ChartDataWorkbook workbook) {
        if (table == null)
            return;
        int row = 0;
        for (Element rowElement : descendants(table, "table-row")) {
            int rows = repeat(rowElement, "number-rows-repeated");
            for (int r = 0; r < rows; r++, row++) {
                int column = 0;
                for (Element cell : children(rowElement)) {
                    if (!TABLE.equals(cell.getNamespaceURI()) || !cell.getLocalName().endsWith("table-cell"))
                        continue;
                    int columns = repeat(cell, "number-columns-repeated");
                    Object value = null;
                    if ("float".equals(cell.getAttributeNS(OFFICE, "value-type")) || "percentage".equals(cell.getAttributeNS(OFFICE, "value-type")))
                        value = Double.valueOf(cell.getAttributeNS(OFFICE, "value"));
                    else if (!text(cell).isEmpty())
                        value = text(cell);
                    for (int c = 0; c < columns; c++, column++)
                        if (value != null)
                            workbook.getCell(SHEET, column, row).setValue(value);
                }
            }
        }
    }

    /**
     * A cell range of the local table ("local-table.$B$2:.$B$5") as a Sheet1 reference
     * ("Sheet1!$B$2:$B$5"); only the first of several ranges is taken.
     */
    static String toSheetRange(String address) {
        String first = address.trim().split("\\s+")[0];
        StringBuilder result = new StringBuilder(SHEET).append('!');
        String[] ends = first.split(":");
        for (int i = 0; i < ends.length; i++) {
            String end = ends[i].substring(ends[i].lastIndexOf('.') + 1).replace("$", "");
            int digit = 0;
            while (digit < end.length() && !Character.isDigit(end.charAt(digit)))
                digit++;
            result.append(i > 0 ? ":" : "").append('$').append(end, 0, digit).append('$').append(end.substring(digit));
        }
        return result.toString();
    }

    private static int repeat(Element element, String attribute) {
        String value = element.getAttributeNS(TABLE, attribute);
        return value.isEmpty() ? 1 : Integer.parseInt(value);
    }

    /** The text of an element's paragraphs, joined by line breaks. */
    private static String text(Element element) {
        StringBuilder text = new StringBuilder();
        for (Element p : descendants(element, "p")) {
            if (text.length() > 0)
                text.append('\n');
            text.append(p.getTextContent());
        }
        return text.toString();
    }

    /** The automatic style of the given name in the document's automatic styles. */
    private static Element findStyle(Element root, String name) {
        for (Element style : children(first(root, OFFICE, "automatic-styles")))
            if (name.equals(style.getAttributeNS(STYLE, "name")))
                return style;
        return null;
    }

    private static Element first(Element parent, String namespace, String localName) {
        for (Element child : children(parent))
            if (namespace.equals(child.getNamespaceURI()) && localName.equals(child.getLocalName()))
                return child;
        return null;
    }

    private static java.util.List<Element> children(Element parent) {
        java.util.List<Element> result = new ArrayList<Element>();
        for (Node node = parent == null ? null : parent.getFirstChild(); node != null; node = node.getNextSibling())
            if (node instanceof Element)
                result.add((Element) node);
        return result;
    }

    private static java.util.List<Element> descendants(Element parent, String localName) {
        java.util.List<Element> result = new ArrayList<Element>();
        org.w3c.dom.NodeList nodes = parent.getElementsByTagNameNS("*", localName);
        for (int i = 0; i < nodes.getLength(); i++)
            result.add((Element) nodes.item(i));
        return result;
    }
}
