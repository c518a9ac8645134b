/*
 * Numbers pages across a series of page sequences. Each added sequence becomes current, and the
 * page count of the sequence it replaces is added to a running offset. writeCurrent appends a page
 * to the current sequence and sets its number as the offset plus its position, so numbering runs
 * on across sequences.
 */
package com.aspose.slides.internal.areas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.layout.Page;
import com.aspose.slides.internal.rendering.RenderSettings;

public class PageSequenceList {
	public PageSequenceList() {
		this.getSequences = new List<OptionSet>();
		this.getSequenceOffset = 0;
	}

	public void addSequence(OptionSet option) {
		if (option == null)
			throw new NullReferenceException("pageSequence must not be null");

		// pages of the previous sequence shift the numbering of the next one
		if (getCurrentSequence != null)
			this.getSequenceOffset += getCurrentSequence.getPageIndex();

		this.getCurrentSequence = option;
		this.getSequences.addItem(getCurrentSequence);
	}

	/**
	 * Needs addSequence to have been called first. The page is added before the number is read, so
	 * if getPageIndex then reports 1, the page gets offset + 1 - 1, the offset itself.
	 */
	public void writeCurrent(Page writer) {
		getCurrentSequence.addItem(writer);
		writer.setPageNumber(getSequenceOffset + getCurrentSequence.getPageIndex() - 1);
		writer.setSequence(getCurrentSequence);
	}

	public void beginPaging(PagingContext arg) {
	}

	public void configure(RenderSettings arg) {
	}

	public void reset() {
	}

	private List<OptionSet> getSequences = null;
	private int getSequenceOffset = 0;
	protected OptionSet getCurrentSequence = null;

	public final OptionSet getCurrentSequence() {
		return getCurrentSequence;
	}
	public final int getSequenceCount() {
		return getSequences.size();
	}
	/**
	 * Sequence indexes are 1-based here and in getSequencePage.
	 */
	public final int getSequencePageCount(int index) {
		return getSequences.get_Item(index - 1).getPageIndex();
	}
	public final Page getSequencePage(int curPageSeq, int curPageIdx) {
		return getSequences.get_Item(curPageSeq - 1).getItem(curPageIdx);
	}

}
