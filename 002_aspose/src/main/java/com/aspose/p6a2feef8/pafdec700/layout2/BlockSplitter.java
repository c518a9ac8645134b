/*
 * Declares the contract for block-level layout hosts; ParagraphLayout2 tests each child against it
 * to decide whether the child's output is re-owned and spliced in directly or wrapped as an inline
 * LineSegment.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.p6a2feef8.RenderContext;
import com.aspose.p6a2feef8.pafdec700.LayoutContext;
import com.aspose.p6a2feef8.pafdec700.LayoutHost;
import com.aspose.slides.Collections.Generic.List;

public interface BlockSplitter extends LayoutHost
{
	List<RenderContext> trimLeading(List<RenderContext> obj);

	List<RenderContext> trimSides(List<RenderContext> obj1, int obj2);

	String describe(LayoutContext context);

	void processWith(LayoutContext context, LayoutPass state);

	boolean isSingleSegment(List<RenderContext> obj);

	boolean isLastSegment(List<RenderContext> obj1, int obj2);

	List<RenderContext> segmentRange(List<RenderContext> items, int start, int end);
}
