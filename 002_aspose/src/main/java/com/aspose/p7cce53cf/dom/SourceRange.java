/*
 * Records where a node came from in its source: two offsets, two line values, the source node and
 * a text string, all fixed in the constructor. The getters return the fields as stored: endOffset
 * through getLength, endLine through getColumn, and text through getSystemId.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NodeLocation;

public class SourceRange implements NodeLocation {

	private long startOffset;

	private long endOffset;

	private long startLine;

	private long endLine;

	private Node2 source;

	private String text;

	public SourceRange(long startOffset, long endOffset, long startLine, long endLine, Node2 source, String text) {
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		this.startLine = startLine;
		this.endLine = endLine;
		this.source = source;
		this.text = text;
	}

	@Override
	public long getOffset() {
		return startOffset;
	}

	@Override
	public long getLength() {
		return endOffset;
	}

	@Override
	public long getLine() {
		return startLine;
	}

	@Override
	public long getColumn() {
		return endLine;
	}

	@Override
	public Node2 getNode() {
		return source;
	}

	@Override
	public String getSystemId() {
		return text;
	}
}
