/*
 * Holds one formula cell: a stored or computed value, an optional formula, and its place in a
 * group of cells that share one formula. Reads go through evaluate, which parses the formula in
 * the style given by the shared index, registers referenced ranges with the workbook's function
 * resolver and caches most results until calculated is cleared. An evaluating flag turns
 * re-entrant reads into circular-reference exceptions. In a shared group one root holds the
 * dependents list, and each child keeps a sharedParent and fills an empty formula from the root's
 * R1C1 text. Changes to formula, value or sharing go through touch or notifyChanged so the
 * resolver hears of them.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.BooleanParser;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class FormulaCellImpl implements EvalResult {
    private FormulaSheet worksheet;

    @Override
    public final FormulaSheet getWorksheet() {
        return this.worksheet;
    }

    private void setWorksheet(FormulaSheet value) {
        this.worksheet = value;
    }

    /**
     * One-based, like row; ChartCellAdapter.setPosition stores zero-based chart positions plus
     * one.
     */
    private int column;

    @Override
    public final int getRow() {
        return row;
    }

    final void setRow(int value) {
        row = value;
    }

    private int row;

    @Override
    public final int getColumn() {
        return column;
    }

    final void setColumn(int value) {
        column = value;
    }

    /**
     * Evaluates only while the workbook has calculation enabled; otherwise it returns whatever is
     * cached. When only numericValue is set, syncValue rebuilds value from it; for example, 1.0
     * with value type 0 becomes Boolean true. When both caches are empty, syncValue calls
     * setValue(null), which returns at once because value is already null, so the method returns
     * null without a change notice.
     */
    @Override
    public final Object getValue() {
        if (getWorksheet().getWorkbook().isEnabled()) {
            if (evaluating) {
                throw new CellCircularReferenceException("", getReference(0, true));
            }

            evaluate();
        }

        if (value != null) {

            return value;
        }

        if (numericValue != null) {
            syncValue();
            return value;
        }

        if (value == null) {
            syncValue();
        }

        return value;
    }

    /**
     * Compares by identity, so an equal but distinct object still clears the caches, re-derives
     * the type and notifies the resolver. The formula and the calculated flag are left untouched.
     */
    public final void setValue(Object value) {
        if (this.value == value) {
            return;
        }

        clearValue();
        this.value = value;
        determineValueType();

        getWorksheet().getWorkbook().getFunctions().notifyChanged(getWorksheet().getName(), getCellReference());
    }

    /**
     * recursive clears calculated so that evaluate runs the formula again. checkSupported throws
     * for a cell carrying a shared CellFormula object, and it does so before any evaluation.
     */
    public final void recalculate(boolean immediate, boolean recursive) {
        if (recursive) {
            calculated = false;
        }

        checkSupported();

        if (immediate) {
            evaluate();
        }
    }

    /**
     * Converts by value type. Type 0 returns the Boolean itself, type 1 is true when non-zero (2.5
     * gives true, 0.0 false), and the string types 3 to 5 are parsed, giving null when parsing
     * fails. Error type 2 also gives null, and a null value gives false.
     */
    @Override
    public final Boolean getBoolean() {
        if (evaluating) {
            throw new CellCircularReferenceException("", getReference(0, true));
        }

        if (getValue() == null) {
            return new Boolean(false);
        }

        switch (getValueType()) {
            case 0: {
                return (Boolean) getValue();
            }
            case 1: {
                return new Boolean(ValueConverter.<Double>castNonNull(getValue(), double.class).doubleValue() != 0);
            }
            case 3:
            case 4:
            case 5: {
                boolean[] tempOut_val = new boolean[]{false};
                boolean res = BooleanParser.tryParse((String) getValue(), tempOut_val);

                boolean val = tempOut_val[0];
                if (res) {
                    return new Boolean(val);
                }
                break;
            }
        }

        return null;
    }

    /**
     * Unlike getValue, this evaluates whenever the cell is not calculated, whether or not
     * calculation is enabled. The number is cached in numericValue and built from value by
     * updateNumeric; a null value yields 0.
     */
    @Override
    public final Double getDouble() {
        if (evaluating) {
            throw new CellCircularReferenceException("", getReference(0, true));
        }

        if (!calculated) {
            evaluate();
        }

        if (numericValue != null) {

            return numericValue;
        }

        if (value != null) {
            updateNumeric();
            return numericValue;
        }

        if (numericValue == null) {
            updateNumeric();
        }

        return numericValue;
    }

    /**
     * Booleans come back upper-cased, so true gives TRUE. Numbers go through FloatUtil.format and
     * the string types are returned as stored. A null value gives the empty string, while error
     * type 2 gives null.
     */
    @Override
    public final String getString() {
        if (evaluating) {
            throw new CellCircularReferenceException("", getReference(0, true));
        }

        if (!calculated) {
            evaluate();
        }

        if (getValue() == null) {
            return "";
        }

        switch (getValueType()) {
            case 0: {
                return StringExtensions.toUpper(getValue().toString());
            }
            case 1: {
                return FloatUtil.format(((Number) getValue()).doubleValue());
            }
            case 3:
            case 4:
            case 5: {
                return (String) getValue();
            }
        }

        return null;
    }

    /**
     * Codes in use: 0 Boolean, 1 number (also the default for an empty cell), 2 error text, 3
     * stored text, 4 text produced by evaluation. When both caches are empty it calls
     * checkSupported, so a cell with a shared formula object throws here instead of reporting type
     * 1.
     */
    @Override
    public final byte getValueType() {
        if (evaluating) {
            throw new CellCircularReferenceException("", getReference(0, true));
        }

        if (!calculated) {
            evaluate();
        }

        if (value == null && numericValue == null) {
            checkSupported();
        }

        return valueType;
    }

    /**
     * Reference style of the stored formula text: 0 means A1 and any other value means R1C1, as
     * parseFormula and getReference read it.
     */
    private int sharedIndex;

    public final int getSharedIndex() {
        return sharedIndex;
    }

    public final void setSharedIndex(int value) {
        sharedIndex = value;
    }

    /**
     * Dependents alone do not make a cell non-empty.
     */
    public final boolean isEmpty() {
        return value == null && numericValue == null && StringExtensions.isNullOrEmpty(formula) && sharedParent == null && sharedFormula == null;
    }

    public final boolean hasDependents() {
        return dependents != null && dependents.size() > 0;
    }

    public final boolean isShared() {
        return sharedParent != null || hasDependents();
    }

    /**
     * The text is NFC-normalized so that the same text in different Unicode forms compares equal.
     * The early return compares with the raw formula field, so a child whose inherited text is not
     * yet resolved never matches. On any change the cell first leaves its sharing group, then
     * takes the new style and text.
     */
    public final void setFormula(String text, int index) {
        String next = text == null ? text : java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFC);

        if (getSharedIndex() == index && StringExtensions.areEqual(formula, next)) {
            return;
        }

        unshare();

        this.sharedIndex = index;
        setFormulaText(next);
    }

    /**
     * Returns the stored text when asked for it in its own style. Otherwise it parses the text in
     * its stored style and rewrites it: index 0 formats it as A1 relative to this cell, and any
     * other index uses the node's toString. A cell without a formula gives null.
     */
    @Override
    public final String getFormulaText(int index) {
        if (getSharedIndex() == index) {
            return getFormulaString();
        }

        if (StringExtensions.isNullOrEmpty(getFormulaString())) {
            return null;
        }

        IGenericList[] tempOut_ranges = new IGenericList[]{null};
        FormulaNode node = parseFormula(getFormulaString(), getSharedIndex(), tempOut_ranges);
        IGenericList ranges = tempOut_ranges[0];

        return index == 0 ? node.format(getCellReference()) : node.toString();
    }

    /**
     * Style 0 gives column letters followed by the row number. Any other style gives R1C1 form, so
     * row 5, column 3 gives R5C3. With global set, the quoted sheet name goes in front, giving
     * 'Sheet1'!R5C3 for a sheet named Sheet1.
     */
    @Override
    public final String getReference(int style, boolean global) {
        String pos = (style == 0)
                ? StringExtensions.concat(CellAddressFormatter.indexToColumnLetters(getColumn()), IntegerParser.format(getRow()))
                : StringExtensions.format("R{0}C{1}", row, getColumn());

        return global ? StringExtensions.format("'{0}'!{1}", getWorksheet().getName(), pos) : pos;
    }

    @Override
    public final CellReference getCellReference() {
        return new CellReference(getRow(), getColumn(), getWorksheet().getName());
    }

    /**
     * Makes this child the new root when the old root leaves the group through unshare. It takes
     * the root's R1C1 text, copies the root's dependents, drops itself from the copy and points
     * every remaining dependent at itself, and each setSharedParent call touches that dependent. A
     * list left empty becomes null, so hasDependents stays false.
     */
    @Override
    public final void inheritFromParent() {
        setFormulaText(sharedParent.getFormulaText(1));
        this.sharedIndex = 1;

        dependents = new List(sharedParent.getDependents());
        sharedParent = null;

        dependents.removeItem(this);

        Iterator iterator = dependents.iterator();
        try {
            while (iterator.hasNext()) {
                ((EvalResult) iterator.next()).setSharedParent(this);
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (dependents.size() == 0) {
            dependents = null;
        }
    }

    @Override
    public final void removeDependent(EvalResult r) {
        if (dependents == null) {
            return;
        }

        dependents.removeItem(r);
    }

    @Override
    public final IGenericEnumerable<EvalResult> getDependents() {
        return dependents;
    }

    /**
     * Returns the bounding box of the root and all dependents as two A1 corners joined by a colon,
     * or null without dependents. For example, a root at row 2, column 1 with dependents in rows 3
     * and 4 of column 1 spans rows 2 to 4. The else-if suffices because the start box never has
     * its start after its end.
     */
    public final String getRangeText() {
        if (!hasDependents()) {
            return null;
        }

        int startRow = getRow();
        int lastRow = getRow();
        int startColumn = getColumn();
        int lastColumn = getColumn();

        Iterator iterator = dependents.iterator();
        try {
            while (iterator.hasNext()) {
                EvalResult r = (EvalResult) iterator.next();
                if (r.getRow() < startRow) {
                    startRow = (r.getRow());
                } else if (r.getRow() > lastRow) {
                    lastRow = (r.getRow());
                }

                if (r.getColumn() < startColumn) {
                    startColumn = (r.getColumn());
                } else if (r.getColumn() > lastColumn) {
                    lastColumn = (r.getColumn());
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        String from =
                StringExtensions.concat(CellAddressFormatter.indexToColumnLetters(startColumn),
                        IntegerParser.format(startRow));
        String to =
                StringExtensions.concat(CellAddressFormatter.indexToColumnLetters(lastColumn),
                        IntegerParser.format(lastRow));

        return StringExtensions.concat(from, ":", to);
    }

    /**
     * Root of the sharing group when this cell is a child; null for roots and for unshared cells.
     */
    EvalResult sharedParent;

    /**
     * Touches the cell so that its result is recomputed against the new parent.
     */
    @Override
    public final void setSharedParent(EvalResult parent) {
        sharedParent = parent;
        touch();
    }

    /**
     * The text of a shared formula object wins over everything else. A child with an empty formula
     * gets its text from the parent on the first read.
     */
    final String getFormulaString() {
        if (sharedFormula != null) {
            return sharedFormula.getText();
        }

        if (StringExtensions.isNullOrEmpty(formula) && sharedParent != null) {
            resolveSharedFormula();
        }

        return formula;
    }

    /**
     * Skipping equal text keeps an unchanged formula from recalculating and notifying.
     */
    private void setFormulaText(String value) {
        if (StringExtensions.areEqual(formula, value)) {
            return;
        }

        formula = value;
        touch();
    }

    /**
     * value and numericValue are two caches of one result. Either may be filled first, and the
     * other is derived on demand.
     */
    Object value;
    byte valueType;
    String formula;
    com.aspose.slides.internal.odf.CellFormula sharedFormula;
    List<EvalResult> dependents;

    /**
     * Set by evaluate after a result that is neither an error nor a reference; cleared by
     * recursive recalculation and by markDirty.
     */
    private boolean calculated;
    private Double numericValue;

    boolean dirtyFlag;

    FormulaCellImpl(FormulaSheet worksheet) {
        setWorksheet(worksheet);
        valueType = 1;
    }

    private void clearValue() {
        value = null;
        numericValue = null;
        valueType = 1;
    }

    /**
     * notifyChange is read first because the formula is cleared below. A child simply leaves its
     * parent. A root hands its group to its first dependent, whose inheritFromParent copies this
     * cell's dependents list, so that call must come before the list is set to null.
     */
    private void unshare() {
        boolean notifyChange = !StringExtensions.isNullOrEmpty(getFormulaString());

        if (sharedParent != null) {
            sharedParent.removeDependent(this);
            sharedParent = null;
        } else if (hasDependents()) {
            dependents.get_Item(0).inheritFromParent();
            dependents = null;
        }

        formula = null;
        sharedFormula = null;

        if (notifyChange) {
            getWorksheet().getWorkbook().getFunctions().notifyFormulaRemoved(getWorksheet().getName(), getCellReference());
        }
    }

    /**
     * Any cell holding a shared CellFormula object counts as unsupported for calculation. The
     * message names the cell in its shared-index style, with the sheet name.
     */
    private void checkSupported() {
        if (sharedFormula == null) {
            return;
        }

        {
            String message = "The cell {0} contains an unsupported formula.";
            String reference = getReference(getSharedIndex(), true);

            throw new CellUnsupportedDataException(StringExtensions.format(message, reference));
        }
    }

    /**
     * Strings listed in ChartDataFiller.ErrorValues become errors (2) and other strings become
     * text (3). Booleans become 0, and anything else, null included, becomes numeric (1).
     */
    private void determineValueType() {
        if (value == null) {
            valueType = 1;
            return;
        }

        if (ValueConverter.isInstanceOf(value, String.class)) {
            if (com.aspose.slides.ms.System.ArrayBase.asGenericList(ChartDataFiller.ErrorValues).containsItem((String) value)) {
                valueType = 2;
            } else {
                valueType = 3;
            }
        } else if (ValueConverter.isInstanceOf(value, Boolean.class)) {
            valueType = 0;
        } else {
            valueType = 1;
        }
    }

    private void syncValue() {
        if (numericValue == null) {
            setValue(null);
            return;
        }

        if (valueType == 0) {
            value = (Object) (numericValue.doubleValue() != 0);
        } else {
            value = (Object) (numericValue);
        }
    }

    /**
     * Booleans map to 1 or 0, numbers go through ConvertHelper, and the string types go through
     * DoubleParser with the workbook. Error type 2 leaves numericValue null. The getValueType call
     * may evaluate the cell first.
     */
    private void updateNumeric() {
        if (value == null) {
            numericValue = (double) 0;
            return;
        }

        numericValue = null;

        switch (getValueType()) {
            case 0: {
                numericValue = ((Boolean) value).booleanValue() ? (double) 1 : (double) 0;
                break;
            }
            case 1: {
                numericValue = ConvertHelper.toDouble(value);
                break;
            }
            case 3:
            case 4:
            case 5: {
                numericValue = DoubleParser.parse((String) value,
                        getWorksheet().getWorkbook());
                break;
            }
        }
    }

    /**
     * R1C1 text is the same for every cell of the group, so a child stored in style 1 copies it
     * unchanged. Any other style parses the text and formats it as A1 relative to this cell.
     */
    private void resolveSharedFormula() {
        String baseFormula = sharedParent.getFormulaText(1);

        if (getSharedIndex() == 1) {
            setFormulaText(baseFormula);
            return;
        }

        IGenericList[] tempOut_value = new IGenericList[]{null};
        FormulaNode node = parseFormula(baseFormula, 1, tempOut_value);
        IGenericList value = tempOut_value[0];
        String text = node.format(getCellReference());

        setFormulaText(text);
    }

    /**
     * Returns early when the cell is already calculated or has no formula, leaving the caches
     * alone. Otherwise it clears the caches, parses in the shared-index style and, when the
     * formula has referenced ranges, registers and updates them with the resolver before
     * computing.
     */
    private void evaluate() {
        if (calculated) {
            return;
        }

        if (StringExtensions.isNullOrEmpty(getFormulaString())) {
            return;
        }

        clearValue();
        evaluating = true;
        try {

        IGenericList[] tempOut_ranges = new IGenericList[]{null};
        FormulaNode node = parseFormula(getFormulaString(), getSharedIndex(), tempOut_ranges);
        IGenericList ranges = tempOut_ranges[0];

        if (ranges != null && ranges.size() > 0) {
            getWorksheet().getWorkbook().getFunctions().addReferences(getWorksheet().getName(), getCellReference(), ranges);
            getWorksheet().getWorkbook().getFunctions().updateReferences(getWorksheet().getName(), getCellReference());
        }

        CellValue cellValue = new CellValue(0.0);
        boolean failed = false;

        // An evaluation error is stored as error text of type 2. calculated stays false, so the
        // next read evaluates again.
        try {
            node.evaluate(new CellEvaluator(this)).copyTo(cellValue);
        } catch (EvalException ex) {
            value = ex.getMessage();
            valueType = 2;

            failed = true;
        }

        if (!failed) {
            // a cell reference result is resolved below instead of being stored
            if (cellValue.getValueType() != 3) {
                value = (cellValue.getValue());
                calculated = true;
            }

            switch (cellValue.getValueType()) {
                case 0: {
                    valueType = 0;
                    break;
                }
                case 1: {
                    valueType = 1;
                    break;
                }
                // Evaluated text gets type 4, which sets it apart from stored text of type 3.
                case 2: {
                    valueType = 4;
                    break;
                }
                // The reference is resolved relative to this cell, and one that cannot be resolved
                // becomes #VALUE!. Otherwise the target cell supplies its value, with null turned
                // into 0, and its type. calculated is not set on this path, so the lookup repeats
                // on each read.
                case 3: {
                    IReference expr = (IReference) cellValue.getValue();

                    CellReference address = expr.resolveAddress(getCellReference());

                    if (address == null) {
                        value = (Object) ("#VALUE!");
                        valueType = 2;

                        break;
                    }

                    EvalResult refCell = getWorksheet().getWorkbook().getWorksheet(address.getSheetName())
                            .getCell(address.getRow().getIndex(), address.getColumn().getIndex());

                    value = (refCell.getValue() == null) ? 0 : refCell.getValue();
                    valueType = refCell.getValueType();

                    break;
                }
            }
        }

        } finally {
            // Reset on any exit, so later reads of this cell are not reported as circular.
            evaluating = false;
        }
    }

    /**
     * getBoolean, getDouble, getString, getValueType, and getValue when calculation is enabled,
     * all throw CellCircularReferenceException when they find this set, which happens when a
     * formula reaches its own cell.
     */
    private boolean evaluating;

    /**
     * Forces a fresh evaluation right away, then reports the change to the resolver.
     */
    public final void touch() {
        recalculate(true, true);
        getWorksheet().getWorkbook().getFunctions().notifyChanged(getWorksheet().getName(), getCellReference());
    }

    /**
     * Lets the next read evaluate again without evaluating now.
     */
    public final void markDirty() {
        calculated = false;
    }

    /**
     * Patterns are gathered in order: the style's own reference patterns, then external
     * references, then general tokens. The parser receives this cell's row, column and sheet, so
     * relative references resolve against it. A failed parse throws CellInvalidFormulaException;
     * otherwise the referenced range areas go out through the one-slot array.
     */
    private FormulaNode parseFormula(String text, int style, IGenericList<IReference>[] tempOut_ranges) {
        List prototypes = new List();

        if (style == 0) {
            prototypes.addRange(FunctionRegistry.getA1ReferencePatterns());
        } else {
            prototypes.addRange(FunctionRegistry.getR1C1ReferencePatterns());
        }

        prototypes.addRange(FunctionRegistry.getExternalReferencePatterns());
        prototypes.addRange(FunctionRegistry.getTokenPatterns());

        FormulaTokenizer tokenizer = new FormulaTokenizer(prototypes, text);
        FormulaParser parser = new FormulaParser(tokenizer, getRow(), getColumn(), style, getWorksheet().getName());
        FormulaNode node = parser.parse();
        if (node == null) {

            throw new CellInvalidFormulaException(parser.getErrorMessage(), getReference(0, true));
        }

        tempOut_ranges[0] = parser.getRangeAreas();
        return node;
    }
}
