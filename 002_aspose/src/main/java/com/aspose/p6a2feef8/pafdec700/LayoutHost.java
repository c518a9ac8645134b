package com.aspose.p6a2feef8.pafdec700;

import com.aspose.p6a2feef8.RenderContext;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;

/**
 * A node of the layout tree. It turns its content into a list of layout elements under the
 * given constraints, can redo that list after a change, and finally writes its boxes for the
 * contexts of the elements that were placed.
 */
public interface LayoutHost {
	/**
	 * Returns the host this one is a child of, or null for the root.
	 */
	LayoutHost getParent();

	/**
	 * Returns the layout elements of this host's content.
	 */
	List<RenderContext> generateFor(Constraints constraints, int alignment);

	/**
	 * Returns the layout elements of this host's content, starting again from the given context
	 * when the hosts on the stack lead down to restartHost.
	 */
	List<RenderContext> generateCode(Constraints constraints, int alignment, Stack stack, LayoutContext restartContext, LayoutHost restartHost);

	/**
	 * Returns the elements of this host redone for a list that was changed after it was made.
	 */
	List<RenderContext> mergeChildren(List<RenderContext> oldList, int alignment);

	/**
	 * Writes the boxes for the contexts the walker gives for this host.
	 */
	<T> void layoutRuns(Target2<T> positions, Constraints constraints);

	/**
	 * Whether the layout of this host can be started again from a given context.
	 */
	boolean canDefer();

	/**
	 * Drops the state of an earlier layout so the host can be laid out again.
	 */
	void reset();

	/**
	 * Gives a context made by this host the next index of the contexts it made, and returns it.
	 */
	LayoutContext trackPosition(LayoutContext context);

	/**
	 * Returns the width available to the content of this host.
	 */
	int getOffset();
}
