package com.aspose.p6a2feef8.nodes2;

/**
 * Visits a laid-out container box; the box calls visit with itself from accept.
 */
public interface Visitor
{
	void visit(FlowBox box);
}
