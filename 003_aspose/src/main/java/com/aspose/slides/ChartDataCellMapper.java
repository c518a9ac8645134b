/*
 * Moves chart-data cells between the in-memory ChartDataCell model and the workbook document's
 * cell records, in both directions. loadCell copies reference, type and style, turns the stored
 * text into a typed value according to the record's type code, and then hands off to loadFormula.
 * loadFormula parses the formula, registers the ranges it reads and links shared-formula cells to
 * their master. saveCell runs the reverse path: it writes values back as invariant-culture text,
 * reuses or adds entries in the workbook's shared string table, and ends in saveFormula. Values
 * that fail to parse are reported through context.warn rather than thrown, while unsupported
 * formulas throw.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.StringExtensions;

class ChartDataCellMapper {
    /**
     * A null record leaves the cell untouched, including its loaded flag.
     */
    public static void loadCell(ChartDataCell cell, com.aspose.slides.internal.odf.Cell cellInfo, WorkbookExportContext context) {
        if (cellInfo == null)
            return;

        cell.setReference(cellInfo.getReference());
        cell.getData().getValueInfo().valueType = cellInfo.getType();

        // The style is looked up by the record's style index in the workbook style table. It must
        // be set before the number-format check below, which reads it.
        cell.setStyle(cell.getWorkbook().cellStyles.getStyle((int)cellInfo.getStyleIndex()));

        // number format ids from 164 on are custom formats
        if ((cell.getStyle().getNumFmtId() & 0xffffffffL) >= 164 && cell.getStyle().getNumFmtFlags() != 0) {
            // findNumberFormat may return null, in which case setCustomNumberFormat is not called
            // and the cell keeps whatever custom format it already had.
            CellNumberFormat format = cell.findNumberFormat();
            if (format != null)
                cell.setCustomNumberFormat(format.getFormatCode());
        }

        // A null value clears any previous value, but the type copied above is kept.
        if (cellInfo.getValue() == null) {
            cell.getData().getValueInfo().value = null;
        } else {
            // The type code picks the parser: 1 is read as a number, 6 as a date, 3 as an index
            // into the shared string table and 0 as an integer flag. Any other code stores the raw
            // text unchanged. A value that fails to parse is stored as null and reported as a
            // warning, so loading goes on.
            switch (cellInfo.getType()) {
                case 1: {
                    Double value = ExcelDateConverter.parseDouble(cellInfo.getValue());
                    if (value != null) {
                        cell.getData().getValueInfo().value = value;
                    } else {
                        cell.getData().getValueInfo().value = null;
                        context.warn(StringExtensions.concat("Number value ", cellInfo.getValue(), " has unknown format and is not loaded."), 1);
                    }
                }
                break;

                case 6: {
                    // A date is converted to a serial number and the type is switched to 1 two
                    // lines down. The cell then behaves as a plain number, and saveCell writes it
                    // back through formatDouble.
                    Double value = ExcelDateConverter.parseDateToSerial(cellInfo.getValue(), 0);
                    if (value != null) {
                        cell.getData().getValueInfo().value = value;
                        cell.getData().getValueInfo().valueType = 1;
                    } else {
                        cell.getData().getValueInfo().value = null;
                        context.warn(StringExtensions.concat("Date value ", cellInfo.getValue(), " has unknown format and is not loaded."), 1);
                    }
                }
                break;

                case 3: {
                    try {
                        // The stored text is the string's position in the table, so "42" reads
                        // entry 42. Only NotImplementedException is caught here, and exceptions of
                        // any other type propagate to the caller.
                        String str = cell.getWorkbook().sharedStrings.getString(ConvertHelper.parseInt(cellInfo.getValue()));
                        cell.getData().getValueInfo().value = str;

                    } catch (NotImplementedException e) {
                        cell.getData().getValueInfo().value = null;
                        context.warn(StringExtensions.concat("SharedString ", cellInfo.getValue(), " has unknown type and is not loaded"), 1);
                    }
                }
                break;

                case 0 : {
                    Integer value = ExcelDateConverter.parseInteger(cellInfo.getValue());
                    if (value != null) {
                        // Only the integer 1 gives true; 0 and any other integer, such as 2, give
                        // false.
                        cell.getData().getValueInfo().value = value == 1;
                    } else {
                        cell.getData().getValueInfo().value = null;
                        context.warn(StringExtensions.concat("Boolean value ", cellInfo.getValue(), " has unknown format and is not loaded."), 1);
                    }
                }
                break;

                default:
                    cell.getData().getValueInfo().value = cellInfo.getValue();
                    break;
            }
        }

        // loadFormula can throw for an unsupported formula or a missing master. Because the flag
        // is set afterwards, a cell whose formula fails keeps loaded false.
        loadFormula(cell, cellInfo, context);

        cell.loaded = true;
    }

    /**
     * Expects a non-null record to fill, since there is no null check here as there is in
     * loadCell. The value type is written as is and picks the form of the value: null writes no
     * value, type 3 writes a shared-string index, type 0 writes a boolean, and every other type is
     * formatted as a double.
     */
    public static void saveCell(ChartDataCell cell, com.aspose.slides.internal.odf.Cell cellInfo, CellSaveContext context) {
        cellInfo.setReference(cell.getReference());
        cellInfo.setType(cell.getData().getValueInfo().valueType);

        // A non-empty custom number format is mapped to a format id through findSaveNumberFormat
        // and stored on the cell's style. A null format counts as empty and skips this step.
        if (!"".equals(StringExtensions.nullToEmpty(cell.getCustomNumberFormat()))) {
            CellNumberFormat format = cell.findSaveNumberFormat();
            cell.getStyle().setNumFmtId(format.getFormatId());
        }

        // Masking widens the style index to long as an unsigned 32-bit value.
        cellInfo.setStyleIndex(cell.getStyleIndex() & 0xffffffffL);

        if (cell.getData().getValueInfo().value == null) {
            cellInfo.setValue(null);
        } else if (cell.getData().getValueInfo().valueType == 3) {
            SharedStringTable sst = cell.getWorkbook().sharedStrings;
            // A linear search of the table looks for an identical string, so repeated text reuses
            // one entry. A read that throws is reported, and the search moves on to the next
            // entry.
            int stringId = -1;
            for (int j = 0; j < sst.getCount(); j++) {
                try {
                    if (StringExtensions.equals(sst.getString(j), (String) cell.getValue())) {
                        stringId = j;
                        break;
                    }
                } catch (RuntimeException e) {
                    context.warn(StringExtensions.concat("SharedString ", cellInfo.getValue(), " has unknown type and is not read"), 1);
                }
            }

            // Trace for two cells holding "Q1" with an empty table: the first cell adds entry 0
            // and raises refCount to 1, and the second finds entry 0, so refCount stays 1.
            // totalCount is raised for every saved string cell and ends at 2, so it counts uses
            // while refCount counts entries added here.
            if (stringId == -1) {
                stringId = sst.addString((String)cell.getValue());
                sst.refCount++;
            }

            // The index is written as invariant-culture text, the same form that loadCell reads
            // back with parseInt.
            cellInfo.setValue(ConvertHelper.format(stringId, CultureInfo.getInvariantCulture()));
            sst.totalCount++;


        } else if (cell.getData().getValueInfo().valueType == 0) {
            // When the data yields no boolean, setValue is not called; the loss is only warned
            // about.
            if (cell.getData().getBooleanValue() != null) {
                cellInfo.setValue(ConvertHelper.formatBoolean(cell.getData().getBooleanValue(), CultureInfo.getInvariantCulture()));
            } else
                context.warn(StringExtensions.concat("Boolean value is lost for cell ", cell.getReference(), "."), 1);
        } else {
            // Every remaining type, including 1, goes through formatDouble with the invariant
            // culture, so the decimal separator does not follow the user's locale.
            cellInfo.setValue(ConvertHelper.formatDouble(cell.getData().getValueInfo().value, CultureInfo.getInvariantCulture()));
        }

        saveFormula(cell, cellInfo, context);
    }

    /**
     * Does nothing when there is no formula. Types 0 and 1 are parsed and stored as formula type
     * 0. Type 3 with an empty ref is a dependent and is linked to its master's value info without
     * being parsed. Type 3 with a ref is parsed, stored, and registered as a shared master with
     * its index and range. Any other type, or text the parser rejects, throws EvalException.
     */
    private static void loadFormula(ChartDataCell cell, com.aspose.slides.internal.odf.Cell cellInfo, WorkbookExportContext context) {
        if (cellInfo == null || cellInfo.getFormula() == null)
            return;

        switch (cellInfo.getFormula().getType()) {
            case 0:
            case 1:
                if (tryAddFormulaReference(cell, cellInfo.getFormula().getText())) {
                    cell.getData().getValueInfo().formulaText = cellInfo.getFormula().getText();
                    cell.getData().getValueInfo().setFormulaType(0);
                } else
                    throw new EvalException(StringExtensions.format("Formula {0} is not supported.", cellInfo.getFormula()));
                break;

            case 3:
                if (StringExtensions.isNullOrEmpty(cellInfo.getFormula().getRef())) {
                    // The master is looked up by shared index through the context state. If none
                    // is found, loading stops with InvalidDataException.
                    ChartDataCell masterCell = context.getState().findMasterCell(cell, cellInfo.getFormula().getSharedIndex());
                    if (masterCell == null)
                        throw new InvalidDataException(
                                StringExtensions.format("A master formula cell is not found for the cell {0}.", cellInfo.getReference()));

                    // The link runs both ways: the dependent points at the master's value info,
                    // and the master's dependents list, created on first use, gains this cell's
                    // value info.
                    cell.getData().getValueInfo().masterValueInfo = masterCell.getData().getValueInfo();

                    if (masterCell.getData().getValueInfo().dependents == null)
                        masterCell.getData().getValueInfo().dependents = new List<>();

                    masterCell.getData().getValueInfo().dependents.addItem(cell.getData().getValueInfo());

                } else {
                    if (tryAddFormulaReference(cell, cellInfo.getFormula().getText())) {
                        cell.getData().getValueInfo().formulaText = cellInfo.getFormula().getText();
                        cell.getData().getValueInfo().setFormulaType(0);

                        context.getState().loadSharedFormula(cell, cellInfo.getFormula().getSharedIndex(), cellInfo.getFormula().getRef());
                    } else
                        throw new EvalException(StringExtensions.format("Formula {0} is not supported.", cellInfo.getFormula()));
                }

                break;

            default:
                throw new EvalException(StringExtensions.format("Formula {0} is not supported.", cellInfo.getFormula()));
        }

        // This line is reached only when no exception was thrown, so calculateCell is copied only
        // for formulas that loaded.
        cell.getData().getValueInfo().calculateCell = cellInfo.getFormula().isCalculateCell();
    }

    /**
     * Branches are checked in order, so a formula record already kept on the value info wins over
     * all others. It is written back unchanged and, when isMasterFormula holds, registered again
     * with the save state.
     */
    private static void saveFormula(ChartDataCell cell, com.aspose.slides.internal.odf.Cell cellInfo, CellSaveContext context) {
        com.aspose.slides.internal.odf.CellFormula d = cell.getData().getValueInfo().formula;
        if (d != null) {
            cellInfo.setFormula(d);

            if (isMasterFormula(d))
                context.getState().saveSharedFormula(cell, d.getSharedIndex(), d.getRef());

        } else if (cell.getData().isSharedFormula()) {
            // A shared formula without a kept record is rebuilt as a type 3 record carrying its
            // text and shared range, then registered with the save state.
            com.aspose.slides.internal.odf.CellFormula cellFormula = new com.aspose.slides.internal.odf.CellFormula();
            cellFormula.setText(cell.getFormula());
            cellFormula.setType(3);
            // The shared index comes from the cell's own index, so each shared group gets its own.
            cellFormula.setSharedIndex(context.getState().getCellIndex(cell));
            cellFormula.setRef(cell.getData().getSharedRef());
            cellFormula.setCalculateCell(cell.getData().getValueInfo().calculateCell);
            cellInfo.setFormula(cellFormula);
            context.getState().saveSharedFormula(cell, cellFormula.getSharedIndex(), cellFormula.getRef());

        } else if (cell.getData().isDataTable()) {
            // A data-table cell also becomes a type 3 record with a shared index, but it gets no
            // text or range and is not passed to saveSharedFormula.
            com.aspose.slides.internal.odf.CellFormula cellFormula = new com.aspose.slides.internal.odf.CellFormula();
            cellFormula.setType(3);
            long sharedIndex = (context.getState().getCellIndex(cell));
            cellFormula.setSharedIndex(sharedIndex);
            cellFormula.setCalculateCell(cell.getData().getValueInfo().calculateCell);
            cellInfo.setFormula(cellFormula);

        } else if (StringExtensions.isNullOrEmpty(cell.getFormula())) {
            // When there is no formula text, any formula on the record is cleared.
            cellInfo.setFormula(null);
        } else {
            // Plain formula text is written as a type 0 record.
            com.aspose.slides.internal.odf.CellFormula cellFormula = new com.aspose.slides.internal.odf.CellFormula();
            cellFormula.setText(cell.getFormula());
            cellFormula.setType(0);
            cellFormula.setCalculateCell(cell.getData().getValueInfo().calculateCell);
            cellInfo.setFormula(cellFormula);
        }
    }

    /**
     * Tokenizes with the built-in, add-in and external function lists, which are rebuilt on every
     * call. Parsing is relative to the cell at 1-based coordinates, so row 0, column 0 is passed
     * as 1, 1. Returns false only when parse yields null.
     */
    private static boolean tryAddFormulaReference(ChartDataCell cell, String formula) {
        List functions = new List<>();
        functions.addRange(FunctionRegistry.getBuiltinFunctions());
        functions.addRange(FunctionRegistry.getAddInFunctions());
        functions.addRange(FunctionRegistry.getExternalFunctions());

        FormulaTokenizer tokenizer = new FormulaTokenizer(functions, formula);
        FormulaParser parser = new FormulaParser(tokenizer, cell.getRow() + 1, cell.getColumn() + 1, 0);
        if (parser.parse() == null)
            return false;

        // On success, every range the formula reads is recorded in the sheet's formula references
        // under this cell's address. A formula that reads no range records nothing.
        if (parser.getRangeAreas().size() > 0) {
            CellReference name = cell.getData().getAddress();
            cell.getData().getSheet().getFormulaRefs().getReferences().addReference(name.getSheetIndex(), name, parser.getRangeAreas());
        }

        return true;
    }

    /**
     * Matches the load side: a type 3 formula with a ref is a master, and one with an empty ref is
     * a dependent.
     */
    private static boolean isMasterFormula(com.aspose.slides.internal.odf.CellFormula d) {return d.getType() == 3 && !StringExtensions.isNullOrEmpty(d.getRef());}
}
