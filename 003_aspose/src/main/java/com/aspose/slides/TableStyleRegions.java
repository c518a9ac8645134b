/*
 * Holds the style data of one table style region. It has eight line records (the four edges, the
 * inside horizontal and vertical lines, and the two diagonals), a themeable fill, and a
 * CellBorderFormat with extension and Cell3D values. Each part is created once, in the constructor
 * or at its field, and held in a final field, so the getters never return null.
 * TableCellBorderStyleBinder reads into and writes out from these parts.
 */
package com.aspose.slides;

class TableStyleRegions extends DomObject<PresentationComponentHolder> {
    private final LineFormatData left;
    final LineFormatData getLeft() {
        return left;
    }

    private final LineFormatData right;

    final LineFormatData getRight() {
        return right;
    }

    private final LineFormatData top;

    final LineFormatData getTop() {
        return top;
    }

    private final LineFormatData bottom;

    final LineFormatData getBottom() {
        return bottom;
    }

    private final LineFormatData insideH;

    final LineFormatData getInsideH() {
        return insideH;
    }

    private final LineFormatData insideV;

    final LineFormatData getInsideV() {
        return insideV;
    }

    private final LineFormatData tl2br;

    final LineFormatData getTl2br() {
        return tl2br;
    }

    private final LineFormatData tr2bl;

    final LineFormatData getTr2bl() {
        return tr2bl;
    }

    private final FillFormatData themeableFill;

    final FillFormatData getThemeableFill() {
        return themeableFill;
    }

    /**
     * True when any line type or the fill type is nonzero, or when the CellBorderFormat holds
     * either value; bindBorders uses this to skip the whole region.
     */
    final boolean hasBorders() {
        return (getLeft().getLineType() != 0) || (getRight().getLineType() != 0) || (getTop().getLineType() != 0) || (getBottom().getLineType() != 0) || (getInsideH().getLineType() != 0) || (getInsideV().getLineType() != 0) || (getTl2br().getLineType() != 0) || (getTr2bl().getLineType() != 0) || (getThemeableFill().getFillType() != 0) || (getFillStyle().hasFormatting());
    }

    TableStyleRegions(PresentationComponentHolder parent) {
        super(parent);

        // Each record is given this object as its parent.
        left = new LineFormatData(this);
        right = new LineFormatData(this);
        top = new LineFormatData(this);
        bottom = new LineFormatData(this);
        insideH = new LineFormatData(this);
        insideV = new LineFormatData(this);
        tl2br = new LineFormatData(this);
        tr2bl = new LineFormatData(this);
        themeableFill = new FillFormatData(this);
    }

    final CellBorderFormat getFillStyle() {
        return fillStyle;
    }

    private final CellBorderFormat fillStyle = new CellBorderFormat();
}
