package com.aspose.p6a2feef8.pafdec700;

import com.aspose.drawing.nodes.style.Visibility;

/**
 * A host that lays out block-level content. Besides making its elements it tells how it is kept
 * with its neighbours and as a whole, and it takes back changes to the spaces it put into the
 * breaking list when these are stretched, shrunk or dropped.
 */
public interface BlockLayout extends LayoutHost {
	/**
	 * Moves the size of the element by amount, as far as the element allows, and returns how far
	 * it moved.
	 */
	int adjustCount(int amount, Element2 forCode);

	/**
	 * Drops the space of the flag node, as when a break falls on it.
	 */
	void resetCount(FlagNode forCode);

	/**
	 * Whether the content must be kept together.
	 */
	boolean isTransient();

	/**
	 * Whether the content must be kept with what comes before it.
	 */
	boolean isNotPrivate();

	/**
	 * Whether the content must be kept with what comes after it.
	 */
	boolean isNotAbstract();

	/**
	 * The keep of the content as a whole.
	 */
	KeepState getSyncState();

	/**
	 * The keep with what comes before.
	 */
	KeepState getPrivateState();

	/**
	 * The keep with what comes after.
	 */
	KeepState getAbstractState();

	/**
	 * The property the keep of the content as a whole comes from.
	 */
	Visibility packageNode();

	/**
	 * The property the keep with what comes before comes from.
	 */
	Visibility privateNode();

	/**
	 * The property the keep with what comes after comes from.
	 */
	Visibility abstractNode();

	/**
	 * The index of the break this content holds, or -1 when it holds none.
	 */
	int getBreakIndex();
}
