/*
 * Tracks taken 1-based positions in a 1000-bit array, with position p stored at bit p-1, and keeps
 * nextFree on an unmarked position. compact rebuilds the marks from a box list and drops
 * unreferenced boxes.
 */
package com.aspose.engine.nodes.layout.lines;

import com.aspose.slides.Collections.BitArray;
import com.aspose.slides.Collections.Generic.List;

public class BreakMarks
{
	private int nextFree = 1;
	private BitArray marks = new BitArray(1000);
		
	int getNextFree() { return nextFree; }
	
	void markRange(int from, int to)
	{
		for (int i = from - 1; i < to; i++)
			marks.set(i, true);
		
		// The scan starts at to+1, not at 1, so after marking 1..3 with 4 already taken nextFree
		// is 5 even if lower positions are still free.
		nextFree = to + 1;
		while (marks.get(nextFree - 1)) nextFree++;
	}
	
	void compact(List<Box> boxes)
	{
		marks.setAll(false);
		
		for (int i = 0; i < boxes.size(); i++)
		{
			Box box = boxes.get_Item(i);
			if (box == null) continue;

			// Unused boxes are dropped, the others keep their slot marked.
			if (box.getReferenceCount() == 0)
				boxes.set_Item(i, null);
			else
				marks.set(i, true);
		}
		
		// Unlike markRange, this restarts at 1, so nextFree becomes the lowest free position.
		nextFree = 1;
		while (marks.get(nextFree - 1)) nextFree++;
	}

	public boolean isMarked(int index)
	{ return marks.get(index - 1); }
}
