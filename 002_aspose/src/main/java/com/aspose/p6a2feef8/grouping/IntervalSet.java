/*
 * Gathers the text of several nodes into one buffer, recording an Interval with its buffer range
 * for each piece. apply asks NodeMatcher about the first interval's node. On a match,
 * LevelResolver turns the buffer into one value per character, and these values may be raised by
 * one. They are then used to split intervals where the value changes, pushed to each node's root
 * as a flag, and finally written into every node. All text must be appended before apply, because
 * resolution reads the whole buffer at once.
 */
package com.aspose.p6a2feef8.grouping;

import com.aspose.p6a2feef8.CharArray;
import com.aspose.layout.matching.ApplyMode;
import com.aspose.layout.matching.MatchResult;
import com.aspose.layout.matching.NodeMatcher;
import com.aspose.layout.matching.Scope;
import com.aspose.p6a2feef8.nodes.CharCursor;
import com.aspose.layout.nodes.Element2;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.layout.util.Escape;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class IntervalSet
{
    private Element2 node;

    private StringBuilder buffer;

    private List<Interval> intervals;

    public IntervalSet(Element2 node)
    {
        this.node = node;
        buffer = new StringBuilder();
        intervals = new List();
    }

    public Element2 getNode()
    {
        return node;
    }

    public void appendRange(CharCursor cursor, Element2 node)
    {
        if (cursor != null)
        {
            int start = buffer.length();
            int end;
            // The cursor is drained fully; an empty cursor still records a zero-length interval at
            // the current end.
            for (end = start; cursor.hasNext(); end++)
            {
                char ch = cursor.next();
                buffer.appendChar(ch);
            }

            intervals.addItem(new Interval(node, start, end));
        }
    }

    public void appendChar(char ch, Element2 node)
    {
        // A zero character adds nothing, neither text nor interval.
        if (ch != 0)
        {
            int start = buffer.length();
            buffer.appendChar(ch);
            intervals.addItem(new Interval(node, start, start + 1));
        }
    }

    public boolean isEmpty()
    {
        return buffer.length() == 0;
    }

    public void apply()
    {
        // Every append that adds text also adds an interval, so a set with text always has an
        // element 0 here.
        MatchResult result = NodeMatcher.match(((Interval)intervals.get_Item(0)).getNode());
        if (result != null)
        {
            applyChanges(result.getScope(), result.getMode());
        }
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(StringHelper.concat("DR: ", node.describe(), " { <", Escape.escape(buffer.toString()), ">"));
        sb.append(", intervals <");
        boolean first = true;
        for (Iterator iterator = intervals.iterator(); iterator.hasNext();)
        {
            Interval iv = (Interval)iterator.next();
            if (first)
                first = false;
            else
                sb.appendChar(',');
            sb.append(iv.toString());
        }

        sb.append("> }");
        return sb.toString();
    }

    private void applyChanges(final Scope scope, final ApplyMode mode)
    {
        int changes[];
        if ((changes = LevelResolver.resolve(new CharArray(StringHelper.toCharArray(buffer.toString())), scope, intervals)) != null)
        {
            if (mode == ApplyMode.SHIFT)
            {
                // In SHIFT mode every resolved value is raised by one, e.g. 0,1 becomes 1,2.
                for (int i = 0; i < changes.length; i++)
                    changes[i]++;

            }
            // Splitting must come before commitAll so each piece writes its own value.
            remapIntervals(changes);
            propagateFlag(scope);
            commitAll();
        }
    }

    private void remapIntervals(int changes[])
    {
        List iv = new List(intervals.size());
        Interval i;
        for (Iterator iterator = intervals.iterator(); iterator.hasNext(); iv.addRange(splitInterval(i, changes)))
            i = (Interval)iterator.next();

        if (!iv.equals(intervals))
            intervals = iv;
    }

    private static List<Interval> splitInterval(Interval rs, int newValue[])
    {
        List result = new List();
        Element2 node = rs.getNode();
        int start = rs.getStart();
        int end = rs.getEnd();
        int pos = start;
        do
        {
            if (pos >= end)
                break;
            // newValue is indexed by buffer position, so it has to cover every offset from start
            // to end.
            int value = newValue[pos];
            int i = pos;
            for (; pos < end && newValue[pos] == value; pos++);
            // An interval with one value throughout is reused with the new value. Otherwise [3,7)
            // with values 1,1,2,2 becomes [3,5) value 1 and [5,7) value 2, both anchored at 3, so
            // applyValue targets offsets 0..2 and 2..4 of the node.
            if (rs.getStart() == i && rs.getEnd() == pos)
            {
                rs.setValue(value);
            }
            else
            {
                rs = new Interval(node, start, i, pos, value);
            }
            result.addItem(rs);
        }
        while ((true));
        return result;
    }

    private void commitAll()
    {
        for (Iterator iterator = intervals.iterator(); iterator.hasNext(); ((Interval)iterator.next()).applyValue());
    }

    private void propagateFlag(Scope scope)
    {
        // Only a TRAILING scope gives flag 1; every other scope, including null, gives 0.
        int flag = scope != Scope.TRAILING ? 0 : 1;
        for (Iterator iterator = intervals.iterator(); iterator.hasNext(); setNodeFlag(((Interval)iterator.next()).getNode(), flag));
    }

    // Walks up to the nearest root node and gives it the flag if it has no value yet.
    private static void setNodeFlag(Element2 node, int flag)
    {
        Object obj = node;
        do
        {
            if (obj == null)
                break;
            if (TypeConverter.isInstance(obj, Node2.class))
            {
                Node2 nd2 = (Node2)obj;
                if (nd2.isRoot())
                {
                    // The first root reached ends the walk even if it already has a value, so an
                    // earlier flag is never overwritten; a node with no root ancestor is left
                    // unchanged.
                    if (nd2.getValue() < 0)
                        nd2.setValue(flag);
                    break;
                }
            }
            obj = ((Element2) (obj)).getParent();
        }
        while ((true));
    }
}
