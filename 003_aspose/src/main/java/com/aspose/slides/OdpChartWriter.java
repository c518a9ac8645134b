package com.aspose.slides;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Writes a chart to an ODP package as an embedded ODF chart object: the draw:frame gets a
 * draw:object that points at the object's folder ("Object N"), whose content part holds the
 * chart class with its plot-area options, the title, the legend position, the axes with the
 * categories and the series, all taken from a local table of the chart's categories, series names
 * and values (categories in column A, one column a series, names in row 1).
 */
final class OdpChartWriter {
    private OdpChartWriter() {
    }

    /**
     * Adds the chart's object to the context and points a new draw:object child of the frame at it.
     */
    static void writeChartObject(Chart chart, com.aspose.slides.internal.odf.DrawShape frame, OdpSerializationContext context) {
        com.aspose.slides.internal.odf.ObjectElement3 object =
                (com.aspose.slides.internal.odf.ObjectElement3) frame.createChild("object").getElement();
        object.setHref("./" + context.addChartObject(writeContent(chart).getBytes(StandardCharsets.UTF_8)));
        object.setShow(1);
        object.setActuate(1);
    }

    /**
     * The content part of the chart's object.
     */
    static String writeContent(Chart chart) {
        IChartData data = chart.getChartData();
        int type = chart.getType();
        int series = data.getSeries().size();
        int rows = data.getCategories().size();
        for (int s = 0; s < series; s++)
            rows = Math.max(rows, data.getSeries().get_Item(s).getDataPoints().size());

        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
                .append("<office:document-content xmlns:office=\"").append(OdpChartReader.OFFICE)
                .append("\" xmlns:style=\"").append(OdpChartReader.STYLE)
                .append("\" xmlns:text=\"").append(OdpChartReader.TEXT)
                .append("\" xmlns:table=\"").append(OdpChartReader.TABLE)
                .append("\" xmlns:chart=\"").append(OdpChartReader.CHART)
                .append("\" xmlns:svg=\"urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0\"")
                .append(" xmlns:xlink=\"http://www.w3.org/1999/xlink\" office:version=\"1.2\">")
                .append("<office:automatic-styles><style:style style:name=\"ch1\" style:family=\"chart\"><style:chart-properties")
                .append(ChartTypeCharacterizer.isChartTypeBar(type) ? " chart:vertical=\"true\"" : "")
                .append(ChartTypeCharacterizer.isStackedType(type) ? " chart:stacked=\"true\"" : "")
                .append(ChartTypeCharacterizer.isPercentStackedType(type) ? " chart:percentage=\"true\"" : "")
                .append("/></style:style></office:automatic-styles><office:body><office:chart>")
                .append(String.format(Locale.ROOT, "<chart:chart svg:width=\"%.3fcm\" svg:height=\"%.3fcm\" chart:class=\"chart:%s\">",
                        chart.getWidth() * 2.54 / 72, chart.getHeight() * 2.54 / 72, chartClass(type)));
        ITextFrame title = chart.hasTitle() ? chart.getChartTitle().getTextFrameForOverriding() : null;
        if (title != null)
            xml.append("<chart:title><text:p>").append(escape(title.getText())).append("</text:p></chart:title>");
        if (chart.hasLegend())
            xml.append("<chart:legend chart:legend-position=\"")
                    .append(new String[] {"bottom", "start", "end", "top", "top-end"}[Math.max(0, Math.min(4, chart.getLegend().getPosition()))])
                    .append("\"/>");
        xml.append("<chart:plot-area chart:style-name=\"ch1\" chart:data-source-has-labels=\"both\">");
        // every kind, pies and doughnuts too, keeps its categories on the x axis, where the reader takes them
        xml.append("<chart:axis chart:dimension=\"x\" chart:name=\"primary-x\"><chart:categories table:cell-range-address=\"local-table.$A$2:.$A$")
                    .append(rows + 1).append("\"/></chart:axis><chart:axis chart:dimension=\"y\" chart:name=\"primary-y\"/>");
        for (int s = 0; s < series; s++) {
            String column = columnName(s + 1);
            xml.append("<chart:series chart:values-cell-range-address=\"local-table.$").append(column).append("$2:.$").append(column)
                    .append('$').append(rows + 1).append("\" chart:label-cell-address=\"local-table.$").append(column).append("$1\"/>");
        }
        xml.append("</chart:plot-area><table:table table:name=\"local-table\"><table:table-header-columns><table:table-column/>")
                .append("</table:table-header-columns><table:table-columns><table:table-column table:number-columns-repeated=\"")
                .append(Math.max(1, series)).append("\"/></table:table-columns><table:table-header-rows><table:table-row><table:table-cell/>");
        for (int s = 0; s < series; s++)
            stringCell(xml, data.getSeries().get_Item(s).getName().toString());
        xml.append("</table:table-row></table:table-header-rows><table:table-rows>");
        for (int row = 0; row < rows; row++) {
            xml.append("<table:table-row>");
            Object category = row < data.getCategories().size() ? data.getCategories().get_Item(row).getValue() : null;
            stringCell(xml, category == null ? "" : category.toString());
            for (int s = 0; s < series; s++) {
                IChartDataPointCollection points = data.getSeries().get_Item(s).getDataPoints();
                if (row < points.size()) {
                    String value = numberText(DoubleChartValue.toDoubleValue(points.get_Item(row).getValue()));
                    xml.append("<table:table-cell office:value-type=\"float\" office:value=\"").append(value)
                            .append("\"><text:p>").append(value).append("</text:p></table:table-cell>");
                } else {
                    xml.append("<table:table-cell/>");
                }
            }
            xml.append("</table:table-row>");
        }
        return xml.append("</table:table-rows></table:table></chart:chart></office:chart></office:body></office:document-content>").toString();
    }

    /**
     * The ODF chart class of a chart type code: columns and bars, lines, areas, pies, doughnuts,
     * radar charts; any other kind, scatter charts too (the table holds no x values), is written
     * as columns.
     */
    private static String chartClass(int type) {
        if (ChartTypeCharacterizer.isChartTypeLine(type))
            return "line";
        if (ChartTypeCharacterizer.isChartTypeArea(type))
            return "area";
        if (ChartTypeCharacterizer.isChartTypePie(type))
            return "circle";
        if (ChartTypeCharacterizer.isChartTypeDoughnut(type))
            return "ring";
        if (ChartTypeCharacterizer.isChartTypeRadar(type))
            return "radar";
        return "bar";
    }

    /** The letters of a zero-based column: 0 A, 25 Z, 26 AA. */
    private static String columnName(int column) {
        String name = "";
        for (int n = column + 1; n > 0; n = (n - 1) / 26)
            name = (char) ('A' + (n - 1) % 26) + name;
        return name;
    }

    private static void stringCell(StringBuilder xml, String text) {
        xml.append("<table:table-cell office:value-type=\"string\"><text:p>").append(escape(text)).append("</text:p></table:table-cell>");
    }

    /** A value as ODF writes it: whole numbers without a fraction, others in full. */
    private static String numberText(double value) {
        return value == Math.rint(value) && Math.abs(value) < 1e15 ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
