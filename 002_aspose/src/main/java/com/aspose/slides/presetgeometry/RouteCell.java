/*
 * Holds the per-cell state of a routing grid: column and row index, a distance, a level and four
 * flags. It follows the same copy, clone and field-by-field equality pattern as GuideValues.
 * RouteGrid allocates these and sets both indexes to NO_ROUTE right after allocation.
 */
package com.aspose.slides.presetgeometry;

class RouteCell extends com.aspose.slides.internal.conversion.StructBase {
    /**
     * Stored as a short; RouteGrid's NO_ROUTE value of −10 fits this range.
     */
    short columnIndex;
    double distance;
    short rowIndex;
    boolean visited;
    boolean blocked;
    boolean horizontal;
    boolean fixed;
    byte level;

    public RouteCell() {
    }

    public void copyTo(RouteCell target) {
        target.columnIndex = this.columnIndex;
        target.distance = this.distance;
        target.rowIndex = this.rowIndex;
        target.visited = this.visited;
        target.blocked = this.blocked;
        target.horizontal = this.horizontal;
        target.fixed = this.fixed;
        target.level = this.level;
    }

    public RouteCell copy() {
        RouteCell clone = new RouteCell();
        copyTo(clone);
        return clone;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * distance is compared with ==, so a NaN distance makes a copy unequal to its source.
     */
    private boolean equalsState(RouteCell other) {
        return other.columnIndex == this.columnIndex &&
                other.distance == this.distance &&
                other.rowIndex == this.rowIndex &&
                other.visited == this.visited &&
                other.blocked == this.blocked &&
                other.horizontal == this.horizontal &&
                other.fixed == this.fixed &&
                other.level == this.level;
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtils.referenceEquals(null, obj))
            return false;
        if (com.aspose.slides.ms.System.ObjectUtils.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof RouteCell))
            return false;
        return equalsState((RouteCell) obj);
    }

    /**
     * first must be non-null; a null second returns false.
     */
    public static boolean areEqual(RouteCell first, RouteCell second) {
        return first.equals(second);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((RouteCell) target);
    }
}
