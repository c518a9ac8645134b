/*
 * Keeps an ordered list of FontInfo candidates with a limit of 100 unless another is given; add
 * appends at the end, getCandidates wraps the live list in a ReadOnlyList, and trimToCapacity
 * drops from the front.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.ReadOnlyList;

final class CandidateQueue
{
    private final int capacity;
    private final List<FontInfo> candidates = new List<FontInfo>();
 
    public CandidateQueue()
    {
        capacity = 100;
    }

    public CandidateQueue(int capacity)
    {
        this.capacity = capacity;
    }

    public final void clear()
    {
        candidates.clear();
    }

    public final void add(final FontInfo f)
    {
        candidates.addItem(f);
    }

    public final ReadOnlyList<FontInfo> getCandidates()
    {
        return new ReadOnlyList<FontInfo>(FontInfo.class, candidates);
    }

    public final void trimToCapacity()
    {
        // Removes at most one entry per call, the oldest: with capacity 100 and 101 entries, index
        // 0 goes and 100 remain.
        if (candidates.size() > capacity) { candidates.removeAt(0); }
    }
}
