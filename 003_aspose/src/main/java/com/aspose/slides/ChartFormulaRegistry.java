/*
 * Keeps, per chart data worksheet index, a list of formula entries, each tying a chart data cell
 * to a formula id and a rectangular cell range parsed from an address string. addFormulaCell fills
 * these lists, while findFormulaCell and getMasterFormulaId only read them. Both readers scan the
 * queried cell's worksheet list in insertion order and stop at the first entry that matches.
 * findFormulaCell maps a master formula id back to its owning cell when the queried position lies
 * inside that entry's range. getMasterFormulaId goes the other way, from a cell whose formula has
 * a shared parent to the id of the entry holding that parent.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.internal.conversion.TypeOperators;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class ChartFormulaRegistry
{
    /**
     * Keyed by worksheet index. A list is created only on the first add for its worksheet, so a
     * missing key means that worksheet has no entries and every reader treats it as empty.
     */
    private Dictionary<Integer, List<FormulaEntry>> formulasByWorksheet;

    public ChartFormulaRegistry()
    {
        formulasByWorksheet = new Dictionary<Integer, List<FormulaEntry>>();
    }

    /**
     * Returns 0 for a worksheet that never received an entry, rather than creating an empty list.
     */
    public final int getFormulaCount(int worksheetIndex)
    {
        if (!formulasByWorksheet.containsKey(worksheetIndex))
            return 0;
        return formulasByWorksheet.get_Item(worksheetIndex).size();
    }

    /**
     * Nothing checks for duplicates, so adding the same id twice leaves two entries and lookups
     * see only the earlier one. A range containing ':' is parsed as a start/end pair; anything
     * else is parsed as a single address.
     */
    public final void addFormulaCell(ChartDataCell cell, long formulaId, String range)
    {
        final List<FormulaEntry> worksheetFormulas;
        int worksheetIndex = cell.getChartDataWorksheet().getIndex();
        if (formulasByWorksheet.containsKey(worksheetIndex))
            worksheetFormulas = formulasByWorksheet.get_Item(worksheetIndex);
        else
        {
            worksheetFormulas = new List<FormulaEntry>();
            formulasByWorksheet.addItem(worksheetIndex, worksheetFormulas);
        }

        FormulaEntry formulaEntry = new FormulaEntry();
        formulaEntry.cell = cell;
        formulaEntry.formulaId = formulaId;
        if (StringExtensions.contains(range, ":"))
        {
            // parseCellRangeAddress and parseCellAddress write through one-element arrays, which serve as out
            // parameters; the entry fields are copied back from them afterwards.
            int[] startColumn = new int[] {formulaEntry.startColumn};
            int[] startRow = new int[] {formulaEntry.startRow};
            int[] endColumn = new int[] {formulaEntry.endColumn};
            int[] endRow = new int[] {formulaEntry.endRow};
            CellAddressFormatter.parseCellRangeAddress(range, startColumn, startRow, endColumn, endRow);
            formulaEntry.startColumn = startColumn[0];
            formulaEntry.startRow = startRow[0];
            formulaEntry.endColumn = endColumn[0];
            formulaEntry.endRow = endRow[0];
        }
        else
        {
            int[] startColumn = new int[] {formulaEntry.startColumn};
            int[] startRow = new int[] {formulaEntry.startRow};
            CellAddressFormatter.parseCellAddress(range, startColumn, startRow);
            formulaEntry.startColumn = startColumn[0];
            formulaEntry.startRow = startRow[0];
            // A single address collapses the range to one cell, so covers can only match that
            // exact position.
            formulaEntry.endColumn = formulaEntry.startColumn;
            formulaEntry.endRow = formulaEntry.startRow;
        }

        // Append order matters, because both lookups return the first matching entry.
        worksheetFormulas.addItem(formulaEntry);
    }

    /**
     * Returns null when the worksheet has no entries, when no entry carries masterFormulaId, or
     * when the first entry with that id does not cover the cell.
     */
    public final ChartDataCell findFormulaCell(ChartDataCell formulaCell, long masterFormulaId)
    {
        int worksheetIndex = formulaCell.getChartDataWorksheet().getIndex();
        if (!formulasByWorksheet.containsKey(worksheetIndex))
            return null;
        List<FormulaEntry> worksheetFormulas = formulasByWorksheet.get_Item(worksheetIndex);
        Iterator<FormulaEntry> iterator = worksheetFormulas.iterator();
        try
        {
            while (iterator.hasNext())
            {
                FormulaEntry formulaEntry = iterator.next();
                if (formulaEntry.formulaId != masterFormulaId)
                    continue;
                // only the first entry with the requested id is checked against the cell position
                if (formulaEntry.covers(formulaCell.getColumn() + 1, formulaCell.getRow() + 1))
                    return formulaEntry.cell;
                return null;
            }
        }
        finally
        {
            // This runs on every exit, including the early returns inside the loop, so a
            // disposable iterator is always released.
            if (TypeOperators.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        return null;
    }

    /**
     * Matches by reference: the entry whose cell's formula implementation is the very object
     * recorded as this cell's sharedParent. The first such entry wins, and the method throws
     * instead of returning a sentinel id.
     */
    public final long getMasterFormulaId(ChartDataCell formulaCell)
    {
        int worksheetIndex = formulaCell.getChartDataWorksheet().getIndex();
        if (formulasByWorksheet.containsKey(worksheetIndex))
        {
            Iterator<FormulaEntry> iterator = formulasByWorksheet.get_Item(worksheetIndex).iterator();
            try
            {
                while (iterator.hasNext())
                {
                    FormulaEntry formulaEntry = iterator.next();
                    if (formulaCell.getFormulaCell().getImpl().sharedParent == formulaEntry.cell.getFormulaCell().getImpl())
                        return formulaEntry.formulaId;
                }
            }
            finally
            {
                if (TypeOperators.isInstanceOf(iterator, IDisposable.class))
                    ((IDisposable)iterator).dispose();
            }
        }
        // Reached when the worksheet has no list or no entry matches. The message carries the
        // cell's reference so the failing cell can be found.
        throw new InvalidDataException(StringExtensions.format("A master formula cell is not found for the cell {0}.", formulaCell.getReference()));
    }
}
