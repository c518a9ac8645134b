/*
 * Declares one table cell: its format, text frame, span, first row and column indices, size,
 * margins, text anchor and merge state. Only the left and right margins have setters.
 */
package com.aspose.slides;

/**
 * Cell object; holds the members its callers use.
 */
public interface ICell {
    ICellFormat getCellFormat();

    int getColSpan();

    int getFirstColumnIndex();

    int getFirstRowIndex();

    double getHeight();

    double getMarginBottom();

    double getMarginLeft();

    double getMarginRight();

    double getMarginTop();

    double getOffsetY();

    int getRowSpan();

    byte getTextAnchorType();

    ITextFrame getTextFrame();

    double getWidth();

    boolean isMergedCell();

    void setMarginLeft(double value);

    void setMarginRight(double value);
}
