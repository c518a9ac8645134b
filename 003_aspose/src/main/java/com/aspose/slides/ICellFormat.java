package com.aspose.slides;

/**
 * The local format of one table cell: its fill and its four edge and two diagonal borders.
 */
public interface ICellFormat {
    /**
     * The format as it applies to the cell, with the values it takes from the table.
     */
    ICellFormatEffectiveData getEffective();

    IFillFormat getFillFormat();

    ILineFormat getBorderLeft();

    ILineFormat getBorderTop();

    ILineFormat getBorderRight();

    ILineFormat getBorderBottom();

    ILineFormat getBorderDiagonalDown();

    ILineFormat getBorderDiagonalUp();
}
