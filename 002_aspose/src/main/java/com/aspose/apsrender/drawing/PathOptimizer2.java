/*
 * Static passes that regroup and simplify the elements of a TextLayoutBuilder in place. The
 * smoothing methods delegate to ElementGrouper using the render context's scale or the scheme's
 * own. optimizePath merges overlapping curves with PathMerger, then fits with ElementMerger.
 * runOptimizationPasses chains point removal, straightening, pair splitting, wrapping and repeated
 * simplification. Most passes collect new items in a separate builder and merge it after the loop,
 * while the originals become filler.
 */
package com.aspose.apsrender.drawing;

import com.aspose.apsrender.RenderContext;
import com.aspose.geometry.ShapeComparer;
import com.aspose.layout.text.Cluster;
import com.aspose.layout.text.LinePosition;
import com.aspose.layout.text.PictureNode;
import com.aspose.layout.text.PlacementLine;
import com.aspose.layout.text.StreamContext;
import com.aspose.layout.text.TextLayoutBuilder;
import com.aspose.layout.text.TextLine;
import com.aspose.layout.text.TextPiece;
import com.aspose.slides.ms.lang.TypeConverter;

public class PathOptimizer2
{
    public static void smoothPath(TextLayoutBuilder scheme)
    {
        ElementGrouper.groupWithScale(scheme, RenderContext.getInstance().getScale());
    }


    public static void smoothPathByScale(TextLayoutBuilder scheme)
    {
        if (scheme == null)
            return;
        ElementGrouper.groupWithScale(scheme, (float)scheme.getScale());
    }


    public static void optimizePath(TextLayoutBuilder simpleScheme)
    {
        // The PathMerger constructor already consumes and trims simpleScheme, and its result is
        // merged back into that same scheme.
        simpleScheme.mergeFrom(new PathMerger(simpleScheme).getResult());
        ElementMerger.fitElements(simpleScheme);
    }


    /**
     * Both loops stop early on a pass with no change and are capped at
     * PathOptimizer.getDefaultLimit passes. Only the first loop trims between passes. Wrapping
     * comes before the second loop, so simplify sees plain items inside clusters.
     */
    public static void runOptimizationPasses(TextLayoutBuilder scheme)
    {
        removeRedundantPoints(scheme);
        int pass;
        boolean anyChanges;
        for (pass = 0; pass < PathOptimizer.getDefaultLimit(); pass++)
        {
            anyChanges = PathOptimizer.straightenAll(scheme);
            if (!anyChanges)
                break;
            scheme.trimEmpty();
        }
        simplifyPairs(scheme);
        wrapPlainSegments(scheme);
        for (pass = 0; pass < PathOptimizer.getDefaultLimit(); pass++)
        {
            anyChanges = false;
            anyChanges |= PathOptimizer.simplify(scheme);
            anyChanges |= PathOptimizer.straightenAll(scheme);
            if (!anyChanges)
                break;
        }
    }


    /**
     * For each two-group cluster, gap is the edgeScore between its groups. When elements found
     * within that gap on the left, or failing that on the right, have an average distance to the
     * cluster under half the gap, the pair is split. Example: gap 12 and average 5 give 2.4, so it
     * is split. Returns true when any pair was split.
     */
    public static boolean simplifyPairs(TextLayoutBuilder scheme)
    {
        if (scheme == null)
            return false;
        TextLayoutBuilder replacement = new TextLayoutBuilder();
        for (LinePosition pair : (Iterable<LinePosition>)scheme)
        {
            Cluster shape = TypeConverter.tryCast(pair.getItem(), Cluster.class);
            boolean remove = false;
            if ((shape != null) && (shape.groupCount() == 2))
            {
                float gap = (float)ShapeComparer.edgeScore(shape.getGroup(0), shape.getGroup(1));
                StreamContext elements = scheme.selectLeft(pair, gap, 0);
                // The split frees the pair's items to rejoin other elements.
                remove = (elements.isEmpty() == false) && ((gap / elements.averageDistance(shape)) > 2);
                if ((remove == false))
                {
                    elements = scheme.selectRight(pair, gap, 0);
                    remove = (elements.isEmpty() == false) && ((gap / elements.averageDistance(shape)) > 2);
                }
            }
            if (remove)
            {
                for (LinePosition element : (Iterable<LinePosition>)shape)
                    replacement.addElement(element.getItem());
                pair.replaceWithFiller();
            }
        }
        scheme.mergeFrom(replacement);
        return (replacement.isEmpty() == false);
    }


    /**
     * Walks each line from element 1, considering only TextPiece and TextLine elements. Neighbours
     * selected around each entry are added into currentGroup. Whenever the flag is true and the
     * group is non-empty, appendSegment may turn the group into one Cluster.
     */
    public static boolean removeRedundantPoints(TextLayoutBuilder scheme)
    {
        if (scheme == null)
            return false;
        boolean anyChanges = false;
        TextLayoutBuilder allObsoletePoints = new TextLayoutBuilder();
        for (int lineIndex = 0; lineIndex < scheme.groupCount(); lineIndex++)
        {
            PlacementLine line = scheme.getGroup(lineIndex);
            StreamContext currentGroup = new StreamContext();
            boolean itemHasObsoletePoints = false;
            for (int elementIndex = 1; elementIndex < line.computeAverage(); elementIndex++)
            {
                if ((line.getElement(elementIndex) instanceof TextPiece) || (line.getElement(elementIndex) instanceof TextLine))
                {
                    // An entry outside the current group starts a new group with the flag reset to
                    // true.
                    if (currentGroup.containsRun(scheme.entryAt(lineIndex, elementIndex)) == false)
                    {
                        currentGroup.clear();
                        itemHasObsoletePoints = true;
                    }
                    if (elementIndex != 1)
                        itemHasObsoletePoints &= isSegmentRedundant(elementIndex, lineIndex, currentGroup, scheme, true);
                    itemHasObsoletePoints &= isSegmentRedundant(elementIndex, lineIndex, currentGroup, scheme, false);
                    // The flag is forced true at the line's last element, so a pending group is
                    // flushed before the next line.
                    itemHasObsoletePoints |= elementIndex == (line.computeAverage() - 1);
                    if (currentGroup.isEmpty() == false)
                        currentGroup.addIfAbsent(scheme.entryAt(lineIndex, elementIndex));
                }
                if (itemHasObsoletePoints && (currentGroup.isEmpty() == false))
                {
                    appendSegment(currentGroup, allObsoletePoints, scheme);
                }
            }
        }
        scheme.mergeFrom(allObsoletePoints);
        return anyChanges;
    }


    /**
     * Selects entries around the given one on the chosen side, with selectFrom for left and
     * selectBounded for right. Elongated clusters are dropped from the selection, and the rest are
     * added to obsoletePoints. The result is the negation of addMissingRuns' return value.
     */
    public static boolean isSegmentRedundant(int elementIndex, int lineIndex, StreamContext obsoletePoints, TextLayoutBuilder scheme, boolean doLeftSide)
    {
        if (scheme == null)
            return false;
        StreamContext elements = (doLeftSide ? scheme.selectFrom(scheme.entryAt(lineIndex, elementIndex), 0, 1f) : scheme.selectBounded(scheme.entryAt(lineIndex, elementIndex), 0, 1f));
        int elementIndex2 = elements.runCount() - 1;
        // The walk runs backwards so that removals do not shift indexes still to be visited.
        while (elementIndex2 >= 0)
        {
            if (elements.runAt(elementIndex2).getItem() instanceof Cluster)
                if (ShapeComparer.isElongated(elements.runAt(elementIndex2).getItem()))
                    elements.removeRunAt(elementIndex2);
            elementIndex2 -= 1;
        }
        return obsoletePoints.addMissingRuns(elements) == false;
    }


    /**
     * Looks at what lies inside the bounds of the collected entries, excluding the entries
     * themselves. If any of those is an elongated cluster, nothing changes. Otherwise the
     * collected items move into one Cluster in reducedGroup and their slots are filled.
     */
    public static void appendSegment(StreamContext obsoletePoints, TextLayoutBuilder reducedGroup, TextLayoutBuilder scheme)
    {
        if ((obsoletePoints == null) || (scheme == null))
            return;

        StreamContext stableParts = scheme.selectInRange(obsoletePoints.buildBounds().copy());
        if (stableParts == null)
            return;
        stableParts.removeRuns(obsoletePoints);

        boolean isPictureLine = false;
        for (LinePosition item : (Iterable<LinePosition>)stableParts)
        {
            if ((item.getItem() instanceof Cluster) &&
                ShapeComparer.isElongated(item.getItem()))
            {
                isPictureLine = true;
                break;
            }
        }
        if (isPictureLine == false)
        {
            Cluster subArr = new Cluster();
            for (LinePosition element : (Iterable<LinePosition>)obsoletePoints)
            {
                subArr.addElement(element.getItem());
                element.replaceWithFiller();
            }
            reducedGroup.addElement(subArr);
        }
    }


    /**
     * Every item that is neither a Cluster nor a PictureNode is replaced in its slot by a
     * one-element Cluster.
     */
    public static void wrapPlainSegments(TextLayoutBuilder scheme)
    {
        if (scheme == null)
            return;
        for (LinePosition item : (Iterable<LinePosition>)scheme)
        {
            if ((item.getItem() instanceof Cluster) == false &&
                (item.getItem() instanceof PictureNode) == false)
            {
                Cluster element = new Cluster();
                element.addElement(item.getItem());
                item.setItem(element);
            }
        }
    }
}
