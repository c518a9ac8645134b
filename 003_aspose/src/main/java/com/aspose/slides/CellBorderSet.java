/*
 * Immutable holder that groups, for one Cell parent, a fill, a TableStyleTextStyle and six
 * LineFormatData borders: four edges plus two diagonals. Every value is set once in the
 * constructor and handed out as is, so callers share and mutate the same instances rather than
 * copies.
 */
package com.aspose.slides;

class CellBorderSet extends DomObject<Cell> {
    private final FillFormatData fill;
    private final TableStyleTextStyle shadow;

    private final LineFormatData top;

    private final LineFormatData bottom;

    private final LineFormatData left;

    private final LineFormatData right;

    private final LineFormatData diagonalDown;

    private final LineFormatData diagonalUp;

    /**
     * Arguments are stored exactly as given, with no null checks, and the parent cell is passed on
     * to the DomObject base.
     */
    CellBorderSet(Cell parent, FillFormatData fill, TableStyleTextStyle shadow, LineFormatData top,
                  LineFormatData bottom, LineFormatData left, LineFormatData right,
                  LineFormatData diagonalDown, LineFormatData diagonalUp) {
        super(parent);
        this.fill = fill;
        this.shadow = shadow;
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.diagonalDown = diagonalDown;
        this.diagonalUp = diagonalUp;
    }

    final FillFormatData getFill() {
        return fill;
    }

    /**
     * Returns the object passed as the constructor's shadow argument. This getter and getFill are
     * package-private, while the border getters are public.
     */
    final TableStyleTextStyle getTextStyle() {
        return shadow;
    }

    public final LineFormatData getTop() {
        return top;
    }

    public final LineFormatData getBottom() {
        return bottom;
    }

    public final LineFormatData getLeft() {
        return left;
    }

    public final LineFormatData getRight() {
        return right;
    }

    public final LineFormatData getDiagonalDown() {
        return diagonalDown;
    }

    public final LineFormatData getDiagonalUp() {
        return diagonalUp;
    }
}
