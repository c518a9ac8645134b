/*
 * Represents a reference to a whole row, either absolute or relative to a given cell, optionally
 * tied to a sheet name. For a relative reference the stored index is added to the given cell's row
 * when offsetting or printing the A1 form.
 */
package com.aspose.slides;

class RowReference implements IReference {
    private final boolean absolute;
    private final int row;
    /**
     * Stays null when the two-argument constructor is used; equalsReference compares it with
     * StringExtensions.areEqual.
     */
    private String sheetName;

    @Override
    public final String getSheetName() {
        return sheetName;
    }

    public final int getIndex() {
        return row;
    }

    @Override
    public final boolean isAbsolute() {
        return absolute;
    }

    public RowReference(int row, boolean isAbsolute) {
        this.row = row;
        absolute = isAbsolute;
    }

    public RowReference(int row, boolean isAbsolute, String sheetName) {
        this(row, isAbsolute);
        this.sheetName = sheetName;
    }

    @Override
    public final IReference offsetBy(CellReference cellReference) {
        // Absolute rows are kept as they are. Relative ones add the cell's row, so an index of -2
        // from row 5 gives 3, while -5 gives 0 and throws below.
        int num = isAbsolute() ? getIndex() : cellReference.getRow().getIndex() + getIndex();
        if (num <= 0) {
            throw new CellInvalidFormulaException("Calculated row number of an absolute reference has invalid value.");
        }

        // The result is always absolute and keeps this reference's sheet name.
        return new RowReference(num, true, getSheetName());
    }

    @Override
    public final CellReference resolveAddress(CellReference parentCell) {
        // A row equal to the parent cell's own row is rejected as circular. Otherwise the cell at
        // this row in the parent's column is returned.
        if (getIndex() == parentCell.getRow().getIndex()) {
            throw new CellCircularReferenceException("", parentCell.toString());
        }

        return new CellReference(getIndex(), parentCell.getColumn().getIndex(), getSheetName());
    }

    @Override
    public final boolean dependsOn(CellReference cellReference) {
        return getIndex() == cellReference.getRow().getIndex();
    }

    public final boolean equalsReference(RowReference row) {
        return com.aspose.slides.ms.System.StringExtensions.areEqual(getSheetName(), row.getSheetName()) && getIndex() == row.getIndex() && isAbsolute() == row.isAbsolute();
    }

    @Override
    public final String toA1Reference(CellReference cellReference) {
        if (isAbsolute()) {
            // Absolute row 7 prints as "$7:$7"; a relative index of 2 from row 5 prints as "7:7".
            return com.aspose.slides.ms.System.StringExtensions.concat("$", com.aspose.slides.ms.System.IntegerParser.intToString(getIndex()), ":$", com.aspose.slides.ms.System.IntegerParser.intToString(getIndex()));
        }

        int row = getIndex() + cellReference.getRow().getIndex();
        return com.aspose.slides.ms.System.StringExtensions.concat(com.aspose.slides.ms.System.IntegerParser.intToString(row), ":", com.aspose.slides.ms.System.IntegerParser.intToString(row));
    }

    @Override
    public final FormulaBody accept(ReferenceVisitor visitor) {
        return visitor.visitRow(this);
    }

    @Override
    public String toString() {
        // Absolute row 7 gives "7" and a relative index of 2 gives "[2]"; a relative index of 0
        // returns s untouched.
        String s = "";
        if (isAbsolute()) {
            s = com.aspose.slides.ms.System.StringExtensions.appendInt(s, getIndex());
        } else if (getIndex() != 0) {
            s = com.aspose.slides.ms.System.StringExtensions.append(s,
                    com.aspose.slides.ms.System.StringExtensions.concat("[", com.aspose.slides.ms.System.IntegerParser.intToString(getIndex()), "]"));
        }
        return s;
    }
}
