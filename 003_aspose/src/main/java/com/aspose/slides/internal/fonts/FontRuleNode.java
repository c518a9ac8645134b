package com.aspose.slides.internal.fonts;

/**
 * One rule of the byte-pattern parsers that read Type 1 programs and AFM files. A rule starts where
 * one of its start patterns matches ({@link #matchPattern}) and ends where one of its end patterns
 * matches ({@link #findPattern}); the bytes between are handed to {@link #advance} one by one,
 * except where a child rule starts: then the child reads its part and the rule goes on after it.
 * A terminal rule has no children. A binary rule (a {@link DataBlock}) takes the number of bytes
 * its parent sets as data, without looking at them, and then expects its end pattern. When a rule
 * ends it calls {@link #notifyNext}, which tells its parent through {@link #handle}.
 */
public abstract class FontRuleNode
{
	private static final byte[][] NONE = new byte[0][];

	/**
	 * The bytes being parsed.
	 */
	protected byte[] source;

	/**
	 * The byte sequences that start the rule (tried in order; the first that matches wins).
	 */
	protected byte[][] startPatterns = NONE;

	/**
	 * The byte sequences that end the rule (tried in order at each byte).
	 */
	protected byte[][] endPatterns = NONE;

	private final FontRuleNode parent;
	private FontRuleNode[] children;
	private boolean terminal;
	private boolean enabled = true;
	private boolean trim;
	private boolean binary;
	private Object visitor;
	private Object lastChild;
	private int startIndex = -1;
	private int lastIndex = -1;

	protected FontRuleNode(FontRuleNode parent, byte[] source)
	{
		this.parent = parent;
		this.source = source;
	}

	/**
	 * Gets the rule this one is a part of, or null for the top rule.
	 */
	public final FontRuleNode getParent()
	{
		return parent;
	}

	/**
	 * Gets the rules tried inside this one, in the order they are tried.
	 */
	public final FontRuleNode[] getChildren()
	{
		return children;
	}

	public final void setChildren(FontRuleNode[] value)
	{
		children = value;
	}

	/**
	 * Sets whether the rule has no children: its content is read as it is.
	 */
	public final void setTerminal(boolean value)
	{
		terminal = value;
	}

	/**
	 * Gets whether the parent tries this rule.
	 */
	public final boolean isEnabled()
	{
		return enabled;
	}

	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	/**
	 * Sets whether blanks (spaces and tabs) at the start of the content are skipped.
	 */
	public final void setTrim(boolean value)
	{
		trim = value;
	}

	/**
	 * Sets whether the content is a block of binary data whose length the parent sets (the rule
	 * must be a {@link DataBlock}).
	 */
	public final void setBinary(boolean value)
	{
		binary = value;
	}

	/**
	 * Gets the object told of what the rule read (a {@link FontVisitor}), or null.
	 */
	public final Object getVisitor()
	{
		return visitor;
	}

	public final void setVisitor(Object value)
	{
		visitor = value;
	}

	/**
	 * Gets the child rule that ended last, or null.
	 */
	public final Object getLastChild()
	{
		return lastChild;
	}

	/**
	 * Gets where the content of the current match starts (-1 before a match).
	 */
	public final int getStartIndex()
	{
		return startIndex;
	}

	/**
	 * Gets the last byte the rule read (-1 before a match).
	 */
	public final int getLastIndex()
	{
		return lastIndex;
	}

	/**
	 * Clears what the rule read, for a new match.
	 */
	public void reset()
	{
		startIndex = -1;
		lastIndex = -1;
		lastChild = null;
	}

	/**
	 * Reads the rule's content from a position (the byte after its start pattern) to its end.
	 *
	 * @param pos Where the content starts.
	 * @param code Receives the position of the last byte of the rule (its end pattern included).
	 */
	public void matchAt(int pos, int[] code)
	{
		int i = pos;
		startIndex = pos;
		if (trim)
		{
			while (i < source.length && (source[i] == ' ' || source[i] == '\t'))
			{
				i++;
			}
		}

		if (binary && this instanceof DataBlock)
		{
			DataBlock block = (DataBlock) this;
			block.setPosition(i);
			prepareOperator();
			int end = Math.min(source.length, i + Math.max(0, block.getLength()));
			for (; i < end; i++)
			{
				processInstruction(i);
			}
			// The end pattern follows the data; anything before it is skipped.
			for (; i < source.length; i++)
			{
				int[] at = new int[] { -1 };
				if (findPattern(i, at) != null)
				{
					code[0] = at[0];
					endProgram();
					return;
				}
			}
			code[0] = source.length - 1;
			endProgram();
			return;
		}

		while (i < source.length)
		{
			int[] at = new int[] { -1 };
			if (findPattern(i, at) != null)
			{
				code[0] = at[0];
				notifyNext();
				return;
			}

			int next = terminal ? -1 : runChild(i);
			if (next >= 0)
			{
				i = next;
			}
			else
			{
				advance(i);
				i++;
			}
		}

		// The end of the bytes ends every rule still open.
		code[0] = source.length - 1;
		notifyNext();
	}

	/**
	 * Tries the enabled children at a position; the first that starts there reads its part.
	 *
	 * @return The position after the child, or -1 when no child starts there.
	 */
	private int runChild(int i)
	{
		if (children == null)
		{
			return -1;
		}
		for (FontRuleNode child : children)
		{
			if (child == null || !child.isEnabled())
			{
				continue;
			}
			byte[][] pattern = new byte[1][];
			int[] at = new int[] { -1 };
			if (child.matchPattern(i, pattern, at))
			{
				int start = at[0] + (pattern[0] == null ? 0 : pattern[0].length);
				int[] end = new int[] { start - 1 };
				child.reset();
				child.matchAt(start, end);
				// A rule always moves on by at least one byte.
				return Math.max(i + 1, end[0] + 1);
			}
		}
		return -1;
	}

	/**
	 * Tells whether the rule starts at a position: one of its start patterns is there.
	 *
	 * @param start The position tried.
	 * @param pattern Receives the start pattern found.
	 * @param at Receives where the start pattern begins.
	 */
	protected boolean matchPattern(int start, byte[][] pattern, int[] at)
	{
		at[0] = -1;
		pattern[0] = null;
		for (byte[] p : startPatterns)
		{
			if (ByteArrayUtil.matchesAt(source, start, p))
			{
				at[0] = start;
				pattern[0] = p;
				return true;
			}
		}
		return false;
	}

	/**
	 * Tells whether the rule ends at a position: one of its end patterns is there.
	 *
	 * @param start The position tried.
	 * @param at Receives the position of the last byte of the rule (the last byte of the end
	 * pattern), from which the parent goes on.
	 * @return The end pattern found, or null.
	 */
	protected byte[] findPattern(int start, int[] at)
	{
		at[0] = -1;
		for (byte[] p : endPatterns)
		{
			if (ByteArrayUtil.matchesAt(source, start, p))
			{
				at[0] = start + p.length - 1;
				return p;
			}
		}
		return null;
	}

	/**
	 * Takes one byte of the content.
	 */
	protected void advance(int index)
	{
		lastIndex = index;
	}

	/**
	 * Called before the data of a binary rule is read.
	 */
	protected void prepareOperator()
	{
		lastIndex = -1;
	}

	/**
	 * Takes one byte of the data of a binary rule.
	 */
	protected void processInstruction(int instruction)
	{
		lastIndex = instruction;
	}

	/**
	 * Called when a binary rule has read its data and end pattern; ends the rule.
	 */
	protected void endProgram()
	{
		notifyNext();
	}

	/**
	 * Called when the rule has ended: tells the parent.
	 */
	protected void notifyNext()
	{
		if (parent != null)
		{
			parent.handle(this);
		}
	}

	/**
	 * Called when a child rule has ended; remembers it as the last child.
	 *
	 * @param sender The child.
	 */
	public void handle(Object sender)
	{
		lastChild = sender;
	}

	/**
	 * Hands the rule to a visitor ({@link FontVisitor}), which takes what the rule read.
	 */
	public void accept(Object visitor)
	{
		if (visitor instanceof FontVisitor)
		{
			((FontVisitor) visitor).visit(this);
		}
	}
}
