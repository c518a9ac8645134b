package com.aspose.p6a2feef8.nodes2;

/**
 * A layout element that receives flowing content: the aligned layout hands it the part of the
 * pending flow that fits in it, and the layout context leaves it out of its index.
 */
public interface Breakable
{
	void setTarget(FlowBox target);
}
