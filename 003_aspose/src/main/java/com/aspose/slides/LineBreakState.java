package com.aspose.slides;

/**
 * The line-break state of a paragraph format: whether the break setting is enabled and whether
 * it has been applied. Copied with the format.
 */
class LineBreakState
{
	private boolean enabled;
	private boolean applied;

	final boolean isEnabled()
	{
		return enabled;
	}

	final void setEnabled(boolean value)
	{
		enabled = value;
	}

	final boolean isApplied()
	{
		return applied;
	}

	final void setApplied(boolean value)
	{
		applied = value;
	}
}
