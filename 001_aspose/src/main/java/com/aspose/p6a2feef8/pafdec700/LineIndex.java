/*
 * Stores lines of tokens together with the running width at the end of each line, and works out
 * how far a width budget reaches from a given Cursor. addLines appends lines and their cumulative
 * end offsets. advanceWithin, skipTo and seekEnd write their result into the one shared cursor.
 * splitBreaks and splitCatches drive that cursor through a node's span and cut it into successive
 * graph nodes, starting a new node each time the size budget runs out. Callers that need the old
 * position must copy the cursor before moving it.
 */
package com.aspose.p6a2feef8.pafdec700;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.internal.internal.DefaultValue;

public class LineIndex
{
	/**
	 * Each entry is a list of Token; offsets holds, at the same position, the cumulative
	 * box-and-glue width at that line's end.
	 */
	private ArrayList lines;
	private ArrayList offsets;
	private boolean started;
	/**
	 * Line count at the moment started was last set, so the first line of the current batch.
	 */
	private int startOffset;
	private com.aspose.internal.text.TextSource source;
	private Cursor cursor;

	public LineIndex(com.aspose.internal.text.TextSource source)
	{
		lines = null;
		offsets = null;
		started = false;
		startOffset = 0;
		this.source = source;
		cursor = new Cursor(this);
	}

	public void reset()
	{
		lines = null;
		offsets = null;
		started = false;
		startOffset = 0;
		cursor.reset();
	}

	public Cursor getCursor()
	{
		return cursor;
	}

	public com.aspose.internal.text.TextSource getSource()
	{
		return source;
	}

	/**
	 * Returns the total width of all lines, or 0 when none exist.
	 */
	public int getLastOffset()
	{
		if (offsets == null || offsets.size() == 0)
		{
			return 0;
		}
		return DefaultValue.unbox(offsets.get_Item(offsets.size() - 1), int.class).intValue();
	}

	public boolean hasLines()
	{
		return lines != null && lines.size() > 0;
	}

	public void clearStarted()
	{
		started = false;
	}

	public boolean isStarted()
	{
		return started;
	}

	/**
	 * Only box and glue widths count toward a line's width. For example, a previous end of 30 and
	 * a line with box 5, glue 2 and a penalty stores 37. startOffset is fixed by the first call
	 * after clearStarted.
	 */
	public void addLines(ArrayList lines)
	{
		if (this.lines == null)
		{
			this.lines = new ArrayList();
			this.offsets = new ArrayList();
		}
		if (!started)
		{
			started = true;
			startOffset = this.lines.size();
		}
		com.aspose.internal.SequenceIterator outer = new com.aspose.internal.ArrayListIterator(lines);
		while (outer.moveNext())
		{
			ArrayList line = (ArrayList)outer.getCurrent();
			TokenHelper.prepare(line);
			int width = 0;
			this.lines.addItem(line);
			com.aspose.internal.SequenceIterator inner = new com.aspose.internal.ArrayListIterator(line);
			while (inner.moveNext())
			{
				Token token = (Token)inner.getCurrent();
				if (!token.isBox() && !token.isGlue())
				{
					continue;
				}
				width += token.getWidth();
			}
			// getLastOffset still returns the previous line's end here, because this line's offset
			// is not yet added.
			offsets.addItem(DefaultValue.box(getLastOffset() + width));
		}
	}

	public void restoreCursor(Cursor c)
	{
		cursor.offset = c.offset;
		cursor.element = c.element;
		cursor.index = c.index;
	}

	public boolean isBeforeEnd()
	{
		return cursor.offset < getLastOffset();
	}

	/**
	 * With index -1 this counts every line.
	 */
	public int getRemainingLines()
	{
		return lines.size() - 1 - cursor.index;
	}

	public boolean hasNextInLine()
	{
		return cursor.element < ((ArrayList)lines.get_Item(cursor.index)).size() - 1;
	}

	public ArrayList getLine(int index)
	{
		if (lines == null)
		{
			return null;
		}
		return (ArrayList)lines.get_Item(index);
	}

	/**
	 * Advances from c by at most size: first over whole lines whose end fits, then to break points
	 * inside the next line. A break point is a glue that follows a box, or a penalty below
	 * INFINITY. Returns the width gained and sets cursor.offset to c.offset plus it. Index and
	 * element change only when the gain is positive. If size is 0 or less, the offset is reset to
	 * c's and 0 is returned.
	 */
	public int advanceWithin(Cursor c, int size, boolean ignoreEmpty)
	{
		if (size <= 0)
		{
			cursor.offset = c.getOffset();
			return 0;
		}
		int lim = 0;
		Token token = null;
		boolean ok = false;
		int i = c.index;
		int j = c.element;
		// The step starts at the next line when c is before all lines or at the last token of its
		// line.
		if (i == -1 || j == ((ArrayList)lines.get_Item(i)).size() - 1)
		{
			i++;
			j = 0;
		}
		else
		{
			j++;
		}
		if (lines.size() - 1 > i)
		{
			// Jumps to the first line of the current batch and counts the width up to the end of
			// the line before it. For example, startOffset 3, offsets[2] 40 and c.offset 10 give
			// lim 30.
			if (!ignoreEmpty && isStarted() && startOffset > 0)
			{
				lim = DefaultValue.unbox(offsets.get_Item(startOffset - 1), int.class).intValue() - c.offset;
				i = startOffset;
				j = 0;
			}
			// With offsets 20, 35, 50, c.offset 0 and size 40, lim becomes 20 and then 35, and the
			// loop stops at i 2.
			while (DefaultValue.unbox(offsets.get_Item(i), int.class).intValue() - c.offset <= size)
			{
				lim = DefaultValue.unbox(offsets.get_Item(i), int.class).intValue() - c.offset;
				ok = true;
				i++;
				j = 0;
			}
		}
		com.aspose.internal.SequenceIterator it = new com.aspose.internal.ArrayListIterator((ArrayList)lines.get_Item(i), j);
		int res = 0;
		int breakAt = -1;
		int nextBreak = -1;
		// Accept breakpoints within the line as long as the accumulated width still fits
		while (!ok || lim <= size)
		{
			// If no whole line fit, the first pass only measures up to the first break. Later
			// passes commit the width and break found by the pass before.
			if (!ok)
			{
				ok = true;
			}
			else
			{
				res = lim;
				breakAt = nextBreak;
			}
			boolean spaced = false;
			while (it.moveNext())
			{
				token = (Token)it.getCurrent();
				if (token.isBox())
				{
					lim += token.getWidth();
					spaced = true;
				}
				else if (token.isGlue())
				{
					// Glue is a break only after a box. Glue before any box adds its width
					// instead.
					if (spaced)
					{
						nextBreak = it.getIndex();
						break;
					}
					spaced = false;
					lim += token.getWidth();
				}
				else if (token.getPenalty() < Token.INFINITY)
				{
					nextBreak = it.getIndex();
					break;
				}
			}
		}
		if (!ok)
		{
			res = 0;
		}
		else if (res > 0)
		{
			// If no break inside the line was committed, the cursor lands at the end of the last
			// whole line, i-1.
			cursor.index = ((breakAt != -1) ? i : (i - 1));
			cursor.element = ((breakAt != -1) ? breakAt : ((ArrayList)lines.get_Item(cursor.index)).size() - 1);
		}
		cursor.offset = c.getOffset() + res;
		return res;
	}

	/**
	 * Works with whole lines only. It moves past lines after c.index whose end lies within len of
	 * c.offset, leaves element unchanged and returns the width covered.
	 */
	public int skipTo(Cursor c, int len)
	{
		int lim;
		int i;
		for (lim = 0, i = c.index + 1; i < lines.size() && DefaultValue.unbox(offsets.get_Item(i), int.class).intValue() - c.offset <= len; ++i)
		{
			lim = DefaultValue.unbox(offsets.get_Item(i), int.class).intValue() - c.offset;
		}
		cursor.index = i - 1;
		cursor.offset = c.offset + lim;
		return lim;
	}

	/**
	 * Requires at least one line.
	 */
	public void seekEnd()
	{
		cursor.offset = getLastOffset();
		cursor.index = lines.size() - 1;
		cursor.element = ((ArrayList)lines.get_Item(cursor.index)).size() - 1;
	}

	/**
	 * Only the size of dels is used: that many lines and offsets are dropped from the end.
	 */
	public void removeLines(ArrayList dels)
	{
		for (int i = 0; i < dels.size(); ++i)
		{
			lines.removeAt(lines.size() - 1);
			offsets.removeAt(offsets.size() - 1);
		}
	}

	/**
	 * Starts at n.tokenStart. When advanceWithin gains nothing, a node is created after last that
	 * spans from last.tokenStart to the cursor, and the budget s goes back to size. A final node
	 * always covers the span up to the total end.
	 */
	public void splitBreaks(Node n, NodeGraph graph, int size)
	{
		cursor.offset = n.tokenStart.getOffset();
		cursor.index = n.tokenStart.getIndex();
		cursor.element = n.tokenStart.getElement();
		int s = size;
		Node last = n;
		while (cursor.offset < getLastOffset())
		{
			// At index -1 or at a line's last element, the rest to consider is the next line.
			int li = (cursor.index == -1 || cursor.element == ((ArrayList)lines.get_Item(cursor.index)).size() - 1) ? cursor.index + 1 : cursor.index;
			// The rest of line li fits in the remaining budget s.
			if (DefaultValue.unbox(offsets.get_Item(li), int.class).intValue() - cursor.offset <= s)
			{
				// For example, offsets[li] 50, cursor.offset 30 and s 25 leave s at 5 and move the
				// cursor to 50.
				s -= DefaultValue.unbox(offsets.get_Item(li), int.class).intValue() - cursor.offset;
				cursor.index = li;
				cursor.offset = DefaultValue.unbox(offsets.get_Item(li), int.class).intValue();
				cursor.element = ((ArrayList)lines.get_Item(li)).size() - 1;
			}
			else
			{
				int adv = advanceWithin(cursor, s, true);
				if (adv > 0)
				{
					s -= adv;
				}
				else
				{
					Node nn = (Node)graph.createNode(n.owner, last.index + 1, 1, cursor.offset - last.tokenStart.getOffset(), 0, 0, DefaultValue.convert(0, 9), 0, 0, 0, DefaultValue.convert(0, 9), last);
					graph.addNode(nn.index, nn);
					graph.updateNode(last.index, last);
					last = nn;
					s = size;
				}
			}
		}
		Node nn = (Node)graph.createNode(n.owner, last.index + 1, 1, getLastOffset() - last.tokenStart.getOffset(), 0, 0, DefaultValue.convert(0, 9), 0, 0, 0, DefaultValue.convert(0, 9), last);
		graph.addNode(nn.index, nn);
		graph.updateNode(last.index, last);
	}

	/**
	 * Moves line by line from n.lineStart. Each new node's position is last.position plus 10000
	 * for every line advanced, so 3 lines add 30000.
	 */
	public void splitCatches(Node n, NodeGraph graph, int size)
	{
		cursor.offset = n.lineStart.getOffset();
		cursor.index = n.lineStart.getIndex();
		int s = size;
		Node last = n;
		while (cursor.offset < getLastOffset())
		{
			if (DefaultValue.unbox(offsets.get_Item(cursor.index + 1), int.class).intValue() - cursor.offset <= s)
			{
				cursor.index++;
				s -= DefaultValue.unbox(offsets.get_Item(cursor.index), int.class).intValue() - cursor.offset;
				cursor.offset = DefaultValue.unbox(offsets.get_Item(cursor.index), int.class).intValue();
			}
			else
			{
				Node nn = (Node)graph.createNode(n.owner, last.index + 1, 1, cursor.offset - last.lineStart.getOffset(), 0, 0, DefaultValue.convert(0, 9), 0, 0, 0, last.position + DefaultValue.convert((cursor.index - last.lineStart.index) * 10000, 9), last);
				graph.addNode(nn.index, nn);
				graph.updateNode(last.index, last);
				last = nn;
				s = size;
			}
		}
		Node nn = (Node)graph.createNode(n.owner, last.index + 1, 1, getLastOffset() - last.lineStart.getOffset(), 0, 0, DefaultValue.convert(0, 9), 0, 0, 0, last.position + DefaultValue.convert((cursor.index - last.lineStart.index) * 10000, 9), last);
		graph.addNode(nn.index, nn);
		graph.updateNode(last.index, last);
	}
}
