/*
 * Collects link appearances while a page is drawn and joins them only when flush runs. recordLink
 * stores the current owner, the appearance and a new Link whose destination comes from the
 * appearance's bounds. flush then attaches each appearance to its owner and adds the link as a
 * child. The owner is captured at record time, so setOwner must come before recordLink.
 */
package com.aspose.p6a2feef8.pd8700cbd.apsrender;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.nodes.Connection;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.Handler;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.ms.convert.drawing.Bounds;

/**
 * Records link appearances and attaches them to their owning link on flush.
 */
class LinkRecorder extends Handler {
	/**
	 * Owner link
	 */
	private Link owner = null;

	/**
	 * Pending (owner, directive, link) entries
	 */
	private List<Connection[]> pendingLinks = new List<Connection[]>();

	@Override
	public void flush(Frame frame) {
		for (Connection[] links : pendingLinks) {
			// Entries are laid out as owner, appearance, link.
			links[0].attach(links[1]);
			links[0].addChild(links[2]);
		}
		// Clearing stops a later flush from attaching the same entries again.
		pendingLinks.clear();
	}

	@Override
	public void setOwner(Link owner) {
		this.owner = owner;
	}

	@Override
	public void clearOwner(Link owner) {
		// The owner is reset to null whatever link is passed.
		this.owner = null;
	}

	@Override
	public void recordLink(Directive appearance) {
		// Appearances with no target are not recorded.
		if (appearance.getTarget() != null) {
			Link link = new Link();
			Bounds bounds = LinkGeometry.getBounds(appearance).copy();
			link.setDestination(LinkGeometry.createDestination(appearance.getTarget(), bounds.copy()));
			pendingLinks.addItem(new Connection[] { owner, appearance, link });
		}
	}
}
