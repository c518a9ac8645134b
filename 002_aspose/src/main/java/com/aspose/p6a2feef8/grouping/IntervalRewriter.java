/*
 * Static entry points for two layout passes. finish collects interval sets from a layout block,
 * drops those with no text and applies each one so its nodes take resolved values. normalize
 * gathers segments from a line's inline items, clears flags on simple segments at level -1 and
 * flattens compound segments one level. It then reverses runs of segments by level from the
 * highest down, marks every segment and writes the resulting items back through RunGrouper.
 * Reversal needs the flattened list and the bounds computed from it, so these steps must keep
 * their order.
 */
package com.aspose.p6a2feef8.grouping;

import com.aspose.p6a2feef8.Cursor;
import com.aspose.p6a2feef8.ListCursor;
import com.aspose.drawing.internal.LineLayout;
import com.aspose.layout.area.inline.InlineItem;
import com.aspose.layout.nodes.layout.LayoutBlock;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.convert.ItemConverter;

import java.util.Iterator;

public class IntervalRewriter
{
    private IntervalRewriter()
    {
    }

    public static void finish(LayoutBlock result)
    {
        List<IntervalSet> entries;
        // collectEntries fills the given stack; activeEntries then keeps only sets whose buffer
        // holds text, which also guarantees that IntervalSet.apply finds at least one interval.
        Stack context = result.collectEntries(new Stack());
        entries = activeEntries(context);
        executeAll(entries);
    }

    public static void normalize(LineLayout layout)
    {
        int i1;
        int level;
        List<Segment> result = collectItems(layout.getItems(), new List<Segment>());
        for (i1 = 0; i1 < result.size(); i1++)
        {
            Segment segment = result.get_Item(i1);
            // Simple segments at level -1 get every flag zeroed, and the array is handed back
            // through setFlags after clearing.
            if (segment.isSimple() && segment.getLevel() == -1)
            {
                int[] flags = segment.getFlags();
                if (flags != null)
                {
                    int i = 0;
                    do
                    {
                        if (i >= flags.length)
                            break;
                        flags[i] = 0;
                        i++;
                    }
                    while ((true));
                    segment.setFlags(flags);
                }
            }
        }

        int[] res = null;
        // Bounds are computed after flattening, so children of compound segments count too. With
        // no segments updateBounds is never called, res[1] stays Integer.MIN_VALUE and no reversal
        // happens.
        result = flattenItems(result);
        res = computeBounds(result, res);
        int minLevel = res[0];
        i1 = res[1];
        if (i1 > 0)
        {
            // reverse runs from the highest level down to the lowest odd level
            int startLevel0 = minLevel;
            // Rounds an even lowest level up to the next odd one: with levels 0..2 the passes run
            // at 2 then 1; with levels 2..3 only level 3 is reversed.
            startLevel0 = (startLevel0 & 1) == 0 ? startLevel0 + 1 : startLevel0;
            level = i1;
            do
            {
                if (level < startLevel0)
                    break;
                result = reverseRunsFrom(result, level);
                level--;
            }
            while ((true));
        }
        applyFlag(result, true);
        result = identity(result);
        store(layout, result);
    }

    private static void executeAll(List<IntervalSet> entries)
    {
        Cursor cursor = new ListCursor<IntervalSet>(entries);
        do
        {
            if (!cursor.hasNext())
                break;
            IntervalSet entry = (IntervalSet)cursor.next();
            entry.apply();
        }
        while ((true));
    }

    private static List<Segment> collectItems(List<InlineItem> items, List<Segment> result)
    {
        Cursor cursor = new ListCursor<InlineItem>(items);
        do
        {
            if (!cursor.hasNext())
                break;
            InlineItem item = (InlineItem)cursor.next();
            result = item.collectInto(result);
        }
        while ((true));
        return result;
    }

    /**
     * Only one level is flattened: children of a compound segment are added as they are, even if
     * they are compound themselves.
     */
    private static List<Segment> flattenItems(List<Segment> items)
    {
        List result = new List();
        Cursor cursor = new ListCursor<Segment>(items);
        do
        {
            if (!cursor.hasNext())
                break;
            Segment seg = (Segment)cursor.next();
            if (seg.isSimple())
            {
                result.addItem(seg);
            }
            else
            {
                result.addRange(seg.getChildren());
            }
        }
        while ((true));
        if (!result.equals(items))
            items = result;
        return items;
    }

    private static int[] computeBounds(List<Segment> items, int[] result)
    {
        if (result == null)
            result = new int[] { Integer.MAX_VALUE, Integer.MIN_VALUE };
        Cursor cursor = new ListCursor<Segment>(items);
        do
        {
            if (!cursor.hasNext())
                break;
            Segment seg = (Segment)cursor.next();
            seg.updateBounds(result);
        }
        while ((true));
        return result;
    }

    /**
     * Each maximal run of segments at or above the level is emitted back to front, while lower
     * segments keep their place. For levels [0,2,2,1,0] at level 1, segments s1..s3 come out as
     * s3,s2,s1.
     */
    private static List<Segment> reverseRunsFrom(List<Segment> items, int level)
    {
        List result = new List();
        int count = items.size();
        int i = 0;
        do
        {
            if (i >= count)
                break;
            Segment seg = items.get_Item(i);
            if (seg.getLevel() < level)
            {
                result.addItem(seg);
            }
            else
            {
                int j = i;
                do
                {
                    if (j >= count || items.get_Item(j).getLevel() < level)
                        break;
                    j++;
                }
                while ((true));
                if (i < j)
                    result.addRange(reverseRange(items, i, j));
                // Setting i to j-1 lets the following i++ resume at the first segment below the
                // level.
                i = j - 1;
            }
            i++;
        }
        while ((true));
        if (!result.equals(items))
            items = result;
        return items;
    }

    private static List<Segment> reverseRange(List<Segment> items, int start, int end)
    {
        int length = end - start;
        List result = new List(length);
        if (length > 0)
        {
            for (int i = 0; i < length; i++)
            {
                Segment seg = items.get_Item(start + (length - i - 1));
                // reverse is called on a segment in every pass that includes it, so a level-3
                // segment taken through passes 3, 2 and 1 is reversed three times.
                seg.reverse();
                result.addItem(seg);
            }

        }
        return result;
    }

    private static void applyFlag(List<Segment> items, boolean flag)
    {
        Cursor cursor = new ListCursor<Segment>(items);
        do
        {
            if (!cursor.hasNext())
                break;
            Segment seg = (Segment)cursor.next();
            seg.setFlag(flag);
        }
        while ((true));
    }

    private static List<Segment> identity(List<Segment> items)
    {
        return items;
    }

    private static void store(LineLayout layout, List<Segment> items)
    {
        // Each segment is replaced by its InlineItem in the reordered order, and RunGrouper
        // regroups that list before it is stored on the layout.
        List converted = ((items)).convertAll(new ItemConverter<Segment, InlineItem>()
        {
            @Override
            public InlineItem convert(Segment segment)
            {
                return segment.getItem();
            }
        });
        layout.setItems(wrap(converted));
    }

    private static List<InlineItem> wrap(List<InlineItem> items)
    {
        return (new RunGrouper(items)).group();
    }

    private static List<IntervalSet> activeEntries(Stack source)
    {
        List result = new List();
        Iterator iterator = source.iterator();
        do
        {
            if (!iterator.hasNext())
                break;
            IntervalSet entry = (IntervalSet)iterator.next();
            if (!entry.isEmpty())
                result.addItem(entry);
        }
        while ((true));
        return result;
    }
}
