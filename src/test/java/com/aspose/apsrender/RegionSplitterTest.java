package com.aspose.apsrender;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Occupancy grids cut into rectangles by RegionSplitter. */
class RegionSplitterTest {

    @Test
    @Timeout(value = 10, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void manyEvenGapsGiveADeepTreeWithOneLeafPerColumn() {
        // 41 occupied columns with two empty columns between each: every cut peels off one
        // column, so the tree is 40 levels deep along its right side.
        byte[][] grid = new byte[3][121];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 121; col += 3) {
                grid[row][col] = 1;
            }
        }
        RegionSplitter splitter = new RegionSplitter();
        splitter.analyze(grid);
        assertEquals(41, countLeaves(splitter.root));
    }

    private static int countLeaves(SplitNode node) {
        return node.left == null ? 1 : countLeaves(node.left) + countLeaves(node.right);
    }
}
