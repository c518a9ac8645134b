/*
 * Collects tokens for a group with minimum and maximum counts. Closing it trims trailing non-box
 * tokens above mark and appends a tail of action and count tokens, and mode records which tail was
 * added.
 */
package com.aspose.p6a2feef8.pafdec700;
import com.aspose.slides.ms.convert.Flags;

import com.aspose.internal.util.ListStack;

public class TokenGroup extends TokenList
{
	private int minCount;
	private int maxCount;
	/**
	 * Tokens below this size are never trimmed by closeGroup.
	 */
	public int mark;
	public int mode;
	private Flags flags;

	public TokenGroup(int min, int max, Flags flags)
	{
		mark = 0;
		mode = 0;
		minCount = min;
		maxCount = max;
		this.flags = flags;
	}

	public int getMinCount()
	{
		return minCount;
	}

	public int getMaxCount()
	{
		return maxCount;
	}

	@Override
	public Fragment close()
	{
		return closeGroup(null);
	}

	/**
	 * Returns this group when a box remains above mark. Otherwise it empties the whole list and
	 * returns null. Mode 1 adds a single action token, and mode 3 adds three tokens.
	 */
	public Fragment closeGroup(Context ctx)
	{
		// Drop trailing tokens back to the last box
		while (size() > mark && !((Token)ListStack.peek(this)).isBox())
		{
			ListStack.pop(this);
		}
		if (size() > mark)
		{
			if (getMaxCount() == 163 && flags.isEnabled())
			{
				addItem(new ActionToken(0, -Token.INFINITY, false, ctx, false));
				mode = 1;
			}
			else
			{
				addItem(new ActionToken(0, Token.INFINITY, false, null, false));
				addItem(new CountToken(0, 10000000, 0, null, false));
				addItem(new ActionToken(0, -Token.INFINITY, false, ctx, false));
				mode = 3;
			}
			return this;
		}
		clear();
		return null;
	}

	/**
	 * Closes this group too, then copies its tokens, counts, flags and mode into a new group.
	 * Returns null when closing left nothing.
	 */
	public TokenGroup closeCopy(Context ctx)
	{
		Fragment res = closeGroup(ctx);
		if (res != null)
		{
			TokenGroup g = new TokenGroup(minCount, maxCount, flags);
			g.addRange(res);
			g.mode = mode;
			return g;
		}
		return null;
	}
}
