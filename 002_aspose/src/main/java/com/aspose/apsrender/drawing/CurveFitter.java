/*
 * Splits clusters of grouped elements into smaller clusters by geometry. splitLongCurves and
 * fitSegments feed each cluster to fitPath. fitPath partitions its groups with the recursive
 * fitRange and wraps leftover elements as one-element clusters. refineSegments then splits
 * two-group pieces with isSplitNeeded and larger pieces with splitAtCorners, and subdivideByLength
 * can cut further where group widths jump. Groups are moved out of the source cluster with
 * PathOptimizer.moveTerminal, so the source is consumed as fitting proceeds.
 */
package com.aspose.apsrender.drawing;

import com.aspose.geometry.Extrema;
import com.aspose.geometry.ShapeComparer;
import com.aspose.geometry.Statistics;
import com.aspose.layout.text.Cluster;
import com.aspose.layout.text.Element2;
import com.aspose.layout.text.LinePosition;
import com.aspose.layout.text.PictureNode;
import com.aspose.layout.text.StreamContext;
import com.aspose.layout.text.SelectionSet;
import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;

public class CurveFitter
{
    /**
     * Used twice: as the height ratio above which isSplitNeeded splits a pair, and in
     * splitAtCorners as the divisor that turns the average ratio into the corner cut-off, e.g.
     * average 1.1 gives cut-off 1.0.
     */
    private static final float ratioThreshold = 1.1f;


    /**
     * Returns true when at least one cluster fitted into more than one piece, and false for a null
     * selection. Clusters already present in scheme are skipped. Pieces are gathered in selSet and
     * added only after the loop, so the selection being walked does not grow while it is iterated.
     */
    public static boolean splitLongCurves(SelectionSet selection, StreamContext scheme)
    {
        if (selection == null)
            return false;
        boolean segmentSplit = false;
        SelectionSet selSet = new SelectionSet();
        for (LinePosition current : (Iterable<LinePosition>)selection)
        {
            if ((current.getItem() instanceof Cluster) && !scheme.containsRun(current))
            {
                Cluster oldCurve = (Cluster)current.getItem();
                oldCurve.trimEmpty();
                ArrayList divided = fitSegments(oldCurve);
                for (Element2 subPart : (Iterable<Element2>)divided)
                    selSet.addElement(subPart);
                // The cluster's content now lives in the pieces, so its own slot becomes filler.
                current.replaceWithFiller();
                if (divided.size() > 1)
                    segmentSplit = true;
            }
        }
        selection.addAll(selSet);
        return segmentSplit;
    }


    public static ArrayList fitSegments(Cluster shape)
    {
        return fitPath(shape, false);
    }


    /**
     * Returns null for a null shape and an empty list when activeCount is 0. fitRange covers
     * groups 0 to groupCount-1. Any element it leaves in the shape becomes its own one-element
     * cluster. With divide set, pieces are cut further with a width limit of 1.3.
     */
    public static ArrayList fitPath(Cluster shape, boolean divide)
    {
        if (shape == null)
            return null;
        ArrayList resultSeg = new ArrayList();
        if (shape.activeCount() != 0)
        {
            ArrayList range = fitRange(shape, 0, shape.groupCount() - 1);
            shape.trimEmpty();
            if (!shape.isEmpty())
                for (LinePosition piece : (Iterable<LinePosition>)shape)
                {
                    Cluster smallerSegment = new Cluster();
                    smallerSegment.addElement(piece.getItem());
                    piece.replaceWithFiller();
                    range.addItem(smallerSegment);
                }
            resultSeg.addRange(range);
        }
        refineSegments(resultSeg);
        return ((divide) ? subdivideByLength(resultSeg, 1.3f) : resultSeg);
    }


    /**
     * Clusters with one group pass through unchanged. For the others, a run starts with the first
     * element of the previous group and grows while each group's X size exceeds the one before by
     * less than limitScale times the cluster's scale. Only element 0 of each group is taken.
     * Example: scale 10 and limit 1.3 give a step limit of 13. X sizes 20, 30, 50 give pieces
     * [g0,g1] and [g2].
     */
    public static ArrayList subdivideByLength(ArrayList source, float limitScale)
    {
        if (source == null)
            return null;
        ArrayList modified = new ArrayList(source.size());
        for (Cluster segment : (Iterable<Cluster>)source)
            if (segment.groupCount() != 1)
            {
                int elementIndex = 1;
                while ((elementIndex < segment.groupCount()))
                {
                    Cluster subArr = new Cluster();
                    subArr.addElement(segment.getGroup(elementIndex - 1).getElement(0));
                    boolean sameLength;
                    do
                    {
                        sameLength = segment.getGroup(elementIndex).getSize().getX() - segment.getGroup(elementIndex - 1).getSize().getX() < limitScale * segment.getScale();
                        if (sameLength == false)
                            break;
                        subArr.addElement(segment.getGroup(elementIndex).getElement(0));
                        elementIndex += 1;
                    }
                    while (!(elementIndex == segment.groupCount() || sameLength == false));
                    modified.addItem(subArr);
                    // A break at the last group leaves no later pass to start a run with it, so
                    // that group is emitted alone here.
                    if (sameLength == false && elementIndex == segment.groupCount() - 1)
                    {
                        subArr = new Cluster();
                        subArr.addElement(segment.getGroup(elementIndex).getElement(0));
                        modified.addItem(subArr);
                    }
                    // Skips past the group that broke the run, so the next run begins with that
                    // group as elementIndex-1. When the run reached the end, this exits the loop.
                    elementIndex += 1;
                }
            }
            else
                modified.addItem(segment);
        return modified;
    }


    /**
     * Each multi-group cluster is replaced by its refined pieces, and one-group clusters stay
     * where they are. Replaced indexes are recorded and removed back to front so earlier removals
     * do not shift later indexes. Replacements are appended at the end. This also moves an unsplit
     * two-group cluster to the end of the list.
     */
    public static void refineSegments(ArrayList source)
    {
        if (source == null)
            return;
        ArrayList missingSegs = new ArrayList();
        ArrayList removed = new ArrayList();
        for (int i = 0; i < source.size(); i++)
        {
            Cluster element = (Cluster)source.get_Item(i);
            if (element.groupCount() != 1)
            {
                ArrayList repaced;
                if (element.groupCount() == 2)
                {
                    repaced = new ArrayList();
                    if (isSplitNeeded(element))
                    {
                        Cluster first = new Cluster();
                        PathOptimizer.moveTerminal(element, 0, first);
                        repaced.addItem(first);
                        Cluster second = new Cluster();
                        PathOptimizer.moveTerminal(element, 1, second);
                        repaced.addItem(second);
                    }
                    else
                    {
                        repaced.addItem(element);
                    }
                }
                else
                {
                    repaced = splitAtCorners(element);
                }
                removed.addItem(i);
                missingSegs.addRange(repaced);
            }
        }
        for (int i = removed.size() - 1; i >= 0; i--)
        {
            source.removeAt((Integer)removed.get_Item(i));
        }
        source.addRange(missingSegs);
    }


    /**
     * Throws ArgumentException for null. Returns true when group 1 is more than 1.1 times as tall
     * as group 0, e.g. heights 10 then 12 give 1.2. Only a taller second group passes this test,
     * since 12 then 10 gives about 0.83. Otherwise it returns true when the scales differ by 1.5
     * or more or the kinds fail StringHelper.sameKind.
     */
    public static boolean isSplitNeeded(Cluster shape)
    {
        if (shape == null)
            throw new ArgumentException();

        boolean isDifferent = (shape.getGroup(1).getTransform().getHeight() / shape.getGroup(0).getTransform().getHeight()) > ratioThreshold;
        if (!isDifferent)
            isDifferent |= MathHelper.abs(shape.getGroup(0).getScale() - shape.getGroup(1).getScale()) >= 1.5f ||
                !StringHelper.sameKind(shape.getGroup(0).getKind(), shape.getGroup(1).getKind());

        return isDifferent;
    }

    /**
     * Each group's height is taken as a fraction of the whole cluster's height. With a high
     * spread, group 0 is peeled off and the rest is refined recursively. Otherwise the cluster is
     * cut after every group whose ratio falls below average / 1.1. Each piece holds the groups
     * since the previous cut, and the remainder forms a final piece.
     */
    public static ArrayList splitAtCorners(Cluster segment)
    {
        if (segment == null)
            return null;
        ArrayList result = new ArrayList();
        List<Double> ratio = new List<Double>();
        for (int i = 0; i < segment.groupCount(); i++)
        {
            ratio.addItem((double)segment.getGroup(i).getTransform().getHeight() / segment.getTransform().getHeight());
        }

        float offset = segment.getGroup(0).getTransform().getY() - segment.getTransform().getY();
        // The first ratio also carries group 0's Y offset from the cluster. Example: cluster
        // height 20, and group 0 of height 10 with Y 4 greater than the cluster's, gives 0.5 + 0.2
        // = 0.7.
        ratio.set_Item(0, ratio.get_Item(0) + (offset / segment.getTransform().getHeight()));

        double average = 0;
        double spread = 0;
        // the average and the spread come back through these arrays
        double[] averageOut = { average };
        double[] spreadOut = { spread };
        double coefficient = Statistics.coefficientOfVariation(ratio, averageOut, spreadOut);
        average = averageOut[0];
        spread = spreadOut[0];

        if (coefficient > correlationThreshold)
        {
            Cluster subSegBase = new Cluster();
            PathOptimizer.moveTerminal(segment, 0, subSegBase);
            result.addItem(subSegBase);
            segment.trimEmpty();
            ArrayList listOfTo = new ArrayList(1);
            listOfTo.addItem(segment);
            // The remainder has one group fewer, so this recursion either ends in the two-group
            // isSplitNeeded test or splits again.
            refineSegments(listOfTo);
            result.addRange(listOfTo);
        }
        else
        {
            // Example: an average of 0.9 gives a cut-off of about 0.818, so a group with ratio 0.6
            // closes a piece.
            double corners = average / ratioThreshold;
            int correctionCount = 0;
            for (int i = 0; i < segment.groupCount(); i++)
            {
                if (ratio.get_Item(i) < corners)
                {
                    Cluster subSeg = new Cluster();
                    // The indexes are the original group positions, and the cluster is trimmed
                    // only after this loop.
                    for (int j = correctionCount; j < i + 1; j++)
                        PathOptimizer.moveTerminal(segment, j, subSeg);
                    correctionCount = i + 1;
                    result.addItem(subSeg);
                }
            }
            segment.trimEmpty();
            if (segment.activeCount() != 0)
                result.addItem(segment);
        }
        return result;
    }


    /**
     * For a range of one or two groups, moves them into one cluster. Otherwise it seeds a cluster
     * with the two groups at the smallest gap. It grows outward while each next gap is within 0.15
     * times the seed's scale of that minimum, or while a PictureNode starts the neighbour group or
     * the range's first group. The untouched ranges on either side are then fitted recursively,
     * and the seed piece comes first in the result.
     */
    public static ArrayList fitRange(Cluster shape, int first, int last)
    {
        if (shape == null)
            return null;
        ArrayList segments = new ArrayList();
        if (last - first <= 1)
        {
            Cluster sub = new Cluster();
            PathOptimizer.moveTerminal(shape, first, sub);
            if (last - first == 1)
                PathOptimizer.moveTerminal(shape, last, sub);
            segments.addItem(sub);
        }
        else
        {
            // Gap k lies between groups first+k and first+k+1, which is why the seed takes
            // first+ge and first+ge+1.
            List<Double> gaps = shape.gapsBetween(first, last + 1);
            int ge = 0;
            int[] geOut = { ge };
            double minGap = Extrema.findMin(gaps, geOut); // minimal gap between elements; its index comes back through geOut
            ge = geOut[0];

            Cluster subSegment = new Cluster();

            PathOptimizer.moveTerminal(shape, first + ge, subSegment);
            PathOptimizer.moveTerminal(shape, first + ge + 1, subSegment);
            segments.addItem(subSegment);

            double unit = subSegment.getScale();
            int infLeft = 0;
            int infRight = 0;
            for (int i = 0; i < 2; i++)
            {
                int differences = 0;
                boolean ok;
                do
                {
                    differences += 1;
                    int number = ((i == 0) ? ((first + ge) - differences) : ((first + ge) + differences));
                    // number indexes a gap and must stay within first to last-1.
                    ok = ((number >= first)) & (number < last);

                    if (ok)
                    {
                        if (i == 0)
                            infLeft = differences;
                        else
                            infRight = differences;
                        // Going left, the group at number lies left of the gap. Going right, the
                        // group at number+1 lies right of it. Example: minimum gap 2 and scale 4
                        // give a tolerance of 0.6, so a gap of 2.1 pulls in its group while a gap
                        // of 5 stops the walk.
                        if (ShapeComparer.withinTolerance(gaps.get_Item(number - first), minGap, 0.15f * unit) ||
                            (shape.getGroup(number).getElement(0) instanceof PictureNode) ||
                            (shape.getGroup(first).getElement(0) instanceof PictureNode))
                            PathOptimizer.moveTerminal(shape, number + i, subSegment);
                        else
                            break;
                    }
                }
                while (ok);
            }
            // infLeft counts the step that stopped the walk, so firstTwin is the nearest untouched
            // group on the left. When firstTwin equals first, that group is left for fitPath's
            // leftover pass.
            int firstTwin = first + ge - infLeft;
            if (firstTwin > first)
                segments.addRange(fitRange(shape, first, firstTwin));
            int n2 = first + ge + infRight + 1;
            if (n2 < last)
                segments.addRange(fitRange(shape, n2, last));
        }
        return segments;
    }


    private static final float tolerance = 0.15f;
    private static final float maxDistance = 1.5f;
    /**
     * Coefficient of variation above which splitAtCorners peels off the first group instead of
     * cutting at low ratios.
     */
    private static final double correlationThreshold = 0.65;
    private static final float lengthScale = 1.3f;
}
