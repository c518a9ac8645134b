package com.aspose.p6a2feef8.pafdec700;

import com.aspose.xslfo.events.BaseHandler;

/**
 * Reports layout events of block and math areas: content that does not fit the space left for it,
 * and spacing or layout that had to be applied again. A FoNodeProcessor creates the instance that
 * passes the reports on to its listeners. Sizes are in millipoints.
 */
public interface AdapterContext extends BaseHandler
{
	void reportOverflow(Object source, String elementName, int amount, Object location);

	void applySpacing(Object source, int gapSize);

	void applyLayout(Object source, int baseline, int offset, int availableSize, int gapSize);
}
