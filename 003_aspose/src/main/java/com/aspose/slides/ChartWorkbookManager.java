package com.aspose.slides;

import com.aspose.slides.internal.io.MemoryStream;

/**
 * The workbook state of one chart: the workbook bytes taken from the presentation, their file
 * format, the path of a linked workbook and the cell model built for the chart data.
 */
class ChartWorkbookManager {
    private final ChartData chartData;
    private ChartDataWorkbook workbook;
    private MemoryStream workbookStream;
    private String externalWorkbookPath;
    private int fileFormat;

    ChartWorkbookManager(ChartData chartData) {
        this.chartData = chartData;
    }

    /**
     * The cell model of the chart data. On first use held workbook bytes are read, taking the
     * cells the chart's series and categories name, and the series and categories read from the
     * chart part are bound to those cells; without bytes, or when they cannot be read, the model
     * is made empty, with one sheet named Sheet1.
     */
    final ChartDataWorkbook getWorkbook() {
        if (workbook == null) {
            ChartDataFiller.setSeriesNames(chartData.getChart(), getPendingWorkbookStream());
            if (workbook != null) {
                ChartDataRefresher.populateWorkbook(chartData);
            }
        }
        if (workbook == null) {
            workbook = new ChartDataWorkbook(chartData);
            // made empty, it has the one sheet of a new spreadsheet, which getCell(0, ...) reaches
            workbook.getWorksheet("Sheet1");
        }
        return workbook;
    }

    /**
     * 0 while there is no workbook, 1 while only the workbook bytes are held, 2 once the cell
     * model exists.
     */
    final int getSourceType() {
        if (workbook != null) {
            return 2;
        }
        return workbookStream != null ? 1 : 0;
    }

    /**
     * Sets the workbook bytes that wait to be read into cells; a cell model made before is
     * dropped.
     */
    final void setPendingWorkbookStream(MemoryStream value) {
        workbookStream = value;
        workbook = null;
    }

    /**
     * Makes the given cell model the chart's workbook, kept together with the given stream as the
     * workbook's bytes.
     */
    final void attachWorkbook(ChartDataWorkbook value, MemoryStream stream) {
        workbookStream = stream;
        workbook = value;
    }

    /**
     * The held workbook bytes while no cell model has been made from them, otherwise null.
     */
    final MemoryStream getPendingWorkbookStream() {
        return workbook == null ? workbookStream : null;
    }

    /**
     * The workbook bytes as taken from the presentation; an empty stream when there are none.
     */
    final MemoryStream getWorkbookStream() {
        return workbookStream != null ? workbookStream : new MemoryStream();
    }

    /**
     * The workbook bytes to save, read from the start: the cell model written as a spreadsheet
     * package once it exists (so values edited through its cells are saved), otherwise a copy of
     * the held bytes.
     */
    final MemoryStream getWorkbookData() {
        if (workbook != null) {
            try {
                return new MemoryStream(writeWorkbook(workbook));
            } catch (java.io.IOException e) {
                throw new com.aspose.slides.exceptions.InvalidOperationException("The chart workbook cannot be written.", e);
            }
        }
        return new MemoryStream(getWorkbookStream().toArray());
    }

    /**
     * Writes the cell model as a spreadsheet package: one worksheet part per sheet (at least one),
     * each cell with its value (numbers as numbers, booleans as booleans, anything else as inline
     * text), as readSheetValues reads them back.
     */
    private static byte[] writeWorkbook(ChartDataWorkbook book) throws java.io.IOException {
        String main = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        String relationships = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
        String head = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
        int sheetCount = Math.max(1, book.getWorksheets().size());
        StringBuilder types = new StringBuilder(head).append("<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">")
                .append("<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>")
                .append("<Default Extension=\"xml\" ContentType=\"application/xml\"/>")
                .append("<Override PartName=\"/xl/workbook.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml\"/>");
        StringBuilder sheets = new StringBuilder(head).append("<workbook xmlns=\"").append(main).append("\" xmlns:r=\"").append(relationships).append("\"><sheets>");
        StringBuilder sheetRels = new StringBuilder(head).append("<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">");
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            for (int s = 0; s < sheetCount; s++) {
                ChartDataWorksheet sheet = s < book.getWorksheets().size() ? book.getWorksheets().get_Item(s) : null;
                String name = sheet != null ? sheet.getName() : "Sheet1";
                types.append("<Override PartName=\"/xl/worksheets/sheet").append(s + 1)
                        .append(".xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml\"/>");
                sheets.append("<sheet name=\"").append(escape(name)).append("\" sheetId=\"").append(s + 1).append("\" r:id=\"rId").append(s + 1).append("\"/>");
                sheetRels.append("<Relationship Id=\"rId").append(s + 1).append("\" Type=\"").append(relationships)
                        .append("/worksheet\" Target=\"worksheets/sheet").append(s + 1).append(".xml\"/>");
                putEntry(zip, "xl/worksheets/sheet" + (s + 1) + ".xml", head + "<worksheet xmlns=\"" + main + "\"><sheetData>"
                        + (sheet != null ? writeRows(sheet.getCells()) : "") + "</sheetData></worksheet>");
            }
            putEntry(zip, "[Content_Types].xml", types.append("</Types>").toString());
            putEntry(zip, "_rels/.rels", head + "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                    + "<Relationship Id=\"rId1\" Type=\"" + relationships + "/officeDocument\" Target=\"xl/workbook.xml\"/></Relationships>");
            putEntry(zip, "xl/workbook.xml", sheets.append("</sheets></workbook>").toString());
            putEntry(zip, "xl/_rels/workbook.xml.rels", sheetRels.append("</Relationships>").toString());
        }
        return out.toByteArray();
    }

    /**
     * The rows of a sheet's cells that hold a value, rows and cells in ascending order.
     */
    private static String writeRows(ChartDataCellTable cells) {
        java.util.TreeMap<Integer, java.util.TreeMap<Integer, Object>> rows = new java.util.TreeMap<Integer, java.util.TreeMap<Integer, Object>>();
        for (com.aspose.slides.Collections.Generic.KeyValuePair<String, com.aspose.slides.Collections.Generic.SortedList<Long, com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell>>> column : cells) {
            for (com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell> bucket : column.getValue().getValues()) {
                for (ChartDataCell cell : bucket.getValues()) {
                    if (cell.getValue() != null) {
                        java.util.TreeMap<Integer, Object> row = rows.get(cell.getRow());
                        if (row == null) {
                            row = new java.util.TreeMap<Integer, Object>();
                            rows.put(cell.getRow(), row);
                        }
                        row.put(cell.getColumn(), cell.getValue());
                    }
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        for (java.util.Map.Entry<Integer, java.util.TreeMap<Integer, Object>> row : rows.entrySet()) {
            sb.append("<row r=\"").append(row.getKey() + 1).append("\">");
            for (java.util.Map.Entry<Integer, Object> cell : row.getValue().entrySet()) {
                String ref = ChartDataCellTable.toCellName(row.getKey(), cell.getKey());
                Object value = cell.getValue();
                if (value instanceof Number) {
                    sb.append("<c r=\"").append(ref).append("\"><v>").append(formatNumber(((Number) value).doubleValue())).append("</v></c>");
                } else if (value instanceof Boolean) {
                    sb.append("<c r=\"").append(ref).append("\" t=\"b\"><v>").append(((Boolean) value).booleanValue() ? 1 : 0).append("</v></c>");
                } else {
                    sb.append("<c r=\"").append(ref).append("\" t=\"inlineStr\"><is><t xml:space=\"preserve\">").append(escape(value.toString())).append("</t></is></c>");
                }
            }
            sb.append("</row>");
        }
        return sb.toString();
    }

    /**
     * A number as the value of a cell: whole numbers without a fraction, others in the shortest
     * form that reads back the same.
     */
    private static String formatNumber(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15) {
            return Long.toString((long) value);
        }
        return Double.toString(value);
    }

    private static void putEntry(java.util.zip.ZipOutputStream zip, String name, String xml) throws java.io.IOException {
        zip.putNextEntry(new java.util.zip.ZipEntry(name));
        zip.write(xml.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Reads the given workbook bytes (a spreadsheet package) into a new cell model of the chart:
     * the cells the given reference formulas name, empty ones included, and every cell that holds
     * a value; attaches that model with the bytes. Returns false, leaving the bytes pending, when the load reads document properties
     * only or the bytes are not a readable workbook.
     */
    final boolean tryLoadWorkbook(MemoryStream stream, com.aspose.slides.Collections.Generic.List<String> refs,
            com.aspose.slides.internal.loading.LoadContext context, InterruptionToken token) {
        if (context != null && context.getLoadOptions() != null && context.getLoadOptions().getOnlyLoadDocumentProperties()) {
            return false;
        }
        java.util.Map<String, java.util.Map<Long, Object>> sheets;
        try {
            sheets = readSheetValues(stream.toArray(), token);
        } catch (java.io.IOException | javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException
                | RuntimeException e) {
            token.throwIfInterruptionRequested();
            return false;
        }

        ChartDataWorkbook loaded = new ChartDataWorkbook(chartData);
        for (String ref : refs) {
            com.aspose.slides.Collections.Generic.List<CellRange2> ranges = loaded.findRanges(ref);
            com.aspose.slides.Collections.Generic.List<ChartDataCell> cells = loaded.getCellList(ref, true, true);
            int n = 0;
            for (int r = 0; r < ranges.size(); r++) {
                CellRange2 range = ranges.get_Item(r);
                java.util.Map<Long, Object> values = sheets.get(range.getName());
                for (int row = range.getStartRow(); row <= range.getEndRow(); row++) {
                    for (int col = range.getStartCol(); col <= range.getEndCol(); col++) {
                        Object value = values != null ? values.get(cellKey(row, col)) : null;
                        if (value != null) {
                            cells.get_Item(n).setValue(value);
                        }
                        n++;
                    }
                }
            }
        }
        // Every other value of the workbook is kept too, so a cell no reference names (the values
        // of a series, for one) reads as in the workbook.
        for (java.util.Map.Entry<String, java.util.Map<Long, Object>> sheet : sheets.entrySet()) {
            ChartDataCellTable table = loaded.getWorksheet(sheet.getKey()).getCells();
            for (java.util.Map.Entry<Long, Object> cell : sheet.getValue().entrySet()) {
                table.getCell((int) (cell.getKey() >> 20), (int) (cell.getKey() & 0xFFFFF)).setValue(cell.getValue());
            }
        }
        attachWorkbook(loaded, stream);
        return true;
    }

    private static long cellKey(int row, int column) {
        return ((long) row << 20) | column;
    }

    /**
     * The cell values of every sheet of a spreadsheet package, by sheet name and cell: numbers as
     * Double, booleans as Boolean, text (shared, inline or formula results) and errors as String.
     */
    private static java.util.Map<String, java.util.Map<Long, Object>> readSheetValues(byte[] data, InterruptionToken token)
            throws java.io.IOException, javax.xml.parsers.ParserConfigurationException, org.xml.sax.SAXException {
        java.util.Map<String, byte[]> parts = new java.util.HashMap<String, byte[]>();
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(data))) {
            for (java.util.zip.ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                parts.put(entry.getName().startsWith("/") ? entry.getName().substring(1) : entry.getName(), zip.readAllBytes());
            }
        }
        javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setExpandEntityReferences(false);
        javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();

        // Sheet targets by relationship id.
        java.util.Map<String, String> targets = new java.util.HashMap<String, String>();
        byte[] rels = parts.get("xl/_rels/workbook.xml.rels");
        if (rels != null) {
            org.w3c.dom.NodeList list = builder.parse(new java.io.ByteArrayInputStream(rels)).getElementsByTagNameNS("*", "Relationship");
            for (int i = 0; i < list.getLength(); i++) {
                org.w3c.dom.Element rel = (org.w3c.dom.Element) list.item(i);
                String target = rel.getAttribute("Target");
                targets.put(rel.getAttribute("Id"), target.startsWith("/") ? target.substring(1) : "xl/" + target);
            }
        }

        java.util.List<String> sharedStrings = new java.util.ArrayList<String>();
        byte[] strings = parts.get("xl/sharedStrings.xml");
        if (strings != null) {
            org.w3c.dom.NodeList list = builder.parse(new java.io.ByteArrayInputStream(strings)).getElementsByTagNameNS("*", "si");
            for (int i = 0; i < list.getLength(); i++) {
                sharedStrings.add(textOf((org.w3c.dom.Element) list.item(i)));
            }
        }

        java.util.Map<String, java.util.Map<Long, Object>> result = new java.util.HashMap<String, java.util.Map<Long, Object>>();
        byte[] workbook = parts.get("xl/workbook.xml");
        if (workbook == null) {
            throw new java.io.IOException("The package holds no workbook part.");
        }
        org.w3c.dom.NodeList sheets = builder.parse(new java.io.ByteArrayInputStream(workbook)).getElementsByTagNameNS("*", "sheet");
        for (int s = 0; s < sheets.getLength(); s++) {
            token.throwIfInterruptionRequested();
            org.w3c.dom.Element sheet = (org.w3c.dom.Element) sheets.item(s);
            String id = sheet.getAttributeNS("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
            byte[] sheetData = parts.get(targets.get(id));
            if (sheetData == null) {
                continue;
            }
            java.util.Map<Long, Object> values = new java.util.HashMap<Long, Object>();
            org.w3c.dom.NodeList cells = builder.parse(new java.io.ByteArrayInputStream(sheetData)).getElementsByTagNameNS("*", "c");
            for (int i = 0; i < cells.getLength(); i++) {
                org.w3c.dom.Element cell = (org.w3c.dom.Element) cells.item(i);
                Object value = cellValue(cell, sharedStrings);
                int[] position = parseCellName(cell.getAttribute("r"));
                if (value != null && position != null) {
                    values.put(cellKey(position[0], position[1]), value);
                }
            }
            result.put(sheet.getAttribute("name"), values);
        }
        return result;
    }

    private static Object cellValue(org.w3c.dom.Element cell, java.util.List<String> sharedStrings) {
        String type = cell.getAttribute("t");
        if ("inlineStr".equals(type)) {
            org.w3c.dom.NodeList inline = cell.getElementsByTagNameNS("*", "is");
            return inline.getLength() > 0 ? textOf((org.w3c.dom.Element) inline.item(0)) : null;
        }
        org.w3c.dom.NodeList v = cell.getElementsByTagNameNS("*", "v");
        if (v.getLength() == 0) {
            return null;
        }
        String text = v.item(0).getTextContent();
        switch (type) {
            case "s":
                int index = Integer.parseInt(text.trim());
                return index >= 0 && index < sharedStrings.size() ? sharedStrings.get(index) : null;
            case "b":
                return "1".equals(text.trim());
            case "str":
            case "e":
                return text;
            default:
                return Double.valueOf(text.trim());
        }
    }

    /**
     * The text of a string item: its t elements joined, leaving out phonetic runs.
     */
    private static String textOf(org.w3c.dom.Element item) {
        StringBuilder sb = new StringBuilder();
        org.w3c.dom.NodeList texts = item.getElementsByTagNameNS("*", "t");
        for (int i = 0; i < texts.getLength(); i++) {
            org.w3c.dom.Node parent = texts.item(i).getParentNode();
            if (parent != null && "rPh".equals(parent.getLocalName())) {
                continue;
            }
            sb.append(texts.item(i).getTextContent());
        }
        return sb.toString();
    }

    /**
     * Zero-based row and column of an A1 cell name, null when it is not one.
     */
    private static int[] parseCellName(String name) {
        int i = 0;
        int column = 0;
        while (i < name.length() && Character.isLetter(name.charAt(i))) {
            column = column * 26 + (Character.toUpperCase(name.charAt(i)) - 'A' + 1);
            i++;
        }
        if (i == 0 || i == name.length()) {
            return null;
        }
        try {
            return new int[] { Integer.parseInt(name.substring(i)) - 1, column - 1 };
        } catch (NumberFormatException e) {
            return null;
        }
    }

    final String getExternalWorkbookPath() {
        return externalWorkbookPath;
    }

    final void setExternalWorkbookPath(String value) {
        externalWorkbookPath = value;
    }

    /**
     * 0 for a plain workbook, 1 for a macro-enabled one, 4 for a binary macro-enabled one.
     */
    final int getFileFormat() {
        return fileFormat;
    }

    final void setFileFormat(int value) {
        fileFormat = value;
    }
}
