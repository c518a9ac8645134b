/*
 * Regroups the items of a SelectionSet by moving them between containers, and reports whether
 * anything changed. simplifyWith walks the root's groups and asks tryReroute to extend each
 * Cluster route with matching neighbours, searching forwards and then backwards. extendRoute then
 * grows the new chain layer by layer for as long as allVisible, hasShortSegments, isSimpleRoute
 * and shouldMerge accept the next layer. straightenWith instead looks at the items overlapping
 * each filled route and, when simplifyNested reports a change, moves both sides into a merge list.
 * Both passes park moved items in a TextLayoutBuilder and leave fillers at their old positions.
 * Only after their loop do they add the parked items back to the root and trim empty positions.
 */
package com.aspose.apsrender.drawing;

import com.aspose.geometry.ShapeComparer;
import com.aspose.geometry.Statistics;
import com.aspose.layout.text.Cluster;
import com.aspose.layout.text.Element2;
import com.aspose.layout.text.EmptyNode;
import com.aspose.layout.text.LayoutBlock;
import com.aspose.layout.text.LinePosition;
import com.aspose.layout.text.PictureNode;
import com.aspose.layout.text.StreamContext;
import com.aspose.layout.text.SelectionSet;
import com.aspose.layout.text.TextLayoutBuilder;
import com.aspose.layout.text.TextLine;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Optimizes paths.
 */
public class PathOptimizer {
    /**
     * Upper bound for the mean overlap score divided by 0.3 in hasShortSegments, which allows a
     * mean overlap of at most 0.75.
     */
    private static final float ratioLimit = 2.5f;
    private static final int defaultLimit = 5;

    //region Methods
    public static boolean simplify(SelectionSet root){
        // Starts with an empty exclusion set, so no route is skipped.
        return simplifyWith(root, new StreamContext());
    }

    public static boolean simplifyWith(SelectionSet root, StreamContext reroutes){
        if(root == null)
            return false;

        boolean result = false;
        TextLayoutBuilder backup = new TextLayoutBuilder();
        StreamContext routes = root.buildGroups(1, false);
        for (LinePosition route : routes) {
            if (reroutes.containsRun(route)) continue;
            // The size is copied because tryReroute may add a cluster to the route's item in
            // place; comparing the copy afterwards is how a changed route is detected.
            Point2 originalSize = route.getItem().getSize().copy();
            // The reverse search runs only when the forward one fails, because || short-circuits,
            // so at most one direction reroutes a route.
            boolean isBroken = tryReroute(route, root, backup, reroutes, false) || tryReroute(route, root, backup, reroutes, true);
            // A route whose size changed is parked in backup and its position left as a filler, so
            // the root is only extended after the loop has finished walking routes.
            if (!Point2.equalTo(originalSize, route.getItem().getSize())){
                backup.addElement(route.getItem());
                route.replaceWithFiller();
            }

            result |= isBroken;
        }
        // Parked items come back in as new entries, and trimEmpty then drops the fillers left
        // behind.
        root.addAll(backup);
        root.trimEmpty();
        return result;
    }

    public static boolean straighten(SelectionSet root) {
        // Delegates to CurveFitter with an empty exclusion set.
        return CurveFitter.splitLongCurves(root, new StreamContext());
    }

    public static boolean straightenAll(SelectionSet root) {
        return straightenWith(root, new StreamContext());
    }

    public static boolean straightenWith(SelectionSet root, StreamContext reroutes)
    {
        if (root == null) return false;

        boolean result = false;
        StreamContext routes = root.buildGroups(9, true);
        TextLayoutBuilder mergedItems = new TextLayoutBuilder();
        for (LinePosition route : routes)
        {
            // Only items that are not LayoutBlocks, not already rerouted, filled and with a
            // non-empty transform are candidates.
            if (route.getItem() instanceof LayoutBlock) continue;
            if (reroutes.containsRun(route)) continue;
            if (!route.getItem().isFilled()) continue;
            if (route.getItem().getTransform().isEmpty()) continue;

            // The neighbours are the items found at the route's bounds, minus the route itself,
            // any LayoutBlock and anything already rerouted.
            StreamContext sub = root.selectAt(route.getItem().getTransform().copy(), false);
            sub.removeRun(route);
            filterSegments(sub);
            sub.removeRuns(reroutes);

            boolean nested = simplifyNested(route, sub);
            if (nested) {
                for (LinePosition subRoute : sub)
                {
                    // When the neighbour is a TextLine whose average is zero, collapseEmpty has
                    // already moved its children into mergedItems, and neither the neighbour nor
                    // the route is added.
                    if (!collapseEmpty(subRoute, mergedItems)) {
                        if (subRoute.getItem() instanceof SelectionSet){
                            ((SelectionSet)subRoute.getItem()).trimEmpty();
                        }
                        // EmptyNode items are not carried over, so they are never re-added to the
                        // root.
                        if (!(subRoute.getItem() instanceof EmptyNode)){
                            mergedItems.addElement(subRoute.getItem());
                        }
                        if (route.getItem() instanceof SelectionSet){
                            ((SelectionSet)route.getItem()).trimEmpty();
                        }
                        if (!(route.getItem() instanceof EmptyNode)){
                            mergedItems.addElement(route.getItem());
                        }
                    }
                    // Both positions become fillers whether or not their items were merged; the
                    // items survive only through mergedItems.
                    subRoute.replaceWithFiller();
                    route.replaceWithFiller();
                }
            }
            result |= nested;
        }
        root.addAll(mergedItems);
        root.trimEmpty();
        return result;
    }

    /**
     * Returns true only when at least one child was moved; a zero-average line with no children
     * returns false.
     */
    private static boolean collapseEmpty(LinePosition level, TextLayoutBuilder mergedItems) {
        boolean result = false;
        TextLine line = TypeConverter.tryCast(level.getItem(),TextLine.class);
        if (line != null) {
            if (line.computeAverage() == 0) {
                for (LinePosition itemPosition : line.computeLevel())
                {
                    result = true;
                    mergedItems.addElement(itemPosition.getItem());
                    itemPosition.replaceWithFiller();
                }
            }
        }
        return result;
    }

    public static void moveTerminal(Cluster node, int parent, Cluster child) {
        // Takes the first position of group index parent in node, appends its item to child and
        // leaves a filler in its place; node must have that group, and the group must have at
        // least one position.
        LinePosition terminal = node.getGroup(parent).positionAt(0);
        child.addElement(terminal.getItem());
        terminal.replaceWithFiller();
    }

    private static boolean tryReroute(LinePosition route, SelectionSet root, TextLayoutBuilder mergedItems, StreamContext reroutes, boolean reverse) {
        boolean result = false;
        // Reverse searches along the line from the route, forward follows linked items, both with
        // a tolerance of 0.3.
        StreamContext matches = reverse ? root.selectAlongLine(route, 0.3f, 0) : root.selectLinked(route, 0.3f, 0);
        filterSegments(matches);
        matches.removeRuns(reroutes);
        boolean canReroute = canReroute(matches, route);
        if (canReroute) {
            Cluster originContainer = TypeConverter.tryCast(route.getItem(), Cluster.class);
            // canReroute already requires the route's item to be a Cluster, so this throw guards
            // that invariant rather than a normal case.
            if (originContainer == null) {
                throw new ImageOutputException("Please report exception.");
            }
            Cluster newer = null;

            // The chain grows from the first element of the first group when reversed, and from
            // the first element of the last group otherwise.
            Element2 anchor = reverse ? originContainer.getGroup(0).getElement(0) : originContainer.getGroup(originContainer.groupCount() - 1).getElement(0);
            // ref0 acts as an out parameter: extendRoute stores the new Cluster in slot 0, or
            // leaves null when nothing matched.
            Cluster[] ref0 = new Cluster[] { newer };
            boolean routed = extendRoute(anchor, matches, ref0, root, reverse);
            newer = ref0[0];
            if (routed) {
                Cluster destinationContainer = newer;
                originContainer.addElement(destinationContainer);
                result = true;
                // The remaining matches are parked in mergedItems and their positions turned into
                // fillers, so simplifyWith re-adds them to the root after its loop.
                for (LinePosition subRoute : matches)
                {
                    mergedItems.addElement(subRoute.getItem());
                    subRoute.replaceWithFiller();
                }
            }
        }
        return result;
    }

    private static void filterSegments(StreamContext collection) {
        // Runs are gathered first and removed afterwards, so collection is not changed while it is
        // being iterated.
        StreamContext filler = new StreamContext();
        for (LinePosition route : collection)
            if (route.getItem() instanceof LayoutBlock)
            filler.addRun(route);
        collection.removeRuns(filler);
    }

    private static boolean extendRoute(Element2 anchor, StreamContext matches, Cluster[] container, SelectionSet root, boolean reverse) {
        boolean result = false;
        // The slot is reset to null, so a caller sees a Cluster only when at least one layer
        // matched.
        container[0] = null;
        List<Element2> commonAreas = new List<Element2>();
        commonAreas.addItem(anchor);

        boolean matching;
        do {
            // Each pass takes the outer anchor of every remaining match as the layer, and the next
            // anchor inward as filler.
            StreamContext layer = collectAnchors(matches, reverse,false);
            StreamContext filler = collectAnchors(matches, reverse, true);
            // & does not short-circuit, so all four tests run on every pass, and & binds tighter
            // than |, so a layer matches when allVisible holds and either hasShortSegments with
            // isSimpleRoute or shouldMerge holds. For example, allVisible true, hasShortSegments
            // false and shouldMerge true give true.
            matching = allVisible (commonAreas, layer) & (hasShortSegments(commonAreas, layer) & isSimpleRoute(anchor, layer, root) | shouldMerge(layer, filler, anchor));
            if (matching) {
                result = true;
                if (container[0] == null)
                    container[0] = new Cluster();

                // commonAreas now holds the accepted layer, so the next pass compares against it
                // instead of the anchor; setItems replaces the container's items with this latest
                // layer.
                commonAreas.clear();
                for (LinePosition item : layer)
                {
                    commonAreas.addItem(item.getItem());
                    item.replaceWithFiller();
                }

                container[0].setItems(commonAreas);

                // Clusters emptied by taking their anchors drop out of matches, which ends the
                // loop once every match is used up.
                removeLinks(matches);
            }
        } while ((matching & !matches.isEmpty()));//repeat if all conditions matched and more matches available

        if (container[0] != null)
            container[0].setOwner(anchor);

        return result;
    }

    private static boolean shouldMerge(StreamContext commonAreas, StreamContext connections, Element2 anchor) {
        float secondaryAverage = 0;
        int secondaryCount = 0;
        float primaryAverage = 0;
        for (int i = 0; i < commonAreas.runCount(); i++)
        {
            for (int j = 0; j < connections.runCount(); j++)
            {
                secondaryCount++;
                secondaryAverage += (float)ShapeComparer.edgeScore(commonAreas.runAt(i).getItem(), connections.runAt(j).getItem());
            }

            primaryAverage += (float)ShapeComparer.edgeScore(commonAreas.runAt(i).getItem(), anchor);
        }
        primaryAverage = primaryAverage / commonAreas.runCount();
        // With an empty connections set secondaryCount is zero, 0/0 gives NaN, and the comparison
        // below returns false.
        secondaryAverage = secondaryAverage / secondaryCount;
        // Merges when the layer scores higher against the inner filler than against the anchor: an
        // anchor mean of 0.8 and a filler mean of 1.5 give true, while a filler mean of 0.9 fails
        // the > 1 test.
        return secondaryAverage > 1 && primaryAverage < secondaryAverage;
    }

    private static boolean isSimpleRoute(Element2 anchor, StreamContext commonAreas, SelectionSet root) {
        boolean simpleRoute = true;
        // The search area is the anchor's bounds widened by the bounds of each layer item's
        // parent.
        Bounds bounds = anchor.getTransform().copy();
        for (LinePosition item : commonAreas)
            Bounds.union(bounds.copy(), item.getItem().getParent().getTransform().copy()).copyTo(bounds);
        StreamContext connections = root.selectWithin(bounds.copy(), 0.001f);

        // The loop stops at the first SelectionSet that disqualifies the route: an elongated one
        // with two or more entries, or a non-elongated one with three or more groups; smaller ones
        // are skipped.
        for (LinePosition item : connections)
        {
            if (!(item.getItem() instanceof SelectionSet)) continue;
            SelectionSet container = (SelectionSet)item.getItem();

            if (ShapeComparer.isElongated(item.getItem()))
            {
                if (container.countEntries() < 2) continue;
                simpleRoute = false;
            }
            else if (container.groupCount() < 3)
                continue;
            else
                simpleRoute = false;
            break;
        }

        return simpleRoute;
    }

    private static boolean allVisible(List<Element2> toValidate, StreamContext currentSelection) {
        // An empty selection never counts as visible.
        boolean legal = !currentSelection.isEmpty();
        for (Element2 excluded : toValidate)
            for (LinePosition selection : currentSelection)
                if (!ShapeComparer.isSimilarEnough(excluded, selection.getItem()))
                {
                    legal = false;
                    // break only leaves the inner loop, but once legal is false nothing sets it
                    // back.
                    break;
                }
        return legal;
    }

    private static StreamContext collectAnchors(StreamContext sources, boolean reversed, boolean flipped) {
        StreamContext result = new StreamContext();
        for (LinePosition lt : sources)
        {
            Cluster itemsCluster = TypeConverter.tryCast(lt.getItem(), Cluster.class);
            if (itemsCluster != null)
            {
                // Empty clusters are turned into fillers and contribute no anchor.
                if (itemsCluster.groupCount() == 0) {
                    lt.replaceWithFiller();
                    continue;
                }
                // Flipped selects one step inward, group 1 forward or the second-to-last group
                // reversed, and only when the cluster has at least two groups.
                if(flipped) {
                    if (reversed) {
                        if (itemsCluster.groupCount() - 2 >= 0)
                            result.addRun(itemsCluster.getGroup(itemsCluster.groupCount() - 2).positionAt(0));
                    } else {
                        if (itemsCluster.groupCount() > 1)
                            result.addRun(itemsCluster.getGroup(1).positionAt(0));
                    }
                } else {
                    if (reversed) {
                        result.addRun(itemsCluster.getGroup(itemsCluster.groupCount() - 1).positionAt(0));
                    } else {
                        result.addRun(itemsCluster.getGroup(0).positionAt(0));
                    }
                }
            }

            // A PictureNode serves as its own anchor.
            PictureNode referenceImg = TypeConverter.tryCast(lt.getItem(), PictureNode.class);
            if (referenceImg != null)
                result.addRun(lt);
        }
        return result;
    }

    private static boolean canReroute(StreamContext matches, LinePosition route) {
        boolean legal = true;
        Bounds combined = matches.buildBounds().copy();
        for (LinePosition matchBox : matches)
            if (ShapeComparer.isElongated(matchBox.getItem()) || ShapeComparer.densityOf(matchBox.getItem()) > 1)
        {
            legal = false;
            break;
        }

        // The route must also be a Cluster, and either its bounds lie within the combined bounds
        // of the matches or those bounds lie within it.
        legal = legal && route.getItem() instanceof Cluster && (ShapeComparer.isContainedByBounds(route.getItem().getTransform().copy(), combined.copy()) || ShapeComparer.isContainedByBounds(combined.copy(), route.getItem().getTransform().copy()));
        return legal;
    }

    private static boolean simplifyNested(LinePosition root, StreamContext subLevel) {
        boolean result = false;
        for (LinePosition nested : subLevel)
        {
            if (!nested.getItem().isFilled()) continue;
            // Only nested items whose bounds overlap the root route count, and the recursion into
            // a SelectionSet is limited to its items within that overlap.
            Bounds relativeBounds = Bounds.intersect(root.getItem().getTransform().copy(), nested.getItem().getTransform().copy()).copy();
            if (relativeBounds.isEmpty()) continue;
            if (TypeConverter.isInstance(nested.getItem(), SelectionSet.class)) {
                SelectionSet container = (SelectionSet)nested.getItem();
                StreamContext kids = container.selectInRange(relativeBounds.copy());
                boolean nestedFlag = simplifyNested(root, kids);
                if (nestedFlag) {
                    container.trimEmpty();
                    nested.setItem(container);
                }
                // Each SelectionSet visited overwrites result, so the return value reflects the
                // last one.
                result = nestedFlag;
            }
        }
        return result;
    }

    private static boolean hasShortSegments(List<Element2> excluded, StreamContext selection) {
        // Needs a non-empty selection and a non-empty exclusion list.
        boolean result = !selection.isEmpty() && excluded.size() != 0;
        if (result)
        {
            LinePosition lastSelection = null;

            // Each consecutive pair of layer items adds one overlap score, so a single-item layer
            // yields no scores and passes.
            List<Double> shortSegments = new List<Double>();
            for (LinePosition item : selection)
            {
                if (lastSelection != null)
                    shortSegments.addItem(ShapeComparer.overlapScore(item.getItem(), lastSelection.getItem()));
                lastSelection = item;
            }

            if (shortSegments.size() != 0)
            {
                double ratio = Statistics.mean(shortSegments);
                // A mean of 0.6 gives 2.0, within 2.5, so the test passes; a mean of 0.9 gives 3.0
                // and fails; a zero mean passes.
                result = ratio != 0 ? ratio / 0.3f <= ratioLimit : true;
            }
        }
        return result;
    }

    private static void removeLinks(StreamContext matches) {
        StreamContext emptyLinks = new StreamContext();
        for (LinePosition item : matches)
        {
            Cluster match = TypeConverter.tryCast(item.getItem(), Cluster.class);
            if (match != null)
            {
                // Trimming first means a cluster holding only fillers counts as empty.
                match.trimEmpty();
                if (match.isEmpty())
                {
                    item.replaceWithFiller();
                    emptyLinks.addRun(item);
                }
            }
        }
        matches.removeRuns(emptyLinks);
    }
    //endregion

    //region Props
    public static int getDefaultLimit() {
        return 5;
    }
    //endregion
}
