/*
 * Records one node's slice [start, end) of a shared text buffer, with an anchor and a value that
 * starts at -1. The anchor is the buffer offset where that node's text begins. IntervalSet creates
 * these while collecting text and splits them where the resolved value changes. It then calls
 * applyValue so each node receives its value. equals and hashCode compare pieces by node identity
 * and range.
 */
package com.aspose.p6a2feef8.grouping;

import com.aspose.p6a2feef8.nodes.CharBuffer;
import com.aspose.layout.nodes.Element2;
import com.aspose.layout.nodes.inline.BreakNode;
import com.aspose.layout.nodes.inline.CharNode;
import com.aspose.layout.nodes.inline.GroupNode;
import com.aspose.layout.nodes.inline.LabelNode;
import com.aspose.layout.nodes.inline.ValueNode;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

class Interval
{
    private Element2 node;

    private int anchor;

    private int start;

    private int end;

    private int value;

    public Interval(Element2 node, int start, int end)
    {
        // The short form sets the anchor equal to start, so applyValue on a CharBuffer begins at
        // offset 0 of the node.
        this(node, start, start, end, -1);
    }

    public Interval(Element2 node, int anchor, int start, int end, int value)
    {
        this.node = node;
        this.anchor = anchor;
        this.start = start;
        this.end = end;
        this.value = value;
    }

    public Element2 getNode()
    {
        return node;
    }

    private int getAnchor()
    {
        return anchor;
    }

    public int getStart()
    {
        return start;
    }

    public int getEnd()
    {
        return end;
    }

    private int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        this.value = value;
    }

    public int length()
    {
        return end - start;
    }

    public String getText()
    {
        // For a CharBuffer this returns the node's whole buffer, not only the characters between
        // start and end; other node kinds yield null.
        if (TypeConverter.isInstance(node, CharBuffer.class))
            return ((CharBuffer)node).getBuffer().toString();
        if (TypeConverter.isInstance(node, CharNode.class))
            return StringHelper.fromChars(new char[] {
                ((CharNode)node).getSymbol()
            });
        else
            return null;
    }

    public void applyValue()
    {
        // Offsets are made relative to the node: an interval [5,8) with anchor 3 sets range 2..5
        // of the buffer. BreakNode and any unlisted node type are left untouched.
        if (TypeConverter.isInstance(node, CharBuffer.class))
            ((CharBuffer)node).setRange(value, start - anchor, end - anchor);
        else
        if (TypeConverter.isInstance(node, CharNode.class))
            ((CharNode)node).setValue(value);
        else
        if (TypeConverter.isInstance(node, ValueNode.class))
            ((ValueNode)node).setValue(value);
        else
        if (TypeConverter.isInstance(node, GroupNode.class))
            ((GroupNode)node).setValue(value);
        else
        if (TypeConverter.isInstance(node, LabelNode.class))
            ((LabelNode)node).setValue(value);
    }

    @Override
    public boolean equals(Object o)
    {
        // Anchor and value are ignored, so a piece whose value changed still equals one with the
        // same node, start and end.
        if (TypeConverter.isInstance(o, Interval.class))
        {
            Interval irs = (Interval)o;
            if (irs.getNode() != node)
                return false;
            if (irs.getStart() != start)
                return false;
            if (irs.getEnd() != end)
                return false;
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Mixes the same three fields as equals; for example a null node with start 2 and end 5
        // gives mixed 2, then (2^5)+(2<<11) = 7+4096 = 4103.
        int hash = node != null ? node.hashCode() : 0;
        int mixed = (hash ^ start) + (hash << 19);
        return (mixed ^ end) + (mixed << 11);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // Output looks like C[3,4][3](1): a type letter, the range, the anchor, then the value.
        int c = TypeConverter.isInstance(node, CharBuffer.class) ?
                      ((int) ('T')) : TypeConverter.isInstance(node, CharNode.class) ? ((int) ('C')) : TypeConverter.isInstance(node, BreakNode.class) ? ((int) ('B')) : TypeConverter.isInstance(node, ValueNode.class) ? ((int) ('#')) : TypeConverter.isInstance(node, GroupNode.class) ? ((int) ('G')) : TypeConverter.isInstance(node, LabelNode.class) ? ((int) ('L')) : ((int) ('?'));
        sb.appendChar((char)c);
        sb.append(StringHelper.concat("[", Int32Converter.toString(start), ",", Int32Converter.toString(end), "][", Int32Converter.toString(anchor), "](", Int32Converter.toString(value), ")"));
        return sb.toString();
    }
}
