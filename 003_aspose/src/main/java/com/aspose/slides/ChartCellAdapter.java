/*
 * Lets a chart data cell take part in formula evaluation by pairing it with a FormulaCellImpl and
 * forwarding the evaluation calls to it. The chart cell supplies only the worksheet, which is
 * looked up through it on each call. Positions arrive in zero-based chart terms and are stored
 * one-based in the formula cell.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.internal.diff.Assert;

class ChartCellAdapter implements EvalResult {
    private ChartDataCell cell;

    @Override
    public final FormulaSheet getWorksheet() {
        return cell.getWorksheet().getFormulaSheet();
    }

    @Override
    public final int getRow() {
        return impl.getRow();
    }

    @Override
    public final int getColumn() {
        return impl.getColumn();
    }

    @Override
    public final byte getValueType() {
        return impl.getValueType();
    }

    public final boolean isEmpty() {
        return impl.isEmpty();
    }

    @Override
    public final Boolean getBoolean() {
        return impl.getBoolean();
    }

    @Override
    public final Double getDouble() {
        return impl.getDouble();
    }

    @Override
    public final String getString() {
        return impl.getString();
    }

    public final boolean hasDependents() {
        return impl.hasDependents();
    }

    public final boolean isShared() {
        return impl.isShared();
    }

    @Override
    public final Object getValue() {
        return impl.getValue();
    }

    public final void setValue(Object value) {
        impl.setValue(value);
    }

    /**
     * Passes recursive as false, so a cell that is already calculated keeps its cached result even
     * when immediate is true; only an uncalculated cell is evaluated again.
     */
    public final void recalculate(boolean immediate) {
        impl.recalculate(immediate, false);
    }

    private FormulaCellImpl impl;

    public final FormulaCellImpl getImpl()

    {
        return impl;
    }

    /**
     * The null check comes first because getWorksheet reads through cell. For the same reason impl
     * is built only after cell has been assigned.
     */
    public ChartCellAdapter(ChartDataCell cell) {
        Assert.isTrue(cell != null);
        this.cell = cell;
        impl = new FormulaCellImpl(getWorksheet());
    }

    /**
     * Takes the column first. Chart positions are zero-based and formula positions one-based, so
     * column 0, row 4 becomes column 1, row 5.
     */
    public final void setPosition(int column, int row) {
        getImpl().setColumn(column + 1);
        getImpl().setRow(row + 1);
    }

    /**
     * index is the reference style of text: 0 means A1 and any other value means R1C1, as
     * FormulaCellImpl parses it.
     */
    public final void setFormula(String text, int index) {
        getImpl().setFormula(text, index);
    }

    @Override
    public final String getFormulaText(int index) {
        return getImpl().getFormulaText(index);
    }

    @Override
    public final String getReference(int style, boolean global) {
        return getImpl().getReference(style, global);
    }

    @Override
    public final CellReference getCellReference() {
        return getImpl().getCellReference();
    }

    @Override
    public final void inheritFromParent() {
        impl.inheritFromParent();
    }

    @Override
    public final void removeDependent(EvalResult r) {
        impl.removeDependent(r);
    }

    @Override
    public final IGenericEnumerable<EvalResult> getDependents() {
        return impl.getDependents();
    }

    public final String getRangeText() {
        return impl.getRangeText();
    }

    @Override
    public final void setSharedParent(EvalResult parent) {
        impl.setSharedParent(parent);
    }
}
