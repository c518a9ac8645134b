package com.aspose.render.layout;

import com.aspose.p6a2feef8.pafdec700.LayoutContext;
import com.aspose.p6a2feef8.pafdec700.LayoutHost;

/**
 * A context that marks a position inside the content of its host, for a leaf that numbers its
 * elements (-1 for the border and padding elements around the content).
 */
public class Anchor extends LayoutContext {
	private final int position;

	public Anchor(LayoutHost host, int position) {
		super(host);
		this.position = position;
	}

	@Override
	public String toString() {
		return "anchor " + position;
	}
}
