/*
 * Builds a binary tree of rectangles over a byte grid in which a cell value of 1 counts as
 * occupied. analyze turns the grid into two running-count tables. buildRegions then takes regions
 * from a growing list in order, counts the occupied cells of each column and row, finds the widest
 * inner empty band in both directions and splits at its middle. Regions that need no split become
 * leaves, and the result is reached through root.
 */
package com.aspose.apsrender;

import com.aspose.slides.ms.convert.drawing.Region;

/**
 * Splits an occupancy grid into rectangles by cutting each region at the middle of its widest
 * empty band. Cutting repeats until no band is wide enough. The tree is kept both as linked
 * SplitNode objects and as a list in which children are appended after their parent.
 */
public class RegionSplitter
{

    private int minWidthX = 1;
    private int minWidthY = 1;
    /**
     * A band must be wider than maxWidthY (columns) or maxWidthX (rows) to cause a split; with the
     * default of 1, two empty columns or rows are enough.
     */
    private int maxWidthX = 1;
    private int maxWidthY = 1;
    /**
     * SPLIT_HORIZONTAL cuts at a column into left and right parts; SPLIT_VERTICAL cuts at a row
     * into top and bottom parts.
     */
    private static final int SPLIT_HORIZONTAL = 0;
    private static final int SPLIT_VERTICAL = 1;

    /**
     * Fills two running counts of cells equal to 1. hs[a][b] counts map[a][0..b] along the second
     * index, and vs[a][b] counts map[0..a][b] along the first. Each table has the grid's
     * dimensions and is returned through its one-element holder; for map[0] = {1,0,1}, hs[0] is
     * {1,1,2}.
     */
    private static void buildPrefixSums(byte[][] map, int[][][] vs, int[][][] hs)
    {
        hs[0] = new int[com.aspose.slides.ms.System.ArrayBase.wrap(map, 2).getDimensionLength(0)][com.aspose.slides.ms.System.ArrayBase.wrap(map, 2).getDimensionLength(1)];
        for (int x = 0;x < com.aspose.slides.ms.System.ArrayBase.wrap(hs[0], 2).getDimensionLength(0); x++)
        {
            int sum = 0;
            for (int y = 0;y < com.aspose.slides.ms.System.ArrayBase.wrap(hs[0], 2).getDimensionLength(1); y++)
            {
                if (com.aspose.slides.ms.lang.TypeConverter.toInt(map[x][y], 6) == 1)
                {
                    sum++;
                }
                hs[0][x][y] = sum;
            }
        }


        vs[0] = new int[com.aspose.slides.ms.System.ArrayBase.wrap(map, 2).getDimensionLength(0)][com.aspose.slides.ms.System.ArrayBase.wrap(map, 2).getDimensionLength(1)];
        for (int y = 0;y < com.aspose.slides.ms.System.ArrayBase.wrap(vs[0], 2).getDimensionLength(1); y++)
        {
            int sum = 0;
            for (int x = 0;x < com.aspose.slides.ms.System.ArrayBase.wrap(vs[0], 2).getDimensionLength(0); x++)
            {
                if (com.aspose.slides.ms.lang.TypeConverter.toInt(map[x][y], 6) == 1)
                {
                    sum++;
                }
                vs[0][x][y] = sum;
            }
        }
    }

    /**
     * Treats the first table index as row and the second as column. vSums holds the occupied count
     * of each column from top to bottom-1, and hSums that of each row from left to right-1, both
     * indexed from the region's own corner. For top 2 and bottom 5, a column count is vs[4][x] -
     * vs[1][x]; a region at the top or left edge subtracts 0.
     */
    private static void computeSubRangeSums(int[][] vSums, int[][] hSums, Region rect, int[][] vs, int[][] hs)
    {
        vSums[0] = new int[rect.getRight() - rect.getLeft()];
        for (int x = rect.getLeft(); x < rect.getRight(); x++)
        {
            int botVal = vs[rect.getBottom() - 1][x];
            int topVal = 0;
            if (rect.getTop() - 1 >= 0)
            {
                topVal = vs[rect.getTop() - 1][x];
            }
            vSums[0][x - rect.getLeft()] = botVal - topVal;
        }

        hSums[0] = new int[rect.getBottom() - rect.getTop()];
        for (int y = rect.getTop();y < rect.getBottom(); y++)
        {
            int botVal = hs[y][rect.getRight() - 1];
            int topVal = 0;
            if (rect.getLeft() - 1 >= 0)
            {
                topVal = hs[y][rect.getLeft() - 1];
            }
            hSums[0][y - rect.getTop()] = botVal - topVal;
        }
    }

    /**
     * Finds, in the column counts and the row counts separately, the widest run of empty entries
     * with occupied entries on both sides, and returns its length and midpoint relative to the
     * region start. For vSums {3,0,0,0,2} the run starts at 1 and ends at 4, giving length 3 and
     * offset 2. Runs touching either end are never counted, and with no inner run both length and
     * offset stay -1.
     */
    private static void findLargestGaps(int[] vx, int[] vl, int[] hy, int[] hl, int[] vSums, int[] hSums)
    {
        int maxVerticalGap = -1;
        int maxHorizontalGap = -1;
        int verticalGapOffset = -1;
        int horizontalGapOffset = -1;

        int verticalStartGap = -1;
        int verticalEndGap = -1;

        // Find vertical max gap
        for (int x = 1; x < com.aspose.slides.ms.System.ArrayBase.wrap(vSums).getDimensionLength(0); x++)
        {
            if (verticalStartGap >= 0 && vSums[x - 1] <= 0 && vSums[x] > 0)
            {
                verticalEndGap = x;
            }

            if (vSums[x - 1] > 0 && vSums[x] <= 0)
            {
                verticalStartGap = x;
            }

            // A run is recorded only when it is strictly wider than the best so far, so among
            // equal widths the first one found is kept.
            if (verticalStartGap > 0 && verticalEndGap > 0 && verticalEndGap - verticalStartGap > maxVerticalGap)
            {
                maxVerticalGap = verticalEndGap - verticalStartGap;
                verticalGapOffset = (verticalEndGap + verticalStartGap) / 2;
                verticalStartGap = -1;
                verticalEndGap = -1;
            }
        }


        // Find horizontal max gap

        int horizontalStartGap = -1;
        int horizontalEndGap = -1;

        for (int y = 1; y < com.aspose.slides.ms.System.ArrayBase.wrap(hSums).getDimensionLength(0); y++)
        {
            if (horizontalStartGap >= 0 && hSums[y - 1] <= 0 && hSums[y] > 0)
            {
                horizontalEndGap = y;
            }

            if (hSums[y - 1] > 0 && hSums[y] <= 0)
            {
                horizontalStartGap = y;
            }

            if (horizontalStartGap > 0 && horizontalEndGap > 0 && horizontalEndGap - horizontalStartGap > maxHorizontalGap)
            {
                maxHorizontalGap = horizontalEndGap - horizontalStartGap;
                horizontalGapOffset = (horizontalEndGap + horizontalStartGap) / 2;
                horizontalStartGap = -1;
                horizontalEndGap = -1;
            }
        }

        vx[0] = verticalGapOffset;
        vl[0] = maxVerticalGap;
        hy[0] = horizontalGapOffset;
        hl[0] = maxHorizontalGap;
    }

    /**
     * Writes the two halves into the holders; pos is an absolute row or column. Bottom and right
     * are exclusive, so the halves meet at pos without overlapping or leaving a gap.
     */
    private static void splitRegion(Region[] rect1, Region[] rect2, Region rect, int split, int pos)
    {
        if (split == SPLIT_VERTICAL)
        {
            Region.create(rect.getTop(),rect.getLeft(), pos, rect.getRight()).copyTo(rect1[0]);
            Region.create(pos, rect.getLeft(), rect.getBottom(), rect.getRight()).copyTo(rect2[0]);
        }

        if (split == SPLIT_HORIZONTAL)
        {
            Region.create(rect.getTop(), rect.getLeft(), rect.getBottom(), pos).copyTo(rect1[0]);
            Region.create(rect.getTop(), pos, rect.getBottom(), rect.getRight()).copyTo(rect2[0]);
        }
    }

    /**
     * Root of the split tree for the grid given to the latest analyze call.
     */
    public SplitNode root;
    /**
     * Maps a position in the region list to its tree node, so children can be hung under the node
     * of the region being processed.
     */
    private final com.aspose.slides.Collections.Generic.Dictionary<Integer, SplitNode> nodesByIndex = new com.aspose.slides.Collections.Generic.Dictionary<Integer, SplitNode>();

    /**
     * The children of index i are appended at the end of the list. For example, with 9 entries
     * they go to 9 and 10, and the list grows to 11 entries. Padding entries are all -1 so that
     * set_Item has a slot to write to.
     * currentInd must already be in nodesByIndex.
     */
    private void addChildNodes(int currentInd, com.aspose.slides.Collections.Generic.List<Region> map, Region r1, Region r2)
    {
        int ind1 = map.size();
        int ind2 = map.size() + 1;

        while (ind2 + 1 > map.size())
        {
            map.addItem(Region.create(-1, -1, -1, -1).copy());
        }

        // set_Item replaces the placeholders just added, so no -1 entry is left after this method.
        map.set_Item(ind1, r1.copy());
        map.set_Item(ind2, r2.copy());


        SplitNode currentNode = nodesByIndex.get_Item(currentInd);
        currentNode.left = new SplitNode(currentNode, r1.copy());
        nodesByIndex.set_Item(ind1, currentNode.left);

        currentNode.right = new SplitNode(currentNode, r2.copy());
        nodesByIndex.set_Item(ind2, currentNode.right);
    }

    /**
     * Walks the region list in order while children are appended to its end, so regions are
     * handled breadth first and the loop ends once no appended region is left. Each region is
     * either split in two or added to rectangles as a final piece. maxWidthX and maxWidthY here
     * are the parameters, not the fields.
     */
    private void buildRegions(com.aspose.slides.Collections.Generic.List<Region> rectangles, com.aspose.slides.Collections.Generic.List<Region> map, int[][] vs, int[][] hs, int minX, int minY, int maxWidthX, int maxWidthY)
    {

        // Clears mappings from an earlier run so that indices start again at 0 with the new root.
        nodesByIndex.clear();

        Region wholeRegion = new Region(0, 0, com.aspose.slides.ms.System.ArrayBase.wrap(hs, 2).getDimensionLength(0), com.aspose.slides.ms.System.ArrayBase.wrap(hs, 2).getDimensionLength(1));
        map.addItem(wholeRegion.copy());
        root = new SplitNode(null, wholeRegion.copy());
        nodesByIndex.set_Item(0, root);

        int regionCounter = 0;
        // r is the working copy of the current entry and is refreshed from the list at the end of
        // each pass.
        Region r = map.get_Item(0).copy();
        while (regionCounter < map.size())
        {
            // Placeholder entries (all -1) are skipped
            if (map.get_Item(regionCounter).getTop() >= 0 && map.get_Item(regionCounter).getLeft() >= 0 && map.get_Item(regionCounter).getBottom() >= 0 && map.get_Item(regionCounter).getRight() >= 0)
            {
                int[] vSums = null;
                int[] hSums = null;

                int[][] vSums_ptr = new int[][] {vSums};
                int[][] hSums_ptr = new int[][] {hSums};
                computeSubRangeSums(vSums_ptr, hSums_ptr, r.copy(), vs, hs);
                vSums = vSums_ptr[0];
                hSums = hSums_ptr[0];

                int verticalGapLength = -1;
                int verticalGapOffset = -1;
                int horizontalGapLength = -1;
                int horizontalGapOffset = -1;

                int r_top = r.getTop();
                int r_left = r.getLeft();


                int verticalGapOffset_ptr = 0;
                int verticalGapLength_ptr = 0;
                int horizontalGapOffset_ptr = 0;
                int horizontalGapLength_ptr = 0;
                int[] verticalGapOffset_ptr_ref= new int[]{verticalGapOffset_ptr};
                int[] verticalGapLength_ptr_ref= new int[]{verticalGapLength_ptr};
                int[] horizontalGapOffset_ptr_ref= new int[]{horizontalGapOffset_ptr};
                int[] horizontalGapLength_ptr_ref= new int[]{horizontalGapLength_ptr};
                findLargestGaps(verticalGapOffset_ptr_ref, verticalGapLength_ptr_ref, horizontalGapOffset_ptr_ref, horizontalGapLength_ptr_ref, vSums, hSums);
                verticalGapOffset = verticalGapOffset_ptr_ref[0];
                verticalGapLength = verticalGapLength_ptr_ref[0];
                horizontalGapOffset = horizontalGapOffset_ptr_ref[0];
                horizontalGapLength = horizontalGapLength_ptr_ref[0];

                // Column bands win ties. A column band wider than maxWidthY gives a left/right
                // cut; otherwise a row band wider than maxWidthX gives a top/bottom cut, and the
                // same pair of tests follows with row bands leading. With thresholds of 1, bands
                // of 3 columns and 2 rows give a column cut, while 1 column and 2 rows give a row
                // cut.
                if (verticalGapLength >= horizontalGapLength && verticalGapLength > maxWidthY)
                {
                    Region ar1 = Region.EMPTY.copy();
                    Region ar2 = Region.EMPTY.copy();

                    Region[] ar1_ptr = new Region[] {ar1};
                    Region[] ar2_ptr = new Region[] {ar2};
                    // The gap offset is relative to the region, so the region's left edge is added
                    // to get the absolute cut column; r_top does the same for row cuts.
                    splitRegion(ar1_ptr, ar2_ptr, r.copy(), SPLIT_HORIZONTAL, r_left + verticalGapOffset);
                    ar1 = ar1_ptr[0];
                    ar2 = ar2_ptr[0];
                    addChildNodes(regionCounter, map, ar1.copy(), ar2.copy());
                }
                else if (verticalGapLength >= horizontalGapLength && verticalGapLength <= maxWidthY && horizontalGapLength > maxWidthX)
                {
                    Region ar1 = Region.EMPTY.copy();
                    Region ar2 = Region.EMPTY.copy();

                    Region[] ar1_ptr = new Region[] {ar1};
                    Region[] ar2_ptr = new Region[] {ar2};
                    splitRegion(ar1_ptr, ar2_ptr, r.copy(), SPLIT_VERTICAL, r_top + horizontalGapOffset);
                    ar1 = ar1_ptr[0];
                    ar2 = ar2_ptr[0];
                    addChildNodes(regionCounter, map, ar1.copy(), ar2.copy());
                }
                else if (horizontalGapLength > verticalGapLength && horizontalGapLength > maxWidthX)
                {
                    Region ar1 = Region.EMPTY.copy();
                    Region ar2 = Region.EMPTY.copy();

                    Region[] ar1_ptr = new Region[] {ar1};
                    Region[] ar2_ptr = new Region[] {ar2};
                    splitRegion(ar1_ptr, ar2_ptr, r.copy(), SPLIT_VERTICAL, r_top + horizontalGapOffset);

                    ar1 = ar1_ptr[0];
                    ar2 = ar2_ptr[0];
                    addChildNodes(regionCounter, map, ar1.copy(), ar2.copy());
                }
                else if (horizontalGapLength > verticalGapLength && horizontalGapLength <= maxWidthX && verticalGapLength > maxWidthY)
                {
                    Region ar1 = Region.EMPTY.copy();
                    Region ar2 = Region.EMPTY.copy();

                    Region[] ar1_ptr = new Region[] {ar1};
                    Region[] ar2_ptr = new Region[] {ar2};
                    splitRegion(ar1_ptr, ar2_ptr, r.copy(), SPLIT_HORIZONTAL, r_left + verticalGapOffset);
                    ar1 = ar1_ptr[0];
                    ar2 = ar2_ptr[0];
                    addChildNodes(regionCounter, map, ar1.copy(), ar2.copy());
                }
                else
                {
                    // No band is wide enough in either direction, so this region is final and its
                    // node gets no children.
                    rectangles.addItem(Region.create(r.getTop(), r.getLeft(), r.getBottom(), r.getRight()).copy());
                }
            }

            regionCounter++;
            if (regionCounter < map.size())
            {
                map.get_Item(regionCounter).copyTo(r);
            }
        }
    }

    /**
     * Builds the count tables for occMap and splits it. The leaf list and the region list are
     * local to this call, so the result is read through root and the SplitNode children.
     */
    public void analyze(byte[][] occMap)
    {
        int[][] vs = null;
        int[][] hs = null;

        int[][][] vs_ptr = new int[][][] {vs};
        int[][][] hs_ptr = new int[][][] {hs};
        buildPrefixSums(occMap, vs_ptr, hs_ptr);
        vs = vs_ptr[0];
        hs = hs_ptr[0];

        com.aspose.slides.Collections.Generic.List<Region> rectangles = new com.aspose.slides.Collections.Generic.List<Region>();
        com.aspose.slides.Collections.Generic.List<Region> map = new com.aspose.slides.Collections.Generic.List<Region>();

        buildRegions(rectangles, map, vs, hs, minWidthX, minWidthY, maxWidthX, maxWidthY);
    }
}
