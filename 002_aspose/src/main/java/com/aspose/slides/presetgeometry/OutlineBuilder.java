/*
 * Turns the router grid's cells into vertices where edge outlines meet, then generates moves for
 * the edge lines. build runs removeDuplicateSegments, fillCells and traceCells on the grid's
 * segment list and cells, and changes them in place. It then prunes the collected vertices in
 * result, links each remaining vertex to its edge lines, and calls MoveGenerator on the edge
 * lines, those with vertices before those without.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.segments.PathSegment;

import java.util.Comparator;

final class OutlineBuilder {
    public PathCollection getResult() {
        return this.result;
    }

    private PathCollection result;

    public PathSource getContext() {
        return this.context;
    }

    private PathSource context;

    public OutlineBuilder(PathSource context) {
        this.context = context;
        this.result = new PathCollection();
    }

    void build() {
        // The order of the steps matters. fillCells rewrites cells that traceCells then reads, and
        // linkEdges works only on the vertices that mergeDuplicates keeps.
        RouteGrid v = getContext().getRouter().getGrid();
        PathSegmentList segments = v.getCellCounter();
        GridCell[][] segPtrs = v.getCells();

        //Sort grid points and drop duplicates
        removeDuplicateSegments(segments);

        //Replace isolated cells with the value of the cell above
        fillCells(segments, segPtrs);

        //Create vertices where outlines meet
        traceCells(segments, segPtrs);

        //Filter Duplicate Data
        mergeDuplicates();

        //Link each edge line to its vertices
        linkEdges();

        //Process edge lines with vertices first
        sortByUse();
    }

    /**
     * count is read once. Each edge line either has vertices or has none, so the two passes call
     * computeMoves once per line, unless computeMoves changes a line's vertex count between the
     * passes.
     */
    private void sortByUse() {
        CellGrid sltmp = getContext().getEdgeLines();

        int count = sltmp.size();
        //edge lines that have vertices first
        for (int i = 0; i < count; i++)
            if (sltmp.itemAt(i).getClassifier().getVertices().size() > 0)
                MoveGenerator.computeMoves(sltmp.itemAt(i));

        //then edge lines without vertices
        for (int i = 0; i < count; i++)
            if (sltmp.itemAt(i).getClassifier().getVertices().size() == 0)
                MoveGenerator.computeMoves(sltmp.itemAt(i));
    }

    /**
     * Passes every vertex to the classifier of each edge it lists, so a vertex with three edges is
     * linked three times.
     */
    private void linkEdges() {
        int reCount = result.size();
        for (int i = 0; i < reCount; i++) {
            int eCount = result.itemAt(i).edges.size();
            for (int j = 0; j < eCount; j++)
                result.itemAt(i).edges.itemAt(j).getClassifier().linkVertex(result.itemAt(i));
        }
    }

    /**
     * Sorting each vertex's edges by sort key lets two vertices be compared edge by edge by index.
     * Sorting the vertices by position puts equal positions next to each other.
     */
    private void mergeDuplicates() {
        for (int i = 0; i < result.size(); i++)
            result.itemAt(i).edges.sort(new EdgeLine.SortKeyComparator());
        result.sort(new Vertex.VertexComparator());
        // size() is re-read because removeAt shrinks the list, and i-- retries the same slot
        // against its new neighbour. For example, three vertices at one position with equal edge
        // counts and keys reduce to the last of them.
        for (int i = 0; i < result.size() - 1; i++) {
            if (GeometryCompare.isSamePosition(result.itemAt(i), result.itemAt(i + 1))) {
                int eCount = result.itemAt(i).edges.size();
                if (eCount == result.itemAt(i + 1).edges.size()) {
                    boolean found = true;
                    for (int j = 0; j < eCount; j++)
                        if (result.itemAt(i).edges.itemAt(j).getSortKey() != result.itemAt(i + 1).edges.itemAt(j).getSortKey()) {
                            found = false;
                            break;
                        }

                    if (found) {
                        result.removeAt(i);
                        i--;
                    }
                }
            }
        }
    }

    /**
     * For each grid point, it gathers the column ids of the 2 by 2 block of cells at (x..x+1,
     * y..y+1) and counts how many are distinct. Three distinct ids may yield a vertex, four go to
     * ConnectorPathHelper, and fewer yield nothing.
     */
    private void traceCells(PathSegmentList slist, GridCell[][] sptr) {
        RouteGrid routeGrid = getContext().getRouter().getGrid();
        CellGrid cgList = getContext().getEdgeLines();

        List<Short> cIds = new List<Short>(4);
        int arrCount = slist.size();
        for (int i = 0; i < arrCount; i++) {
            cIds.clear();
            cIds.addItem(Short.valueOf(sptr[slist.get(i).getX()][slist.get(i).getY()].columnIndex));
            cIds.addItem(Short.valueOf(sptr[slist.get(i).getX() + 1][slist.get(i).getY()].columnIndex));
            cIds.addItem(Short.valueOf(sptr[slist.get(i).getX()][slist.get(i).getY() + 1].columnIndex));
            cIds.addItem(Short.valueOf(sptr[slist.get(i).getX() + 1][slist.get(i).getY() + 1].columnIndex));
            cIds.sort();

            // After the sort, equal ids sit side by side and the loop drops the repeats. An id of
            // -10 before the last position clears the list, so that block is skipped. For example,
            // ids 4,7,4,9 sort to 4,4,7,9 and reduce to 4,7,9.
            for (int j = 0; j < cIds.size() - 1; j++) {
                if (cIds.get_Item(j) == -10) {
                    cIds.clear();
                    break;
                }
                if (cIds.get_Item(j).equals(cIds.get_Item(j + 1))) {
                    cIds.removeAt(j);
                    j--;
                }
            }

            // When there are three distinct ids, a block whose diagonal corners match gets no
            // vertex. For example, 4 at both (x,y) and (x+1,y+1), with 7 and 9 on the other
            // diagonal.
            if (cIds.size() == 3 && (sptr[slist.get(i).getX()][slist.get(i).getY()].columnIndex == sptr[slist.get(i).getX() + 1][slist.get(i).getY() + 1].columnIndex || sptr[slist.get(i).getX() + 1][slist.get(i).getY()].columnIndex == sptr[slist.get(i).getX()][slist.get(i).getY() + 1].columnIndex)) {
                //diagonal corners share an outline: no vertex here
            } else if (cIds.size() == 3) {
                // The ids index into the edge line list. A null result from the solver means
                // nothing is stored.
                Vertex v = ArcTargetSolver.solveAnchor(new EdgeLine[]{
                    cgList.itemAt(cIds.get_Item(0)),
                    cgList.itemAt(cIds.get_Item(1)),
                    cgList.itemAt(cIds.get_Item(2))
                }, routeGrid, slist.get(i).getLocation());

                if (v != null) {
                    v.edges.add(cgList.itemAt(cIds.get_Item(0)));
                    v.edges.add(cgList.itemAt(cIds.get_Item(1)));
                    v.edges.add(cgList.itemAt(cIds.get_Item(2)));
                    result.add(v);
                }
            } else if (cIds.size() == 4) {
                ConnectorPathHelper.addIntersectionPoints(this, slist, i, cIds);
            }
        }
    }

    /**
     * Relabels isolated cells. In each grid point's 2 by 2 block, a cell whose column id differs
     * from all eight of its neighbours takes both its column and row index from the cell at x - 1.
     */
    private void fillCells(PathSegmentList slist, GridCell[][] segPtrs) {
        RouteGrid routeGrid = getContext().getRouter().getGrid();

        int segCount = slist.size();

        for (int i = 0; i < segCount; i++)
            for (int j = 0; j <= 1; j++)
                for (int k = 0; k <= 1; k++) {
                    short cid = segPtrs[slist.get(i).getX() + j][slist.get(i).getY() + k].columnIndex;
                    // The point must lie at least one cell in from each side, measured against the
                    // grid's row and column counts, so that x + j ± 1 and y + k ± 1 stay in range.
                    // For example, point (3,4) with j = 1 and k = 0 tests the neighbours of cell
                    // (4,4); if none shares its id, the cell copies from (3,4).
                    if (slist.get(i).getY() >= 1 && slist.get(i).getX() >= 1 && slist.get(i).getY() < routeGrid.getRowCount() - 2 && slist.get(i).getX() < routeGrid.getColumnCount() - 2
                        && segPtrs[slist.get(i).getX() + j][slist.get(i).getY() + k - 1].columnIndex != cid && segPtrs[slist.get(i).getX() + j + 1][slist.get(i).getY() + k].columnIndex != cid
                        && segPtrs[slist.get(i).getX() + j][slist.get(i).getY() + k + 1].columnIndex != cid && segPtrs[slist.get(i).getX() + j - 1][slist.get(i).getY() + k].columnIndex != cid
                        && segPtrs[slist.get(i).getX() + j + 1][slist.get(i).getY() + k - 1].columnIndex != cid && segPtrs[slist.get(i).getX() + j + 1][slist.get(i).getY() + k + 1].columnIndex != cid
                        && segPtrs[slist.get(i).getX() + j - 1][slist.get(i).getY() + k + 1].columnIndex != cid && segPtrs[slist.get(i).getX() + j - 1][slist.get(i).getY() + k - 1].columnIndex != cid) {

                        // The cell is changed in place, so later blocks in this loop and
                        // traceCells both see the copied id.
                        segPtrs[slist.get(i).getX() + j][slist.get(i).getY() + k].columnIndex = segPtrs[slist.get(i).getX() + j - 1][slist.get(i).getY() + k].columnIndex;
                        segPtrs[slist.get(i).getX() + j][slist.get(i).getY() + k].rowIndex = segPtrs[slist.get(i).getX() + j - 1][slist.get(i).getY() + k].rowIndex;
                    }
                }
    }

    //step1: sort grid points and drop duplicates
    private void removeDuplicateSegments(PathSegmentList slist) {
        RouteGrid routeGrid = getContext().getRouter().getGrid();

        PathSegmentList segList = routeGrid.getCellCounter();

        segList.sort(new PositionComparator());

        // Only adjacent equal segments are removed, so equal entries must already be next to each
        // other. size() is re-read and i-- rechecks the slot after each removal, so a run of three
        // equal entries ends as one.
        for (int i = 0; i < slist.size() - 1; i++) {
            if (PathSegment.areEqual(slist.get(i), slist.get(i + 1))) {
                slist.removeAt(i);
                i--;
            }
        }
    }

    //Orders points by X, then by Y
    private static class PositionComparator implements Comparator {
        /**
         * Ties on X fall through to Y, and equal X and Y give 0. compare casts its arguments, so
         * anything other than a PathSegment throws ClassCastException.
         */
        public int comparePositions(PathSegment x, PathSegment y) {
            if (x.getX() < y.getX())
                return -1;
            else if (x.getX() > y.getX())
                return 1;

            if (x.getY() < y.getY())
                return -1;
            else if (x.getY() > y.getY())
                return 1;

            return 0;
        }

        public int compare(Object x, Object y) {
            return comparePositions((PathSegment) x, (PathSegment) y);
        }
    }
}
