/*
 * Stepping cursor over LinePosition items with done and active states.
 */
package com.aspose.layout.text;

public interface Sweeper
{
	boolean isDone();

	void advance();

	boolean isActive();

	LinePosition currentItem();
}
