package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.ParentNode;

/**
 * A template node whose text other nodes link to (a raw uri binding). A linking node registers
 * itself with addChild and is laid out again when the text changes; getContent gives the text.
 */
public interface FontResource
{
	void addChild(ParentNode child);

	String getContent();
}
