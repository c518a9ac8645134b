/*
 * Moves chart category labels between a category collection and the chart's category data source,
 * in both directions. On load, writeCategories sends a source either to the reference reader,
 * which passes cache and cell loading to ChartDataLoader, or to the literal reader, which appends
 * literal points. fillFromWorkbook and fillFromCellCollection rebuild the categories from
 * worksheet cells. On save, updateCategories picks a reference writer or a literal writer; each
 * formats the values with the invariant culture and then chooses numeric or string output.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.AxisDataSource;
import com.aspose.slides.internal.odf.FormulaData;
import com.aspose.slides.internal.odf.MultiLevelCache;
import com.aspose.slides.internal.odf.MultiLevelStrRef;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.NumLiteral;
import com.aspose.slides.internal.odf.NumericPointElement;
import com.aspose.slides.internal.odf.StrLiteral;
import com.aspose.slides.internal.odf.StrRef;
import com.aspose.slides.internal.odf.StringCache;
import com.aspose.slides.internal.odf.StringPoint;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class CategoryWriter {

    /**
     * Positions matter: 0 to 2 are reference element names and 3 and 4 are literal ones. Both
     * switches below use these indices as case labels, and a name not in the list reaches the
     * default branch.
     */
    private static final NameIndex CATEGORY_TAGS =
            new NameIndex("multiLvlStrRef", "numRef", "strRef", "numLit", "strLit");

    /**
     * A null source means no stored category data, so the collection is flagged to use cells and
     * nothing is read. A type of 0 goes to the reference reader; any other type is read as literal
     * points.
     */
    public static void writeCategories(IChartCategoryCollection categories, AxisDataSource axisDataSrc, boolean rightAxis) {
        if (axisDataSrc == null) {
            ((ChartCategoryCollection) categories).setUseCellsInternal(true);
            return;
        }

        if (axisDataSrc.getType() == 0) {
            writeCategoryRef(categories, axisDataSrc, rightAxis);
        } else {
            writeLiteralCategories(categories, axisDataSrc);
        }
    }


    private static void writeCategoryRef(IChartCategoryCollection categories, AxisDataSource axisDataSrc, boolean rightAxis) {
        NamedElement catRefElem = axisDataSrc.getDataSource();
        // Only reference names are accepted here: literal names (indices 3 and 4) throw, and
        // unlisted names throw with the name in the message.
        switch (CATEGORY_TAGS.indexOf(catRefElem.getName())) {
            case 0:
            {
                final MultiLevelStrRef l = ((MultiLevelStrRef) catRefElem.getElement());
                ChartDataLoader.loadCategoryCache(((ChartCategoryCollection) categories), l);
            }
                break;

            // No break follows this block, so a numRef source copies its cache format code and
            // then continues into case 2 to load its categories the same way a strRef does.
            case 1:
            {
                final FormulaData l = ((FormulaData) catRefElem.getElement());
                ((ChartCategoryCollection) categories).getCategoryFormat().setFormatCode(l.getNumCache().getFormatCode());
            }

            case 2:
                ChartDataLoader.loadCategories(categories, catRefElem, rightAxis);
                break;

            case 3:
            case 4:
                throw new com.aspose.slides.exceptions.Exception();

            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Unknown element \"", catRefElem.getName(), "\""));
        }
    }

    /**
     * Rebuilds categories from the ranges the workbook finds for the sheet formula, in range
     * order, and places each range's visible cells right after those of earlier ranges. A range is
     * used only when one of its sides equals levels. Its last row (or last column) holds the leaf
     * labels, and the rows above it (or the columns to its left) hold the grouping levels. When
     * both sides equal levels, the row layout is used.
     */
    public static void fillFromWorkbook(IChartCategoryCollection categories, String sheet, ChartDataWorkbook wb, int levels) {
        List<CellRange2> catRanges = wb.findRanges(sheet);
        int count = 0;

        Iterator<CellRange2> rangeIterator = catRanges.iterator();
        try {
            while (rangeIterator.hasNext()) {
                CellRange2 range = rangeIterator.next();

                boolean rows = true;
                if (!(range.getColCount() == levels || range.getRowCount() == levels))
                    continue;

                ChartDataWorksheet wks = wb.getWorksheets().getByName(range.getName());
                if (wks == null)
                    continue;

                if (range.getRowCount() == levels)
                    rows = true;
                else
                    rows = false;

                int i0 = rows ? range.getStartCol() : range.getStartRow();
                int i1 = rows ? range.getEndCol() : range.getEndRow();

                int next = count;
                for (int i = i0; i <= i1; i++) {
                    IChartDataCell cell = rows ? wks.getCells().getCell(range.getEndRow(), i) : wks.getCells().getCell(i, range.getEndCol());
                    if (cell.isHidden()) continue;

                    // An existing category at position next is repointed with setAsCell; a new
                    // category is added only past the current size.
                    if (categories.size() >= next + 1) {
                        categories.get_Item(next).setAsCell(cell);
                    } else {
                        categories.add(cell);
                    }
                    next++;
                }
                // Hidden cells are skipped here exactly as in the leaf loop, which keeps each
                // grouping cell aligned with the category taken from the same column or row.
                for (int levelIndex = 1; levelIndex < levels; levelIndex++) {
                    // Grouping levels start at count, the number of categories the previous ranges
                    // wrote, so each range labels only its own categories.
                    for (int i = i0, index = count; i <= i1; i++) {
                        IChartDataCell cell = rows ? wks.getCells().getCell(range.getEndRow() - levelIndex, i) : wks.getCells().getCell(i, range.getEndCol() - levelIndex);
                        if (cell.isHidden()) continue;
                        categories.get_Item(index).getGroupingLevels().setGroupingItem(levelIndex, cell);
                        index++;
                    }
                }

                // Advances by visible cells only, so the next range starts right after this one's
                // categories.
                count = next;
            }
        } finally {
            if (ValueConverter.isInstanceOf(rangeIterator, IDisposable.class)) {
                ((IDisposable) rangeIterator).dispose();
            }
        }
    }

    /**
     * Makes the categories mirror the sheet's cell collection. With trim, count shrinks to one
     * past the last cell whose value is non-null, so trailing empty cells add no categories. If
     * every value is null, count stays at the full cell count because the loop never breaks.
     */
    public static void fillFromCellCollection(IChartCategoryCollection categories, String sheet, IChartDataWorkbook wb, boolean trim) {
        IChartCellCollection cells = wb.getCellCollection(sheet, true);
        int count = cells.getCount();
        if (trim) {
            for (int i = (cells.getCount() - 1); i >= 0; i--) {
                if (cells.get_Item(i).getValue() != null) {
                    count = i + 1;
                    break;
                }
            }
        }

        // Categories beyond the collection's cell count are dropped from the end; the loop below
        // then repoints or appends one category per cell up to count.
        while (categories.size() > cells.getCount()) {
            categories.removeAt(categories.size() - 1);
        }
        for (int i = 0; i < count; i++) {
            if (i >= categories.size()) {
                categories.add(cells.get_Item(i));
            } else {
                categories.get_Item(i).setAsCell(cells.get_Item(i));
            }
        }
    }

    /**
     * Appends literal category values after those already in the collection and switches the
     * collection out of cell mode.
     */
    private static void writeLiteralCategories(IChartCategoryCollection categories, AxisDataSource axisDataSrc) {
        NamedElement catLitElem = axisDataSrc.getDataSource();

        // if the categories are already written - return
        if (categories.size() > 0 && categories.getUseCells())
            return;

        categories.setUseCells(false);

        switch (CATEGORY_TAGS.indexOf(catLitElem.getName())) {
            case 0:
            case 1:
            case 2:
                throw new com.aspose.slides.exceptions.Exception();

            case 3:
                // Each numeric point whose index is at or past the current size is parsed and
                // appended in the order the points appear. Example: with 2 categories and points
                // indexed 0 to 3, the values of points 2 and 3 are appended.
                for (Iterator<NumericPointElement> enumerator = java.util.Arrays.asList(((NumLiteral) catLitElem.getElement()).getPoints()).iterator(); enumerator.hasNext(); ) {
                    NumericPointElement pt = enumerator.next();
                    if ((int) pt.getIndex() >= categories.size()) {
                        double value = com.aspose.slides.ms.System.Xml.NumberParser.parseDouble(pt.getValue());
                        categories.add(value);
                    }
                }
                break;

            case 4:
            {
                StrLiteral strLit = (StrLiteral) catLitElem.getElement();
                // The point count is read as an unsigned 32-bit value. For each position from the
                // current size up to the count, the point with that index is looked up, and null
                // is added when there is none. For an empty collection, a count of 3 with points
                // at 0 and 2 adds value0, null, value2.
                long count = strLit.getPtCount().getValue();
                String value;
                for (int i = categories.size(); i < (count & 0xFFFFFFFFL); i++) {
                    value = null;
                    for (Iterator<StringPoint> enumerator = java.util.Arrays.asList(strLit.getPoints()).iterator(); enumerator
                            .hasNext(); ) {
                        StringPoint element = enumerator.next();
                        if ((int) element.getIndex() == i) {
                            value = element.getValue();
                            break;
                        }
                    }

                    categories.add(value);
                }
            }
            break;

            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Unknown element \"", catLitElem.getName(), "\""));
        }
    }

    /**
     * An empty collection returns before the supplier is invoked, so no data source is created for
     * it. Cell-based categories are written as references: source type 2 is handled here and other
     * types by ChartDataLoader. Otherwise the values are written as literals.
     */
    public static void updateCategories(IChartCategoryCollection categories, Func<AxisDataSource> dataSupplier, ChartData chartData) {
        AxisDataSource catDataSrc = null;


        if (categories.size() == 0)
            return;

        catDataSrc = dataSupplier.invoke();

        if (categories.getUseCells()) {
            if (chartData.getWorkbookManager().getSourceType() == 2) {
                writeReferenceCategories(categories, catDataSrc);
            } else {
                ChartDataLoader.writeCategories((ChartCategoryCollection) categories, catDataSrc);
            }
        } else {
            writeLiteralData(categories, catDataSrc);
        }
    }


    /**
     * Writes the categories' formula along with a cache of their values. One grouping level gives
     * a numRef when every non-null value parses as a number, and a strRef otherwise. More levels
     * give a multiLvlStrRef with one string cache per level.
     */
    private static void writeReferenceCategories(IChartCategoryCollection categories, AxisDataSource souDataSrc) {
        String name = ((ChartCategoryCollection) categories).getFormula();

        if (categories.getGroupingLevelCount() == 1) {
            boolean isNumericLiteral = true;// Check if it is numeric

            // get lits literals in advance
            String[] lits = new String[categories.size()];
            for (int i = 0; i < categories.size(); i++) {
                lits[i] = categories.get_Item(i).getValue() != null ?
                        com.aspose.slides.ms.System.ConvertHelper.format(categories.get_Item(i).getValue(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()) :
                        null;

                double result = 0;
                double[] resultRef = {result};
                // A null value counts as numeric here, so numbers mixed with nulls still take the
                // numRef path; any failed parse switches the whole set to strings.
                isNumericLiteral &= (categories.get_Item(i).getValue() == null || com.aspose.slides.ms.System.FloatUtil.tryParse(lits[i], 503, com.aspose.slides.ms.globalization.CultureInfo.getInvariant(), resultRef)) ? true : (false);
                result = resultRef[0];
            }

            long count = 0;
            if (isNumericLiteral) {
                FormulaData formData = (FormulaData)(souDataSrc.createDataSource("numRef").getElement());
                formData.setFormula(name);
                NumLiteral numLit = formData.addNumCache();
                numLit.setFormatCode(((ChartCategoryCollection) categories).getCategoryFormat().getFormatCode());

                for (int i = 0; i < categories.size(); i++) {
                    if (lits[i] != null) {
                        NumericPointElement point = numLit.addPoint();
                        point.setIndex(i & 0xFFFFFFFFL);
                        point.setValue(lits[i]);
                        // The point count is one past the highest index written, compared as
                        // unsigned. Example: values 1, null, 3 give points at 0 and 2 and a count
                        // of 3; values 1, 2, null give a count of 2.
                        if (((point.getIndex() & 0xFFFFFFFFL)+1 & 0xFFFFFFFFL) > (count & 0xFFFFFFFFL)) {
                            count = ((point.getIndex() & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL;
                        }
                    }
                }

                numLit.addPointCount().setValue(count);
            } else {
                StrRef strRef = (StrRef)(souDataSrc.createDataSource("strRef").getElement());
                strRef.setFormula(name);
                StrLiteral strLit = strRef.addStrCache();

                for (int i = 0; i < categories.size(); i++) {
                    // Null and empty strings get no point, and the count comes only from indices
                    // that did get one.
                    if (lits[i] != null && !com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(lits[i])) {
                        StringPoint point = strLit.addPoint();
                        point.setIndex((long)i & 0xFFFFFFFFL);
                        point.setValue(lits[i]);
                        if ((((point.getIndex() & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL) > (count & 0xFFFFFFFFL)) {
                            count = ((point.getIndex() & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL;
                        }
                    }
                }

                strLit.addPtCount().setValue(count);
            }
        } else {
            MultiLevelStrRef multiStrRef = ((MultiLevelStrRef)(souDataSrc.createDataSource("multiLvlStrRef").getElement()));
            multiStrRef.setFormula(name);
            MultiLevelCache multiCache = multiStrRef.addMultiLevelCache();
            // Here the point count is the full category count. Cells that are null or hold null
            // are skipped in each level, so a level can have fewer points than that count.
            multiCache.addPointCount().setValue(categories.size() & 0xFFFFFFFFL);

            for (int i = 0; i < categories.getGroupingLevelCount(); i++) {
                StringCache levelCache = multiCache.addLevel();

                for (int j = 0; j < categories.size(); j++) {
                    IChartDataCell lvlCell = categories.get_Item(j).getGroupingLevels().get_Item(i);
                    if (lvlCell == null || lvlCell.getValue() == null)
                        continue;

                    StringPoint lvlPoint = levelCache.addPoint();
                    lvlPoint.setIndex(j & 0xFFFFFFFFL);
                    lvlPoint.setValue(com.aspose.slides.ms.System.ConvertHelper.format(lvlCell.getValue(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()));
                }
            }
        }
    }

    /**
     * Writes the categories as inline literals with no formula. When every formatted value parses
     * as a number, a numLit in General format gets one point per category. Otherwise a strLit gets
     * points only for non-null values. Both declare the full category count.
     */
    private static void writeLiteralData(IChartCategoryCollection categories, AxisDataSource souDataSrc) {
        boolean isNumericLiteral = true;// Check if it is numeric

        // get lits literals in advance
        String[] lits = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            lits[i] = categories.get_Item(i).getValue() != null ?
                    com.aspose.slides.ms.System.ConvertHelper.format(categories.get_Item(i).getValue(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()) :
                    null;

            double result = 0;
            double[] resultRef = {result};
            isNumericLiteral &= com.aspose.slides.ms.System.FloatUtil.tryParse(lits[i], 503, com.aspose.slides.ms.globalization.CultureInfo.getInvariant(), resultRef) ? true : (false);
            result = resultRef[0];
        }

        if (isNumericLiteral) {
            NumLiteral numLit = ((NumLiteral)(souDataSrc.createDataSource("numLit").getElement()));
            numLit.setFormatCode("General");
            numLit.addPointCount().setValue(categories.size() & 0xFFFFFFFFL);

            for (int i = 0; i < categories.size(); i++) {
                NumericPointElement numPoint = numLit.addPoint();
                numPoint.setIndex((long)i & 0xFFFFFFFFL);
                numPoint.setValue(lits[i]);
            }
        } else {
            StrLiteral strLit = ((StrLiteral)(souDataSrc.createDataSource("strLit").getElement()));
            strLit.addPtCount().setValue(categories.size() & 0xFFFFFFFFL);

            for (int i = 0; i < categories.size(); i++) {
                if (lits[i] != null) {
                    StringPoint strPoint = strLit.addPoint();
                    strPoint.setIndex((long)i & 0xFFFFFFFFL);
                    strPoint.setValue(lits[i]);
                }
            }
        }
    }
}
