package com.aspose.slides;

class RowReference implements com.aspose.slides.CellReference2 {
    private final boolean absolute;
    private final int row;
    private String sheetName;

    @Override
    public final String getSheetName() {
        return sheetName;
    }

    public final int getRow() {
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
    public final com.aspose.slides.CellReference2 offsetBy(CellReference cellReference) {
        int num = isAbsolute() ? getRow() : cellReference.getRowReference().getRow() + getRow();
        if (num <= 0) {
            throw new CellInvalidFormulaException("Calculated row number of an absolute reference has invalid value.");
        }

        return new RowReference(num, true, getSheetName());
    }

    @Override
    public final CellReference toRange(CellReference parentCell) {
        if (getRow() == parentCell.getRowReference().getRow()) {
            throw new CellCircularReferenceException("", parentCell.toString());
        }

        return new CellReference(getRow(), parentCell.getColumnReference().getColumn(), getSheetName());
    }

    @Override
    public final boolean isRowOf(CellReference cellReference) {
        return getRow() == cellReference.getRowReference().getRow();
    }

    public final boolean equalsReference(RowReference row) {
        return com.aspose.slides.ms.System.StringExtensions.areEqual(getSheetName(), row.getSheetName()) && getRow() == row.getRow() && isAbsolute() == row.isAbsolute();
    }

    @Override
    public final String toAddress(CellReference cellReference) {
        if (isAbsolute()) {
            return com.aspose.slides.ms.System.StringExtensions.concat("$", com.aspose.slides.ms.System.IntegerParser.intToString(getRow()), ":$", com.aspose.slides.ms.System.IntegerParser.intToString(getRow()));
        }

        int row = getRow() + cellReference.getRowReference().getRow();
        return com.aspose.slides.ms.System.StringExtensions.concat(com.aspose.slides.ms.System.IntegerParser.intToString(row), ":", com.aspose.slides.ms.System.IntegerParser.intToString(row));
    }

    @Override
    public final FormulaValue accept(com.aspose.slides.FormulaVisitor visitor) {
        return visitor.visitRowReference(this);
    }

    @Override
    public String toString() {
        String s = "";
        if (isAbsolute()) {
            s = com.aspose.slides.ms.System.StringExtensions.appendInt(s, getRow());
        } else if (getRow() != 0) {
            s = com.aspose.slides.ms.System.StringExtensions.append(s,
                    com.aspose.slides.ms.System.StringExtensions.concat("[", com.aspose.slides.ms.System.IntegerParser.intToString(getRow()), "]"));
        }
        return s;
    }
}
