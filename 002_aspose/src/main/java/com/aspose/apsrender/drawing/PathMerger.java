/*
 * Merges overlapping curves of a layout scheme in one pass that the constructor runs. Source
 * groups are visited in order as LineMarkers, and their points are matched against the active
 * groups by containment. Single matches go into matchMap, and active parts with several matches
 * move to the intersected set. Each round then removes conflicting matches, extends matched
 * groups, promotes ready items to active, and fits oversized intersected groups with
 * CurveFitter.fitSegments into mergedScheme. Items move between the builders by being added to
 * another builder while their old slot becomes filler.
 */
package com.aspose.apsrender.drawing;

import com.aspose.geometry.ShapeComparer;
import com.aspose.layout.text.Cluster;
import com.aspose.layout.text.Element2;
import com.aspose.layout.text.LineMarker;
import com.aspose.layout.text.LinePosition;
import com.aspose.layout.text.StreamContext;
import com.aspose.layout.text.TextGroup;
import com.aspose.layout.text.TextLayoutBuilder;
import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;

public class PathMerger
{
    /**
     * All work happens here, and a null input throws ArgumentException. position starts at -1 so
     * the first nextCurve reads group 0.
     */
    public PathMerger(TextLayoutBuilder input)
    {
        if (input == null)
            throw new ArgumentException();
        readyItems = new TextLayoutBuilder();
        activeItems = new TextLayoutBuilder();
        intersectedItems = new TextLayoutBuilder();
        sourceScheme = input;
        mergedScheme = new TextLayoutBuilder();
        position = -1;
        processPath();
    }


    public void processPath()
    {
        // The flag turns false only after nextCurve returns null. That last round runs once more
        // with every active item moved to the intersected set, so n source groups give n+1 rounds.
        boolean analyzeFirstElement = true;
        do
        {
            LineMarker currentElement = nextCurve();
            if (currentElement == null)
            {
                intersectedItems.mergeFrom(activeItems);
                activeItems.clearCache();
                analyzeFirstElement = false;
            }
            else
            {
                buildMatchMap(currentElement);
                addUnmatchedPoints(currentElement);
            }
            // flushActive has to run while matchMap is still filled, because resolveMatches clears
            // it. commitActive then makes the ready items visible to the next group's matching.
            flushActive();
            resolveMatches();
            commitActive();
            mergeRemaining();
        }
        while (analyzeFirstElement);
        sourceScheme.trimEmpty();
        mergedScheme.trimEmpty();
    }


    /**
     * Returns null once position passes the last group, and position advances on every call.
     */
    public LineMarker nextCurve()
    {
        LineMarker element = null;
        position += 1;
        if (position < sourceScheme.groupCount())
            element = new LineMarker(sourceScheme.getGroup(position));
        return element;
    }


    /**
     * A fresh map is built for every source group. An active part with one match is mapped to it.
     * An active part with several matches moves to the intersected set, and each match starts its
     * own ready TextGroup. Matched points are marked, so later active parts and addUnmatchedPoints
     * skip them.
     */
    public void buildMatchMap(LineMarker currentItem)
    {
        matchMap = new Dictionary<LinePosition, LinePosition>();
        for (LinePosition activePart : (Iterable<LinePosition>)activeItems)
        {
            StreamContext currentMatches = findMatchingPoints(activePart, currentItem);
            if (currentMatches.isEmpty() == false)
            {
                if (currentMatches.runCount() == 1)
                {
                    matchMap.addItem(activePart, currentMatches.runAt(0));
                }
                else
                {
                    intersectedItems.addElement(activePart.getItem());
                    activePart.replaceWithFiller();
                    for (LinePosition match : (Iterable<LinePosition>)currentMatches)
                    {
                        TextGroup group = new TextGroup(match);
                        readyItems.addElement(group);
                    }
                }
                markMatchedPoints(currentItem, currentMatches);
            }
        }
        finishMatching();
    }


    /**
     * Active and intersected conflicts are removed together. When the next source group and the
     * current one mostly intersect each other, conflicts found against that next group are removed
     * as well.
     */
    public void finishMatching()
    {
        StreamContext activeCollection = collectMatchingPoints(activeItems, true);
        activeCollection.addMissingRuns(collectMatchingPoints(intersectedItems, false));
        removeCollected(activeCollection);
        if ((position + 1) < sourceScheme.groupCount() &&
            ShapeComparer.isMutuallyMostlyIntersected(sourceScheme.getGroup(position), sourceScheme.getGroup(position + 1)))
        {
            removeCollected(collectMatchingPoints(sourceScheme.getGroup(position + 1), false));
        }
    }


    public static void markMatchedPoints(LineMarker items, StreamContext currentMatches)
    {
        if (currentMatches == null)
            return;
        for (LinePosition point : (Iterable<LinePosition>)currentMatches)
            items.mark(point.getItemIndex());
    }


    /**
     * Collects every unmarked point of the current item, among indexes below
     * getLine().computeAverage(), that contains the active part or lies inside it.
     */
    public static StreamContext findMatchingPoints(LinePosition activePart, LineMarker currentItem)
    {
        if (activePart == null)
            return null;
        StreamContext elements = new StreamContext();
        for (int elementIndex = 0; elementIndex < currentItem.getLine().computeAverage(); elementIndex++)
            if (currentItem.isMarked(elementIndex) == false)
            {
                LinePosition point = currentItem.getLine().positionAt(elementIndex);
                if (ShapeComparer.isContainedBy(activePart.getItem(), point.getItem()) ||
                    ShapeComparer.isContainedBy(point.getItem(), activePart.getItem()))
                    elements.addRun(point);
            }
        return elements;
    }


    public boolean canMerge(TextGroup subArr)
    {
        return ShapeComparer.isOversized(subArr);
    }


    /**
     * For each mapped key not yet collected, takes the union of its bounds with its match's
     * bounds. An empty union collects both at once. Otherwise, every other item of the given
     * collection whose bounds are not separated from that union collects the key, and collects the
     * item too when addMatch is set. With no map yet, the result is empty.
     */
    public StreamContext collectMatchingPoints(IEnumerable activeItems, boolean addMatch)
    {
        StreamContext elements = new StreamContext();
        if (matchMap == null)
            return elements;
        for (LinePosition item : matchMap.getKeys())
        {
            if (elements.containsRun(item))
                continue;
            LinePosition replaceable = matchMap.get_Item(item);
            Bounds bnd = Bounds.union(item.getItem().getTransform().copy(), replaceable.getItem().getTransform().copy()).copy();
            if (bnd.isEmpty())
            {
                elements.addRun(item);
                elements.addRun(replaceable);
                continue;
            }
            for (LinePosition currentItem : (IEnumerable<LinePosition>)activeItems)
            {
                // The key is skipped so it cannot count as overlapping its own union.
                if (LinePosition.equal(currentItem, item))
                    continue;
                if ((elements.containsRun(currentItem) == false) &&
                    isDifferentDirection(bnd.copy(), currentItem.getItem()))

                {
                    if (addMatch)
                        elements.addRun(currentItem);
                    elements.addRun(item);
                }
            }
        }
        return elements;
    }


    /**
     * For each collected entry that is a key, its match becomes a new ready TextGroup and leaves
     * matchMap. Every collected entry's item moves to the intersected set, and its slot becomes
     * filler.
     */
    public void removeCollected(StreamContext collection)
    {
        if (collection == null)
            return;
        TextLayoutBuilder parts = new TextLayoutBuilder();
        TextLayoutBuilder slice = new TextLayoutBuilder();
        for (LinePosition element : (Iterable<LinePosition>)collection)
        {
            if (matchMap.containsKey(element))
            {
                LinePosition part = matchMap.get_Item(element);
                parts.addElement(new TextGroup(part));
                matchMap.removeItemByKey(element);
            }
            slice.addElement(element.getItem());
            element.replaceWithFiller();
        }
        readyItems.mergeFrom(parts);
        intersectedItems.mergeFrom(slice);
    }


    public static boolean isDifferentDirection(Bounds current, Element2 currentItem)
    {
        if (currentItem == null)
            return false;
        // The single bar evaluates both tests. The result is true when either order of
        // isSeparatedBounds reports the boxes are not separated.
        return (ShapeComparer.isSeparatedBounds(currentItem.getTransform().copy(), current.copy()) == false) |
            (ShapeComparer.isSeparatedBounds(current.copy(), currentItem.getTransform().copy()) == false);
    }


    /**
     * Each point left unmarked by buildMatchMap starts its own ready group.
     */
    public void addUnmatchedPoints(LineMarker currentItem)
    {
        if (currentItem == null)
            return;
        for (int i = 0; i < currentItem.getLine().computeAverage(); i++)
        {
            if (currentItem.isMarked(i) == false)
            {
                TextGroup group = new TextGroup(currentItem.getLine().positionAt(i));
                readyItems.addElement(group);
            }
        }
    }


    public void flushActive()
    {
        removeCollected(collectMatchingPoints(readyItems, true));
    }


    /**
     * Appends each match to its key's group. A group whose size is unchanged by the addition is
     * moved through replacement and its old slot filled, while the others stay in place. The map
     * is cleared afterwards.
     */
    public void resolveMatches()
    {
        if (matchMap == null)
            return;
        TextLayoutBuilder replacement = new TextLayoutBuilder();
        for (LinePosition item : matchMap.getKeys())
        {
            TextGroup group = (TextGroup)item.getItem();
            Point2 beginPoint = group.getSize().copy();
            group.addItem(matchMap.get_Item(item));
            if (Point2.equalTo(beginPoint, group.getSize()))
            {
                replacement.addElement(group);
                item.replaceWithFiller();
            }
        }
        matchMap.clear();
        activeItems.trimEmpty();
        if (replacement.activeCount() != 0)
            activeItems.mergeFrom(replacement);
    }


    public void commitActive()
    {
        activeItems.mergeFrom(readyItems);
        readyItems.clearCache();
    }


    /**
     * Each intersected TextGroup that canMerge accepts has its points copied into a Cluster and
     * fitted, and their old slots filled. A two-group result with getScale2 below 0.2 is added as
     * separate points, and any other result as one cluster.
     */
    public void mergeRemaining()
    {
        for (LinePosition part : (Iterable<LinePosition>)intersectedItems)
        {
            TextGroup group = TypeConverter.tryCast(part.getItem(), TextGroup.class);
            if ((group == null) == false)
            {
                if ((canMerge(group)))
                {
                    Cluster subArr = new Cluster();
                    for (LinePosition point : (Iterable<LinePosition>)group)
                        subArr.addElement(point.getItem());
                    for (LinePosition element : (Iterable<LinePosition>)group)
                        element.replaceWithFiller();
                    ArrayList merged = CurveFitter.fitSegments(subArr);
                    for (Cluster elem : (Iterable<Cluster>)merged)
                    {
                        if (elem.groupCount() == 2 && elem.getScale2() < flatnessThreshold)
                            for (LinePosition point2 : (Iterable<LinePosition>)elem)
                                mergedScheme.addElement(point2.getItem());
                        else
                            mergedScheme.addElement(elem);
                    }
                }
            }
        }
        intersectedItems.clearCache();
    }


    public TextLayoutBuilder getResult()
    {
        return mergedScheme;
    }


    private Dictionary<LinePosition, LinePosition> matchMap;
    private TextLayoutBuilder mergedScheme;
    private TextLayoutBuilder sourceScheme;
    private TextLayoutBuilder activeItems;
    private TextLayoutBuilder readyItems;
    private TextLayoutBuilder intersectedItems;
    private static final double flatnessThreshold = 0.2f;
    /**
     * Index of the source group being processed, -1 before the first.
     */
    private int position;
}
