/*
 * Holds the cells of a chart data worksheet in a three-level sorted map: column letters, then a
 * row bucket of a thousand rows, then the row digits of the cell name. Cells enter through
 * storeCell, either from parsed SpreadsheetML rows in loadRows or on demand from getOrAddCell.
 * Each insertion widens the tracked minimum and maximum row and column. Lookups split a name such
 * as B1234 into column B, row text 1234 and bucket 1, then walk the same three maps. getCell only
 * reads, while getCellAt creates missing cells, and getRange clips a requested rectangle to the
 * tracked bounds before collecting cells.
 */
package com.aspose.slides;

final class ChartCellStore implements com.aspose.slides.Collections.Generic.IGenericEnumerable<com.aspose.slides.Collections.Generic.KeyValuePair<String, com.aspose.slides.Collections.Generic.SortedList<Long, com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell>>>>
{
    /**
     * The four bounds are widened only by storeCell and reset by resetBounds. They start inverted,
     * so an empty store has an empty range.
     */
    private int minRow;
    final int getMinRow()
    {
        return this.minRow;
    }
    private void setMinRow(int value)
    {
        this.minRow = value;
    }
    private int maxRow;
    final int getMaxRow()
    {
        return this.maxRow;
    }
    private void setMaxRow(int value)
    {
        this.maxRow = value;
    }
    private int minColumn;
    final int getMinColumn()
    {
        return this.minColumn;
    }
    private void setMinColumn(int value)
    {
        this.minColumn = value;
    }
    private int maxColumn;
    final int getMaxColumn()
    {
        return this.maxColumn;
    }
    private void setMaxColumn(int value)
    {
        this.maxColumn = value;
    }
    com.aspose.slides.Collections.Generic.SortedList<Long, Boolean> rowFlags = new com.aspose.slides.Collections.Generic.SortedList<Long, Boolean>();
    com.aspose.slides.Collections.Generic.SortedList<Long, Boolean> columnFlags = new com.aspose.slides.Collections.Generic.SortedList<Long, Boolean>();
    /**
     * Keyed by column letters; each value maps a row bucket to the cells of that bucket, keyed by
     * their row digit text.
     */
    com.aspose.slides.Collections.Generic.SortedList<String, com.aspose.slides.Collections.Generic.SortedList<Long, com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell>>> columns = new com.aspose.slides.Collections.Generic.SortedList<String, com.aspose.slides.Collections.Generic.SortedList<Long, com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell>>>();
    ChartDataWorksheet worksheet;
    /**
     * The zero-based row and column are turned into a cell name, so (0,0) reads A1. Returns null
     * when the cell was never stored, and negative arguments throw.
     */
    final ChartDataCell getCell(int row, int column)
    {
        if (row < 0)
        {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("row");
        }
        if (column < 0)
        {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("column");
        }
        return this.getCellByName(toCellReference(row, column));
    }
    final com.aspose.slides.Collections.Generic.IGenericList<ChartDataCell> getRange(int firstRow, int firstColumn, int lastRow, int lastColumn)
    {
        if (firstRow < 0)
        {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("firstRow");
        }
        if (firstColumn < 0)
        {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("firstColumn");
        }
        if (lastRow < 0)
        {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("lastRow");
        }
        if (lastColumn < 0)
        {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("lastColumn");
        }
        // Corners may come in either order: firstRow 5 and lastRow 1 give rows 1 to 5. The
        // rectangle is then clipped to the stored bounds, so on an empty store minRow stays at the
        // largest int and maxRow at the smallest, and the loops run zero times.
        int minRow = com.aspose.slides.ms.System.MathUtils.min(firstRow, lastRow);
        int minColumn = com.aspose.slides.ms.System.MathUtils.min(firstColumn, lastColumn);
        int maxRow = com.aspose.slides.ms.System.MathUtils.max(firstRow, lastRow);
        int maxColumn = com.aspose.slides.ms.System.MathUtils.max(firstColumn, lastColumn);
        if (this.getMinRow() > minRow)
        {
            minRow = this.getMinRow();
        }
        if (this.getMinColumn() > minColumn)
        {
            minColumn = this.getMinColumn();
        }
        if (this.getMaxRow() < maxRow)
        {
            maxRow = this.getMaxRow();
        }
        if (this.getMaxColumn() < maxColumn)
        {
            maxColumn = this.getMaxColumn();
        }
        com.aspose.slides.Collections.Generic.List<ChartDataCell> result = new com.aspose.slides.Collections.Generic.List<ChartDataCell>();
        // Cells that are missing or whose state is excluded are left out; the result is filled row
        // by row, left to right.
        for (int row = minRow; row <= maxRow; row++)
        {
            for (int column = minColumn; column <= maxColumn; column++)
            {
                ChartDataCell cell = this.getCell(row, column);
                if (cell != null && cell.getState().isExcluded() == false)
                {
                    result.addItem(this.getCellAt(row, column));
                }
            }
        }
        return result;
    }
    /**
     * Throws for null, for an empty string, or for a name with no digit. Splits at the first digit
     * and looks up the letters as given, without case change, returning null when the column,
     * bucket or row is absent.
     */
    final ChartDataCell getCellByName(String cellName)
    {
        if (cellName == null)
        {
            throw new com.aspose.slides.exceptions.ArgumentNullException("cellName");
        }
        if (com.aspose.slides.ms.System.StringUtils.areEqual(cellName, com.aspose.slides.ms.System.StringUtils.EMPTY))
        {
            throw new com.aspose.slides.runtime.system.ArgumentException("The argument is empty string.", "cellName");
        }
        int i = this.indexOfDigit(cellName);
        if (i == -1)
        {
            throw new com.aspose.slides.runtime.system.ArgumentException("The argument has not correct format.", "cellName");
        }
        String columnLetters = com.aspose.slides.ms.System.StringUtils.substring(cellName, 0, i);
        String rowDigits = com.aspose.slides.ms.System.StringUtils.substringFrom(cellName, i);
        // rows are grouped in buckets of a thousand
        long rowBucket = com.aspose.slides.internal.conversion.ValueConverter.toUInt32(com.aspose.slides.ms.System.MathUtils.floor(com.aspose.slides.ms.System.ConvertUtils.parseNumber(rowDigits) / 1000.0), 14);
        // Each tryGetValue call writes its out value into a one-element array, which is read back
        // on the next line.
        com.aspose.slides.Collections.Generic.SortedList<Long, com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell>>[] refVar___1 = new com.aspose.slides.Collections.Generic.SortedList[] {null};
        boolean result = this.columns.tryGetValue(columnLetters, refVar___1) == false;
        com.aspose.slides.Collections.Generic.SortedList<Long, com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell>> rowBuckets = refVar___1[0];
        if (result)
        {
            return null;
        }
        com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell>[] refVar___2 = new com.aspose.slides.Collections.Generic.SortedList[] {null};
        boolean result1 = rowBuckets.tryGetValue(rowBucket, refVar___2) == false;
        com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell> list = refVar___2[0];
        if (result1)
        {
            return null;
        }
        ChartDataCell[] refVar___3 = new ChartDataCell[] {null};
        // The result of this last lookup is not checked because a miss leaves the slot null, which
        // is then the value returned.
        list.tryGetValue(rowDigits, refVar___3);
        ChartDataCell cell = refVar___3[0];
        return cell;
    }
    ChartCellStore(ChartDataWorksheet worksheet)
    {
        this.worksheet = worksheet;
        this.resetBounds();
    }
    /**
     * Inverted bounds make the first stored cell set both the minimum and the maximum of each
     * axis.
     */
    private void resetBounds()
    {
        this.setMinRow(2147483647);
        this.setMinColumn(2147483647);
        this.setMaxRow(-2147483648);
        this.setMaxColumn(-2147483648);
    }
    /**
     * Returns the index of the first ASCII digit, or -1 when there is none.
     */
    private int indexOfDigit(String input)
    {
        for (int i = 0; i < input.length(); i++)
        {
            if (input.charAt(i) >= '0' && input.charAt(i) <= '9')
            {
                return i;
            }
        }
        return -1;
    }
    /**
     * Only the column map and the bounds are reset; the row and column flag lists are left as they
     * are.
     */
    final void clear()
    {
        this.columns.clear();
        this.resetBounds();
    }
    /**
     * Reads every row element and each of its c cell elements in the SpreadsheetML main namespace,
     * and stores a ChartDataCell built from each one.
     */
    final void loadRows(XmlElementNode node, com.aspose.slides.Collections.Generic.List<CellRecord> styleAssentRecords)
    {
        XmlElementNode[] rows = node.findChildElements("row", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        for (int i = 0; i < rows.length; i++)
        {
            XmlElementNode[] cells = ((XmlRowElement)rows[i]).getChildElements("c", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            for (int j = 0; j < cells.length; j++)
            {
                XmlCellElement cell = (XmlCellElement)cells[j];
                this.storeCell(new ChartDataCell(this, cell));
            }
        }
    }
    /**
     * Unlike getCell, a missing cell is created and stored rather than returned as null.
     */
    public final ChartDataCell getCellAt(int row, int column)
    {
        final String cellName = toCellReference(row, column);
        return this.getOrAddCell(cellName);
    }
    /**
     * Builds an A1-style name from zero-based indices. Column 0 is A; column 27 gives
     * alphabetIndex 1 and so AB; row 4 becomes 5. So (4,27) is AB5.
     */
    static String toCellReference(int row, int column)
    {
        final String Alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String str;
        int alphabetIndex = column / Alphabet.length();
        // Three letters are used once column / 26 exceeds 26, that is from column 702, which
        // yields AAA. Column 701 still takes the two-letter branch and gives ZZ.
        if (alphabetIndex > Alphabet.length())
        {
            // three-letter column name
            str = String.valueOf(Alphabet.charAt(((column / Alphabet.length() - 1) / Alphabet.length() - 1) % Alphabet.length()));
            str += (char)Alphabet.charAt((column / Alphabet.length() - 1) % Alphabet.length());
            str += (char)Alphabet.charAt(column % Alphabet.length());
        }
        else if (alphabetIndex > 0)
        {
            // two-letter column name
            str = String.valueOf(Alphabet.charAt(alphabetIndex - 1));
            str += (char)Alphabet.charAt(column - alphabetIndex * Alphabet.length());
        }
        else
        {
            str = String.valueOf(Alphabet.charAt(column));
        }
        return com.aspose.slides.ms.System.StringUtils.concat(str, com.aspose.slides.ms.System.IntegerParser.format(row + 1));
    }
    public final ChartDataCell getOrAddCell(String cellName)
    {
        // Column letters are upper-cased before lookup, so ab5 and AB5 reach the same entry; the
        // row text is kept as written.
        int i = com.aspose.slides.ms.System.StringUtils.indexOfAny(cellName, new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'});
        String columnLetters = com.aspose.slides.ms.System.StringUtils.toUpper(com.aspose.slides.ms.System.StringUtils.substring(cellName, 0, i));
        String rowDigits = com.aspose.slides.ms.System.StringUtils.substringFrom(cellName, i);
        long rowBucket = com.aspose.slides.internal.conversion.ValueConverter.toUInt32(com.aspose.slides.ms.System.MathUtils.floor(com.aspose.slides.ms.System.ConvertUtils.parseNumber(rowDigits) / 1000.0), 14);
        com.aspose.slides.Collections.Generic.SortedList<Long, com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell>>[] refVar___1 = new com.aspose.slides.Collections.Generic.SortedList[] {null};
        boolean foundColumn = this.columns.tryGetValue(columnLetters, refVar___1);
        com.aspose.slides.Collections.Generic.SortedList<Long, com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell>> rowBuckets = refVar___1[0];
        if (foundColumn)
        {
            com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell>[] refVar___2 = new com.aspose.slides.Collections.Generic.SortedList[] {null};
            boolean foundRow = rowBuckets.tryGetValue(rowBucket, refVar___2);
            com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell> list = refVar___2[0];
            if (foundRow)
            {
                ChartDataCell[] refVar___3 = new ChartDataCell[] {null};
                boolean foundCell = list.tryGetValue(rowDigits, refVar___3);
                ChartDataCell cell0 = refVar___3[0];
                if (foundCell)
                {
                    return cell0;
                }
            }
        }
        // The new cell gets the upper-cased name and is stored, which also widens the bounds. Only
        // then is it flagged createdOnDemand.
        ChartDataCell cell = new ChartDataCell(this, com.aspose.slides.ms.System.StringUtils.toUpper(cellName));
        this.storeCell(cell);
        cell.createdOnDemand = true;
        return cell;
    }
    /**
     * Splits the cell's name at its first digit and creates the column entry and the row bucket on
     * first use before adding the cell under its row text. The bounds are taken from the cell's
     * own row and column values rather than from the parsed name.
     */
    final void storeCell(ChartDataCell cell)
    {
        int index = this.indexOfDigit(cell.getCellName());
        String columnLetters = com.aspose.slides.ms.System.StringUtils.substring(cell.getCellName(), 0, index);
        String rowDigits = com.aspose.slides.ms.System.StringUtils.substringFrom(cell.getCellName(), index);
        long rowBucket = com.aspose.slides.internal.conversion.ValueConverter.toUInt32(com.aspose.slides.ms.System.MathUtils.floor(com.aspose.slides.ms.System.ConvertUtils.parseNumber(rowDigits) / 1000.0), 14);
        com.aspose.slides.Collections.Generic.SortedList<Long, com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell>>[] refVar___1 = new com.aspose.slides.Collections.Generic.SortedList[] {null};
        boolean result = this.columns.tryGetValue(columnLetters, refVar___1) == false;
        com.aspose.slides.Collections.Generic.SortedList<Long, com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell>> rowBuckets = refVar___1[0];
        if (result)
        {
            com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell> list = new com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell>();
            com.aspose.slides.Collections.Generic.SortedList<Long, com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell>> list3 = new com.aspose.slides.Collections.Generic.SortedList<Long, com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell>>();
            list.addItem(rowDigits, cell);
            list3.addItem(rowBucket, list);
            this.columns.addItem(columnLetters, list3);
        }
        else
        {
            com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell>[] refVar___2 = new com.aspose.slides.Collections.Generic.SortedList[] {null};
            boolean result2 = rowBuckets.tryGetValue(rowBucket, refVar___2) == false;
            com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell> list3 = refVar___2[0];
            if (result2)
            {
                com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell> list2 = new com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell>();
                list2.addItem(rowDigits, cell);
                rowBuckets.addItem(rowBucket, list2);
            }
            else
            {
                list3.addItem(rowDigits, cell);
            }
        }
        if (cell.getRow() < this.getMinRow())
        {
            this.setMinRow(cell.getRow());
        }
        if (cell.getRow() > this.getMaxRow())
        {
            this.setMaxRow(cell.getRow());
        }
        if (cell.getColumn() < this.getMinColumn())
        {
            this.setMinColumn(cell.getColumn());
        }
        if (cell.getColumn() > this.getMaxColumn())
        {
            this.setMaxColumn(cell.getColumn());
        }
    }
    /**
     * Enumerates column entries in the column map's sorted key order, each paired with its row
     * buckets.
     */
    @Override
    public final com.aspose.slides.Collections.Generic.IGenericEnumerator<com.aspose.slides.Collections.Generic.KeyValuePair<String, com.aspose.slides.Collections.Generic.SortedList<Long, com.aspose.slides.Collections.Generic.SortedList<String, ChartDataCell>>>> iterator()
    {
        return this.columns.iterator();
    }
    /**
     * Counts distinct column keys that hold cells, not the width between the minimum and maximum
     * column.
     */
    public final int getColumnCount()
    {
        return this.columns.size();
    }
}
