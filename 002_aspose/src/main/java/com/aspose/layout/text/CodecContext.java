/*
 * Builds a spatial index over rectangles and finds which stored values overlap a query rectangle.
 * build sorts the segments twice, by left edge and by top edge. splitNode then fills four capped
 * edge groups of a node from both ends of both orderings, marking each taken segment on the shared
 * Segment objects so the other ordering skips it, and passes leftovers to two child nodes. build
 * wraps every group of the resulting tree as a new segment and indexes those again until the root
 * has no child nodes. collectInto walks groups whose bounds meet the query and adds the leaf
 * values it reaches.
 */
package com.aspose.layout.text;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IList;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Comparator;
import java.util.Iterator;

public class CodecContext {
    /**
     * Lower bound on how many segments each edge group of a node may take; splitNode uses the
     * larger of this and a rounded-up quarter of the node's segment count.
     */
    private int minCount = 4;
    /**
     * Tree from the latest build; it stays null until build runs, and collectInto dereferences it,
     * so build must come first.
     */
    private SplitNode root = null;

    public int getMinCount() {
        return minCount;
    }

    /**
     * A new value only affects the next build.
     */
    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    // Builds the tree, then rebuilds it from the node groups until the root has no children.
    public void build(List<Segment> items) {
        // The x-ordered cursor sorts this list in place, and the y-ordered cursor gets a second
        // list holding the same Segment objects, so a mark set through one ordering is seen by the
        // other.
        List<Segment> copy = new List<Segment>(items);
        // Marks left by an earlier build are cleared so every segment can be placed again.
        for (int i = 0; i < copy.size(); i++) {
            copy.get_Item(i).setMarked(false);
        }
        root = new SplitNode();
        splitNode(root, new SegmentCursor(copy, new XOrderComparator()),
                new SegmentCursor(new List<Segment>(copy), new YOrderComparator()));
        // Each pass turns every non-empty group of the previous tree into one segment whose value
        // is that group's item list, then indexes those segments; collectLeaves later opens such
        // list values to reach the stored values.
        while (root.getLeftChild() != null || root.getRightChild() != null) {
            List<Segment> collected = new List<Segment>();
            flattenNode(root, collected);
            root = new SplitNode();
            splitNode(root, new SegmentCursor(collected, new XOrderComparator()),
                    new SegmentCursor(new List<Segment>(collected), new YOrderComparator()));
        }
    }

    /**
     * Results are appended to the given list; it is not cleared first.
     */
    public void collectInto(Bounds queryBounds, ArrayList results) {
        collectNode(root, queryBounds.copy(), results);
    }

    /**
     * The group's bounds are tested first so a whole group is skipped when it misses the query.
     * For each item that meets the query, a SplitNode value is searched as a subtree, a List value
     * is searched as a nested group with the item's bounds as its bounds, and any other value is
     * added to the results. Overlap means Bounds.intersect returns a non-empty rectangle.
     */
    private void collectLeaves(Bounds query, IList results, List<Segment> items, Bounds itemBounds) {
        if (!Bounds.intersect(itemBounds.copy(), query.copy()).isEmpty()) {
            Iterator<Segment> it = items.iterator();
            while (it.hasNext()) {
                Segment segment = it.next();
                if (!Bounds.intersect(segment.getBounds().copy(), query.copy()).isEmpty()) {
                    SplitNode childNode = TypeConverter.tryCast(segment.getValue(), SplitNode.class);
                    if (childNode != null) {
                        collectNode(childNode, query.copy(), results);
                        continue;
                    }
                    Object value = segment.getValue();
                    List<Segment> subList = null;
                    // List values come from flattenNode, which stores a group's item list as the
                    // value of the segment that stands for that group.
                    if (value instanceof List) {
                        subList = (List<Segment>) value;
                    }
                    if (subList != null) {
                        collectLeaves(query.copy(), results, subList, segment.getBounds().copy());
                    } else {
                        results.addItem(segment.getValue());
                    }
                }
            }
        }
    }

    /**
     * Searches the node's four groups, then both child subtrees; a group with no items has empty
     * bounds from unionBounds, so collectLeaves skips it.
     */
    private void collectNode(SplitNode node, Bounds query, IList results) {
        collectLeaves(query.copy(), results, node.getTopItems(), node.getTopBounds().copy());
        collectLeaves(query.copy(), results, node.getBottomItems(), node.getBottomBounds().copy());
        collectLeaves(query.copy(), results, node.getLeftItems(), node.getLeftBounds().copy());
        collectLeaves(query.copy(), results, node.getRightItems(), node.getRightBounds().copy());
        if (node.getLeftChild() != null) {
            collectNode(node.getLeftChild(), query.copy(), results);
        }
        if (node.getRightChild() != null) {
            collectNode(node.getRightChild(), query.copy(), results);
        }
    }

    /**
     * Appends one segment per group with non-empty bounds, holding a copy of the bounds and the
     * group's live item list, then recurses left and right, so a node's groups precede its
     * subtrees. The new segments start unmarked with depth 0, so the next splitNode pass can place
     * them.
     */
    private static void flattenNode(SplitNode node, List<Segment> output) {
        if (!node.getTopBounds().isEmpty()) {
            output.addItem(new Segment(node.getTopBounds().copy(), node.getTopItems()));
        }
        if (!node.getBottomBounds().isEmpty()) {
            output.addItem(new Segment(node.getBottomBounds().copy(), node.getBottomItems()));
        }
        if (!node.getLeftBounds().isEmpty()) {
            output.addItem(new Segment(node.getLeftBounds().copy(), node.getLeftItems()));
        }
        if (!node.getRightBounds().isEmpty()) {
            output.addItem(new Segment(node.getRightBounds().copy(), node.getRightItems()));
        }
        if (node.getLeftChild() != null) {
            flattenNode(node.getLeftChild(), output);
        }
        if (node.getRightChild() != null) {
            flattenNode(node.getRightChild(), output);
        }
    }

    /**
     * Returns the smallest rectangle around all item bounds, or Bounds.EMPTY for an empty list;
     * for example left, top, right, bottom of 0,0,10,5 and 4,2,20,8 give 0,0,20,8.
     */
    private static Bounds unionBounds(List<Segment> items) {
        if (items.size() == 0) {
            return Bounds.EMPTY;
        }
        Segment first = items.get_Item(0);
        float minX = first.getBounds().getLeft();
        float minY = first.getBounds().getTop();
        float maxX = first.getBounds().getRight();
        float maxY = first.getBounds().getBottom();
        for (int idx = 1; idx < items.size(); idx++) {
            Segment item = items.get_Item(idx);
            minX = MathHelper.min(minX, item.getBounds().getLeft());
            minY = MathHelper.min(minY, item.getBounds().getTop());
            maxX = MathHelper.max(maxX, item.getBounds().getRight());
            maxY = MathHelper.max(maxY, item.getBounds().getBottom());
        }
        return Bounds.fromLTRB(minX, minY, maxX, maxY);
    }

    // Fills the four edge groups of the node from both ends of both orderings,
    // then splits the remaining segments between two child nodes.
    private void splitNode(SplitNode node, SegmentCursor primary, SegmentCursor secondary) {
        // Example: with minCount 4, 40 segments give a quarter of 10 and so a cap of 10 per group,
        // while 10 segments give 2.5 rounded up to 3, raised to 4 by minCount.
        int maxTake = MathHelper.max(minCount, TypeConverter.toInt(MathHelper.ceil(primary.count() / 4.0f),
                14));
        // The size check comes before the cursor call so a full group does not move the cursor
        // onto an unmarked segment and leave it untaken outside the range takeSplit and
        // takeByDepth scan. This loop takes the first unmarked segments of the primary order,
        // which at the root is ascending left edge.
        while (node.getTopItems().size() < maxTake && primary.advanceUnmarked()) {
            Segment item = primary.current();
            item.setMarked(true);
            node.getTopItems().addItem(item);
        }
        node.mergeTopBoundsInto(unionBounds(node.getTopItems()).copy());
        // Takes unmarked segments from the end of the secondary order, which at the root is the
        // largest top edges; segments already in the top group are skipped by their marks.
        while (node.getBottomItems().size() < maxTake && secondary.retreatUnmarked()) {
            Segment item = secondary.previous();
            item.setMarked(true);
            node.getBottomItems().addItem(item);
        }
        node.mergeBottomBoundsInto(unionBounds(node.getBottomItems()).copy());
        // Takes unmarked segments from the end of the primary order, skipping those the two
        // earlier loops marked.
        while (node.getLeftItems().size() < maxTake && primary.retreatUnmarked()) {
            Segment item = primary.previous();
            item.setMarked(true);
            node.getLeftItems().addItem(item);
        }
        node.mergeLeftBoundsInto(unionBounds(node.getLeftItems()).copy());
        // Scans the secondary order from its start; marks set by the three earlier loops make it
        // skip segments already placed.
        while (node.getRightItems().size() < maxTake && secondary.advanceUnmarked()) {
            Segment item = secondary.current();
            item.setMarked(true);
            node.getRightItems().addItem(item);
        }
        node.mergeRightBoundsInto(unionBounds(node.getRightItems()).copy());
        // takeSplit must run before takeByDepth: it writes depth 1 or 2 onto each leftover Segment
        // in primary order, and takeByDepth reads those depths to split the secondary list the
        // same way while keeping its order, so each child gets matching lists in both orderings.
        List<List<Segment>> splitPrimary = primary.takeSplit(maxTake);
        List<List<Segment>> splitSecondary = secondary.takeByDepth();
        // The cursor lists are emptied here; the child lists are new lists built by the two take
        // calls.
        primary.clearSegments();
        secondary.clearSegments();
        // A child is made only when its share of leftovers is non-empty; the child cursors skip
        // sorting because the take calls filled the lists in the parent's sorted order, so the
        // primary and secondary orderings carry down the tree.
        if (splitPrimary.get_Item(0).size() > 0) {
            node.setLeftChild(new SplitNode());
            splitNode(node.getLeftChild(), new SegmentCursor(splitPrimary.get_Item(0)),
                    new SegmentCursor(splitSecondary.get_Item(0)));
        }
        if (splitPrimary.get_Item(1).size() > 0) {
            node.setRightChild(new SplitNode());
            splitNode(node.getRightChild(), new SegmentCursor(splitPrimary.get_Item(1)),
                    new SegmentCursor(splitSecondary.get_Item(1)));
        }
    }

    /**
     * Pairs a rectangle with a value; marked records that splitNode already put the segment in a
     * group, and depth carries the child choice from takeSplit to takeByDepth.
     */
    public static class Segment {
        private Bounds bounds = new Bounds();
        private Object value;
        private boolean marked;
        /**
         * 0 outside a split; takeSplit sets 1 for the left child and 2 for the right, and
         * takeByDepth resets it to 0.
         */
        private int depth = 0;

        public int getDepth() {
            return depth;
        }

        public void setDepth(int depth) {
            this.depth = depth;
        }

        public boolean isMarked() {
            return marked;
        }

        public void setMarked(boolean marked) {
            this.marked = marked;
        }

        public Bounds getBounds() {
            return bounds;
        }

        /**
         * Replaces this segment's bounds with target's values through copyTo; the previous bounds
         * are not combined with them.
         */
        public void mergeBoundsInto(Bounds target) {
            target.copyTo(bounds);
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        public Segment(Bounds bounds, Object value) {
            // The values go into the segment's own Bounds instance, so later changes to the
            // argument do not reach it.
            bounds.copyTo(this.bounds);
            this.value = value;
        }

        /**
         * Registers the three constants with EnumBase under display names whose numbers match the
         * int fields.
         */
        public static final class Placement extends EnumBase {
            public static final int NONE = 0;
            public static final int LEFT = 1;
            public static final int REST = 2;

            static {
                register(new EnumBase.PlainEnumInfo(Placement.class, Integer.class) {
                    {
                        addConstant("None", 0L);
                        addConstant("Left", 1L);
                        addConstant("Rest", 2L);
                    }
                });
            }

            private Placement() {
            }
        }
    }

    /**
     * Walks one list from both ends: index starts before the first element and only moves forward,
     * limit starts one past the last and only moves back, and the unmarked segments strictly
     * between them are what the take methods hand to child nodes.
     */
    private static class SegmentCursor {
        private List<Segment> segments;
        private int index = -1;
        private int limit;

        public SegmentCursor(List<Segment> items, Comparator<Segment> comparator) {
            segments = items;
            // Sorts the given list in place, so the caller's list is reordered as well.
            segments.sort(comparator);
            limit = items.size();
        }

        public SegmentCursor(List<Segment> items) {
            segments = items;
            limit = items.size();
        }

        /**
         * Moves index forward past marked segments and returns true when it stops on an unmarked
         * one; it does not stop at limit, but segments the other end took are marked and so are
         * passed over.
         */
        public boolean advanceUnmarked() {
            boolean found = false;
            while (index < segments.size() - 1) {
                index++;
                if (!segments.get_Item(index).isMarked()) {
                    found = true;
                    break;
                }
            }
            return found;
        }

        /**
         * Valid only after advanceUnmarked returned true; before any advance, index is -1.
         */
        public Segment current() {
            return segments.get_Item(index);
        }

        /**
         * Moves limit back past marked segments and returns false once limit reaches 0 without
         * finding an unmarked one.
         */
        public boolean retreatUnmarked() {
            boolean found = false;
            while (limit > 0) {
                limit--;
                if (!segments.get_Item(limit).isMarked()) {
                    found = true;
                    break;
                }
            }
            return found;
        }

        /**
         * Valid only after retreatUnmarked returned true.
         */
        public Segment previous() {
            return segments.get_Item(limit);
        }

        /**
         * Splits the unmarked segments strictly between index and limit, in list order: the first
         * remaining of them get depth 1 and go left, the rest get depth 2 and go right. For
         * example a list of 40 with leftTarget 8 gives remaining (40 - 32) / 2 = 4; a remaining of
         * zero or less sends every leftover right.
         */
        public List<List<Segment>> takeSplit(int leftTarget) {
            List<Segment> left = new List<Segment>();
            List<Segment> right = new List<Segment>();
            int remaining = (segments.size() - 4 * leftTarget) / 2;
            for (int i = index + 1; i < limit; i++) {
                Segment item = segments.get_Item(i);
                if (!item.isMarked()) {
                    if (remaining > 0) {
                        item.setDepth(1);
                        left.addItem(segments.get_Item(i));
                        remaining--;
                    } else {
                        item.setDepth(2);
                        right.addItem(segments.get_Item(i));
                    }
                }
            }
            List<List<Segment>> result = new List<List<Segment>>();
            result.addItem(left);
            result.addItem(right);
            return result;
        }

        /**
         * Splits the same leftover range by the depth takeSplit set, depth 1 to the first list and
         * any other depth to the second, and resets depth to 0 so the segments enter the child
         * nodes clean.
         */
        public List<List<Segment>> takeByDepth() {
            List<Segment> zeroDepth = new List<Segment>();
            List<Segment> otherDepth = new List<Segment>();
            for (int i = index + 1; i < limit; i++) {
                Segment item = segments.get_Item(i);
                if (!item.isMarked()) {
                    if (item.getDepth() == 1) {
                        zeroDepth.addItem(segments.get_Item(i));
                    } else {
                        otherDepth.addItem(segments.get_Item(i));
                    }
                    item.setDepth(0);
                }
            }
            List<List<Segment>> result = new List<List<Segment>>();
            result.addItem(zeroDepth);
            result.addItem(otherDepth);
            return result;
        }

        /**
         * Empties the backing list, which at the root is build's working list.
         */
        public void clearSegments() {
            segments.clear();
        }

        public int count() {
            return segments.size();
        }
    }

    /**
     * Orders segments by ascending top edge using FloatUtils.compare; the raw Comparator casts
     * both arguments to Segment.
     */
    private static class YOrderComparator implements Comparator {
        public int compareSegments(Segment a, Segment b) {
            return FloatUtils.compare(a.getBounds().getTop(), b.getBounds().getTop());
        }

        @Override
        public int compare(Object a, Object b) {
            return compareSegments((Segment) a, (Segment) b);
        }
    }

    /**
     * Orders segments by ascending left edge using FloatUtils.compare; the raw Comparator casts
     * both arguments to Segment.
     */
    private static class XOrderComparator implements Comparator {
        public int compareSegments(Segment a, Segment b) {
            return FloatUtils.compare(a.getBounds().getLeft(), b.getBounds().getLeft());
        }

        @Override
        public int compare(Object a, Object b) {
            return compareSegments((Segment) a, (Segment) b);
        }
    }

    /**
     * One tree node: four groups, each an item list with the union of its item bounds, plus
     * optional children for leftovers; the getters return the live lists that splitNode appends
     * to.
     */
    public static class SplitNode {
        private List<Segment> topItems = new List<Segment>();
        private Bounds topBounds = new Bounds();
        private List<Segment> bottomItems = new List<Segment>();
        private Bounds bottomBounds = new Bounds();
        private List<Segment> leftItems = new List<Segment>();
        private Bounds leftBounds = new Bounds();
        private List<Segment> rightItems = new List<Segment>();
        private Bounds rightBounds = new Bounds();
        private SplitNode leftChild = null;
        private SplitNode rightChild = null;

        public List<Segment> getTopItems() {
            return topItems;
        }

        public void setTopItems(List<Segment> topItems) {
            this.topItems = topItems;
        }

        public List<Segment> getBottomItems() {
            return bottomItems;
        }

        public void setBottomItems(List<Segment> bottomItems) {
            this.bottomItems = bottomItems;
        }

        public List<Segment> getLeftItems() {
            return leftItems;
        }

        public void setLeftItems(List<Segment> leftItems) {
            this.leftItems = leftItems;
        }

        public List<Segment> getRightItems() {
            return rightItems;
        }

        public void setRightItems(List<Segment> rightItems) {
            this.rightItems = rightItems;
        }

        public SplitNode getLeftChild() {
            return leftChild;
        }

        public void setLeftChild(SplitNode leftChild) {
            this.leftChild = leftChild;
        }

        public SplitNode getRightChild() {
            return rightChild;
        }

        public void setRightChild(SplitNode rightChild) {
            this.rightChild = rightChild;
        }

        public Bounds getTopBounds() {
            return topBounds;
        }

        /**
         * Replaces topBounds with target's values; splitNode calls it once after filling the top
         * group, and the other three setters work the same way for their groups.
         */
        public void mergeTopBoundsInto(Bounds target) {
            target.copyTo(topBounds);
        }

        public Bounds getBottomBounds() {
            return bottomBounds;
        }

        public void mergeBottomBoundsInto(Bounds target) {
            target.copyTo(bottomBounds);
        }

        public Bounds getLeftBounds() {
            return leftBounds;
        }

        public void mergeLeftBoundsInto(Bounds target) {
            target.copyTo(leftBounds);
        }

        public Bounds getRightBounds() {
            return rightBounds;
        }

        public void mergeRightBoundsInto(Bounds target) {
            target.copyTo(rightBounds);
        }
    }
}
